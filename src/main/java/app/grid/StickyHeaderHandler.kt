package app.grid

import android.view.View
import android.view.ViewGroup

/**
 * Supplies header positions, views and click handling to StickyHeaderDecoration.
 */
interface StickyHeaderHandler {
    /**
     * Gets the position of the header under the specified [itemPosition].
     * @param itemPosition the position of the item
     * @return header position if it exists, -1 otherwise
     */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    /**
     * Creates a new header view.
     * @param parent the header's view parent
     * @return the created header view
     */
    fun createHeaderView(parent: ViewGroup): View


    /**
     * Updates the header view for the given [position] to be displayed at the top of the view.
     * @param view the header view to be bound
     * @param position the item position to bind view
     */
    fun bindHeaderView(view: View, position: Int)

    /**
     * Returns true if an item in adapter is a header
     * @param position the item's position in the adapter
     * @return true if an item in adapter is a header
     */
    fun isHeaderPosition(position: Int): Boolean

    /**
     * Sub-views of the header whose taps are reported through onHeaderClick.
     */
    fun getHeaderViews(headerView: View): List<View>

    /**
     * Gets the tapped sub-view's id and the sticky header's adapter position.
     */
    fun onHeaderClick(selectedTabId: Int, headerPosition: Int) {
        // This function is intentionally empty, so that all subclasses don't have to implement.
    }
}
