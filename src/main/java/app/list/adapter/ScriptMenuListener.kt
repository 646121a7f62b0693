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
 * function is the position in adapter.items of the row whose menu was opened; items are looked up
 * by it only when a menu item is clicked.
 */
class ScriptMenuListener(private val adapter: ScriptAdapter, private val function: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_scritp -> {
                val id = adapter.items[function].scriptId
                // Lazily create the shared database helper
                if (DatabaseAccess.instance == null) {
                    DatabaseAccess.instance = DatabaseAccess(adapter.activity)
                }
                val db = DatabaseAccess.instance!!
                db.open()
                // The id is passed as a bound argument, not written into the clause. A row already
                // gone deletes nothing.
                db.database!!.delete("scripts", "id=?", arrayOf(id))
                db.close()
                // Reload after closing so the list no longer shows the removed row.
                adapter.fragment!!.refreshScriptList()
                return true
            }
            R.id.edit_script -> {
                val id = adapter.items[function].scriptId
                val selectedscript = Dialog(adapter.activity!!)
                selectedscript.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back presses and outside taps do not dismiss this dialog.
                selectedscript.setCancelable(false)
                selectedscript.setContentView(R.layout.tupdatescriptdailog)
                val e3 = selectedscript.findViewById<EditText>(R.id.update_tilte)
                e3.setText(adapter.items[function].scriptTitle)
                val e4 = selectedscript.findViewById<EditText>(R.id.update_script)
                e4.setText(adapter.items[function].scriptDetails)
                val cc = selectedscript.findViewById<Button>(R.id.cancel_update)
                val cr = selectedscript.findViewById<Button>(R.id.save_update)
                val bk = selectedscript.findViewById<ImageView>(R.id.backbutton)
                val cl = selectedscript.findViewById<ImageView>(R.id.close)

                bk.setOnClickListener(DismissListener(0, selectedscript))
                cl.setOnClickListener(DismissListener(1, selectedscript))
                cr.setOnClickListener(ScriptUpdateListener(adapter,e3,e4,id,selectedscript))
                cc.setOnClickListener(DismissListener(2, selectedscript))
                selectedscript.show()
                return true
            }
            else -> return false
        }
    }
}
