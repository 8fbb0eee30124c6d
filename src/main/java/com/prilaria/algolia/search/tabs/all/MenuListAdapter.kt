/*
 * Shows the menu-item section of search results in a RecyclerView, with one row per MenuListData.
 * Each row holds its own nested MenuItemListAdapter, which is wired once when the holder is
 * created and given a new list on every bind. Item clicks, "see all" clicks and the nested
 * adapter's onNothing callback are all passed to an optional Listener; a null listener ignores
 * them.
 */
package com.prilaria.algolia.search.tabs.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowSearchAllItemsBinding
import app.common.Utils
import app.common.ViewUtils
import app.menu.search.MenuItemClickListener
import app.menu.search.MenuItemListAdapter
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult

class MenuListAdapter(private val interaction: Listener?) :
    ListAdapter<MenuListData, MenuListAdapter.MenuListViewHolder>(MenuDiffCallback()) {
    override fun onBindViewHolder(holder: MenuListViewHolder, position: Int) {
        val menuListData = getItem(position)
        holder.bind(menuListData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuListViewHolder {
        val binding = RowSearchAllItemsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MenuListViewHolder(binding, interaction)
    }

    /**
     * Both callbacks compare with equals, so a changed row counts as a different item, and
     * DiffUtil reports a removal plus an insertion instead of an in-place change.
     */
    private class MenuDiffCallback : DiffUtil.ItemCallback<MenuListData>() {
        override fun areItemsTheSame(oldItem: MenuListData, newItem: MenuListData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MenuListData, newItem: MenuListData): Boolean {
            return oldItem == newItem
        }
    }

    inner class MenuListViewHolder(
        private val binding: RowSearchAllItemsBinding, private val listener: Listener?
    ) : RecyclerView.ViewHolder(binding.root) {
        private val searchHelper: Utils by lazy {
            Utils(binding.root.context)
        }

        /**
         * A nested item click goes to onMenuItemSelected, while onNothing goes to the same
         * onHeaderClicked as the see-all text.
         */
        private var itemAdapter = MenuItemListAdapter(
            object : MenuItemClickListener {
                override fun onItemClick(item: MenuResult, position: Int) {
                    listener?.onMenuItemSelected(item, position)
                }

                override fun onNothing() {
                    listener?.onHeaderClicked()
                }
            }
        )

        init {
            binding.rvStoreItems.adapter = itemAdapter
            binding.tvSeeAllItems.setOnClickListener {
                listener?.onHeaderClicked()
            }
        }

        /**
         * submitList lets the nested adapter diff the new list against whatever this recycled
         * holder showed before.
         */
        fun bind(menuListData: MenuListData) {
            itemAdapter.submitList(menuListData.list)

            // A count of 0 or less gives false, and that one flag is applied to the count label,
            // the see-all text, the header and the nested list together.
            val itemAdapterFlag = menuListData.count > 0
            ViewUtils.setVisibilityFlag(
                itemAdapterFlag, binding.tvItemCount, binding.tvSeeAllItems,
                binding.tvItemHeader, binding.rvStoreItems
            )

            // The count label gets the fixed header string, not the numeric count.
            val strItemHeader = binding.root.context.getString(R.string.lbl_items_search_header)
            binding.tvItemCount.text = strItemHeader
        }
    }

    interface Listener {
        fun onMenuItemSelected(item: MenuResult, position: Int)
        fun onHeaderClicked()
    }
}
