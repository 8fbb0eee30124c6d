package com.google.android.libraries.navigation.internal.binding;

import static com.google.android.libraries.navigation.internal.binding.PropertyBinder.bind;
import static com.google.android.libraries.navigation.internal.binding.PropertyBinder.bindText;
import static com.google.android.libraries.navigation.internal.binding.PropertyBinder.constant;
import static com.google.android.libraries.navigation.internal.binding.XmlAttribute.*;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.resource.SpecBase;
import com.google.android.libraries.navigation.internal.specs.Specs;
import com.google.android.libraries.navigation.internal.resource.ThemeTextStyle;
import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.views.BoundAttribute;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views.PropertyAttribute;
import com.google.android.libraries.navigation.internal.views.ValuesAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;

import java.util.Arrays;

/**
 * Factory methods for common property attributes and bindings of Android Views. Constant values
 * are set through {@code constant}, bindings through {@code bind}.
 */
public final class ViewProperties {

  /** Sets the given value as the value of 'alpha'. */
  public static PropertyAttribute alpha(Number alpha) {
    // Constant attributes hold the value as given. Overloads taking a Binding evaluate it later
    // through bind.
    return constant(ALPHA, alpha);
  }

  /** Sets the specified value as the value of 'ellipsize'. */
  public static PropertyAttribute ellipsize(TextUtils.TruncateAt value) {
    return constant(ELLIPSIZE, value);
  }

  /** Sets the specified layout margin. */
  public static PropertyAttribute layoutMargin(DimensionSpec margin) {
    return constant(LAYOUT_MARGIN, margin);
  }

  /** Evaluates the given binding and sets the result as the value of 'enabled'. */
  public static PropertyAttribute enabled(final Binding enabledBinding) {
    return bind(ENABLED, enabledBinding);
  }

  /** Sets the specified value as the value of 'id'. */
  public static PropertyAttribute id(final Integer id) {
    return constant(XmlAttribute.ID, id);
  }

  /** Sets the specified bottom margin. */
  public static PropertyAttribute layoutMarginBottom(DimensionSpec margin) {
    return constant(LAYOUT_MARGIN_BOTTOM, margin);
  }

  /** Sets the specified start margin. */
  public static PropertyAttribute layoutMarginStart(Binding startMargin) {
    return bind(LAYOUT_MARGIN_START, startMargin);
  }

  /** Sets the specified start margin. */
  public static PropertyAttribute layoutMarginStart(DimensionSpec startMargin) {
    return constant(LAYOUT_MARGIN_START, startMargin);
  }

  /** Sets the specified end margin. */
  public static PropertyAttribute layoutMarginEnd(Binding endMargin) {
    return bind(LAYOUT_MARGIN_END, endMargin);
  }

  /** Sets the specified end margin. */
  public static PropertyAttribute layoutMarginEnd(DimensionSpec endMargin) {
    return constant(LAYOUT_MARGIN_END, endMargin);
  }

  /** Evaluates the given binding and sets the result as the value of 'layout_marginTop'. */
  public static PropertyAttribute layoutMarginTop(Binding topMargin) {
    return bind(LAYOUT_MARGIN_TOP, topMargin);
  }

  /** Sets the specified value as the value of 'layout_marginTop'. */
  public static PropertyAttribute layoutMarginTop(DimensionSpec topMargin) {
    return constant(LAYOUT_MARGIN_TOP, topMargin);
  }

  /** Sets the specified text as the value of the 'contentDescription' attribute. */
  @Deprecated
  public static PropertyAttribute contentDescription(TextFormatter textFormatter) {
    // This is the deprecated text path. The formatter is routed through bindText rather than bind.
    return bindText(CONTENT_DESCRIPTION, textFormatter);
  }

  /** Evaluates the given binding and sets the result as the value of the 'contentDescription'. */
  public static PropertyAttribute contentDescription(Binding text) {
    return bind(CONTENT_DESCRIPTION, text);
  }

  /** Evaluates the given binding and sets the result as the value of the 'visibility'. */
  public static PropertyAttribute visibility(Binding visibility) {
    return bind(VISIBILITY, visibility);
  }

