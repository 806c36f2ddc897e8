/*
 * Rebuilds the launcher's dynamic shortcuts from the repository's pinned conversations each time
 * refresh runs.
 */
package com.soltetix.textsms.messaging.manager

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.soltetix.textsms.messaging.feature.conversationinfo.ConversationInfoActivity
import com.soltetix.textsms.messaging.repository.ConversationRepository
import javax.inject.Inject

/**
 * Launcher shortcuts: one for each pinned conversation, opening its details.
 */
open class ShortcutManager @Inject constructor(
    private val context: Context,
    private val conversationRepo: ConversationRepository
) {

    open fun refresh() {
        // Keeps only pinned threads, in the repository's order, capped at the platform's
        // per-activity maximum. coerceAtLeast(1) keeps the cap from being zero if that limit
        // reports 0.
        val shortcuts = conversationRepo.getConversations().filter { it.pinned }
            .take(ShortcutManagerCompat.getMaxShortcutCountPerActivity(context).coerceAtLeast(1))
            .map {
                // The thread id serves as the shortcut id, so a conversation keeps the same
                // shortcut across refreshes.
                ShortcutInfoCompat.Builder(context, "${it.id}")
                    .setShortLabel(it.address.ifEmpty { "${it.id}" })
                    .setIntent(Intent(context, ConversationInfoActivity::class.java)
                        .setAction(Intent.ACTION_VIEW).putExtra("threadId", it.id))
                    .build()
            }
        // setDynamicShortcuts replaces the whole set, so threads that are no longer pinned drop
        // out, and an empty list clears every shortcut.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }

}
