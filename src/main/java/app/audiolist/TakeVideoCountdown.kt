/*
 * Runs a visible countdown on the fragment's tvCountDown, then clears it and starts recording.
 */
package app.audiolist

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment
import kotlinx.coroutines.delay

suspend fun takeVideoCountdown(fragment: VideoFragment) {

    // countdown length depends on the fragment's selected setting; other values skip the countdown
    val t = when(fragment.timerMode - 1) {
        1 -> 3
        2 -> 10
        else -> 0
    }
    for (i in t downTo 1) {
        fragment.binding.tvCountDown.apply {
            text = i.toString()
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
            animate().apply {
                duration = 800

                alpha(0f)
                scaleX(0f)
                scaleY(0f)
            }
        }
        // Each tick lasts 800 ms, so a 10-tick countdown takes 8 seconds.
        delay(800)
    }
    fragment.binding.tvCountDown.text = ""
    fragment.startRecording()
}
