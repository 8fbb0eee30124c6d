package com.renvelia.behavioural;

import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;

/**
 * Field injection for BehaviouralDataMetrics, as FingerprintInjector does it for DeviceFingerprint.
 */
public final class BehaviouralDataMetricsInjector {
  public static void injectDispatcher(BehaviouralDataMetrics instance, IOCoroutineDispatcher dispatcher) {
    instance.coroutineScopeIO = dispatcher;
  }
}
