package app.ordernow

import android.view.View
import app.binding.MenuReloadItemBinding
import app.common.Utils
import app.menu.MenuHeaderInfo
import app.ui.ViewUtils

class ClickableItemHolder(private val binding: MenuReloadItemBinding, private val objUtils: Utils) {

    init {
        ViewUtils.hideView(binding.root)
    }

    private fun onItemClick(holder: ClickableItemHolder, item: MenuHeaderInfo, view: View) {
        // isClickAllowed gates repeated taps so the action runs at most once per allowed click.
        if (holder.objUtils.isClickAllowed) {
            item.action.execute()
        }
    }

    fun setItem(item: MenuHeaderInfo) {
        // Each call replaces the listener, so the latest item's action is the one run.
        binding.btnReLoad.setOnClickListener { view -> onItemClick(this, item, view) }
    }

    fun setVisible(show: Boolean) {
        if (show) ViewUtils.showView(binding.root) else ViewUtils.hideView(binding.root)
    }
}
