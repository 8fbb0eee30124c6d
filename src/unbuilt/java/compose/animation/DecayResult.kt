package compose.animation

import s.k_2
import s.q_2

/** Object holding decayed value and velocity of the decay curve at the moment of stop. */
internal class DecayResult<T, V : q_2>(
    val remainingOffset: T,
    val currentAnimationState: k_2<T, V>
) {

    /**
     * Animation state at the moment of stop.
     */
    val animationState: k_2<T, V>
        get() = currentAnimationState
}
