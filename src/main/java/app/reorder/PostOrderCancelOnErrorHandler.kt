package app.reorder

import com.prilaria.bean.PostOrder
import kotlin.coroutines.CoroutineContext
import retrofit2.Call

/**
 * Cancels the place-order call if the failure result of a transport error is dropped by
 * cancellation.
 */
internal class PostOrderCancelOnErrorHandler(
    private val call: Call<PostOrder>
) : (Throwable, Result<PostOrder>, CoroutineContext) -> Unit {
    override fun invoke(p1: Throwable, p2: Result<PostOrder>, p3: CoroutineContext) {
        call.cancel()
    }
}
