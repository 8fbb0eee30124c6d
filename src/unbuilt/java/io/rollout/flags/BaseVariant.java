/*
 * Holds a flag's name, default, option list, optional condition and collaborators that are
 * injected after construction. Evaluation returns an override when one exists and checking is on.
 * Otherwise the parser evaluates the condition against a context that merges the global Core
 * context with the caller's context, and a missing parser, missing condition or null result yields
 * the default. value and peek both evaluate, but BaseVariant's own peek entry point publishes no
 * "flagImpression" event, while value does unless told otherwise. Freeze handling is only a stub
 * here for subclasses to fill in.
 */
package io.rollout.flags;

import io.rollout.client.Core;
import io.rollout.client.Freeze;
import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.context.MergedContext;
import io.rollout.events.Pubsub;
import io.rollout.models.ReportingValue;
import io.rollout.roxx.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseVariant {
  protected static final String impressionEvent = "flagImpression";
  private Pubsub<Impression> pubsub;
  private FlagOverrides overrides;
  private Parser parser;

  protected String name;
  protected final String defaultValue;

  protected String freezeValue;

  protected boolean isExperimenting = false;
  protected boolean isFrozen = false;
  /**
   * Absent until setCondition is called, and while absent every evaluation returns the default.
   */
  private Optional<String> condition = Optional.absent();
  protected final String[] options;

  protected BaseVariant(String defaultValue) {
    this(defaultValue, new String[0]);
  }

  protected String getDefaultValue() {
    return defaultValue;
  }

  public String getName() {
    return name;
  }

  public String[] getOptions() {
    return options;
  }

  protected String getOriginalValue(MergedContext memberContext) {
    if (parser == null ||
      !condition.isPresent()) {
      return defaultValue;
    }
    // Only a non-null result marks the variant as experimenting.
    String value = parser.evaluateExpression(condition.get(), memberContext).stringValue();

    if (value != null) {
      isExperimenting = true;
      return value;
    }

    return defaultValue;
  }

  protected String getValue(Context context, boolean checkOverrides, boolean reportImpression) {
    // Reset on every call, so isExperimenting reflects the most recent evaluation only.
    isExperimenting = false;
    MergedContext mergedContext = new MergedContext(Core.getContext(), context);

    // An override returns early, so no impression is published for it.
    if (hasOverrides() && checkOverrides) {
      isExperimenting = true;
      return overridesValue();
    }

    final String originalValue = getOriginalValue(mergedContext);

    //report impression
    if (reportImpression && pubsub != null) {
      // The impression carries a null experiment, so MergedImpressionNotifier skips analytics for
      // it and only passes it on to its delegate.
      pubsub.publish(impressionEvent,
        new Impression(new ReportingValue(getName(), originalValue), null, mergedContext));
    }
    return originalValue;
  }

  protected boolean hasOverrides() {
    return overrides != null && overrides.hasOverride(name);
  }

  protected boolean isExperimenting() {
    return isExperimenting;
  }

  protected String overridesValue() {
    return overrides.getOverride(this.name);
  }

  public String peek() {
    return peek(null, true, false);
  }

  protected String peek(Context context, boolean checkOverrides, boolean reportImpression) {
    return getValue(context, checkOverrides, reportImpression);
  }

  public String value() {
    return value(null, true, true);
  }

  protected String value(Context context) {
    return value(context, true, true);
  }

  /**
   * Synchronized, unlike peek, so concurrent value calls evaluate one at a time and do not
   * interleave updates to isExperimenting.
   */
  protected synchronized String value(Context context, boolean checkOverrides, boolean reportImpression) {
    return getValue(context, checkOverrides, reportImpression);
  }

  protected void setCondition(Optional<String> condition) {
    this.condition = condition;
  }

  protected void setName(String name) {
    this.name = name;
  }

  protected void setOverrides(FlagOverrides overrides) {
    this.overrides = overrides;
  }

  protected void setParser(Parser parser) {
    this.parser = parser;
  }

  /**
   * The default is appended when it is missing from the options. For example, options {"a","b"}
   * with default "c" become {"a","b","c"}, while default "a" leaves them as {"a","b"}.
   */
  protected BaseVariant(String defaultValue, String[] options) {
    this.defaultValue = defaultValue;

    List<String> optionsList = new ArrayList<>();
    optionsList.addAll(Arrays.asList(options));

    if (!optionsList.contains(defaultValue)) {
      optionsList.add(defaultValue);
    }

    this.options = new String[optionsList.size()];
    optionsList.toArray(this.options);
  }

  protected void setFreeze(Freeze freeze) {
    // does nothing by default
  }

  /**
   * Clears the frozen state whatever freeze level is passed in.
   */
  protected void unfreeze(Freeze freeze) {
    isFrozen = false;
  }

  protected void setPubsub(Pubsub<Impression> pubsub) {
    this.pubsub = pubsub;
  }

  @Override
  public String toString() {
    return String.format("%s - %s ",
      super.toString(),
      name);
  }
}
