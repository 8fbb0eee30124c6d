/*
 * Holds the fixed request settings for plain HTTP calls and creates HttpCall objects that send
 * through the shared transport. The constructor fills one RequestTemplate in order: protocol,
 * preferences, retry settings, counter, response parser and route request. Each message is built
 * from its default instance through a builder. Every HttpCall reads that one template when it is
 * constructed, and getRequest returns the same template.
 */
package com.google.android.libraries.navigation.internal.http;

import com.google.android.libraries.navigation.internal.rpcproto.StatusMessage;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.options.ApiProtocol;
import com.google.android.libraries.navigation.internal.protos2.ConfigBuilder;
import com.google.android.libraries.navigation.internal.protos2.Counter;
import com.google.android.libraries.navigation.internal.protos2.CounterBuilder;
import com.google.android.libraries.navigation.internal.options.LocationMapHelper;
import com.google.android.libraries.navigation.internal.protos2.Preferences;
import com.google.android.libraries.navigation.internal.protos2.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.protos2.RequestMode;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.protos2.RouteRequest;
import com.google.android.libraries.navigation.internal.protos2.TypeBuilder;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageParser;
import com.google.android.libraries.navigation.internal.requestconfig.RequestTemplate;
import com.google.android.libraries.navigation.internal.service.RpcCall;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

final class HttpServiceImpl implements HttpService {

  /**
   * Read directly by HttpCall; it is a provider and is only resolved inside HttpCall.execute.
   */
  public final ContextProvider transport;
  private final TaskExecutor executor;
  /**
   * Public and final, but the template it points to stays writable through its fields.
   */
  public final RequestTemplate request;

  public HttpServiceImpl(
      ContextProvider transport,
      TaskExecutor executorProvider) {
    this.transport = transport;
    this.executor = executorProvider;

    // Build the base request
    request = new RequestTemplate();

    request.protocol = ApiProtocol.HTTP;
    // Every write below follows the same pattern: check that the builder's instance is mutable,
    // call copyOnWrite if not, and re-read instance before writing, since the copy can replace the
    // object prefs pointed to.
    MessageBuilder2 prefsBuilder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.createBuilder();
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    Preferences prefs = (Preferences) prefsBuilder.instance;
    // Each flag sets its own presence bit, flagBitN with mask 1 << N, so 0x40 goes with flagBit6.
    // Together with the mode bit 0x80, the writes below set mask 0xFB and leave 0x04 untouched.
    prefs.bitField0 |= 0x40;
    prefs.flagBit6 = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    prefs = (Preferences) prefsBuilder.instance;
    prefs.bitField0 |= 1;
    prefs.flagBit0 = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    prefs = (Preferences) prefsBuilder.instance;
    prefs.bitField0 |= 8;
    prefs.flagBit3 = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    prefs = (Preferences) prefsBuilder.instance;
    prefs.bitField0 |= 2;
    prefs.flagBit1 = false;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    prefs = (Preferences) prefsBuilder.instance;
    prefs.bitField0 |= 0x20;
    prefs.flagBit5 = true;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    // Runs after the first five flags and before the mode and flagBit4, so those two are written
    // after it.
    Preferences.applyDefaults((Preferences) prefsBuilder.instance);
    int locationMode = LocationMapHelper.DEFAULT;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    prefs = (Preferences) prefsBuilder.instance;
    // Stored as the constant minus one; zero is rejected
    if (locationMode == 0) {
      throw new NullPointerException();
    }
    // For example, a constant of 2 is stored as 1; bit 0x80 marks the field as set.
    prefs.modeValue = locationMode - 1;
    prefs.bitField0 |= 0x80;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    prefs = (Preferences) prefsBuilder.instance;
    prefs.bitField0 |= 0x10;
    prefs.flagBit4 = false;
    request.preferences = (Preferences) prefsBuilder.build();

    // Retry settings are no delay, 3 attempts and a 30000 ms timeout, which is 30 seconds. The
    // presence bits 8, 2 and 4 give mask 0x0E.
    MessageBuilder2 retryBuilder = (ConfigBuilder) RetryConfig.DEFAULT_INSTANCE.createBuilder();
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    RetryConfig retry = (RetryConfig) retryBuilder.instance;
    retry.bitField0 |= 8;
    retry.retryDelay = 0;
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    retry = (RetryConfig) retryBuilder.instance;
    retry.bitField0 |= 2;
    retry.maxAttempts = 3;
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    RetryConfig.applyDefaults((RetryConfig) retryBuilder.instance);
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    retry = (RetryConfig) retryBuilder.instance;
    retry.bitField0 |= 4;
    retry.timeoutMillis = 30000L;
    request.setRetryConfig((RetryConfig) retryBuilder.build());

    MessageBuilder2 counterBuilder = (CounterBuilder) Counter.DEFAULT_INSTANCE.createBuilder();
    if (!counterBuilder.instance.isMutable()) {
      counterBuilder.copyOnWrite();
    }
    // The counter carries only what applyDefaults puts on the default instance.
    Counter.applyDefaults((Counter) counterBuilder.instance);
    request.setCounter((Counter) counterBuilder.build());

    // This template sets no request type.
    request.requestType = null;
    // Parser for the response messages
    request.responseParser = (MessageParser) StatusMessage.DEFAULT_INSTANCE.invokeMethod(7);

    MessageBuilder2 routeBuilder = (TypeBuilder) RouteRequest.DEFAULT_INSTANCE.createBuilder();
    // Like locationMode, the mode is stored minus one and zero throws. The level is set to 3, and
    // bits 2 and 4 mark both fields.
    int requestMode = RequestMode.GET;
    if (!routeBuilder.instance.isMutable()) {
      routeBuilder.copyOnWrite();
    }
    RouteRequest routeRequest = (RouteRequest) routeBuilder.instance;
    if (requestMode == 0) {
      throw new NullPointerException();
    }
    routeRequest.mode = requestMode - 1;
    routeRequest.bitField0 |= 2;
    if (!routeBuilder.instance.isMutable()) {
      routeBuilder.copyOnWrite();
    }
    routeRequest = (RouteRequest) routeBuilder.instance;
    routeRequest.bitField0 |= 4;
    routeRequest.level = 3;
    request.routeRequest = (RouteRequest) routeBuilder.build();
  }

  /** Factory method for creating a client http call */
  @Override
  public final RpcCall newCall() {
    // Each call is new and is built from this service's current template.
    return new HttpCall(this);
  }

  /**
   * The base request for all client calls.
   */
  @Override
  public final RequestTemplate getRequest() {
    // Returns the live field, not a copy, so edits through it change what later calls are built
    // from.
    return request;
  }
}
