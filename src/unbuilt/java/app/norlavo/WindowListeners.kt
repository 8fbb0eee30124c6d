/*
 * Groups the pre-draw, global-layout and touch listeners with a Window as one fixed bundle.
 */
package app.norlavo

import android.view.ViewTreeObserver
import android.view.Window

internal class WindowListeners(
    val drawListener: ViewTreeObserver.OnPreDrawListener,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    val touchListener: TouchEventListener,
    val window: Window
)
