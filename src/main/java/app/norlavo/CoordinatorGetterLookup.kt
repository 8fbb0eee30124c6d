/*
 * Looks up the coordinator getter declared on Modifier.Node through reflection, made accessible,
 * and yields null when the lookup fails.
 */
package app.norlavo

import androidx.compose.ui.Modifier
import java.lang.reflect.Method

object CoordinatorGetterLookup : () -> Method? {
    override fun invoke(): Method? {
        return ReflectionUtils.findMethod(
            Modifier.Node::class.java,
            "getCoordinator\$ui_release",
        )
    }
}
