/*
 * Shows the files in the "AudioPrompter" folder under the app's external files directory as a
 * list, and offers a dialog for starting a new recording. loadAudioFiles reads each file's
 * duration, size and modification date and time into AudioItem objects. onCreateView, onResume and
 * refreshList each reload that list and either attach a new AudioAdapter or, when it is empty,
 * hide the list and show an icon and message. The floating action button's dialog saves a title
 * and script into PrefsStore and then starts TAudioRecording, so onCreateView must run before any
 * of the list or dialog code uses the lateinit views and prefs.
 */
package app.audiolist

import android.app.Dialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralroren.teleprompterforvideoaudio.R
import com.ralroren.teleprompterforvideoaudio.activities.TAudioRecording
import app.prefs.core.store.PrefsStore
import app.list.adapter.AudioAdapter
import app.model.AudioItem
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlin.math.log2
import kotlin.math.pow


class AudioListFragment : Fragment() {

            lateinit  var  audioRecyclerView:RecyclerView
            lateinit  var  linearLayoutManager:LinearLayoutManager

            /**
             * Stays null until a non-empty list is loaded; each reload replaces it, and an empty
             * reload only hides the list, leaving the old adapter in place.
             */
            var adapter: AudioAdapter?=null
            lateinit  var   fabButton: FloatingActionButton

        /**
         * Assigned in onCreateView before the button listener is set, so it is always ready by the
         * time the save action reads it.
         */
        lateinit var prefs: PrefsStore


            lateinit var   iconView: ImageView
            lateinit var   messageView: TextView
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val rootView = inflater.inflate(
                R.layout.taudiofragment,
                container, false
            )




           // Loading before the views are found is harmless, since loadAudioFiles reads only the
           // file system.
           val list=loadAudioFiles()
            iconView=  rootView.findViewById<ImageView>(R.id.icon)

            messageView  =rootView.findViewById<TextView>(R.id.msg)

            audioRecyclerView=rootView.findViewById<RecyclerView>(R.id.recycylerview_audio)
            linearLayoutManager= LinearLayoutManager(activity)

            audioRecyclerView.setLayoutManager(linearLayoutManager);
            // Exactly one of the two states is visible: the list when there is at least one file,
            // otherwise the icon and message.
            if(list.size>0){
                audioRecyclerView.setVisibility(View.VISIBLE)
                iconView.visibility= View.GONE
                messageView.visibility=View.GONE
            adapter= AudioAdapter(list,this,activity)

            audioRecyclerView.setAdapter(adapter);

        }
            else{
                audioRecyclerView.setVisibility(View.GONE)
                iconView.visibility= View.VISIBLE
                messageView.visibility=View.VISIBLE

            }

            var prefsStore= PrefsStore()
            // When the fragment has no activity, init is skipped and prefs still receives the
            // uninitialised store.
            activity?.let { prefsStore.init(it) }
            prefs= prefsStore
            fabButton=rootView.findViewById<FloatingActionButton>(R.id.fabbutton)
            fabButton.setOnClickListener ( object : View.OnClickListener{
            override fun onClick(view: View?) {


                var dialog = activity?.let { Dialog(it) }
                dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Width is 10% and height 80% of the screen in pixels; for example, a 1080 by 2400
                // screen gives 108 by 1920.
                var width = (resources.getDisplayMetrics().widthPixels * 0.1).toInt()
                var height = (resources.getDisplayMetrics().heightPixels * 0.80).toInt()
                dialog.getWindow()?.setLayout(width, height)
                // With cancelling off, neither back nor a tap outside closes the dialog, so it
                // closes only through the close, back and cancel views or a successful save.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.taddscriptdialog)
                var edit_title =
                    dialog.findViewById<EditText>(R.id.edit_tilte)

                var edit_script = dialog.findViewById<EditText>(R.id.edit_script)


                var cancel_action = dialog!!.findViewById<Button>(R.id.cancel_action)
                var approve = dialog.findViewById<Button>(R.id.save_action)
                var close = dialog.findViewById<ImageView>(R.id.close)
                var backbutton = dialog.findViewById<ImageView>(R.id.backbutton)

                close.setOnClickListener(DismissClickListener(0,dialog))
                backbutton.setOnClickListener(DismissClickListener(1,dialog))
                // The title is checked before the script, so only one field shows an error at a
                // time; in either error case the dialog stays open for correction.
                approve.setOnClickListener{

                    var title = edit_title.text.toString();
                    var script = edit_script.text.toString();


                    if (title.length == 0) {
                        edit_title.setError("please enter title")

                    }
                      else  if (script.length == 0) {
                        edit_script.setError("please enter script ")
                    }
                    else{

                          // Both values are stored before the recording screen starts, and the
                          // dialog is dismissed only after startActivity is called.
                          prefs!!.putString("audiotitle",title)
                          prefs!!.putString("audioscript",script)

                          var intent= Intent(activity, TAudioRecording::class.java)
                          startActivity(intent)
                          dialog.dismiss()

                    }

                }
                cancel_action.setOnClickListener(DismissClickListener(2,dialog))
                dialog.show()
            }
        })




