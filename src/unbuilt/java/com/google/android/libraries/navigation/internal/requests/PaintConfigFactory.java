/*
 * Builds, once per instance, the SessionConfig used by PaintRequestHandler. The constructor fills
 * Preferences, a RetryConfig (three retries, 6000 ms timeout), a reset Counter, a ProtoType taken
 * from RouteLeg and a RouteRequest, each through its builder, and then stores the finished config.
 * create() passes this object to PaintRequestHandler, which reads its dispatcher, context and
 * config fields, and getConfig() returns the same config. Instances come from
 * PaintConfigFactoryProvider.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.dispatch.RequestFactory;
import com.google.android.libraries.navigation.internal.dispatch.RequestHandler;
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

final class PaintConfigFactory implements RequestFactory {
  /**
   * Both fields are public because PaintRequestHandler copies them in its constructor; the
   * dispatcher is resolved again on each dispatch.
   */
  public final com.google.android.libraries.navigation.internal.lazy.ContextProvider dispatcher;
  public final com.google.android.libraries.navigation.internal.tasks.TaskExecutor context;

  /**
   * Assigned only at the end of the constructor, once every message on it has been built.
   */
  public final SessionConfig config;

  public PaintConfigFactory(com.google.android.libraries.navigation.internal.lazy.ContextProvider navDispatcher, com.google.android.libraries.navigation.internal.tasks.TaskExecutor context) {
    this.dispatcher = navDispatcher;
    this.context = context;
    SessionConfig config = new SessionConfig();
    config.source = RequestSource.PAINT;

    // Every write targets prefsBuilder.instance directly, so each one first ensures the instance
    // is mutable and then re-reads it, since copyOnWrite may replace it.
    MessageBuilder2 prefsBuilder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.createBuilder();
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    Preferences pref = (Preferences) prefsBuilder.instance;
    // The matching bit is ORed into bitField0 before each field write, so fields set to false are
    // still recorded.
    pref.bitField0 |= 0x40;
    pref.isActive = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    pref = (Preferences) prefsBuilder.instance;
    pref.bitField0 |= 1;
    pref.forceTracks = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    pref = (Preferences) prefsBuilder.instance;
    pref.bitField0 |= 8;
    pref.isSpeedFollowing = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    pref = (Preferences) prefsBuilder.instance;
    pref.bitField0 |= 2;
    pref.isBgFollowing = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    pref = (Preferences) prefsBuilder.instance;
    pref.bitField0 |= 0x20;
    pref.isTimeFollowing = true;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    // A static helper edits the instance in place, so the mutability check must come first.
    Preferences.disableFlagThree((Preferences) prefsBuilder.instance);
    int level = Level.DEFAULT;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    pref = (Preferences) prefsBuilder.instance;
    // the stored value is the constant minus one; zero is rejected
    if (level == 0) {
      // throw null raises a NullPointerException for a zero Level.DEFAULT; for example, a constant
      // of 3 is stored as 2.
      throw null;
    }
    pref.level = level - 1;
    pref.bitField0 |= 0x80;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    pref = (Preferences) prefsBuilder.instance;
    pref.bitField0 |= 0x10;
    pref.isTwoFiftyEligible = false;
    config.eventSink = (Preferences) prefsBuilder.build();

    MessageBuilder2 retryBuilder = (RetryConfigBuilder) RetryConfig.DEFAULT_INSTANCE.createBuilder();
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    RetryConfig retryConfig = (RetryConfig) retryBuilder.instance;
    // The retry values are written in this order: maxItems 0, retryCount 3, applyDefaults, and
    // then the timeout.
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
    // This is 6000 ms, against 30000 ms in PaintConfigBuilder, and is written after applyDefaults
    // so this is the value built.
    retryConfig.timeoutMillis = 6000L;
    config.setRetryConfig((RetryConfig) retryBuilder.build());

    MessageBuilder2 counterBuilder = (CounterBuilder) Counter.DEFAULT_INSTANCE.createBuilder();
    if (!counterBuilder.instance.isMutable()) {
      counterBuilder.copyOnWrite();
    }
    Counter.resetValue((Counter) counterBuilder.instance);
    config.setCounter((Counter) counterBuilder.build());

    config.fallback = null;
    // The ProtoType comes from RouteLeg's default instance instead of Defaults; the cast throws
    // ClassCastException if dynamicMethod(7) returns another type.
    config.protoType = (ProtoType) com.google.android.libraries.navigation.internal.routeproto2.RouteLeg.DEFAULT_INSTANCE.dynamicMethod(7);

    MessageBuilder2 requestBuilder = (TypeBuilder) RouteRequest.DEFAULT_INSTANCE.createBuilder();
    int requestMode = RequestMode.DEFAULT;
    if (!requestBuilder.instance.isMutable()) {
      requestBuilder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) requestBuilder.instance;
    // A zero RequestMode.DEFAULT aborts here with NullPointerException; any other value is stored
    // minus one.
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
    // The timeout is stored as 0, marked by its own bit.
    request.timeout = 0;
    config.routeRequest = (RouteRequest) requestBuilder.build();

    this.config = config;
  }

  @Override
  public final RequestHandler create() {
    // The handler copies dispatcher and context from this factory and builds its SessionKey over
    // config.
    return new PaintRequestHandler(this);
  }

  @Override
  public final SessionConfig getConfig() {
    // Returns the single config built in the constructor, not a copy.
    SessionConfig sessionConfig = config;
    return sessionConfig;
  }
}
