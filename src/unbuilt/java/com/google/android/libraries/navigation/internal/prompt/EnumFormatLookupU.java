/*
 * Turns an adapter's integer count into a PromptSet by looking that number up in a static table of
 * categories. The table is filled once, in the static initializer at the end of the class, by
 * registering NotificationType numbers against DebugLogger constants. toPromptSet is the only
 * reader of the table. The constructor captures the count from the adapter, so an instance keeps
 * resolving the same number for its whole life. toPromptSet fetches the DebugLogger for that
 * number, takes its entries when present, stores them on a new PromptSet builder and returns the
 * built set.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.notifications.NotificationType;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

/**
 * Instances share nothing but the static table, and each holds one final int, so toPromptSet can
 * be called any number of times and repeats the same lookup.
 */
public class EnumFormatLookupU {
   /**
    * Assigned exactly once, from builder.e() in the static block, so it is set before any
    * constructor or toPromptSet runs. All values registered below are DebugLogger constants, which
    * the cast in toPromptSet relies on.
    */
   public static final ez_2 categories;
   /**
    * The key looked up in categories, copied from the adapter once and never changed afterwards.
    */
   private final int count;

   /**
    * The adapter must be a TriggerInfoImpl at runtime: another BonusAmountAdapter subclass makes
    * the cast throw ClassCastException, and a null adapter throws NullPointerException when count
    * is read. Only the int is kept, so later changes to the adapter's count are not seen here.
    */
   public EnumFormatLookupU(BonusAmountAdapter adapter) {
      this.count = ((TriggerInfoImpl)adapter).count;
   }

   /**
    * Builds a fresh PromptSet on each call; the result depends only on count and the static table.
    */
   public final PromptSet toPromptSet() {
      int id = this.count;
      // For a count equal to NotificationType.OFFLINE_DOWNLOAD.number this yields
      // DebugLogger.OFFLINE_MAPS; a null result is handled below rather than dereferenced.
      DebugLogger category = (DebugLogger)categories.get(id);
      er_2 entries;
      // With no category, entries stays null and the copy step below is skipped.
      if (category == null) {
         entries = null;
      } else {
         // A category that is present may still carry null entries, and the null check below
         // treats that exactly like a missing category.
         entries = category.entries;
      }

      // A new builder per call, so entries set during one call never leak into another call's
      // result.
      PromptSetBuilder builder = PromptSet.newBuilder();
      if (entries != null) {
         // The entries pass through er_2.o before being stored, and the store casts to
         // PromptSetBuilderImpl, so PromptSet.newBuilder must return that implementation or this
         // throws ClassCastException.
         er_2 entriesCopy = er_2.o(entries);
         ((PromptSetBuilderImpl)builder).entries = entriesCopy;
      }

      // Reached in both cases; when no entries were found, the builder is built just as newBuilder
      // produced it.
      return builder.buildSafely();
   }

