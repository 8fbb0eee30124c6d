/*
 * Returns the accessible "nodes" field of the class held by mutationBufferClass, or null if either
 * is unavailable.
 */
package app.norlavo

import java.lang.reflect.Field

object NodesFieldResolver : () -> Field? {
    override fun invoke(): Field? {
        val cls = mutationBufferClass.value as Class<*>?
        return cls?.let { c ->
            runCatching {
                c.getDeclaredField("nodes").apply { isAccessible = true }
            }.getOrNull()
        }
    }
}
