package app.norlavo

import android.view.View

/** entry to keep track of underlying view reference */
internal class ViewLayoutEntry(val view: View, val owner: ViewNode?) : SnapshotListener
