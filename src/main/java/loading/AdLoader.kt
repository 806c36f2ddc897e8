/*
 * A full-window dialog with the progress layout that back presses and outside taps can't close, so
 * callers must dismiss it themselves.
 */
package loading

import android.content.Context
import android.app.Dialog
import android.view.WindowManager
import app.ui.binding.ProgressLayoutBinding

/**
 * The full-screen "loading ad" dialog shown while an ad is on its way; it can't be cancelled.
 */
class AdLoader(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressLayoutBinding.inflate(layoutInflater).root)
        setCancelable(false)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // With a transparent window background, only the progress layout covers the screen.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
