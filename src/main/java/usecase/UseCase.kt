/*
 * Subclasses supply only buildFlowable. execute subscribes on the io scheduler and ignores emitted
 * items. It logs errors with the subclass's simple name and calls onComplete on the main thread
 * only when the job succeeds. The returned Disposable cancels the job.
 */
package usecase

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger

/**
 * One job of the messaging core, built as a Flowable from its params.
 */
abstract class UseCase<Out, Params> {

    abstract fun buildFlowable(params: Params): Flowable<Out>

    /**
     * Runs the job off the main thread; onComplete runs on the main thread, failures go to the log.
     */
    fun execute(params: Params, onComplete: () -> Unit = {}): Disposable = buildFlowable(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({}, { Logger.log("${javaClass.simpleName} failed: $it") }, onComplete)

}
