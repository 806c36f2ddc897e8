// Stand-in for the Facebook SDK's crash instrumentation (reports go to the log, not to its server): see README.
package com.facebook.internal.instrument

import android.util.Log

object ExceptionAnalyzer {
    @JvmStatic
    fun execute(e: Throwable?) {
        Log.w("ExceptionAnalyzer", "analyzed", e)
    }
}

class InstrumentData private constructor(private val error: Throwable?, private val type: Type) {
    enum class Type { CrashShield }

    fun save() {
        Log.w("InstrumentData", "$type report", error)
    }

    object Builder {
        @JvmStatic
        fun build(e: Throwable?, t: Type): InstrumentData = InstrumentData(e, t)
    }
}
