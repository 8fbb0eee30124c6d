/*
 * Business-id cancellation handler that ignores its arguments and does nothing.
 */
package app.reorder

import com.prilaria.shopmenu.bean.GetBusinessIdBean
import kotlin.coroutines.CoroutineContext

internal val BusinessIdNoOpHandler: (Throwable, Result<GetBusinessIdBean>, CoroutineContext) -> Unit = { _, _, _ -> }
