/*
 * Runs a decay from offset and velocity, reporting each step through onAnimationStep and returning
 * a DecayResult.
 */
package compose.animation

import s.q_2
import y.u_2

internal interface DecayAnimation<T, V : q_2> {

    suspend fun runAnimation(
        scope: u_2,
        offset: T,
        velocity: T,
        onAnimationStep: (T) -> Unit
    ): DecayResult<T, V>
}
