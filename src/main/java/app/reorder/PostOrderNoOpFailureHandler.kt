package app.reorder

import com.prilaria.bean.PostOrder
import kotlin.coroutines.CoroutineContext

/**
 * Does nothing on cancellation, for the success-with-message path.
 */
internal val PostOrderNoOpFailureHandler: (Throwable, Result<PostOrder>, CoroutineContext) -> Unit = { _, _, _ -> }
