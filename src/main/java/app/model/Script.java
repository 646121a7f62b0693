package app.model;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class Script {
    public String scriptDetails;
    public String scriptId;
    public String scriptTitle;

    public Script(String id, String scirpttitle, String scirptdetails) {
        checkNotNullParameter(id, "id");
        checkNotNullParameter(scirpttitle, "scirpttitle");
        checkNotNullParameter(scirptdetails, "scirptdetails");
        // Each field starts as an empty string and is then overwritten, so after construction it
        // holds the passed argument.
        this.scriptId = "";
        this.scriptTitle = "";
        this.scriptDetails = "";
        checkNotNullParameter(id, "value");
        this.scriptId = id;
        checkNotNullParameter(scirpttitle, "value");
        this.scriptTitle = scirpttitle;
        checkNotNullParameter(scirptdetails, "value");
        this.scriptDetails = scirptdetails;
    }
}
