/*
 * Loads a shop's details, estimated delivery cost and deeplink for one shop screen, and publishes
 * each as a Resource on its own LiveData. loadShopDetails fills the shared app.shopDetailsInfo and
 * app.shopInfo and then calls the inherited loadMenu. fetchEstimatedCost and fetchDeeplink both
 * read app.shopDetailsInfo.shop, so they depend on a details load having stored a shop first. Only
 * the cost query's Rx subscription is held in a field, and it is disposed both before a new cost
 * query and in onCleared.
 */
package grocery.menu

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.common.AppConstants
import app.common.Utils
import resource.Resource
import app.extensions.ifNull
import app.extensions.notNull
import app.dialog.DialogUtils
import utils.graphql.ApiErrorHelper
import app.graphql.PredefinedDeliveryRangeQuery
import network.ApiClient
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.AmplitudeEventDetails
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.DeeplinkBean
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.ServiceManualDataBean
import com.prilaria.bean.ShopDetails
import com.prilaria.service.grocery.GroceryShopTracker
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A promotionId of -1 keeps global_promotion_id out of the details request, but the value is still
 * copied into app.shopDetailsInfo.globalPromotionId after a successful load; menuResult, when
 * present, supplies its search coordinates as the request location.
 */
class ShopDetailsViewModel(
    private val objUtils: Utils,
    private val shopId: String,
    private val menuResult: MenuResult?,
    val promotionId: Int,
    promotedItemPosition: Int,
    private val mCTEventBean: CTEventBean?,
    amplitudeEventDetails: AmplitudeEventDetails?,
    private val navigationSource: Analytics.NavigationSource
) : GroceryMenuViewModel(objUtils, 0, 0) {

    /**
     * Holds the latest estimated-cost subscription so that starting a new query, or clearing the
     * view model, disposes the previous one and its response never reaches _estimatedCost.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Built once per view model with the screen's analytics context; started with the request
     * parameters after each successful details load, and used to log a response that has no shop.
     */
    private var groceryShopTracker = GroceryShopTracker(
        objUtils,
        mCTEventBean,
        shopId,
        promotionId,
        promotedItemPosition,
        navigationSource,
        amplitudeEventDetails
    )

    /**
     * Receives Idle(false) before each result, then Success with the response body or Error with a
     * message.
     */
    private val _shopDetails = MutableLiveData<Resource<ShopDetails>>()
    val shopDetails: LiveData<Resource<ShopDetails>> = _shopDetails

    private val _estimatedCost = MutableLiveData<Resource<EstimatedCostDetail>>()
    val estimatedCost: LiveData<Resource<EstimatedCostDetail>> = _estimatedCost

    private val _deeplink = MutableLiveData<Resource<DeeplinkBean>>()
    val deeplink: LiveData<Resource<DeeplinkBean>> = _deeplink

    /**
     * Method to load the estimated delivery cost of the shop
     */
    fun fetchEstimatedCost() {
        // With no network the method returns without emitting, so observers keep whatever state
        // they last saw.
        if (Utils.isNetworkAvailable(PrilariaApp.appComponents.context).not()) {
            return
        }
        // Requires app.shopDetailsInfo.shop and its isBomsLinked flag to be non-null, because the
        // !! throws otherwise; when the flag is false nothing is requested or emitted.
        if (app.shopDetailsInfo.shop.isBomsLinked!!) {
            // Idle(true) marks the query as in progress; both result paths reset it with
            // Idle(false) before posting their outcome.
            _estimatedCost.value = Resource.Idle(true)
            val shop = app.shopDetailsInfo.shop
            val userLocation = objUtils.latLng
            // Use shop lat, long as source if pickup is fixed
            val srcLat =
                if (shop.isPickupFixed == 1) shop.latitude else userLocation.latitude
            val srcLng =
                if (shop.isPickupFixed == 1) shop.longitude else userLocation.longitude
            val destLat =
                if (shop.isPickupFixed == 1) userLocation.latitude else shop.latitude
            val destLng =
                if (shop.isPickupFixed == 1) userLocation.longitude else shop.longitude
            disposable?.dispose()
            // Call API to delivery cost
            disposable =
                Rx2Apollo.single(
                    ApiClient.getApolloClient().query(
                        PredefinedDeliveryRangeQuery(
                            shop.vShopId ?: "",
                            Optional.presentIfNotNull(AppPrefs.getUserId()),
                            Optional.presentIfNotNull(AppPrefs.getLanguageCode()),
                            Optional.presentIfNotNull(true),
                            platitude = srcLat!!,
                            plongitude = srcLng!!,
                            dlatitude = destLat!!,
                            dlongitude = destLng!!
                        )
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        _estimatedCost.value = Resource.Idle(false)
                        // A response only counts as a success when it has no GraphQL errors and
                        // carries data.
                        if (response.errors.isNullOrEmpty() && response.data != null) {
                            // Besides emitting the mapped cost, the offer value is written into
                            // the shared shop's deliveryCost so that later readers of
                            // app.shopDetailsInfo see the value just fetched.
                            _estimatedCost.value =
                                Resource.Success(EstimatedCostDetail.mapTo(response.data!!.predefinedDeliveryRange))
                            // Update delivery cost of the current shop
                            app.shopDetailsInfo.shop.deliveryCost =
                                response.data!!.predefinedDeliveryRange.actualOfferVal
                        } else {
                            // An unauthorized error hands off to session-expiry handling and emits
                            // no Error, so the LiveData stays at Idle(false).
                            if (ApiErrorHelper.isUnauthorized(response.errors)) {
                                AppPrefs.handleSessionExpired(PrilariaApp.appComponents.context!!)
                            } else {
                                _estimatedCost.value = Resource.Error(
                                    ApiErrorHelper.getMessage(objUtils.context, response.errors)
                                )
                            }
                        }
                    }, {
                        // Transport or mapping failures arrive here and surface the throwable's
                        // message, which may be null.
                        _estimatedCost.value = Resource.Idle(false)
                        _estimatedCost.value = Resource.Error(it.message)
                    })
        }
    }

    override fun onCleared() {
        // Disposes only the cost subscription; the Retrofit calls enqueued below are not tracked
        // in any field.
        disposable?.dispose()
        super.onCleared()
    }

    fun refresh() {
        loadShopDetails()
    }

    /**
     * Call API to fetch shop details
     */
    @SuppressLint("CheckResult")
    fun loadShopDetails() {
        // Offline requests return silently, as in fetchEstimatedCost.
        if (Utils.isNetworkAvailable(PrilariaApp.appComponents.context).not()) {
            return
        }
        // Request parameters for the details call; the same map is later passed to
        // groceryShopTracker.start.
        val hashMap = HashMap<String, String>()
        hashMap["vShopId"] = shopId
        hashMap["type"] = "2"
        if (AppPrefs.isLoggedIn()) {
            // iUserId is only sent for a logged-in user, read from preferences and stringified.
            hashMap["iUserId"] = objUtils.prefs.getString("user_id").toString()
        }
        hashMap["language"] = AppPrefs.getLanguage()
        hashMap["vLanguage"] = AppPrefs.getLanguage()
        //Add location
        menuResult.ifNull {
            //Add user location
            hashMap["user_lat"] = "${objUtils.latLng.latitude}"
            hashMap["user_long"] = "${objUtils.latLng.longitude}"
        }.notNull {
            //Add menu location
            hashMap["user_lat"] = "${menuResult?.searchLatitude}"
            hashMap["user_long"] = "${menuResult?.searchLongitude}"
        }
        if (promotionId != -1) {
            hashMap["global_promotion_id"] = promotionId.toString()
        }
        hashMap["selected_theme"] = Utils.getThemeName(PrilariaApp.appComponents.context!!)

        val call = ApiClient.getService().getShopDetails(hashMap)
        // Retrofit delivers these callbacks on the Android main thread, which the direct .value
        // assignments rely on.
        call.enqueue(object : Callback<ShopDetails> {

            override fun onResponse(
                call: Call<ShopDetails>,
                response: Response<ShopDetails>
            ) {
                _shopDetails.value = Resource.Idle(false)
                if (response.isSuccessful) {
                    if (response.body()?.code ?: 0 >= 300) {
                        _shopDetails.value = Resource.Error(response.body()?.message)
                        _shopDetails.value = Resource.Idle(false)
                        return
                    }

                    if (response.body()?.code ?: 0 <= 300) {
                        response.body()?.let {
                            // A non-null body replaces the shared app.shopDetailsInfo that the
                            // other fetch methods read.
                            app.shopDetailsInfo = it
                        }
                        app.shopDetailsInfo.globalPromotionId = promotionId
                        applyShopDetails(response)
                        groceryShopTracker.start(hashMap)
                        // A non-empty hash taken from the body opens the service manual dialog
                        // tied to viewModelScope.
                        val zipHash = objUtils.getServiceManualHash(response.body())
                        if (!TextUtils.isEmpty(zipHash)) {
                            val serviceManualDataBean = ServiceManualDataBean("shopDetails service", zipHash)
                            DialogUtils.showServiceManualDialog(objUtils.context, serviceManualDataBean, null, viewModelScope)
                        }

                    }
                    // A successful response without a shop is logged through the tracker and
                    // reported as a server error, and the menu is not loaded.
                    if (app.shopDetailsInfo.shop == null) {
                        groceryShopTracker.logShopEmpty()
                        _shopDetails.value =
                            Resource.Error(objUtils.context.resources.getString(R.string.msg_error_server_issue))
                        return
                    }
                    // loadMenu receives the branch id parsed from shopM4BBranchId, with 0 when it
                    // is null; Integer.parseInt throws NumberFormatException on non-numeric text.
                    _shopDetails.value = Resource.Success(response.body() ?: ShopDetails())
                    loadMenu(
                        shopId, Integer.parseInt(
                            app.shopDetailsInfo.shop.shopM4BBranchId ?: "0"
                        )
                    )
                } else {
                    // An unsuccessful HTTP status resets the shared details to an empty
                    // ShopDetails, so later reads of app.shopDetailsInfo.shop see no shop.
                    app.shopDetailsInfo = ShopDetails()
                    _shopDetails.value =
                        Resource.Error(objUtils.context.resources.getString(R.string.msg_error_server_issue))
                }
            }

            override fun onFailure(call: Call<ShopDetails>, t: Throwable) {
                // A cancelled call emits nothing, not even Idle(false).
                if (call.isCanceled) return
                _shopDetails.value = Resource.Idle(false)
                _shopDetails.value =
                    Resource.Error(objUtils.context.resources.getString(R.string.msg_error_server_issue))
            }
        })
    }

    /**
     * Call API to fetch deeplink
     */
    fun fetchDeeplink() {
        if (Utils.isNetworkAvailable(PrilariaApp.appComponents.context).not()) {
            return
        }
        // Navigation is tracked before the request starts, so it is recorded even when the
        // deeplink call later fails.
        Analytics.instance().trackNavigation(
            pageFrom = "shop_details",
            pageTo = "menu",
            app.shopDetailsInfo.shop,
            navigationSource
        )
        _deeplink.value = Resource.Idle(true)
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["vShopId"] = shopId
        val call = ApiClient.getService().getDeeplink(hashMap)
        call.enqueue(object : Callback<DeeplinkBean> {
            override fun onResponse(call: Call<DeeplinkBean>, response: Response<DeeplinkBean>) {
                _deeplink.value = Resource.Idle(false)
                // Treats any body code up to and including 300 as success; body() is asserted
                // non-null, so a successful response without a body throws here.
                if (response.isSuccessful && response.body()!!.code <= 300) {
                    // Stamps the deeplink with the current shop's vTitle, which requires a shop to
                    // be loaded.
                    response.body()!!.serviceName = app.shopDetailsInfo.shop.vTitle
                    _deeplink.value = Resource.Success(response.body()!!)
                } else {
                    // The error text comes from the error body through Utils.getOrDefaultError,
                    // with the helper supplying its own default.
                    _deeplink.value =
                        Resource.Error(Utils.getOrDefaultError(PrilariaApp.appComponents.context!!, response.errorBody()))
                }
            }

            override fun onFailure(call: Call<DeeplinkBean>, t: Throwable) {
                _deeplink.value = Resource.Idle(false)
                _deeplink.value =
                    Resource.Error(objUtils.context.resources.getString(R.string.msg_error_server_issue))
            }

        })
    }

    /**
     * Copies selected fields of the response's shop into app.shopInfo; it does nothing when the
     * response failed or has no shop.
     */
    private fun applyShopDetails(response: Response<ShopDetails>) {
        if (response.isSuccessful) {
            val shopDetails = response.body()!!.shop
            if (shopDetails != null) {
                // Apply details in app class
                app.shopInfo.shopId = shopDetails.vShopId
                app.shopInfo.shopName = shopDetails.vName
                // String templates turn a null field into the text "null", so these entries are
                // never null even when the source value is.
                app.shopInfo.latitude = "${shopDetails.latitude}"
                app.shopInfo.longitude = "${shopDetails.longitude}"
                app.shopInfo.distance = "${shopDetails.distanceCourierShop}"
                // Ratings are cleared rather than copied, so no earlier shop's value survives the
                // switch.
                app.shopInfo.ratings = null
                app.shopInfo.formattedAddress = "${shopDetails.vAddress}"
                app.shopInfo.shopPic = "${shopDetails.vShopPic}"
                // The shop's branch id is also stored in the global AppConstants.MenuData.idState.
                AppConstants.MenuData.idState = shopDetails.shopBranchId
            }
        }
    }
}
