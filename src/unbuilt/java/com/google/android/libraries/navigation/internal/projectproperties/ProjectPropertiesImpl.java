/*
 * Immutable value holding a project number and two flags, with value-based equals, hashCode and
 * toString.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

public final class ProjectPropertiesImpl extends ProjectProperties {
  public final boolean isHappyMeal;
  public final boolean canSkipToS;
  public final long projectNumber;

  public ProjectPropertiesImpl(boolean isHappyMeal, boolean canSkipToS, long projectNumber) {
    this.isHappyMeal = isHappyMeal;
    this.canSkipToS = canSkipToS;
    this.projectNumber = projectNumber;
  }

  @Override
  public long getProjectNumber() {
    return projectNumber;
  }

  @Override
  public boolean canSkipToS() {
    return canSkipToS;
  }

  @Override
  public boolean isHappyMeal() {
    return isHappyMeal;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ProjectProperties through its getters, so an equal instance of another
    // subclass also matches.
    if (!(o instanceof ProjectProperties)) {
      return false;
    }
    ProjectProperties that = (ProjectProperties) o;
    return (this.isHappyMeal == that.isHappyMeal())
        && (this.canSkipToS == that.canSkipToS())
        && (this.projectNumber == that.getProjectNumber());
  }

  @Override
  public int hashCode() {
    // Mixes each field by multiplying by 1000003 and then XORing; booleans contribute 1231 or 1237
    // as Boolean.hashCode does, and the long is folded to an int by XORing its high and low
    // halves, as Long.hashCode does.
    int h = 1;
    h *= 1000003;
    h ^= isHappyMeal ? 1231 : 1237;
    h *= 1000003;
    h ^= canSkipToS ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((projectNumber >>> 32) ^ projectNumber);
    return h;
  }

  @Override
  public String toString() {
    return "ProjectProperties{"
        + "isHappyMeal=" + isHappyMeal + ", "
        + "canSkipToS=" + canSkipToS + ", "
        + "getProjectNumber=" + projectNumber
        + "}";
  }
}