   // Maps each notification type number to its category.
   static {
      // Collects number-to-category pairs through f, which e turns into the categories table at
      // the end; all 115 f calls run once, during class initialization.
      ev_2 builder = new ev_2();
      // Keys are the numeric values of NotificationType constants, matching the int count that
      // toPromptSet looks up, not the enum constants themselves.
      builder.f(NotificationType.ACCOUNT_SETTINGS.number, DebugLogger.ACCOUNT_SETTINGS);
      // The category need not share a name with the type: ANNOUNCEMENTS is filed under
      // NEW_ON_MAPS.
      builder.f(NotificationType.ANNOUNCEMENTS.number, DebugLogger.NEW_ON_MAPS);
      // Many types share one category: the eight pickup order types from here down all resolve to
      // PICKUP_ORDERS and so yield the same entries.
      builder.f(NotificationType.ADD_YOUR_PICKUP_ORDER.number, DebugLogger.PICKUP_ORDERS);
      builder.f(NotificationType.LAST_CHANCE_FOR_PICKUP.number, DebugLogger.PICKUP_ORDERS);
      builder.f(NotificationType.PICKUP_ORDER_ADDED.number, DebugLogger.PICKUP_ORDERS);
      builder.f(NotificationType.PICKUP_ORDER_CANCELED.number, DebugLogger.PICKUP_ORDERS);
      builder.f(NotificationType.PICKUP_ORDER_CHECK_IN.number, DebugLogger.PICKUP_ORDERS);
      builder.f(NotificationType.PICKUP_ORDER_REMINDER.number, DebugLogger.PICKUP_ORDERS);
      builder.f(NotificationType.PICKUP_ORDER_WAITING_TO_BE_ADDED.number, DebugLogger.PICKUP_ORDERS);
      builder.f(NotificationType.READY_FOR_PICKUP.number, DebugLogger.PICKUP_ORDERS);
      builder.f(NotificationType.AT_A_PLACE_SAMPLE.number, DebugLogger.SUGGESTION_WRITE_REVIEW);
      builder.f(NotificationType.BUSINESS_LISTINGS.number, DebugLogger.YOUR_BUSINESS);
      builder.f(NotificationType.INSIGHTS_BUSINESS_NOTIFICATION.number, DebugLogger.YOUR_BUSINESS);
      builder.f(NotificationType.BUSINESS_OWNER_HOURS.number, DebugLogger.MESSAGES_FROM_MERCHANT);
      builder.f(NotificationType.CAR_ROADBLOCK_FIRST_RUN.number, DebugLogger.NAVIGATION_URGENT);
      builder.f(NotificationType.CONTRIBUTION_IMPACT_MILESTONE.number, DebugLogger.LIKES_MILESTONES_BADGES);
      builder.f(NotificationType.DESKTOP_CALL.number, DebugLogger.MAPS_FEATURES_URGENT);
      builder.f(NotificationType.EDIT_PUBLISHED.number, DebugLogger.LIKES_MILESTONES_BADGES);
      builder.f(NotificationType.EMPLOYEE_HOURS.number, DebugLogger.PLACES_YOU_VISITED);
      builder.f(NotificationType.FOOD_REMINDER.number, DebugLogger.PLACE_RECOMMENDATIONS);
      builder.f(NotificationType.IN_APP_SHARE.number, DebugLogger.MESSAGES_FROM_MERCHANT);
      builder.f(NotificationType.JOURNEY_SHARING_ARRIVAL_NOTIFICATION_RECEIVED.number, DebugLogger.GOOGLE_LOCATION_SHARING_FRIENDS);
      builder.f(NotificationType.LIVE_TRIPS_STATUS.number, DebugLogger.NAVIGATION_PRIORITY_BASED);
      builder.f(NotificationType.LIVE_TRIPS_END_TRIP.number, DebugLogger.NAVIGATION_PRIORITY_BASED);
      builder.f(NotificationType.LOCAL_DISCOVERY_AT_A_PLACE.number, DebugLogger.PLACE_RECOMMENDATIONS);
      builder.f(NotificationType.LOCAL_DISCOVERY_NEW_POST.number, DebugLogger.NEW_TRENDING_PLACES);
      builder.f(NotificationType.LOCAL_DISCOVERY_WELCOME_TO_DESTINATION.number, DebugLogger.PLACE_RECOMMENDATIONS);
      builder.f(NotificationType.LOCAL_EVENT.number, DebugLogger.LOCAL_EVENTS);
      builder.f(NotificationType.LOCAL_GUIDES_PERKS.number, DebugLogger.LIKES_MILESTONES_BADGES);
      // The location sharing types are spread over several categories, the three
      // GOOGLE_LOCATION_SHARING ones plus MAPS_FEATURES_DEBUG, so they do not all get the same
      // entries.
      builder.f(NotificationType.SHARED_LOCATION_RECEIVED.number, DebugLogger.GOOGLE_LOCATION_SHARING_FRIENDS);
      builder.f(NotificationType.LOCATION_SHARING_ONGOING_BURSTING.number, DebugLogger.GOOGLE_LOCATION_SHARING_UPDATES);
      builder.f(NotificationType.SHARED_LOCATION_REQUEST.number, DebugLogger.GOOGLE_LOCATION_SHARING_YOU);
      // This type, NAVIGATION_DONATE_SESSION and TRANSIT_SEND_TRACK all share MAPS_FEATURES_DEBUG.
      builder.f(NotificationType.LOCATION_SHARING_DEBUG.number, DebugLogger.MAPS_FEATURES_DEBUG);
      builder.f(NotificationType.LOCATION_SHARING_USER_SALVAGE_AND_RESCUE.number, DebugLogger.GOOGLE_LOCATION_SHARING_YOU);
      builder.f(NotificationType.LOCATION_SHARING_AADC_REMINDER_NOTIFICATION.number, DebugLogger.GOOGLE_LOCATION_SHARING_YOU);
      builder.f(NotificationType.LOCATION_SHARING_GEOFENCE_ALERT_CREATED.number, DebugLogger.GOOGLE_LOCATION_SHARING_YOU);
      builder.f(NotificationType.LOCATION_SHARING_GEOFENCE_ALERT_TRIGGERED.number, DebugLogger.GOOGLE_LOCATION_SHARING_FRIENDS);
      builder.f(NotificationType.MAPS_BADGES.number, DebugLogger.LIKES_MILESTONES_BADGES);
      builder.f(NotificationType.BUSINESS_MESSAGE_FROM_MERCHANT.number, DebugLogger.MESSAGES_FROM_MERCHANT);
      builder.f(NotificationType.BUSINESS_MESSAGE_FROM_CUSTOMER.number, DebugLogger.MESSAGES_FROM_CUSTOMER);
      builder.f(NotificationType.MERCHANT_MISSED_CALLS.number, DebugLogger.YOUR_BUSINESS);
      builder.f(NotificationType.BUSINESS_MESSAGING_MERCHANT_UNRESPONSIVE_SUMMARY.number, DebugLogger.YOUR_BUSINESS);
      // Shares NAVIGATION_PRIORITY_BASED with NAVIGATION_STATUS and the two live trips types, so
      // all four resolve to the same category.
      builder.f(NotificationType.NAVIGATION_PROMPTS.number, DebugLogger.NAVIGATION_PRIORITY_BASED);
      builder.f(NotificationType.NAVIGATION_STATUS.number, DebugLogger.NAVIGATION_PRIORITY_BASED);
      builder.f(NotificationType.NAVIGATION_DONATE_SESSION.number, DebugLogger.MAPS_FEATURES_DEBUG);
      builder.f(NotificationType.NEW_BUSINESS_REVIEW.number, DebugLogger.YOUR_BUSINESS);
      // The run from here through OFFLINE_MULTI_UPCOMING_TRIPS is 22 offline types, all filed
      // under OFFLINE_MAPS.
      builder.f(NotificationType.OFFLINE_APP_UPGRADE.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_BACKEND_CLEARED_ERROR.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_COVERAGE_LOST.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_DOWNLOAD.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_DOWNLOAD_FAILED.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_DOWNLOAD_SUCCESS.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_MAP_EXPIRED.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_REGION_EXPIRING_SOON.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_TRIP_REGION_EXPIRED.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_TRIP_REGION_EXPIRING_SOON.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_UNUSED_REGION_EXPIRED.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_UNUSED_REGION_EXPIRING_SOON.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_ONBOARDING_PROMPT.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_RECOMMENDATION_FROM_GEOMETRY_CHANGE.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_RECOMMENDED_REGIONS_CHANGED.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_REGION_PARTLY_REPLACED_FROM_GEOMETRY_CHANGE.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_REGION_REPLACED_FROM_GEOMETRY_CHANGE.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_REGION_SOURCES_GONE.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_TRIPS.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_UPCOMING_TRIP.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_CURRENT_TRIP.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.OFFLINE_MULTI_UPCOMING_TRIPS.number, DebugLogger.OFFLINE_MAPS);
      builder.f(NotificationType.SAVED_PARKING_LOCATION.number, DebugLogger.PARKING);
      builder.f(NotificationType.SAVED_PARKING_LOCATION_EXPIRE_TIME.number, DebugLogger.PARKING);
      builder.f(NotificationType.PARKING_PAYMENT_SESSION_EXPIRATION.number, DebugLogger.PARKING);
      builder.f(NotificationType.PEOPLE_FOLLOW_NEW_FOLLOWER.number, DebugLogger.YOUR_PROFILE_AND_FOLLOWING);
      builder.f(NotificationType.PEOPLE_FOLLOW_NEW_REQUEST.number, DebugLogger.YOUR_PROFILE_AND_FOLLOWING);
      builder.f(NotificationType.PHOTO_TAKEN.number, DebugLogger.SHARE_TAG_PHOTOS);
      builder.f(NotificationType.GEO_PHOTO_UPLOADS.number, DebugLogger.SHARE_TAG_PHOTOS);
      builder.f(NotificationType.PLACE_LIST_JOINED.number, DebugLogger.GROUP_PLANNING);
      // Similar types can land in different categories: PLACE_QA goes to PLACES_YOU_VISITED while
      // PLACE_QA_MERCHANT on the next line goes to MESSAGES_FROM_MERCHANT.
      builder.f(NotificationType.PLACE_QA.number, DebugLogger.PLACES_YOU_VISITED);
      builder.f(NotificationType.PLACE_QA_MERCHANT.number, DebugLogger.MESSAGES_FROM_MERCHANT);
      builder.f(NotificationType.REVIEW_AT_A_PLACE_PLACE_REMOVED_FROM_TIMELINE.number, DebugLogger.SUGGESTION_WRITE_REVIEW);
      builder.f(NotificationType.POST_CONTRIBUTION_IMPACT.number, DebugLogger.LIKES_MILESTONES_BADGES);
      builder.f(NotificationType.POST_INLINE_REVIEW_THANKS.number, DebugLogger.SUGGESTION_WRITE_REVIEW);
      builder.f(NotificationType.POST_PHOTO_VIEWS.number, DebugLogger.LIKES_MILESTONES_BADGES);
      builder.f(NotificationType.REENGAGEMENT_CATEGORICAL_SEARCH_REOPENED_BUSINESS.number, DebugLogger.PLACE_RECOMMENDATIONS);
      builder.f(NotificationType.REENGAGEMENT_PLACESHEET_REOPENED_BUSINESS.number, DebugLogger.PLACE_RECOMMENDATIONS);
      builder.f(NotificationType.REENGAGEMENT_CATEGORICAL_SEARCH_TAKEOUT.number, DebugLogger.PLACE_RECOMMENDATIONS);
      builder.f(NotificationType.REENGAGEMENT_PLACESHEET_TAKEOUT.number, DebugLogger.PLACE_RECOMMENDATIONS);
      builder.f(NotificationType.REVIEW_AT_A_PLACE.number, DebugLogger.SUGGESTION_WRITE_REVIEW);
      builder.f(NotificationType.REVIEW_AT_A_PLACE_SUBMISSION_FAILURE.number, DebugLogger.SUGGESTION_WRITE_REVIEW);
      builder.f(NotificationType.REVIEW_REPLY.number, DebugLogger.MESSAGES_FROM_MERCHANT);
      builder.f(NotificationType.RIDDLER.number, DebugLogger.PLACES_YOU_VISITED);
      // Joins DESKTOP_CALL, TRANSIT_GUIDANCE and TRANSIT_REROUTING under MAPS_FEATURES_URGENT.
      builder.f(NotificationType.SEND_TO_PHONE.number, DebugLogger.MAPS_FEATURES_URGENT);
      builder.f(NotificationType.SET_ALIAS.number, DebugLogger.COMMUTE_PROFILE);
      builder.f(NotificationType.SOCIAL_PLANNING_PLACE_ADDED.number, DebugLogger.GROUP_PLANNING);
      builder.f(NotificationType.SOCIAL_PLANNING_PLACE_REACTION.number, DebugLogger.GROUP_PLANNING);
      builder.f(NotificationType.SOCIAL_PLANNING_GROUP_SUMMARY.number, DebugLogger.GROUP_PLANNING);
      builder.f(NotificationType.TIMELINE_RECEIPTS_PARSED.number, DebugLogger.GOOGLE_MAPS_TIMELINE);
      builder.f(NotificationType.TIMELINE_VISIT_CONFIRMATION.number, DebugLogger.GOOGLE_MAPS_TIMELINE);
      builder.f(NotificationType.TIMELINE_WARM_WELCOME.number, DebugLogger.GOOGLE_MAPS_TIMELINE);
      builder.f(NotificationType.TODO_LIST.number, DebugLogger.SUGGESTION_WRITE_REVIEW);
      builder.f(NotificationType.TODO_PHOTO.number, DebugLogger.SHARE_TAG_PHOTOS);
      builder.f(NotificationType.TODO_REVIEW.number, DebugLogger.SUGGESTION_WRITE_REVIEW);
      builder.f(NotificationType.TRANSIT_GUIDANCE.number, DebugLogger.MAPS_FEATURES_URGENT);
      // Unlike TRANSIT_GUIDANCE and TRANSIT_REROUTING, this type is filed under
      // YOUR_AREA_ROADS_TRIPS.
      builder.f(NotificationType.TRANSIT_GUIDANCE_QUESTIONS.number, DebugLogger.YOUR_AREA_ROADS_TRIPS);
      builder.f(NotificationType.TRANSIT_REROUTING.number, DebugLogger.MAPS_FEATURES_URGENT);
      builder.f(NotificationType.TRANSIT_SEND_TRACK.number, DebugLogger.MAPS_FEATURES_DEBUG);
      builder.f(NotificationType.TRANSIT_STATION.number, DebugLogger.TRANSIT_STATIONS);
      builder.f(NotificationType.TRANSIT_STATION_FEEDBACK.number, DebugLogger.TRANSIT_STATIONS);
      builder.f(NotificationType.UGC_AT_A_PLACE_POI_WIZARD_NOTIFICATION.number, DebugLogger.PLACES_YOU_VISITED);
      builder.f(NotificationType.UGC_FACTUAL_IMPACT_ADD_A_PLACE.number, DebugLogger.LIKES_MILESTONES_BADGES);
      builder.f(NotificationType.UGC_FACTUAL_IMPACT_LOCATION_EDIT.number, DebugLogger.LIKES_MILESTONES_BADGES);
      builder.f(NotificationType.UGC_HOME_STREET.number, DebugLogger.YOUR_AREA_ROADS_TRIPS);
      builder.f(NotificationType.UGC_PHOTO_BECAME_PLACE_HERO_IMAGE.number, DebugLogger.YOUR_AREA_ROADS_TRIPS);
      builder.f(NotificationType.UGC_POST_TRIP_QUESTIONS.number, DebugLogger.YOUR_AREA_ROADS_TRIPS);
      builder.f(NotificationType.UPDATE_COMMUTE_TRAVEL_MODE.number, DebugLogger.COMMUTE_PROFILE);
      // Only numbers registered with f in this block are given a DebugLogger by this code, so a
      // new NotificationType needs its own f call here.
      builder.f(NotificationType.HERE_AT_A_PLACE_NOTIFICATION.number, DebugLogger.PLACE_RECOMMENDATIONS);
      // Built only after every f call above has run, then assigned to the final field once.
      categories = builder.e();
   }
}
