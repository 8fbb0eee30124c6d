/*
 * Chooses the title and resume component for a navigation summary in priority order. A non-empty
 * options title wins and carries no component. Otherwise the launch info's title is used with its
 * launch intent's component. If that title is null, a localized string resolved through the Styler
 * is used with that same component.
 */
package com.google.android.libraries.navigation.internal.tb;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.styling.Styler;
import com.google.android.libraries.navigation.internal.rx.LaunchInfo;
import com.google.android.libraries.navigation.internal.sy.NavigationOptions;

public final class NotificationSummaryBuilder {
    private final LaunchInfo launchInfo;
    private final Styler styler;

    public NotificationSummaryBuilder(Application application, LaunchInfo launchInfo) {
        this.styler = new Styler(application.getResources());
        this.launchInfo = launchInfo;
    }

    public final NavSummary buildSummary(NavigationOptions options) {
        String title = options.title;
        ComponentName componentName = null;
        // TextUtils.isEmpty treats null and zero-length alike, so either falls through to the
        // launch info.
        if (!TextUtils.isEmpty(title)) {
            return NavSummary.create(title, null);
        }
        LaunchInfo launchInfo = this.launchInfo;
        String launchTitle = launchInfo.title;
        Intent intent = launchInfo.intent;
        if (intent != null) {
            componentName = intent.getComponent();
        }
        // Only null is rejected here, so an empty launch title still becomes the summary title.
        if (launchTitle != null) {
            return NavSummary.create(launchTitle, componentName);
        }
        return NavSummary.create(this.styler.resolve(IncidentStringIds.drivingModeNotificationDrivingWithNoCurrentRoad).toCharSequence(), componentName);
    }
}
