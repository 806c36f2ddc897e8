/*
 * Keeps a GalleryState in a BehaviorSubject and pushes every new copy to the bound view's render.
 * bind loads the parts once, then turns view events into state changes. Page taps flip
 * navigationVisible, a part selection records the part and sets the title, and a menu id saves or
 * shares the recorded part. All subscriptions live in one CompositeDisposable that is disposed
 * with the ViewModel.
 */
package gallery

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.soltetix.textsms.messaging.model.MmsPart
import db.Database
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import resources.R

/**
 * The parts of the conversation that holds partId (images and videos, oldest first); a tap on a
 * page shows or hides the toolbar; the menu saves or shares the part on screen.
 */
class GalleryViewModel(
    private val context: Context,
    private val database: Database,
    private val partId: Long
) : ViewModel() {

    /**
     * Starting from a default state makes render fire as soon as bind subscribes and keeps
     * state.value non-null, which the !! reads rely on.
     */
    private val state = BehaviorSubject.createDefault(GalleryState())
    private val disposables = CompositeDisposable()
    private var part: MmsPart? = null

    fun bind(view: GalleryView) {
        disposables.add(state.subscribe(view::render))
        // fromCallable has no scheduler, so the Realm query runs on the thread that calls bind.
        disposables.add(Single.fromCallable { loadParts() }
            .subscribe({ parts -> state.onNext(state.value!!.copy(parts = parts)) }, { Logger.log("Gallery parts unavailable: $it") }))
        disposables.add(view.getPageClicks()
            .subscribe { state.onNext(state.value!!.copy(navigationVisible = !state.value!!.navigationVisible)) })
        disposables.add(view.getPartSelections().subscribe {
            part = it
            state.onNext(state.value!!.copy(title = it.messages?.firstOrNull()?.address ?: ""))
        })
        disposables.add(view.getOptionsItems().subscribe { id ->
            val part = part ?: return@subscribe
            when (id) {
                R.id.save -> if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) save(part) else view.requestStoragePermission()
                R.id.share -> context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
                    .setType(part.type).putExtra(Intent.EXTRA_STREAM, part.uri), null)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        })
    }

    private fun loadParts() = database.realm().let { realm ->
        val threadId = realm.where(MmsPart::class.java).equalTo("id", partId).findFirst()
            ?.messages?.firstOrNull()?.threadId ?: 0L
        realm.where(MmsPart::class.java).equalTo("messages.threadId", threadId)
            .beginGroup().beginsWith("type", "image/").or().beginsWith("type", "video/").endGroup()
            .sort("id").findAll()
    }

    private fun save(part: MmsPart) {
        val values = ContentValues().apply {
            // A part with id 42 is saved as mms_42, with the part's own MIME type.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "mms_${part.id}")
            put(MediaStore.MediaColumns.MIME_TYPE, part.type)
        }
        // If the MediaStore insert returns null, the save stops without any message.
        val target = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        context.contentResolver.openInputStream(part.uri)?.use { input ->
            context.contentResolver.openOutputStream(target)?.use { input.copyTo(it) }
        }
    }

    override fun onCleared() = disposables.dispose()

}
