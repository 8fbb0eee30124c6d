/*
 * Declares what a metrics sink receives: counter, count and duration records, each keyed by its
 * own descriptor type, plus open, flush, close and dispose hooks, metric resolution and timer
 * callbacks; the interface itself imposes no call order.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.ki.ClientConfig;
import com.google.android.libraries.navigation.internal.ki.ConfiguredRequestFactory;
import com.google.android.libraries.navigation.internal.ki.DropoffGuide;
import com.google.android.libraries.navigation.internal.ki.MetricDefinition;
import com.google.android.libraries.navigation.internal.ki.NoArgRequestFactory;

public interface MetricListener {

  void recordCounter(ClientConfig clientConfig, boolean counterResetDetected);

  void recordCount(NoArgRequestFactory clientConfig, int value);

  void recordDuration(ConfiguredRequestFactory clientConfig, long time);

  void flush();

  void open();

  void close();

  Object resolveMetric(MetricDefinition definition);

  void onTimer(DropoffGuide dropoffGuide);

  void dispose();
}
