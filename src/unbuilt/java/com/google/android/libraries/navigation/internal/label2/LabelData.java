/*
 * Abstract accessors for a label's style source, layout and minimum and maximum zoom; the empty
 * constructor leaves all four to subclasses.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.RouteSink;

abstract class LabelData {
   public LabelData() {
   }

   public abstract com.google.android.libraries.navigation.internal.yg.ao_2 getStyleSource();

   public abstract RouteSink getLayout();

   public abstract int getMinZoom();

   public abstract int getMaxZoom();
}
