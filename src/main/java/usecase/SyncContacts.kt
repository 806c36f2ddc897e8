/*
 * Times a contact sync and emits the elapsed milliseconds after logging them. The start time is
 * read when the Flowable is built, so any delay before subscription is counted too.
 */
package usecase

import com.soltetix.textsms.messaging.repository.SyncRepository
import io.reactivex.Flowable
import logging.Logger

/**
 * Syncs the contacts and logs how long it took
 */
class SyncContacts(
    private val syncRepository: SyncRepository,
) : UseCase<Long, Unit>() {

    override fun buildFlowable(params: Unit) = Flowable.just(System.currentTimeMillis())
        .doOnNext { syncRepository.syncContacts() }
        .map { System.currentTimeMillis() - it }
        .doOnNext { Logger.log("Completed sync in ${it}ms") }

}
