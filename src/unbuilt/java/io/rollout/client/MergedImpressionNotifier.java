/*
 * Reports flag impressions to analytics and then hands each one to an optional delegate notifier.
 * Analytics receives an impression only if an analytics sink exists, the impression carries an
 * experiment, the internal analytics flag is enabled and analytics was not disabled at
 * construction. The distinct id sent comes from the experiment's stickiness property, or else the
 * distinct-id custom property, or else the device's own id. Any exception raised while reporting
 * is logged, and the delegate is still called afterwards.
 */
package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.analytics.ImpressionEvent;
import io.rollout.flags.Impression;
import io.rollout.flags.InternalFlags;
import io.rollout.logging.Logging;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.reporting.DeviceProperties;

import java.util.Date;

public class MergedImpressionNotifier implements ImpressionNotifier {

  private ImpressionNotifier delegate;
  private InternalFlags internalFlags;
  private DeviceProperties deviceProperties;
  private Analytics analytics;
  private boolean analyticsDisabled;
  private CustomPropertiesRepository customPropertiesRepository;

  /**
   * Name of the internal flag that must be enabled before any impression reaches analytics.
   */
  protected static String ANALYTICS_FLAG = "rox.internal.analytics";

  public MergedImpressionNotifier(ImpressionNotifier delegate, DeviceProperties deviceProperties,
      Analytics analytics, InternalFlags internalFlags, boolean analyticsDisabled,
      CustomPropertiesRepository customPropertiesRepository) {
    this.delegate = delegate;
    this.deviceProperties = deviceProperties;
    this.analytics = analytics;
    this.internalFlags = internalFlags;
    this.analyticsDisabled = analyticsDisabled;
    this.customPropertiesRepository = customPropertiesRepository;
  }

  @Override
  public void onImpression(final Impression impression) {

    // analytics
    if (analytics != null) {
      try {

        // This log runs before the experiment check, so it appears even for impressions that are
        // never reported.
        Logging.getLogger()
            .debug("Received analytics impression for flag " + impression.getValue().getName());

        if (impression.getExperiment() != null &&
            internalFlags.isEnabled(ANALYTICS_FLAG) &&
            !analyticsDisabled) {

          Logging.getLogger()
              .debug("Sending analytics impression for flag " + impression.getValue().getName());

          // The lookup name is "rox." followed by the enum constant's toString.
          CustomProperty distinctIdProperty = customPropertiesRepository
              .getCustomPropertyByName("rox." + DeviceProperties.PropertyType.DISTINCT_ID.toString());

          String stickinessPropertyName = impression.getExperimentModel()
              .getStickinessProperty();

          CustomProperty stickinessProperty = customPropertiesRepository
              .getCustomPropertyByName(stickinessPropertyName);

          // A registered stickiness property wins; the distinct-id property is used only when none
          // is registered under the experiment's stickiness name.
          CustomProperty customProperty =
              (stickinessProperty == null) ? distinctIdProperty : stickinessProperty;

          Object value = null;
          if (customProperty != null) {
            value = customProperty.getValue(impression.getContext());
          }
          // A property that yields null or a non-String value, such as a number, falls back to the
          // device's distinct id.
          String distinctIdValue = (value != null && value instanceof String) ?
              (String) value : deviceProperties.getDistinctId();

          // Setting the system property rox.analytics.ms fixes the event time for every report. If
          // its text does not parse as a long, the exception is caught below and the event is not
          // sent.
          String eventTimeOverride = System.getProperty("rox.analytics.ms");
          long currentTime = new Date().getTime();
          eventTimeOverride = eventTimeOverride != null ? eventTimeOverride : "" + currentTime;
          long eventTimeMS = new Long(eventTimeOverride);

          // The experiment version is always reported as "0".
          analytics.report(
              new ImpressionEvent.Builder()
                  .withDistinctId(distinctIdValue)
                  .withExperimentId(impression.getExperiment().getIdentifier())
                  .withExperimentVersion("0")
                  .withFlag(impression.getValue().getName())
                  .withTime(eventTimeMS)
                  .withValue(impression.getValue().getValue())
                  .build()
          );
        }
      } catch (Exception ex) {
        Logging.getLogger().error("Error while reporting analytics", ex);
      }
    }

    // delegate
    if (delegate != null) {
      // This runs after the analytics step and outside its try block, so a reporting failure never
      // stops delegation.
      delegate.onImpression(impression);
    }
  }
}
