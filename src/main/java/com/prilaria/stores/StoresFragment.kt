/*
 * Loads home screen content for the device's location and draws it as a promotions pager, a
 * category grid and a popular shops list. onServicesFetched checks network and location first. It
 * then starts a reverse geocode call for the address bar and a home request whose response keys
 * depend on a feature flag. The home callback stores homeData and calls updateHomeSections, which
 * shows or hides each section. The courier and search pending flags gate the refetch in onResume.
 * A Timer started in onResume and stopped in onPause moves the pager forward unless the user is
 * pressing a promotion.
 */
package com.prilaria.stores

import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.AmplitudeEventDetails
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.GlobalPromotionBean
import com.prilaria.bean.HomeResponseData
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.bean.Shop
import com.prilaria.newBean.HomeResponse
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.stores.newstores.BaseStoreFragment
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.WrapContentGridLayoutManager
import app.common.AppConstants
import app.common.Utils
import common.RecyclerUtils
import app.common.ViewUtils
import app.common.dpToPx
import app.binding.StoresFragmentBinding
import app.di.ServiceLocator
import app.dialog.DialogUtils
import featureflags.FeatureFlags
import home.HomePresenter
import app.menu.ServiceIntents
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tooltip.TooltipPopup
import ui.ShimmerUtils
import app.grid.GridSpacingDecoration2
import java.util.Timer
import java.util.TimerTask

class StoresFragment : BaseStoreFragment(), View.OnClickListener {

	private lateinit var binding: StoresFragmentBinding
	private lateinit var offerAdapter: PromotionAdapter
	private lateinit var popularAdapter: ShopAdapter
	private lateinit var categoriesAdapter: CategoryAdapter
	private var tabLayoutMediator: TabLayoutMediator? = null
	/**
	 * Null until a successful home response arrives. It is set back to null only when the body
	 * code is 400, and otherwise keeps the last good data across failed calls.
	 */
	var homeData: HomeResponseData? = null
	/**
	 * Read from the feature flag on each fetch and passed along with every category click, so the
	 * listener knows which kind of list was on screen.
	 */
	private var useServiceTypes = false
	/**
	 * Kept so the next loadReverseGeocode can cancel an earlier call. That call's onFailure sees
	 * the cancellation and returns early.
	 */
	private var reverseGeocodeCall: Call<ReverseGeocodeBean>? = null
	/**
	 * Created only in startSwipeTimer, so cancelSwipeTimer relies on onResume having run first.
	 * onPause reaches it through Utils.runSafely.
	 */
	private lateinit var swipeTimer: Timer
	/**
	 * Set by the promotion adapter's press callback. advanceOfferPage skips its tick while this is
	 * true.
	 */
	private var isUserTouching = false
	private lateinit var swipeUpdateRunnable: Runnable
	/**
	 * Built from ServiceLocator on first use, which is the first successful home response.
	 */
	private val presenter: HomePresenter by lazy { createPresenter() }

	override fun onServicesFetched() {
		if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
			return
		}

		// When offline or with location tracking off, no request is made and the listener gets
		// onDataParsed(false). With location off the shimmer is also left showing.
		if (objUtils != null && (!Utils.isNetworkAvailable(requireContext()) || objUtils.isLocationTrackingOff())) {
			// Handle offline / location-off state
			if (objUtils.isLocationTrackingOff()) {
				setProgressVisible(true)
			}
			storesListener?.onDataParsed(false)
			return
		}

		// The geocode request runs alongside the home request, and neither waits for the other.
		loadReverseGeocode()

		val locationMap: MutableMap<String, String> = HashMap()
		locationMap["latitude"] = objUtils.getCurrentLocation().latitude.toString()
		locationMap["longitude"] = objUtils.getCurrentLocation().longitude.toString()
		locationMap["language"] = AppPrefs.getLanguage()
        useServiceTypes = FeatureFlags.enableServiceTypes.isEnabled()
        // The two key sets differ only in service_types versus all_top_categories.
        // updateHomeSections tries serviceTypes first and falls back to allTopCategories.
        val responseKeys = if (useServiceTypes) {
            "global_promotions,recent_orders_shop,service_types,fallback_service_id"
        } else {
            "global_promotions,recent_orders_shop,all_top_categories,fallback_service_id"
        }
		locationMap["response_keys"] = responseKeys
		locationMap["page"] = "1"

