/*
 * Builds and posts the ongoing navigation status notification from a summary that a
 * NavigationSummarizer derives from the current NavigationState. The constructor summarizes the
 * initial state. updateSummary re-summarizes and reposts only when the summary or the route icon
 * changed, and refresh reposts the current content as it is. postNotification reads the fields
 * summary, navigationState and largeIcon. Below API 26 it fills custom lockscreen, expanded and
 * heads-up views. From API 26 it sets plain builder text and lets the NotificationUpdateFilter
 * veto the post.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.guidance.Maneuvers.ManeuverStyle;
import com.google.android.libraries.navigation.internal.intents.PendingIntents;
import com.google.android.libraries.navigation.internal.navstate.NavigationState;
import com.google.android.libraries.navigation.internal.notificationposting.NotificationColorProvider;
import com.google.android.libraries.navigation.internal.notificationposting.NotificationPoster;
import com.google.android.libraries.navigation.internal.notificationviews.ExpandedNotificationView;
import com.google.android.libraries.navigation.internal.notificationviews.HeadsUpNotificationView;
import com.google.android.libraries.navigation.internal.notificationviews.LockscreenNotificationView;
import com.google.android.libraries.navigation.internal.notificationviews.NotificationUpdateFilter;
import com.google.android.libraries.navigation.internal.notificationviews.RemoteViewsUtils;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.ed.NavDrawables;
import com.google.android.libraries.navigation.internal.ed.NavIds;

import java.util.concurrent.atomic.AtomicReference;

public final class NavigationNotification {
    /**
     * Passed to setVibrate only for alerting posts; it holds a single zero entry.
     */
    private static final long[] VIBRATE_PATTERN = {0};
    public final AtomicReference pendingNotification = new AtomicReference();
    private final Executor2 contextSource;
    private NavigationState navigationState;
    private final NotificationUpdateFilter notifier;
    private final NotificationColorProvider colorProvider;
    /**
     * Every reader casts this to AutoValueNavigationSummary, so the summarizer must return that
     * type or a subclass such as CachedNavigationSummary, or posting throws ClassCastException.
     */
    private NavigationSummary summary;
    private ManeuverStyle routeIcon;
    private final NavigationSummarizer summaryBuilder;
    private final Service service;
    private Bitmap largeIcon;
    public final NotificationPoster notificationPoster;

    public NavigationNotification(Intent intent, NotificationUpdateFilter notifier, Service service, NotificationColorProvider colorProvider, NotificationPoster notificationPoster, NavigationSummarizer summaryBuilder, NavigationState navigationState, ManeuverStyle routeIcon, Bitmap largeIcon, Executor2 contextSource) {
        this.notifier = notifier;
        this.service = service;
        this.colorProvider = colorProvider;
        this.notificationPoster = notificationPoster;
        this.summaryBuilder = summaryBuilder;
        // The summary is computed from the constructor argument, so it matches the navigationState
        // stored on the next line.
        this.summary = summaryBuilder.summarize(navigationState);
        this.navigationState = navigationState;
        this.routeIcon = routeIcon;
        this.largeIcon = largeIcon;
        this.contextSource = contextSource;
        // Fails early if no pending intent can be created for the given intent.
        Object pendingIntent = PendingIntents.create(service, intent, PendingIntents.DEFAULT_FLAGS | 134217728);
        Checks.checkNotNull(pendingIntent);
    }

    /**
     * Joins two texts with a two-argument format resource when both are non-empty; otherwise it
     * returns whichever one has text. For example, ("200 m", "Main St") formats both, ("", "Main
     * St") gives "Main St" and ("200 m", "") gives "200 m". When both are empty, second is the one
     * converted, so second must be non-null in that case.
     */
    private final String formatText(int formatResId, CharSequence first, CharSequence second) {
        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
            return this.service.getApplicationContext().getResources().getString(formatResId, new Object[]{first, second});
        }
        return (TextUtils.isEmpty(first) ? second : first).toString();
    }

    /**
     * Returns an empty string unless duration, distance and short ETA are all non-empty, and then
     * fills the three-argument subtext resource in that order. A single missing part drops the
     * whole line rather than leaving a fragment.
     */
    private final String formatDurationAndDistance() {
        CharSequence durationText = ((AutoValueNavigationSummary) this.summary).durationText;
        CharSequence distanceText = ((AutoValueNavigationSummary) this.summary).distanceText;
        CharSequence etaShortText = ((AutoValueNavigationSummary) this.summary).etaShortText;
        String str = "";
        if (!TextUtils.isEmpty(durationText) && !TextUtils.isEmpty(distanceText) && !TextUtils.isEmpty(etaShortText)) {
            str = this.service.getApplicationContext().getResources().getString(IncidentStringIds.daExpandedNotificationSubtext, new Object[]{durationText, distanceText, etaShortText});
        }
        return str;
    }

    /**
     * Reposts the stored summary without calling the summarizer. The post therefore shows the
     * state from the last change accepted by updateSummary, or from the constructor.
     */
    public final void refresh(boolean alert, long time, boolean quiet, PendingIntent pendingIntent) {
        postNotification(alert, quiet, pendingIntent);
    }

    public final void updateSummary(NavigationState navigationState, ManeuverStyle routeIcon, Bitmap largeIcon, boolean alert, long time, boolean quiet, PendingIntent pendingIntent) {
        NavigationSummary newSummary = this.summaryBuilder.summarize(navigationState);
        // The route icon is compared by reference and the bitmap is not compared at all, so a new
        // largeIcon alone does not cause a repost. On this early return the passed state and
        // bitmap are discarded.
        if (newSummary.equals(this.summary) && routeIcon == this.routeIcon) {
            return;
        }
        // All four fields are replaced before posting because postNotification reads them instead
        // of taking them as arguments.
        this.navigationState = navigationState;
        this.summary = newSummary;
        this.routeIcon = routeIcon;
        this.largeIcon = largeIcon;
        postNotification(alert, quiet, pendingIntent);
    }

    public final void postNotification(boolean alert, boolean quiet, PendingIntent pendingIntent) {
        boolean audible = !quiet;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.service.getApplicationContext());
        builder.G(NavDrawables.navNotificationIcon);
        builder.A(true);
        builder.y(true);
        // This builder call is made only on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            builder.i("navigation");
        }
        // A null pendingIntent is not passed to the builder; the call is skipped.
        if (pendingIntent != null) {
            builder.n(pendingIntent);
        }
        builder.C(2);
        builder.u("navigation_status_notification_group");
        if (alert) {
            builder.setVibrate(VIBRATE_PATTERN);
        }
        builder.B(audible);
        // Runs on every post, before the platform branches split.
        this.navigationState.prepare();
        builder.N(1);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 26 the NotificationUpdateFilter is never consulted, so every call on this path
        // posts.
        if (sdkInt < 26) {
            // Older platforms get hand-built content, expanded and heads-up views.
            Notification notification = builder.c();
            Service lockscreenService = this.service;
            LockscreenNotificationView lockscreenView = new LockscreenNotificationView(lockscreenService);
            int directionsFormat = IncidentStringIds.daLockscreenNotificationDirections;
            CharSequence distanceToNextStepText = ((AutoValueNavigationSummary) this.summary).distanceToNextStepText;
            CharSequence roadNameText = ((AutoValueNavigationSummary) this.summary).roadNameText;
            // Distance and road name are joined, and when both are empty the abbreviated text
            // fills the line. For example, ("", "") shows abbreviatedText, while ("300 m", "")
            // shows just "300 m".
            CharSequence directionsText = formatText(directionsFormat, distanceToNextStepText, roadNameText);
            if (TextUtils.isEmpty(directionsText)) {
                directionsText = ((AutoValueNavigationSummary) this.summary).abbreviatedText;
            }
            lockscreenView.remoteViews.setTextViewText(NavIds.lockscreenDirections, directionsText);
            // The ETA line pairs the destination with the short ETA and follows the same fallback
            // rules as formatText.
            lockscreenView.remoteViews.setTextViewText(NavIds.lockscreenEta, formatText(IncidentStringIds.daLockscreenNotificationSubtext, ((AutoValueNavigationSummary) this.summary).destinationName, ((AutoValueNavigationSummary) this.summary).etaShortText));
            lockscreenView.setBackgroundColor(this.colorProvider.getColor());
            lockscreenView.setIcon(this.largeIcon);
            // The hand-built views replace the content views of the Notification produced above.
            notification.contentView = lockscreenView.remoteViews;
            Service expandedService = this.service;
            ExpandedNotificationView expandedView = new ExpandedNotificationView(expandedService);
            expandedView.setTitle(((AutoValueNavigationSummary) this.summary).distanceToNextStepText);
            RemoteViewsUtils.setText(expandedView.remoteViews, NavIds.navDescription, ((AutoValueNavigationSummary) this.summary).abbreviatedText);
            RemoteViewsUtils.setText(expandedView.remoteViews, NavIds.navTime, formatDurationAndDistance());
            RemoteViewsUtils.setBackgroundColor(expandedView.remoteViews, NavIds.notificationContainer, this.colorProvider.getColor());
            RemoteViewsUtils.setImageBitmap(expandedView.remoteViews, NavIds.navNotificationIconId, this.largeIcon);
            expandedView.remoteViews.setViewVisibility(NavIds.notificationDivider, 8);
            expandedView.remoteViews.setViewVisibility(NavIds.notificationBottomContentLine, 8);
            notification.bigContentView = expandedView.remoteViews;
            Service headsUpService = this.service;
            HeadsUpNotificationView headsUpView = new HeadsUpNotificationView(headsUpService);
            CharSequence headsUpDistance = ((AutoValueNavigationSummary) this.summary).distanceToNextStepText;
            headsUpView.remoteViews.setTextViewText(NavIds.headsUpDistance, headsUpDistance);
            CharSequence headsUpLocation = ((AutoValueNavigationSummary) this.summary).roadNameText;
            headsUpView.remoteViews.setTextViewText(NavIds.headsUpLocation, headsUpLocation);
            RemoteViewsUtils.setBackgroundColor(headsUpView.remoteViews, NavIds.headsUpNotificationContainer, this.colorProvider.getColor());
            RemoteViewsUtils.setImageBitmap(headsUpView.remoteViews, NavIds.headsUpNotificationIcon, this.largeIcon);
            notification.headsUpContentView = headsUpView.remoteViews;
            // Returning here keeps the API 26 path from also running.
            this.notificationPoster.post(notification);
            return;
        }
        // From API 26 the same summary fields go to builder calls instead of custom RemoteViews.
        builder.p(((AutoValueNavigationSummary) this.summary).distanceToNextStepText);
        builder.o(((AutoValueNavigationSummary) this.summary).abbreviatedText);
        builder.J(formatDurationAndDistance());
        builder.k(this.colorProvider.getColor());
        builder.l(true);
        Bitmap bitmap = this.largeIcon;
        // Without a bitmap, no large icon is set on the builder.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        // The filter receives the configured builder and 1 for an alerting post, 0 otherwise. When
        // it declines, nothing is posted for this call.
        if (this.notifier.shouldPost(builder, alert ? 1 : 0)) {
            this.notificationPoster.post(builder.c());
        }
    }
}
