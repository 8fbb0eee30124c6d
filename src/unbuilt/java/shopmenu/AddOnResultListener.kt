package shopmenu

import com.prilaria.shopmenu.bean.MenuItemBean

/**
 * Receives the MenuItemBean chosen as an add-on result.
 */
interface AddOnResultListener {
    fun onResult(resultItem: MenuItemBean)
}
