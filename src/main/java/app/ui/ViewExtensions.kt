/*
 * An extension on ImageButton. rotationBy adds to the current rotation, so repeated calls
 * accumulate, and the action runs at once rather than after the animation ends.
 */
package app.ui

import android.widget.ImageButton

/**
 * Turns the button by rotationAngle, shows firstIcon when flag is set and secondIcon otherwise,
 * then hands !flag to the action.
 */
fun ImageButton.toggleButton(flag: Boolean, rotationAngle: Float, firstIcon: Int, secondIcon: Int, action: (Boolean) -> Unit) {
    animate().rotationBy(rotationAngle).start()
    setImageResource(if (flag) firstIcon else secondIcon)
    action(!flag)
}
