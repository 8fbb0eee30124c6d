/*
 * Creates one LabelLayer per request, each with its own registration id drawn from an IdSequence
 * that every call to create shares. The managers and settings are passed through unchanged, and
 * the marker becomes the layer's annotation.
 */
package com.google.android.libraries.navigation.internal.labellayer;

import com.google.android.libraries.navigation.internal.cvoregistration.CvoRegistrationId;
import com.google.android.libraries.navigation.internal.cvoregistration.CvoRegistrationIdValue;
import com.google.android.libraries.navigation.internal.cvoregistration.RegistrationCallbacks;
import com.google.android.libraries.navigation.internal.lookup.Lookup;
import com.google.android.libraries.navigation.internal.mapui.MapUiDelegate;
import com.google.android.libraries.navigation.internal.messages5.Request;
import com.google.android.libraries.navigation.internal.styles.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.stylecollection.StyleMarker;

public final class LabelLayerFactory {
   private final MapUiDelegate managers;
   private final Lookup settings;
   private final IdSequence idSequence;

   public LabelLayerFactory(MapUiDelegate managers, Lookup settings, IdSequence idSequence) {
      this.managers = managers;
      this.settings = settings;
      this.idSequence = idSequence;
   }

   public final RegistrationCallbacks create(Request query, StyleMarker subscription) {
      // getAndIncrement returns the current value and advances it atomically, so concurrent calls
      // get distinct ids; on a fresh sequence the first call gets 0 and the second gets 1.
      long id = this.idSequence.value.getAndIncrement();
      CvoRegistrationId session = new CvoRegistrationIdValue(id);
      MapUiDelegate managers = this.managers;
      Lookup settings = this.settings;
      // The marker must be a ConfirmationRequirement or null; null passes the cast, and LabelLayer
      // then builds without styles or a loader.
      ConfirmationRequirement requirement = (ConfirmationRequirement) subscription;
      return new LabelLayer(query, managers, settings, requirement, session);
   }
}
