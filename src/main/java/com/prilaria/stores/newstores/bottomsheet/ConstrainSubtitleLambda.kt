package com.prilaria.stores.newstores.bottomsheet

import e3.e_2
import e3.f_2
import e3.w_2

internal class ConstrainSubtitleLambda(
    private val image: f_2
) : Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        // The column starts at the image's anchor and ends at the parent's bottom.
        w_2.a(
            constrainAs.f(),
            image.b(),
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
