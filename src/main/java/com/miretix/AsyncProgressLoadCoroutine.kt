package com.miretix

import android.content.Context
import android.widget.ProgressBar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AsyncProgressLoadCoroutine(
    private val context: Context,
    private val progressBar: ProgressBar,
    private val adConfig: ConfigBundle,
    private val loader: PulseHandler
) {

    /**
     * Failures in the id lookup or in the task are caught, so load returns normally; a
     * cancellation of the caller is passed on.
     */
    suspend fun load() {
        try{
            val adUnitId = adConfig.events.adUnitID
            // The task is given the ProgressBar view, so it runs on the main thread.
            withContext(Dispatchers.Main) {
                    PulseLoadMoreTask(
                        context,
                        adUnitId,
                        progressBar,
                        loader
                    ).loadMoreData()
                }
        }catch (ex:CancellationException){
            throw ex
        }catch (ex:Exception){
            ex.message
        }
    }
}
