/*
 * Four display and interaction hooks with empty default bodies, so implementers override only the
 * ones they need.
 */
package app.analytics2

interface TrackingCallbacks {
    fun onShow() {}
    fun onHide() {}
    fun onTap() {}
    fun onDismiss() {}
}
