/*
 * Holds a request builder, a resolver and a factory: createLabel resolves a map feature to a
 * header builder, and getLabelKey builds the current request and passes it, with the resolver's
 * marker, to the factory.
 */
package com.google.android.libraries.navigation.internal.stylesource;

import com.google.android.libraries.navigation.internal.label.LabelFactory;
import com.google.android.libraries.navigation.internal.oc.MapFeature;
import com.google.android.libraries.navigation.internal.messages5.RequestHeaderBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.stylecollection.EnumFormatLookupU;
import com.google.android.libraries.navigation.internal.stylecollection.StyleMarker;
import com.google.android.libraries.navigation.internal.stylecollection.StyleResultSource;

/** Base implementation holding a request builder, a resolver and a style factory. */
public class StyleSourceBase implements LabelFactory {

  public final RouteSink request;
  public final EnumFormatLookupU resolver;
  protected final StyleFactory factory;

  public StyleSourceBase(RouteSink b, EnumFormatLookupU c, StyleFactory d) {
    request = b;
    resolver = c;
    factory = d;
  }

  // Resolves the feature to a request header builder.
  @Override
  public final RequestHeaderBuilder createLabel(MapFeature b) {
    StyleResultSource c = resolver.resolve(b);
    RequestHeaderBuilder d = c.getResult();
    return d;
  }

  // Builds the request and creates its style object.
  @Override
  public final Object getLabelKey() {
    // A new message is built on every call, so changes made to the builder in between show up in
    // the next key.
    ServiceStatus b = (ServiceStatus) request.build();
    EnumFormatLookupU c = this.resolver;
    // The marker is passed only when the resolver reports having one; otherwise the factory gets
    // null.
    StyleMarker d = c.hasMarker ? c.marker : null;
    Object e = factory.create(b, d);
    return e;
  }
}
