/*
 * Contract for a guidance controller that also receives navigation listener callbacks: callers set
 * a route or a free-navigation item and read an AssignmentAdapter status.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.directions.CategoryDetails;
import com.google.android.libraries.navigation.internal.freenav.FreeNavStorageItem;
import com.google.android.libraries.navigation.internal.listener.NavigationEventListener;
import com.google.android.libraries.navigation.internal.route.AssignmentAdapter;

public interface GuidanceController extends NavigationEventListener {

  void setRoute(CategoryDetails route);

  /** Takes the travel mode from the given free navigation item. */
  void setFreeNavItem(FreeNavStorageItem freeNavItem);

  /**
   * GuidanceControllerImpl always returns AssignmentAdapter.DEFAULT.
   */
  AssignmentAdapter getStatus();
}
