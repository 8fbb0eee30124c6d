/*
 * Copies six plural resource ids: bikes and docks available for bike sharing, and the counts of
 * transit alerts and information items, each count title having a separate content-description
 * variant. Resolve them with Resources.getQuantityString and a count, so that 1 and 3 can choose
 * different wording.
 */
package com.google.android.libraries.navigation.internal.transitresources;

import com.google.android.libraries.navigation.R;

public final class PluralsResources {
   public static final int bikesharingBikesAvailable = R.plurals.BIKESHARING_BIKES_AVAILABLE;
   public static final int bikesharingDocksAvailable = R.plurals.BIKESHARING_DOCKS_AVAILABLE;
   public static final int transitPlusNumberOfAlertsTitle = R.plurals.TRANSIT_PLUS_NUMBER_OF_ALERTS_TITLE;
   public static final int transitPlusNumberOfAlertsTitleContentDescription = R.plurals.TRANSIT_PLUS_NUMBER_OF_ALERTS_TITLE_CONTENT_DESCRIPTION;
   public static final int transitPlusNumberOfInformationItemsTitle = R.plurals.TRANSIT_PLUS_NUMBER_OF_INFORMATION_ITEMS_TITLE;
   public static final int transitPlusNumberOfInformationItemsTitleContentDescription = R.plurals.TRANSIT_PLUS_NUMBER_OF_INFORMATION_ITEMS_TITLE_CONTENT_DESCRIPTION;
}