  /** Shortcut for {@code visibility(new GoneWhenTrue(condition))}. */
  public static PropertyAttribute visibilityGone(Binding condition) {
    // This delegates to GoneWhenTrue, as the doc above states. The method name alone does not
    // decide which visibility value results.
    return visibility(new GoneWhenTrue(condition));
  }

  /** Shortcut for {@code visibility(new GoneWhenTrue(condition))}. */
  public static PropertyAttribute visibilityHidden(Binding condition) {
    return visibility(new GoneWhenTrue(condition));
  }

  /** Shortcut for {@code visibility(new InvisibleWhenFalse(condition))}. */
  public static PropertyAttribute visibilityVisible(Binding condition) {
    return visibility(new InvisibleWhenFalse(condition));
  }

  /** Shortcut for {@code visibility(new GoneWhenFalse(condition))}. */
  public static PropertyAttribute visibilityInvisible(Binding condition) {
    return visibility(new GoneWhenFalse(condition));
  }

  /** Shortcut for loading an image in an ImageView. */
  public static PropertyAttribute src(Integer resId) {
    return constant(SRC, resId);
  }

  /** Shortcut for loading a drawable in an ImageView. */
  public static PropertyAttribute src(DrawableSpec src) {
    return constant(SRC, src);
  }

  /** Sets the specified image, to be loaded from a Binding. */
  public static PropertyAttribute src(Binding resId) {
    return bind(SRC, resId);
  }

  /** Sets a static background. */
  public static PropertyAttribute background(DrawableSpec background) {
    return constant(BACKGROUND, background);
  }

  /** Sets the specified value as the value of 'scaleType'. */
  public static PropertyAttribute scaleType(ImageView.ScaleType scaleType) {
    return constant(SCALE_TYPE, scaleType);
  }

  /** Evaluates the given binding and sets the result as the background color. */
  public static PropertyAttribute backgroundColor(Binding backgroundColor) {
    return bind(BACKGROUND_COLOR, backgroundColor);
  }

  /** Sets a background color. */
  public static PropertyAttribute backgroundColor(Color2 backgroundColor) {
    return constant(BACKGROUND_COLOR, backgroundColor);
  }

  /** Sets the specified value as the value of 'background'. */
  public static PropertyAttribute background(Integer resourceId) {
    return constant(BACKGROUND, resourceId);
  }

  /** Sets the specified text as the value of 'background'. */
  @Deprecated
  public static PropertyAttribute background(TextFormatter textFormatter) {
    return bindText(BACKGROUND, textFormatter);
  }

  /** Sets a binding to the background property. */
  public static PropertyAttribute background(Binding background) {
    return bind(BACKGROUND, background);
  }

  /** Sets a formatter to the list adapter property. */
  @Deprecated
  public static PropertyAttribute listAdapter(TextFormatter listAdapter) {
    return bindText(LIST_ADAPTER, listAdapter);
  }

  /** Shortcut for {@code listAdapter(new BindingFormatter(listAdapter))}. */
  public static PropertyAttribute listAdapter(Binding listAdapter) {
    // Wrapping the binding in a BindingFormatter sends it through the deprecated TextFormatter
    // overload, so both overloads bind LIST_ADAPTER through bindText.
    return listAdapter(new BindingFormatter(listAdapter));
  }

  /** Sets the specified value as the value of 'padding start'. */
  public static PropertyAttribute paddingStart(DimensionSpec padding) {
    return constant(PADDING_START, padding);
  }

  /** Evaluates the given binding and sets the result as the value of 'padding start'. */
  public static PropertyAttribute paddingStart(Binding paddingStart) {
    return bind(PADDING_START, paddingStart);
  }

  /** Sets the specified bottom padding. */
  public static PropertyAttribute paddingBottom(DimensionSpec paddingBottom) {
    return constant(PADDING_BOTTOM, paddingBottom);
  }

  /** Sets the specified bottom padding. */
  public static PropertyAttribute paddingBottom(Binding paddingBottom) {
    return bind(PADDING_BOTTOM, paddingBottom);
  }

