/*
 * Builds the script tab from fragment_script and opens PrefsStore. It clears the stored title and
 * script unless the host's launchKey is "withscript", then binds each EditText to its key. Each
 * binding loads the stored value into the field before adding the watcher, so that first setText
 * is not written back. After that, every change stores the field's whole text.
 */
package app.video.takes;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.activities.TAddScript;

import app.prefs.core.store.PrefsStore;

/** TAddScript's script tab: shows the project's title and script and keeps each edit in PrefsStore. */
public final class ScriptFragment extends Fragment {
    public PrefsStore prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_script, container, false);
        prefs = new PrefsStore();
        prefs.init(requireActivity());
        // Only an existing project (key "withscript") brings its title and script; a new one starts empty.
        if (!"withscript".equals(((TAddScript) requireActivity()).launchKey)) {
            prefs.putString("title", "");
            prefs.putString("script", "");
        }
        keep(root.findViewById(R.id.edit_tilte), "title");
        keep(root.findViewById(R.id.edit_script), "script");
        return root;
    }

    private void keep(EditText field, final String key) {
        field.setText(prefs.sharedPreferences.getString(key, ""));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes on every edit through apply, so the stored value keeps matching the
                // field.
                prefs.putString(key, s.toString());
            }
        });
    }
}
