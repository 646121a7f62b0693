/*
 * Records video with CameraX while an optional script scrolls over the preview, then stores the
 * saved file's path in the app database. onViewCreated checks permissions, binds the camera
 * through a provider future, loads banner and interstitial ads, and wires the buttons for
 * recording, settings, lens, grid, flash and the countdown timer. A record tap while idle launches
 * takeVideoCountdown in a coroutine. startRecording flips the shared isRecording flag, so its
 * calls alternate between starting a capture with a script panel and stopping it, which also
 * finishes the activity. When a file is saved, the recording mode string chooses which project and
 * script rows are written.
 */
package com.ralroren.teleprompterforvideoaudio.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralroren.teleprompterforvideoaudio.R
import com.ralroren.teleprompterforvideoaudio.activities.TAddScript
import com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain
import app.audiolist.BottomMarginInsetsListener
import app.audiolist.PermissionFragment
import app.audiolist.CameraBindTask
import app.audiolist.GridToggleCallback
import app.audiolist.InterstitialAdCallback
import app.audiolist.InterstitialLoader
import app.audiolist.LensFacingCallback
import app.audiolist.SpeedSeekListener
import app.audiolist.TimerIconUpdater
import app.audiolist.TorchToggleCallback
import app.audiolist.takeVideoCountdown
import app.audiolist.TopMarginInsetsListener
import app.list.adapter.database.DatabaseAccess
import app.prompter.ui.databinding.FragmentVideoBinding
import app.prefs.core.store.PrefsStore
import app.listener.ValueListener
import app.ui.HideOnAnimationEnd
import app.ui.InsetsListener
import app.ui.MainThreadExecutor
import app.ui.PlaybackPanel
import app.ui.RunOnAnimationStart
import app.ui.PanelHeightListener
import app.ui.PlaybackToggleListener
import app.ui.SettingsStore
import app.ui.SwipeActions
import app.ui.SwipeGestureDetector
import app.ui.toggleButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.HashMap
import kotlin.properties.Delegates

/**
 * Lint's restricted-API check is suppressed for the whole class, which uses the core VideoCapture
 * use case directly.
 */
@SuppressLint("RestrictedApi")
class VideoFragment : PermissionFragment<FragmentVideoBinding>(R.layout.fragment_video), ValueListener {
    /**
     * Height passed to PlaybackPanel.setPanelHeight when a script recording starts. It begins at
     * 30 and is replaced by the settings seek bar progress or by onValue.
     */
    var scrollPanelHeight = 30

    /**
     * Speed the PlaybackPanel is built with. startRecording applies the stored "scrollspeed"
     * preference over it straight away.
     */
    val defaultScrollSpeed = 30

    /**
     * Countdown choice, exposed as a plain field for code outside this class. The timer buttons
     * map off to 1, the 3 button to 2 and the 10 button to 3 when they call startTimer.
     */
    @JvmField var timerMode = 1

    @JvmField var torchOn = false

    /**
     * Built anew on each start in a script mode. The save callback and the settings height seek
     * bar reach the current panel through this field.
     */
    var scrollController: PlaybackPanel? = null

    /**
     * Source of the stored script, title and scroll speed that startRecording and the save
     * callback read.
     */
    lateinit var prefsStore: PrefsStore

    /**
     * Holds DatabaseAccess.instance, fetched again by each save branch, which opens it before a
     * write and closes it after.
     */
    lateinit var databaseAccess: DatabaseAccess
    /**
     * Last saved file path as a string. Because getPathFromUri can return null and toString is
     * then applied, it holds the text "null" when no cursor came back.
     */
    lateinit var path: String

    var adContainer: FrameLayout? = null

    /**
     * Created inside a post on adContainer, so it stays null until that runnable runs. The
     * lifecycle overrides therefore reach it through safe calls.
     */
    var bannerAd: AdView? = null

    /**
     * Set by InterstitialLoadCallback on load and cleared on failure. While it is non-null, a
     * record tap during recording shows it instead of stopping directly.
     */
    @JvmField var interstitialAd: InterstitialAd? = null

    /**
     * Not assigned anywhere in this class. flashMode and onStop drive its torch through
     * cameraControl, and both do nothing while it is null.
     */
    @JvmField var camera: Camera? = null

    @JvmField var cameraProviderHolder: ProcessCameraProvider? = null

    @JvmField var preview: Preview? = null


