package com.prilaria.categories

import android.content.Context
import android.os.Bundle
import android.view.View
import app.adapter.OrderCallback
import app.analytics.Analytics
import app.common.CategoryDetails
import app.common.OrderFlow
import app.di.ServiceLocator
import app.navigation.NavigationTarget
import app.order2.PendingCallbacks
import com.prilaria.BaseFragment
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import featureflags.FeatureFlags
import kotlin.properties.Delegates
import listing.SearchProvider
import listing.TagSeparator

abstract class BaseCategoryFragment : BaseFragment(), OrderCallback {

    /**
     * Every assignment to title, including the one from the arguments, triggers onFilterChanged,
     * even when the value is unchanged.
     */
    var title: String by Delegates.observable("") { _, _, _ -> onFilterChanged() }

    var categoryId: Int = NO_VALUE
        private set
    var serviceTypeId: Int = NO_VALUE
        private set
    var serviceType: Boolean = false
        private set

    var restored: Boolean = false
    var loaded: Boolean = false
        set(value) {
            field = value
        }

    var tagIds = mutableListOf<String>()
        get() = field
        set(value) {
            field = value
        }

    var filterCategoryId = ""

    var filterTagIds = ""

    private var pageIndex: Int = NO_VALUE

    open fun getPageIndex(): Int = pageIndex

    private val pageLimit: Int = 200

    private var selectedIds: List<Int> = emptyList()

    open fun getSelectedIds(): List<Int> = selectedIds

    /**
     * Computed once per fragment instance; a flag value of "or" in any case selects OR, and any
     * other value, including empty, selects AND.
     */
    private val filterMode: TagSeparator =
        if (FeatureFlags.serviceTypeQueryTagSeparator.value.equals("or", ignoreCase = true)) {
            TagSeparator.OR
        } else {
            TagSeparator.AND
        }

    protected open fun onFilterChanged() {}

    val filterModel: SearchProvider by lazy {
        SearchProvider.fromSettings(
            ServiceLocator.getLocation().getAppSettings()
        )
    }

    val searchMinChars: Int by lazy {
        // Falls back to 1 when the settings or any nested field along the chain is null.
        searchMinCharsFilter?.services?.algolia?.searchMinChars ?: 1
    }

    val searchMinCharsFilter: AppSettingsBean? by lazy {
        loadAppSettings()
    }

    /**
     * Success and failure both open the order details and then pop this screen; the activity check
     * skips the back press once the fragment is detached.
     */
    override fun onSubmitSuccess(orderId: String?, orderDetailFlow: OrderFlow?, orderValue: String?) {
        objUtils.openOrderDetails(orderId, orderDetailFlow)
        if (activity != null) {
            requireActivity().onBackPressed()
        }
    }

