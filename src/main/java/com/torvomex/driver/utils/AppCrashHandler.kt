/*
 * Installs itself as the process-wide handler for uncaught exceptions and logs each one. It then
 * passes the exception to the handler that was installed before it, or kills the process if there
 * was none. Nothing is registered until init is called on the lazily created shared instance.
 */
package com.torvomex.driver.utils

import android.content.Context
import android.util.Log

class AppCrashHandler : Thread.UncaughtExceptionHandler {

    private var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    fun init(context: Context) {
        this.context = context
        // Keeps any previous default handler, so uncaught exceptions are logged here and then
        // passed on to it.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The identity check stops a repeated init from saving this handler as its own fallback,
        // which would make uncaughtException call itself without end.
        if (previous !== this) defaultHandler = previous
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e(TAG, "thread name " + t.name + " throw error " + e.message, e)
        val handler = defaultHandler
        if (handler != null) {
            handler.uncaughtException(t, e)
        } else {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    companion object {
        private const val TAG = "AppCrashHandler"
        val instance: AppCrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppCrashHandler()
        }
    }
}
