/*
 * Plain data holder for a project's numeric id, title, script text and video URI, all kept in
 * public mutable fields.
 */
package app.model;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class Project {
    public int projectId;
    public String script;
    public String title;
    public String videoUri;

    public Project(int projectId, String title, String scirpt, String videouri) {
        // A null title, script or video URI throws before any field is set. The empty-string
        // defaults are overwritten at once, so every field starts non-null.
        checkNotNullParameter(title, "title");
        checkNotNullParameter(scirpt, "scirpt");
        checkNotNullParameter(videouri, "videouri");
        this.title = "";
        this.script = "";
        this.videoUri = "";
        this.projectId = projectId;
        checkNotNullParameter(title, "value");
        this.title = title;
        checkNotNullParameter(scirpt, "value");
        this.script = scirpt;
        checkNotNullParameter(videouri, "value");
        this.videoUri = videouri;
    }
}
