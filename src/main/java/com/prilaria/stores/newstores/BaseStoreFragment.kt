/*
 * Loads app settings and the services index for the device position, then hands control to the
 * subclass through onServicesFetched; it also runs a two-step search-then-courier tooltip sequence
 * and routes promotion banner taps to screens, web pages, coupons or bottom sheets. A fetch goes
 * fetchAppSettings, then AppSettingsFetcher, then fetchServicesIndex, then onServicesFetched.
 * Concurrent fetches for the same position are suppressed through pendingRequests, keyed by a
 * latitude/longitude string. The lifecycle order matters: onAttach takes the host as
 * HomeViewListener, onCreate obtains the shared AppIconViewModel, onCreateView applies the locale,
 * and onViewCreated registers the broadcast receiver before calling initViews. onDestroy clears
 * pending marks and unregisters the receiver.
 */
package com.prilaria.stores.newstores

import app.analytics.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import network.ApiClient
import com.prilaria.BaseFragment
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.GlobalPromotionBean
import com.prilaria.bean.StaticLabelBean
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.bean.algolia.ServicesIndexBean
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.chat.AdvanceWebviewActivity
import com.prilaria.coupon.MyCouponsActivity
import com.prilaria.stores.newstores.bottomsheet.GoldBarBottomSheetFragment
import com.prilaria.stores.newstores.bottomsheet.HomeTrueMenuPriceBottomSheet
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppSettingsFetcher
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.Utils
import app.common.dpToPx
import app.common.registerReceivers
import app.common.unregisterReceiverSafely
import app.binding.TooltipUpEndArrowBinding
import app.binding.ViewTooltipUpArrowBinding
import app.di.ServiceLocator
import app.dialog.DialogUtils
import featureflags.FeatureFlags
import app.ui2.HomeViewListener
import app.ui2.PromotionListener
import io.sentry.android.core.SentryLogcatAdapter
import app.menu.ServiceIntents
import promotions.mapping.toPromotionalComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.settings.AppSettingsCache
import tooltip.TooltipPopup
import tooltipconfig.TooltipAlignment
import tooltipconfig.TooltipAnimation
import tooltipconfig.TooltipGravity
import app.graphql.AppIconViewModel

/**
 * Subclasses supply the views and the data load through the abstract hooks. The fetching, tooltip
 * and promotion logic here calls those hooks but never touches views directly.
 */
abstract class BaseStoreFragment: BaseFragment(), View.OnClickListener {

    /** Listener interface to communicate with the parent activity (e.g. HomeActivity) */
    @JvmField
    protected var storesListener: HomeViewListener? = null
    /**
     * Created on the first initSearchToolTip call and reused afterwards. In skip mode its tag is
     * set to true once dismissed, which blocks reshowing for the lifetime of this popup.
     */
    @JvmField
    protected var searchTooltip: TooltipPopup? = null
    /**
     * Built once by showCourierTooltip and anchored to getCourierAnchorView(). It is dismissed
     * from its own done button outside skip mode.
     */
    @JvmField
    protected var courierTooltip: TooltipPopup? = null
    /** Re-triggers data fetching on connectivity or location changes */
    private var connectivityReceiver : BroadcastReceiver? = null
    /**
     * Receives Butler AI and promotional component taps. While it is null, those taps have no
     * effect.
     */
    private var promotionListener: PromotionListener? = null
    /**
     * Activity-scoped and assigned in onCreate only on first creation. After a restore from saved
     * state it stays null, so the icon change in fetchAppSettings is skipped through the safe
     * call.
     */
    private var sharedViewModel: AppIconViewModel? = null

    /**
     * These flags are set and read only through the accessors below; nothing in this class acts on
     * them.
     */
    private var searchDataPending = false
    private var courierDataPending = false

    /**
     * Resolved from ServiceLocator on first access rather than at construction.
     */
    private val settingsRepository: AppSettingsCache by lazy { ServiceLocator.getAppSettingsCache() }

    /**
     * These are fallbacks for syncLocationToServer when the location helper has no city and area.
     * Both stay empty until setLocation is called.
     */
    private var cityName: String = ""
    private var areaName: String = ""
    private val autoLoadEnabled: Boolean = true
    /**
     * A key maps to true while a settings fetch for that position is running. The key is removed
     * on the cached path, on the no-network path and in both fetch callbacks. It is cleared
     * wholesale in onDestroy.
     */
    private val pendingRequests = mutableMapOf<String, Boolean>()

