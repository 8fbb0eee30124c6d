package com.prilaria.stores.newstores.bottomsheet

import e3.z_2
import h2.z0_2
import h2.h0_2

class PlaceChildrenLambda(
    private val measurer: z_2,
    private val measurables: List<h0_2>
) : Function1<z0_2.a_2, Unit> {
    override fun invoke(placementScope: z0_2.a_2) {
        // Places children at the positions worked out in the last measure pass, so it must follow
        // measurement.
        measurer.h(
            placementScope,
            measurables
        )
    }
}
