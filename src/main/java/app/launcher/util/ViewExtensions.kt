/*
 * Extension helpers for Android views and drawables: visibility toggles, scale animation, tinting,
 * padding and margin offsets, one-shot layout callbacks and custom touch handling. Padding and
 * margin offsets read a baseline cached in a view tag on first use, so offsets applied repeatedly
 * add to the first values seen instead of piling up. Both touch helpers replace the view's touch
 * listener with their own small state machine. One fires only on a short, still tap. The other
 * tells a tap from a long press with a delayed main-thread runnable and adds press feedback.
 */
package app.launcher.util

import app.functions.Action
import app.functions.PositionAction
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.RoundedCorner
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.launcher.isAndroidS
import resources.R
import app.resources2.ResourceIds
import kotlin.math.abs

/**
 * Each non-null side becomes the cached original plus the offset, and null sides keep the current
 * padding. Example: original top 16 with top = 24 gives 40, and calling it again with 24 still
 * gives 40, not 64.
 */
fun View.offsetPadding(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val oldPadding = getOriginalPadding()
    val newLeft = left?.plus(oldPadding[0]) ?: paddingLeft
    val newTop = top?.plus(oldPadding[1]) ?: paddingTop
    val newRight = right?.plus(oldPadding[2]) ?: paddingRight
    val newBottom = bottom?.plus(oldPadding[3]) ?: paddingBottom
    setPadding(newLeft, newTop, newRight, newBottom)
}

/**
 * The start scale is applied in withStartAction, when the animation begins, not at call time. The
 * animator is returned so callers can chain or cancel it.
 */
fun View.animateScale(start: Float, end: Float, duration: Long): ViewPropertyAnimator {
    return animate()
        .scaleX(end)
        .scaleY(end)
        .setDuration(duration)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withStartAction { setScale(start) }
}

fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/**
 * mutate() keeps the tint off other drawables that share the same constant state. SRC_IN keeps the
 * drawable's alpha shape and replaces its color.
 */
fun Drawable.tintDrawable(color: Int) {
    mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun ImageView.tintImage(color: Int) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    if (visible) {
        show()
        return
    }
    hide()
}

// The first margins seen are cached in a view tag so later offsets stay relative to them
fun View.getOriginalMargins(): IntArray {
    val tagId = ResourceIds.originalMarginsTag

    // The cached array itself is returned, so writing into it changes the baseline for every later
    // offsetMargins call.
    val cached = getTag(tagId) as? IntArray
    if (cached != null) return cached

    // Without MarginLayoutParams, for example before the view has params, zeros are cached and
    // kept even after the params change.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    val margins = intArrayOf(
        lp?.leftMargin ?: 0,
        lp?.topMargin ?: 0,
        lp?.rightMargin ?: 0,
        lp?.bottomMargin ?: 0
    )

    setTag(tagId, margins)
    return margins
}

// The first padding seen is cached in a view tag so later offsets stay relative to it
fun View.getOriginalPadding(): IntArray {
    val tagId = ResourceIds.originalPaddingTag

    // As with margins, the first padding seen becomes the fixed baseline for offsetPadding, and
    // later setPadding calls don't update it.
    val saved = getTag(tagId) as? IntArray
    if (saved != null) return saved

    val padding = intArrayOf(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom
    )
    setTag(tagId, padding)

    return padding
}

fun Resources.getTintedDrawable(@DrawableRes id: Int, tint: Int, bgAlpha: Int = 255): Drawable {
    val drawable = getDrawable(id)
    // Both changes go through mutate(), so they land on this drawable and not on the shared
    // resource state. bgAlpha runs from 0 to 255.
    drawable.mutate().tintDrawable(tint)
    drawable.mutate().alpha = bgAlpha

    return drawable
}

fun View.doOnLayout(callback: Action) {
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (viewTreeObserver != null) {
                // The listener removes itself before the callback runs, so the callback runs once
                // even if it triggers another layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback.invoke()
            }
        }
    })
}