  /** Sets the specified end padding. */
  public static PropertyAttribute paddingEnd(DimensionSpec paddingEnd) {
    return constant(PADDING_END, paddingEnd);
  }

  /** Sets the specified end padding. */
  public static PropertyAttribute paddingEnd(Binding paddingEnd) {
    return bind(PADDING_END, paddingEnd);
  }

  /**
   * Sets the padding from four values. The attribute is static only if all four values are
   * static.
   */
  @Deprecated
  public static PropertyAttribute padding(Object start, Object end, Object top, Object bottom) {
    // The values keep the fixed order start, end, top, bottom. The attribute counts as static only
    // when all four are static. The && chain stops at the first non-static value, so later values
    // are not checked.
    return new ValuesAttribute(
        PADDING,
        new Object[] {start, end, top, bottom},
        Specs.isStatic(start)
            && Specs.isStatic(end)
            && Specs.isStatic(top)
            && Specs.isStatic(bottom));
  }

  /**
   * Sets the padding from four dimensions. The attribute is static only if all four dimensions are
   * static.
   */
  public static PropertyAttribute padding(DimensionSpec start, DimensionSpec end,
      DimensionSpec top, DimensionSpec bottom) {
    // This has the same order and static rule as the Object overload, but the array is typed as
    // DimensionSpec[].
    return new ValuesAttribute(
        PADDING,
        new DimensionSpec[] {start, end, top, bottom},
        Specs.isStatic(start)
            && Specs.isStatic(end)
            && Specs.isStatic(top)
            && Specs.isStatic(bottom));
  }

  /** Sets the specified top padding. */
  public static PropertyAttribute paddingTop(DimensionSpec paddingTop) {
    return constant(PADDING_TOP, paddingTop);
  }

  /** Sets the specified top padding. */
  public static PropertyAttribute paddingTop(Binding paddingTop) {
    return bind(PADDING_TOP, paddingTop);
  }

  /** Sets the specified text alignment. */
  public static PropertyAttribute textAlignment(Integer textAlignment) {
    return constant(TEXT_ALIGNMENT, textAlignment);
  }

  /** Sets the specified text appearance from a resource. */
  public static PropertyAttribute textAppearance(Integer resourceId) {
    return constant(TEXT_APPEARANCE, resourceId);
  }

  /** Sets the specified text as the value of the 'text' attribute. */
  @Deprecated
  public static PropertyAttribute text(TextFormatter textFormatter) {
    return bindText(TEXT, textFormatter);
  }

  /** Evaluates the given binding and sets the result as the value for the 'text' attribute. */
  public static PropertyAttribute text(Binding text) {
    return bind(TEXT, text);
  }

  /** Sets the given value as the value for the 'text' attribute. */
  public static PropertyAttribute text(Integer resId) {
    return constant(TEXT, resId);
  }

  /** Sets the given size as the value of 'text size'. */
  public static PropertyAttribute textSize(DimensionSpec textSize) {
    return constant(TEXT_SIZE, textSize);
  }

  /** Evaluates the given binding and sets the result as the value of 'text size'. */
  public static PropertyAttribute textSize(Binding textSize) {
    return bind(TEXT_SIZE, textSize);
  }

  /** Evaluates the given binding and sets the result as the value of 'text style'. */
  public static PropertyAttribute textStyle(Binding style) {
    return bind(TEXT_STYLE, style);
  }

  /** Evaluates the given binding and sets the result as the value of the 'tint' attribute. */
  public static PropertyAttribute tint(Binding tint) {
    return bind(TINT, tint);
  }

  /**
   * Sets the given color as the value of the 'tint' attribute.
   */
  public static PropertyAttribute tint(Color2 tint) {
    return constant(TINT, tint);
  }

  /** Sets the specified y translation. */
  public static PropertyAttribute translationY(Binding translationY) {
    return bind(TRANSLATION_Y, translationY);
  }

  /** Sets the specified gravity. */
  public static PropertyAttribute gravity(Integer gravity) {
    return constant(GRAVITY, gravity);
  }

