/*
 * Serves as the base for search result tabs: on a fresh creation it prepares the presenter's
 * location, reads a query string and a JSON-encoded UserLocation from the fragment arguments, and
 * starts a search through the presenter. On the first view creation it hands off to the subclass's
 * loadData. Subclasses supply the presenter, span and item counts, and room state. The fragment
 * forwards result events to a parent fragment that implements SearchResultListener, and, behind a
 * feature flag, broadcasts whether the special service should be shown.
 */
package com.prilaria.algolia.search.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.Utils
import app.search2.SearchResultListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.Shop
import featureflags.FeatureFlags
import search2.BaseSearchViewModel
import app.search4.UserLocation

abstract class BaseSearchTabFragment : Fragment() {
    abstract fun getDefaultSpanCount(): Int
    abstract fun getListItemCount(): Int
    abstract fun getPresenter(): BaseSearchViewModel
    abstract fun updateRoomState(hasRoom: Boolean)
    abstract fun loadData()

    /**
     * Created on first access with requireContext(), so it must not be read before the fragment is
     * attached; onCreate is the first reader here.
     */
    val searchHelper: Utils by lazy {
        Utils(requireContext())
    }
    var lastQueryTime: Long = 0
    var pageSize: Int = 10
    var itemSelections: HashMap<Int, Boolean> = hashMapOf()

    open val itemCount: Int
        get() = getListItemCount()

    open val spanCount: Int
        get() = getDefaultSpanCount()

    open fun search(query: String) {
        getPresenter().applyQuery(query)
    }

    val selectedLocation: UserLocation?
        get() = getPresenter().getLocation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment skips location setup and the initial search, so only a fresh
        // instance queries the presenter here.
        if (savedInstanceState != null) {
            // Don't restore data from saved instance
            return
        }
        getPresenter().initLocation(searchHelper)

        // Both stay at their defaults when arguments are missing, so the search still runs with an
        // empty query and a null location.
        var locationPoint: UserLocation? = null
        var q = ""
        arguments?.apply {
            // Get argument for location
            getString(locationPointKey, "").also { locationPointStr ->
                if (!locationPointStr.isNullOrEmpty()) {
                    val gson = Gson()
                    // List types need a TypeToken to keep their generic type
                    val parsed: UserLocation? =
                        if (UserLocation::class.java.isAssignableFrom(List::class.java)) {
                            gson.fromJson(
                                locationPointStr,
                                object : TypeToken<UserLocation>() {}.type
                            )
                        } else {
                            gson.fromJson(locationPointStr, UserLocation::class.java)
                        }
                    parsed?.let { locationPointVal ->
                        locationPoint = locationPointVal
                    }
                }
            }
        }
        arguments?.apply {
            // Get argument for quary
            getString(queryTextKey, "").also { textQuery ->
                q = textQuery ?: ""
            }
        }
        // The search is issued after initLocation(searchHelper) has run on the same presenter.
        getPresenter().search(q, locationPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same restore check as onCreate, so loadData runs only on the first view
        // creation and not after a state restore.
        if (savedInstanceState != null) {
            // Don't restore data from saved instance
            return
        }
        loadData()
    }

    /**
     * Each notify method does nothing when there is no parent fragment or the parent does not
     * implement SearchResultListener.
     */
    fun notifyParentRefresh() {
        (parentFragment as? SearchResultListener)?.onEmptyResults()
    }

    fun notifyParentShopClicked(itemPosition: Int, shop: Shop) {
        (parentFragment as? SearchResultListener)?.onShopSelected(itemPosition, shop)
    }

    fun notifyParentMenuItemLocationSelected(
        itemPosition: Int,
        item: MenuResult,
        locationPoint: UserLocation?
    ) {
        (parentFragment as? SearchResultListener)?.onMenuItemLocationSelected(
            itemPosition, item, locationPoint
        )
    }

    fun updateSpecialServiceVisibility(itemCount: Int, show: Boolean) {
        // Nothing is broadcast while the flag is off. For example, an itemCount of 2 posts with a
        // delay of 1000 and an itemCount of 4 posts with a delay of 0; both paths end in the same
        // broadcast.
        if (FeatureFlags.enableSpecialStoreOrder.isEnabled()) {
            if (itemCount <= 3) {
                searchHelper.postDelayed(1000) {
                    postSpecialServiceVisibility(show)
                }
            } else {
                searchHelper.postDelayed(0) {
                    postSpecialServiceVisibility(show)
                }
            }
        }
    }

    private fun postSpecialServiceVisibility(show: Boolean) {
        val data = Bundle()
        data.putBoolean("show_special_service", show)
        searchHelper.broadcastWithExtras(
            "broadcast_show_hide_special_service",
            data
        )
    }

    companion object {
        const val SPAN_COUNT = 8

        /**
         * Both keys are exposed through the getters below, so code that builds the argument Bundle
         * can use the same strings that onCreate reads.
         */
        private const val QUERY_TEXT_KEY = "bun_q_text"
        // --> Bundle Params
        private const val LOCATION_POINT_KEY = "bun_q_point"

        val queryTextKey: String
            get() = QUERY_TEXT_KEY

        val locationPointKey: String
            get() = LOCATION_POINT_KEY
    }
}
