/*
 * Implements DecayAnimation for Float by handing scope, offset, c(0f, velocity), the stored
 * decayAnimationSpec and the step callback to AnimationSpecUtils.animateDecay, and returns its
 * DecayResult unchanged.
 */
package compose.animation

import s.c
import s.m_2
import s.z_2
import y.u_2

internal class FloatDecayAnimation(private val decayAnimationSpec: z_2<Float>) :
    DecayAnimation<Float, m_2> {

    override suspend fun runAnimation(
        scope: u_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): DecayResult<Float, m_2> = AnimationSpecUtils.animateDecay(
        scope,
        offset,
        c(0f, velocity),
        decayAnimationSpec,
        onAnimationStep
    )
}
