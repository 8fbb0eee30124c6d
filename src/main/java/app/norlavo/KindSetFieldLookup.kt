/*
 * Looks up the declared kindSet field of Modifier.Node by reflection and makes it accessible,
 * returning null if anything is thrown.
 */
package app.norlavo

import androidx.compose.ui.Modifier
import java.lang.reflect.Field

private object KindSetFieldLookup : () -> Field? {
    override fun invoke(): Field? {
        return try {
            val field = Modifier.Node::class.java.getDeclaredField("kindSet")
            field.isAccessible = true
            field
        } catch (_: Throwable) {
            null
        }
    }
}
