package animation

import android.animation.Animator

/**
 * Animator listener with empty callbacks; subclasses only implement onAnimationEnd.
 */
abstract class AnimatorListenerAdapter2 : Animator.AnimatorListener {
    /**
     * Cancel, repeat and start do nothing, so subclasses only implement end.
     */
    override fun onAnimationCancel(animation: Animator) {}
    abstract override fun onAnimationEnd(animation: Animator)
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
