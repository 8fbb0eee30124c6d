/*
 * Holds process-wide state as public static fields: string keys for extras and stored values, UI
 * and session flags, counters, shared order and notification lists, typefaces and screen size.
 * Most fields are non-final, so any class can read or reassign them. The signed-in user is cached
 * in userDetail, loaded lazily from preferences by getUserDetail and dropped together with its
 * stored copy by setUserDetail(null). The nested MenuData holds menu selection and an id string,
 * and PaymentStatus holds the payment status strings.
 */
package app.common;

import android.Manifest;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.Typeface;

import app.discount.DiscountIdState;

import com.prilaria.bean.MyOrdersActive;
import com.prilaria.bean.MyOrdersInactive;
import com.prilaria.bean.NotificationRow;
import com.prilaria.bean.UserDetail;
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexConfig;
import com.prilaria.shopmenu.bean.MenuCategoryBean;
import com.prilaria.shopmenu.bean.MenuItemBean;
import com.prilaria.utils.PrilariaApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares only static members. Fields are initialized top to bottom when the class first loads,
 * which is why each alias further down is declared after the field it copies.
 */
public class AppConstants {
    /**
     * Holds fine location only and is one shared array object, so writing to its element would
     * change it for every caller.
     */
    public static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Starts as null, unlike the order and notification lists below, which start empty; readers
     * need a null check before use.
     */
    public static List<String> pendingStrings;
    public static String pendingMessage;
    public static boolean IS_APP_ACTIVE = true;
    public static boolean isBackgroundMode = false;
    public static String deeplinkScheme = "prilaria_deeplink";
    public static boolean isTrackingEnabled = true;
    /**
     * Starts at -1, outside any valid list index, so it can be told apart from a real selection of
     * index 0.
     */
    public static int selectedTabIndex = -1;
    public static int badgeCount = 0;
    public static int unreadCount = 0;
    public static boolean isLoggedOut = false;
    public static boolean isPaused = false;
    public static boolean isOnline = false;
    public static boolean isLocationEnabled = true;
    public static boolean isMapReady = false;
    public static boolean isFirstLaunch = false;
    public static boolean isShopMode = false;
    /**
     * Starts as an empty string rather than null.
     */
    public static String refreshReason = "";
    public static boolean isCameraOpen = false;
    public static boolean isChatVisible = false;
    public static int retryCount = 3;
    public static int maxRetryCount = 10;
    public static String discountIconName = "m4bDiscountIcon";
    public static String discountIconAlias = "mbodiscounticon";
    public static double commissionPercent = 15.0;
    public static int currentStepIndex = 0;
    public static String selectedAddress = "";
    public static String selectedShopName = "";
    public static boolean isLocationPermissionAsked = false;
    public static boolean isNotificationShown = false;
    public static boolean isRatingPending = false;
    public static int currentTabPosition = 0;
    public static boolean isNavigating = false;
    public static boolean isOrderPending = false;
    public static boolean isDeepLinkHandled = false;
    public static boolean isCourierAssigned = false;
    public static boolean isPromoApplied = false;
    public static boolean isSearchActive = false;
    public static boolean isGuestMode = false;
    public static String lastSearchQuery = "";
    /**
     * Both start as null and stay so until assigned.
     */
    public static OrderFlow currentOrderFlow = null;
    public static String pendingDeepLink = null;
    public static String MRASEEL_MODE_BANNER = "persistent";
    public static String MRASEEL_MODE_TAKEOVER = "takeover";
    /**
     * Key fields hold the literal that is actually matched, and it often differs from the field
     * name, e.g. pickupAddressKey is vPickupAddress and dropLatitudeKey is dlatitude; go by the
     * literal when matching a sender.
     */
    public static String orderIdKey = "order_id";
    public static String orderFlowKey = "order_flow";
    public static String orderValueKey = "order_value";
    public static String shopNameKey = "shop_name";
    public static String positionKey = "position";
    public static String pLatKey = "p_lat";
    public static String pLngKey = "p_lng";
    public static String typeKey = "type";
    public static String extIdKey = "ext_id";
    public static String shopIdKey = "shop_id";
    public static String objectIdKey = "object_id";
    public static String urlKey = "url";
    public static String titleKey = "title";
    public static String isChatKey = "isChat";
    public static String isReloginKey = "isRelogin";
    public static String isFromKey = "is_from";
    public static String addCouponKey = "add_coupon";
    public static String couponCodeKey = "coupon_code";
    public static String isAssignmentOrderKey = "is_assignment_order";
    public static String isOptionalOrderKey = "is_optional_order";
    public static String isAutoSkipKey = "is_auto_skip";
    public static String frgFromKey = "frg_from";
    public static String imagePathKey = "image_path";
    public static String redirectionUrlKey = "redirection_url";
    public static String completeUrlKey = "complete_url";
    public static String isEditableKey = "isEditable";
    /**
     * fromKey, isFromKey, frgFromKey, EXTRA_FROM and EXTRA_SCREEN_FROM are five different strings,
     * so a value put under one is not found under another.
     */
    public static String fromKey = "from";
    public static String meTabKey = "MeTab";
    public static String chatKey = "chat";
    public static String iOrderIdKey = "iOrderId";
    public static String isShopKey = "isShop";
    public static String extraEventNameKey = "EXTRA_EVENT_NAME";
    public static String isFromM4bRejectionsKey = "is_from_m4b_rejections";
    public static String extraEventItemPosKey = "EXTRA_EVENT_ITEM_POS";
    public static String extraEventItemKey = "EXTRA_EVENT_ITEM";
    public static String isServiceKey = "isService";
    public static String addressKey = "adddress";
    public static String isTrackingKey = "is_tracking";
    public static String chatModelKey = "chatModel";
    public static String isProgressKey = "is_progress";
    public static String unreadCountKey = "unread_count";
    public static String offerMessageKey = "offer_message";
    public static String ratingKey = "rating";
    public static String orderDetailKey = "orderDetail";
    public static String courierLatKey = "courier_lat";
    public static String courierLngKey = "courier_lng";
    public static String callFromKey = "callFrom";
    public static String notificationIdKey = "notification_id";
    public static String otherUserIdKey = "other_user_id";
    public static String currencyKey = "currency";
    public static String isFileKey = "is_file";
    public static String homeScreenKey = "home_screen";
    public static String hasAnimationKey = "has_animation";
    public static String needToRefreshKey = "needToRefresh";
    public static String isOrderPlacedKey = "is_order_Placed";
    public static String isDuplicateOrderKey = "is_duplicate_order";
    public static String isPickupFixedKey = "isPickupFixed";
    public static String isDropOffFixedKey = "isDropOffFixed";
    public static String isPickupAvailKey = "isPickupAvail";
    public static String isDropOffAvailKey = "isDropOffAvail";
    /**
     * These pickup coordinate keys are the values that pickupLatKey and pickupLngKey copy further
     * down.
     */
    public static String platitudeKey = "platitude";
    public static String plongitudeKey = "plongitude";
    public static String pickupTitleKey = "pickup_title";
    public static String pickupAddressKey = "vPickupAddress";
    public static String isUserLocationPickupKey = "is_user_location_pickup";
    public static String dropLatitudeKey = "dlatitude";
    public static String dropLongitudeKey = "dlongitude";
    public static String dropOffTitleKey = "drop_off_title";
    public static String dropOffAddressKey = "vDropoffAddress";
    public static String isOnKey = "isOn";
    public static String nameKey = "name";
    public static String codeKey = "code";
    public static String dialCodeKey = "dial_code";
    public static String flagKey = "flag";
    public static String orderInfoKey = "order_info";
    public static String dataKey = "data";
    public static String makeDefaultCardKey = "make_default_card";
    public static String showChatKey = "show_chat";
    public static String supportedCardsKey = "supported_cards";
    public static String orderMinimumCostKey = "order_minimun_cost";
    public static String promotionIdKey = "promotion_id";
    public static String promotedItemPositionKey = "promoted_item_position";
    public static String lastOrderBeanKey = "last_order_bean";
    public static String searchViewHostKey = "search_view_host";
    public static String placeHolderKey = "place_holder";
    public static String sendOfferDataKey = "send_offer_data";
    public static String isFromReorderKey = "is_from_reorder";
    public static String isFromRecruiterKey = "is_from_recruiter";
    public static String shopKey = "shop";
    public static String serviceKey = "service";
    public static String serviceTypeDetailKey = "service_type_detail";
    /**
     * The two labels and the two type values below them are separate strings with different
     * spellings, so comparing a label with a type value never matches.
     */
    public static String m4bServiceLabel = "M4B service";
    public static String digitalServiceLabel = "Digital Service";
    public static String m4bTypeValue = "m4b";
    public static String nonM4bTypeValue = "non_m4b";
    public static String orderTypeKey = "order_type";
    public static String laasKey = "laas";
    public static String isDigitalKey = "is_digital";
    /**
     * Shared lists start empty rather than null, so callers can iterate them at once; activeOrders
     * is the list AbortHandler walks when it reports orders whose abort flag is still stored.
     */
    public static ArrayList<NotificationRow> notificationRows = new ArrayList<>();
    public static List<MyOrdersActive> activeOrders = new ArrayList<>();
    public static List<MyOrdersInactive> inactiveOrders = new ArrayList<>();
    /**
     * Separate list objects from activeOrders and inactiveOrders; adding to one does not change
     * the other.
     */
    public static List<MyOrdersActive> pendingActiveOrders = new ArrayList<>();
    public static List<MyOrdersInactive> pendingInactiveOrders = new ArrayList<>();
    /**
     * Null until getUserDetail loads it or setUserDetail assigns it; reading through getUserDetail
     * gives the lazy load.
     */
    public static UserDetail userDetail = null;
    /**
     * A boxed Boolean set only by setUserDetail, so a user loaded lazily by getUserDetail leaves
     * it false.
     */
    public static Boolean hasUserModel = false;
    public static int orderCountA = 0;
    public static int orderCountB = 0;
    public static int orderCountC = 0;
    public static int orderCountD = 0;
    public static int orderCountE = 0;
    public static int orderCountF = 0;
    public static int orderCountG = 0;
    public static int orderCountH = 0;
    public static int pollCount = 0;
    public static int pageSize = 1;
    public static boolean isSyncing = false;
    public static boolean isRefreshing = false;
    public static boolean isLocationUpdating = false;
    public static boolean isDialogShowing = false;
    public static long lastSyncTime = 0L;
    /**
     * Two distinct request codes, 2 and 102, so a result can be matched to the camera or the
     * location request.
     */
    public static int cameraRequestCode = 2;
    public static int locationRequestCode = 102;
    public static int maxUploadRetries = 3;
    /**
     * Holds the same 1000 that PhotoRotateTask uses as its fallback size, but that task writes the
     * number literally and does not read this field.
     */
    public static int imageMaxSize = 1000;
    public static int gridColumnCount = 4;
    public static int listSpanCount = 3;
    public static String enabledState = "enabled";
    public static String disabledState = "disabled";
    public static String needToCalApiKey = "needToCalAPI";
    public static String offlineTooltipShownKey = "is_offline_tooltip_shown";
    /**
     * AbortHandler sends its own literal reason text, not any of these three strings.
     */
    public static String userAbortReason = "user_abort";
    public static String gatewayAbortReason = "gateway_abort";
    public static String transactionNullReason = "transaction_null";
    public static String IS_SEARCH_TOOLTIP_SHOWN = "is_search_tooltip_shown";
    public static String IS_COURIER_TOOLTIP_SHOWN = "is_courier_tooltip_shown";
    public static String orderDetailTooltipShownKey = "is_order_detail_tooltip_shown";
    public static String IS_ATTACH_IMAGE_BOOKMARK_TOOLTIP_SHOWN = "is_attach_image_bookmark_tooltip_shown";
    public static String SEARCH_LOCATION_TOOLTIP_COUNT = "search_location_tooltip_count";
    public static String IS_OLD_ORDERS_TOOLTIP_SHOWN = "is_old_orders_tooltip_shown";
    public static int tooltipMaxCount = 3;

