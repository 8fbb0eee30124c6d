/*
 * Turns incident reports into what the navigation UI shows: a filtered list with one incident per
 * type, label text, a tinted and overlaid drawable, and int ids from IncidentStringIds chosen by a
 * 1-based kind number. filterIncidents chains NotSuspectedClosureFilter, ReportableIncidentFilter
 * and UniqueIncidentFilter, and findIncident searches that result through mapType.
 * config.isEnabled() decides both whether applyOverlay draws anything and whether buildLabel uses
 * the compact text. Subclasses supply colours per IncidentStyle and the text pieces read from
 * Resources.
 */
package com.google.android.libraries.navigation.internal.ee;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.messages2.IncidentStyle;
import com.google.android.libraries.navigation.internal.messages2.UserIncident;
import com.google.android.libraries.navigation.internal.messages2.UserIncidentType;
import com.google.android.libraries.navigation.internal.acx.LabelAdapter2;
import com.google.android.libraries.navigation.internal.ai.DrawableCompositor;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.uz.Label;
import com.google.android.libraries.navigation.internal.uz.SimpleLabel;
import com.google.android.libraries.navigation.internal.yi.FluentIterable;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;

import java.util.HashSet;
import java.util.List;

public abstract class IncidentUiHelper {
    /**
     * isEnabled() is asked afresh on every applyOverlay and buildLabel call, not cached here.
     */
    private final IncidentUiConfig config;
    public final TrafficRenderer dispatcher;
    /**
     * Public so ReportableIncidentFilter can reach it through its helper field; the three id
     * switches also call it for kinds 11 and 12.
     */
    public final SessionCheck sessionGate;

    public IncidentUiHelper(SessionCheck sessionCheck, IncidentUiConfig incidentUiConfig, TrafficRenderer trafficRenderer) {
        this.sessionGate = sessionCheck;
        this.config = incidentUiConfig;
        this.dispatcher = trafficRenderer;
    }

    // Maps a reported incident type to its label type; unmapped types give null.
    public static LabelAdapter2 mapType(UserIncidentType type) {
        // Switches on the enum ordinal, so the case numbers follow declaration order in
        // UserIncidentType, not the numbers decoded by forNumber; reordering its constants would
        // shift every mapping. Ordinals 0, 9 and above 12 fall to null: ordinal 4 gives
        // INCIDENT_SUSPECTED_JAM, while ordinal 9 gives null. A null type throws
        // NullPointerException at ordinal().
        switch (type.ordinal()) {
            case 1:
                return LabelAdapter2.INCIDENT_CRASH;
            case 2:
                return LabelAdapter2.INCIDENT_FIXED_CAMERA;
            case 3:
                return LabelAdapter2.INCIDENT_MOBILE_CAMERA;
            case 4:
                return LabelAdapter2.INCIDENT_SUSPECTED_JAM;
            case 5:
                return LabelAdapter2.INCIDENT_CONSTRUCTION;
            case 6:
                return LabelAdapter2.INCIDENT_LANE_CLOSURE;
            case 7:
                return LabelAdapter2.INCIDENT_STALLED_VEHICLE;
            case 8:
                return LabelAdapter2.INCIDENT_OBJECT_ON_ROAD;
            case 10:
                return LabelAdapter2.INCIDENT_SUSPECTED_CLOSURE;
            case 11:
                return LabelAdapter2.INCIDENT_POLICE_PRESENCE;
            case 12:
                return LabelAdapter2.INCIDENT_MOBILE_SPEED_CAMERA;
            default:
                return null;
        }
    }

    /**
     * A null spec is swapped for DrawableFactory.empty() first, so the tint and compose calls get
     * the empty spec instead of null. With config enabled the spec is first tinted with tintColor,
     * then composed with overlayColor at factor 1.0f. With it disabled both colours are ignored
     * and the spec goes back as is. ResultDispatcher calls this with firstBound as overlayColor
     * and secondBound as tintColor.
     */
    public final DrawableSpec applyOverlay(DrawableSpec drawableSpec, Color2 overlayColor, Color2 tintColor) {
        if (drawableSpec == null) {
            drawableSpec = DrawableFactory.empty();
        }
        return this.config.isEnabled() ? DrawableCompositor.compose(DrawableFactory2.withTint(drawableSpec, tintColor), 1.0f, overlayColor) : drawableSpec;
    }

    /**
     * When config is enabled, compactText fills both parts of the label and primaryText and
     * secondaryText are not read; otherwise those two become the label's two parts, in that order.
     */
    public final Label buildLabel(UserIncident incident) {
        if (this.config.isEnabled()) {
            String str = incident.compactText;
            return new SimpleLabel(str, str);
        }
        return new SimpleLabel(incident.primaryText, incident.secondaryText);
    }

