/*
 * Cancels the shop-details Retrofit call when a resumed continuation is cancelled.
 */
package app.reorder

import com.prilaria.bean.ShopDetails
import kotlin.coroutines.CoroutineContext
import retrofit2.Call

internal class ShopDetailsCancelOnErrorHandler(
    private val call: Call<ShopDetails>
) : (Throwable, Result<ShopDetails>, CoroutineContext) -> Unit {
    /**
     * Invoked when the coroutine was cancelled before the resumed result reached it; arguments go
     * unused.
     */
    override fun invoke(p1: Throwable, p2: Result<ShopDetails>, p3: CoroutineContext) {
        call.cancel()
    }
}
