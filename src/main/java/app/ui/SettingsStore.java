package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import j.m.c.f;

public final class SettingsStore {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final SharedPreferences prefs;

    public static final class Companion {
        public Companion(f marker) {
        }
    }

    public SettingsStore(Context context, f marker) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. Every instance opens the same "sPrefs" file.
        this.prefs = context.getSharedPreferences("sPrefs", 0);
    }
}
