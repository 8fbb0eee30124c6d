/*
 * Rebinds a Session through its BindingHelper whenever a traffic style reports ready. Session's
 * constructor registers one of these on its IncidentBundle.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.binding.BindingHelper;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.trafficstyle.StyleListener;

public final class CompletionListener implements StyleListener {
    public final Session session;
    public final BindingHelper listener;

    public CompletionListener(Session session, BindingHelper bindingHelper) {
        this.session = session;
        this.listener = bindingHelper;
    }

    @Override // com.google.android.libraries.navigation.internal.trafficstyle.StyleListener
    public final void onStyleReady(DrawableSpec drawableSpec) {
        this.listener.bind(this.session);
    }
}
