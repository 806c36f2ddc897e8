package app.aftercall

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.binding.RelativeImageBinding

/**
 * Shows a non-focusable overlay window near the top end corner of the screen, slides it in from
 * the side, and removes it again. isShowing stops the view from being added twice: it is set
 * before addView and cleared again if addView throws. hide removes the view at once and posts
 * reset to the main thread, which cancels the animation and drops the binding.
 */
class OverlayWindow(private val context: Context) {

    private var isShowing = false
    private val windowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val handler = Handler(Looper.getMainLooper())

    private var binding: RelativeImageBinding? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    private fun prepareForEntry(view: View) {
        view.alpha = 0f
        view.translationX = view.width.toFloat()
        view.visibility = View.VISIBLE
    }

    fun show() {
        if (isShowing) return
        isShowing = true

        val inflated = RelativeImageBinding.inflate(LayoutInflater.from(context)).apply {
            root.visibility = View.INVISIBLE
        }
        binding = inflated

        // Overlay windows need the draw-over-other-apps permission. Without it addView throws, and
        // show rethrows that exception to its caller.
        val overlayType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            overlayType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // y = 500 is an offset in pixels down from the top edge, and x = 0 keeps the window
            // flush with the end edge.
            gravity = Gravity.TOP or Gravity.END
            x = 0
            y = 500
        }

        try {
            windowManager.addView(inflated.root, layoutParams)
            isShowing = true

            // Posted so the root has been laid out and width is real. For example, width 1080
            // gives translationX 1080, fully off to the right, from where it slides in.
            inflated.root.post {
                prepareForEntry(inflated.root)
                inflated.root.animate().alpha(1f).translationX(0f).start()
            }
        } catch (e: Exception) {
            isShowing = false
            throw e
        }
    }

    /**
     * Removes the view only if it is still attached. Fields are cleared in finally, so show can
     * run again even when removal throws.
     */
    fun reset() {
        if (!isShowing) return
        try {
            binding?.root?.animate()?.cancel()
            if (binding?.root?.parent != null) {
                windowManager.removeView(binding?.root)
            }
        } catch (e: Exception) {
        } finally {
            binding = null
            layoutParams = null
            isShowing = false
        }
    }

    fun hide() {
      if (isShowing && binding?.root?.let { windowManager.removeView(it) } != null) {
        handler.post {
          reset()
        }
      }
    }


}
