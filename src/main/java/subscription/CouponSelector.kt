/*
 * Decides whether the subscription coupon can be used, based on the drop-off distance to the
 * branch and the order total. Nothing happens when AppConstants.isCameraOpen is false, the list is
 * empty, either drop-off coordinate is missing, or no coupon has the matching theme. Otherwise it
 * finds the first coupon with that theme, sets its isDisabled flag in the caller's list, and tells
 * the listener whether to show it and at which index.
 */
package subscription

import android.annotation.SuppressLint
import app.common.AppConstants
import app.order2.LocationSelectionData
import com.google.android.gms.maps.model.LatLng
import com.prilaria.bean.DiscountOptionBean
import com.prilaria.utils.AppUtils

/**
 * Enables or disables the subscription coupon based on the distance to the branch and the order total.
 */
class CouponSelector(private val listener: CouponSelectionListener?) {
    @SuppressLint("NotifyDataSetChanged")
    fun updateCouponSelection(
        locationSelectionData: LocationSelectionData,
        arrayListCoupon: ArrayList<DiscountOptionBean>,
        branchDetail: LatLng,
        grandTotal: Double?,
    ) {
        if (isCouponListEmpty(arrayListCoupon)) {
            return
        }

        val latitude = locationSelectionData.getDropoffLatitude()?.toDouble()
        val longitude = locationSelectionData.getDropoffLongitude()?.toDouble()
        if (latitude != null && longitude != null) {
            val distanceKm = AppUtils.distanceInKilometers(
                latitude, longitude,
                branchDetail.latitude, branchDetail.longitude
            )
            val couponIndex = findBlackThemeIndex(arrayListCoupon)
            if (couponIndex != -1) {
                // A total of exactly 0.0 counts as meeting the minimum. Otherwise the total must
                // reach the coupon's criteria: with criteria 20, a total of 15 fails and 25
                // passes.
                val minimumMet = grandTotal == 0.0 || grandTotal!! >= arrayListCoupon[couponIndex].criteria
                // The distance must be strictly below AppConstants.commissionPercent; a distance
                // equal to it fails.
                val locationEligible = distanceKm < AppConstants.commissionPercent
                // The coupon is disabled if either check fails, and the listener receives the
                // opposite value. For example, total 25 with criteria 20 and a distance under the
                // limit gives isDisabled=false and show=true.
                arrayListCoupon[couponIndex].isDisabled = !minimumMet || !locationEligible

                listener?.onCouponSelected(
                    minimumMet && locationEligible,
                    couponIndex
                )
            }
        }
    }

    private fun isCouponListEmpty(arrayListCoupon: ArrayList<DiscountOptionBean>): Boolean {
        // Returns true not only for an empty list but also whenever AppConstants.isCameraOpen is
        // false, which stops updateCouponSelection before anything else is read.
        return !AppConstants.isCameraOpen || arrayListCoupon.isEmpty()
    }

    fun findBlackThemeIndex(arrayListCoupon: ArrayList<DiscountOptionBean>): Int {
        for (i in arrayListCoupon.indices) {
            // Coupons without theme colours are skipped. The first coupon with the fixed theme
            // type wins, and -1 means none was found.
            val themeColors = arrayListCoupon[i].themeColors ?: continue
            if (themeColors.themeType == "prilaria_black") {
                return i
            }
        }
        return -1
    }

    // Callback interface
    interface CouponSelectionListener {
        fun onCouponSelected(show: Boolean, subscriptionCouponIndex: Int)
    }
}
