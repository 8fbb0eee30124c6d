package transition

import p7.n_2

/**
 * An implementation of the {@link n_2.f_2} interface to avoid
 * having to define all the methods in subclasses.
 */
abstract class TransitionAdapter : n_2.f_2 {
    /**
     * Each callback does nothing, so subclasses override only the ones they need.
     */
    override fun b(transition: n_2) {
    }

    override fun c(transition: n_2) {
    }

    override fun d(transition: n_2) {
    }

    override fun e(transition: n_2) {
    }
}
