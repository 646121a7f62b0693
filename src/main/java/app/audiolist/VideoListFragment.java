/*
 * Lists saved projects. On view creation, and again on each resume, it reads all projects from the
 * shared DatabaseAccess. It then either shows the RecyclerView with a ProjectAdapter over them or,
 * when there are none, hides the list and shows an icon with a message. onCreateView looks up the
 * views and stores them in the fields, and onResume depends on them, so onResume must follow
 * onCreateView. Each null field check throws UninitializedPropertyAccessException naming that
 * field.
 */
package app.audiolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.ProjectAdapter;
import app.list.adapter.database.DatabaseAccess;
import app.model.Project;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

import java.util.ArrayList;

public final class VideoListFragment extends Fragment {

    /**
     * Empty-state icon, shown only when there are no projects; null until onCreateView finds it.
     */
    public ImageView icon;

    /**
     * Empty-state message, toggled together with icon.
     */
    public TextView msg;

    /**
     * Latest adapter built over the projects; replaced on every load.
     */
    public ProjectAdapter adapter;

    /**
     * Created in onCreateView and given to rvvideos for a vertical list.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Project list view; visible only when at least one project exists.
     */
    public RecyclerView rvvideos;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        checkNotNullParameter(layoutInflater, "inflater");
        // Inflated detached from viewGroup; the fragment manager attaches the returned root.
        View root = layoutInflater.inflate(R.layout.tmainfragment, viewGroup, false);
        FragmentActivity activity = getActivity();
        // Creates the shared DatabaseAccess on first use and reuses it afterwards; getActivity
        // returns null when the fragment is detached, and that value is passed to the constructor
        // as it is.
        if (DatabaseAccess.instance == null) {
            DatabaseAccess.instance = new DatabaseAccess(activity);
        }
        DatabaseAccess databaseAccess = DatabaseAccess.instance;
        checkNotNull(databaseAccess);
        // The connection is opened only around the read and closed before any view work.
        databaseAccess.open();
        ArrayList<Project> projects = databaseAccess.getProjects();
        databaseAccess.close();
        // Each lookup is checked for null, so a layout missing one of these ids fails here rather
        // than later.
        View findViewById = root.findViewById(R.id.icon);
        checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = root.findViewById(R.id.msg);
        checkNotNullExpressionValue(findViewById2, "root.findViewById(R.id.msg)");
        this.msg = (TextView) findViewById2;
        View findViewById3 = root.findViewById(R.id.rvvideos);
        checkNotNullExpressionValue(findViewById3, "root.findViewById(R.id.rvvideos)");
        this.rvvideos = (RecyclerView) findViewById3;
        // getActivity serves as the context here; the manager lays rows out in a vertical list.
        this.layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = this.rvvideos;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(this.layoutManager);
            // getProjects must not return null; a null list fails this check.
            checkNotNull(projects);
            // Non-empty: show the list and hide the empty-state icon and message.
            if (projects.size() > 0) {
                RecyclerView recyclerView2 = this.rvvideos;
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(View.VISIBLE);
                    ImageView imageView = this.icon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                        TextView textView = this.msg;
                        if (textView != null) {
                            textView.setVisibility(View.GONE);
                            // size is the last index, so the loop below runs once per project.
                            int size = projects.size() - 1;
                            if (size >= 0) {
                                int i = 0;
                                // Each pass builds a new ProjectAdapter over the whole list and
                                // sets it on rvvideos; the pass where i equals size returns root.
                                // Example: 3 projects give size 2 and passes i = 0, 1, 2, so three
                                // adapters are built, and the third stays attached and in adapter.
                                while (true) {
                                    ProjectAdapter projectAdapter = new ProjectAdapter(projects, this, getActivity());
                                    this.adapter = projectAdapter;
                                    RecyclerView recyclerView3 = this.rvvideos;
                                    if (recyclerView3 != null) {
                                        recyclerView3.setAdapter(projectAdapter);
                                        if (i != size) {
                                            i++;
                                        } else {
                                            return root;
                                        }
                                    } else {
                                        throwUninitializedPropertyAccessException("rvvideos");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            throwUninitializedPropertyAccessException("msg");
                            throw null;
                        }
                    } else {
                        throwUninitializedPropertyAccessException("icon");
                        throw null;
                    }
                } else {
                    throwUninitializedPropertyAccessException("rvvideos");
                    throw null;
                }
            } else {
                // Empty list: hide rvvideos and show the icon and message instead.
                RecyclerView recyclerView4 = this.rvvideos;
                if (recyclerView4 != null) {
                    recyclerView4.setVisibility(View.GONE);
                    ImageView imageView2 = this.icon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                        TextView textView2 = this.msg;
                        if (textView2 == null) {
                            throwUninitializedPropertyAccessException("msg");
                            throw null;
                        }
                        textView2.setVisibility(View.VISIBLE);
                    } else {
                        throwUninitializedPropertyAccessException("icon");
                        throw null;
                    }
                } else {
                    throwUninitializedPropertyAccessException("rvvideos");
                    throw null;
                }
            }
        } else {
            throwUninitializedPropertyAccessException("rvvideos");
            throw null;
        }

        // Reached only after the empty-state branch, since the non-empty branch returns from
        // inside the loop.
        return root;
    }

    /**
     * Only defers to Fragment; the fields keep their views after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reloads projects each time it runs so the list reflects the current database; rvvideos, icon
     * and msg must already be stored by onCreateView, otherwise a null field ends in a throw.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Same lazy creation of the shared DatabaseAccess as in onCreateView.
        if (DatabaseAccess.instance == null) {
            DatabaseAccess.instance = new DatabaseAccess(activity);
        }
        DatabaseAccess databaseAccess = DatabaseAccess.instance;
        checkNotNull(databaseAccess);
        databaseAccess.open();
        // Reads the projects as onCreateView does, opening and closing the connection around the
        // read.
        ArrayList<Project> projects = databaseAccess.getProjects();
        databaseAccess.close();
        checkNotNull(projects);
        // Same view switch as onCreateView, but this path sets no layout manager; the one set
        // there stays on rvvideos.
        if (projects.size() > 0) {
            RecyclerView recyclerView = this.rvvideos;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                ImageView imageView = this.icon;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    TextView textView = this.msg;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                        // As in onCreateView, one pass per project, each replacing adapter with a
                        // fresh ProjectAdapter; the last pass returns. Example: 1 project gives
                        // size 0 and a single pass.
                        int size = projects.size() - 1;
                        if (size >= 0) {
                            int i = 0;
                            while (true) {
                                ProjectAdapter projectAdapter = new ProjectAdapter(projects, this, getActivity());
                                this.adapter = projectAdapter;
                                RecyclerView recyclerView2 = this.rvvideos;
                                if (recyclerView2 != null) {
                                    recyclerView2.setAdapter(projectAdapter);
                                    if (i != size) {
                                        i++;
                                    } else {
                                        return;
                                    }
                                } else {
                                    throwUninitializedPropertyAccessException("rvvideos");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        throwUninitializedPropertyAccessException("msg");
                        throw null;
                    }
                } else {
                    throwUninitializedPropertyAccessException("icon");
                    throw null;
                }
            } else {
                throwUninitializedPropertyAccessException("rvvideos");
                throw null;
            }
        } else {
            // No projects: the list is hidden and the icon and message are shown; this covers a
            // list that became empty while the fragment was paused.
            RecyclerView recyclerView3 = this.rvvideos;
            if (recyclerView3 != null) {
                recyclerView3.setVisibility(View.GONE);
                ImageView imageView2 = this.icon;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                    TextView textView2 = this.msg;
                    if (textView2 == null) {
                        throwUninitializedPropertyAccessException("msg");
                        throw null;
                    }
                    textView2.setVisibility(View.VISIBLE);
                } else {
                    throwUninitializedPropertyAccessException("icon");
                    throw null;
                }
            } else {
                throwUninitializedPropertyAccessException("rvvideos");
                throw null;
            }
        }
    }
}
