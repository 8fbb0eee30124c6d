/*
 * Constraint block that aligns a composable's start with the start of the given reference and its
 * top with the parent's top.
 */
package app.order.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReferenceLinkConstraints(
    private val planRefCompat: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(planRefCompat.start)
            top.linkTo(parent.top)
        }
    }
}