  /** Sets the specified layout gravity. */
  public static PropertyAttribute layoutGravity(Binding layoutGravity) {
    return bind(LAYOUT_GRAVITY, layoutGravity);
  }

  /** Sets the specified layout gravity. */
  public static PropertyAttribute layoutGravity(Integer layoutGravity) {
    return constant(LAYOUT_GRAVITY, layoutGravity);
  }

  /** Evaluates the given binding and sets the result as the value of 'text color'. */
  public static PropertyAttribute textColor(Binding textColor) {
    return bind(TEXT_COLOR, textColor);
  }

  /** Sets the given color as the value of 'text color'. */
  public static PropertyAttribute textColor(Color2 textColor) {
    return constant(TEXT_COLOR, textColor);
  }

  /** Evaluates the given binding and sets the result as the value of 'textTypeface'. */
  public static PropertyAttribute textTypeface(final Binding typefaceStyle) {
    return bind(TEXT_TYPEFACE, typefaceStyle);
  }

  /** Sets the given style as the value of 'textTypeface'. */
  public static PropertyAttribute textTypeface(final ThemeTextStyle typefaceStyle) {
    return constant(TEXT_TYPEFACE, typefaceStyle);
  }

  /** Sets the 'singleLine' attribute. */
  public static PropertyAttribute singleLine(Boolean singleLine) {
    return constant(SINGLE_LINE, singleLine);
  }

  /** Sets the maximum number of lines displayed. */
  public static PropertyAttribute maxLines(Integer maxLines) {
    return constant(MAX_LINES, maxLines);
  }

  /** Evaluates the given binding and sets the result as the value of 'onClick'. */
  public static PropertyAttribute onClick(final Binding onClick) {
    return bind(ON_CLICK, onClick);
  }

  /** Evaluates the given binding and sets the result as the pre-draw apply callback. */
  public static PropertyAttribute onPreDrawApplyCallback(final Binding binding) {
    return bind(ON_PRE_DRAW_APPLY_CALLBACK, binding);
  }

  /** Sets the given value as the value of 'scaleY'. */
  public static PropertyAttribute scaleY(Float scaleY) {
    return constant(SCALE_Y, scaleY);
  }

  /** Sets the specified accessibility delegate. */
  public static PropertyAttribute accessibilityDelegate(Binding delegate) {
    return bind(ACCESSIBILITY_DELEGATE, delegate);
  }

  /** Sets whether the text is all uppercase. */
  public static PropertyAttribute allCaps(Boolean allCaps) {
    return constant(ALL_CAPS, allCaps);
  }

  /** Sets whether the view should perform layout animations. */
  public static PropertyAttribute animateLayoutChanges(Boolean animateLayoutChanges) {
    return constant(ANIMATE_LAYOUT_CHANGES, animateLayoutChanges);
  }

  /** Sets the specified importantForAccessibility value. */
  public static PropertyAttribute importantForAccessibility(Binding importantForAccessibility) {
    return bind(IMPORTANT_FOR_ACCESSIBILITY, importantForAccessibility);
  }

  /** Sets the specified importantForAccessibility value. */
  public static PropertyAttribute importantForAccessibility(Integer importantForAccessibility) {
    return constant(IMPORTANT_FOR_ACCESSIBILITY, importantForAccessibility);
  }

  /** Sets whether to leave extra padding for ascenders and descenders. */
  public static PropertyAttribute includeFontPadding(Boolean includeFontPadding) {
    return constant(INCLUDE_FONT_PADDING, includeFontPadding);
  }

  /** Sets the elevation of the view. */
  public static PropertyAttribute elevation(DimensionSpec elevation) {
    return constant(ELEVATION, elevation);
  }

  /** Sets the specified layout weight. */
  public static PropertyAttribute layoutWeight(Float layoutWeight) {
    return constant(LAYOUT_WEIGHT, layoutWeight);
  }

  /** Sets the focusable property. */
  public static PropertyAttribute focusable(Boolean focusable) {
    return constant(FOCUSABLE, focusable);
  }