    /**
     * initViews runs at the end of onViewCreated, after the receiver is registered, so subclasses
     * may assume it exists.
     */
    abstract fun initViews()
    abstract fun setProgressVisible(show: Boolean)
    abstract fun showNoStoresView()
    abstract fun setCourierActive(isCourier: Boolean)
    abstract fun setCartCount(count: Int)
    abstract fun refreshStoreList()

    fun setPromotionListener(listener: PromotionListener?) {
        this.promotionListener = listener
    }

    /**
     * Called once app settings and the services index are resolved (also when fetching them fails).
     * Subclasses should trigger their initial data load here.
     */
    abstract fun onServicesFetched()
    abstract fun getPromotionTooltip(): TooltipPopup?
    abstract fun getCourierAnchorView(): View?
    abstract fun createSearchTooltip(): TooltipPopup?
    fun getCourierTooltip() = courierTooltip
    fun getPromotionListener() = promotionListener
    fun isAutoLoadEnabled() = autoLoadEnabled
    fun getStoresListener() = storesListener
    fun getSearchTooltip() = searchTooltip

    fun isSearchDataPending() = searchDataPending
    fun isCourierDataPending() = courierDataPending



    /**
     * With tracking off, the listener is told onDataParsed(false) and nothing is fetched. With a
     * still-valid cache, onServicesFetched runs at once. Otherwise settings are fetched, then the
     * services index. Offline, no hook is called at all.
     */
    fun fetchAppSettings() {
        if (objUtils.isLocationTrackingOff()) {
            storesListener?.onDataParsed(false)
            return
        }

        // Skip when the fragment is detached or its activity is going away
        if (!isAdded || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }



        // For latitude 25.2 and longitude 55.3 the key is
        // "current_latitude:25.2,current_longitude:55.3". A second call at the same position is
        // ignored while the first runs, but any movement yields a new key and a parallel fetch.
        val param =  "current_latitude:" + objUtils.getCurrentLocation().latitude + ",current_longitude:" + objUtils.getCurrentLocation().longitude

        // Check if a request with the given parameters is already in progress
        // If it is, we will ignore this new request to prevent duplicate calls
        if (pendingRequests[param] == true) {
            SentryLogcatAdapter.d("AppSettingsFetcher", "App settings fetch is already in progress for param: $param. Ignoring this request.")
            return
        }
        // The mark is set before the cache check, so the cached branch below must remove it as
        // well.
        pendingRequests[param] = true

        // Use the cached settings when no refetch is needed
        if (!settingsRepository.shouldRefetch(objUtils.getCurrentLocation())) {
            pendingRequests.remove(param)
            onServicesFetched()
            return
        }

        if (Utils.isNetworkAvailable(requireContext())) {


               // A new fetcher is built per call around the shared objUtils.
               AppSettingsFetcher(objUtils).fetchAppSettings(object :
                AppSettingsFetcher.AppSettingListener {
                override fun onSuccess(appSettingsBean: AppSettingsBean?) {

                    // The mark is cleared first, so later fetches for this position are not
                    // ignored even if the fragment has gone.
                    pendingRequests.remove(param)

                    // Safety: re-check state after async callback
                    if (!isAdded) return

                    // The icon changes only if the flag is on, the bean is non-null and
                    // appIconName is non-null.
                    if (FeatureFlags.enableDynamicAppIcon.isEnabled() && appSettingsBean != null) {
                        val iconName = appSettingsBean.appIconName
                            if (iconName != null) {
                                sharedViewModel?.changeIcon(iconName)
                            }
                    }

                    // Stop here if objUtils is no longer available
                    if (objUtils == null) return

                    // The services index is requested only after settings succeed. Its own
                    // callbacks call onServicesFetched.
                    fetchServicesIndex()
                }

                override fun onError(reason: AppSettingsFetcher.AppSettingsErrorReason) {

                    pendingRequests.remove(param)

                    // Safety: re-check state after async callback
                    if (!isAdded) return


                    // Both branches show the same non-cancelable dialog and differ only in message
                    // text. Pressing OK finishes the host activity, so a settings error ends the
                    // screen.
                    when (reason) {
                        AppSettingsFetcher.AppSettingsErrorReason.LOCATION_NOT_AVAILABLE -> {
                           DialogUtils.showConfigurableDialog(
                               requireContext(),
                               getString(R.string.msg_error_location_not_found),
                               getString(R.string.app_name),
                               isCancelable = false,
                               mOnOkCallback = {
                                   requireActivity().finish()
                               }
                           )?.show()
                        }
                        else -> {
                            DialogUtils.showConfigurableDialog(
                                requireContext(),
                                getString(R.string.msg_error_server_issue),
                                getString(R.string.app_name),
                                isCancelable = false,
                                mOnOkCallback = {
                                    requireActivity().finish()
                                }
                            )?.show()
                        }
                    }
                }
            })
        } else {
            // No request was sent, so a later retry must not be blocked
            pendingRequests.remove(param)
        }


    }

