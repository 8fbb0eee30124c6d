/*
 * Routes one property value onto a navigation-header view. applyProperty takes a binding key, a
 * value and a context that holds the target view. It picks a branch by the key's type and ordinal,
 * checks the view's class and the value's type, and then calls the matching view method. Compass
 * keys go to CompassButtonView, and header keys go to step cue, maneuver image, next-turn text and
 * multi-icon views. Color2 colours become ints or ColorStateLists through the ResourceResolver
 * given to the constructor, which is the only state held. The method returns true when it applied
 * the value or refreshed the compass, and false otherwise; accepts always answers false.
 */
package com.google.android.libraries.navigation.internal.navheader;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.geo.mapcore.internal.ui.CompassProperty;
import com.google.android.libraries.geo.mapcore.internal.ui.CompassState;
import com.google.android.libraries.geo.navcore.ui.header.views.ManeuverImageView;
import com.google.android.libraries.geo.navcore.ui.header.views.MultiIconView;
import com.google.android.libraries.geo.navcore.ui.header.views.NextTurnTextView;
import com.google.android.libraries.geo.navcore.ui.header.views.StepCueView;
import com.google.android.libraries.geo.navcore.ui.header.views.StepCueShowingPolicy;
import com.google.android.libraries.geo.navcore.ui.header.views.StepCueProperties;
import com.google.android.libraries.geo.navcore.ui.header.views.HeaderLayoutParams;
import com.google.android.libraries.geo.navcore.ui.header.views.HeaderViewKey;
import com.google.android.libraries.geo.navcore.ui.header.views.IconsProvider;
import com.google.android.libraries.geo.navcore.ui.header.views.NextTurnOptions;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverStyle;
import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.resolver.ResourceResolver;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.locales.TextSize;

/**
 * Holds no per-call state beyond the final resolver, so nothing carries over from one
 * applyProperty call to the next.
 */
public final class HeaderViewBinder implements PropertyBinder2 {
    /**
     * Used for every colour conversion: Color2 to an int for maneuver and next-turn views, and
     * Color2 or Number to a ColorStateList for step cue text; it also receives reportNumber in the
     * colour fallback.
     */
    final ResourceResolver colorResolver;

    /**
     * Stores the resolver without a null check, so a null resolver fails only later, at the first
     * colour value that reaches it.
     */
    public HeaderViewBinder(ResourceResolver resourceResolver) {
        this.colorResolver = resourceResolver;
    }

    @Override
    public final boolean accepts(BindingKey bindingKey, BindingContext bindingContext) {
        // Answers false for every key and context; applyProperty does its own key, view and value
        // checks and does not consult this method.
        return false;
    }

