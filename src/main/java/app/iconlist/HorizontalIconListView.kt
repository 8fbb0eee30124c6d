/*
 * Fills an icon-list layout with a title and a HorizontalIconListAdapter. It forwards item taps to
 * the listener held in uiState. setItems can run many times, and each call replaces the adapter.
 * The spacing decoration is added only once.
 */
package app.iconlist

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.IconListBinding
import app.common.Utils
import app.common.dpToPx
import app.grid.PageMarginDecoration

class HorizontalIconListView(
    private val objUtils: Utils,
    private val container: View,
    val uiState: HorizontalIconListUiState
) {

    /**
     * Throws ClassCastException if the Utils context is not an AppCompatActivity.
     */
    private val activity: AppCompatActivity = objUtils.context as AppCompatActivity

    /**
     * Bound on first use, so the container must already hold the icon-list layout.
     */
    private val binding by lazy { IconListBinding.bind(container) }

    private var pageMarginAdded = false

    fun setItems(list: List<HorizontalIconListItemUiState>) {
        binding.title.text = uiState.title
        // Each call builds a fresh adapter over the given list rather than updating the old one.
        binding.iconList.adapter =
            HorizontalIconListAdapter(activity,
                list,
                object : HorizontalIconListAdapter.ItemListener {
                    override fun onItemClick(item: HorizontalIconListItemUiState) {
                        uiState.listener.onItemSelected(item)
                    }
                })
        // Adds 4dp of spacing, converted to pixels, the first time setItems runs.
        if (!pageMarginAdded) {
            val pageMarginDecoration = PageMarginDecoration(4f.dpToPx())
            binding.iconList.addItemDecoration(pageMarginDecoration)
            // Without this flag, every later call would stack another 4dp decoration.
            pageMarginAdded = true
        }
    }

    interface HorizontalIconListItemListener {
        fun onItemSelected(item: HorizontalIconListItemUiState)
    }

}