    /**
     * Fetches the services index for the current location and updates the subscription radius
     * and the Algolia menu index in the cached settings. Calls onServicesFetched() either way.
     */
    private fun fetchServicesIndex() {

        // This guard repeats the one in fetchAppSettings because this method runs later from an
        // async callback, when tracking may have been switched off.
        if (objUtils.isLocationTrackingOff()) {
            storesListener?.onDataParsed(false)
            return
        }

        // Returning here skips onServicesFetched, so a detached or offline fragment never gets the
        // hook for this round.
        if (!isAdded || !Utils.isNetworkAvailable(requireContext())) return

        // The position is read once and used both for the query and for saveSettings. The saved
        // location therefore matches the request even if the device moves before the response
        // arrives.
        val requestLocation = objUtils.getCurrentLocation()
        val queryData: MutableMap<String, String> = HashMap()
        queryData["current_latitude"] = requestLocation.latitude.toString()
        queryData["current_longitude"] = requestLocation.longitude.toString()

        ApiClient.getMenuApi().getAlgoliaSettings(queryData).enqueue(object : Callback<ServicesIndexBean> {
            override fun onFailure(call: Call<ServicesIndexBean>, t: Throwable) {
                // On network failure the cached settings are left untouched and the subclass is
                // still told to load.
                Utils.runSafely {
                    if (objUtils != null) {
                        onServicesFetched()
                    }
                }
            }

            override fun onResponse(
                call: Call<ServicesIndexBean>,
                response: Response<ServicesIndexBean>
            ) {

                // Stop here if objUtils is no longer available
                if (objUtils == null) return

                // A non-2xx response skips the cache update but still reaches onServicesFetched
                // below.
                if (response.isSuccessful) {
                    val bean = settingsRepository.getAppSettings()

                    // When the services block provides a subscription eligibility radius, it is
                    // copied as a Double into AppConstants.commissionPercent.
                    if (bean!!.services?.subscriptionEligibilityRadius != null) {
                        AppConstants.commissionPercent = bean.services!!.subscriptionEligibilityRadius!!.toDouble()
                    }

                    // The response body becomes the menu index on the cached bean, replacing
                    // whatever was stored before.
                    bean.setMenuIndexBean(response.body())
                    // The bean is saved together with the location sent with the request, which
                    // shouldRefetch() compares against on the next fetchAppSettings().
                    settingsRepository.saveSettings(bean, requestLocation)
                }

                onServicesFetched()
            }
        })
    }


    /**
     * Stored as the tag of each tooltip's done button to mark which tooltip the button belongs to.
     */
    enum class TooltipType { Search, Courier }

    /** Builds the Courier service tooltip view using TooltipUpEndArrowBinding. */
    private fun buildCourierTooltipView(): View {
        // Default strings are used unless the static labels carry a courier tooltip entry, in
        // which case its label, highlight and button text replace them.
        val binding = TooltipUpEndArrowBinding.inflate(layoutInflater)
        val bean: StaticLabelBean? = HomeActivity.getStaticLabels()
        var messageLabel: CharSequence = getString(R.string.lbl_courier_tooltip_text)
        var buttonLabel: String = getString(R.string.lbl_ok_got_it)
        bean?.tooltipLabels?.courierTooltip?.let { courierTooltipBean ->
            messageLabel = objUtils.getHighlightedText(courierTooltipBean.getLabel(), courierTooltipBean.getHighlight())
            buttonLabel = courierTooltipBean.getButtonLabel()
        }

        binding.messageText.text = messageLabel
        binding.doneButton.text = buttonLabel
        binding.doneButton.tag = TooltipType.Courier

        // In skip mode a tap does nothing, so the courier tooltip stays on screen and its shown
        // flag is never saved.
        binding.doneButton.setOnClickListener {
            // Dismissal is handled and persisted only outside skip mode.
            if (!AppPrefs.isSkip()) {
                courierTooltip?.dismiss()


                objUtils.prefs.saveUniBoolean(AppConstants.IS_COURIER_TOOLTIP_SHOWN, true)
            }
        }

        return binding.root
    }


