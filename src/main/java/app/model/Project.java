package app.model;

import j.m.c.h_2;

public final class Project {
    public int projectId;
    public String script;
    public String title;
    public String videoUri;

    public Project(int projectId, String title, String scirpt, String videouri) {
        h_2.d(title, "title");
        h_2.d(scirpt, "scirpt");
        h_2.d(videouri, "videouri");
        // The empty-string defaults are replaced right after. projectId is taken as given, so zero
        // or negative ids pass through.
        this.title = "";
        this.script = "";
        this.videoUri = "";
        this.projectId = projectId;
        h_2.d(title, "value");
        this.title = title;
        h_2.d(scirpt, "value");
        this.script = scirpt;
        h_2.d(videouri, "value");
        this.videoUri = videouri;
    }
}
