package compose.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

/** Object holding decayed value and velocity of the decay curve at the moment of stop. */
internal class DecayResult<T, V : AnimationVector>(
    val remainingOffset: T,
    val currentAnimationState: AnimationState<T, V>
) {

    /**
     * Animation state at the moment of stop.
     */
    val animationState: AnimationState<T, V>
        get() = currentAnimationState
}
