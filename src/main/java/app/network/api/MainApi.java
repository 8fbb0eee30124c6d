/*
 * Retrofit declarations for the main backend: sign-in and user profile, notifications, orders and
 * their chat, offers and cancellation, shops and ratings, coupons, payments and cards, bookmarks,
 * announcements and courier tracking. Each method fixes an HTTP verb and a path relative to the
 * base URL. It also picks how arguments travel: the query string, a url-encoded form, multipart
 * parts or a converter-serialized body. Nothing is sent until the caller executes or enqueues the
 * returned Call, and each Call runs only once. Several methods share a path and differ only in
 * encoding or in the bean the reply is parsed into.
 */
package app.network.api;

import com.prilaria.bean.AnnouncementMainBean;
import com.prilaria.bean.CallOptionsMainBean;
import com.prilaria.bean.CancelReasonMainBean;
import com.prilaria.bean.CardListMainBean;
import com.prilaria.bean.CashbackPromotionBean;
import com.prilaria.bean.ChangeLanguage;
import com.prilaria.bean.ChatInitModel;
import com.prilaria.bean.CheckDiscountBean;
import com.prilaria.bean.ComplaintTokenBean;
import com.prilaria.bean.CouponDetailMainBean;
import com.prilaria.bean.CourierAssignmentResponseBean;
import com.prilaria.bean.CourierBadgeBean;
import com.prilaria.bean.DeeplinkBean;
import com.prilaria.bean.DefaultBean;
import com.prilaria.bean.DefaultBeanUrl;
import com.prilaria.bean.GoogleShareUrlBean;
import com.prilaria.bean.LastAnnouncementRating;
import com.prilaria.bean.LastOrdersBean;
import com.prilaria.bean.MinMaxBean;
import com.prilaria.bean.MyCouponsMainBean;
import com.prilaria.bean.MyOrders;
import com.prilaria.bean.NotificationBean;
import com.prilaria.bean.NotificationList;
import com.prilaria.bean.OrderDeliveredBean;
import com.prilaria.bean.OrdersHeatmapResponseBean;
import com.prilaria.bean.PaymentMethodListMainBean;
import com.prilaria.bean.PaymentOptionsMainBean;
import com.prilaria.bean.PaymentSaveMainBean;
import com.prilaria.bean.PaymentStatusMainBean;
import com.prilaria.bean.PendingOrderListBean;
import com.prilaria.bean.PostOrder;
import com.prilaria.bean.RatingReasonMainBean;
import com.prilaria.bean.SavedBookmarkedBean;
import com.prilaria.bean.SendOfferBean;
import com.prilaria.bean.ServiceManualDefaultBean;
import com.prilaria.bean.ServiceManualMainBean;
import com.prilaria.bean.ShopDetails;
import com.prilaria.bean.SingInBean;
import com.prilaria.bean.StaticLabelBean;
import com.prilaria.bean.UpdateInfoBean;
import com.prilaria.bean.UpdateProfile;
import com.prilaria.bean.UseCouponBean;
import com.prilaria.bean.UserFeedback;
import com.prilaria.bean.UserPreferenceBean;
import com.prilaria.bean.VerifiedPinResponse;
import com.prilaria.bean.VerifyOTP;
import com.prilaria.bean.algolia.AppSettingsBean;
import com.prilaria.bean.couriernotification.CourierNotificationPrefDataBean;
import com.prilaria.bean.payment.PaymentReceiptMainBean;
import com.prilaria.bean.search.SearchSuggestion;
import com.prilaria.newBean.DeleteReview;
import com.prilaria.newBean.GetBranchList;
import com.prilaria.newBean.GetReviews;
import com.prilaria.newBean.HomeResponse;
import com.prilaria.newBean.SubmitRatingBean;
import com.prilaria.order.buyer.confirmcancellation.models.CheckCancel;
import com.prilaria.order.buyer.confirmcancellation.models.CheckCancelRequest;

