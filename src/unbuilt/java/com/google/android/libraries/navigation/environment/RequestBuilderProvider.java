/*
 * Builds a MapView2 on each call to a(). A RequestBuilderFactory comes from dataProvider, and the
 * seven other inputs are read from the a field of each g_2. The builder is filled from those
 * inputs, and the built view is passed to j_2.d and returned. The ClientInfo's conversion data
 * decides whether a ConversionAdapter becomes the builder's view factory.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.client.ClientInfo;
import com.google.android.libraries.navigation.internal.conversion.ConversionData;
import com.google.android.libraries.navigation.internal.device.FormFactor;
import com.google.android.libraries.navigation.internal.gesture2.GestureController;
import com.google.android.libraries.navigation.internal.oc.MapView2;
import com.google.android.libraries.navigation.internal.mapui.MapConfig;
import com.google.android.libraries.navigation.internal.mapui.MapConfigBuilderBase;
import com.google.android.libraries.navigation.internal.request.RequestBuilder;
import com.google.android.libraries.navigation.internal.request.RequestBuilderFactory;

/**
 * Factory that builds a {@link MapView2} from the configured request settings.
 */
public final class RequestBuilderProvider implements com.google.android.libraries.navigation.internal.aes.f_2 {

  private final com.google.android.libraries.navigation.internal.afp.a_2 dataProvider;

  /**
   * Although declared as a_2, this field and the six after it are cast to g_2 in a() and their a
   * field is read directly. Each must therefore be a g_2, or the cast throws ClassCastException.
   */
  private final com.google.android.libraries.navigation.internal.afp.a_2 accountId;

  private final com.google.android.libraries.navigation.internal.afp.a_2 clientInfo;

  private final com.google.android.libraries.navigation.internal.afp.a_2 clientToken;

  private final com.google.android.libraries.navigation.internal.afp.a_2 clientName;

  private final com.google.android.libraries.navigation.internal.afp.a_2 clientVersion;

  private final com.google.android.libraries.navigation.internal.afp.a_2 verbose;

  private final com.google.android.libraries.navigation.internal.afp.a_2 bypassCache;

  public RequestBuilderProvider(
      com.google.android.libraries.navigation.internal.afp.a_2 dataProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 accountId,
      com.google.android.libraries.navigation.internal.afp.a_2 clientInfo,
      com.google.android.libraries.navigation.internal.afp.a_2 clientToken,
      com.google.android.libraries.navigation.internal.afp.a_2 clientName,
      com.google.android.libraries.navigation.internal.afp.a_2 clientVersion,
      com.google.android.libraries.navigation.internal.afp.a_2 verbose,
      com.google.android.libraries.navigation.internal.afp.a_2 bypassCache) {
    this.dataProvider = dataProvider;
    this.accountId = accountId;
    this.clientInfo = clientInfo;
    this.clientToken = clientToken;
    this.clientName = clientName;
    this.clientVersion = clientVersion;
    this.verbose = verbose;
    this.bypassCache = bypassCache;
  }

  @Override
  public final Object a() {
    RequestBuilderFactory requestBuilderFactory = (RequestBuilderFactory) dataProvider.a();
    // The value behind accountId must be a bf_2. The builder stores the result of its i(), not the
    // bf_2 itself.
    com.google.android.libraries.navigation.internal.aal.bf_2 dataStore =
        (com.google.android.libraries.navigation.internal.aal.bf_2)
            ((com.google.android.libraries.navigation.internal.aes.g_2) this.accountId).a;
    ClientInfo clientInfo =
        (ClientInfo) ((com.google.android.libraries.navigation.internal.aes.g_2) this.clientInfo).a;
    GestureController gestures =
        (GestureController) ((com.google.android.libraries.navigation.internal.aes.g_2) clientToken).a;
    String clientName =
        (String) ((com.google.android.libraries.navigation.internal.aes.g_2) this.clientName).a;
    Integer clientVersion =
        (Integer) ((com.google.android.libraries.navigation.internal.aes.g_2) this.clientVersion).a;
    // Unboxing here means a null Boolean in verbose or bypassCache throws NullPointerException. A
    // null clientVersion is kept as Integer and checked below.
    boolean verbose =
        (Boolean) ((com.google.android.libraries.navigation.internal.aes.g_2) this.verbose).a;
    boolean bypassCache =
        (Boolean) ((com.google.android.libraries.navigation.internal.aes.g_2) this.bypassCache).a;
    MapConfigBuilderBase config = MapConfig.newBuilder();
    // True only turns on forced hardware acceleration. False builds the config unchanged from
    // MapConfig.newBuilder().
    if (bypassCache) {
      config.enableForceHardwareAccelerated();
    }
    RequestBuilder builder = requestBuilderFactory.newBuilder();
    builder.dataStore = dataStore.i();
    builder.config = config.build();
    // The form factor is fixed; no input to this factory changes it.
    builder.formFactor = FormFactor.PHONES_AND_TABLETS;
    builder.gestures = gestures;
    builder.clientName = clientName;
    builder.verbose = verbose;
    // A null version leaves the builder's own value in place. For example, a g_2 holding 3 sets
    // builder.clientVersion to 3, while one holding null skips the assignment.
    if (clientVersion != null) {
      builder.clientVersion = clientVersion;
    }

    // Only wire up the view factory if conversion data is available.
    ConversionData conversionData = (ConversionData) clientInfo.conversionData().f();
    // The adapter keeps the data, but its create builds each listener from the event bus alone.
    if (conversionData != null) {
      builder.viewFactory = new ConversionAdapter(conversionData);
    }

    MapView2 factory = builder.build();
    com.google.android.libraries.navigation.internal.aes.j_2.d(factory);
    return factory;
  }
}
