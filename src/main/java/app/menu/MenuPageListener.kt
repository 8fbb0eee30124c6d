package app.menu

import com.prilaria.shopmenu.bean.MenuItemBean

/**
 * Every callback has an empty default, so implementers override only the events they need; back is
 * not intercepted by default.
 */
interface MenuPageListener {

    fun onError() {}

    fun onLoaded() {}

    fun onCleared() {}

    fun onDismissed() {}

    fun onRetry() {}

    fun setLoading(show: Boolean) {}

    fun onStop() {}

    fun onStart() {}

    fun shouldInterceptBack(): Boolean = false

    fun onHidden() {}

    fun onShown() {}

    /**
     * Null means no preferred height is requested.
     */
    fun getPreferredHeight(): Double? = null

    fun onViewHeightChanged(viewHeight: Int) {}

    fun onCartItemsChanged(lastCart: List<MenuItemBean>) {}

    /** The host asks the page to redraw its menu (after a refresh or a restored cart). */
    fun refreshMenu() {}

    /** The host collapsed its header and asks the page to bring its menu into view. */
    fun scrollToMenu() {}

    /** The host asks the page to scroll back to its top. */
    fun scrollToTop() {}

    /** The host asks the page to read its cart again (a search or the checkout changed it). */
    fun reloadCart() {}

    /** The host asks the page to show its cart again (rows and order bar). */
    fun updateCartView() {}
}
