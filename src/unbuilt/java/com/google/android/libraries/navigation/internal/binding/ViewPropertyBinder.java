/*
 * Maps attribute values onto Android views. `apply` takes a key, a value and a `BindingContext`.
 * It picks a branch by the key's `XmlAttribute` ordinal, then checks that the context's view has
 * the widget class that attribute needs and that the value has one of the accepted types. The
 * value is then written either through the platform setter or through the shared
 * `ViewPropertySetter`. Resource-style values such as string, drawable, color, dimension,
 * animation and layout-transition specs, or integer resource ids, are first turned into concrete
 * objects by the `ResourceResolver`. `reset` clears a smaller set of listener, handler, adapter
 * and item bindings. Both methods return false for keys that are not `XmlAttribute` values, for
 * ordinals with no case and for any pair whose view or value type matches no branch.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.animation.LayoutTransition;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.fragment.app.h0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Holds no per-view state of its own. Each call reads the view afresh from the `BindingContext` it
 * receives, and the only fields are the two collaborators fixed at construction.
 */
public final class ViewPropertyBinder implements AttributeBinder {
    /**
     * Receives every write that this class does not make with a direct platform call. Some of its
     * methods return a boolean that becomes the result of `apply`, and `reset` also uses it, plus
     * two of its static helpers, to clear what `apply` installed.
     */
    final ViewPropertySetter viewSetter;
    /**
     * Converts resource-style values into concrete objects. These values include `StringRef`,
     * `DrawableSpec`, `ColorSpec`, `DimensionSpec`, `IntRef`, `AnimationRef`,
     * `LayoutTransitionSpec`, `Picture` and integer resource ids. Most resolve methods take the
     * target view as well, while the `to*` conversions for plain numbers take only the value.
     */
    final com.google.android.libraries.navigation.internal.mq.ResourceResolver resolver;

    /**
     * Both collaborators are stored as given with no null check. Any branch that calls through a
     * null collaborator would throw at that point rather than here.
     */
    public ViewPropertyBinder(ViewPropertySetter viewSetter, com.google.android.libraries.navigation.internal.mq.ResourceResolver resolver) {
        this.viewSetter = viewSetter;
        this.resolver = resolver;
    }

    /**
     * Unchecked cast used by the adapter branch. A null value casts to null, which lets
     * `setAdapter` clear the adapter. A non-null value of another type would throw
     * `ClassCastException`, which is why the caller rejects such values before calling this.
     */
    static final Adapter asAdapter(Object obj) {
        return (Adapter) obj;
    }

    /**
     * Cast helper for the `AutoCompleteTextView` branch. The caller narrows the result further to
     * the intersection type `ListAdapter & Filterable`, and it checks both interfaces first so the
     * casts cannot fail for non-null input. Null passes through unchanged.
     */
    static final ListAdapter asListAdapter(Object obj) {
        return (ListAdapter) obj;
    }

