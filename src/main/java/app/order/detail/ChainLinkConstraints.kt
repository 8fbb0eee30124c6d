/*
 * Constraint block that places a composable's start at the parent's end and its top at the
 * parent's top.
 */
package app.order.detail

import androidx.constraintlayout.compose.ConstrainScope

private object ChainLinkConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
