package app.model;

import j.m.c.h_2;

public final class Script {
    public String scriptDetails;
    public String scriptId;
    public String scriptTitle;

    public Script(String id, String scirpttitle, String scirptdetails) {
        h_2.d(id, "id");
        h_2.d(scirpttitle, "scirpttitle");
        h_2.d(scirptdetails, "scirptdetails");
        // Each field starts as an empty string and is then overwritten, so after construction it
        // holds the passed argument.
        this.scriptId = "";
        this.scriptTitle = "";
        this.scriptDetails = "";
        h_2.d(id, "value");
        this.scriptId = id;
        h_2.d(scirpttitle, "value");
        this.scriptTitle = scirpttitle;
        h_2.d(scirptdetails, "value");
        this.scriptDetails = scirptdetails;
    }
}
