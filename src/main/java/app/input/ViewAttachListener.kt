/*
 * Callback given a child view and a flag set when it was added.
 */
package app.input

import android.view.View

interface ViewAttachListener {
    fun onChildViewChanged(view: View, added: Boolean)
}
