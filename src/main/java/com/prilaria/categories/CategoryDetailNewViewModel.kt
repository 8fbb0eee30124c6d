/*
 * Backs a category or service-type detail screen. On construction it builds two Algolia-backed
 * paging pipelines and may start loading a promotional component. loadData runs the butler
 * onboarding check first, then fetches header data through either a GraphQL service-type query or
 * a REST shops call, depending on the listing type. The GraphQL response supplies
 * promotionalComponentGroup, which tagFacets then narrows into filteredPromotionalState. The
 * public search and filter vars feed the paging factories, so a change reaches results only when a
 * new paging source is created.
 */
package com.prilaria.categories

import app.service.AlgoliaSearch
import app.service.SearchRepositoryFactory
import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import butler.repository.ButlerAiSheetRepository
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.butler.data.api.model.ButlerResult
import com.prilaria.butler.ui.model.ButlerAiSheetData
import com.prilaria.butler.ui.model.toUiModel
import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent
import com.prilaria.newBean.HomeResponse
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.Logger
import app.common.Utils
import resource.Resource
import app.di.ServiceLocator
import app.dialog.DialogUtils
import utils.graphql.ApiErrorHelper
import featureflags.FeatureFlags
import app.graphql.NoOperations
import app.graphql.ServiceTypeDetailQuery
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listing.ListingType
import listing.TagSeparator
import promotions.mapping.toPromotionalCategoryResult
import app.search4.UserLocation
import app.search4.SearchInfo
import app.navigation.NavigationTarget
import network.ApiClient
import search.paging.CategoryItemSearchInfo
import search.paging.CategoryItemsSearchPS
import search.paging.ListingCategoryItemsPagingSource
import promotions.PromotionalComponentSource
import refresh.ObjUtilsHolder
import app.places.CategoryListRepository
import app.places.ListingAlgoliaCategoryItemsUseCaseV3
import app.places.ProductSearchRepository
import app.places.SearchingAlgoliaCategoryItemsUseCaseV3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.promotion.section.PromotionalComponentsSection
import app.search2.SearchEventsTracker

/**
 * isPromotionalCategory is a function, so it is called again each time a paging source is created.
 * shouldFetchPromotionalDetail and a deep-link navigation target are the two ways a promotional
 * component gets loaded at init.
 */
