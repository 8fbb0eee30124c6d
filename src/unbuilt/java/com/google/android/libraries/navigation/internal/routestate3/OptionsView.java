/*
 * A view contract that adds header and footer setters, visibility and enabled queries, and a
 * priority setter to ViewCallback.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.views.ViewCallback;

public interface OptionsView extends ViewCallback {
    void setHeader(RouteCallback callback);

    void setFooter(ConfigSnapshot snapshot);

    boolean isVisible();

    boolean isEnabled();

    void setPriority(int priority);
}
