/*
 * Saves edits from the script edit dialog: on tap it validates the two fields, writes the new
 * title and text to the scripts table row whose id matches, closes the database, dismisses the
 * dialog and asks the fragment to reload its list.
 */
package app.list.adapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.list.adapter.database.DatabaseAccess;

import androidx.fragment.app.FragmentActivity;

public final class ScriptUpdateListener implements View.OnClickListener {
    public final ScriptAdapter adapter;
    public final EditText titleField;
    public final EditText scriptField;
    public final String scriptId;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        String title=titleField.getText().toString();
        String script=scriptField.getText().toString();

        // Title is checked before script, so only one error shows at a time; with both fields
        // empty, only the title field is flagged.
        boolean isTitleEmpty=title.length()==0;
        if(isTitleEmpty){
            titleField.setError("please enter title");
        }else{
            boolean isScriptEmpty=script.length()==0;
            if(isScriptEmpty){
                scriptField.setError("please enter script ");
            }else{
                FragmentActivity fragActivity=adapter.activity;
                // The shared DatabaseAccess is created lazily on first use, with the adapter's
                // activity as its context.
                if(DatabaseAccess.instance==null){
                    DatabaseAccess.instance=new DatabaseAccess(fragActivity);
                }
                DatabaseAccess databaseAccess= DatabaseAccess.instance;
                databaseAccess.open();

                // String.valueOf turns a null scriptId into the text null instead of throwing.
                String id=String.valueOf(scriptId);
                ContentValues args = new ContentValues();

                args.put("scriptTitle",title);
                args.put("scriptDetails",script);


                SQLiteDatabase database= databaseAccess.database;
                String[] whereArgs = {id};
                // The count of changed rows is ignored, so the toast below appears even when no
                // row matched.
                database.update("scripts", args, "id=?", whereArgs);

                databaseAccess.close();


                Toast.makeText(adapter.activity, "update", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                adapter.fragment.refreshScriptList();
            }
        }
    }

    public ScriptUpdateListener(ScriptAdapter adapter, EditText titleField, EditText scriptField, String scriptId, Dialog dialog) {
        this.adapter = adapter;
        this.titleField = titleField;
        this.scriptField = scriptField;
        this.scriptId = scriptId;
        this.dialog = dialog;
    }
}
