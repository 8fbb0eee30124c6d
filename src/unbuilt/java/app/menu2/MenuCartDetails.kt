package app.menu2

import com.prilaria.shopmenu.bean.MenuItemBean

import java.util.ArrayList

/**
 * Cart contents tied to both branch ids and a timestamp; the list is mutable and shared by
 * reference.
 */
data class MenuCartDetails(
    val mboBranchId: Int,
    val m4bBranchId: Int,
    val timestamp: Long,
    val cart: ArrayList<MenuItemBean>
)
