/*
 * A DrawableSpec that hands parcelledState unchanged to its superclass; createDrawable ignores the
 * Context and returns ManeuverIcons.getManeuverIcon for the stored style, so a mirrored style
 * comes back wrapped in FlippedDrawable.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

/**
 * A {@link DrawableSpec} that provides the maneuver icon.
 */
public class ManeuverIconProvider extends DrawableSpec {
    final ManeuverStyle definition;
    
    public ManeuverIconProvider(Object[] parcelledState, ManeuverStyle definition) {
        super(parcelledState);
        this.definition = definition;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        return ManeuverIcons.getManeuverIcon(definition);
    }
}
