/*
 * Builds marker renderables by passing every dependency to y_2 and overriding e. e picks the speed
 * profile from the attributes, or gi_2.a when none is set, and gets label points through y_2.B. It
 * folds each point into one fg_2 message through y_2.C, using the threshold, radius and character
 * values taken from the same attributes. bonusAdapter then turns that message into a renderable.
 * The dp_2.a sentinel comes back as null, so callers get either an az_2 or nothing.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.nz.am_2;
import com.google.android.libraries.navigation.internal.nz.q_2;

import java.util.List;

public final class RenderableOverlay extends y_2
    implements com.google.android.libraries.navigation.internal.nz.k_2 {

  public RenderableOverlay(
      com.google.android.libraries.navigation.internal.ack.ao_2 factory,
      com.google.android.libraries.geo.mapcore.api.model.k_2 marker,
      com.google.android.libraries.navigation.internal.pc.g_2 layer,
      com.google.android.libraries.navigation.internal.px.by renderParams,
      am_2 resource,
      he labels,
      x_2 bonusAdapter,
      com.google.android.libraries.geo.mapcore.renderer.ax_2 entityRenderer,
      com.google.android.libraries.navigation.internal.oo.t_2 camera,
      gn_2 forLabel,
      com.google.android.libraries.navigation.internal.ov.s_2 mapEventBus,
      com.google.android.libraries.navigation.internal.nz.a_2 channelFactory,
      boolean isLogoCircle) {
    super(
        factory,
        marker,
        layer,
        renderParams,
        resource,
        labels,
        bonusAdapter,
        entityRenderer,
        camera,
        forLabel,
        mapEventBus,
        channelFactory);
    g.k(i);
    g.l(1.f);
  }

  @Override
  protected final az_2 e(
      y_2 markerFactory,
      x_2 bonusAdapter,
      com.google.android.libraries.navigation.internal.pc.g_2 layer,
      com.google.android.libraries.geo.mapcore.api.model.k_2 marker,
      com.google.android.libraries.navigation.internal.px.g_2 tileMesh,
      com.google.android.libraries.navigation.internal.ack.ao_2 geosampleAttributes,
      am_2 resource) {
    // A null profile in the attributes is replaced by the gi_2.a default, so y_2.B always receives
    // a value.
    com.google.android.libraries.navigation.internal.ack.gi_2 speedProfile = geosampleAttributes.c;
    if (speedProfile == null) {
      speedProfile = com.google.android.libraries.navigation.internal.ack.gi_2.a;
    }
    List labels = y_2.B(speedProfile, marker);
    int threshold = geosampleAttributes.k;
    int radius = geosampleAttributes.l;
    // A result of 0 counts as unset and is replaced by the cz_2.a constant.
    int unknownChar = com.google.android.libraries.navigation.internal.ack.cz_2.a(geosampleAttributes.f);
    if (unknownChar == 0) {
      unknownChar = com.google.android.libraries.navigation.internal.ack.cz_2.a;
    }

    // A fresh builder from the fg_2.a instance; v builds it once all points have been added.
    com.google.android.libraries.navigation.internal.ack.ff_2 builder =
        (com.google.android.libraries.navigation.internal.ack.ff_2)
            com.google.android.libraries.navigation.internal.ack.fg_2.a.q();
    // Each point is added together with marker.b of that point. An empty list still yields a
    // message, just with no points added.
    for (Object item : labels) {
      com.google.android.libraries.navigation.internal.ado.z_2 labelpoint =
          (com.google.android.libraries.navigation.internal.ado.z_2) item;
      y_2.C(
          builder, marker.b(labelpoint), labelpoint, resource, threshold, radius, unknownChar);
    }

    com.google.android.libraries.navigation.internal.ack.fg_2 wireMessage =
        (com.google.android.libraries.navigation.internal.ack.fg_2) builder.v();
    q_2 renderable =
        bonusAdapter.a(markerFactory, layer, marker, wireMessage);

    // An identity check against the dp_2.a sentinel turns a no-result from the adapter into null;
    // any other result is cast to az_2.
    if (renderable == dp_2.a) {
      return null;
    }

    return (az_2) renderable;
  }
}
