/*
 * Collects user feedback and sends it to a server as a multipart upload. The user toggles tag
 * views, types free text and attaches up to four images copied into the cache, all held in
 * selectedTags and imagePaths. A text watcher keeps the others tag in step with the text length,
 * and the send button's colors show whether anything is selected. On submit, onSubmitClicked
 * checks the tags and text and then shows a progress dialog stored in saveDialog.
 * sendFeedbackRequest then posts the data through ApiClient's feedbackApi, and the callback
 * dismisses that dialog.
 */
package com.soltetix.textsms.messaging.feature.language.feedback

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import common.ApiClient
import common.ImageAdapter
import resources.R
import app.resources2.ResourceIds
import app.support.AppUtils.copyUriToCacheFile
import app.support.AppUtils.showToast
import com.google.android.flexbox.FlexboxLayout
import com.soltetix.textsms.messaging.common.widget.QkEditText
import com.soltetix.textsms.messaging.common.widget.QkTextView
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackActivity : BaseActivity() {

    /**
     * Cached copies of picked images, in display order. imageAdapter reads this same list, so
     * every change here must be followed by a notify call on the adapter.
     */
    private val imagePaths = ArrayList<File>()
    private lateinit var imageAdapter: ImageAdapter

    /**
     * Labels of selected tags, taken from each tag view's text. They are joined into the issue
     * part on submit, and the text watcher also adds or removes the others label here.
     */
    private val selectedTags = mutableListOf<String>()
    /**
     * Assigned only when a submit passes validation and before the request is queued. The network
     * callbacks depend on that, because they dismiss it.
     */
    private lateinit var saveDialog: Dialog

    private lateinit var backImageView: ImageView
    private lateinit var addImageView: ImageView
    private lateinit var tvSend: QkTextView
    private lateinit var feedbackEt: QkEditText
    private lateinit var imageRecyclerView: RecyclerView
    private lateinit var flexboxLayout: FlexboxLayout

    lateinit var easyToUseTv: QkTextView
    lateinit var workTv: QkTextView
    lateinit var bugsTv: QkTextView
    lateinit var featuresTv: QkTextView
    lateinit var crashTv: QkTextView
    lateinit var othersTv: QkTextView

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires. A
     * cancelled pick delivers null, which is ignored.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            addImage(it)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        backImageView = findViewById<ImageView>(ResourceIds.back_image_view)
        addImageView = findViewById<ImageView>(ResourceIds.add_image_view)
        tvSend = findViewById<QkTextView>(ResourceIds.tv_send)
        feedbackEt = findViewById<QkEditText>(ResourceIds.feedback_et)
        imageRecyclerView = findViewById<RecyclerView>(ResourceIds.image_recycler_view)
        flexboxLayout = findViewById<FlexboxLayout>(ResourceIds.flexbox_layout)
        easyToUseTv = findViewById<QkTextView>(ResourceIds.easy_to_use_tv)
        workTv = findViewById<QkTextView>(ResourceIds.work_tv)
        bugsTv = findViewById<QkTextView>(ResourceIds.bugs_tv)
        featuresTv = findViewById<QkTextView>(ResourceIds.features_tv)
        crashTv = findViewById<QkTextView>(ResourceIds.crash_tv)
        othersTv = findViewById<QkTextView>(ResourceIds.others_tv)

        easyToUseTv.isSelected = true
        workTv.isSelected = true
        bugsTv.isSelected = true
        featuresTv.isSelected = true
        crashTv.isSelected = true
        othersTv.isSelected = true

        val tags = listOf(easyToUseTv, workTv, bugsTv, featuresTv, crashTv, othersTv)


        // selectedTags is still empty here, so each tag takes the unselected style. The click
        // listener captures the label as read at this point.
        for (tv in tags) {
            val label = tv.text.toString()
            if (selectedTags.contains(label)) {
                tv.isSelected = true
                tv.setBackgroundResource(R.drawable.bg_tag_selected)
                tv.setTextColor(getColor(R.color.accent))
            } else {
                tv.isSelected = false
                tv.setBackgroundResource(R.drawable.bg_tag_unselected)
                tv.setTextColor(getColor(R.color.text_primary))
            }

            tv.setOnClickListener {
                onTagToggled(label,tv,it)
            }

            // Tints the send button by whether a tag is chosen or the trimmed text already has at
            // least six characters.
            val isOtherFilledInitially = feedbackEt.text.trim().length >= 6
            val isOthersSelected = selectedTags.isNotEmpty() || isOtherFilledInitially

            updateSendButton(isOthersSelected)
        }

        feedbackEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Trimmed text of six or more characters selects the others tag automatically.
                // Shorter text deselects it even if the user tapped it. For example, "  hi  "
                // trims to 2 characters and removes the tag.
                val isOtherFilled = s.trim().length >= 6
                val othersLabel = othersTv.text.toString()

                if (isOtherFilled) {
                    if (!selectedTags.contains(othersLabel)) {
                        othersTv.isSelected = true
                        selectedTags.add(othersLabel)
                    }
                    updateOthersTextStyle(true)
                } else {
                    othersTv.isSelected = false
                    selectedTags.remove(othersLabel)
                    updateOthersTextStyle(false)
                }

                // The send tint follows whether any tag remains selected after the others tag has
                // been updated.
                updateSendButton(selectedTags.isNotEmpty())
            }
        })

        tvSend.setOnClickListener {
            onSubmitClicked(it)
        }
        tvSend.isSelected = true

        addImageView.setOnClickListener {
            onPickImageClicked(it)
        }

        // The adapter's remove callback hands back a list position, which onRemoveImageClicked
        // uses to drop that file.
        imageAdapter = ImageAdapter(imagePaths) { position ->
            onRemoveImageClicked(position)
        }


        imageRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        imageRecyclerView.adapter = imageAdapter
        // System back and the back image view both reach backPressedCallback, which finishes the
        // activity.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        backImageView.setOnClickListener {
            onBackClicked(it)
        }
    }

    public override fun onResume() {
        super.onResume()
        // Reapplied every time the activity resumes, including after the image picker returns.
        applySystemBarColor(this, getColor(R.color.status_bar))
    }

    /**
     * A dark color clears the light-bar appearance so bar icons draw light, and a light color sets
     * it. On API 30 and later this is done through the insets controller for both bars; older
     * versions only toggle the light status bar flag.
     */
    fun applySystemBarColor(activity: Activity, color: Int) {
        val window: Window = activity.window
        window.statusBarColor = color
        window.navigationBarColor = color
        val isDark = isDarkColor(color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.insetsController
            if (insetsController != null) {
                val lightBars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                if (isDark) {
                    insetsController.setSystemBarsAppearance(0, lightBars)
                } else {
                    insetsController.setSystemBarsAppearance(lightBars, lightBars)
                }
            }
        } else {
            val systemUiVisibility = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = if (isDark) {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    // A color counts as dark when its perceived luminance is at most half.
    private fun isDarkColor(color: Int): Boolean {
        // White gives 1 - 255/255 = 0, so it is not dark. Black gives 1, so it is dark. Gray
        // (128,128,128) gives about 0.498, so it is not dark.
        return 1 - (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255 >= 0.5
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private fun onBackClicked(view: View) {
        // Routing through the dispatcher means the back view and system back share one path.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Changes list membership and styling together, so selectedTags and the view's look stay
     * matched.
     */
    private fun onTagToggled(label: String, tagView: QkTextView, view: View) {
        if (selectedTags.contains(label)) {
            selectedTags.remove(label)
            tagView.isSelected = false
            tagView.setBackgroundResource(R.drawable.bg_tag_unselected)
            tagView.setTextColor(getColor(R.color.text_primary))
        } else {
            selectedTags.add(label)
            tagView.isSelected = true
            tagView.setBackgroundResource(R.drawable.bg_tag_selected)
            tagView.setTextColor(getColor(R.color.accent))
        }
    }

    /**
     * When the text watcher drives the others tag, its text uses text_primary or text_secondary,
     * not the accent and text_primary colors set by onTagToggled.
     */
    private fun updateOthersTextStyle(isSelected: Boolean) {
        val bg = if (isSelected) R.drawable.bg_tag_selected else R.drawable.bg_tag_unselected
        val textColor = if (isSelected) R.color.text_primary else R.color.text_secondary

        othersTv.setBackgroundResource(bg)
        othersTv.setTextColor(getColor(textColor))
    }

    /**
     * Changes only tint and text color. The click listener stays active, so onSubmitClicked runs
     * its own checks.
     */
    private fun updateSendButton(isOthersSelected: Boolean) {
        if (isOthersSelected) {
            tvSend.backgroundTintList = ColorStateList.valueOf(getColor(R.color.accent))
        } else {
            tvSend.backgroundTintList = ColorStateList.valueOf(getColor(R.color.send_disabled))
        }

        tvSend.setTextColor(getColor(if (isOthersSelected) R.color.send_text_enabled else R.color.text_primary))
    }

    private fun onSubmitClicked(view: View) {
        val otherLabel = getString(R.string.others_label)
        val othersText = feedbackEt.text.trim().toString()
        // True when any selected label equals the others_label string, ignoring case.
        val isOtherFilled = selectedTags.any { it.equals(otherLabel, ignoreCase = true) }

        when {
            selectedTags.isEmpty() && othersText.length < 6 -> {
                showToast(this, getString(R.string.feedback_empty))
            }

            othersText.length >= 6 && !isOtherFilled -> {
                showToast(this, getString(R.string.select_others))
            }

            isOtherFilled && othersText.length < 6 -> {
                showToast(this, getString(R.string.describe_others))
            }

            else -> {
                val progressDialog = ProgressDialog(this).apply {
                    setMessage(getString(R.string.sending_feedback))
                    // Cannot be cancelled by the user while the request runs. Only the network
                    // callbacks dismiss it.
                    setCancelable(false)
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                }
                progressDialog.show()
                saveDialog = progressDialog
                // For example, tags A and B become "A, B".
                val selectedTagsLabel = selectedTags.joinToString(", ")
                sendFeedbackRequest(selectedTagsLabel, othersText, imagePaths)
            }
        }
    }

    private fun onPickImageClicked(view: View) {
        imagePicker.launch("image/*")
    }

    private fun addImage(uri: Uri?) {
        uri?.let {
            val copiedPath = copyUriToCacheFile(this, it)
            // Allows at most four images. A pick beyond that shows a toast and is not added.
            if (imagePaths.size < 4) {
                imagePaths.add(File(copiedPath))
                imageAdapter.notifyItemInserted(imagePaths.size - 1)
            } else {
                showToast(this, getString(R.string.image_limit_reached))
            }
        }
    }

    private fun onRemoveImageClicked(position: Int) {
        imagePaths.removeAt(position)
        // Refreshes the whole list so that the positions of later items renumber.
        imageAdapter.notifyDataSetChanged()
    }

    private fun sendFeedbackRequest(
        issue: String,
        others: String,
        images: List<File>
    ) {
        // Each text field becomes a text/plain part, and the version part is a fixed string.
        val packagenameBody = packageName.toTextPart()
        val issueBody = issue.toTextPart()
        val othersBody = others.toTextPart()
        val version = "1.2".toTextPart()
        val imageParts = images.toImageParts()
        val api = ApiClient.instance.feedbackApi()
        val call = api.sendFeedback(
            packagenameBody,
            issueBody,
            othersBody,
            version,
            imageParts
        )


        // Success, an HTTP error and a network failure all show a toast, dismiss the dialog and
        // finish the activity. The entered feedback is not kept after any of them.
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    showToast(this@FeedbackActivity, getString(R.string.feedback_sent))
                    saveDialog.dismiss();finish()
                } else {
                    showToast(this@FeedbackActivity, getString(R.string.feedback_failed))
                    saveDialog.dismiss();finish()
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                showToast(this@FeedbackActivity, getString(R.string.feedback_failed))
                saveDialog.dismiss();finish()
            }
        })
    }

    private fun String.toTextPart(): RequestBody {
        return this.toRequestBody("text/plain".toMediaType())
    }

    private fun List<File>.toImageParts(): List<MultipartBody.Part> {
        return map { file ->
            val requestFile = file.asRequestBody("image/*".toMediaType())
            // Every file is sent under the same form field "feedback_img[]" with its own file
            // name. An empty list adds no image parts.
            MultipartBody.Part.createFormData("feedback_img[]", file.name, requestFile)
        }
    }

}
