/*
 * Turns label text and route alerts into callout ServiceStatus messages written through a Binder2.
 * Each createCallout* method ends in createCalloutWithFlag, which takes keys from the current
 * DecorationSource and lets fillCallout assemble the items, the anchor step and the status. The
 * DecorationSource in styles is shared under this object's lock: destroyStyles drops it and
 * ensureStyles rebuilds it, and in between callouts come back as defaults. createTimedCallout also
 * uses thresholds captured at construction and a daily list of timestamps kept in the
 * SettingsStore. computePriority ranks alerts on its own.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.ny.Binder2;
import com.google.android.libraries.navigation.internal.ny.WrappedAccessor;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.collect.Maps;
import com.google.android.libraries.navigation.internal.collect.SortedTimestamps;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.ob.ProtoConverters;
import com.google.android.libraries.navigation.internal.flags.FlagChecker;
import com.google.android.libraries.navigation.internal.guidance2.IncidentType;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.RouteNotice;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.labels.LabelResultFactory;
import com.google.android.libraries.navigation.internal.messages2.StyleValue;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.CalloutItem;
import com.google.android.libraries.navigation.internal.messages5.ListMessage;
import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages5.ResponseStatus;
import com.google.android.libraries.navigation.internal.messages5.ResponseStatusBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteStep;
import com.google.android.libraries.navigation.internal.messages5.RouteStepBuilder;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.notices.NoticePosition;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.qf.StringIds;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.styling.PluralFormatter;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Class that creates callout message builders and sets up their properties
 */
