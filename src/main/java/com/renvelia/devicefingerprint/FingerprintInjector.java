/*
 * Sets dependencies on an existing DeviceFingerprint through static methods, one per field, for
 * member injection. Each method is a single assignment that replaces whatever the field held
 * before. None of them checks for null or depends on another, so they can run in any order, and a
 * field keeps its earlier value until its method is called.
 */
package com.renvelia.devicefingerprint;

import com.renvelia.autoclickdetection.AutoClickDetector;
import com.renvelia.devicefingerprint.analytics.AnalyticsLogger;
import com.renvelia.devicefingerprint.data.remote.RemoteDataSource;
import com.renvelia.devicefingerprint.usecases.EncryptedDeviceDataUseCase;
import com.renvelia.devicefingerprint.usecases.EncryptedLocalSignalsUseCase;
import com.renvelia.devicefingerprint.usecases.GsonHolder;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;
import com.google.gson.Gson;

/**
 * Relies on the target fields being visible from this package; making any of them private in
 * DeviceFingerprint would stop the matching method compiling.
 */
public final class FingerprintInjector {
  public static void injectAutoClickDetector(
      DeviceFingerprint instance, AutoClickDetector mAutoClickDetector) {
    instance.autoClickDetector = mAutoClickDetector;
  }

  public static void injectAnalyticsTracker(
      DeviceFingerprint instance, AnalyticsLogger mAnalyticsTracker) {
    instance.analytics = mAnalyticsTracker;
  }

  public static void injectRemoteDataSource(
      DeviceFingerprint instance, RemoteDataSource mRemoteDataSource) {
    instance.remoteDataSource = mRemoteDataSource;
  }

  /**
   * Stores a DataMapper, the type FingerprintCollectorFactory builds, under the
   * fingerprintRepository field.
   */
  public static void injectFingerprintCollector(
      DeviceFingerprint instance, DataMapper mFingerprintCollector) {
    instance.fingerprintRepository = mFingerprintCollector;
  }

  /**
   * Stores a DataMonitoring, the type FingerprintProcessorFactory builds, under the collector
   * field.
   */
  public static void injectFingerprintProcessor(
      DeviceFingerprint instance, DataMonitoring mFingerprintProcessor) {
    instance.collector = mFingerprintProcessor;
  }

  public static void injectFingerprintUseCase(
      DeviceFingerprint instance, GsonHolder mFingerprintUseCase) {
    instance.insightsUseCase = mFingerprintUseCase;
  }

  public static void injectScoreUseCase(
      DeviceFingerprint instance, EncryptedDeviceDataUseCase mScoreUseCase) {
    instance.deviceDataUseCase = mScoreUseCase;
  }

  public static void injectRiskUseCase(
      DeviceFingerprint instance, EncryptedLocalSignalsUseCase mRiskUseCase) {
    instance.configUseCase = mRiskUseCase;
  }

  public static void injectDeviceInfoUseCase(
      DeviceFingerprint instance, IOCoroutineDispatcher mDeviceInfoUseCase) {
    instance.taskRunner = mDeviceInfoUseCase;
  }

  public static void injectGson(DeviceFingerprint instance, Gson mGson) {
    instance.gson = mGson;
  }
}
