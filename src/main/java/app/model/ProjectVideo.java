package app.model;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class ProjectVideo {
    public int projectId;
    public String scriptId;
    public String videoUri;

    public ProjectVideo(int projectId, String forignkey, String videouri) {
        checkNotNullParameter(forignkey, "forignkey");
        checkNotNullParameter(videouri, "videouri");
        this.videoUri = "";
        this.projectId = projectId;
        checkNotNullParameter(forignkey, "value");
        this.scriptId = forignkey;
        checkNotNullParameter(videouri, "value");
        this.videoUri = videouri;
    }
}