    /** Applies a bound attribute value to the context's view; returns whether it was handled. */
    @Override
    public final boolean apply(BindingKey key, Object value, BindingContext bindingContext) {
        // A key that is not an `XmlAttribute` skips the switch entirely and ends at the final
        // return false.
        boolean isAttribute = key instanceof XmlAttribute;
        // Read once and shared by every branch. It may be null, which is why each branch either
        // tests `c != null` or uses `instanceof`, and `instanceof` is false for null.
        View c = bindingContext.getView();
        if (isAttribute) {
            // Branches are chosen by ordinal, so each case number depends on the declaration
            // position of a constant in `XmlAttribute`. Inserting or reordering constants there
            // would send values to different branches here and in `reset`.
            switch (((XmlAttribute) key).ordinal()) {
                // Accessibility delegate: the platform delegate class is tried before the compat
                // class. A value of any other type breaks out and the key is reported unhandled.
                case 0:
                    // Null is accepted by this first test and passed to the setter. So a null
                    // value always takes the platform-delegate path, never the compat one.
                    if (c != null && (value == null || value instanceof View.AccessibilityDelegate)) {
                        this.viewSetter.setAccessibilityDelegate((View.AccessibilityDelegate) value, c);
                        return true;
                    }
                    if (c != null && (value instanceof AccessibilityDelegateCompat)) {
                        this.viewSetter.setAccessibilityDelegateCompat((AccessibilityDelegateCompat) value, c);
                        return true;
                    }
                    break;
                case 1:
                    // Only a boxed `Boolean` qualifies. A null value, or a string such as "true",
                    // fails the test and the method returns false.
                    if (c != null && (value instanceof Boolean)) {
                        this.viewSetter.setAccessibilityHeading((Boolean) value, c);
                        return true;
                    }
                    break;
                case 2:
                    // The live-region mode must arrive as an `Integer`. A `Long` or a string fails
                    // `instanceof` and is not converted.
                    if (c != null && (value instanceof Integer)) {
                        this.viewSetter.setAccessibilityLiveRegion((Integer) value, c);
                        return true;
                    }
                    break;
                case 3:
                    if (c != null) {
                        // The pane title is tried in three forms, in order: a `StringRef` resolved
                        // by the resolver, an integer resource id resolved the same way, then a
                        // ready `CharSequence`. Resolution that yields null does not set anything
                        // and falls through to the later checks.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            CharSequence m = this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value);
                            if (m != null) {
                                this.viewSetter.setAccessibilityPaneTitle(m, c);
                                return true;
                            }
                        }
                        // For example, an `Integer` whose resource resolves to null then fails the
                        // `CharSequence` test below. The key is then reported unhandled and the
                        // current title stays in place.
                        if (value instanceof Integer) {
                            CharSequence l = this.resolver.resolveStringResource(c, (Integer) value);
                            if (l != null) {
                                this.viewSetter.setAccessibilityPaneTitle(l, c);
                                return true;
                            }
                        }
                        if (value instanceof CharSequence) {
                            this.viewSetter.setAccessibilityPaneTitle((CharSequence) value, c);
                            return true;
                        }
                    }
                    break;
                case 4:
                    // Traversal-after can be a view id or a `StateHolder`, and each goes to its
                    // own setter method. Null matches neither, so it cannot clear the relation
                    // through this branch.
                    if (c != null) {
                        if (value instanceof Integer) {
                            this.viewSetter.setTraversalAfterId((Integer) value, c);
                            return true;
                        } else if (value instanceof StateHolder) {
                            this.viewSetter.setTraversalAfterHolder((StateHolder) value, c);
                            return true;
                        }
                    }
                    break;
                case 5:
                    // Same two forms as the traversal-after branch, sent to the before-variants of
                    // the setter methods.
                    if (c != null) {
                        if (value instanceof Integer) {
                            this.viewSetter.setTraversalBeforeId((Integer) value, c);
                            return true;
                        } else if (value instanceof StateHolder) {
                            this.viewSetter.setTraversalBeforeHolder((StateHolder) value, c);
                            return true;
                        }
                    }
                    break;
                case 6:
                    // Only `AdapterView` targets qualify. Null passes the guard below and clears
                    // the adapter. A non-null value that is not an `Adapter`, such as a `List`,
                    // breaks out with false instead of reaching the cast.
                    if (c instanceof AdapterView) {
                        if (value != null && !(value instanceof Adapter)) {
                            break;
                        }
                        ((AdapterView) c).setAdapter(asAdapter(value));
                        return true;
                    }
                    break;
                case 7:
                    // Written straight to the `ViewGroup`. A plain view or a non-`Boolean` value
                    // is unhandled.
                    if ((c instanceof ViewGroup) && (value instanceof Boolean)) {
                        ((ViewGroup) c).setAddStatesFromChildren((Boolean) value);
                        return true;
                    }
                    break;
                case 8:
                    // Only `ImageView` targets with a `Boolean` qualify. Nothing is resolved,
                    // because the flag is a plain platform property.
                    if ((c instanceof ImageView) && (value instanceof Boolean)) {
                        ((ImageView) c).setAdjustViewBounds((Boolean) value);
                        return true;
                    }
                    break;
                case 9:
                    // The setter reports whether it applied the flag. When
                    // `trySetAllowClickWhenDisabled` returns false the branch breaks and `apply`
                    // returns false, so the setter, not this class, makes the final call.
                    if (c != null && (value instanceof Boolean) && this.viewSetter.trySetAllowClickWhenDisabled((Boolean) value, c)) {
                        return true;
                    }
                    break;
                case 10:
                    // All-caps is set directly on any `TextView`, including `EditText` and
                    // `Button` subclasses, since the test is on the base class.
                    if ((c instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) c).setAllCaps((Boolean) value);
                        return true;
                    }
                    break;
                case 11:
                    if (c != null) {
                        // Alpha accepts any `Number`, and also null, which reaches the setter as a
                        // null `Number`. For example, an `Integer` 1 or a `Double` 0.5 both
                        // qualify, while the string "0.5" breaks out unhandled.
                        if (value != null && !(value instanceof Number)) {
                            break;
                        }
                        this.viewSetter.setAlpha((Number) value, c);
                        return true;
                    }
                    break;
                case 12:
                    if (c != null) {
                        // A `ViewSizeSpec`, or null, is handed whole to the setter. Any other type
                        // breaks out before the cast, so the cast below cannot fail.
                        if (value != null && !(value instanceof ViewSizeSpec)) {
                            break;
                        }
                        this.viewSetter.applyViewSizeSpec((ViewSizeSpec) value, c);
                        return true;
                    }
                    break;
                case 13:
                    // Only `ViewAnimator` targets qualify, and the `Boolean` is unboxed by the
                    // platform setter call.
                    if ((c instanceof ViewAnimator) && (value instanceof Boolean)) {
                        ((ViewAnimator) c).setAnimateFirstView((Boolean) value);
                        return true;
                    }
                    break;
                case 14:
                    // Unlike the neighbouring `ViewGroup` flags, this one is routed through the
                    // setter rather than written straight to the group. It still needs a
                    // `ViewGroup` target and a `Boolean` value.
                    if ((c instanceof ViewGroup) && (value instanceof Boolean)) {
                        this.viewSetter.setAnimateLayoutChanges((Boolean) value, (ViewGroup) c);
                        return true;
                    }
                    break;
                case 15:
                    if (c instanceof AutoCompleteTextView) {
                        // The value must be both a `ListAdapter` and `Filterable`, matching what
                        // `AutoCompleteTextView.setAdapter` declares. An `ArrayAdapter` implements
                        // both and passes. A plain `BaseAdapter` is not `Filterable` and breaks
                        // out unhandled. Null skips the check and clears the adapter.
                        if (value != null && (!(value instanceof ListAdapter) || !(value instanceof Filterable))) {
                            break;
                        }
                        ((AutoCompleteTextView) c).setAdapter((ListAdapter & Filterable) asListAdapter(value));
                        return true;
                    }
                    break;
                case 16:
                    // The binding context is passed along with the view here. The same is done for
                    // the displayed-child, event-handler, state-handler and text-watcher branches.
                    if (c != null && (value instanceof Boolean)) {
                        this.viewSetter.setAutoFocus((Boolean) value, c, bindingContext);
                        return true;
                    }
                    break;
                case 17:
                    // The link mask is an `Integer` bit set given directly to the platform. No
                    // resolution step applies.
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setAutoLinkMask((Integer) value);
                        return true;
                    }
                    break;
                case 18:
                    if (c != null) {
                        // Background through `View.setBackgroundDrawable` directly. A later branch
                        // writes backgrounds through `applyBackgroundDrawable` instead. The forms
                        // are tried in order: `Drawable` or null, `DrawableSpec`, `Picture`, then
                        // integer resource id, and each is first turned into a `Drawable` by the
                        // resolver with the view as context.
                        if (value == null || value instanceof Drawable) {
                            c.setBackgroundDrawable(this.resolver.resolveDrawable(c, (Drawable) value));
                            return true;
                        }
                        // A `DrawableSpec` is resolved against the view before being set.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            c.setBackgroundDrawable(this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value));
                            return true;
                        }
                        // A `Picture` is wrapped into a drawable by the resolver before being set.
                        if (value instanceof Picture) {
                            c.setBackgroundDrawable(this.resolver.resolvePictureDrawable(c, (Picture) value));
                            return true;
                        }
                        // An integer is treated as a drawable resource id and loaded through the
                        // resolver.
                        if (value instanceof Integer) {
                            c.setBackgroundDrawable(this.resolver.resolveDrawableResource(c, (Integer) value));
                            return true;
                        }
                    }
                    break;
                case 19:
                    if (c != null) {
                        // Background color accepts a `ColorSpec` resolved against the view, or any
                        // `Number` converted by `toColor` without the view.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            this.viewSetter.setBackgroundColor(this.resolver.resolveColor(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value), c);
                            return true;
                        }
                        // For example, a boxed `Integer` color value passes here and reaches the
                        // setter only after `toColor` converts it.
                        if (value instanceof Number) {
                            this.viewSetter.setBackgroundColor(this.resolver.toColor((Number) value), c);
                            return true;
                        }
                        // Null is first reported to `handleNullColor`, then passed to the setter
                        // as a null color. The branch counts as handled, unlike the text-shadow
                        // color branch, which does not call the setter for null.
                        if (value == null) {
                            this.resolver.handleNullColor(null);
                            this.viewSetter.setBackgroundColor(null, c);
                            return true;
                        }
                    }
                    break;
                case 20:
                    if (c != null) {
                        // Same four drawable forms as the other background branch, in the same
                        // order. The result here goes to the setter's `applyBackgroundDrawable`
                        // instead of the platform method.
                        if (value == null || value instanceof Drawable) {
                            Drawable j = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.applyBackgroundDrawable(j, c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            this.viewSetter.applyBackgroundDrawable(this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value), c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.applyBackgroundDrawable(i, c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.applyBackgroundDrawable(h, c);
                            return true;
                        }
                    }
                    break;
                case 21:
                    if (c instanceof ImageView) {
                        // Baseline is a size: a `DimensionSpec` goes through `resolveSize` with
                        // the view, and an `Integer` goes through `toSize` without it.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((ImageView) c).setBaseline(this.resolver.resolveSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((ImageView) c).setBaseline(this.resolver.toSize((Integer) value));
                            return true;
                        }
                        // A null value is reported to `handleNullSize` but nothing is set. The
                        // branch then breaks, so null is reported unhandled.
                        if (value == null) {
                            this.resolver.handleNullSize(null);
                        }
                    }
                    break;
                case 22:
                    // Only `LinearLayout` carries this flag. Other layouts, even other `ViewGroup`
                    // types, are unhandled.
                    if ((c instanceof LinearLayout) && (value instanceof Boolean)) {
                        ((LinearLayout) c).setBaselineAligned((Boolean) value);
                        return true;
                    }
                    break;
                case 23:
                    // The child index is an `Integer` passed straight to the `LinearLayout`. Range
                    // checking is left to the platform.
                    if ((c instanceof LinearLayout) && (value instanceof Integer)) {
                        ((LinearLayout) c).setBaselineAlignedChildIndex((Integer) value);
                        return true;
                    }
                    break;
                case 24:
                    // Only `ImageView` targets with a `Boolean` qualify. The platform method is
                    // called directly.
                    if ((c instanceof ImageView) && (value instanceof Boolean)) {
                        ((ImageView) c).setBaselineAlignBottom((Boolean) value);
                        return true;
                    }
                    break;
                case 25:
                    // The break strategy is an `Integer` constant passed straight to the
                    // `TextView`.
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setBreakStrategy((Integer) value);
                        return true;
                    }
                    break;
                case 26:
                    // Button drawable for any `CompoundButton`. It uses the same four forms as the
                    // background branches, resolved before `setButtonDrawable`, and a null value
                    // is resolved as well rather than rejected.
                    if (c instanceof CompoundButton) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j2 = this.resolver.resolveDrawable(c, (Drawable) value);
                            ((CompoundButton) c).setButtonDrawable(j2);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            ((CompoundButton) c).setButtonDrawable(k);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i2 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            ((CompoundButton) c).setButtonDrawable(i2);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h2 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            ((CompoundButton) c).setButtonDrawable(h2);
                            return true;
                        }
                    }
                    break;
                case 27:
                    // The test is on the `Checkable` interface, so any view implementing it
                    // qualifies, not only `CompoundButton` subclasses.
                    if ((c instanceof Checkable) && (value instanceof Boolean)) {
                        ((Checkable) c).setChecked((Boolean) value);
                        return true;
                    }
                    break;
                case 28:
                    // Clickable, long-clickable, enabled, selected and similar base-view flags
                    // take a plain `Boolean` and are written directly to the view.
                    if (c != null && (value instanceof Boolean)) {
                        c.setClickable((Boolean) value);
                        return true;
                    }
                    break;
                case 29:
                    // Clip-children and clip-to-padding are `ViewGroup` flags. A plain view target
                    // is unhandled even with a `Boolean` value.
                    if ((c instanceof ViewGroup) && (value instanceof Boolean)) {
                        ((ViewGroup) c).setClipChildren((Boolean) value);
                        return true;
                    }
                    break;
                case 30:
                    // Outline clipping is set on any non-null view directly from the `Boolean`.
                    if (c != null && (value instanceof Boolean)) {
                        c.setClipToOutline((Boolean) value);
                        return true;
                    }
                    break;
                case 31:
                    if ((c instanceof ViewGroup) && (value instanceof Boolean)) {
                        ((ViewGroup) c).setClipToPadding((Boolean) value);
                        return true;
                    }
                    break;
                case 32:
                    if (c instanceof ImageView) {
                        // A `ColorFilter` or null goes to the setter for `ImageView` targets. Any
                        // other type breaks out, and null passes to remove the filter through the
                        // setter.
                        if (value != null && !(value instanceof ColorFilter)) {
                            break;
                        }
                        this.viewSetter.setColorFilter((ColorFilter) value, (ImageView) c);
                        return true;
                    }
                    break;
                case 33:
                    // Column count applies only to `GridLayout`. A `GridView` column count is
                    // handled by a separate branch.
                    if ((c instanceof GridLayout) && (value instanceof Integer)) {
                        ((GridLayout) c).setColumnCount((Integer) value);
                        return true;
                    }
                    break;
                case 34:
                    // Column width is taken as a raw `Integer` here. Unlike size branches, no
                    // `DimensionSpec` form is accepted.
                    if ((c instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) c).setColumnWidth((Integer) value);
                        return true;
                    }
                    break;
                case 35:
                    // Content description has the same three forms as the pane title, but resolved
                    // strings are set even when they come back null. A null value, or any
                    // `CharSequence`, falls to the last call, and null clears the description.
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            c.setContentDescription(this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            c.setContentDescription(this.resolver.resolveStringResource(c, (Integer) value));
                            return true;
                        }
                        // Only non-`CharSequence` objects break out here. Null continues to the
                        // setter call below.
                        if (value != null && !(value instanceof CharSequence)) {
                            break;
                        }
                        c.setContentDescription((CharSequence) value);
                        return true;
                    }
                    break;
                case 36:
                    // Hour and minute take `Integer` values passed straight to the `TimePicker`.
                    if ((c instanceof TimePicker) && (value instanceof Integer)) {
                        ((TimePicker) c).setCurrentHour((Integer) value);
                        return true;
                    }
                    break;
                case 37:
                    if ((c instanceof TimePicker) && (value instanceof Integer)) {
                        ((TimePicker) c).setCurrentMinute((Integer) value);
                        return true;
                    }
                    break;
                case 38:
                    // Cursor visibility takes a `Boolean` for any `TextView`.
                    if ((c instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) c).setCursorVisible((Boolean) value);
                        return true;
                    }
                    break;
                case 39:
                    // Only a `Long` is accepted. An `Integer` millisecond value fails `instanceof
                    // Long` and is unhandled.
                    if ((c instanceof CalendarView) && (value instanceof Long)) {
                        ((CalendarView) c).setDate(((Long) value).longValue());
                        return true;
                    }
                    break;
                case 40:
                    // On devices below API 26 this test is false whatever the view and value, so
                    // the key is reported unhandled and the platform method is never reached.
                    if (Build.VERSION.SDK_INT >= 26 && c != null && (value instanceof Boolean)) {
                        c.setDefaultFocusHighlightEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 41:
                    // Descendant focusability is an `Integer` mode passed straight to the
                    // `ViewGroup`.
                    if ((c instanceof ViewGroup) && (value instanceof Integer)) {
                        ((ViewGroup) c).setDescendantFocusability((Integer) value);
                        return true;
                    }
                    break;
                case 42:
                    // The displayed child is given as a `StateHolder`, and the binding context is
                    // passed along too.
                    if ((c instanceof ViewAnimator) && (value instanceof StateHolder)) {
                        this.viewSetter.setDisplayedChild((StateHolder) value, (ViewAnimator) c, bindingContext);
                        return true;
                    }
                    break;
                case 43:
                    // Any `List` is accepted and handed to the setter raw, so element types are
                    // not checked here.
                    if ((c instanceof NumberPicker) && (value instanceof List)) {
                        this.viewSetter.setDisplayedValues((List) value, (NumberPicker) c);
                        return true;
                    }
                    break;
                case 44:
                    // Divider applies to two widget families: a `LinearLayout` gets
                    // `setDividerDrawable`, a `ListView` gets `setDivider`. A view that is
                    // neither, or a value that matches no form, reaches the break and is
                    // unhandled.
                    if (c instanceof LinearLayout) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j3 = this.resolver.resolveDrawable(c, (Drawable) value);
                            ((LinearLayout) c).setDividerDrawable(j3);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k2 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            ((LinearLayout) c).setDividerDrawable(k2);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i3 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            ((LinearLayout) c).setDividerDrawable(i3);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h3 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            ((LinearLayout) c).setDividerDrawable(h3);
                            return true;
                        }
                    }
                    // A `ListView` is not a `LinearLayout`, so it always reaches this second
                    // block. It uses the same four drawable forms.
                    if (c instanceof ListView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j4 = this.resolver.resolveDrawable(c, (Drawable) value);
                            ((ListView) c).setDivider(j4);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k3 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            ((ListView) c).setDivider(k3);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i4 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            ((ListView) c).setDivider(i4);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h4 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            ((ListView) c).setDivider(h4);
                            return true;
                        }
                    }
                    break;
                case 45:
                    // Divider height follows the size pattern: `DimensionSpec` through
                    // `resolveSize`, `Integer` through `toSize`.
                    if (c instanceof ListView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((ListView) c).setDividerHeight(this.resolver.resolveSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((ListView) c).setDividerHeight(this.resolver.toSize((Integer) value));
                            return true;
                        }
                        // Null is reported to `handleNullSize` and then breaks, so the divider
                        // height is left unchanged and the key is unhandled.
                        if (value == null) {
                            this.resolver.handleNullSize(null);
                        }
                    }
                    break;
                case 46:
                    // Divider padding is an offset, not a size: a `DimensionSpec` goes through
                    // `resolveOffset`, an `Integer` through `toOffset`. Null has no branch here at
                    // all.
                    if (c instanceof LinearLayout) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((LinearLayout) c).setDividerPadding(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((LinearLayout) c).setDividerPadding(this.resolver.toOffset((Integer) value));
                            return true;
                        }
                    }
                    break;
                case 47:
                    // Each side of the compound drawables has its own setter method, and every
                    // side accepts the same four forms: `Drawable` or null, `DrawableSpec`,
                    // `Picture` and resource id. This block covers the bottom side.
                    if (c instanceof TextView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j5 = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.setDrawableBottom(j5, (TextView) c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k4 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            this.viewSetter.setDrawableBottom(k4, (TextView) c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i5 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.setDrawableBottom(i5, (TextView) c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h5 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.setDrawableBottom(h5, (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 48:
                    // End side, which the platform places right or left according to layout
                    // direction. It uses the same four forms, resolved before reaching the setter.
                    if (c instanceof TextView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j6 = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.setDrawableEnd(j6, (TextView) c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k5 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            this.viewSetter.setDrawableEnd(k5, (TextView) c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i6 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.setDrawableEnd(i6, (TextView) c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h6 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.setDrawableEnd(h6, (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 49:
                    // Left side, fixed regardless of layout direction, unlike the end and start
                    // sides.
                    if (c instanceof TextView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j7 = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.setDrawableLeft(j7, (TextView) c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k6 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            this.viewSetter.setDrawableLeft(k6, (TextView) c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i7 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.setDrawableLeft(i7, (TextView) c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h7 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.setDrawableLeft(h7, (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 50:
                    // The gap between text and compound drawables is an offset: `DimensionSpec`
                    // via `resolveOffset`, `Integer` via `toOffset`. Null is unhandled.
                    if (c instanceof TextView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((TextView) c).setCompoundDrawablePadding(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((TextView) c).setCompoundDrawablePadding(this.resolver.toOffset((Integer) value));
                            return true;
                        }
                    }
                    break;
                case 51:
                    // Right side, fixed regardless of layout direction. It uses the same four
                    // drawable forms.
                    if (c instanceof TextView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j8 = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.setDrawableRight(j8, (TextView) c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k7 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            this.viewSetter.setDrawableRight(k7, (TextView) c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i8 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.setDrawableRight(i8, (TextView) c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h8 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.setDrawableRight(h8, (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 52:
                    // Start side, the direction-relative counterpart of the end branch.
                    if (c instanceof TextView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j9 = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.setDrawableStart(j9, (TextView) c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k8 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            this.viewSetter.setDrawableStart(k8, (TextView) c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i9 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.setDrawableStart(i9, (TextView) c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h9 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.setDrawableStart(h9, (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 53:
                    // Top side. It uses the same four forms as the other sides.
                    if (c instanceof TextView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j10 = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.setDrawableTop(j10, (TextView) c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k9 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            this.viewSetter.setDrawableTop(k9, (TextView) c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i10 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.setDrawableTop(i10, (TextView) c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h10 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.setDrawableTop(h10, (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 54:
                    // Routed through the setter rather than written directly, with any non-null
                    // view and a `Boolean` value.
                    if (c != null && (value instanceof Boolean)) {
                        this.viewSetter.setDuplicateParentStateEnabled((Boolean) value, c);
                        return true;
                    }
                    break;
                case 55:
                    if (c != null) {
                        // Elevation keeps a `DimensionSpec` unresolved and hands it to
                        // `setElevation`, while a plain `Number` goes to `setElevationValue`. The
                        // resolver is not used on either path.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setElevation((com.google.android.libraries.navigation.internal.resource.DimensionSpec) value, c);
                            return true;
                        }
                        if (value instanceof Number) {
                            this.viewSetter.setElevationValue((Number) value, c);
                            return true;
                        }
                    }
                    break;
                case 56:
                    if (c instanceof TextView) {
                        // A `TextUtils.TruncateAt` value or null is accepted. Null passes the
                        // guard and turns ellipsizing off on the `TextView`.
                        if (value != null && !(value instanceof TextUtils.TruncateAt)) {
                            break;
                        }
                        ((TextView) c).setEllipsize((TextUtils.TruncateAt) value);
                        return true;
                    }
                    break;
                case 57:
                    // Enabled state is written directly. Note it uses the base `View` method, not
                    // a setter override.
                    if (c != null && (value instanceof Boolean)) {
                        c.setEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 58:
                    // Error text has the same three string forms as the description branch. A null
                    // value reaches `setError(null)`, which removes the error from the `TextView`.
                    if (c instanceof TextView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            ((TextView) c).setError(this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((TextView) c).setError(this.resolver.resolveStringResource(c, (Integer) value));
                            return true;
                        }
                        // Only non-`CharSequence` objects stop here. Null continues so that it can
                        // clear the error.
                        if (value != null && !(value instanceof CharSequence)) {
                            break;
                        }
                        ((TextView) c).setError((CharSequence) value);
                        return true;
                    }
                    break;
                case 59:
                    // Fast scroll needs an `AbsListView`, which covers both `ListView` and
                    // `GridView`.
                    if ((c instanceof AbsListView) && (value instanceof Boolean)) {
                        ((AbsListView) c).setFastScrollEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 60:
                    // `HorizontalScrollView` and `ScrollView` each declare their own
                    // `setFillViewport` with no shared type, so they are tested one after the
                    // other with a cast to each.
                    if ((c instanceof HorizontalScrollView) && (value instanceof Boolean)) {
                        ((HorizontalScrollView) c).setFillViewport((Boolean) value);
                        return true;
                    } else if ((c instanceof ScrollView) && (value instanceof Boolean)) {
                        ((ScrollView) c).setFillViewport((Boolean) value);
                        return true;
                    }
                    break;
                case 61:
                    if (c != null) {
                        // Null passes this guard and reaches the setter as a null `Boolean`. Only
                        // non-null non-`Boolean` values are rejected.
                        if (value != null && !(value instanceof Boolean)) {
                            break;
                        }
                        this.viewSetter.setFitsSystemWindows((Boolean) value, c);
                        return true;
                    }
                    break;
                case 62:
                    // Focusable accepts a `Boolean` on any version. On API 26 and above it also
                    // accepts an `Integer` focusable mode for the int overload. For example, an
                    // `Integer` on API 25 fails both tests and the key is unhandled.
                    if (c != null && (value instanceof Boolean)) {
                        c.setFocusable(((Boolean) value).booleanValue());
                        return true;
                    } else if (Build.VERSION.SDK_INT >= 26 && c != null && (value instanceof Integer)) {
                        c.setFocusable(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 63:
                    // Focusable-in-touch-mode takes a `Boolean` for any non-null view.
                    if (c != null && (value instanceof Boolean)) {
                        c.setFocusableInTouchMode((Boolean) value);
                        return true;
                    }
                    break;
                case 64:
                    // Like the default-focus-highlight branch, this is gated on API 26, so on
                    // older devices the key is reported unhandled.
                    if (Build.VERSION.SDK_INT >= 26 && c != null && (value instanceof Boolean)) {
                        c.setFocusedByDefault((Boolean) value);
                        return true;
                    }
                    break;
                case 65:
                    // Font family must be a `String`. A `CharSequence` such as a `SpannableString`
                    // is not accepted.
                    if ((c instanceof TextView) && (value instanceof String)) {
                        this.viewSetter.setFontFamily((String) value, (TextView) c);
                        return true;
                    }
                    break;
                case 66:
                    // Foreground needs a `FrameLayout` target here. It uses the same four drawable
                    // forms, resolved before the setter call.
                    if (c instanceof FrameLayout) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j11 = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.setForeground(j11, (FrameLayout) c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k10 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            this.viewSetter.setForeground(k10, (FrameLayout) c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i11 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.setForeground(i11, (FrameLayout) c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h11 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.setForeground(h11, (FrameLayout) c);
                            return true;
                        }
                    }
                    break;
                case 67:
                    if (c instanceof NumberPicker) {
                        // A `NumberPicker.Formatter` or null is set straight on the picker. Null
                        // passes to remove the formatter.
                        if (value != null && !(value instanceof NumberPicker.Formatter)) {
                            break;
                        }
                        ((NumberPicker) c).setFormatter((NumberPicker.Formatter) value);
                        return true;
                    }
                    break;
                case 68:
                    // Requires a `ViewPager` target and an `h0_2` value. Both are passed to the
                    // setter, and null is not accepted.
                    if ((c instanceof ViewPager) && (value instanceof h0_2)) {
                        this.viewSetter.setFragmentManager((h0_2) value, (ViewPager) c);
                        return true;
                    }
                    break;
                case 69:
                    // Gravity is tried on `LinearLayout`, then `RelativeLayout`, then `TextView`.
                    // The first matching class wins, and other views such as `FrameLayout` are
                    // unhandled.
                    if ((c instanceof LinearLayout) && (value instanceof Integer)) {
                        ((LinearLayout) c).setGravity((Integer) value);
                        return true;
                    } else if ((c instanceof RelativeLayout) && (value instanceof Integer)) {
                        ((RelativeLayout) c).setGravity((Integer) value);
                        return true;
                    } else if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setGravity((Integer) value);
                        return true;
                    }
                    break;
                case 70:
                    // A `Runnable` or null is sent to the setter together with the view.
                    if (c != null && (value == null || value instanceof Runnable)) {
                        this.viewSetter.setHandwritingDelegatorCallback((Runnable) value, c);
                        return true;
                    }
                    if (Build.VERSION.SDK_INT >= 34 && c != null && (value instanceof Runnable)) {
                        c.setHandwritingDelegatorCallback((Runnable) value);
                        return true;
                    }
                    break;
                case 71:
                    // Haptic feedback takes a `Boolean` for any non-null view.
                    if (c != null && (value instanceof Boolean)) {
                        c.setHapticFeedbackEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 72:
                    // Hint text has the same three string forms as the error branch, and null
                    // reaches `setHint(null)`.
                    if (c instanceof TextView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            ((TextView) c).setHint(this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((TextView) c).setHint(this.resolver.resolveStringResource(c, (Integer) value));
                            return true;
                        }
                        if (value != null && !(value instanceof CharSequence)) {
                            break;
                        }
                        ((TextView) c).setHint((CharSequence) value);
                        return true;
                    }
                    break;
                case 73:
                    // Horizontal scrolling of the text is a `TextView` flag that takes a
                    // `Boolean`.
                    if ((c instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) c).setHorizontallyScrolling((Boolean) value);
                        return true;
                    }
                    break;
                case 74:
                    // Fading edges and scroll bars are base `View` flags and take a `Boolean` for
                    // any non-null view.
                    if (c != null && (value instanceof Boolean)) {
                        c.setHorizontalFadingEdgeEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 75:
                    // Grid spacing is a raw `Integer`, with no `DimensionSpec` form, like the
                    // column width branch.
                    if ((c instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) c).setHorizontalSpacing((Integer) value);
                        return true;
                    }
                    break;
                case 76:
                    // Hyphenation frequency is an `Integer` constant passed straight to the
                    // `TextView`.
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setHyphenationFrequency((Integer) value);
                        return true;
                    }
                    break;
                case 77:
                    if (c != null) {
                        // Null passes this guard and reaches the setter as a null `Integer`. Only
                        // non-null non-`Integer` values break out.
                        if (value != null && !(value instanceof Integer)) {
                            break;
                        }
                        this.viewSetter.setId((Integer) value, c);
                        return true;
                    }
                    break;
                case 78:
                    // Image content for `ImageView` through `setImageDrawable`. It uses the same
                    // four drawable forms, and a null value is resolved and set as well.
                    if (c instanceof ImageView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j12 = this.resolver.resolveDrawable(c, (Drawable) value);
                            ((ImageView) c).setImageDrawable(j12);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k11 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            ((ImageView) c).setImageDrawable(k11);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i12 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            ((ImageView) c).setImageDrawable(i12);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h12 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            ((ImageView) c).setImageDrawable(h12);
                            return true;
                        }
                    }
                    break;
                case 79:
                    // An image matrix or null is routed through the setter for `ImageView`
                    // targets.
                    if ((c instanceof ImageView) && (value == null || value instanceof Matrix)) {
                        this.viewSetter.setImageMatrix((Matrix) value, (ImageView) c);
                        return true;
                    }
                    if ((c instanceof ImageView) && (value instanceof Matrix)) {
                        ((ImageView) c).setImageMatrix((Matrix) value);
                        return true;
                    }
                    break;
                case 80:
                    if (c instanceof ImageView) {
                        // Image tint list accepts a `ColorSpec` or null resolved to a
                        // `ColorStateList` against the view, a `Number` converted by
                        // `toColorStateList`, or a ready `ColorStateList`. Each form reaches the
                        // setter's `setImageTintList`.
                        if (value == null || value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            this.viewSetter.setImageTintList(this.resolver.resolveColorStateList(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value), (ImageView) c);
                            return true;
                        }
                        if (value instanceof Number) {
                            this.viewSetter.setImageTintList(this.resolver.toColorStateList((Number) value), (ImageView) c);
                            return true;
                        }
                        if (value instanceof ColorStateList) {
                            this.viewSetter.setImageTintList((ColorStateList) value, (ImageView) c);
                            return true;
                        }
                    }
                    if (c instanceof ImageView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            ((ImageView) c).setImageTintList(this.resolver.resolveColorStateList(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value));
                            return true;
                        }
                        if (value instanceof Number) {
                            ((ImageView) c).setImageTintList(this.resolver.toColorStateList((Number) value));
                            return true;
                        }
                        if (value instanceof ColorStateList) {
                            ((ImageView) c).setImageTintList((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                case 81:
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setImeOptions((Integer) value);
                        return true;
                    }
                    break;
                case 82:
                    // Importance for accessibility is an `Integer` mode written directly to the
                    // view.
                    if (c != null && (value instanceof Integer)) {
                        c.setImportantForAccessibility((Integer) value);
                        return true;
                    }
                    break;
                case 83:
                    if (c instanceof ViewAnimator) {
                        // An `AnimationRef` is resolved first. If it resolves to null, the code
                        // continues to the plain `Animation` check, and a ref that is not itself
                        // an `Animation` fails it. The key is then unhandled and the current
                        // in-animation stays.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.AnimationRef) {
                            Animation n = this.resolver.resolveAnimation(c, (com.google.android.libraries.navigation.internal.resource.AnimationRef) value);
                            if (n != null) {
                                ((ViewAnimator) c).setInAnimation(n);
                                return true;
                            }
                        }
                        // A ready `Animation` object is set without going through the resolver.
                        if (value instanceof Animation) {
                            ((ViewAnimator) c).setInAnimation((Animation) value);
                            return true;
                        }
                    }
                    break;
                case 84:
                    if ((c instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) c).setIncludeFontPadding((Boolean) value);
                        return true;
                    }
                    break;
                case 85:
                    if (c instanceof ProgressBar) {
                        // A `ColorFilter` or null for a `ProgressBar` goes to the setter. Other
                        // types break before the cast.
                        if (value != null && !(value instanceof ColorFilter)) {
                            break;
                        }
                        this.viewSetter.setIndeterminateColorFilter((ColorFilter) value, (ProgressBar) c);
                        return true;
                    }
                    break;
                case 86:
                    // Indeterminate drawable uses the same four drawable forms, and a null value
                    // is resolved and passed on.
                    if (c instanceof ProgressBar) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j13 = this.resolver.resolveDrawable(c, (Drawable) value);
                            ((ProgressBar) c).setIndeterminateDrawable(j13);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k12 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            ((ProgressBar) c).setIndeterminateDrawable(k12);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i13 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            ((ProgressBar) c).setIndeterminateDrawable(i13);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h13 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            ((ProgressBar) c).setIndeterminateDrawable(h13);
                            return true;
                        }
                    }
                    break;
                case 87:
                    if (c instanceof ProgressBar) {
                        // Unlike the text color branches, a resolved list is applied even when it
                        // is null. So a null value, or a spec that resolves to null, removes the
                        // indeterminate tint.
                        if (value == null || value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            ColorStateList g2 = this.resolver.resolveColorStateList(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value);
                            ((ProgressBar) c).setIndeterminateTintList(g2);
                            return true;
                        }
                        if (value instanceof Number) {
                            ColorStateList q = this.resolver.toColorStateList((Number) value);
                            ((ProgressBar) c).setIndeterminateTintList(q);
                            return true;
                        }
                        if (value instanceof ColorStateList) {
                            ((ProgressBar) c).setIndeterminateTintList((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                case 88:
                    // The initial date comes as a `DatePickerSpec` and the setter applies it to
                    // the `DatePicker`.
                    if ((c instanceof DatePicker) && (value instanceof DatePickerSpec)) {
                        this.viewSetter.setInitialDate((DatePickerSpec) value, (DatePicker) c);
                        return true;
                    }
                    break;
                case 89:
                    // The `Integer` goes to `setRawInputType` rather than `setInputType` on the
                    // `TextView`.
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setRawInputType((Integer) value);
                        return true;
                    }
                    break;
                case 90:
                    // The 24-hour flag takes a `Boolean` and is written directly to the
                    // `TimePicker`.
                    if ((c instanceof TimePicker) && (value instanceof Boolean)) {
                        ((TimePicker) c).setIs24HourView((Boolean) value);
                        return true;
                    }
                    break;
                case 91:
                    // `Boolean` values are routed through the setter together with the view.
                    if (c != null && (value instanceof Boolean)) {
                        this.viewSetter.setIsHandwritingDelegate((Boolean) value, c);
                        return true;
                    } else if (Build.VERSION.SDK_INT >= 34 && c != null && (value instanceof Boolean)) {
                        c.setIsHandwritingDelegate((Boolean) value);
                        return true;
                    }
                    break;
                case 92:
                    // Gated on API 26 like the other focus-related branches, so older devices
                    // report it unhandled.
                    if (Build.VERSION.SDK_INT >= 26 && c != null && (value instanceof Boolean)) {
                        c.setKeyboardNavigationCluster((Boolean) value);
                        return true;
                    }
                    break;
                case 93:
                    // Label-for takes the id of the labelled view as an `Integer`.
                    if (c != null && (value instanceof Integer)) {
                        c.setLabelFor((Integer) value);
                        return true;
                    }
                    break;
                case 94:
                    // Grid layout column, weights, direction and gravity are all routed through
                    // the setter. They need only a non-null view and the exact boxed type, so the
                    // parent's layout-param type is not checked here.
                    if (c != null && (value instanceof Integer)) {
                        this.viewSetter.setLayoutColumn((Integer) value, c);
                        return true;
                    }
                    break;
                case 95:
                    // Column weight must be a `Float`. A `Double` such as 1.0 fails `instanceof`
                    // and is unhandled.
                    if (c != null && (value instanceof Float)) {
                        this.viewSetter.setLayoutColumnWeight((Float) value, c);
                        return true;
                    }
                    break;
                case 96:
                    // Layout direction is an `Integer` constant sent through the setter.
                    if (c != null && (value instanceof Integer)) {
                        this.viewSetter.setLayoutDirection((Integer) value, c);
                        return true;
                    }
                    break;
                case 97:
                    // Layout gravity is an `Integer` sent through the setter, which applies it for
                    // the view's parent.
                    if (c != null && (value instanceof Integer)) {
                        this.viewSetter.setLayoutGravity((Integer) value, c);
                        return true;
                    }
                    break;
                case 98:
                    if (c != null) {
                        // Layout height takes three forms, in order: an `IntRef` read by
                        // `resolveIntRef` without the view, a `DimensionSpec` through
                        // `resolveLayoutSize` with the view, or an `Integer` through
                        // `toLayoutSize`. Null matches none and is unhandled.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.IntRef) {
                            this.viewSetter.setLayoutHeight(this.resolver.resolveIntRef((com.google.android.libraries.navigation.internal.resource.IntRef) value), c);
                            return true;
                        } else if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutHeight(this.resolver.resolveLayoutSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutHeight(this.resolver.toLayoutSize((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                case 99:
                    if (c != null) {
                        // Margins are offsets: a `DimensionSpec` goes through `resolveOffset` with
                        // the view, and an `Integer` through `toOffset`. This branch sets all
                        // sides at once through the setter.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutMargin(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutMargin(this.resolver.toOffset((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                // The bottom, end, left, right, start and top margin branches that follow repeat
                // the same two forms. Each uses its own setter method, and none accepts null.
                case 100:
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutMarginBottom(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutMarginBottom(this.resolver.toOffset((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                case 101:
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutMarginEnd(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutMarginEnd(this.resolver.toOffset((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                case 102:
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutMarginLeft(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutMarginLeft(this.resolver.toOffset((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                case 103:
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutMarginRight(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutMarginRight(this.resolver.toOffset((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                case 104:
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutMarginStart(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutMarginStart(this.resolver.toOffset((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                case 105:
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutMarginTop(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutMarginTop(this.resolver.toOffset((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                case 106:
                    // Row weight must be a `Float`, like column weight.
                    if (c != null && (value instanceof Float)) {
                        this.viewSetter.setLayoutRowWeight((Float) value, c);
                        return true;
                    }
                    break;
                case 107:
                    if (c instanceof ViewGroup) {
                        // A `LayoutTransitionSpec` is built into a transition by the resolver. A
                        // ready `LayoutTransition`, or null, is set directly, and null removes the
                        // group's transition.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.LayoutTransitionSpec) {
                            ((ViewGroup) c).setLayoutTransition(this.resolver.resolveLayoutTransition(c, (com.google.android.libraries.navigation.internal.resource.LayoutTransitionSpec) value));
                            return true;
                        }
                        // Only non-null values of other types break out. Null continues to the
                        // direct call below.
                        if (value != null && !(value instanceof LayoutTransition)) {
                            break;
                        }
                        ((ViewGroup) c).setLayoutTransition((LayoutTransition) value);
                        return true;
                    }
                    break;
                case 108:
                    // Linear layout weight must be a `Float` and is applied through the setter.
                    if (c != null && (value instanceof Float)) {
                        this.viewSetter.setLayoutWeight((Float) value, c);
                        return true;
                    }
                    break;
                case 109:
                    if (c != null) {
                        // Layout width mirrors layout height: `IntRef`, then `DimensionSpec` via
                        // `resolveLayoutSize`, then `Integer` via `toLayoutSize`, each through the
                        // setter.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.IntRef) {
                            this.viewSetter.setLayoutWidth(this.resolver.resolveIntRef((com.google.android.libraries.navigation.internal.resource.IntRef) value), c);
                            return true;
                        } else if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLayoutWidth(this.resolver.resolveLayoutSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setLayoutWidth(this.resolver.toLayoutSize((Integer) value), c);
                            return true;
                        }
                    }
                    break;
                case 110:
                    // Letter spacing must be a `Float`. A `Double` such as 0.1 is not converted
                    // and is unhandled.
                    if ((c instanceof TextView) && (value instanceof Float)) {
                        this.viewSetter.setLetterSpacing((Float) value, (TextView) c);
                        return true;
                    }
                    break;
                case 111:
                    if (c instanceof TextView) {
                        // Line height uses the dimension resolvers `resolveDimension` and
                        // `toDimension`, the same family as pivots, shadow offsets and text size.
                        // Any `Number` qualifies for the plain form.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setLineHeight(this.resolver.resolveDimension(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), (TextView) c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setLineHeight(this.resolver.toDimension((Number) value), (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 112:
                    // Any `Number` is accepted and passed unconverted, so the setter decides how
                    // to read it.
                    if ((c instanceof TextView) && (value instanceof Number)) {
                        this.viewSetter.setLineSpacingMultiplier((Number) value, (TextView) c);
                        return true;
                    }
                    break;
                case 113:
                    // Line count is an `Integer` written straight to the `TextView`.
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setLines((Integer) value);
                        return true;
                    }
                    break;
                case 114:
                    // List items go to `trySetListItems` as an untyped object, and the setter's
                    // boolean decides the result. Null is excluded here, and clearing items is
                    // done by the matching case in `reset`.
                    if (c != null && value != null && this.viewSetter.trySetListItems(value, c)) {
                        return true;
                    }
                    break;
                case 115:
                    if (c instanceof AbsListView) {
                        // Selector for list views. A `Drawable` or null is resolved first, but the
                        // selector is set only when the result is non-null. A null value that
                        // resolves to null matches nothing later and is unhandled.
                        if (value == null || value instanceof Drawable) {
                            Drawable j14 = this.resolver.resolveDrawable(c, (Drawable) value);
                            if (j14 != null) {
                                ((AbsListView) c).setSelector(j14);
                                return true;
                            }
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k13 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            ((AbsListView) c).setSelector(k13);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i14 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            ((AbsListView) c).setSelector(i14);
                            return true;
                        }
                        // An integer resource id is likewise applied only when it resolves to a
                        // drawable. Otherwise it falls through and, not being a `Drawable`, ends
                        // unhandled.
                        if (value instanceof Integer) {
                            Drawable h14 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            if (h14 != null) {
                                ((AbsListView) c).setSelector(h14);
                                return true;
                            }
                        }
                        // Reached by a `Drawable` value whose resolution returned null. The
                        // original drawable is then used as given.
                        if (value instanceof Drawable) {
                            ((AbsListView) c).setSelector((Drawable) value);
                            return true;
                        }
                    }
                    break;
                case 116:
                    if (c != null && (value instanceof Boolean)) {
                        c.setLongClickable((Boolean) value);
                        return true;
                    }
                    break;
                case 117:
                    // The maximum is an `Integer` applied directly to any `ProgressBar`, which
                    // includes `SeekBar`.
                    if ((c instanceof ProgressBar) && (value instanceof Integer)) {
                        ((ProgressBar) c).setMax((Integer) value);
                        return true;
                    }
                    break;
                case 118:
                    // Max date is tried on `CalendarView`, then `DatePicker`, and both need a
                    // `Long`. An `Integer` is unhandled for either.
                    if ((c instanceof CalendarView) && (value instanceof Long)) {
                        ((CalendarView) c).setMaxDate((Long) value);
                        return true;
                    } else if ((c instanceof DatePicker) && (value instanceof Long)) {
                        ((DatePicker) c).setMaxDate((Long) value);
                        return true;
                    }
                    break;
                case 119:
                    // Max height is tried for `ImageView` first, then `TextView`. For an
                    // `ImageView`, null is reported to `handleNullSize` and control moves on to
                    // the `TextView` test, which an `ImageView` fails, so it ends at the break.
                    if (c instanceof ImageView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((ImageView) c).setMaxHeight(this.resolver.resolveSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((ImageView) c).setMaxHeight(this.resolver.toSize((Integer) value));
                            return true;
                        }
                        if (value == null) {
                            this.resolver.handleNullSize(null);
                        }
                    }
                    // For a `TextView`, null skips both typed checks and passes the guard below.
                    // It is then handed to `handleNullSize`, and the branch breaks, so null is
                    // reported unhandled here too.
                    if (c instanceof TextView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((TextView) c).setMaxHeight(this.resolver.resolveSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((TextView) c).setMaxHeight(this.resolver.toSize((Integer) value));
                            return true;
                        }
                        if (value != null && !(value instanceof Integer)) {
                            break;
                        }
                        this.resolver.handleNullSize((Integer) value);
                    }
                    break;
                case 120:
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        // Max length is routed through the setter rather than set on the
                        // `TextView` directly.
                        this.viewSetter.setMaxLength((Integer) value, (TextView) c);
                        return true;
                    }
                    break;
                case 121:
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setMaxLines((Integer) value);
                        return true;
                    }
                    break;
                case 122:
                    if ((c instanceof NumberPicker) && (value instanceof Integer)) {
                        ((NumberPicker) c).setMaxValue((Integer) value);
                        return true;
                    }
                    break;
                case 123:
                    // Max width mirrors max height: `ImageView` first, then `TextView`, with the
                    // same size forms and the same null handling that ends unhandled.
                    if (c instanceof ImageView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((ImageView) c).setMaxWidth(this.resolver.resolveSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((ImageView) c).setMaxWidth(this.resolver.toSize((Integer) value));
                            return true;
                        }
                        if (value == null) {
                            this.resolver.handleNullSize(null);
                        }
                    }
                    if (c instanceof TextView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((TextView) c).setMaxWidth(this.resolver.resolveSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        }
                        if (value instanceof Integer) {
                            ((TextView) c).setMaxWidth(this.resolver.toSize((Integer) value));
                            return true;
                        }
                        if (value != null && !(value instanceof Integer)) {
                            break;
                        }
                        this.resolver.handleNullSize((Integer) value);
                    }
                    break;
                case 124:
                    if ((c instanceof FrameLayout) && (value instanceof Boolean)) {
                        ((FrameLayout) c).setMeasureAllChildren((Boolean) value);
                        return true;
                    }
                    break;
                case 125:
                    if ((c instanceof LinearLayout) && (value instanceof Boolean)) {
                        ((LinearLayout) c).setMeasureWithLargestChildEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 126:
                    if ((c instanceof VideoView) && (value instanceof MediaController)) {
                        ((VideoView) c).setMediaController((MediaController) value);
                        return true;
                    }
                    break;
                case 127:
                    if ((c instanceof CalendarView) && (value instanceof Long)) {
                        ((CalendarView) c).setMinDate((Long) value);
                        return true;
                    } else if ((c instanceof DatePicker) && (value instanceof Long)) {
                        ((DatePicker) c).setMinDate((Long) value);
                        return true;
                    }
                    break;
                case 128:
                    // Min height goes through the setter for any view. It takes a `DimensionSpec`
                    // via `resolveSize` or an `Integer` via `toSize`, and null is reported to
                    // `handleNullSize` but left unhandled.
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setMinHeight(this.resolver.resolveSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setMinHeight(this.resolver.toSize((Integer) value), c);
                            return true;
                        } else if (value == null) {
                            this.resolver.handleNullSize(null);
                        }
                    }
                    break;
                case 129:
                    if ((c instanceof NumberPicker) && (value instanceof Integer)) {
                        ((NumberPicker) c).setMinValue((Integer) value);
                        return true;
                    }
                    break;
                case 130:
                    // Min width follows exactly the min height pattern, including the unhandled
                    // null case.
                    if (c != null) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setMinWidth(this.resolver.resolveSize(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setMinWidth(this.resolver.toSize((Integer) value), c);
                            return true;
                        } else if (value == null) {
                            this.resolver.handleNullSize(null);
                        }
                    }
                    break;
                case 132:
                    // A `MovementMethod` or null is set directly on the `TextView`. Null removes
                    // any movement method.
                    if ((c instanceof TextView) && (value == null || (value instanceof MovementMethod))) {
                        ((TextView) c).setMovementMethod((MovementMethod) value);
                        return true;
                    }
                    break;
                case 133:
                    // Next-focus targets are passed to the setter as any non-null object, and the
                    // setter interprets the form. The forward, left, right and up branches below
                    // repeat this pattern with their own setter methods.
                    if (c != null && value != null) {
                        this.viewSetter.setNextFocusDown(value, c);
                        return true;
                    }
                    break;
                case 134:
                    if (c != null && value != null) {
                        this.viewSetter.setNextFocusForward(value, c);
                        return true;
                    }
                    break;
                case 135:
                    if (c != null && value != null) {
                        this.viewSetter.setNextFocusLeft(value, c);
                        return true;
                    }
                    break;
                case 136:
                    if (c != null && value != null) {
                        this.viewSetter.setNextFocusRight(value, c);
                        return true;
                    }
                    break;
                case 137:
                    if (c != null && value != null) {
                        this.viewSetter.setNextFocusUp(value, c);
                        return true;
                    }
                    break;
                case 138:
                    // Column count for `GridView` is an `Integer`, separate from the `GridLayout`
                    // column count branch.
                    if ((c instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) c).setNumColumns((Integer) value);
                        return true;
                    }
                    break;
                case 139:
                    if (c != null) {
                        // The attach-state listener, or null, goes through the setter. Clearing
                        // from `reset` uses a static helper on the setter class instead.
                        if (value != null && !(value instanceof View.OnAttachStateChangeListener)) {
                            break;
                        }
                        this.viewSetter.setOnAttachStateChangeListener((View.OnAttachStateChangeListener) value, c);
                        return true;
                    }
                    break;
                case 140:
                    // The click listener goes to `trySetOnClickListener` with no type or null
                    // check here, so the setter alone decides whether a value, including null, is
                    // accepted. `reset` calls the same method with null.
                    if (c != null && this.viewSetter.trySetOnClickListener(value, c)) {
                        return true;
                    }
                    break;
                case 141:
                    if ((c instanceof VideoView) && (value instanceof MediaPlayer.OnCompletionListener)) {
                        ((VideoView) c).setOnCompletionListener((MediaPlayer.OnCompletionListener) value);
                        return true;
                    }
                    break;
                case 142:
                    if (c instanceof CompoundButton) {
                        // A `CompoundButton` checked-change listener or null is set directly. Null
                        // passes to remove the listener.
                        if (value != null && !(value instanceof CompoundButton.OnCheckedChangeListener)) {
                            break;
                        }
                        ((CompoundButton) c).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) value);
                        return true;
                    }
                    break;
                case 143:
                    // The `CalendarView` date listener is routed through the setter and must be
                    // non-null.
                    if ((c instanceof CalendarView) && (value instanceof CalendarView.OnDateChangeListener)) {
                        this.viewSetter.setOnDateChangeListener((CalendarView.OnDateChangeListener) value, (CalendarView) c);
                        return true;
                    }
                    break;
                case 144:
                    if (c instanceof TextView) {
                        // An editor-action listener or null goes through the setter. `reset` later
                        // calls the same method with null.
                        if (value != null && !(value instanceof TextView.OnEditorActionListener)) {
                            break;
                        }
                        this.viewSetter.setOnEditorActionListener((TextView.OnEditorActionListener) value, (TextView) c);
                        return true;
                    }
                    break;
                case 145:
                    if ((c instanceof VideoView) && (value instanceof MediaPlayer.OnErrorListener)) {
                        ((VideoView) c).setOnErrorListener((MediaPlayer.OnErrorListener) value);
                        return true;
                    }
                    break;
                case 146:
                    if (c != null) {
                        // Focus change, generic motion, layout change and touch listeners share
                        // this shape. A listener or null goes through the setter, and only wrong
                        // types break out.
                        if (value != null && !(value instanceof View.OnFocusChangeListener)) {
                            break;
                        }
                        this.viewSetter.setOnFocusChangeListener((View.OnFocusChangeListener) value, c);
                        return true;
                    }
                    break;
                case 147:
                    if (c != null) {
                        if (value != null && !(value instanceof View.OnGenericMotionListener)) {
                            break;
                        }
                        this.viewSetter.setOnGenericMotionListener((View.OnGenericMotionListener) value, c);
                        return true;
                    }
                    break;
                case 148:
                    // `AdapterView` is tested before `AutoCompleteTextView`. An
                    // `AutoCompleteTextView` is not an `AdapterView`, so it always reaches the
                    // second test and its own click-listener setter.
                    if ((c instanceof AdapterView) && (value == null || (value instanceof AdapterView.OnItemClickListener))) {
                        ((AdapterView) c).setOnItemClickListener((AdapterView.OnItemClickListener) value);
                        return true;
                    }
                    if ((c instanceof AutoCompleteTextView) && (value == null || (value instanceof AdapterView.OnItemClickListener))) {
                        ((AutoCompleteTextView) c).setOnItemClickListener((AdapterView.OnItemClickListener) value);
                        return true;
                    }
                    break;
                case 149:
                    if (c instanceof AdapterView) {
                        // An item-selected listener or null is set directly on the `AdapterView`.
                        if (value != null && !(value instanceof AdapterView.OnItemSelectedListener)) {
                            break;
                        }
                        ((AdapterView) c).setOnItemSelectedListener((AdapterView.OnItemSelectedListener) value);
                        return true;
                    }
                    break;
                case 150:
                    if (c != null) {
                        // The layout-change listener goes through the setter, and `reset` clears
                        // it by calling the same method with null.
                        if (value != null && !(value instanceof View.OnLayoutChangeListener)) {
                            break;
                        }
                        this.viewSetter.setOnLayoutChangeListener((View.OnLayoutChangeListener) value, c);
                        return true;
                    }
                    break;
                case 151:
                    if (c != null) {
                        if (value != null && !(value instanceof View.OnLongClickListener)) {
                            break;
                        }
                        this.viewSetter.applyOnLongClickListener(c);
                        return true;
                    }
                    break;
                case 152:
                    if (c instanceof ViewPager) {
                        // A `ViewPager` page-change listener or null is set with the
                        // single-listener setter on the pager.
                        if (value != null && !(value instanceof ViewPager.OnPageChangeListener)) {
                            break;
                        }
                        ((ViewPager) c).setOnPageChangeListener((ViewPager.OnPageChangeListener) value);
                        return true;
                    }
                    break;
                case 153:
                    if (c != null) {
                        // The event handler, or null, is sent with the view and the binding
                        // context. `reset` makes the same call with null.
                        if (value != null && !(value instanceof ViewEventHandler)) {
                            break;
                        }
                        this.viewSetter.setEventHandler((ViewEventHandler) value, c, bindingContext);
                        return true;
                    }
                    break;
                case 154:
                    if (c != null) {
                        // The state handler follows the event handler pattern, including the
                        // context argument and the null clearing from `reset`.
                        if (value != null && !(value instanceof ViewStateHandler)) {
                            break;
                        }
                        this.viewSetter.setStateHandler((ViewStateHandler) value, c, bindingContext);
                        return true;
                    }
                    break;
                case 155:
                    if ((c instanceof VideoView) && (value instanceof MediaPlayer.OnPreparedListener)) {
                        ((VideoView) c).setOnPreparedListener((MediaPlayer.OnPreparedListener) value);
                        return true;
                    }
                    break;
                case 156:
                    if (c instanceof RadioGroup) {
                        // A `RadioGroup` checked-change listener or null is set directly. This
                        // listener type is separate from the `CompoundButton` one.
                        if (value != null && !(value instanceof RadioGroup.OnCheckedChangeListener)) {
                            break;
                        }
                        ((RadioGroup) c).setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) value);
                        return true;
                    }
                    break;
                case 157:
                    if (c instanceof SwipeRefreshLayout) {
                        // Accepts a `SwipeRefreshLayout.j_2` value or null and passes it with the
                        // layout to the setter. `reset` instead calls the layout's own
                        // `setOnRefreshListener` with null.
                        if (value != null && !(value instanceof SwipeRefreshLayout.j_2)) {
                            break;
                        }
                        this.viewSetter.setOnRefreshListener((SwipeRefreshLayout.j_2) value, (SwipeRefreshLayout) c);
                        return true;
                    }
                    break;
                case 158:
                    if (c instanceof SeekBar) {
                        // A `SeekBar` change listener or null is set directly on the bar.
                        if (value != null && !(value instanceof SeekBar.OnSeekBarChangeListener)) {
                            break;
                        }
                        ((SeekBar) c).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) value);
                        return true;
                    }
                    break;
                case 159:
                    if (c != null) {
                        // The scroll-change listener, or null, is written directly to the view
                        // without the setter.
                        if (value != null && !(value instanceof View.OnScrollChangeListener)) {
                            break;
                        }
                        c.setOnScrollChangeListener((View.OnScrollChangeListener) value);
                        return true;
                    }
                    break;
                case 160:
                    // A `TextWatcher` is accepted only when non-null. Removal happens in `reset`,
                    // which passes null with the same binding context.
                    if ((c instanceof TextView) && (value instanceof TextWatcher)) {
                        this.viewSetter.setTextWatcher((TextWatcher) value, (TextView) c, bindingContext);
                        return true;
                    }
                    break;
                case 161:
                    if (c instanceof TimePicker) {
                        boolean isListener = value instanceof TimePicker.OnTimeChangedListener;
                        if (!isListener) {
                            if (isListener) {
                                ((TimePicker) c).setOnTimeChangedListener((TimePicker.OnTimeChangedListener) value);
                                return true;
                            }
                            break;
                        }
                        // A `TimePicker` time listener goes through the setter. `reset` clears it
                        // directly on the picker.
                        this.viewSetter.setOnTimeChangedListener((TimePicker.OnTimeChangedListener) value, (TimePicker) c);
                        return true;
                    }
                    break;
                case 162:
                    if (c != null) {
                        if (value != null && !(value instanceof View.OnTouchListener)) {
                            break;
                        }
                        // The touch listener or null goes through the setter, and `reset` calls it
                        // again with null.
                        this.viewSetter.setOnTouchListener((View.OnTouchListener) value, c);
                        return true;
                    }
                    break;
                case 163:
                    if (c instanceof NumberPicker) {
                        // A `NumberPicker` value-change listener or null is set directly on the
                        // picker.
                        if (value != null && !(value instanceof NumberPicker.OnValueChangeListener)) {
                            break;
                        }
                        ((NumberPicker) c).setOnValueChangedListener((NumberPicker.OnValueChangeListener) value);
                        return true;
                    }
                    break;
                case 164:
                    // Orientation is an `Integer` constant for `LinearLayout` only.
                    if ((c instanceof LinearLayout) && (value instanceof Integer)) {
                        ((LinearLayout) c).setOrientation((Integer) value);
                        return true;
                    }
                    break;
                case 165:
                    if (c != null) {
                        // Ambient shadow color accepts a `ColorSpec` resolved against the view or
                        // a `Number` via `toColor`. Null is reported to `handleNullColor` and then
                        // set as null through the setter, counting as handled.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            this.viewSetter.setOutlineAmbientShadowColor(this.resolver.resolveColor(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value), c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setOutlineAmbientShadowColor(this.resolver.toColor((Number) value), c);
                            return true;
                        } else if (value == null) {
                            this.resolver.handleNullColor(null);
                            this.viewSetter.setOutlineAmbientShadowColor(null, c);
                            return true;
                        }
                    }
                    break;
                case 166:
                    // Only a non-null `ViewOutlineProvider` is accepted, so the outline provider
                    // cannot be cleared through this branch.
                    if (c != null && (value instanceof ViewOutlineProvider)) {
                        c.setOutlineProvider((ViewOutlineProvider) value);
                        return true;
                    }
                    break;
                case 167:
                    if (c != null) {
                        // Spot shadow color follows the ambient shadow color branch exactly,
                        // including its null handling.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            this.viewSetter.setOutlineSpotShadowColor(this.resolver.resolveColor(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value), c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setOutlineSpotShadowColor(this.resolver.toColor((Number) value), c);
                            return true;
                        } else if (value == null) {
                            this.resolver.handleNullColor(null);
                            this.viewSetter.setOutlineSpotShadowColor(null, c);
                            return true;
                        }
                    }
                    break;
                case 168:
                    if (c instanceof ViewAnimator) {
                        // Out-animation mirrors the in-animation branch. A ref that resolves to
                        // null and is not itself an `Animation` leaves the key unhandled.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.AnimationRef) {
                            Animation n2 = this.resolver.resolveAnimation(c, (com.google.android.libraries.navigation.internal.resource.AnimationRef) value);
                            if (n2 != null) {
                                ((ViewAnimator) c).setOutAnimation(n2);
                                return true;
                            }
                        }
                        if (value instanceof Animation) {
                            ((ViewAnimator) c).setOutAnimation((Animation) value);
                            return true;
                        }
                    }
                    break;
                case 169:
                    if (c != null && (value instanceof Integer)) {
                        // Overscroll mode is an `Integer` written directly to the view.
                        c.setOverScrollMode((Integer) value);
                        return true;
                    }
                    break;
                case 170:
                    // Padding for all sides arrives as an object array that the setter unpacks.
                    // Because Java arrays are covariant, an `Integer[]` also passes this test,
                    // while a primitive `int[]` does not and is unhandled.
                    if (c != null && (value instanceof Object[])) {
                        this.viewSetter.setPadding((Object[]) value, c);
                        return true;
                    }
                    break;
                case 171:
                    // Single-side padding takes any non-null object and the setter interprets it.
                    // The end, left, right, start and top branches below repeat this shape with
                    // their own methods.
                    if (c != null && value != null) {
                        this.viewSetter.setPaddingBottom(value, c);
                        return true;
                    }
                    break;
                case 172:
                    if (c != null && value != null) {
                        this.viewSetter.setPaddingEnd(value, c);
                        return true;
                    }
                    break;
                case 173:
                    if (c != null && value != null) {
                        this.viewSetter.setPaddingLeft(value, c);
                        return true;
                    }
                    break;
                case 174:
                    if (c != null && value != null) {
                        this.viewSetter.setPaddingRight(value, c);
                        return true;
                    }
                    break;
                case 175:
                    if (c != null && value != null) {
                        this.viewSetter.setPaddingStart(value, c);
                        return true;
                    }
                    break;
                case 176:
                    if (c != null && value != null) {
                        this.viewSetter.setPaddingTop(value, c);
                        return true;
                    }
                    break;
                case 177:
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) c).setPaintFlags((Integer) value);
                        return true;
                    }
                    break;
                case 178:
                    if (c != null) {
                        // Pivot X uses the dimension resolvers: a `DimensionSpec` via
                        // `resolveDimension` with the view, or any `Number` via `toDimension`.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            c.setPivotX(this.resolver.resolveDimension(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        } else if (value instanceof Number) {
                            c.setPivotX(this.resolver.toDimension((Number) value));
                            return true;
                        }
                    }
                    break;
                case 179:
                    if (c != null) {
                        // Pivot Y uses the same two dimension forms as pivot X.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            c.setPivotY(this.resolver.resolveDimension(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        } else if (value instanceof Number) {
                            c.setPivotY(this.resolver.toDimension((Number) value));
                            return true;
                        }
                    }
                    break;
                case 180:
                    // The playing flag for `VideoView` goes through the setter, which receives the
                    // `Boolean` and the view.
                    if ((c instanceof VideoView) && (value instanceof Boolean)) {
                        this.viewSetter.setPlaying((Boolean) value, (VideoView) c);
                        return true;
                    }
                    break;
                case 181:
                    if ((c instanceof ProgressBar) && (value instanceof Integer)) {
                        ((ProgressBar) c).setProgress(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 182:
                    if (c instanceof ProgressBar) {
                        // Progress drawable uses the same four drawable forms, and null is
                        // resolved and set too.
                        if (value == null || value instanceof Drawable) {
                            Drawable j15 = this.resolver.resolveDrawable(c, (Drawable) value);
                            ((ProgressBar) c).setProgressDrawable(j15);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k14 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            ((ProgressBar) c).setProgressDrawable(k14);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i15 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            ((ProgressBar) c).setProgressDrawable(i15);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h15 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            ((ProgressBar) c).setProgressDrawable(h15);
                            return true;
                        }
                    }
                    break;
                case 183:
                    if (c instanceof SwipeRefreshLayout) {
                        // The refresh indicator offset stays an unresolved `DimensionSpec`, or
                        // null, and the setter converts it for the layout.
                        if (value != null && !(value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec)) {
                            break;
                        }
                        this.viewSetter.setProgressViewOffset((com.google.android.libraries.navigation.internal.resource.DimensionSpec) value, (SwipeRefreshLayout) c);
                        return true;
                    }
                    break;
                case 184:
                    if ((c instanceof SwipeRefreshLayout) && (value instanceof Boolean)) {
                        ((SwipeRefreshLayout) c).setRefreshing((Boolean) value);
                        return true;
                    }
                    break;
                case 185:
                    // A `ViewRenderSpec` describes the effect and the setter applies it. Null is
                    // not accepted here.
                    if (c != null && (value instanceof ViewRenderSpec)) {
                        this.viewSetter.setRenderEffect((ViewRenderSpec) value, c);
                        return true;
                    }
                    break;
                case 186:
                    if (c != null) {
                        // Null passes this guard and reaches the setter as a null `Boolean`.
                        if (value != null && !(value instanceof Boolean)) {
                            break;
                        }
                        this.viewSetter.setRevealOnFocusHint((Boolean) value, c);
                        return true;
                    }
                    break;
                case 187:
                    // Rotation needs a `Float`. A `Double` 45.0 or an `Integer` 45 fails
                    // `instanceof Float` and is unhandled.
                    if (c != null && (value instanceof Float)) {
                        c.setRotation(((Float) value).floatValue());
                        return true;
                    }
                    break;
                case 188:
                    if ((c instanceof GridLayout) && (value instanceof Integer)) {
                        ((GridLayout) c).setRowCount((Integer) value);
                        return true;
                    }
                    break;
                case 189:
                    if (c != null && (value instanceof Boolean)) {
                        // Save-enabled takes a `Boolean` for any non-null view.
                        c.setSaveEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 190:
                    if ((c instanceof ImageView) && (value instanceof ImageView.ScaleType)) {
                        ((ImageView) c).setScaleType((ImageView.ScaleType) value);
                        return true;
                    }
                    break;
                case 191:
                    if (c != null && (value instanceof Float)) {
                        // Scale X and scale Y share the rotation rule: only a `Float`, unboxed
                        // before the call.
                        c.setScaleX(((Float) value).floatValue());
                        return true;
                    }
                    break;
                case 192:
                    if (c != null && (value instanceof Float)) {
                        c.setScaleY(((Float) value).floatValue());
                        return true;
                    }
                    break;
                case 193:
                    if (c != null && (value instanceof Boolean)) {
                        // Screen-reader focusability goes through the setter with a `Boolean`.
                        this.viewSetter.setScreenReaderFocusable((Boolean) value, c);
                        return true;
                    }
                    break;
                case 194:
                    if (c != null && (value instanceof Integer)) {
                        // Scroll bar style is an `Integer` unboxed into the view method.
                        c.setScrollBarStyle(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 195:
                    if (c != null && (value instanceof Boolean)) {
                        // Scroll-container goes through the setter with a `Boolean`.
                        this.viewSetter.setScrollContainer((Boolean) value, c);
                        return true;
                    }
                    break;
                case 196:
                    if ((c instanceof ProgressBar) && (value instanceof Integer)) {
                        ((ProgressBar) c).setSecondaryProgress((Integer) value);
                        return true;
                    }
                    break;
                case 197:
                    if (c instanceof VideoView) {
                        // A seek position `Integer` or null goes to the setter. Null passes this
                        // guard and reaches it as a null `Integer`.
                        if (value != null && !(value instanceof Integer)) {
                            break;
                        }
                        this.viewSetter.setSeekPosition((Integer) value, (VideoView) c);
                        return true;
                    }
                    break;
                case 198:
                    if ((c instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) c).setSelectAllOnFocus((Boolean) value);
                        return true;
                    }
                    break;
                case 199:
                    if (c != null && (value instanceof Boolean)) {
                        // Selected state takes a `Boolean` for any non-null view.
                        c.setSelected((Boolean) value);
                        return true;
                    }
                    break;
                case 200:
                    // Selection is tried on `AdapterView` first, then `EditText`. In the
                    // `EditText` case the `Integer` is the cursor position within the text.
                    if ((c instanceof AdapterView) && (value instanceof Integer)) {
                        ((AdapterView) c).setSelection((Integer) value);
                        return true;
                    } else if ((c instanceof EditText) && (value instanceof Integer)) {
                        ((EditText) c).setSelection(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 201:
                    if (c instanceof TextView) {
                        // Text shadow color takes a `ColorSpec` or a `Number`. Unlike the
                        // background color branch, a null value is only reported to
                        // `handleNullColor` and then breaks, so it is unhandled.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            this.viewSetter.setShadowColor(this.resolver.resolveColor(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value), (TextView) c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setShadowColor(this.resolver.toColor((Number) value), (TextView) c);
                            return true;
                        } else if (value == null) {
                            this.resolver.handleNullColor(null);
                        }
                    }
                    break;
                case 202:
                    if (c instanceof TextView) {
                        // Shadow X offset uses the dimension resolvers. The Y offset and radius
                        // branches below follow the same two forms.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setShadowDx(this.resolver.resolveDimension(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), (TextView) c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setShadowDx(this.resolver.toDimension((Number) value), (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 203:
                    if (c instanceof TextView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setShadowDy(this.resolver.resolveDimension(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), (TextView) c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setShadowDy(this.resolver.toDimension((Number) value), (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 204:
                    if (c instanceof TextView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setShadowRadius(this.resolver.resolveDimension(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), (TextView) c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setShadowRadius(this.resolver.toDimension((Number) value), (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 205:
                    if ((c instanceof LinearLayout) && (value instanceof Integer)) {
                        ((LinearLayout) c).setShowDividers((Integer) value);
                        return true;
                    }
                    break;
                case 206:
                    if ((c instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) c).setShowSoftInputOnFocus((Boolean) value);
                        return true;
                    }
                    break;
                case 207:
                    // Column indices must arrive as an `Integer[]`. An `int[]` or a `List` fails
                    // the test and is unhandled.
                    if ((c instanceof TableLayout) && (value instanceof Integer[])) {
                        this.viewSetter.setShrinkColumns((Integer[]) value, (TableLayout) c);
                        return true;
                    }
                    break;
                case 208:
                    if ((c instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) c).setSingleLine(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 209:
                    // Writes through `setImageDrawable` exactly like the image branch above, with
                    // the same four drawable forms and null resolved and set.
                    if (c instanceof ImageView) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j16 = this.resolver.resolveDrawable(c, (Drawable) value);
                            ((ImageView) c).setImageDrawable(j16);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k15 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            ((ImageView) c).setImageDrawable(k15);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i16 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            ((ImageView) c).setImageDrawable(i16);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h16 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            ((ImageView) c).setImageDrawable(h16);
                            return true;
                        }
                    }
                    break;
                case 210:
                    // The state-list animator value goes to the setter unchecked, and its boolean
                    // result decides whether the key counts as handled.
                    if (c != null && this.viewSetter.trySetStateListAnimator(value, c)) {
                        return true;
                    }
                    break;
                case 211:
                    // Stretch columns follows shrink columns: an `Integer[]` for a `TableLayout`,
                    // passed to the setter.
                    if ((c instanceof TableLayout) && (value instanceof Integer[])) {
                        this.viewSetter.setStretchColumns((Integer[]) value, (TableLayout) c);
                        return true;
                    }
                    break;
                case 212:
                    if ((c instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) c).setStretchMode((Integer) value);
                        return true;
                    }
                    break;
                case 214:
                    // Text is tried on a `TextView` first, with the `StringRef`, resource id and
                    // `CharSequence` forms all going through the setter. Null reaches the setter
                    // as null text.
                    if (c instanceof TextView) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            CharSequence m2 = this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value);
                            this.viewSetter.setText(m2, (TextView) c);
                            return true;
                        } else if (value instanceof Integer) {
                            CharSequence l2 = this.resolver.resolveStringResource(c, (Integer) value);
                            this.viewSetter.setText(l2, (TextView) c);
                            return true;
                        } else if (value == null || value instanceof CharSequence) {
                            this.viewSetter.setText((CharSequence) value, (TextView) c);
                            return true;
                        }
                    }
                    // `TextSwitcher` is not a `TextView`, so it always reaches this block and its
                    // own `setText` with the same three forms.
                    if (c instanceof TextSwitcher) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            CharSequence m3 = this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value);
                            ((TextSwitcher) c).setText(m3);
                            return true;
                        }
                        if (value instanceof Integer) {
                            CharSequence l3 = this.resolver.resolveStringResource(c, (Integer) value);
                            ((TextSwitcher) c).setText(l3);
                            return true;
                        }
                        if (value != null && !(value instanceof CharSequence)) {
                            break;
                        }
                        ((TextSwitcher) c).setText((CharSequence) value);
                        return true;
                    }
                    break;
                case 215:
                    if (c instanceof TextView) {
                        // A `FontSpec` or null is handed to the setter for `TextView` targets.
                        // Other types break before the cast.
                        if (value != null && !(value instanceof FontSpec)) {
                            break;
                        }
                        this.viewSetter.applyFontSpec((FontSpec) value, (TextView) c);
                        return true;
                    }
                    break;
                case 216:
                    // Text alignment passes only when the setter reports it applied the `Integer`.
                    if (c != null && (value instanceof Integer) && this.viewSetter.trySetTextAlignment((Integer) value, c)) {
                        return true;
                    }
                    break;
                case 217:
                    if (c instanceof TextView) {
                        // Alternate text uses the three string forms and passes null through to
                        // the setter.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            this.viewSetter.setAlternateText(this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value), (TextView) c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setAlternateText(this.resolver.resolveStringResource(c, (Integer) value), (TextView) c);
                            return true;
                        } else if (value == null || value instanceof CharSequence) {
                            this.viewSetter.setAlternateText((CharSequence) value, (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 218:
                    if (c instanceof TextView) {
                        // An `Integer` style resource applies a text appearance, while a
                        // `TextClearMarker` instance asks the setter to clear it. Null matches
                        // neither and is unhandled.
                        if (value instanceof Integer) {
                            this.viewSetter.setTextAppearance((Integer) value, (TextView) c);
                            return true;
                        } else if (value instanceof TextClearMarker) {
                            this.viewSetter.clearTextAppearance((TextView) c);
                            return true;
                        }
                    }
                    break;
                case 219:
                    if (c instanceof TextView) {
                        // Text color is set only when resolution gives a non-null list. A null
                        // value, or a `ColorSpec` that resolves to null, fails the later tests and
                        // ends unhandled, leaving the current color.
                        if (value == null || value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            ColorStateList g3 = this.resolver.resolveColorStateList(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value);
                            if (g3 != null) {
                                ((TextView) c).setTextColor(g3);
                                return true;
                            }
                        }
                        if (value instanceof Number) {
                            ColorStateList q2 = this.resolver.toColorStateList((Number) value);
                            if (q2 != null) {
                                ((TextView) c).setTextColor(q2);
                                return true;
                            }
                        }
                        if (value instanceof ColorStateList) {
                            ((TextView) c).setTextColor((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                case 220:
                    if (c instanceof TextView) {
                        // Hint text color follows the text color branch, applying a resolved or
                        // converted list only when it is non-null.
                        if (value == null || value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            ColorStateList g4 = this.resolver.resolveColorStateList(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value);
                            if (g4 != null) {
                                ((TextView) c).setHintTextColor(g4);
                                return true;
                            }
                        }
                        if (value instanceof Number) {
                            ColorStateList q3 = this.resolver.toColorStateList((Number) value);
                            if (q3 != null) {
                                ((TextView) c).setHintTextColor(q3);
                                return true;
                            }
                        }
                        if (value instanceof ColorStateList) {
                            ((TextView) c).setHintTextColor((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                case 221:
                    if (c instanceof TextView) {
                        // Link text color follows the same rule: resolved lists that come back
                        // null are not applied.
                        if (value == null || value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            ColorStateList g5 = this.resolver.resolveColorStateList(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value);
                            if (g5 != null) {
                                ((TextView) c).setLinkTextColor(g5);
                                return true;
                            }
                        }
                        if (value instanceof Number) {
                            ColorStateList q4 = this.resolver.toColorStateList((Number) value);
                            if (q4 != null) {
                                ((TextView) c).setLinkTextColor(q4);
                                return true;
                            }
                        }
                        if (value instanceof ColorStateList) {
                            ((TextView) c).setLinkTextColor((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                case 222:
                    if (c != null && (value instanceof Integer)) {
                        // Text direction is an `Integer` constant sent through the setter.
                        this.viewSetter.setTextDirection((Integer) value, c);
                        return true;
                    }
                    break;
                case 223:
                    if ((c instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) c).setTextIsSelectable((Boolean) value);
                        return true;
                    }
                    break;
                case 224:
                    if (c instanceof TextView) {
                        // The text label uses the same three string forms as the text branch, each
                        // sent through the setter.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            this.viewSetter.setTextLabel(this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value), (TextView) c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setTextLabel(this.resolver.resolveStringResource(c, (Integer) value), (TextView) c);
                            return true;
                        } else if (value == null || value instanceof CharSequence) {
                            this.viewSetter.setTextLabel((CharSequence) value, (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 225:
                    // `ToggleButton` is tested before `Switch`. The two types are separate, so a
                    // view matches at most one block. The `ToggleButton` path goes through the
                    // setter, while the `Switch` path calls the widget directly.
                    if (c instanceof ToggleButton) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            this.viewSetter.setTextOff(this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value), (ToggleButton) c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setTextOff(this.resolver.resolveStringResource(c, (Integer) value), (ToggleButton) c);
                            return true;
                        } else if (value == null || value instanceof CharSequence) {
                            this.viewSetter.setTextOff((CharSequence) value, (ToggleButton) c);
                            return true;
                        }
                    }
                    // For a `Switch`, resolved strings are set even when null, and a plain
                    // `CharSequence` or null falls to the final call.
                    if (c instanceof Switch) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            CharSequence m4 = this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value);
                            ((Switch) c).setTextOff(m4);
                            return true;
                        }
                        if (value instanceof Integer) {
                            CharSequence l4 = this.resolver.resolveStringResource(c, (Integer) value);
                            ((Switch) c).setTextOff(l4);
                            return true;
                        }
                        if (value != null && !(value instanceof CharSequence)) {
                            break;
                        }
                        ((Switch) c).setTextOff((CharSequence) value);
                        return true;
                    }
                    break;
                case 226:
                    // The on-text mirrors the off-text handling for `ToggleButton` and then
                    // `Switch`.
                    if (c instanceof ToggleButton) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            this.viewSetter.setTextOn(this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value), (ToggleButton) c);
                            return true;
                        } else if (value instanceof Integer) {
                            this.viewSetter.setTextOn(this.resolver.resolveStringResource(c, (Integer) value), (ToggleButton) c);
                            return true;
                        } else if (value == null || value instanceof CharSequence) {
                            this.viewSetter.setTextOn((CharSequence) value, (ToggleButton) c);
                            return true;
                        }
                    }
                    if (c instanceof Switch) {
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.StringRef) {
                            CharSequence m5 = this.resolver.resolveStringRef(c, (com.google.android.libraries.navigation.internal.resource.StringRef) value);
                            ((Switch) c).setTextOn(m5);
                            return true;
                        }
                        if (value instanceof Integer) {
                            CharSequence l5 = this.resolver.resolveStringResource(c, (Integer) value);
                            ((Switch) c).setTextOn(l5);
                            return true;
                        }
                        if (value != null && !(value instanceof CharSequence)) {
                            break;
                        }
                        ((Switch) c).setTextOn((CharSequence) value);
                        return true;
                    }
                    break;
                case 227:
                    if (c instanceof TextView) {
                        // Text size uses the dimension resolvers: a `DimensionSpec` with the view,
                        // or any `Number` via `toDimension`.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setTextSize(this.resolver.resolveDimension(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value), (TextView) c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setTextSize(this.resolver.toDimension((Number) value), (TextView) c);
                            return true;
                        }
                    }
                    break;
                case 228:
                    if ((c instanceof TextView) && (value instanceof Integer)) {
                        // Text style is an `Integer` sent through the setter.
                        this.viewSetter.setTextStyle((Integer) value, (TextView) c);
                        return true;
                    }
                    break;
                case 229:
                    // A `ThemeTextStyle` value goes to the setter, and null is not accepted.
                    if ((c instanceof TextView) && (value instanceof com.google.android.libraries.navigation.internal.resource.ThemeTextStyle)) {
                        this.viewSetter.setTextTheme((com.google.android.libraries.navigation.internal.resource.ThemeTextStyle) value, (TextView) c);
                        return true;
                    }
                    break;
                case 230:
                    // A seek bar thumb takes the four drawable forms through the setter. A
                    // `Switch` is not an `AbsSeekBar`, so it reaches the second test, where
                    // `trySetSwitchThumb` decides the result.
                    if (c instanceof AbsSeekBar) {
                        if (value == null || value instanceof Drawable) {
                            Drawable j17 = this.resolver.resolveDrawable(c, (Drawable) value);
                            this.viewSetter.setThumb(j17, (AbsSeekBar) c);
                            return true;
                        }
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DrawableSpec) {
                            Drawable k16 = this.resolver.resolveDrawableSpec(c, (com.google.android.libraries.navigation.internal.resource.DrawableSpec) value);
                            this.viewSetter.setThumb(k16, (AbsSeekBar) c);
                            return true;
                        }
                        if (value instanceof Picture) {
                            Drawable i17 = this.resolver.resolvePictureDrawable(c, (Picture) value);
                            this.viewSetter.setThumb(i17, (AbsSeekBar) c);
                            return true;
                        }
                        if (value instanceof Integer) {
                            Drawable h17 = this.resolver.resolveDrawableResource(c, (Integer) value);
                            this.viewSetter.setThumb(h17, (AbsSeekBar) c);
                            return true;
                        }
                    }
                    if ((c instanceof Switch) && this.viewSetter.trySetSwitchThumb(value, (Switch) c)) {
                        return true;
                    }
                    break;
                case 231:
                    if (c instanceof ImageView) {
                        // Tint takes a `ColorSpec` or a `Number`. Null is reported to
                        // `handleNullColor` and then passed to the setter as null, and counts as
                        // handled.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            this.viewSetter.setTint(this.resolver.resolveColor(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value), (ImageView) c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setTint(this.resolver.toColor((Number) value), (ImageView) c);
                            return true;
                        } else if (value == null) {
                            this.resolver.handleNullColor(null);
                            this.viewSetter.setTint(null, (ImageView) c);
                            return true;
                        }
                    }
                    break;
                case 232:
                    if (c instanceof ImageView) {
                        // Tint color follows the tint branch but calls the setter's
                        // `setTintColor`.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.ColorSpec) {
                            this.viewSetter.setTintColor(this.resolver.resolveColor(c, (com.google.android.libraries.navigation.internal.resource.ColorSpec) value), (ImageView) c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setTintColor(this.resolver.toColor((Number) value), (ImageView) c);
                            return true;
                        } else if (value == null) {
                            this.resolver.handleNullColor(null);
                            this.viewSetter.setTintColor(null, (ImageView) c);
                            return true;
                        }
                    }
                    break;
                case 233:
                    // A `TransformationMethod` or null is set directly. Null removes any
                    // transformation, such as password masking.
                    if ((c instanceof TextView) && (value == null || (value instanceof TransformationMethod))) {
                        ((TextView) c).setTransformationMethod((TransformationMethod) value);
                        return true;
                    }
                    break;
                case 234:
                    // The transition name must be a `String` and goes through the setter.
                    if (c != null && (value instanceof String)) {
                        this.viewSetter.setTransitionName((String) value, c);
                        return true;
                    }
                    break;
                case 235:
                    if (c != null) {
                        // Translation Z mirrors elevation: the raw `DimensionSpec` goes to one
                        // setter method and a plain `Number` to another.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            this.viewSetter.setTranslationZ((com.google.android.libraries.navigation.internal.resource.DimensionSpec) value, c);
                            return true;
                        } else if (value instanceof Number) {
                            this.viewSetter.setTranslationZValue((Number) value, c);
                            return true;
                        }
                    }
                    break;
                case 236:
                    // The typeface is passed as any non-null object, and the setter's boolean
                    // result decides whether the key is handled.
                    if (c != null && value != null && this.viewSetter.trySetTypeface(value, c)) {
                        return true;
                    }
                    break;
                case 237:
                    // User data follows the same try-setter pattern as the typeface branch.
                    if (c != null && value != null && this.viewSetter.trySetUserData(value, c)) {
                        return true;
                    }
                    break;
                case 238:
                    if ((c instanceof NumberPicker) && (value instanceof Integer)) {
                        ((NumberPicker) c).setValue((Integer) value);
                        return true;
                    }
                    break;
                case 239:
                    if (c != null && (value instanceof Boolean)) {
                        // Vertical fading edge and the vertical scroll bar take `Boolean` values
                        // for any non-null view.
                        c.setVerticalFadingEdgeEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 240:
                    if (c != null && (value instanceof Boolean)) {
                        c.setVerticalScrollBarEnabled((Boolean) value);
                        return true;
                    }
                    break;
                case 241:
                    if ((c instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) c).setVerticalSpacing((Integer) value);
                        return true;
                    }
                    break;
                case 242:
                    // The video path must be a `String`, while the URI branch below needs a `Uri`.
                    // Neither accepts null.
                    if ((c instanceof VideoView) && (value instanceof String)) {
                        ((VideoView) c).setVideoPath((String) value);
                        return true;
                    }
                    break;
                case 243:
                    if ((c instanceof VideoView) && (value instanceof Uri)) {
                        ((VideoView) c).setVideoURI((Uri) value);
                        return true;
                    }
                    break;
                case 244:
                    if (c instanceof ViewPager) {
                        // Pager content can come from a `LayoutFactory` or an `a_2` value, and
                        // each goes to its own setter method. Null matches neither.
                        if (value instanceof LayoutFactory) {
                            this.viewSetter.setPageFactory((LayoutFactory) value, (ViewPager) c);
                            return true;
                        } else if (value instanceof androidx.viewpager.widget.a_2) {
                            this.viewSetter.setPagerAdapter((androidx.viewpager.widget.a_2) value, (ViewPager) c);
                            return true;
                        }
                    }
                    break;
                case 245:
                    if ((c instanceof ViewPager) && (value instanceof Integer)) {
                        ((ViewPager) c).setCurrentItem(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 246:
                    if (c instanceof ViewPager) {
                        // A `List`, or null, of page items goes to the setter. `reset` clears
                        // items through the pager's adapter instead.
                        if (value != null && !(value instanceof List)) {
                            break;
                        }
                        this.viewSetter.setPageItems((List) value, (ViewPager) c);
                        return true;
                    }
                    break;
                case 247:
                    if ((c instanceof ViewPager) && (value instanceof Integer)) {
                        ((ViewPager) c).setOffscreenPageLimit((Integer) value);
                        return true;
                    }
                    break;
                case 248:
                    if (c instanceof ViewPager) {
                        // Page margin is an offset: `resolveOffset` for a `DimensionSpec`,
                        // `toOffset` for an `Integer`.
                        if (value instanceof com.google.android.libraries.navigation.internal.resource.DimensionSpec) {
                            ((ViewPager) c).setPageMargin(this.resolver.resolveOffset(c, (com.google.android.libraries.navigation.internal.resource.DimensionSpec) value));
                            return true;
                        } else if (value instanceof Integer) {
                            ((ViewPager) c).setPageMargin(this.resolver.toOffset((Integer) value));
                            return true;
                        }
                    }
                    break;
                case 249:
                    if (c instanceof ViewPager) {
                        // A `ViewPager.k_2` value or null goes to the setter together with the
                        // pager. `reset` makes the same call with null.
                        if (value != null && !(value instanceof ViewPager.k_2)) {
                            break;
                        }
                        this.viewSetter.setPageTransformer((ViewPager.k_2) value, (ViewPager) c);
                        return true;
                    }
                    break;
                case 250:
                    if (c != null && (value instanceof Integer)) {
                        // Visibility is an `Integer` unboxed into the view method.
                        c.setVisibility(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 251:
                    if ((c instanceof WebView) && (value instanceof WebViewClient)) {
                        ((WebView) c).setWebViewClient((WebViewClient) value);
                        return true;
                    }
                    break;
                case 252:
                    if ((c instanceof WebView) && (value instanceof String)) {
                        // HTML content as a `String` is handed to the setter. The URL branch below
                        // instead calls `loadUrl` directly.
                        this.viewSetter.setHtmlContent((String) value, (WebView) c);
                        return true;
                    }
                    break;
                case 253:
                    if ((c instanceof WebView) && (value instanceof String)) {
                        ((WebView) c).loadUrl((String) value);
                        return true;
                    }
                    break;
                case 254:
                    if ((c instanceof LinearLayout) && (value instanceof Float)) {
                        ((LinearLayout) c).setWeightSum(((Float) value).floatValue());
                        return true;
                    }
                    break;
                case 255:
                    if ((c instanceof NumberPicker) && (value instanceof Boolean)) {
                        ((NumberPicker) c).setWrapSelectorWheel((Boolean) value);
                        return true;
                    }
                    break;
                // Ordinals with no case, and every branch above that breaks, end in the single
                // return false below.
                default:
                    break;
            }
        }
        return false;
    }

    /** Clears a previously bound attribute from the context's view; returns whether it was handled. */
    @Override
    public final boolean reset(BindingKey bindingKey, BindingContext bindingContext) {
        // Only keys whose values can leave listeners, handlers, adapters or items on a view have a
        // case. Every other key returns false.
        if (bindingKey instanceof XmlAttribute) {
            // Reads the view from the context's `boundView` field, whereas `apply` calls
            // `getView()`.
            View target = bindingContext.boundView;
            switch (((XmlAttribute) bindingKey).ordinal()) {
                // List items are cleared according to the kind of container. `ListView`,
                // `GridView`, `AutoCompleteTextView` and `ViewPager` drop their adapter, and any
                // other `ViewGroup` is handed to the static `clearItems` helper.
                case 114:
                    if (target instanceof ListView) {
                        ((ListView) target).setAdapter(null);
                        return true;
                    } else if (target instanceof GridView) {
                        ((GridView) target).setAdapter(null);
                        return true;
                    } else if (target instanceof AutoCompleteTextView) {
                        ((AutoCompleteTextView) target).setAdapter(null);
                        return true;
                    } else if (target instanceof ViewPager) {
                        ((ViewPager) target).setAdapter(null);
                        return true;
                    } else if (target instanceof ViewGroup) {
                        ViewPropertySetter.clearItems((ViewGroup) target);
                        return true;
                    }
                    break;
                case 139:
                    // The attach-state listener is removed with a static helper rather than by
                    // passing null to the instance setter used in `apply`.
                    if (target != null) {
                        ViewPropertySetter.clearOnAttachStateChangeListener(target);
                        return true;
                    }
                    break;
                case 140:
                    // Returns the setter's own result, so a setter that refuses null leaves this
                    // key unhandled.
                    if (target != null && this.viewSetter.trySetOnClickListener(null, target)) {
                        return true;
                    }
                    break;
                case 144:
                    if (target instanceof TextView) {
                        // Clears the editor-action listener by sending null through the same
                        // setter method that `apply` uses.
                        this.viewSetter.setOnEditorActionListener(null, (TextView) target);
                        return true;
                    }
                    break;
                case 150:
                    if (target != null) {
                        // Clears the layout-change listener with null through the setter.
                        this.viewSetter.setOnLayoutChangeListener(null, target);
                        return true;
                    }
                    break;
                case 151:
                    if (target != null) {
                        this.viewSetter.applyOnLongClickListener(target);
                        return true;
                    }
                    break;
                case 153:
                    if (target != null) {
                        // Event and state handlers are cleared with null and the same binding
                        // context that was passed when they were set.
                        this.viewSetter.setEventHandler(null, target, bindingContext);
                        return true;
                    }
                    break;
                case 154:
                    if (target != null) {
                        this.viewSetter.setStateHandler(null, target, bindingContext);
                        return true;
                    }
                    break;
                case 156:
                    // The `RadioGroup` listener is cleared directly on the group.
                    if (target instanceof RadioGroup) {
                        ((RadioGroup) target).setOnCheckedChangeListener(null);
                        return true;
                    }
                    break;
                case 157:
                    // Cleared directly on the layout rather than through the setter method that
                    // installed it.
                    if (target instanceof SwipeRefreshLayout) {
                        ((SwipeRefreshLayout) target).setOnRefreshListener(null);
                        return true;
                    }
                    break;
                case 160:
                    if (target instanceof TextView) {
                        // Removes the text watcher by passing null with the binding context, the
                        // only way it is cleared since `apply` rejects null.
                        this.viewSetter.setTextWatcher(null, (TextView) target, bindingContext);
                        return true;
                    }
                    break;
                case 161:
                    // The time listener is cleared directly on the picker, although `apply`
                    // installed it through the setter.
                    if (target instanceof TimePicker) {
                        ((TimePicker) target).setOnTimeChangedListener(null);
                        return true;
                    }
                    break;
                case 162:
                    if (target != null) {
                        // Clears the touch listener with null through the setter.
                        this.viewSetter.setOnTouchListener(null, target);
                        return true;
                    }
                    break;
                case 246:
                    if (target instanceof ViewPager) {
                        // Assumes the pager's adapter is a `PagerDataAdapter`. A `ViewPager`
                        // holding another adapter type would make this cast throw
                        // `ClassCastException`.
                        com.google.android.libraries.navigation.internal.mq.PagerDataAdapter pagerDataAdapter =
                                (com.google.android.libraries.navigation.internal.mq.PagerDataAdapter) ((ViewPager) target).getAdapter();
                        // A pager with no adapter skips the clear but is still reported as handled
                        // below.
                        if (pagerDataAdapter != null) {
                            pagerDataAdapter.setItems(null);
                        }
                        return true;
                    }
                    break;
                case 249:
                    if (target instanceof ViewPager) {
                        // Clears the page transformer by sending null through the setter with the
                        // pager.
                        this.viewSetter.setPageTransformer(null, (ViewPager) target);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Reached for non-`XmlAttribute` keys, ordinals without a case, and views that fail a
        // branch's type test.
        return false;
    }
}
