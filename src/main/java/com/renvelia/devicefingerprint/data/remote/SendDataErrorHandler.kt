/*
 * Turns an exception thrown while sending data into one onError call on the optional callback,
 * choosing the error code by exception type. HttpException passes its HTTP status. Timeout,
 * connection, unknown-host and all other failures each pass a fixed code string. Every branch puts
 * the full stack trace in the message. With a null callback the exception is dropped.
 */
package com.renvelia.devicefingerprint.data.remote

import android.util.Log
import com.renvelia.devicefingerprint.models.SendDataCallback
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class SendDataErrorHandler(private val callback: SendDataCallback?) {

    fun handle(exception: Throwable) {
        // Only these exact types and their subclasses get specific codes. Any other IOException
        // falls through to the else branch.
        when (exception) {
            is HttpException -> {
                val errorMessage = exception.stackTraceToString()
                callback?.onError(
                    message = "Network Error: $errorMessage",
                    error = "${exception.code()}",
                    exception = exception
                )
            }

            is SocketTimeoutException -> {
                callback?.onError(
                    message = "Network Error: message: ${exception.stackTraceToString()}",
                    error = Deobfuscator.getString(-2438486542892018675L),
                    exception = exception
                )
            }

            is ConnectException -> {
                callback?.onError(
                    message = "Network Error: No Connection: ${exception.stackTraceToString()}",
                    error = Deobfuscator.getString(-2438486564366855155L),
                    exception = exception
                )
            }

            is UnknownHostException -> {
                callback?.onError(
                    message = "Network Error: Invalid Host: message: ${exception.stackTraceToString()}",
                    error = Deobfuscator.getString(-2438486585841691635L),
                    exception = exception
                )
            }

            else -> {
                // Only this branch logs, so the three specific network failures reach the callback
                // without a log line.
                Log.d(
                    Deobfuscator.getString(-2438486607316528115L),
                    "Unexpected error during data sending ${exception.message}"
                )
                callback?.onError(
                    message = "Network Error: Unexpected Error,: ${exception.stackTraceToString()}",
                    error = Deobfuscator.getString(-2438486697510841331L),
                    exception = Exception(exception)
                )
            }
        }
    }
}
