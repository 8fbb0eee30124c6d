/*
 * Turns the view model's discount-check results into updates on ReorderActivity's location,
 * coupon, wallet, payment and summary views. A success is routed by the call type it carries, and
 * after that routing every success refreshes the summary from the view model's stored discount.
 * Errors show a dialog using the error data only when it is a String.
 */
package com.prilaria.order.reorder

import resource.Resource
import resource.data

class DiscountCallFlowJob(private val activity: ReorderActivity) {
    suspend fun run() {
        activity.viewModel.checkCall.collect { resource ->
            when (resource) {
                is Resource.Idle -> {
                }

                is Resource.Success -> {
                    val res = resource.data

                    // A call type not matched below updates no view in this block, but the summary
                    // update after it still runs.
                    when (res.callFrom) {
                        com.prilaria.bean.CallType.BOOKMARK_CHANGED -> {
                            activity.locationSelectionView.handleBookmarkResponse(
                                res.checkDiscountResponse,
                                res.type
                            )
                        }

                        com.prilaria.bean.CallType.ONLY_COUPONS -> {
                            // Coupons and wallet read the view model's stored discount through
                            // getCheckDiscount(), not res.checkDiscountResponse.
                            activity.couponListItem.bind(
                                activity.objPrilariaApp.shopDetails,
                                activity.viewModel.getCheckDiscount(),
                                activity.menuItems.isNotEmpty()
                            )
                            activity.walletView
                                .showWalletDetails(activity.viewModel.getCheckDiscount().walletDetails)

                            // The cost is recomputed after the coupon and wallet rebinds, so it
                            // uses the discount they were just given.
                            activity.refreshEstimatedCost()
                        }

                        com.prilaria.bean.CallType.OTHERS -> {
                            activity.couponListItem.bind(
                                activity.objPrilariaApp.shopDetails,
                                activity.viewModel.getCheckDiscount(),
                                activity.menuItems.isNotEmpty()
                            )
                            // Unlike ONLY_COUPONS, this path updates the payment-type view and
                            // leaves the wallet view untouched.
                            activity.choosePaymentTypeItem.updateFromDiscount(
                                activity.viewModel.getCheckDiscount()
                            )
                            activity.refreshEstimatedCost()
                        }
                    }


                    activity.getSummaryView().updateSummary(activity.viewModel.getCheckDiscount())
                }

                is Resource.Error -> {
                    // Error data that is not a String becomes an empty message.
                    activity.showErrorDialog((resource.data as? String).orEmpty())
                }

                else -> Unit
            }
        }
    }
}
