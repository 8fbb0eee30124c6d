package com.prilaria.stores.newstores.bottomsheet

import e3.d0_2
import e3.e_2
import e3.f_2
import e3.w_2

internal class ConstrainTitleLambda(
    private val background: f_2
) : Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        // The top and the bottom both link to the same background anchor, so the check image is
        // centred on that line.
        w_2.a(
            constrainAs.f(),
            background.e(),
            0f,
            0f,
            6,
            null
        )
        // Centred horizontally between the parent's start and end.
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
            background.e(),
            0f,
            0f,
            6,
            null
        )
    }
}
