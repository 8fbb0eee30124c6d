package com.prilaria.stores.newstores.bottomsheet

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.ui.d_2
import b0.g_2
import b0.y0_2
import b3.h_2
import b3.w_2
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import app.compose.Button
import compose.Frame
import e3.l_2
import h2.k_2
import k1.c_2
import l2.e_2
import o0.v0_2
import p2.t0_2
import r1.w1_2
import r1.y1_2
import theme.buttonBackgroundColor
import u0.l2_2
import u2.b0_2
import w.f0_2
import x0.j_2
import x0.o0_2
import x0.o_2
import x0.q1_2
import x0.w3_2

// Content of the constraint layout: background box, check image and the title/subtitle/button column
class ContentLambda(
    private val remeasureState: q1_2<Unit>,
    private val layoutScope: l_2,
    private val onHelpersChanged: () -> Unit,
    private val sheet: HomeTrueMenuPriceBottomSheet
) : Function2<x0.l_2, Int, Unit> {
    override fun invoke(composer: x0.l_2, changed: Int) {
        // Skips recomposition when no parameters changed and skipping is allowed.
        if ((changed and 3) == 2 && composer.d()) {
            composer.n()
        } else {
            if (o_2.J()) {
                o_2.S(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
                )
            }
            // Writing the state here tells the measure policy that content was recomposed and
            // layout must run again.
            remeasureState.value = Unit
            // The helper hash from before composing; it is compared at the end to find out whether
            // constraints changed.
            val helpersHash = layoutScope.c()
            // Resets the scope so references are handed out fresh and in the same order on every
            // composition.
            layoutScope.d()
            val scope = layoutScope
            composer.t(-2129428882)
            val refs = scope.g()
            val imageRef = refs.a()
            val columnRef = refs.b()
            val backgroundRef = refs.c()
            val modifierCompanion = d_2.a_5
            val colorCompanion = w1_2.b
            // Root area with a transparent background and a fixed height of 350 dp.
            val rootModifier = r_2.i(
                b_2.d(
                    modifierCompanion,
                    colorCompanion.j(),
                    null,
                    2,
                    null
                ),
                h_2.m(350f)
            )
            composer.t(1849434622)
            var rememberedEdges = composer.L()
            val emptyMarker = x0.l_2.a
            if (rememberedEdges == emptyMarker.a()) {
                // The edge constraints capture nothing, so one shared object is remembered once.
                rememberedEdges = ConstrainEdgesLambda
                composer.F(rememberedEdges)
            }
            val constrainEdges = rememberedEdges as Function1<e3.e_2, Unit>
            composer.p()
            val backgroundModifier = scope.e(rootModifier, backgroundRef, constrainEdges)
            val alignmentCompanion = c_2.a
            val boxPolicy = androidx.compose.foundation.layout.d_2.h(
                alignmentCompanion.o(),
                false
            )
            // Compound key hash of this node; below it is set on the node only when it is new or
            // changed.
            val boxKeyHash = j_2.a(
                composer,
                0
            )
            val boxLocals = composer.g()
            val boxModifier = androidx.compose.ui.c_2.e(composer, backgroundModifier)
            val nodeCompanion = androidx.compose.ui.node.f_2.a0
            val boxFactory = nodeCompanion.a()
            // Nodes can only be emitted from a layout node applier, and j_2.c() reports the error
            // otherwise.
            if (composer.A() == null) {
                j_2.c()
            }
            composer.l()
            // Creates the box node on first insertion and reuses the existing one on
            // recomposition.
            if (composer.y()) {
                composer.b(boxFactory)
            } else {
                composer.h()
            }
            val boxUpdater = w3_2.a(composer)
            w3_2.c(
                boxUpdater,
                boxPolicy,
                nodeCompanion.c()
            )
            w3_2.c(
                boxUpdater,
                boxLocals,
                nodeCompanion.e()
            )
            val setBoxKeyHash = nodeCompanion.b()
            if (boxUpdater.y() || boxUpdater.L() != boxKeyHash) {
                boxUpdater.F(boxKeyHash)
                boxUpdater.e(
                    boxKeyHash,
                    setBoxKeyHash
                )
            }
            w3_2.c(
                boxUpdater,
                boxModifier,
                nodeCompanion.d()
            )
            // The background image fills the width and has a fixed translucent tint.
            val backgroundImageModifier = b_2.d(
                r_2.f(
                    modifierCompanion,
                    0.0f,
                    1,
                    null
                ),
                y1_2.b(
                    855669974
                ),
                null,
                2,
                null
            )
            val contentScale = k_2.a.b()
            Frame(
                ImagePath.Resource(R.drawable.bg_home_tmp_bottomsheet),
                null,
                backgroundImageModifier,
                null,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                197040,
                216
            )
            composer.j()
            val checkPainter = e_2.c(
                R.drawable.ic_check_tmp_bottomsheet,
                composer,
                6
            )
            composer.t(5004770)
            val backgroundChanged = composer.s(backgroundRef)
            var rememberedCheck = composer.L()
            // Rebuilt when the background reference changes, because the lambda captures it.
            if (backgroundChanged || rememberedCheck == emptyMarker.a()) {
                rememberedCheck = ConstrainTitleLambda(backgroundRef)
                composer.F(rememberedCheck)
            }
            val constrainCheck = rememberedCheck as Function1<e3.e_2, Unit>
            composer.p()
            f0_2.a(
                checkPainter,
                null,
                r_2.o(
                    scope.e(
                        modifierCompanion,
                        imageRef,
                        constrainCheck
                    ),
                    h_2.m(185f)
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            val centerHorizontally = alignmentCompanion.g()
            composer.t(5004770)
            val imageChanged = composer.s(imageRef)
            var rememberedColumn = composer.L()
            // Rebuilt when the image reference changes, because the column is placed below it.
            if (imageChanged || rememberedColumn == emptyMarker.a()) {
                rememberedColumn = ConstrainSubtitleLambda(imageRef)
                composer.F(rememberedColumn)
            }
            val constrainColumn = rememberedColumn as Function1<e3.e_2, Unit>
            composer.p()
            val columnBaseModifier = r_2.h(
                scope.e(
                    modifierCompanion,
                    columnRef,
                    constrainColumn
                ),
                0.0f,
                1,
                null
            )
            val spacing = 30f
            // Padding of 30 dp at start and end and 35 dp at the bottom; the top stays 0.
            val columnModifier = androidx.compose.foundation.layout.o_2.m(
                columnBaseModifier,
                h_2.m(spacing),
                0.0f,
                h_2.m(spacing),
                h_2.m(35f),
                2,
                null
            )
            val columnPolicy = g_2.a(b0.b_2.a.g(), centerHorizontally, composer, 48)
            val columnKeyHash = j_2.a(composer, 0)
            val columnLocals = composer.g()
            val columnNodeModifier = androidx.compose.ui.c_2.e(composer, columnModifier)
            val columnFactory = nodeCompanion.a()
            if (composer.A() == null) {
                j_2.c()
            }
            composer.l()
            if (composer.y()) {
                composer.b(columnFactory)
            } else {
                composer.h()
            }
            val columnUpdater = w3_2.a(composer)
            w3_2.c(
                columnUpdater,
                columnPolicy,
                nodeCompanion.c()
            )
            w3_2.c(
                columnUpdater,
                columnLocals,
                nodeCompanion.e()
            )
            val setColumnKeyHash = nodeCompanion.b()
            if (columnUpdater.y() || columnUpdater.L() != columnKeyHash) {
                columnUpdater.F(columnKeyHash)
                columnUpdater.e(
                    columnKeyHash,
                    setColumnKeyHash
                )
            }
            w3_2.c(
                columnUpdater,
                columnNodeModifier,
                nodeCompanion.d()
            )
            // A 30 dp spacer above the title; it also separates the title, subtitle and button.
            y0_2.a(r_2.i(modifierCompanion, h_2.m(spacing)), composer, 6)
            val data = sheet.getSheetData()
            // Missing data shows an empty title instead of failing.
            val title = data?.title ?: ""
            val titleColor = colorCompanion.a()
            val titleLineHeight = w_2.f(28)
            val weightCompanion = b0_2.F1
            val titleWeight = weightCompanion.b()
            val titleSize = w_2.f(28)
            // White 28 sp title with a 28 sp line height; the mask says which arguments keep their
            // defaults.
            val titleStyle = t0_2(
                titleColor,
                titleSize,
                titleWeight,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                titleLineHeight,
                null,
                null,
                null,
                0,
                0,
                null,
                16646136,
                null
            )
            l2_2.b(
                title,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                0,
                0,
                65534
            )
            y0_2.a(
                r_2.i(
                    modifierCompanion,
                    h_2.m(spacing)
                ),
                composer,
                6
            )
            val data1 = sheet.getSheetData()
            val subTitle = data1?.subTitle ?: ""
            val subTitleColor = colorCompanion.a()
            val subTitleWeight = weightCompanion.e()
            // Only the subtitle sets a text alignment.
            val subTitleAlign = a3.j_2.b.a()
            val subTitleLineHeight = w_2.f(20)
            val subTitleSize = w_2.f(16)
            l2_2.b(
                subTitle,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                t0_2(
                    subTitleColor,
                    subTitleSize,
                    subTitleWeight,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    subTitleAlign,
                    0,
                    subTitleLineHeight,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16613368,
                    null
                ),
                composer,
                0,
                0,
                65534
            )
            y0_2.a(
                r_2.i(
                    modifierCompanion,
                    h_2.m(spacing)
                ),
                composer,
                6
            )
            val data2 = sheet.getSheetData()
            // Passed through as null when the data is missing; the button receives it as is.
            val btnText = data2?.btnText
            val buttonWeight = weightCompanion.b()
            val buttonTextSize = w_2.f(20)
            val buttonTextStyle = t0_2(
                0L,
                buttonTextSize,
                buttonWeight,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777209,
                null
            )
            // Button background comes from the theme, with white content.
            val buttonColors = o0.e_2.a.a(
                buttonBackgroundColor(v0_2.a.a(composer, v0_2.b)),
                colorCompanion.j(),
                0L,
                0L,
                composer,
                (o0.e_2.l shl 12) or 0x30,
                12
            )
            // The click tracks analytics, dismisses, and then runs the listener.
            Button(
                DismissClickAction(sheet),
                btnText,
                null,
                false,
                null,
                null,
                null,
                null,
                buttonColors,
                null,
                null,
                buttonTextStyle,
                composer,
                0,
                0,
                1788
            )
            composer.j()
            composer.p()
            // If any constraint helpers changed during composition, the toggle action runs after
            // composition and forces a remeasure.
            if (layoutScope.c() != helpersHash) {
                o0_2.i(
                    onHelpersChanged,
                    composer,
                    6
                )
            }
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
