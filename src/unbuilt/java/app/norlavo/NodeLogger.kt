/*
 * Walks a ViewNode tree depth-first, tallying per view class name in the shared nodeStats map,
 * only while DEBUG logging is on.
 */
package app.norlavo

import logging.LogConfig.LogLevel

object NodeLogger {
    val nodeStats = mutableMapOf<String, ThrottleEntry>()
    var nodeCount = 0
    var maxDepth = 0
    var ratio = 0.0F
    var logger: Logger? = null

    fun logNodeTree(node: ViewNode) {
        // A null logger or a disabled level ends the walk here, so no child nodes are visited.
        if (logger?.isEnabled(LogLevel.DEBUG) == true) {
            val nodeKey = node.viewClassName
            val throttleEntry = nodeStats[nodeKey]
            if (throttleEntry != null) {
                throttleEntry.totalLogs++
            } else {
                nodeStats[nodeKey] = ThrottleEntry(nodeKey)
            }

            node.childNodes.forEach { logNodeTree(it) }
        }
    }

}