    /**
     * Elements pass through the filters in this order, and UniqueIncidentFilter comes last, so
     * only an incident that survived the first two records its type. A new HashSet per call keeps
     * types seen in one call from hiding incidents in the next. Input order is kept: [a of type X,
     * b of INCIDENT_POLICE_PRESENCE, c of type X, d of type Y] yields [a, d].
     */
    public final ImmutableList filterIncidents(List list) {
        HashSet hashSet = new HashSet();
        return FluentIterable.from(list)
                .filter(new NotSuspectedClosureFilter())
                .filter(new ReportableIncidentFilter(this))
                .filter(new UniqueIncidentFilter(hashSet))
                .toList();
    }

    /**
     * Filters first, so at most one incident per type remains. It then returns the first incident
     * whose type maps through mapType to labelType, compared with ==, or null when none does.
     * Undecodable type numbers count as UNKNOWN_USER_INCIDENT_TYPE. A null labelType matches the
     * first incident whose type mapType leaves unmapped.
     */
    public final UserIncident findIncident(List list, LabelAdapter2 labelType) {
        List incidents = filterIncidents(list);
        int size = incidents.size();
        for (int i = 0; i < size; i++) {
            UserIncident incident = (UserIncident) incidents.get(i);
            UserIncidentType type = UserIncidentType.forNumber(incident.type);
            if (type == null) {
                type = UserIncidentType.UNKNOWN_USER_INCIDENT_TYPE;
            }
            if (labelType == mapType(type)) {
                return incident;
            }
        }
        return null;
    }

    // The argument is a 1-based incident kind; zero is invalid.
    public final Integer getPrimaryIconResId(int i) {
        int kind = i - 1;
        // throw null raises NullPointerException, so 0 fails here; negative values are not checked
        // and fall to the default null.
        if (i == 0) {
            throw null;
        }
        // Cases use i - 1: argument 2 gives kind 1 and REPORT_INCIDENT_PROMPT_ACCIDENT, and
        // argument 9 gives kind 8 and OBJECT_ON_ROAD. Arguments 1, 10, 11 and above 13 return
        // null. The result is the bare REPORT_INCIDENT_PROMPT_ id for the kind.
        switch (kind) {
            case 1:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_ACCIDENT);
            case 2:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_CAMERA);
            case 3:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_SPEED_TRAP);
            case 4:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_JAM);
            case 5:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_CONSTRUCTION);
            case 6:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_LANE_CLOSURE);
            case 7:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE);
            case 8:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD);
            // Kinds 11 and 12 still run sessionGate.isEnabled(), and with it
            // NavigationSession.current().check(), before returning null.
            case 11:
                this.sessionGate.isEnabled();
                return null;
            case 12:
                this.sessionGate.isEnabled();
                return null;
            default:
                return null;
        }
    }

    /**
     * Same kind numbering and zero check as getPrimaryIconResId, but it returns the _REPORTED
     * field; keep the three switches in step when adding a kind.
     */
    public final Integer getSecondaryIconResId(int i) {
        int kind = i - 1;
        if (i == 0) {
            throw null;
        }
        switch (kind) {
            case 1:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_ACCIDENT_REPORTED);
            case 2:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_CAMERA_REPORTED);
            case 3:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_SPEED_TRAP_REPORTED);
            case 4:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_JAM_REPORTED);
            case 5:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_CONSTRUCTION_REPORTED);
            case 6:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_LANE_CLOSURE_REPORTED);
            case 7:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE_REPORTED);
            case 8:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD_REPORTED);
            case 11:
                this.sessionGate.isEnabled();
                return null;
            case 12:
                this.sessionGate.isEnabled();
                return null;
            default:
                return null;
        }
    }

    /**
     * Same again with the _REPORTING field; for example, argument 5 gives kind 4 and
     * REPORT_INCIDENT_PROMPT_JAM_REPORTING.
     */
    public final Integer getTertiaryIconResId(int i) {
        int kind = i - 1;
        if (i == 0) {
            throw null;
        }
        switch (kind) {
            case 1:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_ACCIDENT_REPORTING);
            case 2:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_CAMERA_REPORTING);
            case 3:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_SPEED_TRAP_REPORTING);
            case 4:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_JAM_REPORTING);
            case 5:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_CONSTRUCTION_REPORTING);
            case 6:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_LANE_CLOSURE_REPORTING);
            case 7:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE_REPORTING);
            case 8:
                return Integer.valueOf(IncidentStringIds.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD_REPORTING);
            case 11:
                this.sessionGate.isEnabled();
                return null;
            case 12:
                this.sessionGate.isEnabled();
                return null;
            default:
                return null;
        }
    }

    /**
     * Subclasses supply a colour pair per IncidentStyle and the display texts from Resources; no
     * method of this class calls these.
     */
    public abstract Color2 resolveEnd(IncidentStyle style);

    public abstract Color2 resolveStart(IncidentStyle style);

    public abstract CharSequence getContentDescription(Resources resources);

    public abstract CharSequence getDescription(Resources resources);

    public abstract CharSequence getLockscreenText(Resources resources, boolean z);

    public abstract CharSequence getSubtitle(Resources resources);

    public abstract CharSequence getTitle(Resources resources);
}
