/*
 * Builds menu request parameters and tracking identifiers from a branch position and load mode,
 * reading the shop held by the application object, and writes a received menu into the shared
 * AppConstants.MenuData fields. A branch position of -1 selects shop-level coordinates and makes
 * the branch id "empty". storeMenu runs after a fetch, and ShopMenuLoader reads its writes to
 * decide whether a menu exists.
 */
package app.shopmenu

import android.content.Context
import android.util.Pair
import app.common.Utils
import app.common.AppConstants
import com.prilaria.shopmenu.bean.MenuBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import app.extensions.notNull
import java.util.Locale

/**
 * Data class to hold menu request data
 * @property context the context of the activity
 * @property branchPosition the position of the branch
 * @property type the [MenuLoadMode] of the menu request
 */
data class ServiceMenuData(
    private val context: Context,
    private val branchPosition: Int,
    private val type: MenuLoadMode,
) {
    /**
     * The cast requires the context's application to be a PrilariaApp; any other application class
     * throws ClassCastException when this object is built.
     */
    private val app: PrilariaApp = context.applicationContext as PrilariaApp
    private val menuRepository = Utils(context)
    private val errorReporter: ErrorReporter = SentryErrorReporter()

    /**
     * Function to build request params
     * @return Map<String,String> request params
     */
    fun buildRequestParams(): Map<String, String> {
        val requestMap = HashMap<String, String>()
        requestMap["business_branch_id"] =
            app.shopDetails.shop.branchLocations?.getOrNull(branchPosition)?.m4bBranchId ?: ""
        // A null or empty shop id is sent as an empty string rather than left out, so every
        // request carries all five keys.
        requestMap["shop_id"] = app.shopDetails.shop.vShopId.let {
            if (it.isNullOrEmpty()) "" else it
        }
        requestMap["language"] = AppPrefs.getLanguage().uppercase(Locale.ROOT)
        val fallbackDoubleValue = 0.0
        // Position -1 means no branch, so the shop's own coordinates are used; a missing
        // coordinate falls back to 0.0 and the parameter then reads "0.0".
        val latitudeValue = if (branchPosition != -1) {
            app.shopDetails.shop.branchLocations?.get(branchPosition)?.latitude
        } else {
            app.shopDetails.shop.latitude
        }.let { it ?: fallbackDoubleValue }
        val longitudeValue = if (branchPosition != -1) {
            app.shopDetails.shop.branchLocations?.get(branchPosition)?.longitude
        } else {
            app.shopDetails.shop.longitude
        }.let { it ?: fallbackDoubleValue }
        requestMap["latitude"] = "$latitudeValue"
        requestMap["longitude"] = "$longitudeValue"
        return requestMap
    }

    fun getBranchId(): String {
        return if (branchPosition != -1) {
            app.shopDetails.shop.branchLocations?.get(branchPosition)?.branchId ?: "empty"
        } else "empty"
    }

    fun getType() = type

    fun getShopId(): String {
        return app.shopDetails?.shop?.vShopId ?: "empty"
    }

    fun storeMenu(menuBean: MenuBean?) {
        //store menu categories and items in MenuData
        menuBean.notNull {
            applyMenuConfig()
        }
        // Only a null category list is logged, so an empty list passes silently; the check reads
        // the shared field, not menuBean itself.
        if (AppConstants.MenuData.menuCategories == null) {
            errorReporter.logCaughtError(
                "Business menu response error, empty list:  Menu,",
                listOf(
                    Pair("shop_id", app.shopDetails.shop.vShopId),
                    Pair("shop_lat", buildRequestParams().get("latitude")),
                    Pair("shop_lng", buildRequestParams().get("longitude"))
                )
            )
        }
    }

    private fun MenuBean.applyMenuConfig() {
        // These writes replace the previous menu's global values, and ShopMenuLoader reads
        // menuCategories right after to judge availability.
        AppConstants.MenuData.menuCategories = this@applyMenuConfig.menuCategoryList
        AppConstants.MenuData.selectedCategoryId = this@applyMenuConfig.businessAccountId
        AppConstants.MenuData.selectedItemId = this@applyMenuConfig.businessBranchId
        AppConstants.MenuData.serviceFeeMultiplier = this@applyMenuConfig.vatMultiplier
    }
}
