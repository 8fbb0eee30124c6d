/*
 * Constraint block that links a composable's start to the parent's end, its end to the parent's
 * start, and its bottom to the parent's bottom.
 */
package app.order.detail

import androidx.constraintlayout.compose.ConstrainScope

private object AllSidesConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.end)
            end.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