    /**
     * startRecording throws IllegalStateException while this is null, and onDisplayChanged updates
     * its target rotation.
     */
    @JvmField var videoCapture: VideoCapture? = null

    /**
     * Stays -1 until the view finder's post in onViewCreated records its display. Until then
     * onDisplayChanged matches no display and changes nothing.
     */
    @JvmField var displayId = -1

    /**
     * The switch button compares this with DEFAULT_BACK_CAMERA to pick the toggle direction and
     * icons.
     */
    @JvmField var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Loaded from "sPrefGridVideo" in onViewCreated. It picks the grid icon and whether the grid
     * lines are shown.
     */
    @JvmField var gridVisible = false

    /**
     * Built once, on first access. The constructor runs while holding the SettingsStore
     * companion's monitor, so it cannot overlap other code that locks the same object.
     * requireContext throws if this is first read while the fragment is detached.
     */
    val prefsHelper: SettingsStore by lazy {
        val context = requireContext()
        synchronized(SettingsStore.Companion) {
            SettingsStore(context)
        }
    }

    val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Fades the record button between full and half opacity, reversing forever while recording.
     * Only the cancel handler does any work: it restores alpha 1 so the button is not left dimmed
     * after a stop or an error.
     */
    val blinkAnimator by lazy {
        ObjectAnimator.ofFloat(binding.btnRecordVideo, View.ALPHA, 1f, 0.5f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    binding.btnRecordVideo.alpha = 1f
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Closes the timer options panel with a circular reveal that shrinks over 500 ms from the
     * timer button's centre to radius zero. TimerIconUpdater gets the chosen mode and is handed to
     * both the start and the end listeners. The starting radius is the panel's width in portrait
     * and its height in landscape. Example: a button at x 40 with width 48 gives cx 64, and in
     * portrait a panel 600 px wide starts the reveal at radius 600.
     */
    private fun startTimer(timerMode: Int) {
        val animationView = binding.llTimerOptions
        val target = binding.btnTimer
        val timer = TimerIconUpdater(this, timerMode)
        val cx = target.x.toInt() + target.width / 2
        val cy = target.y.toInt() + target.height / 2
        val dimens = intArrayOf(cx, cy)
        val maxRadius = if (target.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            animationView.width
        } else animationView.height
        val endRadius = 0f
        ViewAnimationUtils.createCircularReveal(
            animationView,
            dimens[0],
            dimens[1],
            maxRadius.toFloat(),
            endRadius
        ).apply {
            duration = 500L
            addListener(RunOnAnimationStart(animationView, timer))
            addListener(HideOnAnimationEnd(animationView, timer))
            start()
        }
    }

    /**
     * Every assignment, even one repeating the same value, turns the torch on for FLASH_MODE_ON
     * and off for any other mode. Without a bound camera the safe calls skip it.
     */
    var flashMode by Delegates.observable(ImageCapture.FLASH_MODE_OFF) { _, _, newMode ->
        camera?.cameraControl?.enableTorch(newMode == ImageCapture.FLASH_MODE_ON)
    }

    /**
     * Requests the process camera provider and adds CameraBindTask as a listener on that future,
     * run on the main executor once the future completes. The task gets this fragment, the future
     * and the view finder.
     */
    fun setupCamera() {
        val previewView: PreviewView = binding.viewFinder
        ProcessCameraProvider.getInstance(requireContext()).apply {
            addListener(
                CameraBindTask(this@VideoFragment, this, previewView),
                ContextCompat.getMainExecutor(requireContext())
            )
        }
    }

    /**
     * The shared isRecording flag picks between starting and stopping, and the flag is flipped at
     * the end either way. The output target is built on every call, including a stop, so a null
     * videoCapture throws before the flag is checked. The permission lint is suppressed.
     * onViewCreated calls setupCamera directly only when every listed permission is granted.
     */
    @SuppressLint("MissingPermission")
    fun startRecording() {
        // Lens switching and settings are hidden for the whole capture. The stop branch and
        // onError make them visible again.
        binding.btnSwitchCamera.visibility = View.GONE
        binding.btnSettings.visibility = View.GONE
        val videoCapture = videoCapture ?: throw IllegalStateException("Camera initialization failed.")
        // On Android 10 and later the file goes through MediaStore into relative path dcimPath,
        // with the current milliseconds as display name. Older versions create the dcimPath folder
        // and write "<milliseconds>.mp4" into it directly.
        val outputTarget = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis())
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.RELATIVE_PATH, dcimPath)
            }
            VideoCapture.OutputFileOptions.Builder(requireContext().contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            File(dcimPath).mkdirs()
            val file = File("$dcimPath/${System.currentTimeMillis()}.mp4")
            VideoCapture.OutputFileOptions.Builder(file)
        }.build()

