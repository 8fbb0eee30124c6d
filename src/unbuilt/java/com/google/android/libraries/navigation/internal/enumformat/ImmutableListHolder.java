package com.google.android.libraries.navigation.internal.enumformat;

import com.google.android.libraries.navigation.internal.lists.ImmutableList;

/**
 * A holder for a single {@link ImmutableList}.
 */
final class ImmutableListHolder {
  volatile ImmutableList list;

  public ImmutableListHolder() {}
}
