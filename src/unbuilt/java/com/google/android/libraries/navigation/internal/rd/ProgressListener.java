package com.google.android.libraries.navigation.internal.rd;

import com.google.android.libraries.navigation.internal.abl.DecorationRelevanceGroupList;

/**
 * ProgressListener is an extension of {@link UpdateListener} that receives
 * {@link DecorationRelevanceGroupList} updates.
 */
public interface ProgressListener extends UpdateListener {
  /**
   * Called via the executor passed to Subscriber.subscribe.
   */
  void onUpdate(DecorationRelevanceGroupList update);
}
