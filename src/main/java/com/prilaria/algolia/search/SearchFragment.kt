package com.prilaria.algolia.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.Analytics
import app.binding.SearchFragmentBinding
import app.common.AppConstants
import app.menu.ServiceIntents
import app.search2.SearchResultListener
import app.search4.UserLocation
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.metrics.Trace
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.algolia.search.tabs.BaseSearchTabFragment
import com.prilaria.algolia.search.tabs.all.SearchAllFragment
import com.prilaria.algolia.search.tabs.items.SearchItemsFragment
import com.prilaria.algolia.search.tabs.stores.SearchStoresFragment
import com.prilaria.bean.Shop

/**
 * The search results screen: the searched text in its field and the all/items/stores tabs, each
 * searching that text (BaseSearchTabFragment's parent). A tap on the field opens the suggestions
 * again with the text; the one chosen there is searched on the tab that shows. A picked store or
 * item opens its store.
 */
open class SearchFragment : Fragment(), SearchResultListener {

    private var binding: SearchFragmentBinding? = null

    private var suggestionSelected = false

    /** The results' load-time trace, which the all tab stops with its first menu results. */
    var loadTimeTrace: Trace? = null

    private val query: String
        get() = requireArguments().getString(QUERY_KEY).orEmpty()

    private val suggestions = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringExtra("suggestion")
        if (result.resultCode != android.app.Activity.RESULT_OK || text.isNullOrBlank()) return@registerForActivityResult
        requireArguments().putString(QUERY_KEY, text)
        setSuggestionSelected(result.data!!.getIntExtra("index", -1) >= 0)
        binding?.edSearch?.setText(text)
        binding?.let { showTab(it.tlSearch.selectedTabPosition) }
    }

    /** The tabs' "broadcast_show_hide_special_service": few or no results offer the written order. */
    private val specialServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding?.storePopup?.root?.visibility =
                if (intent.getBooleanExtra("show_special_service", false)) View.VISIBLE else View.GONE
        }
    }

    fun isSuggestionSelected(): Boolean = suggestionSelected

    fun setSuggestionSelected(selected: Boolean) {
        suggestionSelected = selected
        arguments?.putBoolean(SUGGESTION_KEY, selected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SearchFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        setSuggestionSelected(requireArguments().getBoolean(SUGGESTION_KEY))
        binding.edSearch.setText(query)
        binding.edSearch.setOnClickListener {
            suggestions.launch(Intent(requireContext(), SearchAutoSuggestionActivity::class.java).putExtra("selected_suggestion", query))
        }
        binding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.storePopup.root.setOnClickListener { (activity as? HomeActivity)?.openSpecialOrder(query, "search", 0, 0) }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(specialServiceReceiver, IntentFilter("broadcast_show_hide_special_service"))
        binding.tvCancel.setOnClickListener { parentFragmentManager.popBackStack() }
        listOf(R.string.lbl_all, R.string.lbl_items, R.string.bottom_menu_stores).forEach {
            binding.tlSearch.addTab(binding.tlSearch.newTab().setText(it), false)
        }
        binding.tlSearch.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        if (savedInstanceState == null) binding.tlSearch.getTabAt(0)!!.select()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(specialServiceReceiver)
        binding = null
        super.onDestroyView()
    }

    /** The tab at [position] searches the current text where the location of the user is. */
    private fun showTab(position: Int) {
        val tab = when (position) {
            1 -> SearchItemsFragment()
            2 -> SearchStoresFragment()
            else -> SearchAllFragment()
        }
        val location = app.common.Utils(requireContext()).latLng
        tab.arguments = Bundle().apply {
            putString(BaseSearchTabFragment.queryTextKey, query)
            putString(BaseSearchTabFragment.locationPointKey, com.google.gson.Gson().toJson(UserLocation(location.latitude.toFloat(), location.longitude.toFloat())))
            putString(AppConstants.callFromKey, "search")
            putSerializable(AppConstants.promotionIdKey, HashMap<Int, Boolean>())
        }
        childFragmentManager.beginTransaction().replace(R.id.flSearchContainer, tab).commit()
    }

    override fun onShopSelected(itemPosition: Int, shop: Shop) {
        startActivity(
            ServiceIntents.shopIntent(
                activity, Analytics.NavigationSource.NAVIGATION_SOURCE_SEARCH,
                ServiceIntents.serviceTypeOf(shop.storeType.orEmpty()), ServiceIntents.menuTypeOf(shop.menuType.orEmpty()), shop.vShopId.orEmpty()
            )
        )
    }

    /** The all tab's "see all" of its items shows the items tab. */
    override fun onEmptyResults() {
        binding?.tlSearch?.getTabAt(1)?.select()
    }

    override fun onMenuItemLocationSelected(itemPosition: Int, item: MenuResult, locationPoint: UserLocation?) {
        startActivity(
            ServiceIntents.menuItemIntent(
                activity, Analytics.NavigationSource.NAVIGATION_SOURCE_SEARCH,
                ServiceIntents.serviceTypeOf(item.serviceType.orEmpty()), ServiceIntents.menuTypeOf(item.menuType.orEmpty()), item.shopId, item, null
            )
        )
    }

    companion object {
        private const val QUERY_KEY = "search_query"
        private const val SUGGESTION_KEY = "suggestion_selected"

        /** The results of [query]; [suggestionSelected] when it is a suggestion the user picked. */
        @JvmStatic
        fun newInstance(query: String, suggestionSelected: Boolean) = SearchFragment().apply {
            arguments = Bundle().apply {
                putString(QUERY_KEY, query)
                putBoolean(SUGGESTION_KEY, suggestionSelected)
            }
        }
    }
}
