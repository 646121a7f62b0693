/*
 * Data holder for a script's string id, title and body text, kept in public mutable fields.
 */
package app.model;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class Script {
    public String scriptDetails;
    public String scriptId;
    public String scriptTitle;

    public Script(String id, String scriptTitle, String scriptDetails) {
        // All three arguments must be non-null, and the empty defaults are replaced right away, so
        // a Script built here never holds null fields.
        checkNotNullParameter(id, "id");
        checkNotNullParameter(scriptTitle, "scriptTitle");
        checkNotNullParameter(scriptDetails, "scriptDetails");
        this.scriptId = "";
        this.scriptTitle = "";
        this.scriptDetails = "";
        checkNotNullParameter(id, "value");
        this.scriptId = id;
        checkNotNullParameter(scriptTitle, "value");
        this.scriptTitle = scriptTitle;
        checkNotNullParameter(scriptDetails, "value");
        this.scriptDetails = scriptDetails;
    }
}
