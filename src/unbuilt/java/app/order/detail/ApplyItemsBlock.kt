/*
 * Placement block that has the Measurer lay out the given measurables inside the placement scope
 * it receives.
 */
package app.order.detail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class ApplyItemsBlock(
    private val listScope: Measurer,
    private val items: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer, so it can only be called with listScope
        // as the receiver.
        with(listScope) {
            scope.performLayout(items)
        }
    }
}
