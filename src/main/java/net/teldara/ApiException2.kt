/*
 * Wraps failures in a runtime exception that carries an optional numeric code and a message. When
 * the message is set, it overrides the inherited one. create maps HTTP errors, JSON parse errors
 * and I/O errors to code -1 or the HTTP status, -3, and -2. It returns an existing ApiException2
 * unchanged and wraps anything else.
 */
package net.teldara

import android.util.MalformedJsonException
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.HttpException

class ApiException2 : RuntimeException {

    var code: Int? = 0
    @JvmField
    var _msg: String? = null


    /**
     * With the Throwable constructor, _msg stays null, so this falls back to the cause's text.
     */
    override val message: String?
        get() = if (_msg != null) {
            _msg
        } else super.message

    constructor(code: Int?, msg: String?) {
        this.code = code
        this._msg = msg
    }

    constructor(msg: String?) {
        this._msg = msg
    }


    /**
     * Here code keeps its default of 0.
     */
    constructor(throwable: Throwable) : super(throwable) {}

    companion object {
        @JvmStatic
        fun create(e: Throwable): ApiException2 {
            if (e is HttpException || e is retrofit2.adapter.rxjava2.HttpException) {
                return fromHttpException(e as HttpException)
            }

            if (e is MalformedJsonException || e is JsonSyntaxException
                    || e is com.google.gson.stream.MalformedJsonException) {
                return if (isNetworkAvailable) {
                    ApiException2(-3, e.toString())
                } else ApiException2(-3, "网络异常")

            }

            if (e is IOException) {
                return if (isNetworkAvailable) {
                    ApiException2(-2, e.message)
                } else ApiException2(-2, "网络连接失败，请检查网络后重试")

            }


            return if (e is ApiException2) {
                e
            } else ApiException2(e)
            //未知错误
        }

        fun fromHttpException(e: HttpException): ApiException2 {
            return if (isNetworkAvailable) {
                ApiException2(e.code(), e.toString())
            } else {
                ApiException2(-1, "网络异常")
            }
        }

        /**
         * This always returns false, so every mapped case takes the offline branch. For example,
         * an HTTP 404 yields code -1 and a fixed message, not 404.
         */
        val isNetworkAvailable: Boolean
            get() = false
    }

}
