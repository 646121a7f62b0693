/*
 * Holds an app-private SharedPreferences handle together with the context it came from; the
 * Companion object has no members.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    public static final Companion Companion = new Companion();
    public final Context context;
    /**
     * All reads and writes go through this handle, and MODE_PRIVATE limits the file to this app.
     */
    public final SharedPreferences prefs;

    public static final class Companion {
        public Companion() {
        }
    }

    public SettingsStore(Context context) {
        this.context = context;
        // Every instance opens the same "sPrefs" file.
        this.prefs = context.getSharedPreferences("sPrefs", Context.MODE_PRIVATE);
    }
}
