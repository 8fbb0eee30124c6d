/*
 * Wraps a bare style id and writes it into two different message builders: a request header and a
 * service status. Each call creates a new builder, sets the style field and its bit, and returns
 * it unbuilt so the caller may add more fields.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages5.RequestHeaderBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

/** Used when only an integer style id is known */
final class IntStyleResult implements StyleResultSource {

  private final int styleId;

  public IntStyleResult(int b) {
    styleId = b;
  }

  @Override
  public final RequestHeaderBuilder getResult() {
    RequestHeaderBuilder messageBuilder = (RequestHeaderBuilder) RequestHeader.DEFAULT_INSTANCE.createBuilder();
    int c = styleId;
    if (!messageBuilder.instance.isMutable()) {
      messageBuilder.copyOnWrite();
    }
    RequestHeader requestHeader = (RequestHeader) messageBuilder.instance;
    requestHeader.bitField0 |= 2;
    requestHeader.id = c;
    RequestHeaderBuilder d = messageBuilder;
    return d;
  }

  @Override
  public final RouteSink getRequest() {
    // The id goes into styleId here, while getResult puts the same value into the header's id
    // field.
    RouteSink messageBuilder = (RouteSink) ServiceStatus.DEFAULT_INSTANCE.createBuilder();
    int c = styleId;
    if (!messageBuilder.instance.isMutable()) {
      messageBuilder.copyOnWrite();
    }
    ServiceStatus serviceStatus = (ServiceStatus) messageBuilder.instance;
    serviceStatus.bitField0 |= 8192;
    serviceStatus.styleId = c;
    RouteSink d = messageBuilder;
    return d;
  }
}
