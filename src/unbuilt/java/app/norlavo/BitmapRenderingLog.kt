/*
 * When invoked, returns a log message that names the view type used for bitmap rendering.
 */
package app.norlavo

internal class BitmapRenderingLog(val viewType: ViewBitmapRenderer) : Function0<Any?> {
    public override fun invoke(): Any {
        return "AndroidViewBitmapRendering: Getting base64 for bitmap rendering, viewType: $viewType"
    }
}
