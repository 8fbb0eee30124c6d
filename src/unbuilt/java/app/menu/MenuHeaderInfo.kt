package app.menu

import android.content.Context
import com.prilaria.bean.Shop
import com.prilaria.bean.ShopDetails
import com.prilaria.bean.ShopStaticLabelsBean
import com.prilaria.newBean.BranchBean
import com.prilaria.service.view.ServiceHeaderInfoView2.StoreStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the shop header shows: the shop, its labels, the selected branch (its status and
 * distance) and today's working hours. Branch changes and menu retries go to [listener].
 */
class MenuHeaderInfo @JvmOverloads constructor(
    val shopDetails: ShopDetails,
    val selectedBranchIndex: Int = -1,
    val listener: Listener? = null,
) {

    constructor(shopDetails: ShopDetails, listener: Listener?) : this(shopDetails, -1, listener)

    interface Listener {
        fun onMenuRetry()
        fun onChangeBranch()
    }

    fun interface Action {
        fun execute()
    }

    val shop: Shop
        get() = shopDetails.shop

    /** Tapping the branch row asks the listener to change the branch. */
    val branchAction: Action = Action { listener?.onChangeBranch() }

    fun texts(): ShopStaticLabelsBean = shopDetails.shopStaticLabels

    fun labels(): ShopStaticLabelsBean = shopDetails.shopStaticLabels

    /** The branch at the selected index, else the shop's selected branch. */
    private fun branch(): BranchBean? =
        shop.branchLocations?.getOrNull(selectedBranchIndex) ?: shop.selectedBranch

    fun storeStatus(): StoreStatus {
        val branch = branch()
        val open = if (branch?.branchStatusBean != null) branch.isBranchOpen else shop.serviceShopOpen == true
        return if (open) StoreStatus.OPEN else StoreStatus.CLOSE
    }

    /** The selected branch is open and delivers to the user. */
    fun isNearby(): Boolean {
        val branch = branch() ?: return false
        return branch.isBranchOpen && branch.isBranchInDeliveryArea
    }

    fun distanceValue(): Double = branch()?.distance ?: 0.0

    /** Shown instead of the distance when the branch is closed or out of range: its status label. */
    fun closedDistanceText(): String = branch()?.branchStatus.orEmpty()

    fun groceryDistanceText(): String = String.format(texts().distance, distanceValue().toString())

    fun hasDelivery(): Boolean = !shop.branchLocations.isNullOrEmpty()

    fun isGroceryBranchVisible(): Boolean = (shop.branchLocations?.size ?: 0) > 1

    fun freeDeliveryText(): String? = shopDetails.prilariaBlackHash?.freeDeliveryLabel

    fun hasWorkingHours(): Boolean = !shop.workingHours.isNullOrEmpty()

    /** Today's line of the working hours (matched by the English day name); empty when there is none. */
    fun getTodayWorkingHours(context: Context): String {
        val today = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())
        return shop.workingHours.orEmpty()
            .firstOrNull { it.day.equals(today, ignoreCase = true) }
            ?.time.orEmpty()
    }
}
