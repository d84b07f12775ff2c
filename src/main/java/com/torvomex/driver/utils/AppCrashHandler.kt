package com.torvomex.driver.utils

import android.content.Context
import android.util.Log

class AppCrashHandler : Thread.UncaughtExceptionHandler {

    private var context: Context? = null
    fun init(context: Context) {
        this.context = context
        // Replaces any previous default handler without keeping it, so uncaught exceptions are
        // only logged here.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e(TAG, "thread name " + t.name + " throw error " + e.message)
    }

    companion object {
        private const val TAG = "AppCrashHandler"
        val instance: AppCrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppCrashHandler()
        }
    }
}
