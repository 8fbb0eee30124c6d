package helpers

import retrofit2.Call

/** Cancels a Retrofit call that may not exist yet or may already be done. */
object CallCanceller {

    @JvmStatic
    fun cancel(call: Call<*>?) {
        if (call != null && !call.isCanceled) call.cancel()
    }
}
