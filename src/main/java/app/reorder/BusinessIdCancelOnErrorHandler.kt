/*
 * Cancels the business-id Retrofit call when a resumed continuation is cancelled.
 */
package app.reorder

import com.prilaria.shopmenu.bean.GetBusinessIdBean
import kotlin.coroutines.CoroutineContext
import retrofit2.Call

internal class BusinessIdCancelOnErrorHandler(
    private val call: Call<GetBusinessIdBean>
) : (Throwable, Result<GetBusinessIdBean>, CoroutineContext) -> Unit {
    /**
     * Invoked when the coroutine was cancelled before the resumed result reached it; arguments go
     * unused.
     */
    override fun invoke(p1: Throwable, p2: Result<GetBusinessIdBean>, p3: CoroutineContext) {
        call.cancel()
    }
}