    /**
     * Shows the search tooltip and, unless onlySearchTooltip is true, chains the courier tooltip
     * after it. A null onlySearchTooltip does not chain, because it fails the == false test, and
     * gets zero offsets, because it fails the == true test.
     */
    fun initSearchToolTip(targetView: View, onlySearchTooltip: Boolean? = false) {
        val isSkip = AppPrefs.isSkip()

        // Search tooltip already dismissed: continue with the courier tooltip
        if (( objUtils.prefs.getUniBoolean(AppConstants.IS_SEARCH_TOOLTIP_SHOWN) ) && !isSkip ) {
            if (onlySearchTooltip == false) {
                this.showCourierTooltip()
            }
            return
        }

        // The popup was already dismissed in skip mode, so nothing is shown and the courier
        // tooltip is not chained either.
        if (isSkip && searchTooltip?.tag == true) return

        // Built once; later calls reuse it even if targetView or onlySearchTooltip differ from the
        // first call.
        if (searchTooltip == null) {
            searchTooltip = TooltipPopup.TooltipPopupBuilder(requireContext())
                .contentView(buildSearchTooltipView(onlySearchTooltip))
                .anchorView(targetView)
                .alignment(TooltipAlignment.none)
                .animation(TooltipAnimation.auto)
                .gravity(if (AppPrefs.isArabic()) TooltipGravity.auto else TooltipGravity.start)
                .horizontalOffset(if (onlySearchTooltip == true) 24f.dpToPx() else 0)
                .verticalOffset(-14f)
                .margin(16f.dpToPx())
                .build()
        }
        // Guards against a second show() while the popup is already visible.
        if (searchTooltip?.isShowing() == false) {
            searchTooltip?.show()
        }
    }

    /**
     * The courier tooltip appears only on the courier page and only until its shown flag is saved.
     * Unlike the search tooltip, skip mode does not bypass that flag here.
     */
    private fun showCourierTooltip() {
        val isTooltipShown = objUtils.prefs.getUniBoolean(AppConstants.IS_COURIER_TOOLTIP_SHOWN)
        val isCourierPage = AppPrefs.isCourier()

        if (!isTooltipShown && isCourierPage) {
            if (courierTooltip == null) {
                courierTooltip =
                    TooltipPopup.TooltipPopupBuilder(requireContext())
                        .contentView(buildCourierTooltipView())
                        .anchorView(getCourierAnchorView())
                        .alignment(TooltipAlignment.none)
                        .animation(TooltipAnimation.auto)
                        .gravity(if (AppPrefs.isArabic()) TooltipGravity.start else TooltipGravity.auto)
                        .horizontalOffset(0)
                        .verticalOffset(-5f)
                        .margin(25)
                        .padding(25)
                        .build()
            }


            if (courierTooltip?.isShowing() == false) {
                courierTooltip?.show()
            }
        }
    }

