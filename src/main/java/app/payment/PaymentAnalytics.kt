/*
 * Builds one JSON property object for each payment-related user action and passes it, with a fixed
 * event name, to trackEvent on the shared Analytics instance. Most functions hand the common keys
 * to putPaymentProperties and then add their own fields. Keys written later replace earlier ones
 * with the same name. Each function except trackPlaceOrderClicked starts from a new, empty
 * JSONObject. Null handling differs by call: org.json put with null removes the key, putOpt skips
 * it, and JSONObject.NULL keeps an explicit null.
 */
@file:JvmName("PaymentAnalytics")

package app.payment

import app.adapter.OrderNavigationTarget
import app.analytics.Analytics
import app.common.AppConstants
import com.prilaria.bean.WalletEventDetails
import org.json.JSONObject

/**
 * Sends only the two screen keys, with screen_type taken from the navigation target's screenName.
 * The OTP and phone-page events at the end use the same shape.
 */
fun trackStcPhoneConfirmationClicked(screenType: OrderNavigationTarget) {
    val properties = JSONObject().apply {
        put("screen_name", "stc_pay")
        put("screen_type", screenType.screenName)
    }
    Analytics.getInstance()
        .trackEvent("stc_phone_number_confirmation.clicked", properties)
}

fun trackSubscriptionPaymentLoaded(methodName: String?, methodCode: String?, autoRenew: Boolean) {
    val properties = JSONObject().apply {
        // The screen is always reported as the subscription payment screen. The method name and
        // code are added only when non-null, and automatic_renewal is always present.
        putPaymentProperties(this, "subscription_payment", "subscription", methodName, methodCode)
        put("automatic_renewal", autoRenew)
    }
    Analytics.getInstance().trackEvent("subscription_payment.loaded", properties)
}

/**
 * Writes the keys shared by payment events into eventProperties in place. The params entries go in
 * first, so the fixed keys written after them win on a clash: for example, a params entry
 * screen_name = "x" ends up replaced by the screenName argument. A nullable argument that is null
 * adds nothing, and a params entry with a null value adds no key, because put with null removes
 * it.
 */
private fun putPaymentProperties(
    eventProperties: JSONObject,
    screenName: String,
    screenType: String?,
    paymentName: String?,
    paymentCode: String?,
    amount: Double? = null,
    params: Map<String, Any?>? = null,
) {
    params?.forEach {
        eventProperties.put(it.key, it.value)
    }
    eventProperties.put("screen_name", screenName)
    screenType?.let { eventProperties.put("screen_type", it) }
    paymentName?.let { eventProperties.put("payment_method_name", it) }
    paymentCode?.let { eventProperties.put("payment_method_code", it) }
    // amount is non-null here, so the primitive double overload of put is used, and that overload
    // throws JSONException for NaN or infinite values.
    amount?.let {
        eventProperties.put("grand_total", it)
    }
}

/**
 * Logs the credit card code as both the payment name and the payment code. save_card_preference is
 * written last, so it also replaces any params entry of that name.
 */
fun trackAddNewCardLoaded(screenName: String, screenType: String?, isSaved: Boolean, params: Map<String, Any?>?) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            screenName,
            screenType,
            PaymentMethod.CREDIT_CARD.code,
            PaymentMethod.CREDIT_CARD.code,
            params = params
        )
        put("save_card_preference", isSaved)
    }
    Analytics.getInstance().trackEvent("add_new_card.loaded", properties)
}

/**
 * Uses the same event name as trackCardDetailsSubmitted, but carries the caller's screen and
 * params, with save_card_preference instead of set_card_default.
 */
fun trackAddCardDetailsSubmitted(screenName: String, screenType: String?, isSaved: Boolean, params: Map<String, Any?>?) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            screenName,
            screenType,
            PaymentMethod.CREDIT_CARD.code,
            PaymentMethod.CREDIT_CARD.code,
            params = params
        )
        put("save_card_preference", isSaved)
    }
    Analytics.getInstance().trackEvent("add_card_details.submitted", properties)
}

/**
 * The balance string is stored as wallet_amount as a number (null when it does not parse).
 */
fun trackAddToWallet(balance: String) {
    val properties = JSONObject().apply {
        put("screen_name", "profile")
        put("screen_type", "profile")
        put("wallet_amount", balance.toDoubleOrNull())
    }
    Analytics
        .getInstance()
        .trackEvent("add_to_wallet.clicked", properties)
}

fun trackAddWalletBalanceLoaded(methodName: String?, methodCode: String?, walletAmount: String?) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            "add_balance",
            "wallet",
            methodName,
            methodCode
        )
        // A null walletAmount and an unparsable one both give null here, and either way
        // wallet_amount is dropped from the event.
        put("wallet_amount",
            if (walletAmount != null) {
                walletAmount.toDoubleOrNull()
            } else null
        )
    }
    Analytics.getInstance().trackEvent("add_wallet_balance.loaded", properties)
}

