/*
 * Holds gallery screen state: navigation visibility, an optional title and Realm-backed parts,
 * which default to null.
 */
package gallery

import com.soltetix.textsms.messaging.model.MmsPart
import io.realm.RealmResults

data class GalleryState(val navigationVisible: Boolean = true,
                        val title: String? = "",
                        val parts: RealmResults<MmsPart>? = null)