    /**
     * Reads the user stored under "user_model" only while the cache is null; once a non-null user
     * is cached, later calls return it without touching preferences. If the stored read yields
     * null, the next call reads preferences again.
     */
    public static UserDetail getUserDetail() {
        if (userDetail == null) {
            // Builds Utils from PrilariaApp.getInstance(), so the first call depends on the
            // application instance already being set.
            Utils appUtils = new Utils(PrilariaApp.getInstance());
            userDetail = appUtils.getPrefs().getObject("user_model", UserDetail.class, false);
        }

        return userDetail;
    }

    /**
     * Updates the cache and hasUserModel together. A non-null model is kept only in memory here;
     * null also removes "user_model" from preferences, so a later getUserDetail cannot reload the
     * old user.
     */
    public static void setUserDetail(UserDetail userModel) {
        userDetail = userModel;
        hasUserModel = userModel != null;
        if (userModel == null) {
            Utils appUtils = new Utils(PrilariaApp.getInstance());
            appUtils.getPrefs().remove("user_model");
        }
    }

    public static boolean isUploadInProgress = false;
    public static int minSelectionCount = 1;
    public static int offsetCounter = 0;
    public static int requestTimeoutMs = 10000;
    /**
     * Created once at class load and shared; medium and black come from font family names, bold
     * from the sans-serif typeface with the BOLD style.
     */
    public static final Typeface sansSerifTypeface = Typeface.SANS_SERIF;
    public static final Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static final Typeface blackTypeface = Typeface.create("sans-serif-black", Typeface.NORMAL);
    public static final Typeface boldTypeface = Typeface.create(sansSerifTypeface, Typeface.BOLD);
    /**
     * Final references to shared mutable lists: callers change their contents in place, and every
     * holder of the reference sees the change.
     */
    public static final ArrayList<Integer> selectedPositions = new ArrayList<>();
    public static final List<String> selectedStrings = new ArrayList<>();
    /**
     * Both stay null until some caller assigns them.
     */
    public static NotificationManager notificationManager;
    public static PrilariaQuaroDexConfig quaroDexConfig;

