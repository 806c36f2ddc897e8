/*
 * The view GalleryViewModel drives: it renders each GalleryState, asks for storage permission, and
 * streams menu ids, selected parts and page taps.
 */
package gallery

import com.soltetix.textsms.messaging.model.MmsPart
import io.reactivex.Observable
import io.reactivex.subjects.Subject

interface GalleryView {

    fun requestStoragePermission()

    fun render(state: GalleryState)

    fun getOptionsItems(): Observable<Int>

    fun getPartSelections(): Observable<MmsPart>

    fun getPageClicks(): Subject<Any>

}
