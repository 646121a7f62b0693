/*
 * Wraps one private SharedPreferences file. init must run before putString or any read of
 * sharedPreferences, which stays null until then. apply writes to disk asynchronously, but readers
 * see the new value at once.
 */
package app.prefs.core.store;

import android.content.Context;
import android.content.SharedPreferences;

/** The strings one screen hands to the next: the chosen title and script, the scroll speed. */
public final class PrefsStore {
    public SharedPreferences sharedPreferences;

    public void init(Context context) {
        sharedPreferences = context.getSharedPreferences("PrefsStore", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
