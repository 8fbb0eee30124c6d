/*
 * Builds, once at class load, string keys derived from VisualElementType numbers and two preset
 * navigation-status entries. The strings are computed first because the entries take two of them
 * as names. Both entries pass through Entry.newBuilder and build, so a missing priority would make
 * class initialization fail.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.elementtypes.VisualElementType;
import com.google.android.libraries.navigation.internal.notificationpriority.PriorityValues;

public final class PromptConstants {
    public static final String navigationStatusType;
    public static final String navigationStatusForegroundTag;
    public static final String navigationStatusAltTag;
    public static final String navigationStatusForegroundAltTag;

    public static final String reviewAtPlaceType;
    public static final String photoTakenType;
    public static final String postContributionImpactType;
    public static final String pickupOrderTag;
    public static final String offRouteTag;

    public static final Entry navigationStatusEntry;
    public static final Entry navigationStatusAltEntry;

    static {
        VisualElementType navigationStatus = VisualElementType.NAVIGATION_STATUS;
        navigationStatusType = Integer.toString(navigationStatus.number);
        // For a number n the four tags are "n", "n_foreground", "n_2" and "n_foreground_1"; the
        // last two extend the first two, so this order of assignment matters.
        navigationStatusForegroundTag = navigationStatus.number + "_foreground";
        navigationStatusAltTag = navigationStatusType + "_2";
        navigationStatusForegroundAltTag = navigationStatusForegroundTag + "_1";
        reviewAtPlaceType = Integer.toString(VisualElementType.REVIEW_AT_A_PLACE.number);
        photoTakenType = Integer.toString(VisualElementType.PHOTO_TAKEN.number);
        postContributionImpactType = Integer.toString(VisualElementType.POST_CONTRIBUTION_IMPACT.number);
        // These two tags take a colon suffix instead of an underscore, e.g. "n:3".
        pickupOrderTag = VisualElementType.ADD_YOUR_PICKUP_ORDER.number + ":3";
        offRouteTag = VisualElementType.OFF_ROUTE.number + ":4";
        EntryBuilder entryBuilder = Entry.newBuilder(3);
        entryBuilder.setName(navigationStatusForegroundAltTag);
        entryBuilder.setPriority(PriorityValues.FOREGROUND_NAVIGATION_STATUS);
        entryBuilder.setDismissible(false);
        entryBuilder.setSticky(false);
        navigationStatusEntry = entryBuilder.build();
        entryBuilder = Entry.newBuilder(4);
        entryBuilder.setName(navigationStatusAltTag);
        entryBuilder.setPriority(PriorityValues.NAVIGATION_STATUS);
        // Entry.newBuilder(4) turns both flags on for this type, so these two calls are what leave
        // this entry neither dismissible nor sticky.
        entryBuilder.setDismissible(false);
        entryBuilder.setSticky(false);
        navigationStatusAltEntry = entryBuilder.build();
    }

}
