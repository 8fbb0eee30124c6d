/*
 * Returns the Compose OwnedLayer class object each time it is invoked.
 */
package app.norlavo

import androidx.compose.ui.node.OwnedLayer

object OwnedLayerClassLookup : () -> Class<*> {
    override fun invoke(): Class<*> = OwnedLayer::class.java
}
