/*
 * Turns child animations on with a fresh LayoutTransition, or off by setting the transition to
 * null.
 */
package extensions

import android.animation.LayoutTransition
import android.view.ViewGroup

/** Animates children appearing, disappearing and moving. */
fun ViewGroup.animateLayoutChanges(enabled: Boolean) {
    layoutTransition = if (enabled) LayoutTransition() else null
}
