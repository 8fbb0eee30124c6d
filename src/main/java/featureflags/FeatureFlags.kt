/*
 * Declares the app's remote flags as fields of one singleton, each pairing a key with a local
 * default. Most fields are created once, when the object initialises; the @JvmStatic properties
 * with getters build a new StringFlag on every access, which gives the same values because flags
 * resolve on each read anyway. @JvmField fields appear to Java as static fields, while unannotated
 * ones are reached through getters on INSTANCE.
 */
package featureflags

import com.prilaria.bean.googleservice.CourierAnimationConfig
import com.prilaria.utils.Secrets

object FeatureFlags {
    /**
     * No default is given here, so BooleanFlag's parameter default of false applies.
     */
    @JvmField
    val displaysRechargeBalanceInSettings =
        FeatureFlag.BooleanFlag("mobile.displays_recharge_balance_in_settings")
    @JvmField
    val obremexSaveCard =
        FeatureFlag.BooleanFlag("mobile.obremex_save_card", false)
    @JvmField
    val debugUser =
        FeatureFlag.BooleanFlag("mobile.debug_user", false)
    @JvmField
    val debugLogs =
        FeatureFlag.BooleanFlag("mobile.debug_logs", false)
    @JvmField
    val dispatcherV2Anycable =
        FeatureFlag.BooleanFlag("mobile.dispatcher_v2_anycable", true)
    @JvmField
    val enableDynamicAppIcon =
        FeatureFlag.BooleanFlag("mobile.enable_dynamic_app_icon", false)
    /**
     * The default is computed once, at object initialisation, from a Secrets call;
     * LoggedStringFlag falls back to it whenever the remote value is empty.
     */
    @JvmField
    val productionApiKey =
        FeatureFlag.LoggedStringFlag("mobile.value", Secrets().getProductionApiKey("yeDeD9ydSVEo"))
    @JvmField
    val enableServiceTypes =
        FeatureFlag.BooleanFlag("mobile.enable_service_types", false)
    @JvmField
    val enableSaveCardToggleByDefault =
        FeatureFlag.BooleanFlag("mobile.enable_save_card_toggle_by_default", false)
    @JvmField
    val serviceTypeQueryTagSeparator =
        FeatureFlag.StringFlag("mobile.service_type_query_tag_separator", "OR")
    /**
     * This numeric setting is kept as text, so readers convert "500" themselves; the flag does no
     * parsing.
     */
    @JvmField
    val mapDraggingGeocodeDelayMs =
        FeatureFlag.StringFlag("mobile.map_dragging_geocode_delay_ms", "500")
    @JvmField
    val enableSearchAutocomplete =
        FeatureFlag.BooleanFlag("mobile.enable_search_autocomplete", true)
    @JvmField
    val showEstimatedDeliveryInService =
        FeatureFlag.BooleanFlag("mobile.show_estimated_delivery_in_service", true)
    @JvmField
    val enableInAppCourierNavigation =
        FeatureFlag.BooleanFlag("mobile.enable_in_app_courier_navigation", false)
    @JvmField
    val skipAcceptedCardValidationHyperpay =
        FeatureFlag.BooleanFlag("mobile.skip_accepted_card_validation_hyperpay", true)
    @JvmField
    val enableSupportForGuests =
        FeatureFlag.BooleanFlag("mobile.enable_support_for_guests", true)
    @JvmField
    val showMockedLocationPicker =
        FeatureFlag.BooleanFlag("mobile.show_mocked_location_picker", false)
    @JvmField
    val enableSpecialStoreOrder =
        FeatureFlag.BooleanFlag("mobile.enable_special_store_order", true)
    val enableSupportFloatingButton =
        FeatureFlag.BooleanFlag("mobile.enable_support_floating_button", true)
    val bureauSdkEnabled =
        FeatureFlag.BooleanFlag("mobile.bureau_sdk_enabled", true)
    @JvmField
    val enablePreSubscription =
        FeatureFlag.BooleanFlag("mobile.enable_pre_subscription", false)
    @JvmField
    val trackerLocationUpdatesWhileOrderTracking =
        FeatureFlag.BooleanFlag("mobile.tracker_location_updates_while_order_tracking", true)
    /**
     * Two separate keys share the same default of 50, so tracking and online updates can be tuned
     * independently.
     */
    @JvmField
    val minChangeForLocationUpdatesWhileOrderTracking =
        FeatureFlag.IntFlag("mobile.min_change_for_location_updates_while_order_tracking", 50)
    @JvmField
    val minChangeForLocationUpdatesWhileCourierOnline =
        FeatureFlag.IntFlag("mobile.min_change_for_location_updates_while_courier_online", 50)
    val enableM4bOrderRejectionsHandling =
        FeatureFlag.BooleanFlag("mobile.enable_m4b_order_rejections_handling", false)
    /**
     * Readers get an empty string unless the remote side supplies a value.
     */
    val mraseelHuaweiId =
        FeatureFlag.StringFlag("mobile.mraseel_huawei_id", "")
    @JvmField
    val showMapFirstInPrilariaServices =
        FeatureFlag.BooleanFlag("mobile.show_map_first_in_prilaria_services", true)
    /**
     * These two keys are camelCase, unlike the snake_case keys around them, and they are passed to
     * the helper exactly as written.
     */
    @JvmField
    val callOnResumeForegroundApi = FeatureFlag.BooleanFlag("mobile.callOnResumeForegroundApi", true)
    @JvmField
    val callOnResumeBackgroundApi = FeatureFlag.BooleanFlag("mobile.callOnResumeBackgroundApi", true)
    @JvmField
    val enableGlobalCart = FeatureFlag.BooleanFlag("mobile.enable_global_cart", true)
    /** ServiceDetailActivity: the intent's object id replaces the branch id while on. */
    @JvmField
    val objectBranchIdFlag = FeatureFlag.BooleanFlag("mobile.object_branch_id", false)
    val enableAnycableExtendedProtocol = FeatureFlag.BooleanFlag("mobile.enable_anycable_extended_protocol", true)
    val enableItemMaximumQuantity = FeatureFlag.BooleanFlag("mobile.enable_item_maximum_quantity", true)
    @JvmField
    val enableGuestMode = FeatureFlag.BooleanFlag("mobile.enable_guest_mode", false)
    @JvmField
    val enableAutoPersistedQuery = FeatureFlag.BooleanFlag("mobile.enable_auto_persisted_query", false)
    @JvmField
    val enableCouriersAssignmentPreferences = FeatureFlag.BooleanFlag("mobile.enable_couriers_assignment_preferences", true)
    val enablePaymentMethodsControlOnBackend = FeatureFlag.BooleanFlag("mobile.enable_payment_methods_control_on_backend", true)
    val enableAmplitudeEventLoggingWallets = FeatureFlag.BooleanFlag("mobile.enable_amplitude_event_logging_wallets", true)
    val enableGetDispatcherOrderByViewMutation = FeatureFlag.BooleanFlag("mobile.enable_get_dispatcher_order_by_view_mutation", false)
    @JvmField
    val enableLoginScreenViewEventLogging = FeatureFlag.BooleanFlag("mobile.enable_login_screen_view_event_logging", true)
    /**
     * This is the only key that uses the multiplatform prefix instead of mobile.
     */
    val enableDeliveryAreaMultiplatform = FeatureFlag.BooleanFlag("multiplatform.enable_delivery_area_multiplatform", false)
    val enableBonusInCheckout = FeatureFlag.BooleanFlag("mobile.enable_bonus_in_checkout", true)
    val showOfferAutoAcceptToggle = FeatureFlag.BooleanFlag("mobile.show_offer_auto_accept_toggle", false)
    @JvmField
    val enableTrackingV2 = FeatureFlag.BooleanFlag("mobile.enable_tracking_v2", false)
    @JvmField
    val mraseelBannerType = FeatureFlag.StringFlag("mobile.mraseel_banner_type", "Takeover")
    /**
     * The custom getter constructs a new StringFlag on each access, so two reads never return the
     * same instance, though the resolved value is unaffected.
     */
    @JvmStatic
    val digitalStoreId get() = FeatureFlag.StringFlag("mobile.digital_store_id", "")
    @JvmStatic
    val orderPlacementFlowVariant get() = FeatureFlag.StringFlag("mobile.order_placement_flow_variant", "B1")
    /**
     * The radius "200" and the dwell "60" are text defaults like the delay above; any arithmetic
     * needs a conversion by the reader.
     */
    @JvmStatic
    val pickupDropoffZoneRadius get() = FeatureFlag.StringFlag("mobile.pickup_dropoff_zone_radius", "200")
    @JvmStatic
    val pickupDropoffZoneDwellSeconds get() = FeatureFlag.StringFlag("mobile.pickup_dropoff_zone_dwell_seconds", "60")
    /**
     * IntFlag routes this through the helper's integer lookup, with a default of 3.
     */
    @JvmField
    val butlerAiSheetMaxCount = FeatureFlag.IntFlag("mobile.butler_ai_sheet_max_count", 3)
    val butlerNewAssignmentScreen = FeatureFlag.BooleanFlag("mobile.butler_new_assignment_screen", true)
    /**
     * The default of 30000 is read as an Int directly, unlike the text-based timing flags above.
     */
    val courierViewedPollingIntervalMs = FeatureFlag.IntFlag("mobile.courier_viewed_polling_interval_ms", 30000)
    /**
     * The default is one CourierAnimationConfig instance, built at object initialisation and
     * passed to getJsonFlag on every read.
     */
    @JvmField
    val butlerCourierAnimationConfig = FeatureFlag.ObjectFlag("mobile.butler_courier_animation_config", CourierAnimationConfig())
    val enableReactNativeButlerHomeScreen = FeatureFlag.BooleanFlag("mobile.enable_react_native_butler_home_screen", false)
    @JvmField
    val enableReactNativeHomeScreen = FeatureFlag.BooleanFlag("mobile.enable_react_native_home_screen", false)
    /** Whether the GraphQL client sends automatic persisted queries (NetworkModule.provideApolloClient). */
    @JvmField
    val apolloBuilderOptionEnabled = FeatureFlag.BooleanFlag("mobile.apollo_auto_persisted_queries", false)
    /** Whether a regular order's pending offers show their pricing breakdown (BuyerOrderDetailsActivity). Key is a guess. */
    val enableOfferPricing = FeatureFlag.BooleanFlag("mobile.enable_offer_pricing", false)
    /** Whether the app connects to the XMPP chat server (XmppConnectionManager.shouldConnect). Key is a guess. */
    val xmppEnabled = FeatureFlag.BooleanFlag("mobile.enable_xmpp", true)
    /** Whether an assignment is an optional order the courier picks (OrderAssignmentViewModel). Key is a guess. */
    private val optionalOrders = FeatureFlag.BooleanFlag("mobile.optional_orders", false)
    /**
     * Returns the flag object rather than its Boolean, so callers read value or isEnabled() on it.
     * The function and the private property can share a name because one is a function.
     */
    fun optionalOrders() = optionalOrders
}
