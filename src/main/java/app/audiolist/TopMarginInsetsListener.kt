/*
 * Sets a view's top margin to the system-bar top inset so it sits below the status bar; one shared
 * object serves every view it is attached to.
 */
package app.audiolist

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

object TopMarginInsetsListener : (View, WindowInsetsCompat) -> Unit {
    override fun invoke(view: View, windowInsets: WindowInsetsCompat) {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
    }
}
