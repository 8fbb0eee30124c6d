/*
 * Diff callback for menu results: two items count as the same when their quantities match, and
 * their contents count as unchanged when their toString outputs are equal.
 */
package menu

import androidx.recyclerview.widget.DiffUtil
import com.prilaria.algolia.bean.MenuResult

internal class MenuDiffCallback : DiffUtil.ItemCallback<MenuResult>() {
    override fun areItemsTheSame(oldItem: MenuResult, newItem: MenuResult): Boolean {
        return oldItem.itemQuantity == newItem.itemQuantity
    }

    override fun areContentsTheSame(oldItem: MenuResult, newItem: MenuResult): Boolean {
        return oldItem.toString() == newItem.toString()
    }
}
