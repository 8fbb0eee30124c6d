/*
 * Callback contract notified when some content changes, with no payload.
 */
package app.input

interface ContentChangeListener {
    fun onContentChanged()
}
