package app.model;

import j.m.c.h_2;

public final class ProjectVideo {
    public int projectId;
    public String videoUri;

    public ProjectVideo(int projectId, String forignkey, String videouri) {
        h_2.d(forignkey, "forignkey");
        h_2.d(videouri, "videouri");
        this.videoUri = "";
        this.projectId = projectId;
        // forignkey is passed to h_2.d but never stored; only projectId and videoUri are kept.
        h_2.d(forignkey, "value");
        h_2.d(videouri, "value");
        this.videoUri = videouri;
    }
}