    /** Builds the search tooltip view using ViewTooltipUpArrowBinding. */
    private fun buildSearchTooltipView(onlySearchTooltip: Boolean?): View {

        val binding = ViewTooltipUpArrowBinding.inflate(layoutInflater)
        val bean: StaticLabelBean? = HomeActivity.getStaticLabels()
        var messageLabel: CharSequence = getString(R.string.lbl_home_search_tooltip_text)
        var buttonLabel: String = getString(R.string.lbl_ok_got_it)
        bean?.tooltipLabels?.searchTooltip?.let { searchTooltipBean ->
            messageLabel = objUtils.getHighlightedText(searchTooltipBean.getLabel(), searchTooltipBean.getHighlight())
            buttonLabel = searchTooltipBean.getButtonLabel()
        }

        binding.llToolTipMain.setPadding(if (onlySearchTooltip == true) 14f.dpToPx() else 0, if (onlySearchTooltip == true) 4f.dpToPx() else 0, 0, 0)
        binding.tvTooltipMessage.text = messageLabel
        binding.btnTooltipDone.text = buttonLabel
        binding.btnTooltipDone.tag = TooltipType.Search

        // The tap dismisses the popup in both modes; only where the dismissal is remembered
        // differs.
        binding.btnTooltipDone.setOnClickListener {
            searchTooltip?.dismiss()

            // Dismissal is persisted only outside skip mode.
            // In skip mode it is only remembered on the popup itself.
            if (!AppPrefs.isSkip()) {
                objUtils.prefs.saveUniBoolean(AppConstants.IS_SEARCH_TOOLTIP_SHOWN, true)
            } else {
                searchTooltip?.tag = true
            }

            // Chaining happens here, after dismissal, so the two tooltips never show together.
            if (onlySearchTooltip == false) {
                this.showCourierTooltip()
            }
        }

        return binding.root

    }

    /**
     * Stores cityName and areaName, then syncs the location to the server.
     */
    fun setLocation(city: String, area: String) {
        this.cityName = city
        this.areaName = area
        syncLocationToServer()
    }


    /** Flag to indicate that search data needs to be refreshed */
    fun setSearchDataPending(pending: Boolean) { this.searchDataPending = pending }

    /** Flag to indicate that courier data needs to be refreshed */
    fun setCourierDataPending(pending: Boolean) { this.courierDataPending = pending }


    /**
     * AppConstants.isOnline works as a one-shot gate. onAttach and this method set it to false, so
     * a send happens only after code elsewhere sets it back to true. The helper's city and area
     * win over the stored fields. For example, if the helper has none, cityName is "" and areaName
     * is "Downtown", the update sends ("", "Downtown").
     */
    fun syncLocationToServer() {
        if (AppConstants.isOnline && (objUtils.locationHelper.hasCityAndArea() || cityName.isNotEmpty() || areaName.isNotEmpty())) {
            AppConstants.isOnline = false
            if (objUtils.locationHelper.hasCityAndArea()) {
                Analytics.getInstance().updateUserLocation(objUtils.locationHelper.getCity(), objUtils.locationHelper.getArea())
            } else {
                Analytics.getInstance().updateUserLocation(cityName, areaName)
            }
        }
    }

    /**
     * Offline taps are dropped. Online taps are routed only after the host listener confirms, and
     * handleBannerTarget runs inside that confirmation callback.
     */
    fun onPromotionClicked(item: GlobalPromotionBean, itemPosition: Int) {
        Utils.runSafely {
            if (Utils.isNetworkAvailable(requireContext())) {
                storesListener?.onConfirmed {
                    handleBannerTarget(itemPosition, item)
                }
            }
        }
    }

