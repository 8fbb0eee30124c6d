/*
 * Declares a bindable context that supplies an icon, a title and a description for one displayed
 * entry.
 */
package com.google.android.libraries.navigation.internal.cf;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

public interface TransitInfo extends EvalContext {
    DrawableSpec getIcon();

    String getDescription();

    String getTitle();
}
