// Stand-in for the Google Navigation SDK's entry point (com.google.android.libraries.navigation, Google's own
// distribution, not served here): the terms dialog and the navigator, as InAppNavigationFragment calls them. Without the
// SDK's routing engine the navigator is the plain one of StandInNavigator.
package com.google.android.libraries.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class NavigationApi {

    /** Error codes handed to NavigatorListener.onError. */
    public @interface ErrorCode {
    }

    public interface NavigatorListener {
        void onNavigatorReady(Navigator navigator);

        void onError(@ErrorCode int errorCode);
    }

    public interface OnTermsResponseListener {
        void onTermsResponse(boolean accepted);
    }

    private static Navigator navigator;

    private NavigationApi() {
    }

    /** Asks the user to accept the navigation terms: OK accepts, Cancel declines. */
    public static void showTermsAndConditionsDialog(Activity activity, String companyName, String title,
                                                    OnTermsResponseListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(companyName)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onTermsResponse(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onTermsResponse(false))
                .show();
    }

    /** Hands the process's navigator to the listener on the main thread. */
    public static void getNavigator(Application application, NavigatorListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (navigator == null) {
                navigator = new StandInNavigator();
            }
            listener.onNavigatorReady(navigator);
        });
    }
}