  /** Sets the focusable property. */
  public static PropertyAttribute focusable(Binding focusable) {
    // This is the same call as the statically imported bind, written here with the class name.
    return PropertyBinder.bind(FOCUSABLE, focusable);
  }

  /** Sets the given size as the value of 'layout_width'. */
  public static PropertyAttribute layoutWidth(SpecBase layoutWidth) {
    return constant(LAYOUT_WIDTH, layoutWidth);
  }

  /** Sets the given value as the value of 'layout_width'. */
  public static PropertyAttribute layoutWidth(Integer layoutWidth) {
    return constant(LAYOUT_WIDTH, layoutWidth);
  }

  /** Evaluates the given binding and sets the result as the value of 'layout_width'. */
  public static PropertyAttribute layoutWidth(Binding layoutWidth) {
    return bind(LAYOUT_WIDTH, layoutWidth);
  }

  /** Sets the given size as the value of 'layout_height'. */
  public static PropertyAttribute layoutHeight(SpecBase layoutHeight) {
    return constant(LAYOUT_HEIGHT, layoutHeight);
  }

  /** Sets the given value as the value of 'layout_height'. */
  public static PropertyAttribute layoutHeight(Integer layoutHeight) {
    return constant(LAYOUT_HEIGHT, layoutHeight);
  }

  /** Evaluates the given binding and sets the result as the value of 'layout_height'. */
  public static PropertyAttribute layoutHeight(Binding layoutHeight) {
    return bind(LAYOUT_HEIGHT, layoutHeight);
  }

  /**
   * Sets the specified rules as the value of 'relativeRules'. Each rule is stored at the index of
   * its verb; a later rule replaces an earlier one with the same verb.
   */
  public static PropertyAttribute relativeLayout(ConstraintRule... relativeRules) {
    // The rules always go out as a non-static attribute (the last ValuesAttribute argument is
    // false), even when every rule is a constant.
    XmlAttribute attribute = RELATIVE_LAYOUT_RULES;
    // One slot per verb, so the list handed on always has VERB_COUNT entries in verb order,
    // whatever order the caller passed the rules in. Verbs with no rule stay null, and an empty
    // argument list yields VERB_COUNT nulls.
    ConstraintRule[] sorted = new ConstraintRule[RelativeLayoutRules.VERB_COUNT];
    for (int i = 0; i < relativeRules.length; i++) {
      ConstraintRule rule = relativeRules[i];
      // rule.verb() must lie in [0, VERB_COUNT), or this throws ArrayIndexOutOfBoundsException. A
      // null rule throws NullPointerException. With duplicate verbs, the later argument overwrites
      // the earlier one; for example, two rules with verb 3 leave only the second at index 3.
      sorted[rule.verb()] = rule;
    }
    // Arrays.asList wraps the array without copying it. The resulting list is fixed-size, so
    // callers can replace entries but cannot add or remove them.
    return new ValuesAttribute(
        attribute, new RelativeLayoutRulesImpl(Arrays.asList(sorted)), false);
  }

  /**
   * Creates a new layout from the given factory and context.
   */
  public static Layout of(LayoutFactory layoutFactory, EvalContext evalContext) {
    // This only delegates to Layout.create. Nothing is set on the new layout here.
    return Layout.create(layoutFactory, evalContext);
  }

  /** Sets the given minimum width. */
  public static PropertyAttribute minWidth(DimensionSpec minWidth) {
    return constant(MIN_WIDTH, minWidth);
  }

  /** Sets the orientation of a linear layout, as defined in the LinearLayout class. */
  public static PropertyAttribute orientation(Integer orientation) {
    return constant(ORIENTATION, orientation);
  }

  /** Sets the given minimum height. */
  public static PropertyAttribute minHeight(DimensionSpec minHeight) {
    return constant(MIN_HEIGHT, minHeight);
  }

  /** Sets the clickable property. */
  public static PropertyAttribute clickable(Boolean clickable) {
    return constant(CLICKABLE, clickable);
  }

