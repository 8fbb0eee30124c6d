/*
 * Shop-details cancellation handler that ignores its arguments and does nothing.
 */
package app.reorder

import com.prilaria.bean.ShopDetails
import kotlin.coroutines.CoroutineContext

internal val ShopDetailsNoOpHandler: (Throwable, Result<ShopDetails>, CoroutineContext) -> Unit = { _, _, _ -> }