    /**
     * Menu selection state, starting with nothing selected: indices at -1 and ids as empty
     * strings.
     */
    public static class MenuData {
        public static List<MenuCategoryBean> menuCategories = new ArrayList<>();
        public static ArrayList<MenuItemBean> menuItems = new ArrayList<>();
        public static int selectedCategoryIndex = -1;
        public static int selectedItemIndex = -1;
        public static String selectedCategoryId = "";
        public static String selectedItemId = "";
        public static String selectedShopId = "";
        public static double serviceFeeMultiplier = 1.05;
        /**
         * Holds an id as text: empty for none, a DiscountIdState code after setMissingId or
         * setDefaultId, or a value assigned directly.
         */
        public static String idState = "";

        public static void clearId() {
            idState = "";
        }

        public static void setMissingId() {
            idState = DiscountIdState.MISSING_ID.getCode();
        }

        /**
         * Empties the shared list in place rather than replacing it, so references held elsewhere
         * see the empty list too.
         */
        public static void clearMenuItems() {
            menuItems.clear();
        }

        /**
         * Returns null only for an empty idState; anything else goes to Integer.parseInt, so "42"
         * gives 42 while non-numeric text throws NumberFormatException. Whether the
         * DiscountIdState codes parse depends on that enum.
         */
        public static Integer getIdAsInteger() {
            if (idState.isEmpty()) {
                return null;
            }

            return Integer.parseInt(idState);
        }

