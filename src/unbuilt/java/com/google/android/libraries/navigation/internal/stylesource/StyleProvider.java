/*
 * Entry point for label styling: createHandle makes a request handle directly, while createStyle
 * and createStyleFor make style sources. Those sources later build requests and hand them to a
 * factory bound to this provider's layer cache. Both kinds of source get a fresh resolver over the
 * same client config.
 */
package com.google.android.libraries.navigation.internal.stylesource;

import com.google.android.libraries.navigation.internal.label.LabelConfig;
import com.google.android.libraries.navigation.internal.label.LabelHandle;
import com.google.android.libraries.navigation.internal.label.LabelProvider;
import com.google.android.libraries.navigation.internal.labellayer.LabelLayerFactory;
import com.google.android.libraries.navigation.internal.oc.MapFeature;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.stylecollection.ClientConfig;
import com.google.android.libraries.navigation.internal.stylecollection.EnumFormatLookupU;

/** Creates style requests and style sources. */
public final class StyleProvider implements LabelProvider {

  public final LabelLayerFactory cache;
  private final ClientConfig config;

  public StyleProvider(LabelLayerFactory b, ClientConfig c) {
    cache = b;
    config = c;
  }

  @Override
  public final LabelHandle createHandle(ServiceStatus request, LabelConfig config) {
    LabelLayerFactory cache = this.cache;
    // Direct handles carry no marker.
    return new StyleRequest(request, config, null, cache);
  }

  @Override
  public final CachedStyleSource createStyle(LabelConfig listener) {
    DefaultStyleFactory b = new DefaultStyleFactory(this, listener);
    EnumFormatLookupU c = new EnumFormatLookupU(config);
    // Starts from an empty service status builder.
    RouteSink request = (RouteSink) ServiceStatus.DEFAULT_INSTANCE.createBuilder();
    CachedStyleSource source = new CachedStyleSource(request, c, b);
    return source;
  }

  @Override
  public final CachedStyleSource createStyleFor(MapFeature b, LabelConfig c) {
    AlternateStyleFactory d = new AlternateStyleFactory(this, c);
    EnumFormatLookupU e = new EnumFormatLookupU(config);
    // The request builder comes from resolving the feature, so it already carries that feature's
    // style fields; for an IntStyleResult, the style id.
    RouteSink f = e.resolve(b).getRequest();
    CachedStyleSource source = new CachedStyleSource(f, e, d);
    return source;
  }
}
