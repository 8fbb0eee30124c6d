/*
 * Builds display entries for route alerts and removes duplicates. createForTask resolves the
 * application, renderer and database provider from ServiceDependencies for each alert holder and
 * constructs one entry per holder. A LinkedHashSet then drops entries equal to an earlier one and
 * keeps first-seen order. The constructor reads everything from the alert once. It sets severity
 * and road state with fallbacks, and an icon from RouteLabelResolver with a severity-based
 * fallback drawable. It builds a title from headline, primary label or summary, and a description
 * from summary and extra text. It also sets a transit detail and an origin tag and label pair.
 * equals and hashCode cover severity, state, title, caption, description, detail and destination,
 * so the icon and origin tag never affect deduplication.
 */
package com.google.android.libraries.navigation.internal.cg;

import android.app.Application;
import android.text.BidiFormatter;
import android.text.format.DateUtils;

import com.google.android.libraries.navigation.internal.messages2.ToggleSetting;
import com.google.android.libraries.navigation.internal.act.TextMessage;
import com.google.android.libraries.navigation.internal.guidance2.AlertLevel;
import com.google.android.libraries.navigation.internal.guidance2.DistanceKind;
import com.google.android.libraries.navigation.internal.guidance2.RoadSide;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.RouteDistance;
import com.google.android.libraries.navigation.internal.guidance2.TransitPayload;
import com.google.android.libraries.navigation.internal.acx.DistanceBreakdown;
import com.google.android.libraries.navigation.internal.acx.DistanceDetail;
import com.google.android.libraries.navigation.internal.acx.DistanceText;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;
import com.google.android.libraries.navigation.internal.bc.AlertHolder;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficStyle;
import com.google.android.libraries.navigation.internal.bu.LabelResultFactory;
import com.google.android.libraries.navigation.internal.ca.StringResources;
import com.google.android.libraries.navigation.internal.ca.TextFlags;
import com.google.android.libraries.navigation.internal.ce.RouteLabelResolver;
import com.google.android.libraries.navigation.internal.cf.TransitInfo;
import com.google.android.libraries.navigation.internal.route2.RouteOptions;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.styling.StyleRegistry;
import com.google.android.libraries.navigation.internal.jz.TaskContext;
import com.google.android.libraries.navigation.internal.binding.EvalCallback;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;
import com.google.android.libraries.navigation.internal.yg.Equality;
import com.google.android.libraries.navigation.internal.yg.Strings;
import com.google.android.libraries.navigation.internal.yi.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.LabelKeys;
import com.google.android.libraries.navigation.internal.zv.TimeRange;

