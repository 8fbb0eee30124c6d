/*
 * Holds parts of a menu ordering screen: a lazily built view model, ascending sorts by criteria,
 * and a listener for each row's quantity. The view model comes from a custom factory that passes
 * objUtils into MenuViewModel. A count change is stored on the item at that position only when the
 * order is editable, and then the total and basket are always refreshed.
 */
package com.prilaria.shopmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.prilaria.bean.DiscountOptionBean
import com.prilaria.shopmenu.bean.BasketPromotionBean

import kp.MenuViewModel

import qr.QuantityPicker

class MenuOrderActivityStep1 : BaseActivity() {

    private val menuViewModel: MenuViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory builds a MenuViewModel whatever class is
            // requested; the get call below asks for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U = MenuViewModel(objUtils) as U
        }).get(MenuViewModel::class.java)
    }

    // Orders basket promotions by their criteria value
    private fun sortPromotions(promotions: List<BasketPromotionBean>): List<BasketPromotionBean> =
        promotions.sortedBy { it.criteria }

    private fun sortDiscountOptions(options: MutableList<DiscountOptionBean>) {
        // Sorts the caller's list in place, lowest criteria first.
        options.sortWith { lhs, rhs -> lhs.criteria.compareTo(rhs.criteria) }
    }

    private fun quantityListener(position: Int) = object : QuantityPicker.Listener {
        // Increase and decrease events are ignored; only onCountChanged acts.
        override fun onIncrease(count: Int) {}

        override fun onDecrease(count: Int) {}

        override fun onCountChanged(count: Int) {
            if (isOrderEditable()) {
                // position must be a valid index into menuItems.
                menuItems[position].orderCount = count
            }
            // These calls sit outside the editable check, so they run even when the count was not
            // stored.
            updateOrderTotal()
            refreshBasket()
        }
    }
}
