/*
 * Shows a full-screen preview of the wallpaper whose URL arrives in the "wallpaper_url" intent
 * extra, with the current date and a clock drawn over it, and lets the user apply it to the lock
 * screen, the home screen or both. onCreate loads the image with Glide, and the Glide listener
 * enables the apply button only when the image arrives. The apply button opens a bottom sheet with
 * three options, and each option shows a non-cancelable progress dialog and hands the URL to
 * WallpaperSetter. Its callback moves to the UI thread and waits 1.5 seconds, then dismisses the
 * dialog held in currentDialog, shows a toast and finishes. Touching the root view toggles a
 * home-screen preview layer.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextClock
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ui.base.FontScaleLockedBase
import app.ui.binding.ClockButtonBinding
import app.ui.binding.TextRowBinding
import app.ui.binding.TripleTextRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soltetix.textsms.messaging.feature.launcher.models.WallpaperType
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.resources2.ResourceIdBlockSeven
import resources.R
import app.launcher.WallpaperSetter

class SetWallpaperActivity : FontScaleLockedBase() {

    private lateinit var binding: ClockButtonBinding

    /**
     * Read lazily from the intent on first use; null when the extra is absent, in which case
     * setWallpaper starts nothing.
     */
    val wallpaperUrl by lazy {
        intent.getStringExtra("wallpaper_url")
    }

    /**
     * True only while the clock's text watcher rewrites the clock text, so the change event caused
     * by that rewrite is ignored.
     */
    private var updatingTime = false
    private var homePreviewVisible = false
    /**
     * Holds only the latest progress dialog so dismissDialog can close it; the options bottom
     * sheet is never stored here.
     */
    private var currentDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Drops the system scrim behind the navigation bar and keeps light icons on both bars, so
        // the wallpaper shows under them edge to edge.
        window.setNavigationBarContrastEnforced(false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false

        binding = ClockButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads clContent by the system bar insets so its controls stay clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clContent) { v: View, insets: WindowInsetsCompat ->
            applyWindowInsets(v, insets)
        }


        loadWallpaperImage()

        setupClickListeners()

        setupPreviewTouch()
    }

    private fun loadWallpaperImage() {
        setupDateTime()
        // Cancels any earlier request on the view and empties it, so an old image is not shown
        // while this load runs.
        Glide.with(binding.ivWallpaper).clear(binding.ivWallpaper)
        binding.ivWallpaper.setImageDrawable(null)

        binding.pbProgress.visibility = View.VISIBLE
        // Skips the memory cache but keeps the downloaded source data on disk; network loading
        // stays allowed because onlyRetrieveFromCache is false.
        Glide.with(binding.ivWallpaper)
            .load(wallpaperUrl)
            .placeholder(R.color.placeholder)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .onlyRetrieveFromCache(false)
            .centerCrop()
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still put the drawable into ivWallpaper; the
                    // apply button becomes usable only at this point.
                    binding.btnApply.alpha = 1.0f
                    binding.btnApply.isEnabled = true
                    binding.pbProgress.visibility = View.GONE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the apply button stays dimmed and disabled, so no wallpaper can
                    // be applied from a missing image.
                    binding.btnApply.alpha = 0.5f
                    binding.btnApply.isEnabled = false
                    binding.pbProgress.visibility = View.GONE
                    return false
                }
            })
            .into(binding.ivWallpaper)
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun addTimeTextWatcher(timeText: TextClock) {
        timeText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Guards against re-entry caused by the setText call below
                if (updatingTime) return

                val text = s?.toString() ?: return
                // Leaves the text untouched when no AM/PM marker appears. For example, "09:30AM"
                // gives index 5, so the span covers indexes 5 to 7 and "AM" is drawn at half size.
                val amPmOffset = findAmPmIndex(text) ?: return

                // Setting the text below fires this watcher again; the flag makes that nested call
                // return at once.
                updatingTime = true
                // Shrinks the AM/PM marker to half size
                val spannable = SpannableString(text)
                spannable.setSpan(
                    RelativeSizeSpan(0.5f),
                    amPmOffset,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                timeText.text = spannable
                updatingTime = false
            }
        })
    }

    /**
     * Searches for the default locale's AM/PM strings in array order and returns the index of the
     * first one found, or null when none occurs.
     */
    private fun findAmPmIndex(text: String): Int? {
        val amPm = DateFormatSymbols.getInstance().amPmStrings
        for (ap in amPm) {
            val idx = text.indexOf(ap)
            if (idx >= 0) return idx
        }
        return null
    }

    fun setupPreviewTouch() {
        // Returns false, so the touch is not consumed and still reaches other handling.
        binding.root.setOnTouchListener { _, _ ->
            toggleHomePreview()
            false
        }
    }

    private fun setupDateTime() {
        // Gives the abbreviated weekday, the day number without padding and the full month name,
        // in the default locale.
        val dateFormatter =
            DateTimeFormatter.ofPattern("EEE, d MMMM", Locale.getDefault())
        binding.dateText.text = LocalDate.now().format(dateFormatter)

        // The two-digit hour is followed by the AM/PM marker with no space, and the text watcher
        // then shrinks that marker.
        binding.timeText.format12Hour = "hh:mma"
        addTimeTextWatcher(binding.timeText)
    }

    private fun setupClickListeners() {
        binding.btnApply.setOnClickListener { onApplyClick() }
        binding.btnBack.setOnClickListener { onBackClick() }
    }

    private fun onApplyClick() {
        showOptionsDialog()
    }

    private fun onBackClick() {
        finish()
    }

    fun showOptionsDialog() {
        // Builds a bottom sheet with a full-width window, a transparent background, an 80% dim
        // behind it and bottom gravity.
        val dialog = Dialog(this).apply {
            val dialogBinding = TripleTextRowBinding.inflate(this@SetWallpaperActivity.layoutInflater)
            setContentView(dialogBinding.root)

            window?.apply {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0.8f)
                setGravity(Gravity.BOTTOM)
                attributes.windowAnimations = ResourceIdBlockSeven.bottomDialogAnimation
            }

            // Set up click listeners for the options
            dialogBinding.firstText.setOnClickListener {
                onLockOptionClick()
                dismiss()
            }

            dialogBinding.secondText.setOnClickListener {
                onHomeOptionClick()
                dismiss()
            }

            dialogBinding.thirdText.setOnClickListener {
                onBothOptionClick()
                dismiss()
            }
        }

        dialog.show()
    }

    private fun onLockOptionClick() {
        showProgressDialog()
        setWallpaper(WallpaperType.LOCK)
    }

    private fun onHomeOptionClick() {
        showProgressDialog()
        setWallpaper(WallpaperType.HOME)
    }

    private fun onBothOptionClick() {
        showProgressDialog()
        setWallpaper(WallpaperType.BOTH)
    }

    fun showProgressDialog() {
        // A dialog needs a live window, so nothing is shown once the activity is finishing or
        // destroyed.
        if (isFinishing || isDestroyed) return

        Dialog(this).apply {
            val progressBinding = TextRowBinding.inflate(this@SetWallpaperActivity.layoutInflater)
            setContentView(progressBinding.root)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0.8f)
            }

            // The back key and outside taps cannot close this dialog; only dismissDialog does.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // Replaces any earlier reference, so only this dialog will be dismissed later.
            currentDialog = this
            show()
        }
    }

    fun dismissDialog() {
        // Any exception thrown while dismissing is caught and ignored.
        try {
            currentDialog?.let { dialog ->
                if (dialog.isShowing) dialog.dismiss()
            }
            // Cleared so a later call, such as the one in onDestroy after showResultAndFinish,
            // finds nothing to close.
            currentDialog = null
        } catch (e: Exception) {
        }
    }

    fun toggleHomePreview() {
        homePreviewVisible = !homePreviewVisible
        binding.llHomePreview.visibility = if (homePreviewVisible) View.VISIBLE else View.GONE
    }

    fun setWallpaper(type: WallpaperType) {
        val url = wallpaperUrl ?: return

        // The callback may run off the main thread, so notifyResult moves the result onto the UI
        // thread.
        WallpaperSetter.setWallpaperAsync(this, url, type) { success ->
            notifyResult(success)
        }
    }

    private fun notifyResult(success: Boolean) {
        runOnUiThread {
            scheduleFinish(success)
        }
    }

    /**
     * Waits 1500 ms before the toast and finish, so the progress dialog stays up at least that
     * long after the result.
     */
    private fun scheduleFinish(success: Boolean) {
        if (isFinishing || isDestroyed) return

        binding.root.postDelayed(
            { showResultAndFinish(success) },
            1500
        )
    }

    private fun showResultAndFinish(success: Boolean) {
        // The progress dialog is closed before finish so it does not outlive the activity.
        dismissDialog()

        Toast.makeText(
            this,
            if (success) getString(R.string.wallpaper_set)
            else getString(R.string.wallpaper_failed),
            Toast.LENGTH_SHORT
        ).show()

        finish()
    }


    override fun onDestroy() {
        // Closes any progress dialog still showing, for example when the activity ends before the
        // result arrives.
        dismissDialog()
        super.onDestroy()
    }
}
