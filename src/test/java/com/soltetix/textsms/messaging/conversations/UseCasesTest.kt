/*
 * Tests the conversation repository, and the use cases built on it, against data seeded by
 * SmsStore.install(): ordering and search, deletion, pinning, contact sync and the selection
 * rules. Collaborators are real objects, except where a test subclasses one to record calls, as
 * with NotificationManager.cancel and SyncRepository.syncContacts. Each use case runs by building
 * its Flowable and blocking on it, so the assertions see the finished result.
 */
package com.soltetix.textsms.messaging.conversations

import com.soltetix.textsms.messaging.SmsStore
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.manager.NotificationManager
import com.soltetix.textsms.messaging.manager.ShortcutManager
import com.soltetix.textsms.messaging.repository.ConversationRepository
import com.soltetix.textsms.messaging.repository.SyncRepository
import androidx.core.content.pm.ShortcutManagerCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.SelectionState
import usecase.DeleteConversations
import usecase.PinConversations
import usecase.SyncContacts
import usecase.UpdateBadge

@RunWith(RobolectricTestRunner::class)
class UseCasesTest {

    /**
     * Created with the test instance; each test seeds its own data before using it.
     */
    private val repo = ConversationRepository(Robo.context)

    @Test
    fun conversationsAreNewestFirstAndSearchMatchesTextOrAddress() {
        SmsStore.install()
        // In the default seed, thread 1 is newest and its snippet is its latest message. Searching
        // an address returns results with ids 2 then 1, and searching text returns id 3.
        assertEquals(listOf(1L, 2L), repo.getConversations().map { it.id })
        assertEquals("see you", repo.getConversations()[0].snippet)
        assertEquals(listOf(2L, 1L), repo.searchMessages("+100").map { it.id })
        assertEquals(listOf(3L), repo.searchMessages("voice").map { it.id })
    }

    @Test
    fun deleteRemovesTheThreadsThenEmitsOnce() {
        SmsStore.install()
        val cancelled = mutableListOf<Long>()
        val notifications = object : NotificationManager(Robo.context) {
            override fun cancel(threadId: Long) { cancelled += threadId }
        }
        // toList collects every emission, so listOf(Unit) shows that the flowable emitted exactly
        // once and completed. By then thread 1 is gone and its notification has been cancelled.
        val emitted = DeleteConversations(repo, notifications, UpdateBadge()).buildFlowable(listOf(1L)).toList().blockingGet()
        assertEquals(listOf(Unit), emitted)
        assertEquals(listOf(2L), repo.getConversations().map { it.id })
        assertEquals(listOf(1L), cancelled)
    }

    @Test
    fun pinnedConversationsComeFirstAndGetAShortcut() {
        SmsStore.install()
        // Pinning thread 2 moves it ahead of the newer thread 1 and publishes a dynamic shortcut
        // whose id is the thread id as text.
        PinConversations(repo, UpdateBadge(), ShortcutManager(Robo.context, repo)).buildFlowable(listOf(2L)).blockingSubscribe()
        assertEquals(listOf(2L, 1L), repo.getConversations().map { it.id })
        assertEquals(listOf("2"), ShortcutManagerCompat.getDynamicShortcuts(Robo.context).map { it.id })
    }

    @Test
    fun syncEmitsTheElapsedTimeAfterSyncing() {
        var synced = false
        val sync = object : SyncRepository(Robo.context) {
            override fun syncContacts() { synced = true }
        }
        // blockingSingle fails unless exactly one value is emitted. That value is the elapsed
        // time, so it must not be negative, and the overridden syncContacts must have run.
        val elapsed = SyncContacts(sync).buildFlowable(Unit).blockingSingle()
        assertTrue(synced && elapsed >= 0)
    }

    @Test
    fun selectionStateAllowsDetailsForOneAndDeleteForAny() {
        // Zero selected means no selection mode. One selected allows both edit and delete; two or
        // more still allow delete but not edit.
        assertEquals(listOf(false, false, false), SelectionState().let { listOf(it.isSelectionMode, it.canEdit, it.canDelete) })
        assertEquals(listOf(true, true, true), SelectionState(selectedCount = 1).let { listOf(it.isSelectionMode, it.canEdit, it.canDelete) })
        assertEquals(listOf(true, false, true), SelectionState(selectedCount = 2).let { listOf(it.isSelectionMode, it.canEdit, it.canDelete) })
    }
}
