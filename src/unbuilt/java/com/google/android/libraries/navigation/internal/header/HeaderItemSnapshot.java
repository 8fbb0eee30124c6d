/*
 * Freezes the values of another HeaderStepData into a read-only item. The constructor reads the
 * source's getters once and stores the results in final fields, and the overriding getters hand
 * those stored values back afterwards, so later reassignments inside the source are not seen here.
 * The snapshot stands on its own: it reports no next item, its kind is fixed to ItemKind.DEFAULT,
 * and any attempt to collapse it is refused.
 */
package com.google.android.libraries.navigation.internal.header;

import com.google.android.libraries.geo.navcore.ui.header.views.DistanceBadge;
import com.google.android.libraries.geo.navcore.ui.header.views.IconInfo;
import com.google.android.libraries.navigation.internal.binding.ItemKind;
import com.google.android.libraries.navigation.internal.ut.CardItem;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverStyle;
import com.google.android.libraries.navigation.internal.viewmodel.HeaderStepData;

public final class HeaderItemSnapshot implements HeaderStepData {
    /**
     * Captured from the source's getIndex and read only inside measureWidth.
     */
    private final int index;
    private final HeaderStepData.EventAction turnInfo;
    private final CharSequence secondaryText;
    private final CharSequence primaryText;
    private final CharSequence subtitle;
    private final CardItem headerLayout;
    private final DistanceBadge distanceBadge;
    private final IconInfo iconInfo;
    private final String accessibilityLabel;
    private final HeaderStepData.StateTransition eventAction;
    private final boolean showTraffic;
    private final boolean highlighted;
    private final boolean showIcon;
    private final boolean showEta;
    private final CharSequence hintText;
    private final CharSequence tertiaryText;
    private final boolean showDistance;
    private final HeaderStepData.LaneAction laneAction;
    private final String description;
    private final boolean visible;
    private final ManeuverStyle secondaryAction;
    private final ManeuverStyle primaryAction;
    private final boolean collapsible;
    private final boolean showSpeedLimit;
    private final CharSequence alertText;

    /**
     * Field names do not line up with the getters that fill them: turnInfo takes getEventAction,
     * eventAction takes getTurnInfo, highlighted takes isVisible, collapsible takes isEnabled,
     * showIcon takes isSecondaryVisible and visible takes isIconVisible. The overriding getters
     * read the same crossed fields back, so each getter still returns what the source's same-named
     * getter returned; keep both sides paired when renaming or adding a field. Boxed Boolean
     * results are unboxed into primitive fields, so a null Boolean from the source makes
     * construction throw NullPointerException.
     */
    public HeaderItemSnapshot(HeaderStepData headerStepData) {
        this.headerLayout = headerStepData.getLayout();
        this.showDistance = headerStepData.isDistanceVisible();
        headerStepData.isHighlighted().booleanValue();
        this.showEta = headerStepData.isEtaVisible();
        this.primaryAction = headerStepData.getPrimaryAction();
        this.showTraffic = headerStepData.isTrafficVisible();
        this.primaryText = headerStepData.getPrimaryText();
        this.secondaryText = headerStepData.getSecondaryText();
        this.accessibilityLabel = headerStepData.getAccessibilityLabel();
        this.subtitle = headerStepData.getSubtitle();
        this.iconInfo = headerStepData.getIconInfo();
        this.showIcon = headerStepData.isSecondaryVisible();
        this.secondaryAction = headerStepData.getSecondaryAction();
        this.showSpeedLimit = headerStepData.isSpeedLimitVisible();
        this.distanceBadge = headerStepData.getDistanceBadge();
        this.laneAction = headerStepData.getLaneAction();
        this.turnInfo = headerStepData.getEventAction();
        this.eventAction = headerStepData.getTurnInfo();
        this.highlighted = headerStepData.isVisible();
        this.alertText = headerStepData.getAlertText();
        this.tertiaryText = headerStepData.getTertiaryText();
        this.hintText = headerStepData.getHintText();
        this.collapsible = headerStepData.isEnabled();
        headerStepData.isAlertVisible().booleanValue();
        headerStepData.isCollapsible().booleanValue();
        this.index = headerStepData.getIndex();
        this.description = headerStepData.getDescription();
        this.visible = headerStepData.isIconVisible();
    }

