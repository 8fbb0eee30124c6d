/*
 * Logs at debug level a multi-line report of each reflection lookup held by
 * MenuOrderListItemBinding, followed by how long reading them took. The whole report is assembled
 * inside buildString before debug is called, and nothing is built while the enabled flag is false.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2
import kotlin.time.TimeSource

suspend fun a_2.reflectionStateLog() {
    norlaVoLogger.apply {
        // This return exits reflectionStateLog itself, because apply's lambda is inline, so a
        // disabled state skips both building the string and timing.
        if (!MenuOrderListItemBinding.isEnabled.value) return
        debug(
            ReflectionStateLogMessage(
                buildString {
                    // The monotonic mark is taken before the first value is read, so the reported
                    // duration covers reading and appending all seventeen lookups.
                    val startTime = TimeSource.Monotonic.markNow()
                    appendLine("Reflection utils")
                    appendLine("Root Owner class: ${MenuOrderListItemBinding.rootOwnerClass.value}")
                    appendLine("getRoot Method: ${MenuOrderListItemBinding.rootMethod.value}")
                    appendLine("LayoutNode class: ${MenuOrderListItemBinding.layoutNodeClass.value}")
                    appendLine("ComposeCanvas class: ${MenuOrderListItemBinding.composeCanvasClass.value}")
                    appendLine("LayoutNode children Field: ${MenuOrderListItemBinding.childrenField.value}")
                    appendLine("LayoutNode children Method: ${MenuOrderListItemBinding.childrenMethod.value}")
                    appendLine("LayoutNode measure policy: ${MenuOrderListItemBinding.measurePolicyField.value}")
                    appendLine("NodeChain class: ${MenuOrderListItemBinding.nodeChainClass.value}")
                    appendLine("NodeChain head field: ${MenuOrderListItemBinding.nodeChainHeadField.value}")
                    appendLine("LayoutNode nodes field: ${MenuOrderListItemBinding.nodesField.value}")
                    appendLine("Node chain current field: ${MenuOrderListItemBinding.nodeChainCurrentField.value}")
                    appendLine("Modifier.Node child field: ${MenuOrderListItemBinding.childField.value}")
                    appendLine("Modifier.Node kindSet field: ${MenuOrderListItemBinding.kindSetField.value}")
                    appendLine("Modifier.Node coordinator method: ${MenuOrderListItemBinding.coordinatorMethod.value}")
                    appendLine("BackwardsCompatNode class: ${MenuOrderListItemBinding.backwardsCompatClass.value}")
                    appendLine("BackwardsCompatNode.Element field: ${MenuOrderListItemBinding.elementField.value}")
                    appendLine("Owned layer draw: ${MenuOrderListItemBinding.ownedLayerDraw.value}")
                    val duration = startTime.elapsedNow()
                    // append is used rather than appendLine, so the timing is the last line and
                    // has no trailing newline.
                    append("Reflection utils time: $duration")
                },
            ),
        )
    }
}
