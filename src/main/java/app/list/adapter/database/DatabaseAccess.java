/*
 * Wraps a SQLiteOpenHelper over one database file at schema version 1, whose three tables are
 * created on first open. Takes point at projects through forignkey, a TEXT column that holds the
 * project id. Callers must call open before any query or insert, because database is set only
 * there, and close when done. The readers copy each cursor row into a model object, and
 * try-with-resources closes the cursor. The map-based inserts copy only a fixed list of column
 * names from the map.
 */
package app.list.adapter.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Project;
import app.model.ProjectVideo;
import app.model.Script;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's one database: saved scripts, projects (a title, a script and the latest video) and the
 * takes recorded for each project. Callers share {@link #instance} and open it around each use.
 */
public final class DatabaseAccess {
    /**
     * Null until the first caller that needs it assigns it.
     */
    public static DatabaseAccess instance;
    public final SQLiteOpenHelper openHelper;
    /**
     * Null until open. After close it still refers to the now-closed database.
     */
    public SQLiteDatabase database;

    public DatabaseAccess(Context context) {
        // The file and its tables are created on the first getWritableDatabase, the only time
        // onCreate runs. With the version fixed at 1, onUpgrade has nothing to do.
        openHelper = new SQLiteOpenHelper(context, "teleprompter.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE scripts (id INTEGER PRIMARY KEY, scriptTitle TEXT, scriptDetails TEXT)");
                db.execSQL("CREATE TABLE projects (id INTEGER PRIMARY KEY, title TEXT, script TEXT, videouri TEXT)");
                db.execSQL("CREATE TABLE takes (id INTEGER PRIMARY KEY, forignkey TEXT, videouri TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        openHelper.close();
    }

    public ArrayList<Script> getScripts() {
        ArrayList<Script> scripts = new ArrayList<>();
        // Columns are read by position in the SELECT order, so the indexes must change whenever
        // the column list does.
        try (Cursor cursor = database.rawQuery("SELECT id, scriptTitle, scriptDetails FROM scripts", null)) {
            while (cursor.moveToNext()) {
                scripts.add(new Script(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return scripts;
    }

    /** Newest first: the project inserted last is at index 0. */
    public ArrayList<Project> getProjects() {
        ArrayList<Project> projects = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT id, title, script, videouri FROM projects ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                projects.add(new Project(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return projects;
    }

    public ArrayList<ProjectVideo> getTakes(String projectId) {
        ArrayList<ProjectVideo> takes = new ArrayList<>();
        // Matches forignkey as text against the given id. No matching rows gives an empty list.
        try (Cursor cursor = database.rawQuery("SELECT id, forignkey, videouri FROM takes WHERE forignkey=?", new String[]{projectId})) {
            while (cursor.moveToNext()) {
                takes.add(new ProjectVideo(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return takes;
    }

    public void insertProject(Map<String, String> map) {
        // A key missing from the map puts null into its column. SQLite assigns the id, since it is
        // the INTEGER PRIMARY KEY.
        database.insert("projects", null, values(map, "title", "script", "videouri"));
    }

    /** Adds a take: the row of one recorded video of the project named by "forignkey". */
    public void insertScript(Map<String, String> map) {
        database.insert("takes", null, values(map, "forignkey", "videouri"));
    }

    /** Writes project {@code id} whole, so an existing project takes its newest video. */
    public void insertWithScript(String id, String title, String script, String videouri) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("script", script);
        values.put("videouri", videouri);
        // CONFLICT_REPLACE deletes any row with the same id and then inserts this one, while a new
        // id simply inserts. For example, if project "7" held a.mp4, it ends up holding the given
        // videouri. The string id is stored as an integer through the column's affinity.
        database.insertWithOnConflict("projects", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Only the listed columns are copied, and any other map keys are ignored.
     */
    private static ContentValues values(Map<String, String> map, String... columns) {
        ContentValues values = new ContentValues();
        for (String column : columns) {
            values.put(column, map.get(column));
        }
        return values;
    }
}
