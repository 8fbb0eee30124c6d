/*
 * Reload button row for the menu header. It starts hidden, setItem binds the button to the item's
 * action, and setVisible toggles the row.
 */
package app.ordernow

import android.view.View
import app.binding.MenuReloadItemBinding
import app.common.Utils
import app.menu.MenuHeaderInfo
import app.common.ViewUtils

class ClickableItemHolder(private val binding: MenuReloadItemBinding, private val objUtils: Utils) {

    init {
        ViewUtils.hide(binding.root)
    }

    private fun onItemClick(holder: ClickableItemHolder, item: MenuHeaderInfo, view: View) {
        // The action runs only when objUtils allows the click. Otherwise the tap is dropped.
        if (holder.objUtils.isClickAllowed()) {
            item.action.execute()
        }
    }

    fun setItem(item: MenuHeaderInfo) {
        binding.btnReLoad.setOnClickListener { view -> onItemClick(this, item, view) }
    }

    fun setVisible(show: Boolean) {
        if (show) ViewUtils.show(binding.root) else ViewUtils.hide(binding.root)
    }
}
