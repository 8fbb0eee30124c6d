/*
 * Handles menu-validation results for ReorderActivity. Idle sets loading, and other errors show a
 * String message. A success with ITEM_ERROR status is parsed into a MenuErrorBean and dispatched
 * by code inside Utils.runSafely: a 400 with an error-item or menu-item list is applied to the
 * order items and refreshes the cart, a 409 shows a store-closed image dialog, and anything else
 * shows the bean's message.
 */
package com.prilaria.order.reorder

import com.prilaria.R
import com.prilaria.bean.MenuValidationStatus
import com.prilaria.shopmenu.bean.MenuErrorBean
import resource.Resource
import resource.data
import app.common.Utils
class ValidateMenuFlowJob(private val activity: ReorderActivity) {
    suspend fun run() {
        activity.viewModel.validateMenuResponse.collect { resource ->
            when (resource) {
                is Resource.Idle -> activity.setLoadingState(resource.data)
                is Resource.Success -> {
                    val menu = resource.data
                    // Success with any other status leaves the screen unchanged here.
                    if (menu.status == MenuValidationStatus.ITEM_ERROR) {
                        val menuErrorBean = activity.parseMenuError(menu.errorResponse)
                        Utils.runSafely { activity.handleMenuError(menuErrorBean) }
                    }
                }
                is Resource.Error -> {
                    activity.showErrorDialog((resource.data as? String).orEmpty())
                }

                else -> Unit
            }
        }
    }

    /**
     * As a ReorderActivity extension, bare calls such as getOrderItems and getString resolve on
     * the receiver, which is the same activity at the call site.
     */
    private fun ReorderActivity.handleMenuError(
        menuErrorBean: MenuErrorBean,
    ) {
        when {
            // Both 400 branches do the same work; this one matches an error-item list, the next
            // only a menu-item list. A 400 with neither list, or with no menuObjectBean, falls to
            // the default dialog.
            menuErrorBean.code == 400 &&
                    menuErrorBean.menuObjectBean != null &&
                    menuErrorBean.menuObjectBean?.menuErrorItemList != null -> {
                applyMenuErrors(menuErrorBean, getOrderItems())
                activity.refreshCartFromPayment()
            }

            menuErrorBean.code == 400 &&
                    menuErrorBean.menuObjectBean != null &&
                    menuErrorBean.menuObjectBean?.arrayListMenuItems != null -> {
                activity.applyMenuErrors(menuErrorBean, getOrderItems())
                activity.refreshCartFromPayment()
            }

            menuErrorBean.code == 409 -> {
                // The loader is hidden before the dialog opens.
                activity.hideLoader()
                activity.showImageDialog(
                    menuErrorBean.message,
                    getString(R.string.lbl_m4b_store_closed),
                    true,
                    getString(R.string.lbl_ok),
                    R.drawable.ic_store_timeout,
                    null
                )
            }

            else -> {
                // A null message becomes empty dialog text.
                activity.showErrorDialog(menuErrorBean.message ?: "")
            }
        }
    }
}
