/*
 * Pairs the previous and current placement results of one label as an immutable value, with
 * equality, hashing and toString covering both parts. The constructor rejects a null previous and
 * stores current as given.
 */
package com.google.android.libraries.navigation.internal.label2;

/** Default implementation of {@link UpdatedLabel}. */
final class BonusAmountAdapter extends UpdatedLabel {

  private final PlacementResult previous;
  private final PlacementResult current;

  public BonusAmountAdapter(PlacementResult previous, PlacementResult current) {
    if (previous == null) {
      throw new NullPointerException("Null previous");
    }
    this.previous = previous;
    this.current = current;
  }

  @Override
  public final PlacementResult current() {
    return current;
  }

  @Override
  public final PlacementResult previous() {
    return previous;
  }

  /**
   * Compares both parts through the other object's accessors, so any UpdatedLabel with equal parts
   * matches. The order matters: a pair with previous and current swapped is not equal.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof UpdatedLabel) {
      UpdatedLabel that = (UpdatedLabel) obj;
      return this.previous.equals(that.previous())
          && this.current.equals(that.current());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.previous.hashCode();
    h *= 1000003;
    h ^= this.current.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "UpdatedLabel{"
        + "previous=" + this.previous.toString() + ", "
        + "current=" + this.current.toString()
        + "}";
  }
}