fun View.performHapticClick(): Boolean {
    // FLAG_IGNORE_GLOBAL_SETTING asks for feedback even when the system-wide haptic setting is
    // off. The result tells whether feedback was performed.
    return performHapticFeedback(
        HapticFeedbackConstants.VIRTUAL_KEY,
        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
}


/**
 * A tap counts only if UP comes within maxClickDuration ms of DOWN and the pointer never moved
 * more than maxClickDistance px on either axis. Example: DOWN at (100,100) and MOVE to (115,130)
 * gives deltaY 30 > 20, so no click. The listener consumes these events, so a normal
 * OnClickListener on the view won't fire.
 */
fun View.setPerfectClickListener(
    maxClickDuration: Long = 500,
    maxClickDistance: Int = 20,
    onPerfectClick: Action
) {
    var downTime = 0L
    var downX = 0f
    var downY = 0f
    var isMoved = false

    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downX = event.rawX
                downY = event.rawY
                isMoved = false

                true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = Math.abs(event.rawX - downX)
                val deltaY = Math.abs(event.rawY - downY)
                if (deltaX > maxClickDistance || deltaY > maxClickDistance) {
                    isMoved = true
                }

                true
            }

            MotionEvent.ACTION_UP -> {
                val clickDuration = System.currentTimeMillis() - downTime

                if (!isMoved && clickDuration <= maxClickDuration) {
                    onPerfectClick.invoke()
                }

                true
            }

            MotionEvent.ACTION_CANCEL -> {
                // Marks the gesture as moved so that no click can fire from it.
                isMoved = true

                true
            }

            else -> false
        }
    }
}

/**
 * The callback gets the screen x of the view's horizontal center and its top y. If the finger
 * stays within touchSlop, either the runnable fires first, or UP cancels it and clicks.
 */
fun View.setOnClickOrLongClick(
    duration: Long = 500,
    onClick: Action,
    onLongClick: PositionAction
) {
    var moved = false
    var startX = 0f
    var startY = 0f

    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    val handler = Handler(Looper.getMainLooper())

    val longPressRunnable = Runnable {
        // Marking moved here stops the following UP from also firing onClick.
        moved = true

        // Haptic feedback
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        // Get view position on screen
        val loc = IntArray(2)
        getLocationOnScreen(loc)

        // Send horizontal center and top of view
        onLongClick.invoke(
            loc[0].toFloat() + width / 2,
            loc[1].toFloat()
        )
    }

    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                startX = event.rawX
                startY = event.rawY

                // Keeps a scrolling parent from taking the gesture while it may still be a press.
                // The parent is released once movement passes touchSlop.
                parent?.requestDisallowInterceptTouchEvent(true)

                // Visual feedback — dim on press
                alpha = 0.7f
                animateScale(1f, 0.9f, 100)

                // Delay before deciding it's a long click
                handler.postDelayed(longPressRunnable, duration)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.rawX - startX)
                val dy = abs(event.rawY - startY)
                if (dx > touchSlop || dy > touchSlop) {
                    // cancel long click if the finger moved too much; the lift is then no click
                    moved = true
                    handler.removeCallbacks(longPressRunnable)
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                // Removed before anything else so a long press can't fire after release.
                handler.removeCallbacks(longPressRunnable)

                // Reset visual feedback
                alpha = 1.0f
                animateScale(0.9f, 1f, 100)

                if (!moved) {
                    // short click case
                    onClick.invoke()
                }

                true
            }

            // Cancel restores the visuals but never invokes either callback.
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
                alpha = 1.0f
                animateScale(0.9f, 1f, 100)
                true
            }

            else -> false
        }
    }
}

/**
 * The solid color is always set. The layered background replaces it only on Android S and later,
 * and only when both top screen corners have a positive radius.
 */
fun View.setRoundedBackground() {
    val ctx = context

    // Set solid background color first
    val bgColor = ctx.backgroundColor
    background = ColorDrawable(bgColor)

    // rootWindowInsets is null while the view is detached, so calling this before attach leaves
    // only the solid color.
    val insets = this.rootWindowInsets
    val show =
        isAndroidS() && insets != null

    if (show) {
        val topRight =
            insets?.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)?.radius ?: 0
        val topLeft = insets?.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius ?: 0

        if (topRight > 0 && topLeft > 0) {
            val layerDrawable =
                ResourcesCompat.getDrawable(
                    ctx.resources,
                    R.drawable.roundedBackground,
                    ctx.theme
                ) as LayerDrawable

            val cornerLayer = layerDrawable.findDrawableByLayerId(ResourceIds.cornerLayer)
            // The corner layer is tinted to the same background color so it blends with the solid
            // fill.
            cornerLayer.tintDrawable(bgColor)

            background = layerDrawable
        }
    }
}

fun View.offsetMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // The baseline is cached before the cast, so views without MarginLayoutParams cache zeros even
    // though their margins stay unchanged.
    val oldMargins = getOriginalMargins()
    try {
        (layoutParams as ViewGroup.MarginLayoutParams).also { lp ->
            lp.leftMargin = left?.plus(oldMargins[0]) ?: lp.leftMargin
            lp.topMargin = top?.plus(oldMargins[1]) ?: lp.topMargin
            lp.rightMargin = right?.plus(oldMargins[2]) ?: lp.rightMargin
            lp.bottomMargin = bottom?.plus(oldMargins[3]) ?: lp.bottomMargin
            // Reassigning layoutParams requests a new layout, so the edited margins take effect.
            layoutParams = lp
        }
    } catch (e: ClassCastException) {
    }
}
