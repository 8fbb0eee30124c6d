/*
 * Holds what an incoming link resolved to, and fills itself from link data. setDataFromBranch is
 * the main entry point. It marks the bean as link-driven, takes the referring URI and writes UTM
 * values to preferences. It then copies shop, type, coupon, category, partner-order and
 * promotional fields from the JSON. setDataFromNonBranchLink only pulls a shop id out of a plain
 * URL, and setFromTypeInfo overlays the type fields from a GraphQL result. Every query except
 * hasBranchExtra and getBranchExtra answers true only once isFromDeepLink is set, so callers read
 * them after one of the setters.
 */
package app.common


import android.net.Uri
import android.text.TextUtils
import app.graphql.ShopUniversalLinkQuery
import app.deeplink.BranchLinkChecker
import com.google.android.gms.maps.model.LatLng
import com.prilaria.R
import com.prilaria.bean.KEY_ADDITIONAL_DETAILS
import com.prilaria.bean.KEY_COURIER_INSTRUCTIONS
import com.prilaria.bean.KEY_DETAILS
import com.prilaria.bean.KEY_DROPOFF
import com.prilaria.bean.KEY_PICKUP
import com.prilaria.bean.PartnerOrderDetails
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

data class DeepLinkBean @JvmOverloads constructor(
    var isFromDeepLink: Boolean = false,
    var shopId: String = "",
    var type: String = "",
    var serviceType: String = "",
    var menuType: String = "",
    var couponCode: String = "",
    var redirectionScreen: String = "",
    var attributionDeepLink: String = "",
    var isFromCT: Boolean = false,
    var deeplinkFromCT: String = "",
    var categoryDetails: CategoryDetails = CategoryDetails(),
    var partnerOrderDetails: PartnerOrderDetails? = null,
    var promotionalComponentID: Long? = null,
    var originalUri: Uri? = null,
) {
    /**
     * A val initialised to true, so the tag parsing it gates in setDataFromBranch runs on every
     * call.
     */
    val isPromoParsingEnabled = true

    /**
     * Each string field is overwritten, with "" when its key is absent, so values from an earlier
     * call don't survive. originalUri, partnerOrderDetails and the UTM preferences keep their old
     * values when their keys are missing. isFrom only appears in the log message.
     */
    fun setDataFromBranch(data: JSONObject, utils: Utils, isFrom: String) {
        isFromDeepLink = true
        parseReferringLink(data)
        // UTM values are written to preferences as a side effect, independent of the fields parsed
        // below.
        addBranchUtmParams(data, utils)
        addOrderUtmParams(data, utils)
        Utils.logSentryMessage("setDataFromBranch - from $isFrom")
        shopId =
            if (data.has("shopid")) data.getString("shopid") else ""
        type = if (data.has("type")) data.getString("type") else ""
        serviceType = if (data.has("store_type")) {
            data.getString("store_type")
        } else ""
        menuType = if (data.has("menu_type")) data.getString("menu_type") else ""
        // The whole payload as JSON text, also attached to the Sentry report for an empty coupon.
        attributionDeepLink = data.toString()
        redirectionScreen = if (data.has("redirection_screen")) {
            data.getString("redirection_screen")
        } else ""
        couponCode = if (data.has("coupon_number")) {
            data.getString("coupon_number")
        } else ""
        // Fires only when the key exists with an empty value, e.g. {"coupon_number":""}; an absent
        // key is an ordinary non-coupon link.
        if (data.has("coupon_number") && couponCode.isEmpty()) {
            SentryErrorReporter().logCaughtError(
                "Coupon deeplink: empty coupon code",
                null,
                listOf(android.util.Pair("deeplink_data", attributionDeepLink))
            )
        }
        // The language is read once here, so the category name and error are stored in one
        // language only.
        parseCategoryDetails(data, AppPrefs.isArabic())
        // For example, type equal to the shop key, shopId "12" and only the details key present
        // builds an order with details but no coordinates. If the condition fails,
        // partnerOrderDetails keeps whatever it held before.
        if (((type == AppConstants.shopKey || type == AppConstants.serviceKey)
                && shopId.isNotEmpty())
            && ((data.has(KEY_PICKUP)
                    || data.has(KEY_DROPOFF)
                    || data.has(KEY_DETAILS)
                    || data.has(KEY_COURIER_INSTRUCTIONS)))
        ) {
            // A fresh object, so a location absent from this payload can't carry over from an
            // earlier one.
            partnerOrderDetails = PartnerOrderDetails()
            // Expects "lat,lng", e.g. "24.7,46.6" gives LatLng(24.7, 46.6); one part or a
            // non-number leaves that location unset.
            if (data.has(KEY_PICKUP) && data.getString(KEY_PICKUP).trim().isNotEmpty()) {
                parseLatLng(data.getString(KEY_PICKUP))?.let {
                    partnerOrderDetails?.pickupLatLng = it
                }
            }
            if (data.has(KEY_DROPOFF) && data.getString(KEY_DROPOFF).trim().isNotEmpty()) {
                parseLatLng(data.getString(KEY_DROPOFF))?.let {
                    partnerOrderDetails?.dropOffLatLng = it
                }
            }
            partnerOrderDetails?.details =
                if (data.has(KEY_DETAILS)) data.getString(KEY_DETAILS) else ""
            partnerOrderDetails?.courierInstructions =
                if (data.has(KEY_COURIER_INSTRUCTIONS)) {
                    data.getString(KEY_COURIER_INSTRUCTIONS)
                } else ""
            partnerOrderDetails?.additionalDetails =
                if (data.has(KEY_ADDITIONAL_DETAILS)) data.getString(KEY_ADDITIONAL_DETAILS) else ""
            // Like the other text fields of the order, an absent key yields "".
            partnerOrderDetails?.partner =
                if (data.has("partner")) data.getString("partner") else ""
        }
        if (isPromoParsingEnabled) {
            // Overwritten on every call, so a non-promotional link clears an earlier tag id to
            // null.
            promotionalComponentID = parsePromotionalTagId(data)
        }
    }

    private val jsonParser: Json by lazy {
        Json { encodeDefaults = true }
    }

    /**
     * Parts after the second are ignored and each part is trimmed, so "24.7, 46.6, 9" still gives
     * LatLng(24.7, 46.6).
     */
    private fun parseLatLng(value: String): LatLng? {
        val parts = value.split(',')
        val lat = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return null
        val lng = parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }

    /**
     * Returns tag_id only when type equals promotional_component in any letter case and is_active
     * is true. For example, {"type":"PROMOTIONAL_COMPONENT","is_active":true,"tag_id":42} yields
     * 42. A missing is_active or tag_id, or a value getBoolean or getLong can't convert, throws
     * inside runCatching; the error is logged and the result is null. is_active is the same key
     * parseCategoryDetails reads.
     */
    private fun parsePromotionalTagId(data: JSONObject): Long? {
        return runCatching {
            val isPromoDeeplink = data
                .optString("type")
                .equals("promotional_component", ignoreCase = true)

            if (isPromoDeeplink && data.getBoolean("is_active")) {
                data.getLong("tag_id")
            } else {
                null
            }
        }.onFailure {
            Logger.errorWithThrowable("Failed to parse tag_id for promotional component deeplink", it)
        }.getOrNull()
    }

    /**
     * Only shopId can change here, and only when the URL matches the shape below. A path such as
     * /a/shops/77 gives "77", while /shops alone has one segment and leaves shopId as it was.
     */
    fun setDataFromNonBranchLink(data: JSONObject) {
        isFromDeepLink = true
        val url = if (data.has("+non_branch_link")) data.getString("+non_branch_link") else ""
        if (url.isNotEmpty()) {
            val uri: Uri = Uri.parse(url)
            // Links shaped like .../shops/{shopId} carry the shop id as the last segment
            if (uri.pathSegments.count() > 1
                && uri.pathSegments[uri.pathSegments.count() - 2] == "shops"
            ) {
                shopId = uri.lastPathSegment ?: ""
            }
        }
    }

    /**
     * A null result leaves all three fields untouched, while a null member inside it becomes "".
     */
    fun setFromTypeInfo(data: ShopUniversalLinkQuery.MenuType?) {
        data?.let {
            type = it.type ?: ""
            serviceType = it.storeType ?: ""
            menuType = it.menuType ?: ""
        }
    }

    fun isButlerAi(): Boolean {
        // originalUri comes from parseReferringLink, so this is true for a referring link whose
        // path ends in butler-ai.
        return this.isFromDeepLink && originalUri?.lastPathSegment == "butler-ai"
    }

    fun hasCategoryName(): Boolean {
        // Tests categoryId rather than the name, and categoryId is filled only for an active
        // category.
        return isFromDeepLink && !TextUtils.isEmpty(categoryDetails.categoryId)
    }

    fun hasCouponCode(): Boolean {
        return isFromDeepLink && !TextUtils.isEmpty(couponCode)
    }

    fun hasPromotionalComponent(): Boolean {
        return isFromDeepLink && promotionalComponentID != null
    }

    fun hasShopId(): Boolean {
        return isFromDeepLink && !TextUtils.isEmpty(shopId)
    }

    /** A link the app opened from; the fields above hold what it resolved to. */
    fun hasDeepLinkData(): Boolean {
        return isFromDeepLink
    }

    /** A CleverTap push carried a link that Branch is to open in a new session. */
    fun hasBranchExtra(): Boolean {
        // Unlike the other queries, this doesn't depend on isFromDeepLink.
        return isFromCT && !TextUtils.isEmpty(deeplinkFromCT)
    }

    fun getBranchExtra(): String {
        return deeplinkFromCT
    }

    fun isSpecialType(): Boolean {
        return isFromDeepLink && AppConstants.serviceTypeDetailKey == type
    }

    /**
     * Mutates the existing categoryDetails in place. A missing is_active counts as inactive. The
     * inactive branch writes only categoryError, and the active branch doesn't clear
     * categoryError, so fields from an earlier call can remain. getBoolean isn't guarded here, so
     * a JSONException propagates out of setDataFromBranch.
     */
    private fun parseCategoryDetails(data: JSONObject, isArabic: Boolean) {
        categoryDetails.isCategoryActive =
            if (data.has(DeepLinkKeys.isActiveKey)) data.getBoolean(DeepLinkKeys.isActiveKey) else false

        if (categoryDetails.isCategoryActive) {
            categoryDetails.categoryId =
                if (data.has(DeepLinkKeys.categoryIdKey)) data.getString(DeepLinkKeys.categoryIdKey) else ""

            categoryDetails.categoryName = getLocalizedCategoryName(data, isArabic)

            categoryDetails.serviceTypeId =
                if (data.has(DeepLinkKeys.serviceTypeIdKey)) data.getString(DeepLinkKeys.serviceTypeIdKey) else ""

            categoryDetails.filterCategoryId =
                if (data.has(DeepLinkKeys.filterCategoryIdKey)) {
                    data.getString(DeepLinkKeys.filterCategoryIdKey)
                } else ""

            categoryDetails.filterTagIds = if (data.has(DeepLinkKeys.filterTagIdsKey)) {
                data.getString(DeepLinkKeys.filterTagIdsKey)
            } else ""
        } else {
            categoryDetails.categoryError = getInactiveErrorMessage(data, isArabic)
        }
    }

    /**
     * prilaria_link wins over ~referring_link; with neither, originalUri keeps its value.
     */
    private fun parseReferringLink(data: JSONObject) {
        if (BranchLinkChecker.hasPrilariaLink(data)) {
            originalUri = Uri.parse(data.getString("prilaria_link"))
        } else if (data.has("~referring_link")) {
            originalUri = Uri.parse(data.getString("~referring_link"))
        }
    }

    private fun addBranchUtmParams(data: JSONObject, utils: Utils) {
        // Branch's ~feature, ~channel and ~campaign are stored as UTM medium, source and campaign
        // under keys taken from string resources.
        addUtmParam(
            referringParams = data,
            key = "~feature",
            paramId = R.string.ct_event_param_utm_medium,
            utils = utils
        )
        addUtmParam(
            referringParams = data,
            key = "~channel",
            paramId = R.string.ct_event_param_utm_source,
            utils = utils
        )
        addUtmParam(
            referringParams = data,
            key = "~campaign",
            paramId = R.string.ct_event_param_utm_campaign,
            utils = utils
        )
    }

    private fun addOrderUtmParams(data: JSONObject, utils: Utils) {
        addUtmParam(
            referringParams = data,
            key = "ScCid",
            paramId = R.string.ct_order_param_utm_sc_cid,
            utils = utils
        )
        addUtmParam(
            referringParams = data,
            key = "utm_campaign",
            paramId = R.string.ct_order_param_utm_campaign,
            utils = utils
        )
        // The same utm_campaign value is stored a second time under another resource key, so both
        // readers find it.
        addUtmParam(
            referringParams = data,
            key = "utm_campaign",
            paramId = R.string.amplitude_order_param_utm_campaign,
            utils = utils
        )
        addUtmParam(
            referringParams = data,
            key = "utm_content",
            paramId = R.string.ct_order_param_utm_content,
            utils = utils
        )
        // Written on every call, even when no order UTM key is present, so it marks the last link
        // handled rather than the last UTM capture.
        utils.prefs.saveLong(
            utils.context.getString(R.string.ct_order_param_utm_timestamp),
            System.currentTimeMillis(),
        )
    }

    private fun addUtmParam(referringParams: JSONObject, key: String, paramId: Int, utils: Utils) {
        // An absent key skips the write, leaving any value stored by an earlier link.
        if (referringParams.has(key)) {
            utils.prefs.saveString(utils.context.getString(paramId), referringParams.getString(key))
        }
    }

    /**
     * There is no cross-language fallback: an Arabic UI whose payload has only the English message
     * gets "". A JSONException is printed and also yields "".
     */
    private fun getInactiveErrorMessage(referringParams: JSONObject, isArabic: Boolean): String {
        try {
            return if (isArabic && referringParams.has(
                    DeepLinkKeys.inactiveErrorMessageArKey
                )
            ) {
                referringParams.getString(DeepLinkKeys.inactiveErrorMessageArKey)
            } else if (!isArabic && referringParams.has(
                    DeepLinkKeys.inactiveErrorMessageEnKey
                )
            ) {
                referringParams.getString(DeepLinkKeys.inactiveErrorMessageEnKey)
            } else ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Within the chosen language, the category name wins over the service type name; with neither
     * present, or on a JSONException, the result is "".
     */
    private fun getLocalizedCategoryName(data: JSONObject, isArabic: Boolean): String {
        try {
            if (isArabic) {
                if (data.has(DeepLinkKeys.categoryNameArKey)) {
                    return data.getString(DeepLinkKeys.categoryNameArKey)
                } else if (data.has(DeepLinkKeys.serviceTypeNameArKey)) {
                    return data.getString(DeepLinkKeys.serviceTypeNameArKey)
                }
            } else {
                if (data.has(DeepLinkKeys.categoryNameEnKey)) {
                    return data.getString(DeepLinkKeys.categoryNameEnKey)
                } else if (data.has(DeepLinkKeys.serviceTypeNameEnKey)) {
                    return data.getString(DeepLinkKeys.serviceTypeNameEnKey)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }
}