        return rootView


        }
        /**
         * Returns an empty list when the fragment has no activity or the external files directory
         * is unavailable; otherwise it returns one item per entry listed in the folder, in the
         * order listFiles returns them.
         */
        fun loadAudioFiles(): ArrayList<AudioItem> {
            var audioItemList: ArrayList<AudioItem> = ArrayList()

            activity?.getExternalFilesDir(null)?.let {
                var duration: String
                var size: String
                var date: String
                var time: String
                val absolutePath =it.absolutePath

                val folder = absolutePath+"/AudioPrompter"

                val mFolder = File(folder)
                var mFileList  = mFolder.listFiles()



                for (i in mFileList.indices){
                    val retriever = MediaMetadataRetriever()
                    // The duration is read in milliseconds. A file that is not media, or carries
                    // no duration metadata, is listed with a zero duration.
                    var milliSecond = try {
                        retriever.setDataSource(mFileList[i].absolutePath)
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                    } catch (e: RuntimeException) {
                        0L
                    }
                    retriever.release()
                    // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, formatted
                    // as "1:2:05"; 65,000 ms gives "1:05". Minutes are not zero-padded, and the
                    // hours part appears only when it is above zero.
                    var hours = (milliSecond / (1000 * 60 * 60)).toInt()
                    var minutes = ((milliSecond % (1000 * 60 * 60)).toInt()) / (1000 * 60)
                    var seconds = (((milliSecond % (1000 * 60 * 60)) % (1000 * 60)) / 1000).toInt()

                    duration = (if (hours > 0) "$hours:" else "") + minutes + ":" + if (seconds < 10) "0$seconds" else seconds


                    // Both formats use the device's default locale and time zone; "hh:mm aa" is a
                    // 12-hour clock with an AM/PM marker.
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    val resultdate = mFileList[i].lastModified()
                    date= sdf.format(resultdate)
                    val sd = SimpleDateFormat("hh:mm aa")
                    val resulttime = mFileList[i].lastModified()
                    time = sd.format(resulttime)
                    val file = mFileList[i]
                    // Scale the size to the largest binary unit (1 Kb = 1024 b)
                    val units = arrayOf(" b", " Kb", " Mb", " Gb", " Tb", " Pb", " EbB", " Zb", " Yb")
                    // The unit index is floor(log2(bytes) / 10), so each step is a factor of 1024.
                    // For example, 1536 bytes gives log2 ≈ 10.58, index 1, and 1536 / 1024 formats
                    // as "1.5 Kb". An empty file gives index 0, "0 b".
                    val unitIndex = (log2(file.length().toDouble()) / 10).toInt().coerceAtLeast(0)
                    size = DecimalFormat("#.##").format(file.length() / 2.0.pow(unitIndex * 10)) + units[unitIndex]

                    val item = AudioItem()
                    item.path = mFileList[i].path
                    item.duration = duration
                    // String.format treats the text as a format pattern; the digits and slashes
                    // produced here contain no % sign, so the text comes back unchanged.
                    item.date = String.format(date)
                    item.fileName = mFileList[i].name
                    item.size = size
                    item.time = String.format(time)



                    audioItemList.add(item)


                }

            }



            return audioItemList!!



        }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            arguments?.let {
                it.getString("param1")
                it.getString("param2")
            }
        }

   override fun onPause() {
        super.onPause()

    }


    /**
     * Reloads on every resume so the list matches the folder's current contents; onResume runs
     * after onCreateView, so the lateinit views are set by then.
     */
    override fun onResume() {
        super.onResume()
        val list=loadAudioFiles()
        if(list.size>0){
            audioRecyclerView.setVisibility(View.VISIBLE)
            iconView.visibility= View.GONE
            messageView.visibility=View.GONE
            adapter= AudioAdapter(list,this,activity)

            audioRecyclerView.setAdapter(adapter);

        }
        else{
            audioRecyclerView.setVisibility(View.GONE)
            iconView.visibility= View.VISIBLE
            messageView.visibility=View.VISIBLE

        }
    }




    /**
     * A nested, not inner, class, so it holds no reference to the fragment. All three codes, 0, 1
     * and 2, dismiss the dialog, and any other code does nothing. The target must be a Dialog, or
     * the cast throws ClassCastException.
     */
    internal class DismissClickListener(
        val which: Int,
        val target: Any
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (which) {
                0 -> (target as Dialog).dismiss()
                1 -> (target as Dialog).dismiss()
                2 -> (target as Dialog).dismiss()
            }
        }

    }

        /**
         * Repeats the reload done in onResume for callers outside the lifecycle; it needs
         * onCreateView to have run first, or the lateinit views throw
         * UninitializedPropertyAccessException.
         */
        fun refreshList(){

            val list=loadAudioFiles()
            if(list.size>0){
                audioRecyclerView.setVisibility(View.VISIBLE)
                iconView.visibility= View.GONE
                messageView.visibility=View.GONE
                adapter= AudioAdapter(list,this,activity)

                audioRecyclerView.setAdapter(adapter);

            }
            else{
                audioRecyclerView.setVisibility(View.GONE)
                iconView.visibility= View.VISIBLE
                messageView.visibility=View.VISIBLE

            }



        }

}
