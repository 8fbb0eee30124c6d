/*
 * Declares four named constants: None, Cancelled, Redirected and RedirectCancelled. No behaviour
 * is attached.
 */
package app.focus

enum class FocusRedirect {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled,
}