        public static void setDefaultId() {
            idState = DiscountIdState.DEFAULT_VALUE.getCode();
        }
    }

    /**
     * Each upper-case field copies its lower-case source once at class load, so reassigning
     * paidStatus later leaves PAYMENT_STATUS_PAID with the old value.
     */
    public static class PaymentStatus {
        /**
         * The value AbortHandler sends for orders whose abort flag survived.
         */
        public static String paymentAbortedStatus = "payment_aborted";
        public static String processingStatus = "processing";
        /**
         * "initiated" and "initiate" are different strings, as are "processing" and
         * "payment_processing", so comparing one with the other fails.
         */
        public static String initiatedStatus = "initiated";
        public static String paidStatus = "paid";
        public static String initiateStatus = "initiate";
        public static String paymentProcessingStatus = "payment_processing";
        public static String completeStatus = "complete";
        public static String rejectedStatus = "rejected";
        public static String PAYMENT_STATUS_PAID = paidStatus;
        public static String PAYMENT_STATUS_INITIATE = initiateStatus;
        public static String PAYMENT_STATUS_PROCESSING = processingStatus;
        public static String PAYMENT_STATUS_REJECTED = rejectedStatus;
        public static String PAYMENT_STATUS_ABORTED = paymentAbortedStatus;
    }

