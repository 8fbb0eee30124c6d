/*
 * Fetches a shop's menu over Retrofit, removes items whose availability period excludes the
 * current phone time, stores the result through ServiceMenuData and reports progress to the
 * callback given to requestMenu. A request moves through Loading (branch changes only), Fetched,
 * MenuLoaded and, 20 ms later, Idle; a network failure ends in Failed instead. requestMenu must
 * run before any callback fires, because onMenuLoadReq is lateinit. The isMenuLoading flag carries
 * over between requests: it is set on start, kept after a response and cleared only on failure.
 */
package app.shopmenu

import android.os.Handler
import android.os.Looper
import app.common.AppConstants
import com.prilaria.shopmenu.bean.GetMenuBean
import com.prilaria.shopmenu.bean.MenuBean
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopMenuLoader(
    val serviceMenuData: ServiceMenuData
) : MenuLoadListener {

    /**
     * Replaced on every requestMenu call and reused by loadMenuIfIdle; reading it before any
     * requestMenu throws UninitializedPropertyAccessException.
     */
    private lateinit var onMenuLoadReq: (MenuLoadState) -> Unit
    /**
     * Every menu request starts and stops this tracker (marking an empty menu or a load error),
     * including requests made through loadMenuIfIdle.
     */
    private val tracker = EventTracker("availability_check")
    private val availabilityChecker = AvailabilityChecker()
    private var isMenuLoading = false

    private fun loadMenu() {
        isMenuLoading = true
        tracker.start(
            serviceMenuData.getType(),
            serviceMenuData.getShopId(),
            serviceMenuData.getBranchId()
        )
        if (serviceMenuData.getType() == MenuLoadMode.BRANCH_CHANGE) {
            onMenuLoadReq(MenuLoadState.Loading)
        }
        ApiClient.getMenuApi().submitRefactoredBusinessOrder(serviceMenuData.buildRequestParams())
            .enqueue(object : Callback<GetMenuBean> {
                override fun onResponse(call: Call<GetMenuBean>, response: Response<GetMenuBean>) {
                    // Set when the request starts and kept after a response, so loadMenuIfIdle stops fetching;
                    // onFailure sets it back to false, so a later call retries.
                    isMenuLoading = true
                    onMenuLoadReq(MenuLoadState.Fetched)
                    var isMenuAvailable = false
                    if (response.isSuccessful) {
                        val menuBean = response.body()
                        // A missing body or code counts as 400; codes up to 300 are accepted, so
                        // 200 passes and 301 does not.
                        if ((menuBean?.code ?: 400) <= 300) {
                            val menu = response.body()?.menuBean ?: MenuBean()
                            // Read once, so every item is checked against the same time of day.
                            val currentTime = availabilityChecker.currentTime()
                            // drop items outside their availability period and categories left empty
                            val categoryIterator = menu.menuCategoryList.iterator()
                            while (categoryIterator.hasNext()) {
                                val category = categoryIterator.next()
                                val itemsIterator = category.menuItems.iterator()
                                while (itemsIterator.hasNext()) {
                                    val item = itemsIterator.next()
                                    if (availabilityChecker.isUnavailable(item.availabilityPeriod, currentTime)) {
                                        itemsIterator.remove()
                                    }
                                }
                                if (category.menuItems.size == 0) {
                                    categoryIterator.remove()
                                }
                            }
                            // Availability is judged from AppConstants.MenuData after storing, not
                            // from the filtered menu itself.
                            serviceMenuData.storeMenu(menu)
                            isMenuAvailable =
                                !AppConstants.MenuData.menuCategories.isNullOrEmpty()
                        }
                    }
                    // An unsuccessful HTTP status or a rejected code also ends here as an empty
                    // menu, reported as MenuLoaded(false) rather than Failed.
                    if (!isMenuAvailable) tracker.markEmptyMenu()
                    tracker.stop()
                    onMenuLoadReq(MenuLoadState.MenuLoaded(isMenuAvailable))
                    Handler(Looper.getMainLooper()).postDelayed(
                        { onMenuLoadReq(MenuLoadState.Idle) },
                        20
                    )
                }

                // No Idle follows Failed; clearing the flag lets the next loadMenuIfIdle start a
                // new request.
                override fun onFailure(call: Call<GetMenuBean>, t: Throwable) {
                    tracker.markMenuLoadError()
                    tracker.stop()
                    isMenuLoading = false
                    onMenuLoadReq(MenuLoadState.Failed)
                }
            })
    }

    override fun loadMenuIfIdle() {
        if (!isMenuLoading) loadMenu()
    }

    /**
     * Always starts a new load, even while one is in flight, unlike loadMenuIfIdle.
     */
    override fun requestMenu(onMenuLoad: ((menuState: MenuLoadState) -> Unit)) {
        onMenuLoadReq = onMenuLoad
        loadMenu()
    }
}