		setProgressVisible(true)
		// Marks courier data as pending until one of the callbacks below runs. onResume will not
		// refetch while it is set.
		setCourierDataPending(true)

		ApiClient.getHomeService()
			.getShops(locationMap)
			.enqueue(object : Callback<HomeResponse> {
				override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
					Utils.runSafely {
						setCourierDataPending(false)
						// After detachment or without objUtils, no dialog or view update is
						// made. Only the pending flag is cleared.
						if (objUtils == null || !isAdded) return@runSafely
						DialogUtils.showDefaultErrorMessage(activity)
						setProgressVisible(false)
						// On network failure the previous homeData is kept and redrawn, so
						// sections from an earlier load stay visible.
						updateHomeSections()
						storesListener?.onDataParsed(true)
					}
				}

				override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
					if (objUtils != null && isAdded) {
						setCourierDataPending(false)

						// The courier flag is swapped for the search flag here. Nothing in this
						// class clears the search flag, so onResume's refetch stays blocked while
						// it is set.
						setSearchDataPending(true)

						setProgressVisible(false)

						if (response.isSuccessful && isAdded) {
							// A missing code counts as success
							if ((response.body()?.code ?: 0) <= 300) {
								// For example, a body code of 200 or a missing code replaces
								// homeData with the new data.
								homeData = response.body()?.data

								// The presenter always gets allTopCategories, whichever key set
								// useServiceTypes chose.
								presenter.setCategories(
									homeData?.allTopCategories?.toList()
								)
							} else {
								// Only code 400 clears homeData. A code of 500 keeps the earlier
								// sections on screen, and the body message is shown as a toast.
								val is400: Boolean = response.body()?.code == 400

								if (is400) {
									homeData = null
								}
								response.body()?.message?.let { msg ->
									DialogUtils.showErrorToast(activity, msg)
								}
							}
						} else if (objUtils != null && isAdded) {
							// A non-2xx HTTP status shows the default error and leaves homeData as
							// it was.
							DialogUtils.showDefaultErrorMessage(activity)
						}

						updateHomeSections()
					}
					// Runs even when the fragment is detached, so the listener always hears that
					// the request ended.
					storesListener?.onDataParsed(true)
				}
			})
	}


	/**
	 * Fills the address bar from the reverse geocode service. It also stores the geohex details
	 * and country code in objUtils.prefs for later reads.
	 */
	private fun loadReverseGeocode() {
        val castStrRev = Utils.isNetworkAvailable(requireContext())
        if (!castStrRev) {
            return
        }
		// Retrofit's isExecuted is true once a call has been enqueued, so an in-flight earlier
		// call is cancelled before a new one starts.
		if (reverseGeocodeCall != null && reverseGeocodeCall!!.isExecuted) {
			reverseGeocodeCall!!.cancel()
		}
		// Checked after the cancel, so turning location off still stops a pending lookup without
		// showing the spinner.
		if (objUtils.isLocationTrackingOff()) return

		setLoadingState(true)

		val geocodeMap: MutableMap<String, String> = HashMap()
		// A missing user id is sent as an empty string rather than left out.
		geocodeMap["current_user_id"] = if (AppPrefs.getUserId() == null) "" else AppPrefs.getUserId()
		geocodeMap["latitude"] = objUtils.getCurrentLocation().latitude.toString()
		geocodeMap["longitude"] = objUtils.getCurrentLocation().longitude.toString()
		geocodeMap["language"] = AppPrefs.getLanguage()
		geocodeMap["call_reason"] = "home"

		reverseGeocodeCall = ApiClient.getGeocodeApi().getReverseGeocode(geocodeMap)
		reverseGeocodeCall?.enqueue(object : Callback<ReverseGeocodeBean> {
			override fun onFailure(call: Call<ReverseGeocodeBean>, t: Throwable) {
                val castStrRev = call.isCanceled
                // A cancelled call leaves the loading state alone, because the newer call that
                // replaced it now owns the spinner.
                if (castStrRev || objUtils == null) return
				setLoadingState(false)
			}

			override fun onResponse(call: Call<ReverseGeocodeBean>, response: Response<ReverseGeocodeBean>) {
				if (objUtils == null) return

				setLoadingState(false)

				if (response.isSuccessful) {
					val bean = response.body()
                    // A missing body counts as code 400 and takes the error branch. This differs
                    // from the home response, where a missing code counts as success.
                    val castStrRev = bean?.code ?: 400
                    if (castStrRev <= 300) {
						if (bean?.getGeohexAttributes() != null) {
							val geohexBean = bean.getGeohexAttributes()
							// The stored geohex is stamped with the device location used for this
							// request, not with any coordinates from the response.
							geohexBean.latitude = objUtils.getCurrentLocation().latitude
							geohexBean.longitude = objUtils.getCurrentLocation().longitude
							objUtils.prefs.putString(
								"user_geo_hex_detail",
								Gson().toJson(geohexBean)
							)
							objUtils.prefs.putString(
								"user_country_code",
								bean.getCountryCode()
							)
						}

						// An empty area falls back to the short address, then to the full address
						binding.addressText.setText(
							(bean?.getArea() ?: "")
								?.ifEmpty { bean?.getShortAddress() }
								?.ifEmpty { bean?.getAddress() }
						)

						// Missing city or area values are passed to setLocation as empty strings.
						setLocation(bean?.getCity() ?: "", bean?.getArea() ?: "")
					} else {
                        // Only a non-blank message is shown. Any other error body fails silently.
                        val castStrRev = bean != null && !bean.message.isNullOrBlank()
                        if (castStrRev) {
							DialogUtils.showLongToast(bean?.message)
						}
					}
				}
			}
		})
	}

	// Advances the offers pager every 5 seconds
	private fun startSwipeTimer() {
		// Kept in a field so cancelSwipeTimer can remove a copy that is already posted.
		swipeUpdateRunnable = Runnable { advanceOfferPage() }
		swipeTimer = Timer()
		// The first tick comes 5000 ms after scheduling, and then one comes every 5000 ms.
		swipeTimer.schedule(object : TimerTask() {
			override fun run() {
				// TimerTask runs on the Timer's own thread, so the pager change is handed to
				// objUtils instead of touching views here.
				objUtils.postDelayed(0, swipeUpdateRunnable)
			}
		}, 5000, 5000)
	}

	/**
	 * Wraps around at the end. With 3 promotions, item 2 goes to 0 and item 1 goes to 2.
	 */
	private fun advanceOfferPage() {
        // Ticks may arrive before setupViews has made the adapter, and then they do nothing.
        if (isUserTouching || !::offerAdapter.isInitialized) return
		val currentPosition = binding.offersPager.currentItem
		val totalItems = offerAdapter.itemCount
		val nextPosition = if (currentPosition == totalItems - 1) 0 else currentPosition + 1
		binding.offersPager.setCurrentItem(nextPosition, true)
	}

	private fun stopSwipeTimer() {
		Utils.runSafely { cancelSwipeTimer() }
	}

	private fun cancelSwipeTimer() {
		// Cancelling the timer stops future ticks. A runnable already posted to objUtils is
		// removed separately below.
		swipeTimer.purge()
		swipeTimer.cancel()
		objUtils.cancelCallback(swipeUpdateRunnable)
	}

	/**
	 * The address text and its progress bar are swapped, so exactly one of the two is visible.
	 */
	private fun setLoadingState(isLoading: Boolean) {
		binding.addressText.setVisibility(if (isLoading) View.GONE else View.VISIBLE)
		binding.addressProgress.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
	}

	override fun setCartCount(count: Int) {
		binding.courierBadgeText.setVisibility(if (count > 0) View.VISIBLE else View.GONE)
		// A zero count hides the badge. A count of 12 shows "+9", and a count of 4 shows "4".
		binding.courierBadgeText.setText(if (count > 9) "+9" else count.toString())
	}

	override fun setCourierActive(isActive: Boolean) {
		binding.courierIcon.setVisibility(if (isActive) View.VISIBLE else View.GONE)
	}

	override fun showNoStoresView() {
		// The tooltip is set up only while a context is attached.
		if (context != null) initSearchToolTip(binding.searchLayout)
	}

	override fun refreshStoreList() {
	}

	override fun createSearchTooltip(): TooltipPopup? = courierTooltip

	/**
	 * setupViews makes the adapters before anything can load. updateHomeSections returns early
	 * until they exist.
	 */
	override fun initViews() {
		setupViews()
		setupClickListeners()
		showFeatureHint()
		setProgressVisible(true)
		fetchAppSettings()
	}

    override fun setProgressVisible(show: Boolean) {
        // The recent order shimmer row is hidden whenever AppPrefs.isSkip() is true, whatever the
        // value of show.
        binding.storeShimmer.shimmerViewRecentOrder.setVisibility(if (AppPrefs.isSkip()) View.GONE else View.VISIBLE)

        if (show) {
            binding.shimmerLoading.setVisibility(View.VISIBLE)
            ShimmerUtils.applyShimmerStyle(binding.storeShimmer.shimmerCategory3Item)
        } else {
            binding.shimmerLoading.setVisibility(View.GONE)
        }
        if (show) binding.shimmerLoading.startShimmer()
        else binding.shimmerLoading.stopShimmer()

        // The content and the app bar are hidden while the shimmer shows, and shown again when it
        // stops.
        binding.contentScroll.setVisibility(if (show) View.GONE else View.VISIBLE)
        binding.appBar.setVisibility(if (show) View.GONE else View.VISIBLE)
    }

	override fun getCourierAnchorView(): View = binding.manualLocationLayout

	override fun getPromotionTooltip(): TooltipPopup? = searchTooltip

	override fun onResume() {
		super.onResume()
        // Refetches on resume only when neither request is pending and location tracking is on.
        val hasPendingData = isSearchDataPending() || isCourierDataPending()
        if (!hasPendingData && objUtils != null && !objUtils.isLocationTrackingOff()) {
			fetchAppSettings()
		}
		// Started on each resume and paired with stopSwipeTimer in onPause, so at most one timer
		// runs while the fragment is resumed.
		startSwipeTimer()
		// The cast assumes the host activity is HomeActivity.
		if (!(context as HomeActivity).isHomeTabSelected) {
			AppConstants.isOnline = true
		}
		syncLocationToServer()
	}

	override fun onPause() {
		super.onPause()
		stopSwipeTimer()
	}

	private fun onShopClicked(shop: Shop, position: Int) {

		// Ignores clicks while detached, while offline, or when objUtils refuses the click.
		if (!isAdded || !Utils.isNetworkAvailable(requireContext()) || !objUtils.isClickAllowed()) {
			return
		}

		// Negative positions are ignored. The navigation runs only after storesListener confirms
		// it.
		if (position >= 0) {
			storesListener?.onConfirmed {
				objUtils.saveShopInfo(shop, requireContext())

				// The third value is the position counted from one, so position 0 is sent as "1".
				val ctEvents = CTEventBean(
					resources.getString(R.string.ct_event_param_value_home_screen),
					"Listed - categoryName",
					"" + (position + 1)
				)

				// Prilaria services open through ServiceIntents
				if (shop.isPrilariaService() == true) {
					val amplitudeDetails = AmplitudeEventDetails(
						"browse - shop clicked",
						position,
						shop,
					)

					// A missing store or menu type is passed as an empty string to ServiceIntents.
					val serviceType = ServiceIntents.serviceTypeOf(shop.getStoreType() ?: "")
					val menuType = ServiceIntents.menuTypeOf(shop.getMenuType() ?: "")
					val detailIntent = ServiceIntents.objectIntent(
						activity,
						Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION,
						serviceType,
						menuType,
						shop.getVShopId() ?: "",
						"",
						ctEvents,
						amplitudeDetails,
					)
					startActivity(detailIntent)
				} else {
					// Any other shop opens ServiceDetailActivity with its shop id and the same
					// event data as intent extras.
					val intent = Intent(context, ServiceDetailActivity::class.java)
					intent.putExtra(AppConstants.shopIdKey, shop.getVShopId())
					objUtils.saveShopInfo(shop, activity)
					intent.putExtra("extras_ct_events", ctEvents)
					intent.putExtra(AppConstants.extraEventNameKey, "browse - shop clicked")
					intent.putExtra(AppConstants.extraEventItemPosKey, position)
					intent.putExtra(AppConstants.extraEventItemKey, shop)
					intent.putExtra(
						"extras_navigation_source",
						Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION
					)
					startActivity(intent)
				}
			}
		}
	}

	private fun createPresenter(): HomePresenter {
		return ServiceLocator.getHomePresenter()
	}

	/**
	 * Returns early until setupViews has made the adapters. An empty or null homeData hides all
	 * three sections.
	 */
	private fun updateHomeSections() {
		if (!::categoriesAdapter.isInitialized) return

		// Promotions
		if ((homeData?.globalPromotions?.size ?: 0) > 0) {
			binding.offersContainer.setVisibility(View.VISIBLE)
			offerAdapter.submitList(homeData?.globalPromotions)

			// Tab dots appear only when there is more than one promotion. Checking isAttached
			// keeps attach and detach paired across redraws.
			if ((homeData?.globalPromotions?.size ?: 0) > 1) {
				if (tabLayoutMediator?.isAttached == false) {
					tabLayoutMediator?.attach()
					binding.offersTabs.setVisibility(View.VISIBLE)
				}
			} else {
				if (tabLayoutMediator?.isAttached == true) {
					tabLayoutMediator?.detach()
					binding.offersTabs.setVisibility(View.GONE)
				}
			}
		} else {
			binding.offersContainer.setVisibility(View.GONE)
		}

		// Categories grid
		if ((homeData?.serviceTypes?.size ?: 0) > 0) {
			binding.categoryGroup.setVisibility(View.VISIBLE)
			categoriesAdapter.submitList(homeData?.serviceTypes)
		} else if ((homeData?.allTopCategories?.size ?: 0) > 0) {
			// Fall back to all_top_categories when service types are missing
			binding.categoryGroup.setVisibility(View.VISIBLE)
			categoriesAdapter.submitList(homeData?.allTopCategories)
		} else {
			binding.categoryGroup.setVisibility(View.GONE)
		}

		// Popular shops (recent_orders_shop)
		if ((homeData?.recentOrdersShop?.size ?: 0) > 0) {
			binding.popularGroup.setVisibility(View.VISIBLE)
			popularAdapter.submitList(homeData?.recentOrdersShop)
		} else {
			binding.popularGroup.setVisibility(View.GONE)
		}
	}

	private fun setupViews() {
		offerAdapter = PromotionAdapter(object : PromotionAdapter.PromotionActionListener {
			override fun onPressStateChanged(isPressed: Boolean) {
				// Pauses auto-advance while a promotion is pressed.
				isUserTouching = isPressed
			}

			override fun onPromotionClick(item: GlobalPromotionBean, itemPosition: Int) {
				onPromotionClicked(item, itemPosition)
			}
		})
		popularAdapter = ShopAdapter(ShopAdapter.ShopClickListener { shop, position ->
			onShopClicked(
				shop,
				position
			)
		})
		// Each category click tracks the position counted from one, saves the English name as
		// recent, and tells the listener which list type was shown.
		categoriesAdapter = CategoryAdapter(
			CategoryAdapter.OnCategoryClickListener { category, position ->
				Analytics.getInstance().trackCategoryClick(
                    category.getId(), category.getNameENG(), position + 1, null
				)
				PrilariaApp.getInstance().getRecentCategories()
					.saveCategory(category.getNameENG())
				storesListener?.onCategorySelected(
					category, useServiceTypes
				)
			})


		binding.offersPager.setAdapter(offerAdapter)
		binding.popularList.setAdapter(popularAdapter)
		RecyclerUtils.bindAdapter(binding.popularList, popularAdapter)
		binding.categoriesList.setAdapter(categoriesAdapter)
		// The decoration and the layout manager both use 3 columns, so a change to one must be
		// matched in the other.
		val spacingItemDecoration = 6.dpToPx()
		binding.categoriesList.addItemDecoration(
			GridSpacingDecoration2(
				spacingItemDecoration,
				3
			)
		)
		binding.categoriesList.setLayoutManager(WrapContentGridLayoutManager(requireContext(), 3))
		// Disable inner scroll so the parent handles scrolling
		binding.categoriesList.setNestedScrollingEnabled(false)
		// Created here but not attached, and no tab labels are set. updateHomeSections attaches it
		// only when there is more than one promotion.
		tabLayoutMediator = TabLayoutMediator(
			binding.offersTabs,
			binding.offersPager
		) { _, _ -> }
	}

	private fun setupClickListeners() {
		// The courier icon triggers onRefresh, the search text triggers onClose, and the address
		// text opens location change through the listener.
		binding.courierIcon.setOnClickListener {
			storesListener?.onRefresh()
		}
		binding.searchText.setOnClickListener {
			storesListener?.onClose()
		}
		binding.addressText.setOnClickListener {
			storesListener?.onLocationBarChanged(true)
		}
	}

	private fun showFeatureHint() {
		// The search text direction follows the locale only when Arabic is selected.
		if (AppPrefs.isArabic()) {
			ViewUtils.setTextDirectionByLocale(binding.searchText)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Apply the saved locale before inflating so resources resolve in that language
		objUtils.setAppLocale(getAppSettings().getUniLanguage("language"))

		// The binding is assigned here. Every other method that reads binding depends on this
		// having run.
		binding = StoresFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	companion object

}
