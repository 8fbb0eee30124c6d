/*
 * Turns each menu validation result from the reorder view model into UI on the given activity. A
 * loading result toggles the place-order loading state, and an error shows its message. A success
 * shows something only when its status is an item error; that error is parsed and then routed by
 * code in showMenuError.
 */
package com.prilaria.order.reorder

import ab0.DeviceInfo
import com.prilaria.R
import com.prilaria.bean.MenuValidationStatus
import com.prilaria.shopmenu.bean.MenuErrorBean
import resource.Resource

/**
 * Collects menu validation results and shows the matching menu error.
 */
internal class MenuValidationFlowJob(private val activity: ReorderActivityNew) {
    suspend fun run() {
        // collect handles emissions one at a time, in order, and a newer emission does not cancel
        // a handler that is still running.
        activity.orderViewModel.menuValidationFlow().collect { resource ->
            when (resource) {
                is Resource.Loading -> activity.setPlaceOrderLoading(resource.data)

                is Resource.Success -> {
                    val validateBusinessMenu = resource.data
                    // A successful validation with any other status changes nothing on screen.
                    if (validateBusinessMenu.status == MenuValidationStatus.ITEM_ERROR) {
                        val menuErrorBean = activity.parseMenuError(validateBusinessMenu.errorResponse)
                        DeviceInfo.runSafely {
                            showMenuError(menuErrorBean, activity)
                        }
                    }
                }

                is Resource.Error -> activity.showErrorMessage(resource.message as String)
                else -> Unit
            }
        }
    }

    private fun showMenuError(menuErrorBean: MenuErrorBean, activity: ReorderActivityNew) {
        // A 400 response is shown per item only when the menu object carries at least one of the
        // two item lists; otherwise it falls through to the generic message.
        if (menuErrorBean.code == 400 && menuErrorBean.menuObjectBean != null && (menuErrorBean.menuObjectBean?.menuErrorItemList != null || menuErrorBean.menuObjectBean?.arrayListMenuItems != null)) {
            activity.showMenuItemsError(menuErrorBean, activity.menuItems)
            activity.refreshAndShowCoupon()
        } else if (menuErrorBean.code == 409) {
            // Progress is hidden before the store-closed alert is shown.
            activity.hideProgress()
            activity.showAlertDialog(
                menuErrorBean.message,
                activity.getString(R.string.lbl_m4b_store_closed),
                true,
                activity.getString(R.string.lbl_ok),
                R.drawable.ic_store_timeout,
                null
            )
        } else {
            // Any other code ends here, including a 400 with no item lists; a null message is
            // replaced rather than passed on.
            activity.showErrorMessage(menuErrorBean.message ?: "")
        }
    }
}
