/*
 * Sets a view's margin from the system-bar insets, picking the edge by the fragment's current
 * orientation. In portrait the view clears the bottom bar; otherwise it clears the right-hand bar
 * through marginEnd.
 */
package app.audiolist

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment

class BottomMarginInsetsListener(private val fragment: VideoFragment) : (View, WindowInsetsCompat) -> Unit {
    override fun invoke(view: View, windowInsets: WindowInsetsCompat) {
        val orientation = fragment.resources.configuration.orientation
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() )
        // Landscape and undefined orientation both take the else branch.
        if (orientation== Configuration.ORIENTATION_PORTRAIT){
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.bottom
            }

        }else{

            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.marginEnd= insets.right
            }
        }

    }
}
