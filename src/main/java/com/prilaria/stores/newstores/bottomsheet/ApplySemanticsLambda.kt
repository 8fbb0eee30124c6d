package com.prilaria.stores.newstores.bottomsheet

import e3.c0_2
import e3.z_2
import n2.x_2

class ApplySemanticsLambda(
    private val measurer: z_2
) : Function1<x_2, Unit> {
    override fun invoke(semantics: x_2) {
        // Exposes the measurer's layout data through the node's semantics.
        c0_2.a(
            semantics,
            measurer
        )
    }
}
