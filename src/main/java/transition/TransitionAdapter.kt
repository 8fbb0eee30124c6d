package transition

import androidx.transition.Transition

/**
 * An implementation of the [Transition.TransitionListener] interface to avoid
 * having to define all the methods in subclasses.
 */
abstract class TransitionAdapter : Transition.TransitionListener {
    /**
     * Each callback does nothing, so subclasses override only the ones they need.
     */
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
