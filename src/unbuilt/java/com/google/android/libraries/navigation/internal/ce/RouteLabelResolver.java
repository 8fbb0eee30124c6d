/*
 * Picks a route alert's drawable from the texts of its trailing step. Each available label becomes
 * a renderer default texture, and two textures are layered. The caller's fallback is used when no
 * primary texture results.
 */
package com.google.android.libraries.navigation.internal.ce;

import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.ShapeMessage;
import com.google.android.libraries.navigation.internal.bu.LabelResultFactory;
import com.google.android.libraries.navigation.internal.bu.LabelTexts;
import com.google.android.libraries.navigation.internal.picture.ImageSpec;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

public final class RouteLabelResolver {
    public static DrawableSpec resolve(RouteAlert routeAlert, com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer trafficRenderer, DrawableSpec drawableSpec) {
        // An unset trailing step is replaced by the default instance, so label resolution always
        // receives a message.
        ShapeMessage shapeMessage = routeAlert.trailingStep_;
        if (shapeMessage == null) {
            shapeMessage = ShapeMessage.DEFAULT_INSTANCE;
        }
        LabelTexts labelTexts = (LabelTexts) LabelResultFactory.resolveLabels(shapeMessage);
        String str = labelTexts.primaryLabel;
        String str2 = labelTexts.secondaryLabel;
        // Default textures are fetched without a listener, so only what the renderer can give now
        // counts.
        DrawableSpec defaultTexture = str != null ? trafficRenderer.getDefaultTexture(str, ImageSpec.DEFAULT) : null;
        DrawableSpec defaultTexture2 = str2 != null ? trafficRenderer.getDefaultTexture(str2, ImageSpec.DEFAULT) : null;
        // Example: if both labels yield textures, the result is a layered spec. If only the
        // secondary yields one, the fallback is returned, because a secondary texture is never
        // used alone.
        return defaultTexture != null ? defaultTexture2 != null ? new com.google.android.libraries.navigation.internal.aj.LayeredDrawableSpec(defaultTexture, defaultTexture2) : defaultTexture : drawableSpec;
    }
}
