package resource

import com.prilaria.ResultInfo
import retrofit2.Call
import retrofit2.Response

/**
 * Runs the call on the calling thread. A completed call, whatever its HTTP status, is a success
 * holding the Retrofit response; a call that throws is a failure holding the exception.
 */
fun <T> executeAsResult(call: Call<T>): ResultInfo<Response<T>> =
    try {
        ResultInfo.success(call.execute())
    } catch (e: Exception) {
        ResultInfo.failure(e, e.message)
    }