/**
 * The name and code are non-null parameters here, so both method keys are always sent, unlike in
 * trackInvoiceDetailsLoaded.
 */
fun trackCvvDetailsLoaded(
    screenName: String,
    screenType: String?,
    paymentName: String,
    paymentCode: String,
    params: Map<String, Any?>?
) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            screenName = screenName,
            screenType = screenType,
            paymentCode = paymentCode,
            paymentName = paymentName,
            params = params
        )
    }
    Analytics.getInstance().trackEvent("cvv_details.loaded", properties)
}

/**
 * Sends the same properties as trackCvvDetailsLoaded; only the event name differs.
 */
fun trackCvvDetailsSubmitted(
    screenName: String,
    screenType: String?,
    paymentName: String,
    paymentCode: String,
    params: Map<String, Any?>?
) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            screenName = screenName,
            screenType = screenType,
            paymentCode = paymentCode,
            paymentName = paymentName,
            params = params
        )
    }
    Analytics.getInstance().trackEvent("cvv_details.submitted", properties)
}

fun trackInvoiceDetailsLoaded(
    screenName: String,
    screenType: String?,
    methodName: String?,
    methodCode: String?,
    params: Map<String, Any?>?
) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            screenName = screenName,
            screenType = screenType,
            paymentCode = methodCode,
            paymentName = methodName,
            params = params
        )
    }
    Analytics.getInstance().trackEvent("invoice_details.loaded", properties)
}

/**
 * Records a failed payment with the shared keys, adding grand_total from totalAmount only when it
 * is non-null.
 */
fun trackPaymentFailed(
    screenName: String,
    screenType: String?,
    paymentName: String?,
    paymentCode: String?,
    totalAmount: Double?,
    failureReason: String?,
    failureCode: Int?,
    params: Map<String, Any?>? = null
) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            screenName = screenName,
            screenType = screenType,
            paymentCode = paymentCode,
            paymentName = paymentName,
            amount = totalAmount,
            params = params
        )
        // The failure details are nullable and go through put, so a null reason or code removes
        // that key instead of sending a JSON null.
        put("failure_reason", failureReason)
        put("failure_code", failureCode)
    }

    Analytics.getInstance().trackEvent("payment.failed", properties)
}

fun trackPaymentMethodsClicked(
    screenName: String,
    screenType: String,
    paymentName: String?,
    paymentCode: String?,
    params: Map<String, Any?>?,
) {

    val properties = JSONObject().apply {
        // screenType is non-null here, so screen_type is always sent. The name and code are passed
        // by position, so they must stay in the helper's parameter order.
        putPaymentProperties(
            this,
            screenName = screenName,
            screenType = screenType,
            paymentName, paymentCode,
            params = params
        )
    }

    Analytics.getInstance().trackEvent("payment_methods.clicked", properties)
}

fun trackPaymentMethodSelected(
    screenName: String,
    screenType: String?,
    paymentName: String?,
    paymentCode: String?,
    params: Map<String, Any?>?,
) {

    val properties = JSONObject().apply {
        // screenType and the method name and code are passed by position after a named argument,
        // which compiles only while they match the helper's parameter order.
        putPaymentProperties(
            this,
            screenName = screenName,
            screenType,
            paymentName, paymentCode,
            params = params
        )
    }

    Analytics.getInstance().trackEvent("payment_method.selected", properties)
}

fun trackPreSelectionLoaded(
    screenName: String,
    screenType: String?,
    preselectionResult: Boolean,
    preSelectedMethod: String?,
    failureReason: String?,
    params: Map<String, Any?>?
) {

    val properties = JSONObject().apply {
        // With a null name and code the helper writes no payment method keys; the preselected
        // method is reported under its own key below.
        putPaymentProperties(
            this,
            screenName = screenName,
            screenType = screenType,
            paymentName = null,
            paymentCode = null,
            params = params
        )
        put("pre_selection_enabled", preselectionResult)
        put(
            "pre_selection_payment_method",
            preSelectedMethod ?: JSONObject.NULL
        )
        put("pre_selection_disabled_reason", failureReason)
    }

    Analytics.getInstance().trackEvent("payment_method_pre_selection.loaded", properties)
}

fun trackPaymentSuccess(
    screenName: String,
    screenType: String?,
    paymentName: String?,
    paymentCode: String?,
    totalAmount: Double?,
    params: Map<String, Any?>? = null
) {
    val properties = JSONObject().apply {
        // Mirrors trackPaymentFailed without the failure keys, so grand_total appears only for a
        // non-null totalAmount.
        putPaymentProperties(
            this,
            screenName = screenName,
            screenType = screenType,
            paymentCode = paymentCode,
            paymentName = paymentName,
            amount = totalAmount,
            params = params
        )
    }
    Analytics.getInstance().trackEvent("payment.success", properties)
}

