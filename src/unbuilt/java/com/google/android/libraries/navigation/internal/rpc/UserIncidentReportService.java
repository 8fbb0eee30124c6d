/*
 * Holds the fixed request settings for user incident report calls over the GMM API and hands out
 * RpcInvoker objects built from this service. The constructor fills one RequestTemplate in a set
 * order: protocol, preferences, retry settings, counter, request type, response parser and route
 * request. Each message is built from its default instance through a builder. Replies are parsed
 * as SecondMessage, and calls get a 30 second timeout.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.messages.SecondMessage;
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
import com.google.android.libraries.navigation.internal.routing.RequestType;
import com.google.android.libraries.navigation.internal.service.RpcCall;
import com.google.android.libraries.navigation.internal.service.RpcService;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

final class UserIncidentReportService implements RpcService {

  public final ContextProvider transport;
  public final TaskExecutor executor;
  /**
   * Built once in the constructor and returned by getRequest as the same object, so changes to it
   * reach later reads.
   */
  public final RequestTemplate request;

  public UserIncidentReportService(
      ContextProvider transport, TaskExecutor executor) {
    this.transport = transport;
    this.executor = executor;

    // Build the base request
    request = new RequestTemplate();

    RequestType requestType = RequestType.USER_INCIDENT_REPORT_REQUEST;

    request.protocol = ApiProtocol.GMM_API;
    // Every field write is preceded by a mutability check and copyOnWrite if needed. prefs is then
    // re-read from the builder, since the instance may have been swapped.
    MessageBuilder2 prefsBuilder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.createBuilder();
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    Preferences prefs = (Preferences) prefsBuilder.instance;
    // Presence bits follow flagBitN = 1 << N, e.g. 0x40 for flagBit6. With 0x80 for modeValue, the
    // writes here set mask 0xFB and leave bit 0x04 alone.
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
    // Called after five flags are written and before the mode and flagBit4.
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
    // For example, a constant of 1 would be stored as 0.
    prefs.modeValue = locationMode - 1;
    prefs.bitField0 |= 0x80;
    if (!prefsBuilder.instance.isMutable()) {
      prefsBuilder.copyOnWrite();
    }
    prefs = (Preferences) prefsBuilder.instance;
    prefs.bitField0 |= 0x10;
    prefs.flagBit4 = false;
    request.preferences = (Preferences) prefsBuilder.build();

    // Sets no delay and at most 3 attempts first; bits 8 and 2 mark them.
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
    // Runs before the timeout is written, so the 30000 ms below is set after defaults are applied.
    RetryConfig.applyDefaults((RetryConfig) retryBuilder.instance);
    if (!retryBuilder.instance.isMutable()) {
      retryBuilder.copyOnWrite();
    }
    retry = (RetryConfig) retryBuilder.instance;
    retry.bitField0 |= 4;
    // 30000 ms is 30 seconds, twice the traffic incident service's 15000 ms.
    retry.timeoutMillis = 30000L;
    request.setRetryConfig((RetryConfig) retryBuilder.build());

    MessageBuilder2 counterBuilder = (CounterBuilder) Counter.DEFAULT_INSTANCE.createBuilder();
    if (!counterBuilder.instance.isMutable()) {
      counterBuilder.copyOnWrite();
    }
    // The counter gets only what applyDefaults sets on it.
    Counter.applyDefaults((Counter) counterBuilder.instance);
    request.setCounter((Counter) counterBuilder.build());

    // Assigned only now, after the counter, though it was chosen before the preferences were
    // built.
    request.requestType = requestType;
    // Parser for the response messages
    request.responseParser = (MessageParser) SecondMessage.DEFAULT_INSTANCE.invokeMethod(7);

    MessageBuilder2 routeBuilder = (TypeBuilder) RouteRequest.DEFAULT_INSTANCE.createBuilder();
    // Stored minus one like the location mode, with zero rejected. The level is set to 0, and bits
    // 2 and 4 mark both fields as present.
    int requestMode = RequestMode.DEFAULT;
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
    routeRequest.level = 0;
    request.routeRequest = (RouteRequest) routeBuilder.build();
  }

  @Override
  public final RpcCall newCall() {
    // Unlike TrafficIncidentService, which returns TrafficIncidentCall, this service's calls are
    // RpcInvoker objects.
    return new RpcInvoker(this);
  }

  @Override
  public final RequestTemplate getRequest() {
    // Returns the field itself rather than a copy.
    return request;
  }
}