    public static String subscriptionLandingPageKey = "subscriptionLandingPage";
    public static String subTypeKey = "sub_type";
    public static boolean isCacheEnabled = false;
    public static boolean isDebugMenuEnabled = false;
    public static String confirmOrderAction = "confirm_order";
    public static String withdrawOrderAction = "withdraw_order";
    public static String problemWithOrderAction = "problem_with_order";

    // Keys and state read by screens across the app.
    public static String ACTIVE_ORDER = "active_order";
    public static String COMPLAINT_ID = "complaint_id";
    public static String COMPLAINT_NUMBER = "complaint_number";
    public static String COMPLAINT_TEXT = "complaint_text";
    public static String COUNTRY_CODE = "country_code";
    public static String COUNTRY_FLAG = "country_flag";
    public static String EDIT_POSITION = "edit_position";
    public static String EXTRAS_CHECK_ORDER_STATUS = "extras_check_order_status";
    public static String EXTRAS_COMPLAINT_DETAIL = "extras_complaint_detail";
    public static String EXTRAS_DATA = "extras_data";
    public static String EXTRAS_FROM_ASSIGNMENT = "extras_from_assignment";
    public static String EXTRAS_IMAGE_PATH = "extras_image_path";
    public static String EXTRAS_ORDER_ID = "extras_order_id";
    public static String EXTRAS_ORDER_STATUS = "extras_order_status";
    /**
     * Aliases copy a value declared earlier, so this holds "promoted_item_position",
     * EXTRAS_PROMOTION_ID "promotion_id" and EXTRAS_SHOP_ID "shop_id", unlike the extras_ prefixed
     * literals around them.
     */
    public static String EXTRAS_PROMOTED_ITEM_POSITION = promotedItemPositionKey;
    public static String EXTRAS_PROMOTION_ID = promotionIdKey;
    public static String EXTRAS_SCREEN_TYPE = "extras_screen_type";
    public static String EXTRAS_SHOP_ID = shopIdKey;
    public static String EXTRAS_SERVICE_ID = "extras_service_id";
    public static String EXTRAS_SERVICE_NAME = "extras_service_name";
    public static String EXTRAS_IS_EDIT_MODE = "extras_is_edit_mode";
    public static String EXTRAS_SERVICE_ARGS = "extras_service_args";
    public static String EXTRAS_ORDER_COMPS_DETAILS = "extras_order_comps_details";
    public static String EXTRAS_TAB_INDEX = "extras_tab_index";
    public static String EXTRAS_ZENDESK_COMPLAINT_SUBJECT = "extras_zendesk_complaint_subject";
    public static String EXTRAS_ZENDESK_IS_BUYER = "extras_zendesk_is_buyer";
    public static String EXTRAS_ZENDESK_LABEL_NAMES = "extras_zendesk_label_names";
    public static String EXTRAS_ZENDESK_ORDER_CHANGED = "extras_zendesk_order_changed";
    public static String EXTRAS_ZENDESK_ORDER_ID = "extras_zendesk_order_id";
    public static String EXTRAS_ZENDESK_ORDER_IDS = "extras_zendesk_order_ids";
    public static String EXTRAS_ZENDESK_ORDER_STATUS = "extras_zendesk_order_status";
    public static String EXTRAS_ZENDESK_REASON_PREFIX = "extras_zendesk_reason_prefix";
    public static String EXTRAS_ZENDESK_SELECTED_ORDER_IDS = "extras_zendesk_selected_order_ids";
    public static String EXTRA_FROM = "extra_from";
    public static String EXTRA_IMAGE_PATH = "extra_image_path";
    public static String EXTRA_IS_PRILARIA_SERVICE = "extra_is_prilaria_service";
    /**
     * EXTRA_IMAGE_URL, IMAGE_PATH and KEY_IMAGE_PATH all end up as "image_path", while
     * EXTRA_IMAGE_PATH and EXTRAS_IMAGE_PATH are two other keys.
     */
    public static String EXTRA_IMAGE_URL = imagePathKey;
    public static String EXTRA_IS_FROM_ACCEPT = "extra_is_from_accept";
    /**
     * Order id keys differ by field: EXTRA_ORDER_ID is "order_id", ORDER_ID "orderId",
     * EXTRAS_ORDER_ID "extras_order_id" and iOrderIdKey "iOrderId", so sender and reader must use
     * the same field.
     */
    public static String EXTRA_ORDER_ID = orderIdKey;
    public static String EXTRA_PUSH_TYPE = "extra_push_type";
    public static String EXTRA_SCREEN_FROM = "extra_screen_from";
    public static String EXTRA_SEND_OFFER_DATA = "extra_send_offer_data";
    public static String EXTRA_TITLE = "extra_title";
    public static String EXTRA_URL = "extra_url";
    public static String FROM_MENU_ORDER = "from_menu_order";
    public static String FROM_RECRUITED_OFFER = "from_recruited_offer";
    public static String IMAGE_PATH = "image_path";
    public static String IS_EDIT = "is_edit";
    public static String IS_FROM_LIST = "is_from_list";
    /**
     * IS_LOCAL_IMAGE and KEY_IS_LOCAL_IMAGE are both "is_file", copied from isFileKey.
     */
    public static String IS_LOCAL_IMAGE = isFileKey;
    public static String KEY_IMAGE_PATH = imagePathKey;
    public static String KEY_IS_LOCAL_IMAGE = isFileKey;
    public static String KEY_RECRUITED_OFFER_PUSH = "recruited_offer_push";
    public static String MENU_CATEGORIES = "menu_categories";
    public static String ORDER_ID = "orderId";
    public static String PREF_TOOLTIP_SHOWN = "is_shift_tooltip_shown";
    public static String REASON_ID = "reason_id";
    public static String SHOP_NAME_EN = "shop_name_en";
    public static String TAB_INDEX = "tab_index";
    public static String USER_COMPLAINT_DETAIL = "user_complaint_detail";
    public static String actionTypeKey = "action_type";
    /**
     * Not the same key as ACTIVE_ORDER: this one is "active_order_key".
     */
    public static String activeOrderKey = "active_order_key";
    public static String appURLKey = "app_url";
    public static String branchIndexKey = "branch_index";
    public static String branchPositionKey = "branch_position";
    public static String checkoutPriceKey = "checkout_price";
    public static String eventTypeKey = "event_type";
    public static String extraDataKey = "extra_data";
    public static String feedbackSourceKey = "feedback_source";
    public static String feedbackSourceValue = "app";
    public static String flowTypeKey = "flow_type";
    /**
     * Same string as promotionIdKey and EXTRAS_PROMOTION_ID.
     */
    public static String globalPromotionIdKey = promotionIdKey;
    public static String itemIndexKey = "item_index";
    public static String itemPositionKey = "item_position";
    public static String latitudeKey = "latitude";
    public static String longitudeKey = "longitude";
    public static String orderSourceKey = "order_source";
    public static String orderTypeExtra = "order_type_extra";
    /**
     * Key names for the pending extras; the values themselves live in pendingKey and pendingExtra
     * further down, which start empty.
     */
    public static String pendingExtraKey = "pending_extra";
    public static String pendingKeyExtra = "pending_key";
    public static String pushTypeKey = "push_type";
    public static String savedItemsKey = "saved_items";
    /**
     * Copies dataKey, so this is "data", not "extras_data" as in EXTRAS_DATA.
     */
    public static String serviceBundleKey = dataKey;
    public static String trackingIdKey = "tracking_id";
    public static String trackingOnKey = "tracking_on";
    public static String userChildPositionKey = "user_child_position";
    public static String vEnNameKey = "vEnName";
    public static String noPickupShopType = "no_pickup";
    public static String partnerPickupType = "partner_pickup";

