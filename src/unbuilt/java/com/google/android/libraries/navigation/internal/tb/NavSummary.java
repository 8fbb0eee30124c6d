/*
 * Abstract read-only summary of a title, two content texts and an optional component name. The
 * create factory always returns a DefaultNavSummary whose content texts are empty.
 */
package com.google.android.libraries.navigation.internal.tb;

import android.content.ComponentName;

public abstract class NavSummary {
    public abstract ComponentName getComponentName();

    public abstract CharSequence getBigContentText();

    public abstract CharSequence getNormalContentText();

    public abstract CharSequence getTitleText();

    public static NavSummary create(CharSequence titleText, ComponentName componentName) {
        return new DefaultNavSummary(titleText, componentName);
    }
}
