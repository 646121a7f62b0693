package app.model;

import j.m.c.h_2;

public final class ProjectVideo {
    public int projectId;
    public String scriptId;
    public String videoUri;

    public ProjectVideo(int projectId, String forignkey, String videouri) {
        h_2.d(forignkey, "forignkey");
        h_2.d(videouri, "videouri");
        this.videoUri = "";
        this.projectId = projectId;
        h_2.d(forignkey, "value");
        this.scriptId = forignkey;
        h_2.d(videouri, "value");
        this.videoUri = videouri;
    }
}
