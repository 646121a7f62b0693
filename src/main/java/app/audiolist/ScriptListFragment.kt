/*
 * Lists the saved scripts in a RecyclerView and lets the user add a new one through a dialog.
 * onCreateView and refreshScriptList follow the same steps: create the shared DatabaseAccess if it
 * is missing, open it, read getScripts, close it, then show either the list or an empty-state icon
 * and message. The floating button opens an add dialog whose save button inserts a row into the
 * scripts table and then calls refreshScriptList. refreshScriptList relies on the views bound in
 * onCreateView, so it must not run before that.
 */
package app.audiolist

import android.app.Dialog
import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ScriptAdapter
import app.list.adapter.database.DatabaseAccess
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralroren.teleprompterforvideoaudio.R

class ScriptListFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: ScriptAdapter
    lateinit var fabButton: FloatingActionButton
    lateinit var databaseAccess: DatabaseAccess
    lateinit var iconView: ImageView
    lateinit var messageView: TextView
    /**
     * Re-reads all scripts and switches between the list and the empty state, so a newly saved row
     * appears.
     */
    fun refreshScriptList() {
        // Creates the shared instance on first use; later calls reuse it.
        if (DatabaseAccess.instance == null) {
            DatabaseAccess.instance = DatabaseAccess(activity)
        }
        databaseAccess = DatabaseAccess.instance!!
        databaseAccess.open()
        val data = databaseAccess.getScripts()
        databaseAccess.close()
        // data!! throws if getScripts returns null; an empty list shows the icon and message
        // instead.
        if (data!!.size > 0) {
            recyclerView.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            messageView.visibility = View.GONE
            // Logs each title and, on each pass, assigns a ScriptAdapter over the full list, so
            // the view ends with an adapter holding all rows.
            for (i in 0..data.size - 1) {
                Log.e("arsa", data[i].scriptTitle)
                adapter = ScriptAdapter(this, activity, data)
                recyclerView.adapter = adapter
            }
        } else {
            //if data is not available
            recyclerView.visibility = View.GONE
            iconView.visibility = View.VISIBLE
            messageView.visibility = View.VISIBLE
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.ttextfragment, container, false)

        iconView= view.findViewById(R.id.icon)
        messageView=view.findViewById(R.id.msg)
        if (DatabaseAccess.instance == null) {
            DatabaseAccess.instance = DatabaseAccess(activity)
        }
        databaseAccess = DatabaseAccess.instance!!
        databaseAccess.open()
        val data = databaseAccess.getScripts()
        databaseAccess.close()
        recyclerView = view.findViewById(R.id.recycylerview_addtext)
        // A vertical LinearLayoutManager is attached once here; refreshScriptList only replaces
        // the adapter and keeps this manager.
        layoutManager = LinearLayoutManager(activity)
        recyclerView.setLayoutManager(layoutManager)
        if (data!!.size > 0) {
            recyclerView.visibility = View.VISIBLE
           iconView.visibility = View.GONE
            messageView.visibility = View.GONE
            for (i in 0..data.size - 1) {
                Log.e("arsa", data[i].scriptTitle)
                adapter = ScriptAdapter(this, activity, data)
                recyclerView.adapter = adapter
            }
        } else {
            //if data is not available
            recyclerView.visibility = View.GONE
            iconView.visibility = View.VISIBLE
            messageView.visibility = View.VISIBLE
        }
        fabButton = view.findViewById(R.id.fabbutton)
        fabButton.setOnClickListener {
            // The !! throws NullPointerException if the fragment has no activity when the button
            // is clicked.
            val dialog = activity?.let { Dialog(it) }!!.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                val displayMetrics = resources.displayMetrics
                // The size is a fraction of the screen: on a 1080 x 2400 display the requested
                // layout is 108 x 1920 pixels.
                val dialogWidth = (0.1 * displayMetrics.widthPixels).toInt()
                val dialogHeight = (0.8 * displayMetrics.heightPixels).toInt()
                window?.setLayout(dialogWidth, dialogHeight)
                // Because the dialog is not cancelable, back presses and outside taps do not close
                // it. Only the close, back and cancel controls or a successful save dismiss it.
                setCancelable(false)
                setContentView(R.layout.taddscriptdialog)
            }
            val editTitle = dialog.findViewById(R.id.edit_tilte) as EditText
            val editScript = dialog.findViewById(R.id.edit_script) as EditText
            val cancelAction = dialog.findViewById(R.id.cancel_action) as Button
            val saveAction = dialog.findViewById(R.id.save_action) as Button
            val close = dialog.findViewById(R.id.close) as ImageView
            val backButton = dialog.findViewById(R.id.backbutton) as ImageView
            // The three dismiss controls use DismissListener codes 0, 1 and 2, which all behave
            // the same.
            close.setOnClickListener(DismissListener(0,dialog))
            backButton.setOnClickListener(DismissListener(1,dialog))
            saveAction.setOnClickListener {
                val title = editTitle.text.toString()
                val script = editScript.text.toString()
                // The title is checked first, so with both fields empty only the title shows an
                // error; text made only of spaces passes.
                if (title.length == 0) {
                    editTitle.error = "please enter title"
                } else if (script.length == 0) {
                    editScript.error = "please enter script "
                } else {
                    val hashMap = HashMap<String, String>()
                    hashMap["scriptTitle"] = title.toString()
                    hashMap["scriptDetails"] = script.toString()
                    if (DatabaseAccess.instance == null) {
                        DatabaseAccess.instance = DatabaseAccess(activity)
                    }

                    // Open the database for writing
                    val database = DatabaseAccess.instance!!
                    database.open()

                    // Write to the database
                    val values = ContentValues().apply {
                        put("scriptTitle", hashMap["scriptTitle"])
                        put("scriptDetails", hashMap["scriptDetails"])
                    }
                    // database!! throws NullPointerException if open left that handle null.
                    database.database!!.insert("scripts", null, values)
                    database.close()

                    Toast.makeText(activity, "saved", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                    // The refresh runs a fresh query, so the new script is listed.
                    refreshScriptList()
                }
            }
            cancelAction.setOnClickListener(DismissListener(2,dialog))
            dialog.show()

        }
        return view
    }

    override fun onDetach() {
        super.onDetach()
    }
}
