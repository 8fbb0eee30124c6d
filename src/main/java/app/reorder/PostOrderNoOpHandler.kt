package app.reorder

import com.prilaria.bean.PostOrder
import kotlin.coroutines.CoroutineContext

/**
 * Cancellation needs no cleanup, because the order outcome was already received.
 */
internal val PostOrderNoOpHandler: (Throwable, Result<PostOrder>, CoroutineContext) -> Unit = { _, _, _ -> }
