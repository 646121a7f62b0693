package unnamed

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.list.adapter.TakeAdapter
import app.list.adapter.database.DatabaseAccess
import app.model.ProjectVideo
import java.io.File

/**
 * Handles the actions of a take's dialog: 0 plays the video, 1 shares it,
 * 2 deletes it and reloads the takes list.
 */
class TakeActionListener(
    val kind: Int,
    val owner: TakeAdapter,
    val payload: String,
    val dialog: Dialog
) : View.OnClickListener {

    /**
     * The kind decides how payload is read: a file path for 0 and 1 and a take id for 2. Any
     * other kind throws NullPointerException.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The player gets the file through the app's FileProvider, with leave to read it.
                val uri = FileProvider.getUriForFile(owner.activity!!, "com.example.teleprompter.provider", File(payload))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setDataAndType(uri, "video/mp4")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                owner.activity?.startActivity(intent)
                dialog.dismiss()
            }
            1 -> {
                val file = File(payload)
                val contentUri = if (owner.activity != null) {
                    // The authority string must match a FileProvider declared for this app, or
                    // getUriForFile throws.
                    FileProvider.getUriForFile(
                        owner.activity!!,
                        "com.example.teleprompter.provider",
                        file
                    )
                } else {
                    null
                }
                val share = android.content.Intent()
                share.action = android.content.Intent.ACTION_SEND
                share.putExtra(android.content.Intent.EXTRA_STREAM, contentUri)
                share.type = "video/*"
                // Lets the chosen receiving app read the content URI; without it the file cannot
                // be opened there.
                share.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                owner.activity!!.startActivity(android.content.Intent.createChooser(share, "Share Video file"))
                dialog.dismiss()
            }
            2 -> {
                run {
                    val activity = owner.activity
                    // Shared database helper, created on first use
                    if (DatabaseAccess.instance == null) {
                        DatabaseAccess.instance = DatabaseAccess(activity)
                    }
                    val databaseAccess = DatabaseAccess.instance!!
                    databaseAccess.open()
                    val id: String = payload
                    // The id is bound as a selection argument, so only rows whose id equals
                    // payload are deleted.
                    databaseAccess.database!!.delete("takes", "id=?", arrayOf(id))
                    databaseAccess.close()
                }

                run {
                    val fragment = owner.fragment
                    val activity = fragment.activity
                    if (DatabaseAccess.instance == null) {
                        DatabaseAccess.instance = DatabaseAccess(activity)
                    }
                    fragment.databaseAccess = DatabaseAccess.instance!!
                    fragment.databaseAccess.open()
                    // Reloaded after the delete so the removed take no longer appears; the result
                    // is reversed from the order getTakes returns.
                    val list: ArrayList<ProjectVideo> = fragment.databaseAccess.getTakes(fragment.projectId)!!
                    fragment.databaseAccess.close()
                    list.reverse()

                    val adapter = TakeAdapter(list, fragment, fragment.activity)
                    fragment.takesAdapter = adapter
                    fragment.takesRecycler.adapter = adapter
                }

                dialog.dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
