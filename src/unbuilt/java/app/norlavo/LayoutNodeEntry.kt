package app.norlavo

import composenode.ComposeLayoutNode

/** entry to keep track of underlying layout node */
internal class LayoutNodeEntry(val layoutNode: ComposeLayoutNode, val owner: ViewNode?, val index: Int, val timestamp: Long) :
    SnapshotListener
