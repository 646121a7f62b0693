/*
 * On a click on a take row, builds a cancelable dialog of actions for that take. The row's video
 * uri and take id are read from adapter.items at click time. Open and share get a
 * TakeActionListener with the uri, and delete gets one with the id as text. Each action listener
 * also gets the dialog.
 */
package app.list.adapter

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.audiolist.DismissListener
import unnamed.TakeActionListener
import com.ralroren.teleprompterforvideoaudio.R

class VideoMenuListener(private val adapter: TakeAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        val videoPath = adapter.items[position].videoUri
        // The string template turns takeId into text, so it can go in the same argument slot that
        // open and share fill with the video path.
        val takeId = "${adapter.items[position].takeId}"

        val dialog = Dialog(adapter.activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window is sized to 10% of the screen width and 80% of its height, so a 1080x1920
        // screen gives 108x1536 pixels.
        dialog.window?.setLayout((0.1 * adapter.activity!!.resources.displayMetrics.widthPixels).toInt(),(0.8 * adapter.activity!!.resources.displayMetrics.heightPixels).toInt())
        // Unlike the script edit dialog, this one can also be closed with the back key or a touch
        // outside.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.tvideoopendialog)
        val openButton = dialog.findViewById<TextView>(R.id.open)
        val shareButton = dialog.findViewById<TextView>(R.id.share)
        val deleteButton = dialog.findViewById<TextView>(R.id.delete)
        val renameButton = dialog.findViewById<TextView>(R.id.rename)
        val backButton = dialog.findViewById<ImageView>(R.id.backbutton)
        val closeButton = dialog.findViewById<ImageView>(R.id.close)

        backButton.setOnClickListener(DismissListener(0, dialog))
        closeButton.setOnClickListener(DismissListener(1, dialog))

        openButton.setOnClickListener(TakeActionListener(0, adapter,videoPath,dialog))
        shareButton.setOnClickListener(TakeActionListener(1,adapter,videoPath,dialog))
        deleteButton.setOnClickListener(TakeActionListener(2,adapter,takeId,dialog))
        renameButton.setOnClickListener(DismissListener(2,dialog))

        dialog.show()

    }
}