    override fun onSubmitFailure(orderId: String?, orderDetailFlow: OrderFlow?) {
        objUtils.openOrderDetails(orderId, orderDetailFlow)
        if (activity != null) {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onViewCreated, but runs at destroy, so the fragment stays
        // registered while its view is torn down and rebuilt.
        PendingCallbacks.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PendingCallbacks.register(this)

        PrilariaApp.setHomeVisible(false)

        // The presence of the service type key, not its value, decides the mode: a service type id
        // of NO_VALUE still counts as service type mode.
        arguments?.let { args ->
            title = args.getString(KEY_TITLE, "")

            if (args.containsKey(KEY_SERVICE_TYPE_ID)) {
                serviceType = true
                // In service type mode categoryId stays NO_VALUE; in category mode serviceTypeId
                // stays NO_VALUE.
                serviceTypeId = args.getInt(KEY_SERVICE_TYPE_ID, NO_VALUE)
                filterCategoryId = args.getString(KEY_FILTER_CATEGORY_ID, "")
                filterTagIds = args.getString(KEY_FILTER_TAG_IDS, "")
            } else {
                serviceType = false
                categoryId = args.getInt(KEY_CATEGORY_ID, NO_VALUE)
            }
        }
        // Only marks a restore; arguments are still read again on every view creation.
        if (savedInstanceState != null) {
            restored = true
        }
    }

    protected fun getFilterMode(): TagSeparator = filterMode

    companion object {

        const val NO_VALUE = -1

        private const val KEY_TITLE = "title"

        val titleKey: String
            get() = KEY_TITLE

        private const val KEY_CATEGORY_ID = "category_id"

        val categoryIdKey: String
            get() = KEY_CATEGORY_ID

        private const val KEY_SERVICE_TYPE_ID = "service_type_id"

        val serviceTypeIdKey: String
            get() = KEY_SERVICE_TYPE_ID

        private const val KEY_FILTER_TAG_IDS = "filter_tag_ids"

        val filterTagIdsKey: String
            get() = KEY_FILTER_TAG_IDS

        private const val KEY_FILTER_CATEGORY_ID = "filter_category_id"

        val filterCategoryIdKey: String
            get() = KEY_FILTER_CATEGORY_ID

        private const val KEY_PROMOTIONAL_COMPONENT_TAG_ID = "promotional_component_tag_id"

        val promotionalComponentTagIdKey: String
            get() = KEY_PROMOTIONAL_COMPONENT_TAG_ID

        private const val KEY_PROMOTIONAL_COMPONENT_TAG = "promotional_component_tag"

        val promotionalComponentTagKey: String
            get() = KEY_PROMOTIONAL_COMPONENT_TAG


        private const val KEY_PROMOTIONAL_COMPONENT_SOURCE = "promotional_component_source"

        val promotionalComponentSourceKey: String
            get() = KEY_PROMOTIONAL_COMPONENT_SOURCE

        private fun loadAppSettings(): AppSettingsBean? {
            return ServiceLocator.getLocation().getAppSettings()
        }

        private fun createDetailFragment(context: Context): BaseCategoryFragment {
            // The skip preference chooses which detail screen class is used; callers only see the
            // base type.
            return if (AppPrefs.isSkip()) {
                CategoryDetailFragment()
            } else {
                CategoryDetailFragmentNew()
            }
        }

        private fun putNavigationSource(
            args: Bundle,
            value: Analytics.NavigationSource
        ) {
            args.putString("extras_navigation_source", value.name.lowercase())
        }

        fun createWithComponent(
            context: Context,
            component: PromotionalComponent,
            source: NavigationTarget,
            serviceTypeId: Int? = null
        ): BaseCategoryFragment {
            // A missing service type id is stored as NO_VALUE, which still puts the fragment in
            // service type mode with the component id as its tag filter.
            val fragment = createWithTag(context, serviceTypeId ?: NO_VALUE, component.id)

            // createWithTag always sets arguments, so these extras are added to the same bundle
            // and are never dropped.
            fragment.arguments?.apply {
                putParcelable(promotionalComponentTagKey, component)
                putString(promotionalComponentSourceKey, source.name)
            }

            return fragment
        }

        fun createWithTag(context: Context, parentId: Int, tagId: String): BaseCategoryFragment {
            val bundle = Bundle().apply {
                putInt(serviceTypeIdKey, parentId)
                putString(filterTagIdsKey, tagId)
            }
            return createDetailFragment(context).apply {
                arguments = bundle
            }
        }

        fun createWithFilter(
            context: Context,
            categoryName: String,
            parentId: Int,
            filterCategoryId: String
        ): BaseCategoryFragment {
            // The parent id is stored as a string and parsed back to an Int in createWithDetails,
            // so 12 round-trips as "12" to 12.
            val categoryDetails = CategoryDetails().apply {
                this.categoryName = categoryName
                this.serviceTypeId = parentId.toString()
                this.filterCategoryId = filterCategoryId
            }
            return createWithDetails(context, categoryDetails)
        }

        fun createWithDetails(context: Context, categoryDetails: CategoryDetails): BaseCategoryFragment {
            val bundle = Bundle().apply {
                putString(titleKey, categoryDetails.categoryName)
                // An empty serviceTypeId selects category mode; categoryId must then parse as an
                // Int or toInt throws, and a non-numeric non-empty serviceTypeId throws the same
                // way.
                if (categoryDetails.serviceTypeId.isNotEmpty()) {
                    putInt(serviceTypeIdKey, categoryDetails.serviceTypeId.toInt())
                    putString(filterTagIdsKey, categoryDetails.filterTagIds)
                    putString(filterCategoryIdKey, categoryDetails.filterCategoryId)
                } else {
                    putInt(categoryIdKey, categoryDetails.categoryId.toInt())
                }
            }
            return createDetailFragment(context).apply { arguments = bundle }
        }

        fun createWithCategory(context: Context, categoryName: String?, categoryId: Int): BaseCategoryFragment {
            return createWithTitle(context, categoryName, categoryId, false, null)
        }

        fun createWithTitle(
            context: Context,
            categoryName: String?,
            categoryId: Int,
            isParentService: Boolean,
            navigationSource: Analytics.NavigationSource? = null
        ): BaseCategoryFragment {
            val bundle = Bundle().apply {
                putString(titleKey, categoryName)
                // The same numeric id is stored under the service type key or the category key,
                // which decides the mode the fragment reads back.
                if (isParentService) {
                    putInt(serviceTypeIdKey, categoryId)
                } else {
                    putInt(categoryIdKey, categoryId)
                }
                // The navigation source is written only when given; otherwise the key is absent.
                navigationSource?.let { putNavigationSource(this, it) }
            }
            return createDetailFragment(context).apply { arguments = bundle }
        }

        fun createWithPromotionalComponentId(
            context: Context,
            promotionalComponentID: String,
            source: NavigationTarget,
            serviceTypeId: Int? = null
        ): BaseCategoryFragment {
            // Unlike createWithComponent, only the id is stored here, not the component object, so
            // the screen must work from the tag id alone.
            val fragment = createWithTag(context, serviceTypeId ?: NO_VALUE, promotionalComponentID)

            fragment.arguments?.apply {
                putString(promotionalComponentTagIdKey, promotionalComponentID)
                putString(promotionalComponentSourceKey, source.name)
            }

            return fragment
        }
    }

}
