// Stands in for com.tbuonomo:dotsindicator's BaseDotsIndicator (see DotsIndicator.kt for why the
// library cannot be had): the indicator base that a custom Pager can be attached to.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class BaseDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Pager {
        val isNotEmpty: Boolean
        val currentItem: Int
        val count: Int
        fun setCurrentItem(item: Int, smoothScroll: Boolean)
        fun removeOnPageChangeListener()
        fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper)
    }

    /**
     * Setting a pager detaches the previous one and attaches this indicator to the new one.
     */
    var pager: Pager? = null
        set(value) {
            field?.removeOnPageChangeListener()
            field = value
            value?.addOnPageChangeListener(buildOnPageChangedListener())
            onPagerChanged()
        }

    abstract fun buildOnPageChangedListener(): OnPageChangeListenerHelper

    protected abstract fun onPagerChanged()
}
