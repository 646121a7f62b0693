package app.list.adapter

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.audiolist.DismissListener
import unnamed.TakeActionListener
import com.ralroren.teleprompterforvideoaudio.R

class VideoMenuListener(private val adapter: TakeAdapter, private val function: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        val videopath = adapter.items[function].videoUri
        val videoname = "${adapter.items[function].projectId}"

        val callaction = Dialog(adapter.activity!!)
        callaction.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Window is 10% of screen width by 80% of height. For example, 1080x2400 pixels gives
        // 108x1920.
        callaction.window?.setLayout((0.1 * adapter.activity!!.resources.displayMetrics.widthPixels).toInt(),(0.8 * adapter.activity!!.resources.displayMetrics.heightPixels).toInt())
        // Back presses and outside taps dismiss this dialog.
        callaction.setCancelable(true)
        callaction.setContentView(R.layout.tvideoopendialog)
        val o = callaction.findViewById<TextView>(R.id.open)
        val s = callaction.findViewById<TextView>(R.id.share)
        val d = callaction.findViewById<TextView>(R.id.delete)
        val r = callaction.findViewById<TextView>(R.id.rename)
        val bk = callaction.findViewById<ImageView>(R.id.backbutton)
        val cl = callaction.findViewById<ImageView>(R.id.close)

        bk.setOnClickListener(DismissListener(0, callaction))
        cl.setOnClickListener(DismissListener(1, callaction))

        o.setOnClickListener(TakeActionListener(0, adapter,videopath,callaction))
        s.setOnClickListener(TakeActionListener(1,adapter,videopath,callaction))
        // Delete gets the item id as text, not the file path that open and share use.
        d.setOnClickListener(TakeActionListener(2,adapter,videoname,callaction))
        r.setOnClickListener(DismissListener(2,callaction))

        callaction.show()

    }
}
