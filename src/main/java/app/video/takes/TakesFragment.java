/*
 * Shows a project's recorded takes in a three-column grid. onCreateView inflates the layout, gives
 * the RecyclerView a GridLayoutManager, and reads the project id from TAddScript's static
 * projectId. Only when the host activity's launchKey is "withscript" does it open the shared
 * DatabaseAccess, load that project's takes, close the database, reverse the list and attach a
 * TakeAdapter; otherwise the grid has no adapter. The host must be a TAddScript with launchKey
 * already set.
 */
package app.video.takes;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.activities.TAddScript;

import app.list.adapter.TakeAdapter;
import app.list.adapter.database.DatabaseAccess;
import app.model.ProjectVideo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

import java.util.ArrayList;
import java.util.Collections;

public final class TakesFragment extends Fragment {
    /**
     * Null until onCreateView runs the "withscript" branch; it stays null otherwise.
     */
    public TakeAdapter takesAdapter;
    public RecyclerView takesRecycler;
    public GridLayoutManager layoutManager;
    public DatabaseAccess databaseAccess;
    public String projectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.tfragmenttakes, container, false);

        View findViewById = root.findViewById(R.id.rvtakes);
        checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.rvtakes)");
        this.takesRecycler = (RecyclerView) findViewById;
        // Span count 3 puts three takes in each row.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        RecyclerView recycler = this.takesRecycler;
        if (recycler == null) {
            // Kotlin's throwUninitializedPropertyAccessException throws an
            // UninitializedPropertyAccessException itself, so the following throw null is never
            // reached; the same holds for each such pair below.
            throwUninitializedPropertyAccessException("rvtakes");
            throw null;
        }
        recycler.setLayoutManager(layoutManager);
        // The casts throw ClassCastException if the host activity is not a TAddScript, and
        // checkNotNull throws if the fragment has no activity.
        checkNotNull((TAddScript) getActivity());
        checkNotNull((TAddScript) getActivity());
        // Read from the static TAddScript.projectId, so it reflects whatever value was last set
        // there.
        this.projectId = String.valueOf(TAddScript.projectId);

        TAddScript script = (TAddScript) this.getActivity();
        checkNotNull(script);
        // A null launchKey fails the check below with an exception instead of being treated as
        // another value.
        String launchKey = script.launchKey;

        if (launchKey == null) {
            throwUninitializedPropertyAccessException("key");
            throw null;
        }
        if (launchKey.equals("withscript")) {
            FragmentActivity fragmentActivity = this.getActivity();
            // The singleton is created once with the activity as context, and later fragments
            // reuse it.
            if (DatabaseAccess.instance == null) {
                DatabaseAccess.instance = new DatabaseAccess(fragmentActivity);
            }
            DatabaseAccess openedAccess = DatabaseAccess.instance;
            checkNotNull(openedAccess);
            this.databaseAccess = openedAccess;
            // The database stays open only for the getTakes query and is closed before the adapter
            // is built, so the adapter works from the list already in memory.
            openedAccess.open();
            DatabaseAccess queryAccess = this.databaseAccess;
            if (queryAccess == null) {
                throwUninitializedPropertyAccessException("databaseAccess");
                throw null;
            }
            String projectId = this.projectId;
            if (projectId == null) {
                throwUninitializedPropertyAccessException("del_id");
                throw null;
            }
            ArrayList<ProjectVideo> arrayList = queryAccess.getTakes(projectId);
            checkNotNull(arrayList);
            DatabaseAccess closingAccess = this.databaseAccess;
            if (closingAccess == null) {
                throwUninitializedPropertyAccessException("databaseAccess");
                throw null;
            }
            closingAccess.close();
            checkNotNullParameter(arrayList, "$this$reverse");
            // The list is reversed in place before it is passed to the adapter, so the grid shows
            // the takes in the opposite order to getTakes; for example, [A, B, C] appears as C, B,
            // A.
            Collections.reverse(arrayList);
            FragmentActivity activity = this.getActivity();
            TakeAdapter adapter = new TakeAdapter(arrayList, this, activity);
            this.takesAdapter = adapter;
            RecyclerView adapterRecycler = this.takesRecycler;
            if (adapterRecycler == null) {
                throwUninitializedPropertyAccessException("rvtakes");
                throw null;
            }
            adapterRecycler.setAdapter(adapter);
            // With an empty list temp is -1 and the logging loop is skipped; otherwise each take's
            // projectId is logged next to this fragment's id.
            Integer temp = arrayList.size() - 1;
            if (temp >= 0) {
                int index = 0;
                while (true) {
                    String takeProjectId = arrayList.get(index).projectId + "";
                    String ownId = this.projectId;
                    if (ownId != null) {
                        Log.e("moo", takeProjectId + ownId);
                        // temp is the last index, so the loop logs indexes 0 through temp
                        // inclusive; with 3 takes temp is 2 and it logs 0, 1 and 2.
                        if (index == temp) {
                            break;
                        }
                        index++;
                    } else {
                        throwUninitializedPropertyAccessException("del_id");
                        throw null;
                    }
                }
            }
        }
        // The root view is returned whether or not an adapter was attached.
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