    /**
     * True means the property was consumed; false means the key is of neither handled type, its
     * ordinal has no case, the view is the wrong class or the value is the wrong type.
     */
    @Override
    public final boolean applyProperty(BindingKey bindingKey, Object obj, BindingContext bindingContext) {
        // Every branch tests the view's class before casting, so a mismatched view ends in false
        // rather than a ClassCastException.
        View view = bindingContext.view;
        if (bindingKey instanceof CompassProperty) {
            // Cases follow the key's ordinal() position, so reordering the key constants changes
            // which view method each one reaches. Cases 0 to 6 accept null and pass it on, which
            // lets a binding clear a drawable, text size, auto-hide flag, heading or state.
            switch (((CompassProperty) bindingKey).ordinal()) {
                case 0:
                    if ((view instanceof CompassButtonView) && (obj == null || (obj instanceof DrawableSpec))) {
                        ((CompassButtonView) view).setPrimaryDrawable((DrawableSpec) obj);
                        return true;
                    }
                    break;
                case 1:
                    if ((view instanceof CompassButtonView) && (obj == null || (obj instanceof DrawableSpec))) {
                        ((CompassButtonView) view).setSecondaryDrawable((DrawableSpec) obj);
                        return true;
                    }
                    break;
                case 2:
                    if ((view instanceof CompassButtonView) && (obj == null || (obj instanceof DrawableSpec))) {
                        ((CompassButtonView) view).setTertiaryDrawable((DrawableSpec) obj);
                        return true;
                    }
                    break;
                case 3:
                    if ((view instanceof CompassButtonView) && (obj == null || (obj instanceof TextSize))) {
                        ((CompassButtonView) view).setLabelTextSize((TextSize) obj);
                        return true;
                    }
                    break;
                case 4:
                    if ((view instanceof CompassButtonView) && (obj == null || (obj instanceof Boolean))) {
                        ((CompassButtonView) view).setAutoHideEnabled((Boolean) obj);
                        return true;
                    }
                    break;
                case 5:
                    if ((view instanceof CompassButtonView) && (obj == null || (obj instanceof Float))) {
                        ((CompassButtonView) view).setHeading((Float) obj);
                        return true;
                    }
                    break;
                case 6:
                    if ((view instanceof CompassButtonView) && (obj == null || (obj instanceof CompassState))) {
                        ((CompassButtonView) view).setCompassState((CompassState) obj);
                        return true;
                    }
                    break;
                // Unlike the earlier cases, highlight needs a non-null Boolean; null fails the
                // instanceof test and gives false instead of an unboxing NullPointerException.
                case 7:
                    if ((view instanceof CompassButtonView) && (obj instanceof Boolean)) {
                        ((CompassButtonView) view).setHighlighted((Boolean) obj);
                        return true;
                    }
                    break;
                // The Boolean here is only a trigger: its value is never read, so true and false
                // both refresh the compass.
                case 8:
                    if ((view instanceof CompassButtonView) && (obj instanceof Boolean)) {
                        ((CompassButtonView) view).refresh();
                        return true;
                    }
                    break;
            }
        }
        // Compass keys that fail their checks break out and reach this test; unless the key is
        // also a HeaderViewKey, they end at the final false.
        if (bindingKey instanceof HeaderViewKey) {
            switch (((HeaderViewKey) bindingKey).ordinal()) {
                case 0:
                    // Step cue Boolean flags need a non-null value; null is rejected and the
                    // method returns false.
                    if ((view instanceof StepCueView) && (obj instanceof Boolean)) {
                        ((StepCueView) view).setAllowTwoLines((Boolean) obj);
                        return true;
                    }
                    break;
                case 1:
                    if ((view instanceof StepCueView) && (obj instanceof Boolean)) {
                        ((StepCueView) view).setIncludeFontPadding((Boolean) obj);
                        return true;
                    }
                    break;
                case 2:
                    // The maneuver key serves two view classes: the image view is tried first,
                    // then the next-turn text view, and both take a ManeuverStyle or null.
                    if ((view instanceof ManeuverImageView) && (obj == null || (obj instanceof ManeuverStyle))) {
                        ((ManeuverImageView) view).setManeuver((ManeuverStyle) obj);
                        return true;
                    }
                    if ((view instanceof NextTurnTextView) && (obj == null || (obj instanceof ManeuverStyle))) {
                        ((NextTurnTextView) view).setManeuver((ManeuverStyle) obj);
                        return true;
                    }
                    break;
                case 3:
                    // A Color2 is resolved to an int through the resolver against the view. Any
                    // Number is narrowed with intValue, so a Long such as 0xFF00FF00L keeps its
                    // low 32 bits and gives the int 0xFF00FF00.
                    if (view instanceof ManeuverImageView) {
                        if (obj instanceof Color2) {
                            ((ManeuverImageView) view).setColor(this.colorResolver.resolveColor(view, (Color2) obj));
                            return true;
                        } else if (obj instanceof Number) {
                            ((ManeuverImageView) view).setColor(((Number) obj).intValue());
                            return true;
                        } else {
                            // Here the value is neither Color2 nor Number, so these Number tests
                            // pass only for null: a null is handed to reportNumber and no colour
                            // is set, while any other object skips them all. No path returns here,
                            // so control moves on to the next-turn check.
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                        }
                    }
                    if (view instanceof NextTurnTextView) {
                        if (obj instanceof Color2) {
                            ((NextTurnTextView) view).setColor(this.colorResolver.resolveColor(view, (Color2) obj));
                            return true;
                        } else if (obj instanceof Number) {
                            ((NextTurnTextView) view).setColor(((Number) obj).intValue());
                            return true;
                        } else {
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                            if (obj == null || (obj instanceof Number)) {
                                this.colorResolver.reportNumber((Number) obj);
                            }
                            // A non-null value of another type leaves the case here; a null is
                            // reported once more before the case ends.
                            if (obj != null && !(obj instanceof Number)) {
                                break;
                            }
                            this.colorResolver.reportNumber((Number) obj);
                        }
                    }
                    // Every colour path that gets this far, null included, ends the method with
                    // false.
                    break;
                case 4:
                    // Icons come from an IconsProvider, and null is passed through to the view.
                    if ((view instanceof MultiIconView) && (obj == null || (obj instanceof IconsProvider))) {
                        ((MultiIconView) view).setIconsFromProvider((IconsProvider) obj);
                        return true;
                    }
                    break;
                case 5:
                    // The next-turn style needs a non-null NextTurnOptions.
                    if ((view instanceof NextTurnTextView) && (obj instanceof NextTurnOptions)) {
                        ((NextTurnTextView) view).setStyle((NextTurnOptions) obj);
                        return true;
                    }
                    break;
                case 6:
                    if ((view instanceof StepCueView) && (obj instanceof Boolean)) {
                        ((StepCueView) view).setShowSingleCue((Boolean) obj);
                        return true;
                    }
                    break;
                case 7:
                    // Step cue properties accept null, which is passed on to the view.
                    if ((view instanceof StepCueView) && (obj == null || (obj instanceof StepCueProperties))) {
                        ((StepCueView) view).setProperties((StepCueProperties) obj);
                        return true;
                    }
                    break;
                case 8:
                    // Row text sizes take a DimensionSpec or null and are passed on without
                    // conversion.
                    if ((view instanceof StepCueView) && (obj == null || (obj instanceof DimensionSpec))) {
                        ((StepCueView) view).setFirstRowTextSize((DimensionSpec) obj);
                        return true;
                    }
                    break;
                case 9:
                    if ((view instanceof StepCueView) && (obj == null || (obj instanceof DimensionSpec))) {
                        ((StepCueView) view).setSecondRowTextSize((DimensionSpec) obj);
                        return true;
                    }
                    break;
                case 10:
                    // Three forms are tried in order. Color2 or null goes through
                    // resolveColorStateList, so null reaches the resolver rather than the view. A
                    // Number becomes a list through toColorStateList, and a ready ColorStateList
                    // is set as is; anything else gives false.
                    if (view instanceof StepCueView) {
                        if ((obj instanceof Color2) || obj == null) {
                            ((StepCueView) view).setSecondaryTextColor(this.colorResolver.resolveColorStateList(view, (Color2) obj));
                            return true;
                        } else if (obj instanceof Number) {
                            ((StepCueView) view).setSecondaryTextColor(this.colorResolver.toColorStateList((Number) obj));
                            return true;
                        } else if (obj instanceof ColorStateList) {
                            ((StepCueView) view).setSecondaryTextColor((ColorStateList) obj);
                            return true;
                        }
                    }
                    break;
                case 11:
                    // The showing policy must be non-null.
                    if ((view instanceof StepCueView) && (obj instanceof StepCueShowingPolicy)) {
                        ((StepCueView) view).setStepCueShowingPolicy((StepCueShowingPolicy) obj);
                        return true;
                    }
                    break;
                case 12:
                    // HeaderLayoutParams are applied as the step cue's style, and null is
                    // rejected.
                    if ((view instanceof StepCueView) && (obj instanceof HeaderLayoutParams)) {
                        ((StepCueView) view).setStyle((HeaderLayoutParams) obj);
                        return true;
                    }
                    break;
                case 13:
                    // The primary text colour uses the same three forms and the same order as the
                    // secondary colour above.
                    if (view instanceof StepCueView) {
                        if ((obj instanceof Color2) || obj == null) {
                            ((StepCueView) view).setTextColor(this.colorResolver.resolveColorStateList(view, (Color2) obj));
                            return true;
                        } else if (obj instanceof Number) {
                            ((StepCueView) view).setTextColor(this.colorResolver.toColorStateList((Number) obj));
                            return true;
                        } else if (obj instanceof ColorStateList) {
                            ((StepCueView) view).setTextColor((ColorStateList) obj);
                            return true;
                        }
                    }
                    break;
                case 14:
                    // The typeface must be non-null.
                    if ((view instanceof StepCueView) && (obj instanceof Typeface)) {
                        ((StepCueView) view).setTypeface((Typeface) obj);
                        return true;
                    }
                    break;
            }
        }
        // Reached when no branch applied the value.
        return false;
    }
}
