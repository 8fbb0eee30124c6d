/*
 * A drawable, anchored map object that can be reset and moved to a new AnchorPoint. It exposes its
 * current position and alignment, its CalloutId and Callout, and accepts a Style to restyle
 * itself.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.od.Callout;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.style.Style;

public interface MapObjectView extends Drawable2 {
     void reset();

     void update(AnchorPoint anchorPoint, boolean z);

     IntPoint getPosition();

     CalloutId getPaintParams();

     Callout getLabelInfo();

     Alignment getAnchor();

     void setStyle(Style style);
}