  /**
   * This binds CLICKABLE to a value evaluated at bind time, in contrast to the constant Boolean
   * overload above.
   */
  public static PropertyAttribute clickable(Binding binding) {
    return bind(CLICKABLE, binding);
  }

  /** Sets whether children are clipped at the bounds of the view. */
  public static PropertyAttribute clipChildren(Boolean clipChildren) {
    return constant(CLIP_CHILDREN, clipChildren);
  }

  /** Sets whether the view is clipped to its outline. */
  public static PropertyAttribute clipToOutline(Boolean clipToOutline) {
    return constant(CLIP_TO_OUTLINE, clipToOutline);
  }

  /** Sets whether to clip the padding of a ViewGroup to its children. */
  public static PropertyAttribute clipToPadding(Boolean clipToPadding) {
    return constant(CLIP_TO_PADDING, clipToPadding);
  }

  /** Sets the scaleX attribute. */
  public static PropertyAttribute scaleX(Float scaleX) {
    return constant(SCALE_X, scaleX);
  }

  /** Sets the maximum value of the progress represented by a progress bar. */
  public static PropertyAttribute max(Binding max) {
    return bind(MAX, max);
  }

  /** Sets the current progress shown in a progress bar. */
  public static PropertyAttribute progress(Binding progress) {
    return bind(PROGRESS, progress);
  }

  /** Sets the progress bar drawable from the given binding. */
  public static PropertyAttribute progressDrawable(Binding drawable) {
    return bind(PROGRESS_DRAWABLE, drawable);
  }

  /**
   * Creates a FrameLayout factory from the given layout factory, bindings and attributes.
   */
  @SafeVarargs
  public static ViewFactory frameLayout(LayoutFactory layoutFactory,
      Binding visibilityBinding, Binding clickableBinding, ViewAttribute... attributes) {
    // The FrameLayout carries two attributes. The bound attribute resolves its items through the
    // visibility binding. The condition attribute combines visibility and clickability with an
    // OrCondition.
    return new ClassViewFactory(FrameLayout.class, new ViewAttribute[] {
        new BoundAttribute(layoutFactory, new ItemResolver(visibilityBinding), attributes),
        ConditionAttributes.create(new OrCondition(visibilityBinding, clickableBinding))});
  }

  /** Creates a bound attribute from the given layout factory, binding and attributes. */
  @SafeVarargs
  public static BoundAttribute clickable(LayoutFactory layoutFactory, Binding clickable,
      ViewAttribute... attributes) {
    // The clickable binding reaches the bound attribute only through a BonusAdapter. This overload
    // returns a BoundAttribute, not a PropertyAttribute like the other clickable overloads.
    return new BoundAttribute(layoutFactory, new BonusAdapter(clickable), attributes);
  }

  /** Creates a bound attribute whose visibility is controlled by the given binding. */
  @SafeVarargs
  public static BoundAttribute visibleWithBinding(LayoutFactory layoutFactory,
      Binding visibilityBinding, ViewAttribute... attributes) {
    // The Stop wrapper and the visibility attribute added below both read the same
    // visibilityBinding.
    BoundAttribute attribute =
        new BoundAttribute(layoutFactory, new Stop(visibilityBinding), attributes);
    // This attribute is added after construction, so it comes after the caller's attributes on the
    // bound attribute. The binding is wrapped in a ValueBinding before it goes to
    // visibilityHidden.
    attribute.addAttribute(visibilityHidden(new ValueBinding(visibilityBinding)));
    return attribute;
  }

  /** Sets a view to have the given layout size. */
  public static AttributeGroup layoutSize(SpecBase size) {
    // The same spec is used for width and height, so the view gets equal dimensions on both axes.
    return new AttributeGroup(new ViewAttribute[] {layoutWidth(size), layoutHeight(size)});
  }

  /** Sets a view to have the given horizontal padding. */
  public static AttributeGroup paddingHorizontal(DimensionSpec padding) {
    // Start and end get the same padding. Top and bottom are left unset.
    return new AttributeGroup(new ViewAttribute[] {paddingStart(padding), paddingEnd(padding)});
  }
}
