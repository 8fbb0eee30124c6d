/*
 * Value object for one experiment: name, id, deployment configuration, flag list, archived and
 * sticky switches, labels and stickiness property. All are set once in the constructor and there
 * are no setters. Equality and hashing cover every field.
 */
package io.rollout.flags.models;

import j$.util.Objects;

import java.util.List;
import java.util.Set;

public class ExperimentModel {
  private String name;
  private DeploymentConfiguration deploymentConfiguration;
  private List<FeatureFlagModel> featureFlags;
  private String id;
  private boolean archived;
  private boolean sticky;
  private Set<String> labels;
  private String stickinessProperty;


  /**
   * Stores the given list and set as passed, so later changes to them show through the getters.
   */
  public ExperimentModel(String name, DeploymentConfiguration deploymentConfiguration, List<FeatureFlagModel> featureFlags, String id,
      boolean archived, boolean sticky, Set<String> labels, String stickinessProperty) {
    this.name = name;
    this.deploymentConfiguration = deploymentConfiguration;
    this.featureFlags = featureFlags;
    this.id = id;
    this.archived = archived;
    this.sticky = sticky;
    this.labels = labels;
    this.stickinessProperty = stickinessProperty;
  }

  /**
   * The null-safe comparisons allow any reference field to be null; the two booleans are compared
   * directly.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ExperimentModel)) {
      return false;
    }
    ExperimentModel that = (ExperimentModel) o;
    return archived == that.archived &&
        sticky == that.sticky &&
        Objects.equals(name, that.name) &&
        Objects.equals(deploymentConfiguration, that.deploymentConfiguration) &&
        Objects.equals(featureFlags, that.featureFlags) &&
        Objects.equals(id, that.id) &&
        Objects.equals(labels, that.labels) &&
        Objects.equals(stickinessProperty, that.stickinessProperty);
  }

  public DeploymentConfiguration getDeploymentConfiguration() {
    return deploymentConfiguration;
  }

  public List<FeatureFlagModel> getFeatureFlags() {
    return featureFlags;
  }

  public String getId() {
    return id;
  }

  public Set<String> getLabels() {
    return labels;
  }

  public String getName() {
    return name;
  }

  public String getStickinessProperty() {
    return stickinessProperty;
  }

  /**
   * Hashes exactly the fields that equals compares, so equal models have equal hash codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(name, deploymentConfiguration, featureFlags, id, archived, sticky, labels, stickinessProperty);
  }

  public boolean isArchived() {
    return archived;
  }

  /**
   * Text form for logging. String fields are quoted, and the rest print through their own
   * toString.
   */
  @Override
  public String toString() {
    return "ExperimentModel{" +
        "name='" + name + '\'' +
        ", deploymentConfiguration=" + deploymentConfiguration +
        ", featureFlags=" + featureFlags +
        ", id='" + id + '\'' +
        ", isArchived=" + archived +
        ", isSticky=" + sticky +
        ", labels=" + labels +
        ", stickinessProperty='" + stickinessProperty + '\'' +
        '}';
  }
}
