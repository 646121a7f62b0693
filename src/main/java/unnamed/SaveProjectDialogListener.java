/*
 * The two shared instances stand for the two buttons. onClick ignores which button was pressed and
 * acts on the instance's own save flag: it sets TakesState.takeReady only for YES, never clears it
 * here, and dismisses the dialog either way.
 */
package unnamed;

import android.content.DialogInterface;

import app.video.takes.TakesState;

/** The buttons of TAddScript's "Save the project now ?" dialog: YES marks the project saved, NO only closes. */
public final class SaveProjectDialogListener implements DialogInterface.OnClickListener {
    public static final SaveProjectDialogListener YES = new SaveProjectDialogListener(true);
    public static final SaveProjectDialogListener NO = new SaveProjectDialogListener(false);
    public final boolean save;

    public SaveProjectDialogListener(boolean save) {
        this.save = save;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (save) {
            TakesState.takeReady = true;
        }
        dialog.dismiss();
    }
}
