package gallery

import com.soltetix.textsms.messaging.model.MmsPart
import io.realm.b1_2

/**
 * Defaults show navigation with an empty title and no parts.
 */
data class GalleryState(val navigationVisible: Boolean = true,
                        val title: String? = "",
                        val parts: b1_2<MmsPart>? = null)