import app.booking.model.BrisatixOrderRequest;
import app.booking.model.BrisatixOrderResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MainApi {

    /**
     * Form-encoded, so the map goes in the request body as key=value pairs and stays out of the
     * URL.
     */
    @FormUrlEncoded
    @POST("auth/signin")
    Call<SingInBean> signIn(@FieldMap HashMap<String, String> param);

    /**
     * This is the same PATCH users/{user_id} as the next two methods. This variant sends a form
     * body and parses the reply as a sign-in bean.
     */
    @FormUrlEncoded
    @PATCH("users/{user_id}")
    Call<SingInBean> updateUserWithForm(@Path("user_id") String userId, @FieldMap HashMap<String, String> param);
    /**
     * Multipart variant of the user PATCH. Each map entry becomes a named part beside one file
     * part, so text fields and an upload travel together.
     */
    @Multipart
    @PATCH("users/{user_id}")
    Call<UpdateProfile> updateUserProfile(@Path("user_id") String userId, @PartMap HashMap<String, RequestBody> param, @Part MultipartBody.Part fileToUpload);

    /**
     * Third PATCH to the same user path. It carries no body fields, only query parameters, and the
     * reply is read as a language-change bean.
     */
    @PATCH("users/{user_id}")
    Call<ChangeLanguage> updateUserLanguage(@Path("user_id") String id, @QueryMap Map<String, String> param);

    /**
     * Body-less PATCH. Retrofit sends an empty body for verbs that need one, so all data must sit
     * in the query map.
     */
    @PATCH("users/{user_id}/logout")
    Call<DefaultBean> logout(@Path("user_id") String id, @QueryMap Map<String, String> param);

    /**
     * DELETE carrying only the user id, with no query or body.
     */
    @DELETE("users/{user_id}")
    Call<DefaultBean> deleteUser(@Path("user_id") String id);

    @PUT("users/{user_id}/add_courier_sponser")
    Call<DefaultBean> addCourierSponsor(@Path("user_id") String id, @QueryMap Map<String, String> param);

    /**
     * POST whose data rides only in the query string. The reply is parsed as a token bean.
     */
    @POST("users/{user_id}/get_courier_weblink_token")
    Call<ComplaintTokenBean> getCourierWeblinkToken(@Path("user_id") String id, @QueryMap Map<String, String> param);

    @GET("users/{user_id}/courier_badge")
    Call<CourierBadgeBean> getCourierBadge(@Path("user_id") String id);

    @FormUrlEncoded
    @PATCH("users/{userid}/verify_code")
    Call<VerifyOTP> verifyCode(@Path("userid") String id, @FieldMap HashMap<String, String> param);

    @PATCH("users/{user_id}/read_notification")
    Call<DefaultBean> markNotificationRead(@Path("user_id") String Id, @QueryMap Map<String, String> param);

    @GET("cancel_reasons")
    Call<CancelReasonMainBean> getCancelReasons(@QueryMap Map<String, String> param);

    /**
     * Deliveries and my_orders share the MyOrders reply type and differ only in path, so the same
     * bean holds either list.
     */
    @GET("users/{user_id}/my_deliveries")
    Call<MyOrders> getDeliveries(@Path("user_id") String id, @QueryMap Map<String, String> param);

    @GET("users/{user_id}/my_orders")
    Call<MyOrders> getMyOrders(@Path("user_id") String id, @QueryMap Map<String, String> param);

    @GET("users/{user_id}/notifications")
    Call<NotificationList> getNotifications(@Path("user_id") String id, @QueryMap Map<String, String> param);

    @POST("users/{user_id}/update_notification_status")
    Call<NotificationBean> updateNotificationStatus(@Path("user_id") String id, @QueryMap Map<String, String> param);

    @POST("users/{user_id}/delete_notification")
    Call<DefaultBean> deleteNotification(@Path("user_id") String id, @QueryMap Map<String, String> param);

    /**
     * GET shops takes query filters and returns the home listing. The POST below hits the same
     * path with a form body and returns one shop's details, so the verb alone selects the result.
     */
    @GET("shops")
    Call<HomeResponse> getShops(@QueryMap Map<String, String> param);

    @FormUrlEncoded
    @POST("shops")
    Call<ShopDetails> getShopDetails(@FieldMap HashMap<String, String> param);

    @POST("shops/get_deeplink")
    Call<DeeplinkBean> getDeeplink(@QueryMap Map<String, String> param);

    /**
     * Same PATCH orders/{order_id} as updateOrderServiceManual. The two differ only in the bean
     * the reply is parsed into, so callers choose by the fields they need.
     */
    @PATCH("orders/{order_id}")
    Call<OrderDeliveredBean> updateOrder(@Path("order_id") String order_id, @QueryMap Map<String, String> param);

    /**
     * PUT with query parameters only and no user id in the path.
     */
    @PUT("user_preferences")
    Call<UserPreferenceBean> updateUserPreferences(@QueryMap Map<String, String> param);

    @PATCH("orders/{order_id}")
    Call<ServiceManualDefaultBean> updateOrderServiceManual(@Path("order_id") String order_id, @QueryMap Map<String, String> param);

    /**
     * Multipart order creation: text fields go as named parts, and the list of file parts may
     * carry several attachments.
     */
    @Multipart
    @POST("orders")
    Call<PostOrder> createOrder(@PartMap HashMap<String, RequestBody> param, @Part List<MultipartBody.Part> files);

    /**
     * Same multipart shape as createOrder, posted to chatbot_orders and parsed into the same
     * PostOrder bean.
     */
    @Multipart
    @POST("chatbot_orders")
    Call<PostOrder> submitChatbotOrder(@PartMap HashMap<String, RequestBody> param, @Part List<MultipartBody.Part> files);

    @GET("users/{user_id}/courier_notifications_v2")
    Call<PendingOrderListBean> getCourierNotifications(@Path("user_id") String user_id, @QueryMap Map<String, String> param);

    @POST("orders/{order_id}/accept_reject_offer")
    @FormUrlEncoded
    Call<ServiceManualDefaultBean> acceptRejectOffer(@Path("order_id") String id, @FieldMap HashMap<String, String> param);

    @POST("orders/{order_id}/read_message")
    @FormUrlEncoded
    Call<DefaultBean> markMessageRead(@Path("order_id") String id, @FieldMap HashMap<String, String> param);

    /** Reports a pickup/drop-off zone arrival or departure (ZoneDetectorManager); path GUESSED. */
    @FormUrlEncoded
    @POST("orders/{order_id}/zone_action")
    Call<ServiceManualDefaultBean> updateZoneAction(@Path("order_id") String id, @FieldMap HashMap<String, String> param);

    @GET("users/{user_id}/my_last_orders")
    Call<LastOrdersBean> getLastOrders(@Path("user_id") String user_id, @QueryMap Map<String, String> param);

    /**
     * Form-encoded offer. The reply is a SendOfferBean, while accept/reject, cancel-request and
     * withdraw all parse into ServiceManualDefaultBean.
     */
    @FormUrlEncoded
    @POST("orders/{order_id}/issue_offer")
    Call<SendOfferBean> sendIssueOffer(@Path("order_id") String id, @FieldMap HashMap<String, String> param);

    @POST("orders/{order_id}/update_cancel_request")
    Call<ServiceManualDefaultBean> updateCancelRequest(@Path("order_id") String id, @QueryMap Map<String, String> param);

    @PATCH("orders/{order_id}/withdraw_offer")
    Call<ServiceManualDefaultBean> withdrawOffer(@Path("order_id") String id, @QueryMap Map<String, String> param);

    /**
     * First of three save_message methods on one endpoint. This form variant carries text only and
     * no attachment.
     */
    @FormUrlEncoded
    @POST("orders/{order_id}/save_message")
    Call<DefaultBeanUrl> saveOrderMessageForm(@Path("order_id") String id, @FieldMap HashMap<String, String> param);

    /**
     * Multipart variant taking a list of attachment parts, so several files can go in one message.
     */
    @Multipart
    @POST("orders/{order_id}/save_message")
    Call<DefaultBeanUrl> saveMessage(@Path("order_id") String id, @PartMap HashMap<String, RequestBody> param, @Part List<MultipartBody.Part> attachmentFiles);

    /**
     * Single-part variant of the same upload, for exactly one attachment. Its reply type matches
     * the other two variants.
     */
    @Multipart
    @POST("orders/{order_id}/save_message")
    Call<DefaultBeanUrl> saveOrderMessageSingle(@Path("order_id") String id, @PartMap HashMap<String, RequestBody> param, @Part MultipartBody.Part attachmentFile);

    @POST("orders/{order_id}/mark_inappropriate")
    Call<ServiceManualDefaultBean> markInappropriate(@Path("order_id") String id, @QueryMap Map<String, String> param);

    /**
     * Multipart bill made of the map fields plus one image part.
     */
    @Multipart
    @POST("orders/{order_id}/issue_bill")
    Call<ServiceManualDefaultBean> issueBill(@Path("order_id") String id, @PartMap HashMap<String, RequestBody> param, @Part MultipartBody.Part image);

    /**
     * GET orders/{order_id} parses the order into ChatInitModel. The PATCH calls above change this
     * same resource.
     */
    @GET("orders/{order_id}")
    Call<ChatInitModel> getOrder(@Path("order_id") String id, @QueryMap Map<String, String> param);

    /**
     * POST with nothing but the order id in the path.
     */
    @POST("orders/{order_id}/send_menu_order_confirmation_to_courier")
    Call<DefaultBean> sendMenuOrderConfirmationToCourier(@Path("order_id") String id);

    /**
     * Lookups such as rating reasons, call options and inappropriate-order reasons use POST with
     * query parameters rather than GET.
     */
    @POST("rating_reasons")
    Call<RatingReasonMainBean> getRatingReasons(@QueryMap Map<String, String> param);

    @POST("orders/{order_id}/get_min_max_offer")
    Call<MinMaxBean> getMinMaxOffer(@Path("order_id") String order_id, @QueryMap Map<String, String> param);

    @POST("call_options")
    Call<CallOptionsMainBean> getCallOptions(@QueryMap Map<String, String> param);

    @GET("cash_out_options")
    Call<PaymentMethodListMainBean> getCashOutOptions(@QueryMap Map<String, String> param);

    @POST("inapt_order_reasons")
    Call<CancelReasonMainBean> getInaptOrderReasons(@QueryMap Map<String, String> param);

    @POST("orders/{order_id}/cancel_check")
    Call<CheckCancel> checkCancel(@Path("order_id") String id, @Body CheckCancelRequest body);

    /**
     * Only the order id is sent, and the receipt comes back as PaymentReceiptMainBean.
     */
    @GET("orders/{order_id}/payment_receipt")
    Call<PaymentReceiptMainBean> getPaymentReceipt(@Path("order_id") String orderId);

    @GET("users/{user_id}/orders_heatmap_geojson")
    Call<OrdersHeatmapResponseBean> getOrdersHeatmap(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    /**
     * Bookmarks are read with GET, but the reply type is CheckDiscountBean, the same as
     * checkDiscountOptions below.
     */
    @GET("users/{user_id}/bookmark_locations")
    Call<CheckDiscountBean> getBookmarkLocations(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    @Multipart
    @PATCH("users/{user_id}/bookmark_locations/{bookmark_id}")
    Call<SavedBookmarkedBean> updateBookmarkLocation(@Path("user_id") String userId, @Path("bookmark_id") String bookmarkId, @PartMap HashMap<String, RequestBody> param, @Part List<MultipartBody.Part> files);

    @POST("users/{user_id}/check_discount_options")
    Call<CheckDiscountBean> checkDiscountOptions(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    /**
     * POST with no parameters beyond the user id in the path.
     */
    @POST("users/{user_id}/card_list")
    Call<CardListMainBean> getCardList(@Path("user_id") String userId);

    @POST("users/{user_id}/replace_coupon")
    Call<DefaultBean> replaceCoupon(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    @POST("orders/{order_id}/buyer_payment_options")
    Call<PaymentOptionsMainBean> getBuyerPaymentOptions(@Path("order_id") String orderId, @QueryMap Map<String, String> param);

    /**
     * Sends exactly one query parameter, buyer_payment_option_id, with the order id in the path.
     */
    @POST("orders/{order_id}/change_payment")
    Call<DefaultBean> changePayment(@Path("order_id") String orderId, @Query("buyer_payment_option_id") String buyerPaymentOptionId);

    @POST("orders/{order_id}/payment_status")
    Call<PaymentStatusMainBean> getPaymentStatus(@Path("order_id") String orderId, @QueryMap Map<String, String> param);

    /**
     * The form body is built from a plain Map rather than a HashMap, with the same encoding.
     */
    @POST("coupon_details")
    @FormUrlEncoded
    Call<CouponDetailMainBean> getCouponDetails(@FieldMap Map<String, String> param);

    @POST("users/{user_id}/add_coupon")
    Call<UseCouponBean> addCoupon(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    @POST("users/{user_id}/coupon_list")
    Call<MyCouponsMainBean> getUserCoupons(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    /**
     * Submitting a rating is scoped to a shop id. Deleting uses shops/rating_reviews keyed only by
     * the review id.
     */
    @FormUrlEncoded
    @POST("shops/{shopId}/rating_reviews")
    Call<SubmitRatingBean> submitShopRating(@Path("shopId") String shopId, @FieldMap HashMap<String, String> param);

    @DELETE("shops/rating_reviews/{id}")
    Call<DeleteReview> deleteShopRating(@Path("id") String id);

    @FormUrlEncoded
    @POST("users/give_ratings")
    Call<SubmitRatingBean> giveRatings(@FieldMap HashMap<String, String> param);

    /**
     * Multipart save of fields plus a list of file parts. Deletion below takes only query
     * parameters.
     */
    @POST("users/{user_id}/save_location_bookmark")
    @Multipart
    Call<SavedBookmarkedBean> saveLocationBookmark(@Path("user_id") String userId, @PartMap HashMap<String, RequestBody> param, @Part List<MultipartBody.Part> file);

    @POST("users/{user_id}/delete_location_bookmark")
    Call<DefaultBean> deleteLocationBookmark(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    @POST("orders/{order_id}/dont_send_order_to_merchant")
    Call<DefaultBean> skipMerchantOrder(@Path("order_id") String id, @QueryMap Map<String, String> param);

    @GET("app_settings")
    Call<AppSettingsBean> getAppSettings(@QueryMap Map<String, String> param);

    @POST("orders/{order_id}/update_order_state")
    Call<ServiceManualDefaultBean> updateOrderState(@Path("order_id") String id, @QueryMap Map<String, String> param);

    @POST("users/{user_id}/update_payment_card")
    Call<CardListMainBean> updatePaymentCard(@Path("user_id") String userId, @QueryMap Map<String, String> param);

    /**
     * Creating a payment and checking its status both parse into PaymentStatusMainBean. The status
     * check takes only the payment id.
     */
    @POST("user_payments")
    Call<PaymentStatusMainBean> createUserPayment(@QueryMap Map<String, String> param);

    @POST("user_payments/{id}/check_status")
    Call<PaymentStatusMainBean> checkPaymentStatus(@Path("id") String id);

    @POST("orders/{order_id}/verify_3d_secure_pin")
    Call<VerifiedPinResponse> verifyThreeDSecurePin(@Path("order_id") String id, @QueryMap Map<String, String> param);

    /**
     * Values are typed Object, and Retrofit turns each into a string through its string converter
     * (toString by default). Numbers and booleans can therefore be passed directly.
     */
    @POST("users/{user_id}/register_payment_card")
    Call<PaymentSaveMainBean> registerPaymentCard(@Path("user_id") String userId, @QueryMap Map<String, Object> param);

    @GET("static_labels")
    Call<StaticLabelBean> getStaticLabels(@QueryMap Map<String, String> param);

    /**
     * The leading slash makes the path absolute. It resolves against the host root and drops any
     * path part of the base URL, and the search text goes as the single query parameter.
     */
    @GET("/discovery-service/api/v1/search-suggestions")
    Call<SearchSuggestion> searchSuggestions(@Query("query") String query);

    @POST("shops/google_shop_search_log")
    Call<DefaultBean> logGoogleShopSearch(@QueryMap Map<String, String> param);

    @POST("shops/get_manual")
    Call<ServiceManualMainBean> getManual(@QueryMap Map<String, String> param);

    @POST("shops/manual_read")
    Call<DefaultBean> markManualRead(@QueryMap Map<String, String> param);

    @POST("parse_short_mapurl")
    Call<GoogleShareUrlBean> parseShortMapUrl(@QueryMap Map<String, String> param);

    @GET("users/{id}/service_rating_reviews")
    Call<GetReviews> getServiceRatingReviews(@Path("id") String id, @QueryMap Map<String, String> param);

    /**
     * No parameters, so the request is just the path.
     */
    @GET("cashback_promotions")
    Call<CashbackPromotionBean> getCashbackPromotions();

    @GET("user_payments/active")
    Call<PaymentStatusMainBean> getActivePayment();

    @POST("users/{id}/promotion_seen")
    Call<DefaultBean> markPromotionSeen(@Path("id") String userId, @QueryMap Map<String, String> param);

    /**
     * Form body, with no user id in the path.
     */
    @FormUrlEncoded
    @POST("users/update_device_info")
    Call<UpdateInfoBean> updateDeviceInfo(@FieldMap HashMap<String, String> param);

    @POST("orders/{order_id}/update_payment_process")
    Call<PaymentStatusMainBean> updatePaymentProcess(@Path("order_id") String id, @QueryMap Map<String, String> param);

    @GET("users/{id}/feedbacks")
    Call<UserFeedback> getUserFeedbacks(@Path("id") String id, @QueryMap Map<String, String> param);

    @POST("shops/get_nearby_branches")
    Call<GetBranchList> getNearbyBranches(@QueryMap Map<String, String> param);

    @POST("orders/{order_id}/update_tracking_status")
    Call<DefaultBean> updateTrackingStatus(@Path("order_id") String id, @QueryMap Map<String, String> param);

    @POST("users/{user_id}/latest_unnoticed_changes")
    Call<LastAnnouncementRating> getLatestUnnoticedChanges(@Path("user_id") String userId);

    @POST("announcements/{id}/details")
    Call<AnnouncementMainBean> getAnnouncementDetails(@Path("id") String id, @QueryMap Map<String, String> param);

    @POST("announcements/{id}/update_view_count")
    Call<DefaultBean> updateAnnouncementViewCount(@Path("id") String id, @QueryMap Map<String, String> param);

    @GET("orders/{order_id}/courier_assignments")
    Call<CourierAssignmentResponseBean> getCourierAssignments(@Path("order_id") String orderId);

    @GET("user_payments/payment_options")
    Call<PaymentOptionsMainBean> getPaymentOptions();

    /**
     * PUT keyed by payment id, with fields in the query string. The reply is parsed like the other
     * payment-status calls.
     */
    @PUT("user_payments/{id}")
    Call<PaymentStatusMainBean> updateUserPayment(
            @Path("id") String paymentId,
            @QueryMap Map<String, String> param
    );

    /**
     * Preferences are read with GET here and written with PUT on the same path below.
     */
    @GET("users/{user_id}/courier_notification_preferences")
    Call<CourierNotificationPrefDataBean> getCourierNotificationPreferences(@Path("user_id") String userId);

    /**
     * The caller-built RequestBody is sent as is, so the caller sets its media type.
     */
    @PUT("users/{user_id}/courier_notification_preferences")
    Call<DefaultBean> updateCourierPreferences(@Path("user_id") String userId, @Body RequestBody rbContent);

    /**
     * The request object is serialized by the configured converter, and the reply is parsed as
     * BrisatixOrderResponse.
     */
    @POST("brisatix_orders")
    Call<BrisatixOrderResponse> createBrisatixOrder(@Body BrisatixOrderRequest request);

    /**
     * The courier's last known position on the order's tracking channel (BuyerOrderDetailsMapManager,
     * before the first Pusher update). Paths are guesses: the code names only the calls;
     * FeatureFlags.enableTrackingV2 picks the v2 one.
     */
    @POST("tracking/courier_last_location")
    Call<com.prilaria.bean.CourierLastLocationMainBean> getCourierLastLocationLegacy(@Body com.prilaria.bean.CourierLastLocationParamBean param);

    /**
     * Takes the same parameter bean and returns the same bean as the legacy method, so callers can
     * switch between them with no other change.
     */
    @POST("v2/tracking/courier_last_location")
    Call<com.prilaria.bean.CourierLastLocationMainBean> getCourierLastLocation(@Body com.prilaria.bean.CourierLastLocationParamBean param);

    /** Reports an order as inappropriate with the chosen reason (SendOfferBottomSheet); path GUESSED. */
    @FormUrlEncoded
    @POST("orders/{order_id}/report")
    Call<ServiceManualDefaultBean> reportOrder(@Path("order_id") String id, @FieldMap HashMap<String, String> param);

    /**
     * Asks the server to look up services by name around the device (BaseSearchViewModel, when a store
     * search finds nothing); the answer is not read. Path GUESSED: the code names only the call.
     */
    @POST("shops/search_services")
    Call<DefaultBean> searchServices(@QueryMap Map<String, String> param);

    /**
     * The user's orders that a Zendesk order complaint may be about (OrderListComplaintActivity), as a
     * buyer or a courier, leaving out the comma-separated ids already complained about and kept to the
     * help article's labels. Path and keys GUESSED: the code names only the answer bean.
     */
    @GET("users/{user_id}/complaint_orders")
    Call<com.prilaria.bean.zendesk.ComplaintOrdersListResponse> getComplaintOrders(@Path("user_id") String userId,
            @Query("is_buyer") boolean isBuyer, @Query("order_ids") String orderIds, @Query("label_names[]") List<String> labelNames);

    /**
     * The courier tells that the order is stuck and asks for new orders (CourierStuckOrderOptionsDialog's
     * "I'm stuck"). Path GUESSED: the code names only the view model's markStuck.
     */
    @PATCH("orders/{order_id}/mark_stuck")
    Call<DefaultBean> markOrderStuck(@Path("order_id") String orderId);
}
