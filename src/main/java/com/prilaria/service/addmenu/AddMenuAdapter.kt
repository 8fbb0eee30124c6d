package com.prilaria.service.addmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowMenuCustomizationsBinding
import app.common.Utils
import com.prilaria.shopmenu.bean.MenuItemBean

/**
 * The cart entries of one menu item (one row per customization) in the customization sheet:
 * plus and minus change an entry's quantity, minus on the last unit deletes it, edit reopens its
 * add-on sheet.
 */
class AddMenuAdapter(
    private val objUtils: Utils,
    private val listener: MenuItemListener,
) : RecyclerView.Adapter<AddMenuAdapter.ItemViewHolder>() {

    private var items: List<MenuItemBean> = emptyList()

    fun updateMenuItems(menuItems: List<MenuItemBean>) {
        items = menuItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(RowMenuCustomizationsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    inner class ItemViewHolder(private val binding: RowMenuCustomizationsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MenuItemBean) {
            binding.tvName.text = item.name
            binding.tvDetail.text = item.varietyDisplay
            binding.tvOrderCount.text = item.itemQuantity.toString()
            binding.tvAmount.setAmountAndCurrency(
                Utils.formatAmount(item.itemTotalPrice * item.itemQuantity),
                item.currency.orEmpty()
            )
            binding.ivAdd.setOnClickListener {
                item.increaseItemQuantity()
                notifyItemChanged(bindingAdapterPosition)
                listener.onQuantityChanged(1)
            }
            binding.ivMinus.setOnClickListener {
                if (item.itemQuantity > 1) {
                    item.decreaseItemQuantity()
                    notifyItemChanged(bindingAdapterPosition)
                    listener.onQuantityChanged(-1)
                } else {
                    listener.onItemDeleted(bindingAdapterPosition)
                }
            }
            binding.ivEdit.setOnClickListener { listener.onUserChildSelected(item.userChildPosition) }
        }
    }

    interface MenuItemListener {
        /** [q] is the change in quantity: 1 for plus, -1 for minus. */
        fun onQuantityChanged(q: Int)

        fun onUserChildSelected(userChildPosition: Int)

        fun onItemDeleted(position: Int)
    }
}
