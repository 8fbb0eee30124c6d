/*
 * Builds the speed-limit view tree for a TransitionSettings context and exposes public sp
 * dimensions and a border color. buildSpec assembles the tree from the inside out: a FrameLayout
 * for the sign holding a SpeedLimitSignLayout child, two TextViews inside a speedometer
 * FrameLayout, that frame inside a container FrameLayout, and a root FrameLayout holding the sign
 * view and the container. Almost every property value comes from a binding object created for that
 * one attribute. As a result, a single binding class such as CountValueFunction or
 * SpeedLimitFocusableValue appears as several separate instances. The root background is picked
 * through four nested ConditionalAttributes whose leaf backgrounds all share one
 * ToggleColorSelector.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.ah.ActionBinder;
import com.google.android.libraries.navigation.internal.binding.BindingHelper;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ListenerWrapper;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.binding.XmlAttribute;
import com.google.android.libraries.navigation.internal.legacy.ColorPalette;
import com.google.android.libraries.navigation.internal.aj.ColorPair;
import com.google.android.libraries.navigation.internal.ed.NavIds;
import com.google.android.libraries.navigation.internal.ed.NavStyleIds;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.ColorValue;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.speedlimit2.ViewTransitionAnimator;
import com.google.android.libraries.navigation.internal.tag.Logger;
import com.google.android.libraries.navigation.internal.spans.HeaderStepListener;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ConditionalAttribute;
import com.google.android.libraries.navigation.internal.views2.ConditionalElement;
import com.google.android.libraries.navigation.internal.views2.LayoutElement;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;

/** Builds the redesigned speed limit layout. */
public final class StyleConstants extends LayoutFactory<TransitionSettings>
    implements HeaderStepListener {

  /**
   * getTag returns this logger, whose name differs from the class name.
   */
  private static final Logger TAG = Logger.of("RedesignedSpeedLimitLayout");

  /**
   * buildSpec creates its dimension values inline, such as the 4 sp root top margin, rather than
   * reading these constants, so changing a constant here does not change this layout's own spec.
   */
  public static final DimensionValue LIMIT_SIZE_LARGE = DimensionValue.ofSpPixels(60);
  public static final DimensionValue LIMIT_SIZE_MEDIUM = DimensionValue.ofSpPixels(55);
  public static final DimensionValue STROKE_WIDTH_THIN = DimensionValue.ofSpPixels(2);
  public static final DimensionValue STROKE_WIDTH = DimensionValue.ofSpPixels(3);
  public static final DimensionValue PADDING_SMALL = DimensionValue.ofSpPixels(10);
  /**
   * This is the only constant built with ofSp and a fractional value; 27.5 is half of the 55 used
   * by LIMIT_SIZE_MEDIUM and TEXT_SIZE.
   */
  public static final DimensionValue CORNER_RADIUS = DimensionValue.ofSp(27.5);
  public static final Color2 BORDER_COLOR = ColorValue.opaque(1120284);

  private static final Color2 SHADOW_COLOR = ColorValue.opaque(14906368);
  private static final Color2 OUTLINE_COLOR = ColorValue.opaque(15898880);
  private static final Color2 BACKGROUND_COLOR = ColorValue.opaque(14233637);

  public static final DimensionValue ICON_SIZE = DimensionValue.ofSpPixels(50);
  public static final DimensionValue TEXT_SIZE = DimensionValue.ofSpPixels(55);

  public static final DimensionValue MARGIN_TOP = DimensionValue.ofSpPixels(13);
  public static final DimensionValue MARGIN_START = DimensionValue.ofSpPixels(11);
  public static final DimensionValue ELEVATION = DimensionValue.ofSpPixels(26);
  public static final DimensionValue SHADOW_RADIUS = DimensionValue.ofSpPixels(25);
  public static final DimensionValue PADDING_TOP = DimensionValue.ofSpPixels(9);
  /**
   * NO_MARGIN and NO_PADDING hold the same zero value under two names.
   */
  public static final DimensionValue NO_MARGIN = DimensionValue.ofSpPixels(0);
  public static final DimensionValue PADDING_START = DimensionValue.ofSpPixels(7);
  public static final DimensionValue NO_PADDING = DimensionValue.ofSpPixels(0);
  public static final DimensionValue MARGIN_BOTTOM = DimensionValue.ofSpPixels(14);
  public static final DimensionValue PADDING_END = DimensionValue.ofSpPixels(10);
  public static final DimensionValue PADDING_BOTTOM = DimensionValue.ofSpPixels(8);
  public static final DimensionValue PADDING_HORIZONTAL = DimensionValue.ofSpPixels(6);

  /**
   * Each call builds a new paddingEnd attribute with its own NestedChoiceFunction, so the primary
   * and secondary TextViews share the logic but not the binding instance.
   */
  private static ViewAttribute paddingEndAttribute() {
    return ViewProperties.paddingEnd(new NestedChoiceFunction());
  }

  /**
   * Like paddingEndAttribute, each call builds a fresh NestedAltChoiceFunction, one for each
   * TextView that uses it.
   */
  private static ViewAttribute paddingStartAttribute() {
    return ViewProperties.paddingStart(new NestedAltChoiceFunction());
  }

  /**
   * Leaf attributes and child factories are built first; the tree's shape is fixed only by the
   * element arrays assembled at the end.
   */
  @Override
  protected final ViewFactory buildSpec() {
    Class<FrameLayout> rootClass = FrameLayout.class;
    // visibilityInvisible is driven by PayloadValueFunction. The root's width uses the fixed
    // ViewTransitionAnimator.mediumSize, while its height comes from a BooleanChoiceFunction
    // binding.
    ViewAttribute rootVisibility = ViewProperties.visibilityInvisible(new PayloadValueFunction());
    ViewAttribute rootMarginTop = ViewProperties.layoutMarginTop(DimensionValue.ofSpPixels(4));
    ViewAttribute rootWidth = ViewProperties.layoutWidthSize(ViewTransitionAnimator.mediumSize);
    ViewAttribute rootHeight = ViewProperties.layoutHeightBinding(new BooleanChoiceFunction());
    AttachStateListenerBinding attachStateListener = new AttachStateListenerBinding();
    // The attach-state listener and pre-draw callback are bound through XmlAttribute keys on the
    // root, the same FrameLayout that carries the background.
    ViewAttribute rootAttachListener =
        PropertyBinder.bind(XmlAttribute.ON_ATTACH_STATE_CHANGE_LISTENER, attachStateListener);
    PreDrawCallbackBinding preDrawCallback = new PreDrawCallbackBinding();
    ViewAttribute rootPreDrawCallback =
        PropertyBinder.bind(XmlAttribute.ON_PRE_DRAW_CALLBACK, preDrawCallback);
    // One ToggleColorSelector instance is shared by all four background providers, so they all
    // read from the same selector object.
    ToggleColorSelector colorSelector = new ToggleColorSelector();
    ViewAttribute leftRightBackground =
        ViewProperties.background(new LeftRightOffsetProvider(colorSelector));
    ViewAttribute topBottomBackground =
        ViewProperties.background(new TopBottomOffsetProvider(colorSelector));
    ViewAttribute markerBackground =
        ViewProperties.backgroundDrawable(new MarkerIconProvider(colorSelector));
    ViewAttribute circleBackground =
        ViewProperties.backgroundDrawable(new CircleStyleProvider(colorSelector));
    AlwaysTrueFunction alwaysTrue = new AlwaysTrueFunction();
    CountValueFunction countValue = new CountValueFunction();
    FlagValueFunction flagValue = new FlagValueFunction();
    ModeValueFunction modeValue = new ModeValueFunction();
    // The conditionals nest inward: rootBackground holds countBackground, which holds
    // flagBackground, which holds modeBackground. markerBackground is the same attribute object in
    // both modeBackground and rootBackground.
    ConditionalAttribute modeBackground =
        new ConditionalAttribute(modeValue, topBottomBackground, markerBackground);
    ConditionalAttribute flagBackground =
        new ConditionalAttribute(flagValue, leftRightBackground, modeBackground);
    ConditionalAttribute countBackground =
        new ConditionalAttribute(countValue, flagBackground, circleBackground);
    // AlwaysTrueFunction is the condition of the outermost choice, between countBackground and
    // markerBackground.
    ConditionalAttribute rootBackground =
        new ConditionalAttribute(alwaysTrue, countBackground, markerBackground);

    Class<FrameLayout> speedLimitClass = FrameLayout.class;
    ViewAttribute speedLimitId = ViewProperties.id(NavIds.speedLimit);
    // The sign view's ConditionalElement uses SpeedLimitShownCondition. Its focusable flag comes
    // from SpeedLimitFocusableValue and its clickable flag from FirstValueProvider.
    ConditionalElement speedLimitCondition = BindingHelper.conditional(new SpeedLimitShownCondition());
    ViewAttribute speedLimitPaddingEnd = ViewProperties.paddingEnd(new ColorSelector());
    ViewAttribute speedLimitFocusable = ViewProperties.focusable(new SpeedLimitFocusableValue());
    // The click handler is a SpeedLimitStateReader wrapped in ListenerWrapper; the speedometer
    // later gets its own separate instance.
    SpeedLimitStateReader speedLimitClickHandler = new SpeedLimitStateReader();
    // The SpeedLimitSignLayout child gets its data through ThirdValueProvider, and ActionBinder
    // takes its provider from SecondValueProvider.
    LayoutElement[] speedLimitElements = {speedLimitId, speedLimitCondition, speedLimitPaddingEnd,
        speedLimitFocusable,
        ViewProperties.onClick(new ListenerWrapper(speedLimitClickHandler)),
        ViewProperties.clickable(new FirstValueProvider()),
        ActionBinder.ofProvider(new SecondValueProvider()),
        ViewProperties.child(new SpeedLimitSignLayout(), new ThirdValueProvider())};
    ClassViewFactory speedLimitView = new ClassViewFactory(speedLimitClass, speedLimitElements);

    Class<FrameLayout> containerClass = FrameLayout.class;
    // The container uses fresh instances of the same binding classes as the sign view and the
    // speedometer, SpeedLimitFocusableValue and FormattedCountLabel, for focus and description.
    ViewAttribute containerFocusable = ViewProperties.focusable(new SpeedLimitFocusableValue());
    ViewAttribute containerAccessibility =
        ViewProperties.importantForAccessibility(new SpeedLimitDistanceFormatter());
    ViewAttribute containerDescription = ViewProperties.contentDescription(new FormattedCountLabel());

    Class<FrameLayout> speedometerClass = FrameLayout.class;
    ViewAttribute speedometerId = ViewProperties.id(NavIds.speedometer);
    // CountValueFunction drives both the speedometer's conditional element and its clickable flag,
    // as separate instances. It is also the countValue condition in the root background chain.
    ConditionalElement speedometerCondition = BindingHelper.conditional(new CountValueFunction());
    SpeedLimitStateReader speedometerClickHandler = new SpeedLimitStateReader();
    ViewAttribute speedometerOnClick =
        ViewProperties.onClick(new ListenerWrapper(speedometerClickHandler));
    ViewAttribute speedometerClickable = ViewProperties.clickable(new CountValueFunction());
    ViewAttribute speedometerAccessibility =
        ViewProperties.importantForAccessibility(new SpeedLimitSignSizeSelector());
    ViewAttribute speedometerDescription = ViewProperties.contentDescription(new FormattedCountLabel());
    ViewAttribute speedometerAction = ActionBinder.ofProvider(new SpeedometerActionProvider());
    // -2 and -1 are Android's WRAP_CONTENT and MATCH_PARENT, so the speedometer frame is as wide
    // as its content and as tall as its parent.
    Integer wrapContent = -2;
    ViewAttribute speedometerWidth = ViewProperties.layoutWidth(wrapContent);
    Integer matchParent = -1;
    ViewAttribute speedometerHeight = ViewProperties.layoutHeight(matchParent);
    ViewAttribute speedometerMarginStart = ViewProperties.layoutMarginStart(new SizedPaddingProvider());
    // Gravity.END
    ViewAttribute speedometerGravity = ViewProperties.layoutGravity(8388613);

    Class<TextView> primaryTextClass = TextView.class;
    ViewAttribute primaryHeight = ViewProperties.layoutHeight(matchParent);
    // Gravity.CENTER
    Integer center = 17;
    ViewAttribute primaryLayoutGravity = ViewProperties.layoutGravity(center);
    ViewAttribute primaryGravity = ViewProperties.gravity(center);
    AlternateColorSelector minWidthValue = new AlternateColorSelector();
    // The minimum width is bound through XmlAttribute.MIN_WIDTH with an AlternateColorSelector
    // value rather than through a ViewProperties helper.
    ViewAttribute primaryMinWidth = PropertyBinder.bind(XmlAttribute.MIN_WIDTH, minWidthValue);
    ViewAttribute primaryPaddingStart = paddingStartAttribute();
    ViewAttribute primaryPaddingEnd = paddingEndAttribute();
    ViewAttribute primaryPaddingBottom = ViewProperties.paddingBottom(new PrimaryBottomPadding());
    // Text appearance comes from a fixed style id, while text size and typeface come from the
    // PrimaryTextSize and PrimaryTypeface bindings.
    ViewAttribute primaryTextAppearance =
        ViewProperties.textAppearance(NavStyleIds.primaryTextAppearance);
    ViewAttribute primaryTextSize = ViewProperties.textSize(new PrimaryTextSize());
    ViewAttribute primaryTypeface = ViewProperties.typeface(new PrimaryTypeface());
    // 2 equals Android's View.IMPORTANT_FOR_ACCESSIBILITY_NO. Both TextViews use this constant,
    // while their parent frames bind importantForAccessibility to functions.
    Integer accessibilityMode = 2;
    LayoutElement[] primaryElements = {primaryHeight, primaryLayoutGravity, primaryGravity,
        primaryMinWidth, primaryPaddingStart, primaryPaddingEnd, primaryPaddingBottom,
        primaryTextAppearance, primaryTextSize, primaryTypeface,
        ViewProperties.importantForAccessibilityConstant(accessibilityMode),
        ViewProperties.text(new PrimaryTextValue())};
    // primaryText is built here but enters the tree only through the speedometer element array.
    ClassViewFactory primaryText = new ClassViewFactory(primaryTextClass, primaryElements);

    Class<TextView> secondaryTextClass = TextView.class;
    ViewAttribute secondaryWidth = ViewProperties.layoutWidth(wrapContent);
    ViewAttribute secondaryHeight = ViewProperties.layoutHeight(wrapContent);
    // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
    ViewAttribute secondaryLayoutGravity = ViewProperties.layoutGravity(81);
    ViewAttribute secondaryGravity = ViewProperties.gravity(center);
    ViewAttribute secondaryPaddingStart = paddingStartAttribute();
    ViewAttribute secondaryPaddingEnd = paddingEndAttribute();
    ViewAttribute secondaryPaddingBottom = ViewProperties.paddingBottom(new SecondaryBottomPadding());
    ViewAttribute secondaryTextAppearance =
        ViewProperties.textAppearance(NavStyleIds.secondaryTextAppearance);
    ViewAttribute secondaryTextSize = ViewProperties.textSize(new SecondaryTextSize());
    ViewAttribute secondaryTextStyle = ViewProperties.textStyle(new SecondaryTextStyle());
    SecondaryColorCondition colorCondition = new SecondaryColorCondition();
    SecondaryTextColor textColorValue = new SecondaryTextColor();
    // SecondaryColorCondition chooses the text color. The options are a resource bound via
    // SecondaryTextColor and a fixed ColorPair of the palette's light and dark text colors.
    ViewAttribute boundTextColor = PropertyBinder.bindResource(XmlAttribute.TEXT_COLOR, textColorValue);
    Color2 lightColor = ColorPalette.lightTextColor();
    Color2 darkColor = ColorPalette.darkTextColor();
    ViewAttribute pairTextColor = ViewProperties.textColor(new ColorPair(lightColor, darkColor));
    // Unlike primaryText, the secondary TextView's factory is created inline inside the
    // speedometer array.
    LayoutElement[] secondaryElements = {secondaryWidth, secondaryHeight, secondaryLayoutGravity,
        secondaryGravity, secondaryPaddingStart, secondaryPaddingEnd, secondaryPaddingBottom,
        secondaryTextAppearance, secondaryTextSize, secondaryTextStyle,
        new ConditionalAttribute(colorCondition, boundTextColor, pairTextColor),
        ViewProperties.importantForAccessibilityConstant(accessibilityMode),
        ViewProperties.text(new SecondaryTextValue())};

    // The speedometer frame holds the primary text and then the secondary text, after all of its
    // own attributes.
    LayoutElement[] speedometerElements = {speedometerId, speedometerCondition, speedometerOnClick,
        speedometerClickable, speedometerAccessibility, speedometerDescription, speedometerAction,
        speedometerWidth, speedometerHeight, speedometerMarginStart, speedometerGravity, primaryText,
        new ClassViewFactory(secondaryTextClass, secondaryElements)};
    // The container holds only the speedometer frame, after its focus, accessibility and
    // description attributes.
    LayoutElement[] containerElements = {containerFocusable, containerAccessibility,
        containerDescription, new ClassViewFactory(speedometerClass, speedometerElements)};
    // The root's attributes (visibility, size, listeners and the nested background choice) come
    // before its two child factories, the sign view and then the container.
    LayoutElement[] rootElements = {rootVisibility, rootMarginTop, rootWidth, rootHeight,
        rootAttachListener, rootPreDrawCallback, rootBackground, speedLimitView,
        new ClassViewFactory(containerClass, containerElements)};
    return new ClassViewFactory(rootClass, rootElements);
  }

  @Override
  public final Logger getTag() {
    return TAG;
  }
}
