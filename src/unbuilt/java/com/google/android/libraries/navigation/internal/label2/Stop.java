/*
 * Groups the three label lists from one placement pass (removed, added and updated) as an
 * immutable value. The constructor rejects a null list. equals compares each list with
 * Equality.listsEqual, and hashCode and toString use each list's own methods in the same removed,
 * added, updated order.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.collect.Equality;

/** Default implementation of {@link PlacementPassResult}. */
final class Stop extends PlacementPassResult {

  public final com.google.android.libraries.navigation.internal.collect.ImmutableList removedLabels;
  public final com.google.android.libraries.navigation.internal.collect.ImmutableList addedLabels;
  public final com.google.android.libraries.navigation.internal.collect.ImmutableList updatedLabels;

  public Stop(
      com.google.android.libraries.navigation.internal.collect.ImmutableList removedLabels,
      com.google.android.libraries.navigation.internal.collect.ImmutableList addedLabels,
      com.google.android.libraries.navigation.internal.collect.ImmutableList updatedLabels) {
    // Each check runs before its assignment, in the order removed, added, updated, so the first
    // null argument in that order is the one reported; empty lists are accepted.
    if (removedLabels == null) {
      throw new NullPointerException("Null removedLabels");
    }
    this.removedLabels = removedLabels;
    if (addedLabels == null) {
      throw new NullPointerException("Null addedLabels");
    }
    this.addedLabels = addedLabels;
    if (updatedLabels == null) {
      throw new NullPointerException("Null updatedLabels");
    }
    this.updatedLabels = updatedLabels;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.collect.ImmutableList addedLabels() {
    return this.addedLabels;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.collect.ImmutableList removedLabels() {
    return this.removedLabels;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.collect.ImmutableList updatedLabels() {
    return this.updatedLabels;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PlacementPassResult) {
      PlacementPassResult that = (PlacementPassResult) obj;
      // Each list is compared only with the other object's list in the same role, so identical
      // contents under different roles do not count as equal.
      return Equality.listsEqual(this.removedLabels, that.removedLabels())
          && Equality.listsEqual(this.addedLabels, that.addedLabels())
          && Equality.listsEqual(this.updatedLabels, that.updatedLabels());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the list hashes in the order removed, added, updated, so the same lists placed in
    // different roles usually hash differently.
    int h = 1;
    h *= 1000003;
    h ^= this.removedLabels.hashCode();
    h *= 1000003;
    h ^= this.addedLabels.hashCode();
    h *= 1000003;
    h ^= this.updatedLabels.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // The list contents are printed by each list's own toString, so how the elements look depends
    // on their element types.
    return "PlacementPassResult{"
        + "removedLabels=" + this.removedLabels.toString() + ", "
        + "addedLabels=" + this.addedLabels.toString() + ", "
        + "updatedLabels=" + this.updatedLabels.toString()
        + "}";
  }
}
