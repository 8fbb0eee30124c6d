/*
 * DiffUtil callback for menu search results: two results are the same item when their objectID
 * values match, and have the same contents when their toString output matches.
 */
package app.menu.search

import androidx.recyclerview.widget.DiffUtil
import com.prilaria.algolia.bean.MenuResult

class MenuDiffCallback : DiffUtil.ItemCallback<MenuResult>() {
    override fun areItemsTheSame(oldItem: MenuResult, newItem: MenuResult): Boolean =
        oldItem.objectID == newItem.objectID

    override fun areContentsTheSame(oldItem: MenuResult, newItem: MenuResult): Boolean =
        oldItem.toString() == newItem.toString()
}
