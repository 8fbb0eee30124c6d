package com.prilaria.stores.newstores.bottomsheet

import b3.r_2
import e3.p_2
import e3.z_2
import h2.h0_2
import h2.i0_2
import h2.j0_2
import h2.k0_2
import x0.q1_2

class ContentMeasurePolicy(
    private val remeasureState: q1_2<Unit>,
    private val measurer: z_2,
    private val constraintSet: p_2,
    private val optimizationLevel: Int,
    private val toggleState: q1_2<Boolean>
) : i0_2 {
    override fun b(scope: k0_2, measurables: List<h0_2>, constraints: Long): j0_2 {
        // Reading the states subscribes the measurement to their changes
        remeasureState.value
        // Measures all children with the constraint set, and the layout takes the size the
        // measurer returns.
        val size = measurer.i(constraints, scope.layoutDirection, constraintSet, measurables, optimizationLevel)
        // This read happens after measuring, so a flip of the toggle still triggers a new
        // measurement.
        toggleState.value
        return k0_2.E0(
            scope,
            r_2.g(
                size
            ),
            r_2.f(
                size
            ),
            null,
            PlaceChildrenLambda(measurer, measurables),
            4,
            null
        )
    }
}
