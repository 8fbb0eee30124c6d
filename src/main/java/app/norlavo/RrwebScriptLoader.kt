/*
 * Reads the whole amp-rrweb.js asset as text on every call, closing the reader afterward.
 */
package app.norlavo

import android.content.Context

internal class RrwebScriptLoader(private val context: Context) : () -> String {
    override fun invoke() = context.assets.open("amp-rrweb.js")
        .bufferedReader()
        .use { it.readText() }
}
