/*
 * Produces ExperimentModel objects either from an org.json object or from the builder's own
 * fields. The JSON path reads required keys with getters that throw JSONException when a key is
 * missing or has the wrong type. It fills in defaults for optional keys.
 */
package io.rollout.flags.models;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentModelBuilder {
  private String name;
  private DeploymentConfiguration deploymentConfiguration;
  private List<FeatureFlagModel> featureFlags;
  private String id;
  private boolean archived;
  private boolean sticky;
  private Set<String> labels;
  private String stickinessProperty;
  private String jsonString;
  private JSONObject jsonObject;

  /**
   * Required keys are featureFlags, archived, stickinessProperty, name and _id. The optional keys
   * are deploymentConfiguration, whose condition is then required; sticky, which is false if
   * absent; and labels, which becomes an empty set if absent.
   */
  private ExperimentModel buildFromJson() throws JSONException {

    DeploymentConfiguration deploymentConfiguration = null;
    if (jsonObject.has("deploymentConfiguration")) {
      deploymentConfiguration = new DeploymentConfigurationBuilder()
          .withCondition(jsonObject.getJSONObject("deploymentConfiguration").getString("condition")).build();
    }
    // One builder is reused for every flag entry, and only each entry's name is passed to it.
    FeatureFlagModelBuilder featureFlagModelBuilder = new FeatureFlagModelBuilder();

    JSONArray jsonArray = jsonObject.getJSONArray("featureFlags");
    List<FeatureFlagModel> flags = new ArrayList<>();
    for (int i = 0; i < jsonArray.length(); i++) {
      // The cast fails with ClassCastException if an entry is not a JSON object.
      JSONObject jsonObj = (JSONObject) jsonArray.get(i);
      flags.add(featureFlagModelBuilder.withName(jsonObj.getString("name")).build());
    }

    boolean isArchived = jsonObject.getBoolean("archived");
    boolean isSticky = jsonObject.has("sticky") ? jsonObject.getBoolean("sticky") : false;

    // A set, so repeated labels collapse into one.
    Set<String> labels = new HashSet<>();
    if (jsonObject.has("labels")) {
      JSONArray labelsArray = jsonObject.getJSONArray("labels");
      for (int i = 0; i < labelsArray.length(); i++) {
        labels.add(labelsArray.getString(i));
      }
    }

    String stickinessProperty = jsonObject.getString("stickinessProperty");

    return new ExperimentModel(
        jsonObject.getString("name"),
        deploymentConfiguration,
        flags,
        jsonObject.getString("_id"),
        isArchived,
        isSticky,
        labels,
        stickinessProperty
    );

  }



  /**
   * Without a JSON string, a JSON object given through withJsonObject takes precedence over the
   * builder's fields. With neither, the fields go straight to the constructor.
   */
  public ExperimentModel build() throws JSONException {
    ExperimentModel experiment;

    if (jsonString != null && !jsonString.isEmpty()) {
      JSONObject jsonObject = new JSONObject(jsonString);
      experiment = buildFromJson();
    } else {
      if (jsonObject != null) {
        experiment = buildFromJson();
      } else {
        experiment = new ExperimentModel(name, deploymentConfiguration, featureFlags, id, archived, sticky, labels, stickinessProperty);
      }
    }
    return experiment;
  }

  public ExperimentModelBuilder withJsonObject(JSONObject jsonObject) {
    this.jsonObject = jsonObject;
    return this;
  }
}
