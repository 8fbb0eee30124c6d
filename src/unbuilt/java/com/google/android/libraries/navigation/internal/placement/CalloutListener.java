package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.nz.MapObjectView;

/**
 * Listener for callouts. Implementers of this interface provides callback methods to notify users
 * when callouts are shown/dismissed.
 */
public interface CalloutListener {

  /** Called when a callout is shown. */
  void onShown(MapObjectView callout);

  /** Called when a callout is dismissed, with the callout's {@link CalloutParameters}. */
  void onDismissed(CalloutParameters calloutParams);
}
