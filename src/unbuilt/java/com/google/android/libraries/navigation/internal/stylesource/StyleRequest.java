/*
 * Label handle backed by one layer, created in the constructor from a request that wraps the given
 * service status and the listener's vertex encoding. show, hide and remove each forward to the
 * layer's registration callbacks under this object's lock. hide drops the layer reference, so
 * after hide every later call does nothing.
 */
package com.google.android.libraries.navigation.internal.stylesource;

import com.google.android.libraries.navigation.internal.cvoregistration.Registration;
import com.google.android.libraries.navigation.internal.cvoregistration.RegistrationCallbacks;
import com.google.android.libraries.navigation.internal.label.LabelConfig;
import com.google.android.libraries.navigation.internal.label.LabelConfigValue;
import com.google.android.libraries.navigation.internal.label.LabelHandle;
import com.google.android.libraries.navigation.internal.labellayer.LabelLayer;
import com.google.android.libraries.navigation.internal.labellayer.LabelLayerFactory;
import com.google.android.libraries.navigation.internal.messages5.Destination;
import com.google.android.libraries.navigation.internal.messages5.DestinationBuilder;
import com.google.android.libraries.navigation.internal.messages5.Request;
import com.google.android.libraries.navigation.internal.messages5.RequestBuilder;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.messages5.VertexEncoding;
import com.google.android.libraries.navigation.internal.protobuf.MessageBuilder2;
import com.google.android.libraries.navigation.internal.stylecollection.StyleMarker;

/** Handle that forwards show, hide and remove to the layer created for its request. */
public final class StyleRequest implements LabelHandle {

  private RegistrationCallbacks session;

  public StyleRequest(
      ServiceStatus b,
      LabelConfig listener,
      StyleMarker c,
      LabelLayerFactory d) {

    // Set up the request.
    MessageBuilder2 requestBuilder = (RequestBuilder) Request.DEFAULT_INSTANCE.createBuilder();
    DestinationBuilder destinationBuilder = (DestinationBuilder) Destination.DEFAULT_INSTANCE.createBuilder();
    destinationBuilder.setServiceStatus(b);
    if (!requestBuilder.instance.isMutable()) {
      requestBuilder.copyOnWrite();
    }
    Request request = (Request) requestBuilder.instance;
    Destination destination = (Destination) destinationBuilder.build();
    // Acts as a null check before the direct field write.
    destination.getClass();
    request.destination = destination;
    request.kind = 32 | request.kind;
    // The listener must be a LabelConfigValue, otherwise this cast throws ClassCastException.
    VertexEncoding vertexEncoding = ((LabelConfigValue) listener).vertexEncoding;
    if (!requestBuilder.instance.isMutable()) {
      requestBuilder.copyOnWrite();
    }
    Request request2 = (Request) requestBuilder.instance;
    request2.count = vertexEncoding.number;
    request2.kind = 1 | request2.kind;
    Request request3 = (Request) requestBuilder.build();

    // Create the layer for this request.
    LabelLayer layer = (LabelLayer) (session = d.createLayer(request3, c));
    Registration registration = layer.session;
  }

  @Override
  public final synchronized void show() {
    RegistrationCallbacks session = this.session;
    // Null only after hide, so showing a hidden handle has no effect.
    if (session != null) {
      session.onRegistered();
    }
  }

  @Override
  public final synchronized void hide() {
    RegistrationCallbacks session = this.session;
    if (session != null) {
      session.onUnregistered();
      // Clearing the session makes this the last callback the layer receives from this handle.
      this.session = null;
    }
  }

  @Override
  public final synchronized void remove() {
    RegistrationCallbacks session =  this.session;
    // Unlike hide, remove keeps the session, so show may still be called afterwards.
    if (session != null) {
      session.onFailed();
    }
  }
}
