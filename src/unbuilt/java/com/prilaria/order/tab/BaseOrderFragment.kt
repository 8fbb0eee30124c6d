package com.prilaria.order.tab

import android.content.Context
import app.base.ViewLifecycle
import app.common.Utils
import app.ordertabs.OrderTabsView
import com.prilaria.architecture.BaseMvpFragment

/**
 * Base fragment for order child fragments that need access to their parent view.
 *
 * @param P The presenter type implementing ViewLifecycle
 * @param V The view type
 */
abstract class BaseOrderFragment<P : ViewLifecycle<V>, V> : BaseMvpFragment<P, V>() {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached under a
     * parent that implements OrderTabsView.
     */
    protected var parentView: OrderTabsView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws when the parent does not implement OrderTabsView; runSafely contains
        // that, leaving parentView null.
        Utils.runSafely {
            this.parentView = parentFragment as OrderTabsView?
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the parent reference so a detached fragment never calls into it.
        this.parentView = null
    }

    /**
     * Returns the parent view for communication.
     * May return null if not yet attached to a parent.
     */
    protected fun getParentV(): OrderTabsView? = parentView
}