    /**
     * Negative positions are ignored. Each target type picks its own destination, and unknown
     * targets fall through to the empty else branch.
     */
    private fun handleBannerTarget(itemPosition: Int, it: GlobalPromotionBean) {
        if (itemPosition < 0) return

        when (it.getBannerTarget()) {
            GlobalPromotionBean.BannerTarget.SERVICE -> {
                // The position is reported one-based, so the first banner (index 0) is sent as
                // "1".
                val bean = CTEventBean(
                    resources.getString(R.string.ct_event_param_value_home_screen),
                    "Promoted",
                    (itemPosition + 1).toString()
                )
                ServiceIntents.promotionIntent(
                    activity,
                    Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_GLOBAL_BANNER,
                    ServiceIntents.serviceTypeOf(it.getStoreType()),
                    ServiceIntents.menuTypeOf(it.getMenuType() ?: ""),
                    it.getBannerTargetValue(),
                    it.getId(),
                    itemPosition,
                    bean
                ).let { startActivity(it) }
            }

            GlobalPromotionBean.BannerTarget.CATEGORY -> {
                // With a service type id, the category opens filtered by that id and the target
                // value. Otherwise the target value itself is parsed as the category id.
                val categoryFragment = if (it.getServiceTypeId().isNotEmpty()) {
                    BaseCategoryFragment.createWithFilter(
                        requireContext(),
                        it.getCategoryName(),
                        it.getServiceTypeId().toInt(),
                        it.getBannerTargetValue() ?: ""
                    )
                } else {
                    BaseCategoryFragment.createWithCategory(
                        requireContext(),
                        it.getCategoryName(),
                        it.getBannerTargetValue().toInt()
                    )
                }

                (activity as HomeActivity?)?.loadFragment(
                    categoryFragment,
                    getString(R.string.tag_category_detail_fragment),
                    false,
                    false
                )
            }

            GlobalPromotionBean.BannerTarget.WEB_PAGE -> {
                val menuLink = Intent(requireContext(), AdvanceWebviewActivity::class.java)
                menuLink.putExtra(AppConstants.titleKey, "")
                menuLink.putExtra(AppConstants.urlKey, it.getBannerTargetValue())
                startActivity(menuLink)
            }

            GlobalPromotionBean.BannerTarget.COUPON -> {
                // The coupon screen opens only when exitSkipMode returns false. The coupon code is
                // placed on the shared deep link bean before the screen starts.
                if (!AppPrefs.exitSkipMode(requireContext())) {
                    PrilariaApp.deepLinkBean.couponCode = it.getBannerTargetValue()
                    val myCouponIntent = Intent(requireContext(), MyCouponsActivity::class.java)
                    myCouponIntent.putExtra(AppConstants.fromKey, AppConstants.homeScreenKey)
                    startActivity(myCouponIntent)
                }
            }

            // The gold bar sheet takes priority over the true menu pricing sheet. When neither is
            // eligible, the promotion is handled directly.
            GlobalPromotionBean.BannerTarget.TAG -> {
                if (isGoldBarEligible(it)) {
                    showGoldBarSheet(it)
                } else if (isTrueMenuEligible(it)) {
                    showTrueMenuPriceSheet(it)
                } else {
                    handlePromotionalItem(it)
                }
            }

            GlobalPromotionBean.BannerTarget.CUSTOM -> {
                // Only the "butler-ai" value is acted on; other custom values do nothing.
                if(it.getBannerTargetValue() == "butler-ai"){
                    promotionListener?.openButlerAi()
                }
            }

            else -> {

            }
        }
    }
    /**
     * A promotional component with a non-empty type wins. Failing that, a tag category opens when
     * both the target value and the service type id are non-empty. Otherwise nothing happens.
     */
    private fun handlePromotionalItem(item: GlobalPromotionBean) {
        if (item.getpromotionalComponent() != null && item.getpromotionalComponent()?.type?.isNotEmpty() == true) {
            promotionListener?.onPromotionalComponentClick(item.getpromotionalComponent().toPromotionalComponent())
            return
        }

        val bannerTargetValue = item.getBannerTargetValue()
        val storeTypeId = item.getServiceTypeId()
        if (bannerTargetValue.isNotEmpty() && storeTypeId.isNotEmpty()) {
            val fragment = BaseCategoryFragment.createWithTag(
                requireContext(),
                storeTypeId.toInt(),
                bannerTargetValue
            )
            (activity as HomeActivity?)?.loadFragment(
                fragment,
                getString(R.string.tag_category_detail_fragment),
                false,
                false
            )
        }
    }

    /**
     * Eligibility is capped by a stored display count. With a limit of 3, counts 0, 1 and 2
     * qualify and 3 does not.
     */
    private fun isGoldBarEligible(item: GlobalPromotionBean): Boolean {
        return item.getGoldbarInformation() != null && item.getpromotionalComponent() != null && AppPrefs.getGoldBarBottomSheetCount() < AppPrefs.getGoldBarPromotionNumber()
    }

    private fun isTrueMenuEligible(item: GlobalPromotionBean): Boolean {
        return item.getTmpInformation() != null && item.getpromotionalComponent() != null && AppPrefs.getTrueMenuPricingBottomSheetCount() < AppPrefs.getTrueMenuPricingPromotionNumber()
    }

    private fun showGoldBarSheet(item: GlobalPromotionBean) {
        // The count is raised before showing, so every display counts toward the cap even if the
        // user dismisses the sheet without acting.
        AppPrefs.setGoldBarBottomSheetCount(AppPrefs.getGoldBarBottomSheetCount() + 1)
        val bottomSheet = GoldBarBottomSheetFragment.newInstance(
            GoldBarBottomSheetFragment.Companion.GoldBarBottomSheetData(
                title = item.getGoldbarInformation().title,
                subTitle = item.getGoldbarInformation().description,
                btnText = item.getGoldbarInformation().buttonTitle,
                titleEn = item.getGoldbarInformation().enTitle,
                btnTextEn = item.getGoldbarInformation().enButtonTitle
            )
        )
        // The gold bar sheet runs the promotion only from its action button, while the true menu
        // sheet below runs it on dismissal.
        bottomSheet.setOnActionListener { handlePromotionalItem(item) }
        bottomSheet.show(childFragmentManager, "GoldBarBottomSheet")
    }