    // The same extras under the names some senders use: one value per datum.
    public static String isPickupAvailableKey = isPickupAvailKey;
    /**
     * These field names differ from their sources only in letter case; the literal is shared, e.g.
     * isDropoffAvailableKey is "isDropOffAvail".
     */
    public static String isDropoffAvailableKey = isDropOffAvailKey;
    public static String isDropoffFixedKey = isDropOffFixedKey;
    /**
     * Coordinate aliases: pickupLatKey is "platitude" and dropoffLatKey is "dlatitude".
     */
    public static String pickupLatKey = platitudeKey;
    public static String pickupLngKey = plongitudeKey;
    public static String dropoffLatKey = dropLatitudeKey;
    public static String dropoffLngKey = dropLongitudeKey;
    public static String dropoffAddressKey = dropOffAddressKey;

    /**
     * Start as empty strings, not null, so equals calls on them do not throw before a value is
     * set.
     */
    public static String OPENED_ORDERID = "";
    public static String currentShopId = "";
    public static String cachedOrderId = "";
    public static String pendingKey = "";
    public static String pendingExtra = "";
    /**
     * Both null until an order flow is assigned.
     */
    public static OrderFlow pendingFlow = null;
    public static OrderFlow cachedOrderFlow = null;

    /**
     * Screen and session flags; all start false except isLiveMode, which starts true.
     */
    public static boolean isHomeOpened = false;
    public static boolean isResumed = false;
    public static boolean isScreenVisible = false;
    public static boolean isSelectLocationOpen = false;
    public static boolean isOrderDetailsOpen = false;
    public static boolean isDeliveryListingScreenShowing = false;
    public static boolean isRecruitedOfferScreenOpen = false;
    public static boolean isIntercomRootActive = false;
    public static boolean isPlaceOrderPending = false;
    public static boolean orderCacheValid = false;
    public static boolean isSessionCheckSkipped = false;
    public static boolean openOrderDirectly = false;
    public static boolean isChatScreenVisible = false;
    public static boolean isLiveMode = true;
    public static boolean isStagingEnv = false;
    public static boolean isTestEnv = false;

    /**
     * Counters start at zero.
     */
    public static int activeOrdersCount = 0;
    public static int acceptedOrderCount = 0;
    public static int undeliveredCount = 0;
    public static int unreadActiveCount = 0;
    public static int unreadInactiveCount = 0;
    public static int launchCount = 0;
    /**
     * Upper-case but not final, so it can be reassigned at runtime like the other fields.
     */
    public static int MAX_ITEM_QUANTITY = 99;
    /** Cache files are cleared at most once a week. */
    public static long cacheCleanInterval = 7L * 24 * 60 * 60 * 1000;
    /** Display size in pixels, read once when the class loads. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Taken from the system display metrics once at class load, like screenWidth, so the pair
     * keeps the orientation of that moment and is not refreshed.
     */
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * Each is a separate list object from activeOrders and inactiveOrders, even where the element
     * type matches.
     */
    public static List<MyOrdersActive> arrActiveDeliveries = new ArrayList<>();
    public static List<MyOrdersInactive> arrInActiveDeliveries = new ArrayList<>();
    public static List<MyOrdersActive> runningOrders = new ArrayList<>();
}
