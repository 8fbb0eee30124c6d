/*
 * Holds one HashSet of ids, presized through Sets for about 128 entries and exposed as a public
 * field.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.collect.Sets;

import java.util.HashSet;

public final class UniqueIdSet {

  public final HashSet uniqueIds;

  public UniqueIdSet() {
    this.uniqueIds = Sets.newHashSetWithExpectedSize(128);
  }
}
