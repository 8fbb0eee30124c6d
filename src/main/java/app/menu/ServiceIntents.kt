/*
 * Builds Intents that open a shop's detail screen. The activity is chosen from the service and
 * menu types: the grocery detail activity for grocery grid menus, the general service activity
 * otherwise. Each intent carries the shop id and navigation source, plus whichever item,
 * promotion, object or event extras the caller supplies. Choosing the activity also passes an
 * empty list to the grocery cart items, so this happens every time an intent is built here.
 * menuTypeOf and serviceTypeOf map strings to the nested enums, with DEFAULT as the fallback.
 */
package app.menu

import android.content.Context
import android.content.Intent
import app.analytics.Analytics
import app.common.AppConstants
import app.common.tryOrDefault
import app.text.normalizeEnumName
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.AmplitudeEventDetails
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.mapToServiceBundleData
import com.prilaria.service.ServiceBundleData
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.service.grocery.BaseGroceryMenuActivity
import com.prilaria.service.grocery.GroceryDetailActivity

class ServiceIntents {

    companion object Factory {
        /**
         * The smallest intent: only the shop id and navigation source are added.
         */
        @JvmStatic
        fun shopIntent(
            context: Context?,
            navigationSource: Analytics.NavigationSource,
            serviceType: ServiceType?,
            menuType: MenuType?,
            shopId: String,
        ): Intent =
            Intent(context, detailActivityClass(serviceType, menuType)).apply {
                putExtra(AppConstants.shopIdKey, shopId)
                putExtra("extras_navigation_source", navigationSource)
            }

        fun menuItemIntent(
            context: Context?,
            navigationSource: Analytics.NavigationSource,
            serviceType: ServiceType?,
            menuType: MenuType?,
            shopId: String,
            menuResult: MenuResult?,
            amplitudeEventDetails: AmplitudeEventDetails?,
        ): Intent =
            Intent(context, detailActivityClass(serviceType, menuType)).apply {
                putExtra(AppConstants.shopIdKey, shopId)
                putExtra("menu_item_details", menuResult)
                putExtra("extras_navigation_source", navigationSource)
                // Amplitude details are attached only when present, so without them the key is
                // absent from the intent.
                if (amplitudeEventDetails != null) {
                    putExtra("extras_amplitude_events", amplitudeEventDetails)
                }
            }

        /**
         * Called with only the required arguments, promotion id and promoted item position are -1
         * and the DEFAULT types select ServiceDetailActivity.
         */
        fun promotionIntent(
            context: Context?,
            navigationSource: Analytics.NavigationSource,
            serviceType: ServiceType? = ServiceType.DEFAULT,
            menuType: MenuType? = MenuType.DEFAULT,
            shopId: String,
            promotionId: Int? = -1,
            promotedItemPosition: Int? = -1,
            ctEventBean: CTEventBean? = null,
        ): Intent =
            Intent(context, detailActivityClass(serviceType, menuType)).apply {
                putExtra(AppConstants.shopIdKey, shopId)
                putExtra(AppConstants.promotionIdKey, promotionId)
                putExtra(AppConstants.promotedItemPositionKey, promotedItemPosition)
                putExtra("extras_navigation_source", navigationSource)
                putExtra("extras_ct_events", ctEventBean)
            }

        @JvmStatic
        fun objectIntent(
            context: Context?,
            navigationSource: Analytics.NavigationSource,
            serviceType: ServiceType? = ServiceType.DEFAULT,
            menuType: MenuType? = MenuType.DEFAULT,
            shopId: String,
            objectId: String,
            ctEventBean: CTEventBean? = null,
            amplitudeEventDetails: AmplitudeEventDetails? = null,
            serviceBundleData: ServiceBundleData? = null,
        ): Intent =
            Intent(context, detailActivityClass(serviceType, menuType)).apply {
                putExtra(AppConstants.shopIdKey, shopId)
                putExtra(AppConstants.objectIdKey, objectId)
                putExtra("extras_ct_events", ctEventBean)
                putExtra("extras_navigation_source", navigationSource)
                if (amplitudeEventDetails != null) {
                    putExtra("extras_amplitude_events", amplitudeEventDetails)
                }
                // An explicit serviceBundleData takes precedence. Otherwise one is derived from
                // the amplitude details, and with neither, no data extra is set.
                val bundle = serviceBundleData ?: amplitudeEventDetails?.mapToServiceBundleData()
                if (bundle != null) {
                    putExtra(AppConstants.dataKey, bundle)
                }
            }

        /**
         * The string is normalized before valueOf, and tryOrDefault is given MenuType.DEFAULT as
         * the fallback, for example for a name the enum does not contain.
         */
        @JvmStatic
        fun menuTypeOf(menuType: String): MenuType =
            tryOrDefault({ MenuType.valueOf(menuType.normalizeEnumName()) }, MenuType.DEFAULT)

        private fun detailActivityClass(
            serviceType: ServiceType?,
            menuType: MenuType?,
        ): Class<*> {
            // This runs before the class is chosen, for every intent this factory builds.
            BaseGroceryMenuActivity.cartItems.update(arrayListOf())
            // Only GROCERY together with GRID selects GroceryDetailActivity; e.g. GROCERY with
            // DEFAULT, or a null type, leads to ServiceDetailActivity.
            return if (serviceType == ServiceType.GROCERY && menuType == MenuType.GRID) {
                GroceryDetailActivity::class.java
            } else {
                ServiceDetailActivity::class.java
            }
        }

        /**
         * Same normalize-then-valueOf path as menuTypeOf, with ServiceType.DEFAULT as the
         * fallback.
         */
        @JvmStatic
        fun serviceTypeOf(serviceType: String): ServiceType =
            tryOrDefault({ ServiceType.valueOf(serviceType.normalizeEnumName()) }, ServiceType.DEFAULT)
    }

    enum class ServiceType { GROCERY, DEFAULT }

    enum class MenuType { GRID, DEFAULT }
}
