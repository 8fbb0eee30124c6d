/*
 * Looks up the declared "child" field of Modifier.Node by reflection, made accessible, returning
 * null if the lookup throws.
 */
package app.norlavo

import androidx.compose.ui.Modifier
import java.lang.reflect.Field

internal object ChildFieldLookup : () -> Field? {
    override fun invoke() = runCatching {
        Modifier.Node::class.java
            .getDeclaredField("child").apply { isAccessible = true }
    }.getOrNull()
}
