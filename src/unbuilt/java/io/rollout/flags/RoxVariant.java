package io.rollout.flags;

import io.rollout.client.Freeze;
import io.rollout.context.Context;

/**
 * Json config:
 *
 * <pre>
 *
 *  "RoxTest": {
 *     "stringVariant": {
 *       "treatments": {
 *         "Value2": {
 *           "startTime": -1,
 *           "endTime": -1,
 *           "enabled": true,
 *           "conditions": [
 *             {
 *               "expression": "Rollout.com.mobile.versionAndBuild == \"2.0 (77)\"",
 *               "propagate": true
 *             }
 *           ]
 *         }
 *       },
 *       "defaultTreatment": "Value1"
 *     },
 * },
 * }
 * </pre>
 */
public class RoxVariant extends BaseVariant {

  /**
   * Without an explicit freeze, UntilForeground is used and marked as default, so setFreeze may
   * replace it.
   */
  public RoxVariant(String defaultValue) {
    this(defaultValue, new String[0], Freeze.UntilForeground);
    this.isUsingDefaultFreeze = true;
  }

  public RoxVariant(String defaultValue, String[] options) {
    this(defaultValue, options, Freeze.UntilForeground);
    this.isUsingDefaultFreeze = true;
  }

  public RoxVariant(String defaultValue, String[] options, Freeze freeze) {
    super(defaultValue, options);
    this.freeze = freeze;
  }

  protected boolean isUsingDefaultFreeze = false;
  protected Freeze freeze;

  /**
   * Overrides beat a frozen value. A live read here never sets a frozen value.
   */
  protected String peek(Context context, boolean checkOverrides, boolean reportImpression) {
    //if frozen, the frozen value is returned
    if (hasOverrides() && checkOverrides) {
      return overridesValue();
    }
    if (isFrozen && freeze != Freeze.None) {
      return freezeValue;
    }
    return super.getValue(context, checkOverrides, reportImpression);
  }

  public void unfreeze() {
    unfreeze(Freeze.UntilLaunch);
  }

  /**
   * Unfreezes only when the requested level is at most the variant's own level.
   */
  protected void unfreeze(Freeze unfreezeType) {
    //If this is on a higher level also unfreeze
    if (unfreezeType.getFreeze() <= freeze.getFreeze()) {
      super.unfreeze(unfreezeType);
    }
  }

  protected void setFreeze(Freeze freeze) {
    if (!isUsingDefaultFreeze) {
      // default freeze should be changed only if the variant is not using custom freeze
      return;
    }
    this.freeze = freeze;
  }

  /**
   * The first read evaluates and caches the result. Later reads return the cache, with no
   * impression, until unfrozen. Overrides apply whatever checkOverrides says, and Freeze.None
   * bypasses the cache.
   */
  protected synchronized String value(Context context, boolean checkOverrides, boolean reportImpression) {
    if (hasOverrides()) {
      return overridesValue();
    }

    if (freeze == Freeze.None) {
      return super.getValue(context, checkOverrides, reportImpression);
    }

    if (isFrozen)
      return freezeValue;

    isFrozen = true;
    freezeValue = super.getValue(context, checkOverrides, reportImpression);
    return freezeValue;
  }
}