    @Override
    public CharSequence getPrimaryText() {
        return this.primaryText;
    }

    @Override
    public CharSequence getSecondaryText() {
        return this.secondaryText;
    }

    @Override
    public CharSequence getAlertText() {
        return this.alertText;
    }

    @Override
    public CharSequence getTertiaryText() {
        return this.tertiaryText;
    }

    @Override
    public CharSequence getHintText() {
        return this.hintText;
    }

    @Override
    public CharSequence getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getAccessibilityLabel() {
        return this.accessibilityLabel;
    }

    /**
     * Every field is final, so collapsing is rejected with UnsupportedOperationException rather
     * than changing the captured state.
     */
    @Override
    public void setCollapsed(boolean z) {
        throw new UnsupportedOperationException();
    }

    /**
     * Width is a fixed 48, plus what the lane action measures from the last flag and the captured
     * distance-visible and enabled flags, plus the stored index. Example: a lane measure of 100
     * and an index of 2 give 48 + 100 + 2 = 150. The index is read from the field directly, not
     * through getIndex.
     */
    @Override
    public int measureWidth(int i, boolean z, boolean z2) {
        return 48 + getLaneAction().measure(z2, isDistanceVisible(), isEnabled()) + this.index;
    }

    @Override
    public int getIndex() {
        throw null;
    }

    @Override
    public ManeuverStyle getPrimaryAction() {
        return this.primaryAction;
    }

    @Override
    public ManeuverStyle getSecondaryAction() {
        return this.secondaryAction;
    }

    /**
     * Always DEFAULT whatever kind the source had, because the constructor never reads the
     * source's kind.
     */
    @Override
    public ItemKind getKind() {
        return ItemKind.DEFAULT;
    }

    @Override
    public HeaderStepData.LaneAction getLaneAction() {
        return this.laneAction;
    }

    @Override
    public HeaderStepData.EventAction getEventAction() {
        return this.turnInfo;
    }

    @Override
    public HeaderStepData.StateTransition getTurnInfo() {
        return this.eventAction;
    }

    /**
     * The snapshot keeps no link to a following item, so any walk over getNext ends here.
     */
    @Override
    public HeaderStepData getNext() {
        return null;
    }

    @Override
    public DistanceBadge getDistanceBadge() {
        return this.distanceBadge;
    }

    @Override
    public IconInfo getIconInfo() {
        return this.iconInfo;
    }

    @Override
    public CardItem getLayout() {
        return this.headerLayout;
    }

    @Override
    public Boolean isTrafficVisible() {
        return Boolean.valueOf(this.showTraffic);
    }

    @Override
    public Boolean isEtaVisible() {
        return Boolean.valueOf(this.showEta);
    }

    @Override
    public Boolean isDistanceVisible() {
        return Boolean.valueOf(this.showDistance);
    }

    @Override
    public Boolean isIconVisible() {
        return Boolean.valueOf(this.visible);
    }

    @Override
    public Boolean isAlertVisible() {
        throw null;
    }

    @Override
    public Boolean isSpeedLimitVisible() {
        return Boolean.valueOf(this.showSpeedLimit);
    }

    @Override
    public Boolean isCollapsible() {
        throw null;
    }

    @Override
    public Boolean isSecondaryVisible() {
        return Boolean.valueOf(this.showIcon);
    }

    @Override
    public Boolean isHighlighted() {
        throw null;
    }

    @Override
    public Boolean isVisible() {
        return Boolean.valueOf(this.highlighted);
    }

    @Override
    public Boolean isEnabled() {
        return Boolean.valueOf(this.collapsible);
    }
}
