/*
 * Follows a reflected field from a compose node to a linked node and returns it only when it has
 * the same node type; otherwise it returns null.
 */
package app.norlavo

import androidx.compose.ui.d_2
import java.lang.reflect.Field

internal object ComposeViewFinder : Function1<Any?, Any?> {
    public override fun invoke(nodeObj: Any?): Any? {
        // This cast sits outside runCatching, so an input of the wrong type throws instead of
        // returning null.
        val node: d_2.c_2 = nodeObj as d_2.c_2
        // Read the linked node through the reflected field
        return runCatching {
            when (val linkedNode = (ComposeReflection.canvasRecorder.value as Field?)?.get(node)) {
                is d_2.c_2 -> linkedNode
                else -> null
            }
        }.getOrNull()
    }
}
