package com.prilaria.stores.newstores.bottomsheet

import e3.p_2
import x0.q1_2

class ToggleStateAction(
    private val toggleState: q1_2<Boolean>,
    private val constraintSet: p_2
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the value forces a remeasure; the constraint set is marked dirty so it is
        // rebuilt.
        toggleState.value = !toggleState.value
        constraintSet.j(true)
    }
}