fun trackPlaceOrderClicked(
    screenName: String = "checkout",
    screenType: String = "checkout",
    methodName: String?,
    methodCode: String?,
    orderType: String?,
    grandTotal: Double?,
    productCost: String,
    deliveryCost: String,
    walletEventDetails: WalletEventDetails?,
    couponCodes: List<String>,
    via: String? = null,
    verticalId: Int? = null,
    isAdvancePaymentEnabled: Boolean? = null
) {
    // When wallet details are given, the object returned by getWalletEventProperties is extended
    // rather than replaced. Any of its keys that are written again below get overwritten.
    val properties: JSONObject = walletEventDetails?.let {
        Analytics.getWalletEventProperties(walletEventDetails, screenName, screenType)
    } ?: JSONObject()

    properties.apply {
        // A null orderType removes this key, including one the wallet properties might already
        // hold.
        put(AppConstants.orderTypeKey, orderType)
        // Here grandTotal goes through the helper's amount parameter, so grand_total is written
        // only when it is non-null.
        putPaymentProperties(
            this,
            screenName,
            screenType,
            methodName,
            methodCode,
            grandTotal
        )
        put("cost_of_product", productCost)
        put("coupon_codes", couponCodes)
        put("delivery_cost", deliveryCost)
        // put with a null via removes the key. The putOpt calls below instead do nothing for a
        // null value and leave any existing entry untouched.
        put("via", via)
        putOpt("vertical_id", verticalId)
        putOpt("is_advance_payment_enabled", isAdvancePaymentEnabled)
    }

    Analytics.getInstance().trackEvent("place_order.clicked", properties)
}

fun trackProceedPaymentClicked(
    screenName: String,
    screenType: String,
    totalAmount: Double?,
    paymentName: String?,
    paymentCode: String?,
    params: Map<String, Any?>? = null,
    verticalId: Int? = null,
) {

    val properties = JSONObject().apply {
        putPaymentProperties(this, screenName, screenType, paymentName, paymentCode, params = params)
        // grand_total is written after the helper with put, so a null totalAmount removes it,
        // including a grand_total supplied through params.
        put("grand_total", totalAmount)
        putOpt("vertical_id", verticalId)
    }

    Analytics.getInstance().trackEvent(
        "proceed_payment.clicked",
        properties
    )
}

/**
 * Emits the same event name as trackAddNewCardLoaded, but with fixed screen values and
 * set_card_default in place of save_card_preference.
 */
fun trackDefaultNewCardLoaded(isDefault: Boolean) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            "add_new_card",
            "credit_card",
            PaymentMethod.CREDIT_CARD.code,
            PaymentMethod.CREDIT_CARD.code
        )
        put("set_card_default", isDefault)
    }
    Analytics.getInstance().trackEvent("add_new_card.loaded", properties)
}

fun trackSaveNewCardFailed(isDefault: Boolean, errorMessage: String, errorCode: Int) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            "add_new_card",
            "credit_card",
            PaymentMethod.CREDIT_CARD.code,
            PaymentMethod.CREDIT_CARD.code
        )
        put("set_card_default", isDefault)
        put("failure_reason", errorMessage)
        // errorCode is a non-null Int, so failure_code is always present here, unlike in
        // trackPaymentFailed.
        put("failure_code", errorCode)
    }
    Analytics.getInstance().trackEvent("save_new_card.failed", properties)
}

/**
 * Shares its event name with trackAddCardDetailsSubmitted, but uses fixed screen values and
 * set_card_default.
 */
fun trackCardDetailsSubmitted(isDefault: Boolean) {
    val properties = JSONObject().apply {
        putPaymentProperties(
            this,
            "add_new_card",
            "credit_card",
            PaymentMethod.CREDIT_CARD.code,
            PaymentMethod.CREDIT_CARD.code
        )
        put("set_card_default", isDefault)
    }
    Analytics.getInstance().trackEvent("add_card_details.submitted", properties)
}

/**
 * Same property shape as trackStcPhoneConfirmationClicked, under a different event name.
 */
fun trackOtpConfirmationClicked(screenType: OrderNavigationTarget) {
    val properties = JSONObject().apply {
        put("screen_name", "stc_pay")
        put("screen_type", screenType.screenName)
    }
    Analytics.getInstance()
        .trackEvent("otp_confirmation.clicked", properties)
}

fun trackStcPhoneNumberPageLoaded(screenType: OrderNavigationTarget) {
    val properties = JSONObject().apply {
        put("screen_name", "stc_pay")
        put("screen_type", screenType.screenName)
    }
    Analytics.getInstance()
        .trackEvent("stc_phone_number.page_loaded", properties)
}
