/*
 * Data holder linking a take to its project: projectId holds the forignkey argument as a string,
 * alongside the take id and the video URI.
 */
package app.model;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class ProjectVideo {
    public int takeId;
    public String projectId;
    public String videoUri;

    public ProjectVideo(int takeId, String forignkey, String videouri) {
        // Both strings must be non-null; a null argument throws before anything is assigned.
        checkNotNullParameter(forignkey, "forignkey");
        checkNotNullParameter(videouri, "videouri");
        this.videoUri = "";
        this.takeId = takeId;
        checkNotNullParameter(forignkey, "value");
        this.projectId = forignkey;
        checkNotNullParameter(videouri, "value");
        this.videoUri = videouri;
    }
}