    private fun showTrueMenuPriceSheet(item: GlobalPromotionBean) {
        AppPrefs.setTrueMenuPricingBottomSheetCount(AppPrefs.getTrueMenuPricingBottomSheetCount() + 1)

        val bottomSheet = HomeTrueMenuPriceBottomSheet.newInstance(
            HomeTrueMenuPriceBottomSheet.Companion.HomeTrueMenuPriceBottomSheetData(
                title = item.getTmpInformation().title,
                subTitle = item.getTmpInformation().description,
                btnText = item.getTmpInformation().buttonTitle,
                titleEn = item.getTmpInformation().enTitle,
                btnTextEn = item.getTmpInformation().enButtonTitle
            )
        )
        bottomSheet.setDismissListener { handlePromotionalItem(item) }
        bottomSheet.show(childFragmentManager, "TrueMenuPricingBottomSheet")
    }

    /** Store the listener reference when attached to the hosting Activity */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppConstants.isOnline = false

        if (context is HomeViewListener) {
            storesListener = context
        } else {
            throw RuntimeException("${context.javaClass.simpleName} should implement StoresFragmentListener")
        }
    }

    /** Handles clicks on the courier icon and the address bar */
    override fun onClick(v: View) {
        // Clicks on other ids are ignored.
        when (v.id) {
            R.id.ivCourier -> storesListener?.onRefresh()
            R.id.tvAddress -> storesListener?.onLocationBarChanged(true)
        }
    }

    /** Initialize the view once the view hierarchy is created */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A receiver left from an earlier view of this same instance is unregistered first, so
        // re-creating the view does not register two receivers.
        connectivityReceiver?.let { receiver ->
            requireContext().unregisterReceiverSafely(receiver)
        }
        this.connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val currentActivity = activity

                // Skip when the fragment is detached, torn down or offline
                if (currentActivity == null || objUtils == null) return
                // requireContext() is reached only after the null-activity check, so it does not
                // throw for a detached fragment here.
                if (!Utils.isNetworkAvailable(requireContext())) return

                // Both actions lead to fetchAppSettings, whose pendingRequests check absorbs
                // bursts of broadcasts at an unchanged position.
                if (!currentActivity.isFinishing) {
                    // Case: Network connected
                    if (intent.action.equals("broadcast_internet_on_off", ignoreCase = true) && intent.getBooleanExtra("is_internet_on", false)) {

                        fetchAppSettings()
                    }

                    // Case: Re-trigger store fetch after the address is updated
                    if (intent.action.equals("update_location_shop_data", ignoreCase = true)) {

                        fetchAppSettings()
                    }

                }
            }
        }

        // Register for events: (1) re-fetch data on network connect, (2) re-fetch data when address is updated
        requireContext().registerReceivers(
            connectivityReceiver!!,
            "update_location_shop_data",
            "broadcast_internet_on_off"
        )

        // Now that all fragment-specific properties are initialized, set up the views
        initViews()
    }

    /** Applies the saved language before the view is created */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The locale is set before super inflates the layout, so resources resolve in the saved
        // language.
        objUtils.setAppLocale(getAppSettings().getUniLanguage("language"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** Obtains the activity-scoped shared ViewModel on first creation */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restore the ViewModel is not fetched again, which leaves sharedViewModel null.
        if (savedInstanceState != null) return

        sharedViewModel = ViewModelProvider(requireActivity())
            .get(AppIconViewModel::class.java)
    }

    /** Cleanup resources and unregister receivers when fragment is destroyed */
    override fun onDestroy() {
        super.onDestroy()
        // Callbacks arriving after this point remove their key harmlessly and stop at the isAdded
        // check.
        pendingRequests.clear()
        // The receiver registered in onViewCreated lives until here, not until the view is
        // destroyed.
        connectivityReceiver?.let { receiver ->
            requireContext().unregisterReceiverSafely(receiver)
        }
    }
}
