/*
 * Holds the client config, account source and locale source, and builds ClientRequest messages
 * from them. buildRequest is static, so DirectionsService passes the needed fields in itself. It
 * sets each field through the builder and marks the field present by setting its bit in bitField0.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.account.AccountSource;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.aep.Lazy;
import com.google.android.libraries.navigation.internal.clientproto.ClientRequest;
import com.google.android.libraries.navigation.internal.clientproto.ClientRequestBuilder;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.navsession.DirectionsResult;
import com.google.android.libraries.navigation.internal.adv.Route;
import com.google.android.libraries.navigation.internal.yg.Strings;

import java.util.Locale;

/**
 * Holds static context information of navigation clients, e.g. data used to build {@link
 * ClientRequest} protos.
 */
public final class ClientContext {
  public final Lazy clientConfig;
  public final AccountSource accountSource;
  public final EventDispatcher localeSource;

  public ClientContext(
      Lazy clientConfig,
      AccountSource accountSource,
      EventDispatcher localeSource) {
    this.clientConfig = clientConfig;
    this.accountSource = accountSource;
    this.localeSource = localeSource;
  }

  /** Builds a new ClientRequest for this particular client context */
  public static ClientRequest buildRequest(
      AccountSource accountSource, DirectionsResult route, String locale) {
    // A null route argument leaves currentRoute null, which skips bit 4.
    Route currentRoute = null;
    if (route != null) {
      currentRoute = route.getRoute();
    }

    ClientRequestBuilder builder = (ClientRequestBuilder) ClientRequest.DEFAULT_INSTANCE.q();

    // The default locale comes from the JVM default, not from the locale parameter, which goes to
    // requestLocale.
    String localeStr = Locale.getDefault().toString();
    // This guard is repeated before every write to builder.b, so each field assignment goes
    // through it.
    if (!builder.b.G()) {
      builder.x();
    }
    ClientRequest proto = (ClientRequest) builder.b;
    // getClass on a null reference throws NullPointerException, which rejects null here before the
    // field is set.
    localeStr.getClass();
    proto.bitField0 |= 1;
    proto.defaultLocale = localeStr;

    String account = accountSource.getAccountName();
    // A null or empty name leaves bit 2 clear. Example: an account, a locale and no route give
    // bitField0 = 1|2|64|16|128 = 211.
    if (!Strings.isNullOrEmpty(account)) {
      if (!builder.b.G()) {
        builder.x();
      }
      proto = (ClientRequest) builder.b;
      account.getClass();
      proto.bitField0 |= 2;
      proto.accountName = account;
    }

    // The route is attached only when the account source opts in and the session has a route.
    if (accountSource.shouldIncludeRoute() && currentRoute != null) {
      if (!builder.b.G()) {
        builder.x();
      }
      proto = (ClientRequest) builder.b ;
      proto.route = currentRoute;
      proto.bitField0 |= 4;
    }

    if (locale != null) {
      if (!builder.b.G()) {
        builder.x();
      }
      proto = (ClientRequest) builder.b ;
      proto.bitField0 |= 64;
      proto.requestLocale = locale;
    }

    z_2 clientData = z_2.b;
    if (!builder.b.G()) {
      builder.x();
    }
    proto = (ClientRequest) builder.b ;
    clientData.getClass();
    proto.bitField0 |= 16;
    proto.clientData = clientData;

    if (!builder.b.G()) {
      builder.x();
    }
    proto = (ClientRequest) builder.b ;
    proto.bitField0 |= 128;
    proto.enabled = true;
    return (ClientRequest) builder.v();
  }
}
