/*
 * Defines the named settings keys. Each key wraps one string name, and each constant is built from
 * a name and a scope object. All constants are static finals set in declaration order when the
 * class initializes, so every alias can only refer to a key declared above it. Keys compare and
 * hash by name alone, ignoring their class and scope. isValid and toString check a name against
 * the shared "INVALID" and "NO_OP" names: an INVALID name logs a debug-fatal message, and a NO_OP
 * name is rejected silently. SettingsStore pairs each typed key class with one kind of value.
 */
package com.google.android.libraries.navigation.internal.settings4;

import com.google.android.libraries.navigation.internal.logger.LogEntry;
import com.google.android.libraries.navigation.internal.logger.Logger;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.logutil.LogUtil;

public abstract class SettingKey {
    /**
     * Shared by isValidKey and equals for their debug-fatal reports.
     */
    private static final Logger logger = Logger.forClassName("com.google.android.libraries.navigation.internal.hr.aa");
    /**
     * Created before settingsVersion so that key can use the user scope. userScope is declared
     * further down, and static fields initialize top to bottom, so naming userScope in
     * settingsVersion's initializer would be an illegal forward reference.
     */
    private static final UserScope userScopeSentinel = new UserScope();
    /**
     * Package-private, and the only key built with the user scope before the public userScope
     * field is assigned.
     */
    static final DropoffGuide settingsVersion = new DropoffGuide("settings_version", userScopeSentinel);
    /**
     * One shared DeviceScope instance for all device-wide keys below. User-wide keys share
     * userScope, while distanceUnits and layersState each construct their own AccountScope.
     */
    public static final DeviceScope deviceScope = new DeviceScope();
    /**
     * The same object as userScopeSentinel, so settingsVersion and every later user-scoped key
     * hold one scope instance.
     */
    public static final UserScope userScope = userScopeSentinel;
    /**
     * The NO_OP placeholders, one for each typed key class, all use the name "NO_OP". equals and
     * isValidKey look only at the name, so each of them equals noOpKey, and each fails isValid
     * without any log entry.
     */
    public static final SettingKey noOpKey = new ObjectSettingKey("NO_OP", deviceScope);
    /**
     * Head of the boolean alias chain that runs down to twelfthNoOpBooleanAlias; every link is
     * this same object.
     */
    public static final IntentExtras noOpBoolean = new IntentExtras("NO_OP", deviceScope);
    public static final ConfirmationRequirement noOpEnum = new ConfirmationRequirement("NO_OP", deviceScope);
    public static final DropoffGuide noOpInt = new DropoffGuide("NO_OP", deviceScope);
    public static final EnumFormatLookupU noOpLong = new EnumFormatLookupU("NO_OP", deviceScope);
    /**
     * Head of the string alias chain that ends at fourthNoOpStringAlias.
     */
    public static final BonusAmountAdapter noOpString = new BonusAmountAdapter("NO_OP", deviceScope);
    public static final BonusAdapter noOpList = new BonusAdapter("NO_OP", deviceScope);
    public static final Stop noOpProto = new Stop("NO_OP", deviceScope);
    public static final ClientConfig noOpClientConfig = new ClientConfig("NO_OP", deviceScope);
    public static final LabelAdapter2 noOpLabelAdapter = new LabelAdapter2("NO_OP", deviceScope);
    /**
     * The INVALID placeholders, all named "INVALID". Because isValidKey matches on the name, any
     * of them logs and returns false. For example, invalidBoolean.isValid() finds "INVALID" equal
     * to invalidKey.key, logs "You are using invalid setting key." and returns false.
     */
    public static final SettingKey invalidKey = new ObjectSettingKey("INVALID", deviceScope);
    public static final IntentExtras invalidBoolean = new IntentExtras("INVALID", deviceScope);
    public static final ConfirmationRequirement invalidEnum = new ConfirmationRequirement("INVALID", deviceScope);
    public static final DropoffGuide invalidInt = new DropoffGuide("INVALID", deviceScope);
    public static final EnumFormatLookupU invalidLong = new EnumFormatLookupU("INVALID", deviceScope);
    public static final Stop invalidProto = new Stop("INVALID", deviceScope);
    public static final BonusAmountAdapter invalidString = new BonusAmountAdapter("INVALID", deviceScope);
    public static final BonusAdapter invalidList = new BonusAdapter("INVALID", deviceScope);
    public static final LabelAdapter2 invalidLabelAdapter = new LabelAdapter2("INVALID", deviceScope);
    /**
     * SettingsStore pairs Stop keys with getProto and putProto; getProto also takes a ProtoType
     * and a default message.
     */
    public static final Stop accountState = new Stop("account_state", userScope);
    /**
     * Gets its own AccountScope instance, separate from the one built for layersState.
     */
    public static final ConfirmationRequirement distanceUnits = new ConfirmationRequirement("distance_units", new AccountScope());
    @Deprecated
    static final IntentExtras taxiNotifications = new IntentExtras("taxi_notifications", userScope);
    /**
     * SettingsStore pairs DropoffGuide keys with getInt and putInt.
     */
    public static final DropoffGuide goldfingerInitialTab = new DropoffGuide("goldfinger_initial_tab", userScope);
    /**
     * Aliases create no new keys. noOpStringAlias is the noOpString object itself, and each later
     * string alias copies the one before it, so all of them carry the "NO_OP" name and fail
     * isValid. Each link must stay below the field it reads.
     */
    public static final BonusAmountAdapter noOpStringAlias = noOpString;
    public static final BonusAmountAdapter secondNoOpStringAlias = noOpStringAlias;
    /**
     * Same chaining for booleans: each numbered alias copies the previous one and ends up as
     * noOpBoolean. Moving a link above its source would be an illegal forward reference.
     */
    public static final IntentExtras noOpBooleanAlias = noOpBoolean;
    public static final IntentExtras secondNoOpBooleanAlias = noOpBooleanAlias;
    @Deprecated
    public static final IntentExtras businessListingsNotifications = new IntentExtras("business_listings_notifications", userScope);
    public static final IntentExtras thirdNoOpBooleanAlias = secondNoOpBooleanAlias;
    /**
     * SettingsStore pairs BonusAmountAdapter keys with getString and putString.
     */
    public static final BonusAmountAdapter demoDrivingSimulation = new BonusAmountAdapter("demo_driving_simulation", userScope);
    public static final IntentExtras fourthNoOpBooleanAlias = thirdNoOpBooleanAlias;
    public static final IntentExtras fifthNoOpBooleanAlias = fourthNoOpBooleanAlias;
    public static final BonusAmountAdapter thirdNoOpStringAlias = secondNoOpStringAlias;
    public static final BonusAmountAdapter fourthNoOpStringAlias = thirdNoOpStringAlias;
    /**
     * SettingsStore reads ConfirmationRequirement keys with getEnum and observes them with
     * getEnumObservable; in both cases the caller passes the enum class.
     */
    public static final ConfirmationRequirement forceNightMode2 = new ConfirmationRequirement("force_night_mode_2", userScope);
    public static final Stop carOemSettings = new Stop("car_oem_settings", deviceScope);
    public static final BonusAmountAdapter zbuid = new BonusAmountAdapter("zbuid", deviceScope);
    public static final BonusAmountAdapter cohort = new BonusAmountAdapter("cohort", deviceScope);
    public static final Stop serverVersionMetadata = new Stop("server_version_metadata", deviceScope);
    public static final Stop stickyServerVersionMetadata = new Stop("sticky_server_version_metadata", deviceScope);
    public static final IntentExtras navigationPrivacyDisclosureShown = new IntentExtras("navigation_privacy_disclosure_shown", userScope);
    /**
     * SettingsStore pairs PreferenceKey keys with getEnumSet and putEnumSet; getEnumSet takes no
     * default value.
     */
    @Deprecated
    public static final PreferenceKey audioDisabledModes = new PreferenceKey("audio_disabled_modes", userScope);
    /**
     * The two mute levels use different value kinds: binaryMuteLevel is boolean, while
     * multiMuteLevel is a DropoffGuide and so int-valued.
     */
    public static final IntentExtras binaryMuteLevel = new IntentExtras("binary_mute_level", userScope);
    public static final DropoffGuide multiMuteLevel = new DropoffGuide("multi_mute_level", userScope);
    /**
     * Deprecation does not affect validity. isValidKey rejects only the INVALID and NO_OP names,
     * so these keys still pass isValid and still compare equal to any other key with the same
     * name.
     */
    @Deprecated
    static final SettingKey commuteHubShortcutPromoCount = new ObjectSettingKey("commute_hub_shortcut_promo_count", deviceScope);
    @Deprecated
    static final SettingKey commuteHubZeroStateVisitCount = new ObjectSettingKey("commute_hub_zero_state_visit_count", deviceScope);
    @Deprecated
    static final SettingKey commuteHubVisitDates = new ObjectSettingKey("commute_hub_visit_dates", deviceScope);
    @Deprecated
    static final DropoffGuide commuteHubVisitDayCountAfterFirstPromo = new DropoffGuide("commute_hub_visit_day_count_after_first_promo", deviceScope);
    public static final IntentExtras headingUpPreferred = new IntentExtras("heading_up_preferred", userScope);
    public static final IntentExtras northUpPreferred = new IntentExtras("north_up_preferred", userScope);
    public static final IntentExtras compassOverviewPreferred = new IntentExtras("compass_overview_preferred", userScope);
    @Deprecated
    static final SettingKey taxiLastUsedAndroidPayCardName = new ObjectSettingKey("taxi_last_used_android_pay_card_name", userScope);
    @Deprecated
    static final SettingKey taxiLastUsedAndroidPayCardNetwork = new ObjectSettingKey("taxi_last_used_android_pay_card_network", userScope);
    @Deprecated
    static final IntentExtras taxiLegalNoticeShown = new IntentExtras("taxi_legal_notice_shown", userScope);
    @Deprecated
    static final SettingKey taxiPromoState = new ObjectSettingKey("taxi_promo_state", userScope);
    @Deprecated
    static final SettingKey inferredNotificationClickCount = new ObjectSettingKey("inferred_notification_click_count", deviceScope);
    @Deprecated
    static final SettingKey inferredCommuteDestinationLabelingPromoDisplayTimestamps = new ObjectSettingKey("inferred_commute_destination_labeling_promo_display_timestamps", deviceScope);
    @Deprecated
    static final SettingKey commuteImmersiveQuickSentimentLastResponseMs = new ObjectSettingKey("commute_immersive_quick_sentiment_last_response_ms", deviceScope);
    @Deprecated
    static final SettingKey commuteNotificationProberMarkedSessionIds = new ObjectSettingKey("commute_notification_prober_marked_session_ids", deviceScope);
    /**
     * The same object as noOpKey, so it shares the "NO_OP" name and fails isValid silently.
     * secondNoOpKeyAlias below copies it in turn.
     */
    @Deprecated
    static final SettingKey noOpKeyAlias = noOpKey;
    @Deprecated
    static final SettingKey trafficToPlaceNotificationDismissedSessionIdList = new ObjectSettingKey("traffic_to_place_notification_dismissed_session_id_list", deviceScope);
    @Deprecated
    static final SettingKey timeToLeaveNotificationDismissedSessionIdList = new ObjectSettingKey("time_to_leave_notification_dismissed_session_id_list", deviceScope);
    @Deprecated
    static final SettingKey trafficToPlaceNotificationWarmupShownTimestamp = new ObjectSettingKey("traffic_to_place_notification_warmup_shown_timestamp", userScope);
    @Deprecated
    static final SettingKey homeOnlyCommuteNotificationInfoWarmUp = new ObjectSettingKey("home_only_commute_notification_info_warm_up", userScope);
    @Deprecated
    static final SettingKey commuteNotificationHomeOnlyOptOutContext = new ObjectSettingKey("commute_notification_home_only_opt_out_context", deviceScope);
    @Deprecated
    static final SettingKey inferredCommuteDestinationFakeTestNotificationDestination = new ObjectSettingKey("inferred_commute_destination_fake_test_notification_destination", userScope);
    @Deprecated
    static final SettingKey commuteNotificationInferredDestinationOptOutContext = new ObjectSettingKey("commute_notification_inferred_destination_opt_out_context", deviceScope);
    @Deprecated
    public static final IntentExtras timeToLeaveNotifications = new IntentExtras("time_to_leave_notifications", userScope);
    @Deprecated
    static final SettingKey transitToPlaceNotificationDismissedSessionIdList = new ObjectSettingKey("transit_to_place_notification_dismissed_session_id_list", deviceScope);
    @Deprecated
    static final SettingKey transitToPlaceDisruptionNotificationDismissedSessionIdList = new ObjectSettingKey("transit_to_place_disruption_notification_dismissed_session_id_list", deviceScope);
    @Deprecated
    public static final SettingKey commuteBasicTravelMode = new ObjectSettingKey("commute_basic_travel_mode", userScope);
    @Deprecated
    public static final IntentExtras areaTrafficNotification = new IntentExtras("area_traffic_notification", userScope);
    @Deprecated
    public static final IntentExtras transitStationNotification = new IntentExtras("transit_station_notification", userScope);
    @Deprecated
    public static final IntentExtras socialPlanningShowCollaborationNotifications = new IntentExtras("social_planning_show_collaboration_notifications", userScope);
    @Deprecated
    public static final IntentExtras timelineShowNotifications = new IntentExtras("timeline_show_notifications", userScope);
    @Deprecated
    public static final PreferenceKey layersState = new PreferenceKey("layers_state", new AccountScope());
    public static final IntentExtras restrictCellUsage = new IntentExtras("restrict_cell_usage", userScope);
    public static final IntentExtras sixthNoOpBooleanAlias = fifthNoOpBooleanAlias;
    @Deprecated
    public static final IntentExtras fuelEfficientRoutingOptOutOneTimeReset = new IntentExtras("fuel_efficient_routing_opt_out_one_time_reset", userScope);
    public static final BonusAmountAdapter voicePreference = new BonusAmountAdapter("voice_preference", deviceScope);
    public static final BonusAmountAdapter voicePreferenceLocale = new BonusAmountAdapter("voice_preference_locale", deviceScope);
    public static final BonusAmountAdapter voiceOption = new BonusAmountAdapter("voice_option", deviceScope);
    public static final ConfirmationRequirement voiceLevel = new ConfirmationRequirement("voice_level", userScope);
    public static final BonusAmountAdapter voiceBundles = new BonusAmountAdapter("voice_bundles", deviceScope);
    public static final IntentExtras playNavAudioWhileInCall = new IntentExtras("play_nav_audio_while_in_call", userScope);
    public static final IntentExtras playVoiceOverBluetooth = new IntentExtras("play_voice_over_bluetooth", userScope);
    public static final IntentExtras playAudioCuesInNavigation = new IntentExtras("play_audio_cues_in_navigation", userScope);
    public static final IntentExtras speedLimitsEnabled = new IntentExtras("speed_limits_enabled", userScope);
    public static final IntentExtras speedLimitsEverShown = new IntentExtras("speed_limits_ever_shown", userScope);
    public static final IntentExtras speedometerEnabled = new IntentExtras("speedometer_enabled", userScope);
    @Deprecated
    public static final IntentExtras riddlerShowNotifications = new IntentExtras("riddler_show_notifications", userScope);
    @Deprecated
    public static final IntentExtras eventShowNotifications = new IntentExtras("event_show_notifications", userScope);
    @Deprecated
    public static final IntentExtras announcementShowNotifications = new IntentExtras("announcement_show_notifications", userScope);
    @Deprecated
    public static final IntentExtras locationShareShowNotifications = new IntentExtras("location_share_show_notifications", userScope);
    @Deprecated
    public static final IntentExtras locationSharingRequestShowNotifications = new IntentExtras("location_sharing_request_show_notifications", userScope);
    @Deprecated
    public static final IntentExtras photoTakenNotifications = new IntentExtras("photo_taken_notifications", userScope);
    @Deprecated
    static final IntentExtras beTheFirstPhotoNotifications = new IntentExtras("be_the_first_photo_notifications", userScope);
    @Deprecated
    static final DropoffGuide beTheFirstNotificationOptOutShownCount = new DropoffGuide("be_the_first_notification_opt_out_shown_count", userScope);
    @Deprecated
    static final IntentExtras popularPlaceNotifications = new IntentExtras("popular_place_notifications", userScope);
    @Deprecated
    static final SettingKey popularPlaceNotificationOptOutShownCount = new ObjectSettingKey("popular_place_notification_opt_out_shown_count", userScope);
    @Deprecated
    public static final IntentExtras personalPlaceNotification = new IntentExtras("personal_place_notification", userScope);
    @Deprecated
    public static final IntentExtras offroadTripsNotification = new IntentExtras("offroad_trips_notification", userScope);
    @Deprecated
    public static final IntentExtras reviewAtAPlaceNotifications = new IntentExtras("review_at_a_place_notifications", userScope);
    public static final IntentExtras seventhNoOpBooleanAlias = sixthNoOpBooleanAlias;
    public static final IntentExtras navApiAllowlistTos = new IntentExtras("nav_api_allowlist_tos", deviceScope);
    public static final IntentExtras navApiContractHappyMeal = new IntentExtras("nav_api_contract_happy_meal", deviceScope);
    /**
     * SettingsStore pairs EnumFormatLookupU keys with getLong and putLong.
     */
    public static final EnumFormatLookupU navApiProjectNumber = new EnumFormatLookupU("nav_api_project_number", deviceScope);
    public static final EnumFormatLookupU navApiLastUseMillis = new EnumFormatLookupU("nav_api_last_use_millis", deviceScope);
    public static final Stop lastForegroundLocation = new Stop("last_foreground_location", userScope);
    public static final EnumFormatLookupU lastForegroundLocationExpirationMinutes = new EnumFormatLookupU("last_foreground_location_expiration_minutes", userScope);
    @Deprecated
    public static final IntentExtras savedParkingNotifications = new IntentExtras("saved_parking_notifications", userScope);
    @Deprecated
    public static final IntentExtras ugcPostTripQuestionsNotificationOptIn = new IntentExtras("ugc_post_trip_questions_notification_opt_in", userScope);
    @Deprecated
    public static final IntentExtras postContributionImpactNotificationOptIn = new IntentExtras("post_contribution_impact_notification_opt_in", userScope);
    @Deprecated
    static final IntentExtras userAwareOfWimtPromo = new IntentExtras("user_aware_of_wimt_promo", userScope);
    @Deprecated
    static final SettingKey commuteSetupV1PromoGfSuppress = new ObjectSettingKey("commute_setup_v1_promo_gf_suppress", deviceScope);
    @Deprecated
    static final SettingKey commuteSetupV0PromoNotifSuppress = new ObjectSettingKey("commute_setup_v0_promo_notif_suppress", deviceScope);
    @Deprecated
    static final SettingKey commuteHubLastUsedTravelMode = new ObjectSettingKey("commute_hub_last_used_travel_mode", deviceScope);
    @Deprecated
    static final IntentExtras commuteHubTransitTabTravelModePrompt = new IntentExtras("commute_hub_transit_tab_travel_mode_prompt", deviceScope);
    /**
     * A second link in the noOpKey chain, which must stay below noOpKeyAlias.
     */
    @Deprecated
    static final SettingKey secondNoOpKeyAlias = noOpKeyAlias;
    @Deprecated
    static final SettingKey commuteTravelModeNudgeBar = new ObjectSettingKey("commute_travel_mode_nudge_bar", deviceScope);
    @Deprecated
    static final SettingKey commuteSettingsNudgeBarDismiss = new ObjectSettingKey("commute_settings_nudge_bar_dismiss", deviceScope);
    @Deprecated
    static final SettingKey commuteSettingsUnsetHomeWorkNudgeBarDismiss = new ObjectSettingKey("commute_settings_unset_home_work_nudge_bar_dismiss", deviceScope);
    @Deprecated
    static final SettingKey commuteSettingsStaleVagueHomeWorkNudgeBarClick = new ObjectSettingKey("commute_settings_stale_vague_home_work_nudge_bar_click", deviceScope);
    @Deprecated
    static final SettingKey commuteSettingsStaleVagueHomeWorkNudgeBarDismiss = new ObjectSettingKey("commute_settings_stale_vague_home_work_nudge_bar_dismiss", deviceScope);
    @Deprecated
    static final SettingKey commuteSettingsUnsetRouteNudgeBarDismiss = new ObjectSettingKey("commute_settings_unset_route_nudge_bar_dismiss", deviceScope);
    @Deprecated
    static final SettingKey userLetMapsChooseRouteToHome = new ObjectSettingKey("user_let_maps_choose_route_to_home", deviceScope);
    @Deprecated
    static final SettingKey userLetMapsChooseRouteToWork = new ObjectSettingKey("user_let_maps_choose_route_to_work", deviceScope);
    @Deprecated
    static final SettingKey commuteImmersiveInferredHomeWorkRejectionTimestamp = new ObjectSettingKey("commute_immersive_inferred_home_work_rejection_timestamp", deviceScope);
    @Deprecated
    static final SettingKey smartspaceCommuteNotificationLastDisabledTimestamp = new ObjectSettingKey("smartspace_commute_notification_last_disabled_timestamp", deviceScope);
    public static final Stop arwnSettings = new Stop("arwn_settings", userScope);
    @Deprecated
    public static final IntentExtras businessMessageFromMerchantNotificationsEnabled = new IntentExtras("business_message_from_merchant_notifications_enabled", userScope);
    @Deprecated
    static final SettingKey businessMessagingGcmRegistrationId = new ObjectSettingKey("business_messaging_gcm_registration_id", deviceScope);
    @Deprecated
    static final SettingKey updateCommuteTravelModeNotificationLastTimestampMs = new ObjectSettingKey("update_commute_travel_mode_notification_last_timestamp_ms", userScope);
    @Deprecated
    public static final IntentExtras localDiscoveryPersonalizedRecommendationNotifications = new IntentExtras("local_discovery_personalized_recommendation_notifications", userScope);
    @Deprecated
    public static final IntentExtras localDiscoverySavedPlaceNearbyNotifications = new IntentExtras("local_discovery_saved_place_nearby_notifications", userScope);
    /**
     * SettingsStore pairs BonusAdapter keys with getList and putList.
     */
    public static final BonusAdapter incidentVoteRequestTimestamps = new BonusAdapter("incident_vote_request_timestamps", deviceScope);
    public static final Stop reportIncidentCooloffSettings = new Stop("report_incident_cooloff_settings", deviceScope);
    public static final IntentExtras reportIncidentCardShown = new IntentExtras("report_incident_card_shown", userScope);
    public static final PreferenceKey seenIncidentTypesInMidtripReport = new PreferenceKey("seen_incident_types_in_midtrip_report", userScope);
    @Deprecated
    static final SettingKey commuteNotificationCurrentStageList = new ObjectSettingKey("commute_notification_current_stage_list", deviceScope);
    public static final DropoffGuide customChevronOptIn = new DropoffGuide("custom_chevron_opt_in", userScope);
    public static final BonusAmountAdapter customChevronModelName = new BonusAmountAdapter("custom_chevron_model_name", userScope);
    public static final DropoffGuide votableIncidentPromptDisclaimerCount = new DropoffGuide("votable_incident_prompt_disclaimer_count", userScope);
    public static final DropoffGuide midtripReportPromptDisclaimerCount = new DropoffGuide("midtrip_report_prompt_disclaimer_count", userScope);
    public static final BonusAdapter incidentCalloutLongVoteLabelTimestamps = new BonusAdapter("incident_callout_long_vote_label_timestamps", userScope);
    public static final ConfirmationRequirement locationSharingDiversionCriteria = new ConfirmationRequirement("location_sharing_diversion_criteria", deviceScope);
    @Deprecated
    public static final SettingKey savedPersonalDrivingRouteToHome = new ObjectSettingKey("saved_personal_driving_route_to_home", userScope);
    @Deprecated
    public static final SettingKey savedPersonalDrivingRouteToWork = new ObjectSettingKey("saved_personal_driving_route_to_work", userScope);
    @Deprecated
    static final SettingKey savedPersonalDrivingRoutesForceEnable = new ObjectSettingKey("saved_personal_driving_routes_force_enable", deviceScope);
    @Deprecated
    static final SettingKey savedPersonalDrivingRoutesOnSaveToastShown = new ObjectSettingKey("saved_personal_driving_routes_on_save_toeast_shown", userScope);
    @Deprecated
    static final SettingKey savedPersonalDrivingRoutesOnUndoSaveToastShown = new ObjectSettingKey("saved_personal_driving_routes_on_undo_save_toast_shown", userScope);
    public static final IntentExtras eyesFreeWalkingGuidanceEnabled = new IntentExtras("eyes_free_walking_guidance_enabled", userScope);
    /**
     * The boolean alias chain continues here and below; eighth through twelfth still all hold
     * noOpBoolean.
     */
    public static final IntentExtras eighthNoOpBooleanAlias = seventhNoOpBooleanAlias;
    public static final IntentExtras ninthNoOpBooleanAlias = eighthNoOpBooleanAlias;
    public static final IntentExtras pickupOrderNotification = new IntentExtras("pickup_order_notification", userScope);
    public static final IntentExtras threadMonitor = new IntentExtras("thread_monitor", deviceScope);
    public static final IntentExtras tenthNoOpBooleanAlias = ninthNoOpBooleanAlias;
    public static final IntentExtras eleventhNoOpBooleanAlias = tenthNoOpBooleanAlias;
    public static final EnumFormatLookupU gmmFirstLaunchTimestampSeconds = new EnumFormatLookupU("gmm_first_launch_timestamp_seconds", deviceScope);
    /**
     * Last link of the boolean alias chain; it is still the noOpBoolean object and fails isValid.
     */
    public static final IntentExtras twelfthNoOpBooleanAlias = eleventhNoOpBooleanAlias;
    /**
     * The only instance state. equals, hashCode, toString and isValid all derive from it, so two
     * keys with the same name but different classes or scopes act as the same map key.
     */
    final String key;

