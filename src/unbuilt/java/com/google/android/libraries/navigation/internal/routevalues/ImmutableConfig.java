/*
 * Immutable holder for nine config properties that implements ConfigBase's getters by returning
 * the fields set in the constructor. equals compares against any ConfigBase through those getters.
 * hashCode folds in each field in declaration order: it multiplies the running value by 1000003,
 * then XORs in that field's hash. Title, subtitle and description may be null, while equals and
 * hashCode dereference the other six.
 */
package com.google.android.libraries.navigation.internal.routevalues;

import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;

public final class ImmutableConfig extends ConfigBase {

  /**
   * Public final fields can be read directly or through the getters, and none can be reassigned
   * after construction.
   */
  public final Integer priority;
  public final Integer count;
  public final String label;
  public final RouteAlert route;
  public final SerializableNumberedEnum mode;
  public final String title;
  public final String subtitle;
  public final String description;
  public final Boolean enabled;

  /**
   * Stores each argument as given, with no null checks or copies. A null priority, count, label,
   * route, mode or enabled therefore fails only later, when equals or hashCode dereferences it.
   */
  public ImmutableConfig(
      Integer priority,
      Integer count,
      String label,
      RouteAlert route,
      SerializableNumberedEnum mode,
      String title,
      String subtitle,
      String description,
      Boolean enabled) {
    this.priority = priority;
    this.count = count;
    this.label = label;
    this.route = route;
    this.mode = mode;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.enabled = enabled;
  }

  @Override
  public final Integer getPriorityValue() {
    return this.priority;
  }

  @Override
  public final Integer getCountValue() {
    return this.count;
  }

  @Override
  public final String getLabelValue() {
    return this.label;
  }

  @Override
  public final RouteAlert getRouteValue() {
    return this.route;
  }

  @Override
  public final SerializableNumberedEnum getModeValue() {
    return this.mode;
  }

  @Override
  public final String getTitleValue() {
    return this.title;
  }

  @Override
  public final String getSubtitleValue() {
    return this.subtitle;
  }

  @Override
  public final String getDescriptionValue() {
    return this.description;
  }

  @Override
  public final Boolean getEnabledValue() {
    return this.enabled;
  }

  @Override
  public final String toString() {
    // Lists all nine values in field order inside braces; string concatenation prints a null field
    // as null instead of throwing.
    return "{"
        + priority + ", "
        + count + ", "
        + label + ", "
        + route + ", "
        + mode + ", "
        + title + ", "
        + subtitle + ", "
        + description + ", "
        + enabled
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ConfigBase, not only an ImmutableConfig, can compare equal, because the other side is
    // read only through its getters.
    if (o instanceof ConfigBase) {
      ConfigBase that = (ConfigBase) o;
      // The plain equals calls need this object's field to be non-null. Only title, subtitle and
      // description take the null-aware branch, where null matches only null.
      return this.priority.equals(that.getPriorityValue())
          && this.count.equals(that.getCountValue())
          && this.label.equals(that.getLabelValue())
          && this.route.equals(that.getRouteValue())
          && this.mode.equals(that.getModeValue())
          && (this.title == null ? that.getTitleValue() == null : this.title.equals(that.getTitleValue()))
          && (this.subtitle == null ? that.getSubtitleValue() == null : this.subtitle.equals(that.getSubtitleValue()))
          && (this.description == null ? that.getDescriptionValue() == null : this.description.equals(that.getDescriptionValue()))
          && this.enabled.equals(that.getEnabledValue());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Worked start: 1 times 1000003 is 1000003, and with priority 5, whose Integer hash is 5, the
    // XOR gives 1000006; each later field repeats the multiply, then the XOR.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.priority.hashCode();
    h$ *= 1000003;
    h$ ^= this.count.hashCode();
    h$ *= 1000003;
    h$ ^= this.label.hashCode();
    h$ *= 1000003;
    // The route caches its hash once it is no longer mutable.
    int routeHash;
    if (route.isMutable()) {
      routeHash = route.computeHashCode();
    } else {
      // An immutable route reuses its stored hash. Zero is treated as not yet computed, so a route
      // whose real hash is zero is recomputed on every call.
      routeHash = route.memoizedHashCode;
      if (routeHash == 0) {
        routeHash = route.computeHashCode();
        route.memoizedHashCode = routeHash;
      }
    }
    h$ ^= routeHash;
    h$ *= 1000003;
    h$ ^= this.mode.hashCode();
    h$ *= 1000003;
    // A null optional string contributes 0, which agrees with equals treating two nulls as equal.
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= this.enabled.hashCode();
    return h$;
  }

}