public final class CalloutManager {
    /**
     * Used for string resources, for the flag check that reverses item order, and to rebuild
     * DecorationSource.
     */
    private final Context context;
    private final RendererFactory styleSource;
    /**
     * Fixed at construction; it picks the DecorationSource variant and whether createTimedCallout
     * uses nightLabelFormat or dayLabelFormat.
     */
    private final boolean nightMode;
    /**
     * Selects RouteMode.CAR over RouteMode.PHONE for every key lookup in createCalloutWithFlag.
     */
    private final boolean carMode;
    /**
     * Holds the vote label timestamp list; when null, createTimedCallout never adds vote text.
     */
    private final SettingsStore preferences;
    /**
     * May be null; then no traffic config is captured and createTimedCallout always builds a plain
     * callout.
     */
    private final ExperimentConfig navState;
    private final Clock clock;
    /**
     * Filters the incident list, and an empty result turns off vote text in createTimedCallout.
     */
    private final IncidentUiHelper policy;
    // null after destroyStyles() until ensureStyles()
    private DecorationSource styles;
    // null unless the incident config has both bits 2 and 4 set
    private StyleValue trafficConfig;
    // null unless the incident config has both bits 2 and 4 set
    private SortedTimestamps timestamps;
    /**
     * Styles are built right away, so a new manager can create callouts before any ensureStyles
     * call.
     */
    public CalloutManager(
        Context context,
        RendererFactory styleSource,
        boolean nightMode,
        boolean carMode,
        SettingsStore preferences,
        ExperimentConfig navState,
        Clock clock,
        IncidentUiHelper policy) {
        this.context = context;
        this.styleSource = styleSource;
        this.nightMode = nightMode;
        this.carMode = carMode;
        this.styles = new DecorationSource(context, styleSource, nightMode);
        this.preferences = preferences;
        this.navState = navState;
        // The config is kept only when bit values 2 and 4 of bitField0 are both set; 6 qualifies,
        // while 2 or 4 alone does not. Its thresholds are then filtered to positive values and
        // copied into SortedTimestamps, which createTimedCallout queries with floor.
        if (this.navState != null && (this.navState.getIncidentConfig().get().bitField0 & 2) != 0 && (
            this.navState.getIncidentConfig().get().bitField0 & 4) != 0) {
            this.trafficConfig = this.navState.getIncidentConfig().get();
            this.timestamps = SortedTimestamps.copyOf(
                Maps.stream(this.trafficConfig.thresholds).filter(new PositiveLongPredicate()).toList());
        }
        this.clock = clock;
        this.policy = policy;
    }
    /**
     * Returns the notice position's priority negated, times 10000 for a single incident when
     * usesTrip is set. Unknown incident codes count as INCIDENT_OTHER, and a road closure on a
     * single incident returns Integer.MIN_VALUE at once. For example, a priority of 3 gives -3, or
     * -30000 for a single incident with usesTrip.
     */
    public static int computePriority(RouteAlert alert, boolean usesTrip, boolean isSingleIncident) {
        int scale = 1;
        if (isSingleIncident) {
            IncidentType type = IncidentType.forNumber(alert.colorArgb);
            IncidentType incidentType = type == null ? IncidentType.INCIDENT_OTHER : type;
            if (incidentType == IncidentType.INCIDENT_ROAD_CLOSED) {
                return Integer.MIN_VALUE;
            }
            if (usesTrip) {
                scale = 10000;
            }
        }
        NoticePosition position = null;
        // Only an alert whose severityValue is 22 has its payload read as a RouteNotice; any other
        // alert uses the default RouteNotice's position, and a null position falls back to
        // NoticePosition.defaultInstance.
        if (alert.severityValue == 22) {
            position = ((RouteNotice) alert.payload).position;
        } else {
            position = RouteNotice.DEFAULT_INSTANCE.position;
        }
        if (position == null) {
            position = NoticePosition.defaultInstance;
        }
        NoticePosition position2 = position;
        return -(position2.priority * scale);
    }
    /**
     * Without callingColorLabel the item list holds only primaryItem. With it, a separator from
     * primaryKey labelled with a single space follows, then either the secondaryKey item plus a
     * secondaryKey2 text, or a single text from altTextKey or secondaryKey2. Each text carries
     * callingColorLabel. So a label plus a secondary key gives four items, and a label alone gives
     * three.
     */
    private synchronized void fillCallout(Binder2 binder, CalloutItem primaryItem, Object secondaryKey, String callingColorLabel, IntPoint anchor, RouteAlert alert, boolean showAltTextColor, Object styleKey, Object primaryKey, Object secondaryKey2, Object altTextKey) {
        ResponseStatusBuilder result = binder.statusBuilderFor(styleKey);
        ListBuilder items = new ListBuilder();
        items.add(primaryItem);
        if (callingColorLabel != null) {
            MessageBuilder2 space = binder.builderFor(primaryKey);
            // copyOnWrite runs only when the message is not mutable, so fields are set on a
            // mutable message; the same check comes before every write below.
            if (!space.message.isMutable()) {
                space.copyOnWrite();
            }
            RequestHeader message = (RequestHeader) space.message;
            RequestHeader requestHeader = RequestHeader.defaultInstance;
            message.bitField0 |= 1;
            message.label = " ";
            items.add(space);
            if (secondaryKey != null) {
                items.add(binder.builderFor(secondaryKey));
                MessageBuilder2 text = binder.builderFor(secondaryKey2);
                if (!text.message.isMutable()) {
                    text.copyOnWrite();
                }
                RequestHeader message2 = (RequestHeader) text.message;
                message2.bitField0 |= 1;
                message2.label = callingColorLabel;
                items.add(text);
            } else if (showAltTextColor) {
                MessageBuilder2 text2 = binder.builderFor(altTextKey);
                if (!text2.message.isMutable()) {
                    text2.copyOnWrite();
                }
                RequestHeader message3 = (RequestHeader) text2.message;
                message3.bitField0 |= 1;
                message3.label = callingColorLabel;
                items.add(text2);
            } else {
                MessageBuilder2 text3 = binder.builderFor(secondaryKey2);
                if (!text3.message.isMutable()) {
                    text3.copyOnWrite();
                }
                RequestHeader message4 = (RequestHeader) text3.message;
                message4.bitField0 |= 1;
                message4.label = callingColorLabel;
                items.add(text3);
            }
        }
        // When the flag check passes for this context the order is reversed, for example text,
        // separator, primary instead of primary, separator, text.
        List sortedItems = FlagChecker.isEnabled(this.context) ? items.build().reversed() : items.build();
        int sortedItemsLength = sortedItems.size();
        for (int call = 0; call < sortedItemsLength; call++) {
            result.add((CalloutItem) sortedItems.get(call));
        }
        MessageBuilder2 anchorBuilder = (RouteStepBuilder) RouteStep.defaultInstance.newBuilder();
        // The anchor always takes the first entry of DecorationSource.alignments and sets bit
        // value 2 of id; bit value 1 is added only when a pixel position is given.
        Alignment alignment = (Alignment) DecorationSource.alignments.get(0);
        if (!anchorBuilder.message.isMutable()) {
            anchorBuilder.copyOnWrite();
        }
        RouteStep message5 = (RouteStep) anchorBuilder.message;
        message5.mode = alignment.value;
        message5.id |= 2;
        if (anchor != null) {
            ListMessage routeStep = ProtoConverters.toPixelProto(anchor);
            if (!anchorBuilder.message.isMutable()) {
                anchorBuilder.copyOnWrite();
            }
            RouteStep message6 = (RouteStep) anchorBuilder.message;
            // getClass() throws NullPointerException on a null converted value before it is
            // stored; the same idiom guards the status and the step below.
            routeStep.getClass();
            message6.route = routeStep;
            message6.id |= 1;
        }
        // The status and the anchor step are written into binder.serviceStatusBuilder(), with bit
        // values 1 and 8 of bitField0; nothing is returned, so callers read the outcome from the
        // binder.
        MessageBuilder2 response = binder.serviceStatusBuilder();
        if (!response.message.isMutable()) {
            response.copyOnWrite();
        }
        ServiceStatus message7 = (ServiceStatus) response.message;
        ResponseStatus responseStatus = (ResponseStatus) result.build();
        ServiceStatus serviceStatus = ServiceStatus.defaultInstance;
        responseStatus.getClass();
        message7.status = responseStatus;
        message7.bitField0 |= 1;
        if (!response.message.isMutable()) {
            response.copyOnWrite();
        }
        ServiceStatus message8 = (ServiceStatus) response.message;
        RouteStep routeStepProto = (RouteStep) anchorBuilder.build();
        routeStepProto.getClass();
        message8.step = routeStepProto;
        message8.bitField0 |= 8;
        // The alert is recorded only after the status is written, and a null alert skips
        // recording.
        if (alert != null) {
            LabelResultFactory.record(alert);
        }
    }
    /**
     * Returns null instead of throwing when destroyStyles has run and ensureStyles has not;
     * otherwise a binder wrapped around the current style key.
     */
    public final synchronized Binder2 createCalloutBuilder() {
        DecorationSource src = this.styles;
        if (src == null) {
            return null;
        }
        Preconditions.checkNotNull(src, "Attempted to create a callout after styles were destroyed");
        return Binder2.wrap(src.styleKey());
    }
    /**
     * Passes showAlternateText as true, so the altTextKey item is used whenever there is
     * alternative text but no secondary text.
     */
    public final synchronized ServiceStatus createCallout(Binder2 out, String callingColor, String calledDeprecatedInfoTripChange, String alternativeTextColor, IntPoint initPosition, RouteAlert path) {
        return createCalloutWithFlag(out, callingColor, calledDeprecatedInfoTripChange, alternativeTextColor, initPosition, path, true);
    }
    /**
     * callingColor selects the primary item, calledDeprecatedInfoTripChange the optional secondary
     * item, and alternativeTextColor becomes the label given to fillCallout. A null binder or
     * destroyed styles yield ServiceStatus.defaultInstance. A null showAlternateText throws on
     * unboxing, and out must also be a WrappedAccessor or the final cast throws
     * ClassCastException.
     */
    public final synchronized ServiceStatus createCalloutWithFlag(Binder2 out, String callingColor, String calledDeprecatedInfoTripChange, String alternativeTextColor, IntPoint initPosition, RouteAlert path, Boolean showAlternateText) {
        if (out == null) {
            return ServiceStatus.defaultInstance;
        }
        DecorationSource src = this.styles;
        if (src == null) {
            return ServiceStatus.defaultInstance;
        }
        Preconditions.checkNotNull(src);
        // Every key for one callout uses this same mode.
        RouteMode routeMode = this.carMode ? RouteMode.CAR : RouteMode.PHONE;
        CalloutItem message = out.builderFor(src.primaryKey(callingColor, routeMode));
        fillCallout(out, message, calledDeprecatedInfoTripChange != null ? src.secondaryKey(calledDeprecatedInfoTripChange, routeMode) : null, alternativeTextColor, initPosition, path, showAlternateText.booleanValue(), src.styleKey(), src.separatorKey(), src.textKey(routeMode), src.altTextKey(routeMode));
        return ((WrappedAccessor) out).result();
    }
    /**
     * A positive count is pluralized into the jamcidentDelayTime string, which becomes the
     * alternative text; a count of zero or less gives the main item alone.
     */
    public final ServiceStatus createCalloutForCount(Binder2 builder, int count, String main, RouteAlert notice) {
        if (builder == null) {
            return ServiceStatus.defaultInstance;
        }
        String location = null;
        if (count > 0) {
            Context context = this.context;
            int icount = StringIds.jamcidentDelayTime;
            Object[] objArr = new Object[1];
            objArr[0] = PluralFormatter.format(this.context.getResources(), count, 2).toString();
            location = context.getString(icount, objArr);
        }
        return createCallout(builder, main, null, location, null, notice);
    }
    /**
     * With no label, fillCallout puts only the main item in the status, and there is no anchor
     * position.
     */
    public final ServiceStatus createSimpleCallout(Binder2 builder, String main, RouteAlert notice) {
        return createCallout(builder, main, null, null, null, notice);
    }
    /**
     * A timestamp of at least 1 gets vote text only when navState, the filtered incidents, both
     * enabled flags, trafficConfig, timestamps, preferences and clock all allow it; otherwise, for
     * example with timestamp 0, the callout holds main and the position only. With vote text, the
     * day or night label format becomes the secondary item and the vote string becomes the
     * alternative text.
     */
    public final ServiceStatus createTimedCallout(Binder2 builder, long timestamp, String main, IntPoint position, RouteAlert notice) {
        if (timestamp >= 1) {
            ExperimentConfig experimentConfig = this.navState;
            if (experimentConfig != null && !this.policy.filterIncidents(experimentConfig.getIncidentConfig().getIncidents()).isEmpty() && this.navState.getIncidentConfig().isEnabled() && this.navState.getNavigationSdk().enabled && this.trafficConfig != null) {
                SortedTimestamps sortedTimestamps = this.timestamps;
                if (sortedTimestamps != null && this.preferences != null && this.clock != null) {
                    Preconditions.checkNotNull(sortedTimestamps);
                    // The floor of timestamp among the positive thresholds goes into Lookup;
                    // isExact then picks the bucket string resource, and find supplies the number
                    // shown.
                    Lookup floor = Lookup.of((Long) sortedTimestamps.floor(Long.valueOf(timestamp)));
                    long timestampMatch = ((Long) floor.find(Long.valueOf(timestamp))).longValue();
                    SettingsStore settingsStore = this.preferences;
                    Preconditions.checkNotNull(settingsStore);
                    List<String> timestamps2 = settingsStore.getList(SettingKey.incidentCalloutLongVoteLabelTimestamps, new ArrayList());
                    // The size of the stored timestamp list picks the wording: below maxCount the
                    // long string, otherwise the short bucket string or the bare number.
                    int votes = timestamps2.size();
                    StyleValue styleValue4 = this.trafficConfig;
                    Preconditions.checkNotNull(styleValue4);
                    String callout2;
                    if (votes < styleValue4.maxCount) {
                        String votes2 = this.context.getString(floor.isExact() ? StringIds.incidentVoteCountBucketLong : StringIds.incidentVoteCountLong, Long.valueOf(timestampMatch));
                        Clock clock = this.clock;
                        Preconditions.checkNotNull(clock);
                        long now = clock.now().toEpochMilli();
                        // c2 is now minus one day. With now at 200000000, c2 is 113600000: a
                        // stored "150000000" blocks a new entry, while stored values all at or
                        // below 113600000 let "200000000" be appended. Each entry is parsed with
                        // Long.parseLong.
                        long c2 = now - TimeUnit.DAYS.toMillis(1);
                        // Record at most one vote label timestamp per day.
                        if (!Maps.stream(timestamps2).anyMatch(new NewerThanPredicate(c2))) {
                            // Entries are added only while the list is below maxCount, so this
                            // method stops growing it once it reaches maxCount.
                            timestamps2.add(Long.toString(now));
                            SettingsStore settingsStore2 = this.preferences;
                            Preconditions.checkNotNull(settingsStore2);
                            settingsStore2.putList(SettingKey.incidentCalloutLongVoteLabelTimestamps, timestamps2);
                        }
                        callout2 = votes2;
                    } else {
                        if (floor.isExact()) {
                            callout2 = this.context.getString(StringIds.incidentVoteCountBucketShort, Long.valueOf(timestampMatch));
                        } else {
                            // Without an exact bucket, the short form is just the number as text.
                            callout2 = Long.toString(timestampMatch);
                        }
                    }
                    String labelFormat;
                    if (this.nightMode) {
                        StyleValue nightConfig = this.trafficConfig;
                        Preconditions.checkNotNull(nightConfig);
                        labelFormat = nightConfig.nightLabelFormat;
                    } else {
                        StyleValue dayConfig = this.trafficConfig;
                        Preconditions.checkNotNull(dayConfig);
                        labelFormat = dayConfig.dayLabelFormat;
                    }
                    return createCallout(builder, main, labelFormat, callout2, position, notice);
                }
            }
        }
        return createCallout(builder, main, null, null, position, notice);
    }
    /**
     * Calling this again is a no-op. Until ensureStyles runs, createCalloutBuilder returns null
     * and the create methods return ServiceStatus.defaultInstance.
     */
    public final synchronized void destroyStyles() {
        if (this.styles != null) {
            this.styles.destroy();
            this.styles = null;
        }
    }
    /**
     * Rebuilds styles from the constructor's context, styleSource and nightMode only when they are
     * missing, so repeated calls keep the existing instance.
     */
    public final synchronized void ensureStyles() {
        if (this.styles == null) {
            this.styles = new DecorationSource(this.context, this.styleSource, this.nightMode);
        }
    }
}
