/*
 * Handles clicks on a script row's popup menu. Delete removes the script's row from the "scripts"
 * table through the shared DatabaseAccess, then asks the adapter's fragment to reload the list.
 * Edit opens a dialog filled with the item's title and details. Its save button passes both
 * fields, the script id and the dialog to ScriptUpdateListener, and back, close and cancel get
 * DismissListener. Any other menu id returns false, so the click is left unhandled.
 */
package app.list.adapter

import android.app.Dialog
import android.view.MenuItem
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import app.audiolist.DismissListener
import app.list.adapter.database.DatabaseAccess
import com.ralroren.teleprompterforvideoaudio.R

/**
 * position is the index in adapter.items of the row whose menu was opened; items are looked up
 * by it only when a menu item is clicked.
 */
class ScriptMenuListener(private val adapter: ScriptAdapter, private val position: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_scritp -> {
                // The item is read at click time, so position must still index adapter.items when
                // the menu item is chosen.
                val id = adapter.items[position].scriptId
                // Lazily create the shared database helper
                if (DatabaseAccess.instance == null) {
                    DatabaseAccess.instance = DatabaseAccess(adapter.activity)
                }
                val db = DatabaseAccess.instance!!
                // open must come before database is used and close after it, so the connection is
                // held only for this one delete.
                db.open()
                // The id is bound to the "?" placeholder rather than joined into the text, and
                // every row whose id matches is removed.
                db.database!!.delete("scripts", "id=?", arrayOf(id))
                db.close()
                // The refresh runs after close, so the reloaded list no longer shows the deleted
                // script.
                adapter.fragment!!.refreshScriptList()
                return true
            }
            R.id.edit_script -> {
                val id = adapter.items[position].scriptId
                val dialog = Dialog(adapter.activity!!)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The back key or a touch outside will not dismiss this dialog; only the four
                // wired buttons close or submit it.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.tupdatescriptdailog)
                val titleField = dialog.findViewById<EditText>(R.id.update_tilte)
                titleField.setText(adapter.items[position].scriptTitle)
                val scriptField = dialog.findViewById<EditText>(R.id.update_script)
                scriptField.setText(adapter.items[position].scriptDetails)
                val cancelButton = dialog.findViewById<Button>(R.id.cancel_update)
                val saveButton = dialog.findViewById<Button>(R.id.save_update)
                val backButton = dialog.findViewById<ImageView>(R.id.backbutton)
                val closeButton = dialog.findViewById<ImageView>(R.id.close)

                backButton.setOnClickListener(DismissListener(0, dialog))
                closeButton.setOnClickListener(DismissListener(1, dialog))
                // The save listener gets the live EditText views, so it reads whatever the user
                // typed when save is pressed, not the prefilled text.
                saveButton.setOnClickListener(ScriptUpdateListener(adapter,titleField,scriptField,id,dialog))
                cancelButton.setOnClickListener(DismissListener(2, dialog))
                dialog.show()
                return true
            }
            else -> return false
        }
    }
}
