/*
 * Builds, once in the constructor, the SessionConfig for paint requests handled by
 * TilePaintRequestHandler. A Preferences message, a RetryConfig (three retries, 30000 ms timeout),
 * a reset Counter, a ProtoType and a RouteRequest are each filled through their builders and
 * stored on the config. create() passes this object to a new TilePaintRequestHandler, which copies
 * the dispatcher and keys its requests on the same config, and getConfig() returns that config.
 * PaintConfigBuilderProvider supplies the dispatcher and task executor.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.dispatch.RequestHandler;
import com.google.android.libraries.navigation.internal.model.Defaults;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.protos2.Counter;
import com.google.android.libraries.navigation.internal.protos2.CounterBuilder;
import com.google.android.libraries.navigation.internal.requestproto.Level;
import com.google.android.libraries.navigation.internal.protos2.Preferences;
import com.google.android.libraries.navigation.internal.protos2.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.protos2.RequestMode;
import com.google.android.libraries.navigation.internal.requestproto.RequestSource;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.requestproto.RetryConfigBuilder;
import com.google.android.libraries.navigation.internal.protos2.RouteRequest;
import com.google.android.libraries.navigation.internal.protos2.TypeBuilder;
import com.google.android.libraries.navigation.internal.session.SessionConfig;

public final class PaintConfigBuilder implements PaintConfigFactoryContract {
  /**
   * Read directly by TilePaintRequestHandler, which calls get() on it during every dispatch.
   */
  public final com.google.android.libraries.navigation.internal.lazy.ContextProvider dispatcher;
  private final com.google.android.libraries.navigation.internal.tasks.TaskExecutor context;
  /**
   * Final and assigned only after it is fully populated; every handler from create() builds its
   * SessionKey over this same object.
   */
  public final SessionConfig config;

  public PaintConfigBuilder(com.google.android.libraries.navigation.internal.lazy.ContextProvider dispatcher, com.google.android.libraries.navigation.internal.tasks.TaskExecutor context) {
    this.dispatcher = dispatcher;
    this.context = context;
    SessionConfig config = new SessionConfig();
    config.source = RequestSource.PAINT;

    // Each write below goes straight to prefsBuilder.instance, so it is preceded by the isMutable
    // check and copyOnWrite. The local is re-read after each check because copyOnWrite may swap in
    // a new instance, and writing through a stale reference would change a message the builder no
    // longer holds.
    MessageBuilder2 prefsBuilder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.createBuilder();
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    Preferences preferences = (Preferences) prefsBuilder.instance;
    // Each field write ORs its own bit into bitField0 first, so the field is recorded even when
    // the value written equals its default of false.
    preferences.bitField0 |= 0x40;
    preferences.isActive = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    preferences = (Preferences) prefsBuilder.instance;
    preferences.bitField0 |= 1;
    preferences.forceTracks = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    preferences = (Preferences) prefsBuilder.instance;
    preferences.bitField0 |= 8;
    preferences.isSpeedFollowing = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    preferences = (Preferences) prefsBuilder.instance;
    preferences.bitField0 |= 2;
    preferences.isBgFollowing = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    preferences = (Preferences) prefsBuilder.instance;
    preferences.bitField0 |= 0x20;
    // Of the booleans written directly, isTimeFollowing is the only one set to true.
    preferences.isTimeFollowing = true;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    // A static helper mutates the instance in place, which is why the mutability check has to run
    // before it.
    Preferences.disableFlagThree((Preferences) prefsBuilder.instance);
    int level = Level.DEFAULT;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    preferences = (Preferences) prefsBuilder.instance;
    // the stored value is the constant minus one; zero is rejected
    if (level == 0) {
      // throw null raises a NullPointerException, so construction aborts when Level.DEFAULT is 0.
      // For example, a constant of 1 would be stored as level 0.
      throw null;
    }
    preferences.level = level - 1;
    preferences.bitField0 |= 0x80;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    preferences = (Preferences) prefsBuilder.instance;
    preferences.bitField0 |= 0x10;
    preferences.isTwoFiftyEligible = false;
    // build() produces the Preferences message, and config.eventSink holds it.
    config.eventSink = (Preferences) prefsBuilder.build();

    // The retry settings are written in this order: maxItems 0, retryCount 3, applyDefaults, and
    // then timeoutMillis.
    MessageBuilder2 retryBuilder = (RetryConfigBuilder) RetryConfig.DEFAULT_INSTANCE.createBuilder();
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    RetryConfig retryConfig = (RetryConfig) retryBuilder.instance;
    retryConfig.bitField0 |= 8;
    retryConfig.maxItems = 0;
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    retryConfig = (RetryConfig) retryBuilder.instance;
    retryConfig.bitField0 |= 2;
    retryConfig.retryCount = 3;
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    RetryConfig.applyDefaults((RetryConfig) retryBuilder.instance);
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    retryConfig = (RetryConfig) retryBuilder.instance;
    retryConfig.bitField0 |= 4;
    // This is written after applyDefaults, so the built RetryConfig carries 30000 ms whatever that
    // call did to this field.
    retryConfig.timeoutMillis = 30000L;
    config.setRetryConfig((RetryConfig) retryBuilder.build());

    // The Counter gets resetValue applied on the builder's instance before build(), and then goes
    // to setCounter.
    MessageBuilder2 counterBuilder = (CounterBuilder) Counter.DEFAULT_INSTANCE.createBuilder();
    if (!counterBuilder.instance.isMutable()) {
      counterBuilder.copyOnWrite();
    }
    Counter.resetValue((Counter) counterBuilder.instance);
    config.setCounter((Counter) counterBuilder.build());

    config.fallback = null;
    // The result of dynamicMethod(7) on the Defaults default instance is cast to ProtoType; any
    // other result type throws ClassCastException here.
    config.protoType = (ProtoType) Defaults.DEFAULT_INSTANCE.dynamicMethod(7);

    // RequestMode.DEFAULT is checked and stored one lower, by the same rule as level.
    MessageBuilder2 requestBuilder = (TypeBuilder) RouteRequest.DEFAULT_INSTANCE.createBuilder();
    int requestMode = RequestMode.DEFAULT;
    if (!requestBuilder.instance.isMutable()) {
      requestBuilder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) requestBuilder.instance;
    // A mode constant of 0 aborts the constructor with NullPointerException; otherwise, for
    // example, 2 is stored as 1.
    if (requestMode == 0) {
      throw null;
    }
    request.requestMode = requestMode - 1;
    request.bitField0 |= 2;
    if (!requestBuilder.instance.isMutable()) {
      requestBuilder.copyOnWrite();
    }
    request = (RouteRequest) requestBuilder.instance;
    request.bitField0 |= 4;
    // The timeout is written as 0, with its own bit set in bitField0.
    request.timeout = 0;
    config.routeRequest = (RouteRequest) requestBuilder.build();

    this.config = config;
  }

  @Override
  public final RequestHandler create() {
    // Each call makes a new handler, and every one of them shares this builder's dispatcher and
    // the same config.
    return new TilePaintRequestHandler(this);
  }

  @Override
  public final SessionConfig getConfig() {
    // Returns the stored instance, not a copy, which is the same object each handler's SessionKey
    // is built from.
    SessionConfig sessionConfig = this.config;
    return sessionConfig;
  }
}
