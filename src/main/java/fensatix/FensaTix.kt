/*
 * Records which objects have crashed, but only after enable() has been called, so that
 * isShielded() can report them later. handleCrash adds the source to the set. When Facebook
 * automatic event logging is on, it also runs ExceptionAnalyzer and saves a CrashShield instrument
 * record. It then hands the throwable to rethrowOnMainThread.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {

    private var enabled = false
    /**
     * Weak keys let a recorded object be garbage collected, and it then drops out of the set.
     */
    private val shieldedObjects = Collections.newSetFromMap(
        WeakHashMap<Any, Boolean>(),
    )

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun isEnabled(): Boolean =
        false


    @JvmStatic
    fun isShielded(obj: Any): Boolean =
        shieldedObjects.contains(obj)

    @JvmStatic
    fun handleCrash(throwable: Throwable?, source: Any) {
        if (enabled) {
            shieldedObjects.add(source)
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                ExceptionAnalyzer.execute(throwable)
                InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
            }
            rethrowOnMainThread(throwable)
        }
    }

    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (isEnabled()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(throwable)
            }
        }
    }
}
