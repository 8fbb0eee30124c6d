/*
 * Pairs a flag name with a boolean value. Both equals and hashCode use the two fields, which lets
 * list comparisons such as ExperimentModel.equals match flags by content.
 */
package io.rollout.flags.models;

import j$.util.Objects;

public class FeatureFlagModel {
  private String name;
  private boolean value;


  public FeatureFlagModel(String name, boolean value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FeatureFlagModel)) {
      return false;
    }
    FeatureFlagModel that = (FeatureFlagModel) o;
    return value == that.value &&
        Objects.equals(name, that.name);
  }

  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value);
  }

  @Override
  public String toString() {
    return "FeatureFlagModel{" +
        "name='" + name + '\'' +
        ", value=" + value +
        '}';
  }
}