import java.util.Arrays;
import java.util.Formatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TransitInfoImpl implements TransitInfo {
    private final boolean action;
    /**
     * Alert severity, set to INFORMATION when the alert's number maps to no known level.
     */
    private final AlertLevel severity;
    /**
     * Icon returned by getIcon: the texture built from the trailing step's labels, or else the
     * severity icon.
     */
    private final DrawableSpec flagged;
    /**
     * Road state from the alert's current state, set to UNKNOWN when the number maps to no known
     * value.
     */
    private final RoadSide status;
    private final String title;
    /**
     * Set to an empty string by the constructor, so every entry compares equal on it.
     */
    private final String caption;
    private final String description;
    /**
     * The transit payload's detail text, or null when the alert's payload is not the transit case.
     */
    private final String detail;
    /**
     * Set together with destination: both hold values only when the origin's tag and label are
     * both non-empty, otherwise both are null.
     */
    private final String originTag;
    private final String destination;

    public TransitInfoImpl(Application application, TrafficRenderer trafficRenderer, DatabaseProvider confirmation, AlertHolder alertHolder) {
        BidiFormatter.getInstance();
        RouteAlert alert = alertHolder.getAlert();
        this.action = false;
        AlertLevel alertLevel = AlertLevel.forNumber(alert.severity_);
        // forNumber yields null for a number it does not know, and that case falls back to
        // INFORMATION.
        this.severity = alertLevel == null ? AlertLevel.INFORMATION : alertLevel;
        LabelKeys labelKeys = LabelResultFactory.KEYS;
        AlertLevel iconLevel = AlertLevel.forNumber(alertHolder.getAlert().severity_);
        if (iconLevel == null) {
            iconLevel = AlertLevel.INFORMATION;
        }
        // Ordinal 1 selects the alert icon, ordinal 2 the warning icon, and any other ordinal the
        // info icon. Example: a severity with ordinal 2 gives WARNING_ICON as the fallback
        // drawable.
        int ordinal = iconLevel.ordinal();
        int iconId;
        if (ordinal == 1) {
            iconId = DrawableIds.ALERT_ICON;
        } else if (ordinal == 2) {
            iconId = DrawableIds.WARNING_ICON;
        } else {
            iconId = DrawableIds.INFO_ICON;
        }
        // The severity icon appears only when the trailing step yields no primary label texture,
        // because RouteLabelResolver prefers label textures.
        this.flagged = RouteLabelResolver.resolve(alert, trafficRenderer, DrawableFactory2.fromId(iconId));
        AlertLevel badgeLevel = AlertLevel.forNumber(alertHolder.getAlert().severity_);
        if (badgeLevel == null) {
            badgeLevel = AlertLevel.INFORMATION;
        }
        int badgeId;
        // Uses the same ordinal mapping as the icon above, but picks the badge drawables.
        switch (badgeLevel.ordinal()) {
            case 1:
                badgeId = DrawableIds.ALERT_BADGE;
                break;
            case 2:
                badgeId = DrawableIds.WARNING_BADGE;
                break;
            default:
                badgeId = DrawableIds.INFO_BADGE;
                break;
        }
        RouteLabelResolver.resolve(alert, trafficRenderer, DrawableFactory2.fromId(badgeId));
        int ordinal2 = this.severity.ordinal();
        if (ordinal2 == 1) {
            application.getString(StringResources.ALERT_LABEL);
        } else if (ordinal2 != 2) {
            application.getString(StringResources.INFO_LABEL);
        } else {
            application.getString(StringResources.WARNING_LABEL);
        }
        RoadSide roadSide = RoadSide.forNumber(alert.currentState_);
        // Mirrors the severity handling: an unknown state number becomes UNKNOWN rather than null.
        this.status = roadSide == null ? RoadSide.UNKNOWN : roadSide;
        // The database provider must return a ToggleSetting here, or the cast throws
        // ClassCastException.
        boolean enabled = ((ToggleSetting) confirmation.getDatabase()).enabled;
        String str = LabelResultFactory.primaryLabel(alert);
        // Title choice: a non-empty headline wins. If the headline is empty, a non-empty primary
        // label is kept. If both are empty, the summary is used. Example: primary label "Exit 5"
        // with an empty headline gives the title "Exit 5".
        if (str.isEmpty() && alert.headline_.isEmpty()) {
            str = alert.summary_;
        } else {
            String headline = alert.headline_;
            if (!headline.isEmpty()) {
                str = headline;
            }
        }
        this.title = str;
        String str2 = alert.summary_;
        // A summary that Strings.isSame reports as matching the title is dropped, so the
        // description does not repeat the title.
        if (Strings.isSame(str2, this.title)) {
            str2 = "";
        }
        int textFlags = TextFlags.DEFAULT;
        this.caption = "";
        String extraText = alert.extraText_;
        LabelResultFactory.secondaryLabel(alert);
        // Example: summary "Delay" and extra text "Lane closed" give "Delay · Lane closed". An
        // empty summary gives the extra text alone. An empty extra text leaves the summary as it
        // is, and two empty strings give "".
        if (str2.isEmpty()) {
            str2 = extraText;
        } else if (!extraText.isEmpty()) {
            str2 = str2 + " \u00b7 " + extraText;
        }
        this.description = str2;
        // Payload case 25 is the one this code reads as a TransitPayload. The cast is valid only
        // for that case, and every other case leaves detail null.
        if (alert.payloadCase_ == 25) {
            TransitPayload transitPayload = (TransitPayload) alert.payload_;
            List stops = transitPayload.stops_;
            if (!stops.isEmpty()) {
                new RouteOptions(ImmutableList.copyOf(stops), TrafficStyle.TRANSIT_AUTO);
            }
            this.detail = transitPayload.detail_;
            if ((transitPayload.bitField0_ & 8) != 0 && transitPayload.extras_ == null) {
                TimeRange defaultExtras = TimeRange.DEFAULT_INSTANCE;
            }
        } else {
            this.detail = null;
        }
        // The distance is examined only when this bit of bitField0_ is set. Unset nested messages
        // fall back to their default instances at each level.
        if ((alert.bitField0_ & 524288) != 0) {
            RouteDistance routeDistance = alert.distance_;
            int kind = DistanceKind.fromNumber((routeDistance == null ? RouteDistance.DEFAULT_INSTANCE : routeDistance).kind_);
            // A kind number of 0 is treated as UNSET before comparing with TRANSIT.
            if ((kind == 0 ? DistanceKind.UNSET : kind) == DistanceKind.TRANSIT) {
                RouteDistance routeDistance2 = alert.distance_;
                if (routeDistance2 == null) {
                    routeDistance2 = RouteDistance.DEFAULT_INSTANCE;
                }
                String unitText = routeDistance2.unitText_;
                DistanceDetail distanceDetail = routeDistance2.detail_;
                if (distanceDetail == null) {
                    distanceDetail = DistanceDetail.DEFAULT_INSTANCE;
                }
                int detailBits = distanceDetail.bitField0_;
                if ((1 & detailBits) != 0) {
                    DistanceText distanceText = distanceDetail.summary_;
                    String summaryText = (distanceText == null ? DistanceText.DEFAULT_INSTANCE : distanceText).text_;
                } else if ((detailBits & 4) != 0) {
                    DistanceBreakdown distanceBreakdown = distanceDetail.breakdown_;
                    TextMessage textMessage = (distanceBreakdown == null ? DistanceBreakdown.DEFAULT_INSTANCE : distanceBreakdown).primary_;
                    String primaryLabel = (textMessage == null ? TextMessage.DEFAULT_INSTANCE : textMessage).label_;
                    TextMessage textMessage2 = (distanceBreakdown == null ? DistanceBreakdown.DEFAULT_INSTANCE : distanceBreakdown).primary_;
                    String primaryName = (textMessage2 == null ? TextMessage.DEFAULT_INSTANCE : textMessage2).name_;
                }
            }
        }
        int bits = alert.bitField0_;
        // Chooses the range ends from two presence bits. With both bits set, the range runs from
        // startPoint_ to endPoint_. With only the 512 bit, startPoint_ serves as both ends, and
        // with only the 1024 bit, endPoint_ does. With neither bit set, the block is left without
        // formatting anything.
        formatRange: {
            TimeRange start;
            if ((bits & 512) != 0) {
                start = alert.startPoint_;
                if (start == null) {
                    start = TimeRange.DEFAULT_INSTANCE;
                }
            } else {
                if ((bits & 1024) == 0) {
                    break formatRange;
                }
                start = alert.endPoint_;
                if (start == null) {
                    start = TimeRange.DEFAULT_INSTANCE;
                }
            }
            TimeRange end;
            if ((bits & 1024) != 0) {
                end = alert.endPoint_;
                if (end == null) {
                    end = TimeRange.DEFAULT_INSTANCE;
                }
            } else {
                end = alert.startPoint_;
                if (end == null) {
                    end = TimeRange.DEFAULT_INSTANCE;
                }
            }
            // The StringBuilder's 50 is only an initial capacity; the Formatter grows it as
            // needed.
            Formatter formatter = new Formatter(new StringBuilder(50));
            TimeUnit unit = TimeUnit.SECONDS;
            // The seconds_ values are converted to milliseconds because DateUtils.formatDateRange
            // takes millis, for example 90 s becomes 90000 ms. The start point's time zone applies
            // to both ends.
            application.getString(StringResources.TIME_RANGE_FORMAT, new Object[]{DateUtils.formatDateRange(application, formatter, unit.toMillis(start.seconds_), unit.toMillis(end.seconds_), 524288, start.timeZone_)});
        }
        TextMessage textMessage3 = alert.origin_;
        String str5 = (textMessage3 == null ? TextMessage.DEFAULT_INSTANCE : textMessage3).tag_;
        String str6 = (textMessage3 == null ? TextMessage.DEFAULT_INSTANCE : textMessage3).label_;
        // Both the origin's tag and label must be non-empty. Example: tag "A" with an empty label
        // leaves originTag and destination both null.
        if (!str5.isEmpty() && !str6.isEmpty()) {
            this.originTag = str5;
            this.destination = str6;
            TextMessage textMessage4 = alert.origin_;
            String str7 = (textMessage4 == null ? TextMessage.DEFAULT_INSTANCE : textMessage4).name_;
        } else {
            this.originTag = null;
            this.destination = null;
        }
        RoadSide currentSide = RoadSide.forNumber(alertHolder.getAlert().currentState_);
        // An unknown state counts as UNKNOWN here too, so only an explicit CRISIS state with no
        // origin tag reaches this lookup.
        if ((currentSide == null ? RoadSide.UNKNOWN : currentSide) == RoadSide.CRISIS && this.originTag == null) {
            application.getString(StringResources.CRISIS_LABEL);
        }
    }

    /**
     * Delegates with a null task context.
     */
    public static ImmutableList<TransitInfo> create(ServiceDependencies serviceDependencies, List<AlertHolder> list, EvalCallback<TransitInfo> evalCallback) {
        return createForTask(serviceDependencies, list, evalCallback, null);
    }

    public static ImmutableList<TransitInfo> createForTask(ServiceDependencies serviceDependencies, List<AlertHolder> list, EvalCallback<TransitInfo> evalCallback, TaskContext taskContext) {
        // A null or empty list returns the shared empty list without reading any provider.
        if (list != null && !list.isEmpty()) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (AlertHolder alertHolder : list) {
                ConfigSource contextProvider = serviceDependencies.contextProvider;
                // Providers are read again for each holder. A null value throws
                // NullPointerException, and a value of the wrong type throws ClassCastException.
                Application application = Objects.requireNonNull((Application) contextProvider.get());
                TrafficRenderer trafficRenderer = Objects.requireNonNull((TrafficRenderer) serviceDependencies.executorProvider.get());
                ((StyleRegistry) serviceDependencies.clockProvider.get()).getClass();
                ((DatabaseProvider) serviceDependencies.prefsProvider.get()).getClass();
                // A null holder throws NullPointerException. An entry equal to one already in the
                // set is not added, so the first of several equal entries is kept.
                linkedHashSet.add(new TransitInfoImpl(application, trafficRenderer, Objects.requireNonNull((DatabaseProvider) serviceDependencies.configProvider.get()), Objects.requireNonNull(alertHolder)));
            }
            // Copying from the LinkedHashSet keeps the order in which the holders first produced
            // each distinct entry.
            return ImmutableList.copyOf(linkedHashSet);
        }
        return EmptyImmutableList.EMPTY;
    }

    @Override
    public DrawableSpec getIcon() {
        return this.flagged;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof TransitInfoImpl)) {
            return false;
        }
        TransitInfoImpl transitInfoImpl = (TransitInfoImpl) obj;
        // The icon and originTag are not compared, so two alerts that differ only in those fields
        // count as equal, and createForTask keeps the first.
        return Equality.equal(this.severity, transitInfoImpl.severity) && Equality.equal(this.status, transitInfoImpl.status) && Equality.equal(this.title, transitInfoImpl.title) && Equality.equal(this.caption, transitInfoImpl.caption) && Equality.equal(this.description, transitInfoImpl.description) && Equality.equal(this.detail, transitInfoImpl.detail) && Equality.equal(this.destination, transitInfoImpl.destination);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same fields equals compares, plus the constant false, so equal entries always
        // hash alike.
        return Arrays.hashCode(new Object[]{this.severity, this.status, this.title, Boolean.FALSE, this.caption, this.description, this.detail, this.destination});
    }
}