    /**
     * The name is stored as given. A null name is not rejected here, so isValid, equals and
     * hashCode would then throw NullPointerException.
     */
    public SettingKey(String key) {
        this.key = key;
    }

    /**
     * Checks the INVALID name first, so only that name is logged. For example, "INVALID" logs and
     * returns false, "NO_OP" returns false with no log, and "speed_limits_enabled" matches neither
     * name and returns true. The name is compared by string content, so a freshly built key named
     * "NO_OP" is rejected as well.
     */
    static boolean isValidKey(String key) {
        if (key.equals(invalidKey.key)) {
            Logger logger = SettingKey.logger;
            // Reported at DEBUG_FATAL through LogUtil with the class logger; once the log call
            // returns, the method returns false.
            LogUtil.log(DebugFatalLevel.DEBUG_FATAL, "You are using invalid setting key.", '\u025f', logger);
            return false;
        }
        // The NO_OP key is rejected without logging.
        return !key.equals(noOpKey.key);
    }

    /**
     * Package-private instance form of isValidKey, applied to this key's own name.
     */
    final boolean isValid() {
        return isValidKey(this.key);
    }

    /**
     * Matches by name alone, so noOpKey.equals(noOpBoolean) is true although the two are different
     * classes, and the result is the same in both directions. Any argument that is not a
     * SettingKey is logged and yields false.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof SettingKey) {
            return this.key.equals(((SettingKey) o).key);
        }
        ((LogEntry) logger.atLevel(DebugFatalLevel.DEBUG_FATAL)
                .withSiteId(608))
                .log("setting key should be only compared with key object, However, %s is given.", o == null ? "null" : o.getClass().getSimpleName());
        // Reached only for arguments that are not SettingKeys. The message shows "null" for a null
        // argument and the simple class name otherwise, so building the message cannot throw.
        return false;
    }

    /**
     * Agrees with equals because both use only the name, so equal keys always land in the same
     * hash bucket.
     */
    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    /**
     * Calls isValid only for its logging; the result is dropped and the name is returned even when
     * it is invalid. For example, invalidKey.toString() logs, then returns "INVALID".
     */
    @Override
    public final String toString() {
        isValid();
        return this.key;
    }
}