        if (!isRecording) {
            blinkAnimator.start()
            // An unset speed defaults to the string "60". It is parsed with Integer.parseInt
            // below, which throws NumberFormatException for non-numeric text.
            val scrollspeed = prefsStore.sharedPreferences?.getString("scrollspeed", "60")
           Log.e("gb","$scrollspeed")
            // The script panel is shown only for these three mode names. They are matched with
            // contains, so any mode text that includes one of them qualifies.
            if (TRecordingMain.recordingMode.contains("AddScript") || TRecordingMain.recordingMode.contains("PreScript") || TRecordingMain.recordingMode.contains("withscript")) {
                val text = prefsStore.sharedPreferences?.getString("script", "")
                binding.textScrolling.text = text
                // bringToFront raises the script container above its siblings, such as the
                // preview, and invalidate redraws it.
                binding.verticalOuterId.bringToFront()
                binding.verticalOuterId.invalidate()
                scrollController = context?.let {
                    PlaybackPanel(this, it, binding.slideShowScroll, binding.btnSettings, defaultScrollSpeed, false)
                }
                // The panel is built with defaultScrollSpeed, then overridden by the stored speed.
                // Its height comes from scrollPanelHeight, which the settings seek bar and onValue
                // update, so a change there applies from the next recording.
                scrollController!!.start()
                scrollController!!.setSpeed(Integer.parseInt(scrollspeed!!))
                // Tapping the panel's content view toggles playback through
                // PlaybackToggleListener.
                scrollController!!.scrollView!!.getChildAt(0).setOnClickListener(PlaybackToggleListener(scrollController!!))
                // PanelHeightListener gets the new panel and the outer container on each global
                // layout pass of that container.
                binding.verticalOuterId.viewTreeObserver.addOnGlobalLayoutListener(
                    PanelHeightListener(scrollController!!, binding.verticalOuterId)
                )
                scrollController!!.show()
                scrollController!!.setPanelHeight(scrollPanelHeight)
            } else if (TRecordingMain.recordingMode.contains("WithoutScript")) {
            }

            // Context.mainExecutor exists only from Android 9, so older versions hand the save
            // callbacks to MainThreadExecutor.
            val mainExecutor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) requireContext().mainExecutor else MainThreadExecutor()
            videoCapture.startRecording(outputTarget,mainExecutor, object : VideoCapture.OnVideoSavedCallback {
                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    // An error stops the blinking and ends the recording, so the buttons come back
                    // and the next tap starts a new one.
                    blinkAnimator.cancel()
                    isRecording = false
                    binding.btnSwitchCamera.visibility = View.VISIBLE
                    binding.btnSettings.visibility = View.VISIBLE
                    cause?.printStackTrace()
                }
                // Nothing is written when savedUri is null. Modes are tested in the order
                // PreScript, AddScript, withscript, WithoutScript, so a mode text holding several
                // names takes the first match.
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                    outputFileResults.savedUri?.let { result ->
                        if (TRecordingMain.recordingMode.contains("PreScript")) {
                            scrollController!!.stop()
                            // getPathFromUri turns the content Uri into the file path from the
                            // DATA column.
                            path = getPathFromUri(result).toString()
                            val title = prefsStore.sharedPreferences?.getString("title", "")
                            val script = prefsStore.sharedPreferences?.getString("script", "")
                            // insertProject receives the stored title and script plus the video
                            // path under the keys "title", "script" and "videouri".
                            val map = HashMap<String, String>()
                            map["title"] = title.toString()
                            map["script"] = script.toString()
                            map["videouri"] = path.toString()
                            // DatabaseAccess.instance is created on first use with the current
                            // activity. Each block closes it after its write, so every later block
                            // fetches it again and opens it before writing.
                            if (DatabaseAccess.instance == null) {
                                DatabaseAccess.instance = DatabaseAccess(activity)
                            }
                            databaseAccess = DatabaseAccess.instance!!
                            databaseAccess.open()
                            databaseAccess.insertProject(map)
                            // The project list is read after the insert and the database closed.
                            // Only the entry at index 0 is used: its projectId becomes the script
                            // row's forignkey. An empty list writes no script row, and a null list
                            // throws on the !! below.
                            val projectInfoList = databaseAccess.projects
                            databaseAccess.close()
                            for (i in projectInfoList!!.indices) {
                                if (i == 0) {
                                    path = getPathFromUri(result).toString()
                                    val scriptmap = HashMap<String, String>()
                                    scriptmap["forignkey"] = projectInfoList[i].projectId.toString()
                                    scriptmap["videouri"] = path.toString()
                                    if (DatabaseAccess.instance == null) {
                                        DatabaseAccess.instance = DatabaseAccess(activity)
                                    }
                                    databaseAccess = DatabaseAccess.instance!!
                                    databaseAccess.open()
                                    databaseAccess.insertScript(scriptmap)
                                    databaseAccess.close()
                                }
                            }
                        } else if (TRecordingMain.recordingMode.contains("AddScript")) {
                            // Same writes as the PreScript branch: one project row, then one
                            // script row keyed to the first project in the returned list.
                            scrollController!!.stop()
                            path = getPathFromUri(result).toString()
                            val title = prefsStore.sharedPreferences?.getString("title", "")
                            val script = prefsStore.sharedPreferences?.getString("script", "")
                            val map = HashMap<String, String>()
                            map["title"] = title.toString()
                            map["script"] = script.toString()
                            map["videouri"] = path.toString()
                            if (DatabaseAccess.instance == null) {
                                DatabaseAccess.instance = DatabaseAccess(activity)
                            }
                            databaseAccess = DatabaseAccess.instance!!
                            databaseAccess.open()
                            databaseAccess.insertProject(map)
                            val projectInfoList = databaseAccess.projects
                            databaseAccess.close()
                            for (i in projectInfoList!!.indices) {
                                if (i == 0) {
                                    val scriptmap = HashMap<String, String>()
                                    path = getPathFromUri(result).toString()

                                    scriptmap["forignkey"] = projectInfoList[i].projectId.toString()
                                    scriptmap["videouri"] = path.toString()
                                    if (DatabaseAccess.instance == null) {
                                        DatabaseAccess.instance = DatabaseAccess(activity)
                                    }
                                    databaseAccess = DatabaseAccess.instance!!
                                    databaseAccess.open()
                                    databaseAccess.insertScript(scriptmap)
                                    databaseAccess.close()
                                }
                            }
                        } else if (TRecordingMain.recordingMode.contains("withscript")) {
                            // Any exception in this branch, from the animation load or a database
                            // write, is caught and dropped. The save then ends with no further
                            // writes.
                            try {
                                val scaleUpAnimation =
                                    AnimationUtils.loadAnimation(activity, R.anim.scale_up)
                                // After saving, the script text plays the scale_up animation.
                                binding.textScrolling.startAnimation(scaleUpAnimation)
                                path = getPathFromUri(result).toString()
                                val title = prefsStore.sharedPreferences?.getString("title", "")
                                val script = prefsStore.sharedPreferences?.getString("script", "")
                                if (DatabaseAccess.instance == null) {
                                    DatabaseAccess.instance = DatabaseAccess(activity)
                                }
                                databaseAccess = DatabaseAccess.instance!!
                                databaseAccess.open()
                                // TAddScript.projectId serves both as the id passed here and as the
                                // forignkey of the script row below.
                                databaseAccess.insertWithScript(
                                    TAddScript.projectId.toString(),
                                    title,
                                    script,
                                    path
                                )
                                databaseAccess.close()
                                scrollController!!.stop()

                                val scriptmap = HashMap<String, String>()
                                scriptmap["forignkey"] = TAddScript.projectId.toString()
                                scriptmap["videouri"] = path.toString()
                                if (DatabaseAccess.instance == null) {
                                    DatabaseAccess.instance = DatabaseAccess(activity)
                                }
                                databaseAccess = DatabaseAccess.instance!!
                                databaseAccess.open()
                                databaseAccess.insertScript(scriptmap)
                                databaseAccess.close()

                            } catch (e: Exception) {
                            }
                        } else if (TRecordingMain.recordingMode.contains("WithoutScript")) {
                            // Without a script the project is titled "My Project" with an empty
                            // script. No panel was built in this mode, so none is stopped.
                            path = getPathFromUri(result).toString()
                            val map = HashMap<String, String>()
                            map["title"] = "My Project"
                            map["script"] = ""
                            map["videouri"] = path.toString()
                            if (DatabaseAccess.instance == null) {
                                DatabaseAccess.instance = DatabaseAccess(activity)
                            }
                            // Local names are used here instead of the databaseAccess field, but
                            // they hold the same shared instance.
                            val access = DatabaseAccess.instance!!
                            access.open()
                            access.insertProject(map)
                            val projectInfoList = access.projects
                            access.close()
                            for (i in projectInfoList!!.indices) {
                                if (i == 0) {
                                    path = getPathFromUri(result).toString()
                                    val scriptmap = HashMap<String, String>()

                                    scriptmap["forignkey"] = projectInfoList[i].projectId.toString()
                                    scriptmap["videouri"] = path.toString()
                                    if (DatabaseAccess.instance == null) {
                                        DatabaseAccess.instance = DatabaseAccess(activity)
                                    }
                                    val scriptAccess = DatabaseAccess.instance!!
                                    scriptAccess.open()
                                    scriptAccess.insertScript(scriptmap)
                                    scriptAccess.close()
                                }
                            }
                        }
                    }

                }
            })
        } else {
            // Cancelling the blink triggers its cancel handler, which restores full opacity.
            // stopRecording ends the capture, and the saved or error callback comes later through
            // the executor given at start. The activity is finished right after.
            blinkAnimator.cancel()
            videoCapture.stopRecording()
            binding.btnSwitchCamera.visibility = View.VISIBLE
            binding.btnSettings.visibility = View.VISIBLE
            binding.btnSettings.setBackgroundDrawable(context?.getDrawable(R.drawable.bg_button_round))
            activity?.finish()
        }
        // The flag sits in the companion object, so it is shared by every instance of this
        // fragment.
        isRecording = !isRecording
    }

    /**
     * Releases the banner before the fragment is destroyed. It is null-safe because the banner may
     * never have been created.
     */
    override fun onDestroy() {
        bannerAd?.destroy()
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pauses and resumes the banner with the fragment's lifecycle.
     */
    override fun onPause() {
        bannerAd?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bannerAd?.resume()

    }

    /**
     * Turns the torch off whenever the fragment stops. flashMode keeps its value.
     */
    override fun onStop() {
        super.onStop()
        camera?.cameraControl?.enableTorch(false)
    }

    /**
     * Inflated once, on first access, from the fragment's layoutInflater. Every view access in
     * this class goes through this instance.
     */
    val binding: FragmentVideoBinding by lazy {
        FragmentVideoBinding.inflate(layoutInflater)
    }

    /**
     * When the display showing the view finder rotates, this updates the target rotation of
     * preview and videoCapture. Other displays, a null view and unset use cases are ignored.
     */
    val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}

        override fun onDisplayRemoved(displayId: Int) {}

        @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
        override fun onDisplayChanged(displayId: Int) {
            view?.also { view ->
                if (displayId == this@VideoFragment.displayId) {
                    preview?.also {
                        it.setTargetRotation(view.display.rotation)
                    }
                    videoCapture?.also {
                        it.setTargetRotation(view.display.rotation)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // True only when no permission in the inherited list is still missing. An empty list
        // counts as all granted.
        val isAllGranted = permissions.none {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PERMISSION_GRANTED
        }

        if (isAllGranted) {
            binding.viewFinder.let { viewFinder ->
                viewFinder.post {
                    displayId = viewFinder.display.displayId
                    setupCamera()
                }
            }
        } else {
            permissionLauncher.launch(permissions.toTypedArray())
        }
        gridVisible = prefsHelper.prefs.getBoolean("sPrefGridVideo", false)
        val adRequest = AdRequest.Builder().build()
        // Preloads an interstitial when the view is created. InterstitialLoadCallback stores it in
        // interstitialAd.
        InterstitialAd.load(activity, resources.getString(R.string.admobintrestial), adRequest, InterstitialLoadCallback(this, adRequest))
        adContainer = view.findViewById(R.id.ad_view_container)
        // Posting waits for layout so the container's width is measured. A width of 0 falls back
        // to the screen width. Example: 1080 px at density 2.75 gives an adaptive banner width of
        // 392 dp after truncation.
        adContainer!!.post {
            bannerAd = AdView(activity)
            bannerAd!!.adUnitId = getString(R.string.admobbanner)
            adContainer!!.removeAllViews()
            adContainer!!.addView(bannerAd)

            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = adContainer!!.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            bannerAd!!.setAdSize(adSize)

            val adRequest = AdRequest.Builder().build()
            bannerAd!!.loadAd(adRequest)

            bannerAd!!.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                override fun onAdClicked() {
                }

                override fun onAdImpression() {
                }
            }

        }
        binding.btnGrid.setImageResource(if (gridVisible) R.drawable.ic_grid_on else R.drawable.ic_grid_off)
        binding.groupGridLines.visibility = if (gridVisible) View.VISIBLE else View.GONE

        // Lets the window draw behind the system bars, using setDecorFitsSystemWindows from
        // Android 11 and the layout flags before that. The insets listeners attached next adjust
        // the record and flash buttons for the bars.
        activity?.also { activity ->
            activity.window?.also { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(false)
                } else {
                    @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                }
            }
        }
        binding.btnRecordVideo.apply {
            // requestApplyInsets asks for a fresh insets pass so the listener runs with the
            // current insets.
            requestApplyInsets()
            ViewCompat.setOnApplyWindowInsetsListener(this,
                InsetsListener(BottomMarginInsetsListener(this@VideoFragment))
            )
        }
        binding.btnFlash.apply {
            requestApplyInsets()
            ViewCompat.setOnApplyWindowInsetsListener(
                this,
                InsetsListener(TopMarginInsetsListener)
            )
        }
        // prefsStore must be initialised before startRecording reads it. Record taps and ad callbacks
        // only arrive after this point.
        prefsStore = PrefsStore()
        activity?.let { prefsStore.init(it) }
        // Only the AddScript and PreScript modes show the slide-show scroll, and WithoutScript
        // hides it. Other modes, including withscript, keep the layout's own visibility.
        if (TRecordingMain.recordingMode.contains("AddScript") || TRecordingMain.recordingMode.contains("PreScript")) {
            binding.slideShowScroll.visibility = View.VISIBLE
        } else if (TRecordingMain.recordingMode.contains("WithoutScript")) {
            binding.slideShowScroll.visibility = View.GONE
        }

        // The listener is registered at once, and again each time the view finder attaches. It is
        // removed when the view finder detaches.
        displayManager.registerDisplayListener(displayListener, null)
        binding.viewFinder.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) = displayManager.registerDisplayListener(displayListener, null)
                override fun onViewDetachedFromWindow(view: View) = displayManager.unregisterDisplayListener(displayListener)
            })
        // While idle, a tap starts recording. While recording, a tap shows the preloaded
        // interstitial if there is one and leaves the stop to its dismiss callback. Otherwise it
        // stops at once and asks for a fresh ad for the next stop.
        binding.btnRecordVideo.setOnClickListener {
            if (!isRecording) {
                lifecycleScope.launch(Dispatchers.Main) {
                    takeVideoCountdown(this@VideoFragment)
                }
            } else {
                if (interstitialAd != null) {
                    interstitialAd!!.show(activity)
                } else {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(activity, resources.getString(R.string.admobintrestial), adRequest, InterstitialAdCallback(this@VideoFragment))
                    startRecording()
                }
            }
        }
        // Opens a bottom sheet with two seek bars. The height bar updates the live panel and
        // scrollPanelHeight, and the speed bar goes to SpeedSeekListener with its label. dialog!!
        // throws if the fragment has no activity.
        binding.btnSettings.setOnClickListener {
            val dialog = activity?.let { BottomSheetDialog(it, R.style.DialogCustomTheme) }
            val sheetView = layoutInflater.inflate(R.layout.settings_dialog, null)
            val seekBar: SeekBar? = sheetView.findViewById(R.id.seekbar)
            val heightText = sheetView.findViewById<TextView>(R.id.scrollspeed)
            seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Seek bar progress is used directly as both the panel height and the next
                    // scrollPanelHeight.
                    heightText?.text = progress.toString()
                    scrollController?.setPanelHeight(progress)
                    scrollPanelHeight = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            sheetView.findViewById<SeekBar>(R.id.speedseekbar).setOnSeekBarChangeListener(SpeedSeekListener(this, sheetView.findViewById(R.id.speedtext)))
            dialog!!.setContentView(sheetView)
            dialog.show()
        }
        // The toggle direction comes from whether the back camera is current. LensFacingCallback
        // receives this fragment for the switch itself.
        binding.btnSwitchCamera.setOnClickListener {
            val isLensFacingBack = cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA
            binding.btnSwitchCamera.toggleButton(isLensFacingBack, 180f, R.drawable.ic_outline_camera_rear, R.drawable.ic_outline_camera_front, LensFacingCallback(this))
        }
        binding.btnGrid.setOnClickListener {
            val isVisible = gridVisible
            // The grid icon toggles by the current gridVisible value. GridToggleCallback gets this
            // fragment to change the grid.
            binding.btnGrid.toggleButton(isVisible, 180f, R.drawable.ic_grid_off, R.drawable.ic_grid_on, GridToggleCallback(this))
        }
        binding.btnFlash.setOnClickListener {
            // animate the rotation of the flash button
            val isFlashEnabled = flashMode == ImageCapture.FLASH_MODE_ON
            // A full 360 degree turn for flash, against 180 for lens and grid. The current state
            // is taken from flashMode, not torchOn.
            binding.btnFlash.toggleButton(isFlashEnabled, 360f, R.drawable.ic_flash_off, R.drawable.ic_flash_on, TorchToggleCallback(this))
        }
        // Opens the timer panel. The panel is made visible first, then the reveal grows from
        // radius 0 to the same maximum radius that startTimer later shrinks from.
        binding.btnTimer.setOnClickListener {
            val animationView = binding.llTimerOptions
            val target = binding.btnTimer
            animationView.visibility = View.VISIBLE
            val cx = target.x.toInt() + target.width / 2
            val cy = target.y.toInt() + target.height / 2
            val dimens = intArrayOf(cx, cy)
            val maxRadius = if (target.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                animationView.width
            } else animationView.height
            ViewAnimationUtils.createCircularReveal(
                animationView,
                dimens[0],
                dimens[1],
                0f,
                maxRadius.toFloat()
            ).apply {
                duration = 500L
                start()
            }
        }
        // The timer option buttons pass 2, 3 and 1 for the 3, 10 and off choices, and each closes
        // the panel.
        binding.btnTimer3.setOnClickListener {
            startTimer(2)
        }
        binding.btnTimer10.setOnClickListener {
            startTimer(3)
        }
        binding.btnTimerOff.setOnClickListener {
            startTimer(1)
        }
        // Only the first SwipeActions action does anything: it navigates to the camera
        // destination. The second is empty.
        val gestureDetector = GestureDetector(requireContext(), SwipeGestureDetector().apply {
            callback = SwipeActions(
                { Navigation.findNavController(view).navigate(R.id.action_video_to_camera) },
                {}
            )
        })
        // The touch listener returns the inverse of what the detector reports. It returns false
        // when the detector handled the event and true otherwise.
        binding.viewFinder.setOnTouchListener { _, event -> !gestureDetector.onTouchEvent(event) }
    }

    /**
     * Queries the DATA column of the content Uri and returns the path from the first row. It
     * returns null when the fragment has no activity or the resolver gives no cursor.
     */
    fun getPathFromUri(contentUri: Uri): String? {
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        val cursor = activity?.contentResolver?.query(contentUri, projection, null, null, null)
        cursor?.let {
            val columnIndex: Int = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            it.moveToFirst()
            val filePath: String = it.getString(columnIndex)
            it.close()
            return filePath
        }
        return null
    }

    /**
     * ValueListener callback. It stores the height for the next recording start without changing a
     * running panel, unlike the settings seek bar.
     */
    override fun onValue(value: Int) {
        scrollPanelHeight = value
    }

    /**
     * Keeps the interstitial that onViewCreated loads; its dismissal (InterstitialLoader) stops the
     * recording.
     */
    class InterstitialLoadCallback(@JvmField val fragment: VideoFragment, @JvmField val adRequest: AdRequest) : InterstitialAdLoadCallback() {
        /**
         * After a failed load the field is null, so the next record tap during recording stops the
         * capture at once and requests a new ad.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            fragment.interstitialAd = null
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            fragment.interstitialAd = interstitialAd
            // InterstitialLoader receives this callback object, and through it the fragment and
            // the ad request.
            interstitialAd.fullScreenContentCallback = InterstitialLoader(this)
        }
    }

    companion object {
        /**
         * Shared across instances and reset only by startRecording's toggle and by onError. It is
         * read at each record tap and each startRecording call.
         */
        @JvmField var isRecording: Boolean = false
    }

}
