/*
 * Sets up the Logger library with a pretty format tagged "TorlaDor" and no thread info, and offers
 * debug, info and error helpers. Output is gated by BuildConfig.QA_MODE twice: the adapter's
 * isLoggable and each helper check it, so nothing prints when it is false. initialize should be
 * called once before logging, since each call adds another adapter.
 */
package com.zalrano.android.core.log

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * This class allow us to centralize all the configuration for the application logging system.
 */
object LogManager {

    fun initialize() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .tag("TorlaDor")
            .build()

        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return BuildConfig.QA_MODE
            }
        })
    }


    /**
     * Message and args are passed to Logger for formatting; a null message logs nothing.
     */
    fun logDebug(message: String?, vararg args: Any) {
        if (BuildConfig.QA_MODE && message != null) {
            Logger.d(message, *args)
        }
    }


    fun logDebug(message: String?) {
        if (BuildConfig.QA_MODE && message != null) {
            Logger.d(message)
        }
    }

    /**
     * Logs only the throwable's message, not its stack trace; a null throwable or a null message
     * logs nothing.
     */
    fun logDebug(throwable: Throwable?) {
        if (BuildConfig.QA_MODE && throwable != null) {
            throwable.message?.let {
                Logger.d(it)
            }
        }
    }


    fun logInfo(message: String?, vararg args: Any) {
        if (BuildConfig.QA_MODE && message != null) {
            Logger.i(message, *args)
        }
    }


    fun logInfo(message: String?) {
        if (BuildConfig.QA_MODE && message != null) {
            Logger.i(message)
        }
    }

    fun logInfo(throwable: Throwable?) {
        if (BuildConfig.QA_MODE && throwable != null) {
            throwable.message?.let {
                Logger.i(it)
            }
        }
    }

    /**
     * Error-level overloads mirror the debug ones but route to Logger.e.
     */
    fun logError(message: String?, vararg args: Any) {
        if (BuildConfig.QA_MODE && message != null) {
            Logger.e(message, *args)
        }
    }

    fun logError(message: String?) {
        if (BuildConfig.QA_MODE && message != null) {
            Logger.e(message)
        }
    }

    fun logError(throwable: Throwable?) {
        if (BuildConfig.QA_MODE && throwable != null) {
            throwable.message?.let {
                Logger.e(it)
            }
        }
    }
}
