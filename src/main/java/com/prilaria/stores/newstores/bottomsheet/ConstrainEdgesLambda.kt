package com.prilaria.stores.newstores.bottomsheet

import e3.d0_2
import e3.e_2
import e3.w_2

/**
 * Pins start and end to the parent and the bottom to the parent's bottom; it captures no state, so
 * a single object is enough.
 */
internal object ConstrainEdgesLambda : Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        d0_2.b(
            constrainAs.e(),
            constrainAs.d().d(),
            0f,
            0f,
            6,
            null
        )
        d0_2.b(
            constrainAs.c(),
            constrainAs.d().c(),
            0f,
            0f,
            6,
            null
        )
        w_2.a(
            constrainAs.a(),
            constrainAs.d().b(),
            0f,
            0f,
            6,
            null
        )
    }
}
