/*
 * Continues init after the terms dialog: acceptance resumes the permission and location checks,
 * while refusal ends the attempt.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.NavigationApi;

final class TermsResponseHandler implements NavigationApi.OnTermsResponseListener {
    final InitCallback callback;
    final NavigationContext context;


    @Override
    public final void onTermsResponse(boolean accepted) {
        if (accepted) {
            // Runs the same path as when terms were already accepted, reusing this attempt's
            // callback.
            this.context.checkPermissionAndInit(this.callback);
        } else {
            // Refusal uses code 2, the same code reported when no activity is available for the
            // dialog.
            this.callback.onError(2);
        }
    }


    public TermsResponseHandler(NavigationContext context, InitCallback callback) {
        this.callback = callback;
        this.context = context;
    }
}