class CategoryDetailNewViewModel(
        private val utils: Utils,
        private val isPromotionalCategory: () -> Boolean,
        private val serviceTypeId: Int?,
        private val categoryId: Int?,
        private val tagSeparator: TagSeparator?,
        private val promotionalComponentRepository: PromotionalComponentSource,
        private val promotionalComponentId: String?,
        private val promotionalComponentNavigationSource: NavigationTarget?,
        private val butlerAiSheetRepository: ButlerAiSheetRepository,
        searchEventsTracker: SearchEventsTracker,
        private val shouldFetchPromotionalDetail: Boolean
) : ViewModel() {

    /**
     * Read by the first pager's factory when it builds a source, so a change applies only to the
     * next source.
     */
    var selectedSubcategoryId: Int? = null
    var selectedFilterIds: List<Int>? = null
    /**
     * Passed as isEnable to the second pager's source at creation time, so flipping it affects
     * only sources built afterwards.
     */
    var filterApplied: Boolean = false
    /**
     * Stays null until a GraphQL service-type response arrives, and applyTagFacets posts nothing
     * while it is null.
     */
    private var promotionalComponentGroup: PromotionalComponentsSection? = null
    /**
     * Evaluated on first access, which normally happens in the butler eligibility check; a null
     * result makes that check return early.
     */
    val appSettings: AppSettingsBean? by lazy { ServiceLocator.getLocation().getAppSettings() }
    /**
     * The same factory call appears on the next line, giving two separate repository instances:
     * this one feeds the listing pager and the next one feeds the search pager.
     */
    private val algoliaSearchSource: AlgoliaSearch? by lazy { SearchRepositoryFactory.createSearchRepository(utils, searchEventsTracker) }
    private val searchSource: AlgoliaSearch? by lazy { SearchRepositoryFactory.createSearchRepository(utils, searchEventsTracker) }
    /**
     * Fixed at true, so the guard in initPromotionalComponent never returns early.
     */
    private val shouldLoadOnInit = true

    /**
     * The setter reapplies filtering at once. For example, facets [("a", 3), ("b", 0)] keep only
     * the components whose id is "a".
     */
    var tagFacets = listOf<Pair<String, Int>>() // e.g. (tagId, tagCount)
        set(value) {
            field = value
            applyTagFacets(value)
        }

    /**
     * Must be declared before the two paging sources below, which read it while the object is
     * being built; declared after them it would still read false.
     */
    private val hasPromotionalId: Boolean = promotionalComponentId != null

    /**
     * Created as MutableLiveData but exposed read-only; the paging factory casts it back so the
     * paging source can write search info into it.
     */
    val searchInfoLiveData: LiveData<SearchInfo?> = MutableLiveData()

    val categoryItemSearchInfoLiveData: LiveData<CategoryItemSearchInfo?> = MutableLiveData()

    /**
     * Handed to each listing paging source as promotionUC.
     */
    private val locationHelper = ObjUtilsHolder(utils)

    /**
     * Built eagerly during construction, which forces the lazy searchSource above at that moment.
     */
    private val categoryPagingSource: ProductSearchRepository = createCategoryPagingSource()

    private val searchPagingSource: CategoryListRepository = createAlgoliaPagingSource()

    /**
     * Element type of the first pager's pages; each item carries either a category result or a
     * promotion, and the other field may be null.
     */
    data class WrapperModel(val categoryModel: SearchResultBean?, val promotionModel: NoOperations?)

    /**
     * Receives a loading flag, then either Success or only a cleared loading flag.
     */
    private val _butlerAiSheetState = MutableLiveData<Resource<ButlerAiSheetData>>()
    val butlerAiSheetLiveData: LiveData<Resource<ButlerAiSheetData>> = _butlerAiSheetState

    /**
     * Runs inside loadData's coroutine, so the category fetch starts only after this returns.
     * Every guard returns silently. For example, a shown count of 3 with a feature-flag max of 3
     * skips the sheet. The sheet also requires a constructor serviceTypeId that equals the butler
     * service type in app settings.
     */
    private suspend fun fetchButlerOnboardingIfEligible() {
        if (!utils.prefs.getBoolean("butler_ai_enabled")) return
        if (utils.prefs.getInt("butler_ai_sheet_shown_count") >= FeatureFlags.butlerAiSheetMaxCount.value) return
        val number = serviceTypeId ?: return
        val appSettings = appSettings ?: return
        val butlerServiceTypeId = appSettings.services?.butlerSettings?.serviceTypeId
                ?: return
        if (number != butlerServiceTypeId) return
        // Loading is posted only after every guard passes, so an ineligible screen never sees a
        // loading state.
        _butlerAiSheetState.value = Resource.Idle(isLoading = true)
        // Any result other than Success just clears loading and posts no Error.
        when (val result = butlerAiSheetRepository.getButlerAiSheetData()) {
            is ButlerResult.Success -> {
                _butlerAiSheetState.value = Resource.Idle(isLoading = false)
                _butlerAiSheetState.value = Resource.Success(result.data.toUiModel())
            }
            else -> _butlerAiSheetState.value = Resource.Idle(isLoading = false)
        }
    }

    /**
     * Called only from initPromotionalComponent. When offline it posts Error directly, with no
     * loading state before it.
     */
    private fun fetchPromotionalComponent(promotionalComponentId: String) {
        if (!Utils.isNetworkAvailable(utils.context)) {
            _promotionalComponentState.value = Resource.Error(Exception("No network connection"))
            return
        }

        _promotionalComponentState.value = Resource.Idle(isLoading = true)

        // A null emission is reported as "not found" rather than as success. Loading is cleared
        // before each result is posted, and onCompletion clears it only when no result was
        // posted, so the Success or Error stays the last value on this LiveData.
        var resultPosted = false
        // Collected in viewModelScope, so collection stops when the ViewModel is cleared. Each
        // emission posts its own result, so later emissions replace earlier ones.
        promotionalComponentRepository
                .getPromotionalComponent(promotionalComponentId)
                .onEach { promotionalComponent ->
                    resultPosted = true
                    _promotionalComponentState.value = Resource.Idle(isLoading = false)
                    if (promotionalComponent != null) {
                        _promotionalComponentState.value = Resource.Success(promotionalComponent)
                    } else {
                        _promotionalComponentState.value = Resource.Error(Exception("Promotional component not found"))
                    }
                }
                .catch { e ->
                    resultPosted = true
                    _promotionalComponentState.value = Resource.Idle(isLoading = false)
                    _promotionalComponentState.value = Resource.Error(e)
                    Logger.errorWithThrowable("getPromotionalComponent: ", e)
                }
                .onCompletion {
                    if (!resultPosted) _promotionalComponentState.value = Resource.Idle(isLoading = false)
                }
                .launchIn(viewModelScope)
    }

    /**
     * Called from init, which must stay below the LiveData declarations that
     * fetchPromotionalComponent writes to.
     */
    private fun initPromotionalComponent() {
        if (!shouldLoadOnInit) return

        val navigationSourceIsDeeplink =
                promotionalComponentNavigationSource == NavigationTarget.DEEP_LINK
        // Example: id "x" with shouldFetchPromotionalDetail false still fetches when the source is
        // DEEP_LINK. A null id never fetches.
        if (promotionalComponentId != null &&
                        (shouldFetchPromotionalDetail || navigationSourceIsDeeplink)
        ) {
            fetchPromotionalComponent(promotionalComponentId)
        }
    }

    @SuppressLint("CheckResult")
    private fun fetchAlgoliaCategories(serviceTypeId: Int, categoryId: Int) {
        // When offline or with location tracking off, it returns without posting anything, so
        // observers keep their previous state.
        if (!Utils.isNetworkAvailable(utils.context) ||
                        utils.isLocationTrackingOff
        )
                return
        _categoriesLiveData.value = Resource.Idle(isLoading = true)
        // A positive serviceTypeId wins. For example, serviceTypeId 0 with categoryId 12 sends
        // "12" as the query's serviceTypeId.
        val parameters =
                if (serviceTypeId > 0) serviceTypeId.toString() else categoryId.toString()
        // Runs on the io scheduler and is observed on the main thread, so setting LiveData values
        // in the callbacks happens on main.
        val disposable = Rx2Apollo.single(
                ApiClient.getApolloClient()
                        .query(
                                ServiceTypeDetailQuery(
                                        serviceTypeId = parameters,
                                        latitude = Optional.present(utils.latLng.latitude),
                                        longitude = Optional.present(utils.latLng.longitude)
                                )
                        )
        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { apiResponse ->
                                    _categoriesLiveData.value = Resource.Idle(isLoading = false)
                                    // Either GraphQL errors or missing data count as failure. On
                                    // an expired session, only the session handler runs and no
                                    // Error is posted; loading is already cleared.
                                    if (!apiResponse.errors.isNullOrEmpty() || apiResponse.data == null) {
                                        if (ApiErrorHelper.isSessionExpired(apiResponse.errors)) {
                                            AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                                        } else {
                                            val messageError = ApiErrorHelper.getErrorMessage(
                                                utils.context,
                                                apiResponse.errors
                                            )
                                            _categoriesLiveData.value = Resource.Error(messageError)
                                        }
                                    } else {
                                        // Success is posted before the promotional group is
                                        // updated, so observers see the data before
                                        // filteredPromotionalState changes.
                                        _categoriesLiveData.value = Resource.Success(apiResponse.data!!)
                                        applyServiceTypeResponse(apiResponse.data?.serviceType)
                                    }
                                },
                                {
                                    _categoriesLiveData.value = Resource.Idle(isLoading = false)
                                    _categoriesLiveData.value = Resource.Error(it.message)
                                }
                        )
        // Disposes the subscription when the ViewModel is cleared, dropping callbacks that would
        // arrive later.
        addCloseable(java.io.Closeable { disposable.dispose() })
    }

    /**
     * Unlike the GraphQL path, categoryId takes precedence here. If neither id is positive, no
     * response_keys or id is sent.
     */
    private fun fetchCategoriesFromApi(serviceTypeId: Int, categoryId: Int) {
        if (!Utils.isNetworkAvailable(utils.context) || utils.isLocationTrackingOff) {
            return
        }
        val options = HashMap<String, String>()
        options["latitude"] = utils.latLng.latitude.toString()
        options["longitude"] = utils.latLng.longitude.toString()
        options["language"] = AppPrefs.getLanguage()
        options["page"] = "1"
        if (categoryId > 0) {
            options["response_keys"] = "services,nearby_shops,"
            options["category_id"] = categoryId.toString()
        } else if (serviceTypeId > 0) {
            options["response_keys"] = "service_types,services,nearby_shops"
            options["service_type_id"] = serviceTypeId.toString()
        }
        _homeResponseLiveData.value = Resource.Idle(isLoading = true)
        // The Retrofit callbacks run on the Android main thread.
        ApiClient.getPrilariaServices().getShops(options).enqueue(object : Callback<HomeResponse> {
            // Shows a dialog only when the context is an Activity, and posts no Error.
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                _homeResponseLiveData.value = Resource.Idle(isLoading = false)
                DialogUtils.showDefaultErrorMessage(
                        utils.context as? Activity
                )
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                _homeResponseLiveData.value = Resource.Idle(isLoading = false)
                // Wraps the whole Response whatever its HTTP status, so observers must check it
                // themselves.
                _homeResponseLiveData.value = Resource.Success(response)
            }
        })
    }

    /**
     * A null service type leaves the current group untouched. A null section sets the group to
     * null, after which nothing is posted.
     */
    private fun applyServiceTypeResponse(serviceTypeResponse: ServiceTypeDetailQuery.ServiceType?) {
        if (serviceTypeResponse == null) return
        promotionalComponentGroup = serviceTypeResponse.promotionalComponentsListing
            .section
            ?.toPromotionalCategoryResult()

        // Reapplies the current facets, so facets set before the response arrived still take
        // effect.
        applyTagFacets(tagFacets)
    }

    private fun createAlgoliaPagingSource(): CategoryListRepository {
        return buildAlgoliaPagingSource()
    }

    /**
     * The factory result is asserted non-null, so a null from SearchRepositoryFactory throws while
     * the ViewModel is being built. Promotion applies only with a promotional id and no service
     * type.
     */
    private fun buildAlgoliaPagingSource(): CategoryListRepository {
        // Example: promotional id "p" with serviceTypeId null gives true; with serviceTypeId 5 it
        // gives false.
        return ListingAlgoliaCategoryItemsUseCaseV3(
                algoliaSearch = algoliaSearchSource!!,
                notServiceTypeScoped = hasPromotionalId && serviceTypeId == null
        )
    }

    private fun createCategoryPagingSource(): ProductSearchRepository {
        return buildCategoryPagingSource()
    }

    /**
     * This uses a separate Algolia instance from the one above, built the same way. disableOtherCategoriesSearch
     * depends only on the promotional id.
     */
    private fun buildCategoryPagingSource(): ProductSearchRepository {
        // The same scoping flag as the listing source, plus a flag that is true whenever any
        // promotional id is present.
        return SearchingAlgoliaCategoryItemsUseCaseV3(
                algoliaSearch = searchSource!!,
                notServiceTypeScoped = hasPromotionalId && serviceTypeId == null,
                disableOtherCategoriesSearch = hasPromotionalId
        )
    }

    /**
     * Keeps the group's component order. Facets with a count of zero or less are dropped, so empty
     * facets post a group with no components. The value is set directly, so this must run on the
     * main thread.
     */
    fun applyTagFacets(tagFacets: List<Pair<String, Int>>) {
        val group = promotionalComponentGroup ?: return

        val tagList = tagFacets.filter { it.second > 0 }

        val filteredComponents =
                group.components.filter { component -> tagList.any { it.first == component.id } }

        val updatedGroup = group.copy(components = filteredComponents)
        filteredPromotionalState.value = updatedGroup
    }

    /**
     * Narrows the coordinates to Float for UserLocation, which loses precision beyond about seven
     * significant digits.
     */
    fun getUserLocation(): UserLocation {
        // Read on every call; the pagers receive this as a function reference, so their sources
        // get the location current at query time.
        val latLng = utils.latLng
        return UserLocation(
                latLng.latitude.toFloat(),
                latLng.longitude.toFloat(),
        )
    }

    /**
     * Read by both paging factories at source creation; search() does not write it.
     */
    var searchQuery: String = ""

    private val _categoriesLiveData = MutableLiveData<Resource<ServiceTypeDetailQuery.Data>>()
    val categoriesLiveData: LiveData<Resource<ServiceTypeDetailQuery.Data>> = _categoriesLiveData

    /**
     * Public and mutable; within this class only applyTagFacets writes it.
     */
    val filteredPromotionalState = MutableLiveData<PromotionalComponentsSection>()

    private val _promotionalComponentState = MutableLiveData<Resource<PromotionalComponent>>()
    val promotionalComponentLiveData: LiveData<Resource<PromotionalComponent>> =
            _promotionalComponentState

    private val _homeResponseLiveData = MutableLiveData<Resource<Response<HomeResponse>>>()
    val homeResponseLiveData: LiveData<Resource<Response<HomeResponse>>> = _homeResponseLiveData

    /**
     * Holds the last query sent by search(), so a repeated identical query is skipped.
     */
    private var lastSearchQuery: String = ""
    /**
     * Filled only while the collector started by loadCategories is running.
     */
    private val _searchResults = MutableLiveData<PagingData<WrapperModel>>()
    val searchResultsLiveData: LiveData<PagingData<WrapperModel>> = _searchResults

    /**
     * Each time the pager needs a new ListingCategoryItemsPagingSource, for example after an invalidate, the
     * factory reads searchQuery, selectedSubcategoryId and selectedFilterIds again. Changing those
     * vars only takes effect on the next source; the current one keeps the old values.
     * isFilterApplied is always true here, unlike the pager below.
     */
    private val pagedCategories: Flow<PagingData<WrapperModel>> =
            Pager(
                            config =
                                    PagingConfig(
                                            pageSize = 80,
                                            prefetchDistance = 40,
                                            initialLoadSize = 80
                                    ),
                            pagingSourceFactory = {
                                ListingCategoryItemsPagingSource(
                                        isEnable = true,
                                        uc = searchPagingSource,
                                        query = searchQuery,
                                        getUserLocation = ::getUserLocation,
                                        isPromotionalCategory = isPromotionalCategory(),
                                        serviceTypeId = serviceTypeId,
                                        categoryId = categoryId,
                                        selectedFilterCategoryId = selectedSubcategoryId,
                                        selectedFilterTagIds = selectedFilterIds,
                                        tagSeparator = tagSeparator,
                                        searchInfoLD = searchInfoLiveData as MutableLiveData<SearchInfo?>,
                                        promotionUC = locationHelper
                                )
                            }
                    )
                    .flow
                    .distinctUntilChanged()
                    .cachedIn(viewModelScope)

    /**
     * Exposed directly as LiveData, so it loads while observed. It uses the same page sizes as the
     * first pager, but isEnable follows filterApplied and there is no subcategory filter.
     */
    val searchResultsPagedLiveData: LiveData<PagingData<SearchResultBean>> =
            Pager(
                            config =
                                    PagingConfig(
                                            pageSize = 80,
                                            prefetchDistance = 40,
                                            initialLoadSize = 80
                                    ),
                            pagingSourceFactory = {
                                CategoryItemsSearchPS(
                                        isEnable = filterApplied,
                                        uc = categoryPagingSource,
                                        query = searchQuery,
                                        getUserLocation = ::getUserLocation,
                                        isPromotionalCategory = isPromotionalCategory(),
                                        serviceTypeId = serviceTypeId,
                                        categoryId = categoryId,
                                        selectedFilterTagIds = selectedFilterIds,
                                        tagSeparator = tagSeparator,
                                        searchInfoLD =
                                                categoryItemSearchInfoLiveData as MutableLiveData<CategoryItemSearchInfo?>
                                )
                            }
                    )
                    .flow
                    .distinctUntilChanged()
                    .cachedIn(viewModelScope)
                    .asLiveData()

    /**
     * Kotlin runs initializers in declaration order; placed here, every LiveData the promotional
     * fetch touches already exists.
     */
    init {
        initPromotionalComponent()
    }

    /**
     * Each call starts another collector on the same LiveData, so calling it twice sets values
     * from two collectors.
     */
    fun loadCategories() {
        viewModelScope.launch { pagedCategories.collect { _searchResults.value = it } }
    }

    /**
     * These parameters shadow the constructor ones. The butler check uses the constructor
     * serviceTypeId, while the fetch uses the arguments.
     */
    fun loadData(listingType: ListingType, serviceTypeId: Int, categoryId: Int) {
        viewModelScope.launch {
            fetchButlerOnboardingIfEligible()
            if (listingType == ListingType.ALGOLIA) {
                fetchAlgoliaCategories(serviceTypeId, categoryId)
            } else {
                fetchCategoriesFromApi(serviceTypeId, categoryId)
            }
        }
    }

    /**
     * Only sends the query to a logging endpoint with location and language. It does not change
     * searchQuery or refresh paging. Example: "pizza" sent twice in a row logs once.
     */
    fun search(query: String) {
        if (lastSearchQuery == query) return
        lastSearchQuery = query

        val options = HashMap<String, String>()
        options["latitude"] = utils.latLng.latitude.toString()
        options["longitude"] = utils.latLng.longitude.toString()
        options["language"] = AppPrefs.getLanguage()
        options["service_name"] = query

        // Both callbacks are empty, so the outcome of the log request is ignored.
        ApiClient.getPrilariaServices().logGoogleShopSearch(options).enqueue(object : Callback<DefaultBean> {
            override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {}
            override fun onFailure(call: Call<DefaultBean>, t: Throwable) {}
        })
    }
}
