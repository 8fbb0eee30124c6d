/*
 * Describes the speed limit sign's view tree as factories bound to a UnitsProvider: a
 * RelativeLayout root holding a background FrameLayout, a number TextView and a unit TextView.
 * Most values are Bindings evaluated against that provider, so padding, background, colors, text
 * appearance and texts follow its light, unit-visible and limit state. The root's content
 * description comes from SpeedLimitLabelFormatter, and both texts are kept out of accessibility.
 * The public dimension constants are shared with the sign's bindings, such as
 * SpeedLimitSignBackgroundSelector.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.AttributeSelector;
import com.google.android.libraries.navigation.internal.binding.ConstraintRule;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.header.HeaderStepListener;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ConditionalAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.ed.NavStyleIds;
import com.google.android.libraries.navigation.internal.theme.ColorPalette;
import com.google.android.libraries.navigation.internal.theme.Icons;
import com.google.android.libraries.navigation.internal.resource.BinaryExpression;
import com.google.android.libraries.navigation.internal.resource.DimensionMath;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;
import com.google.android.libraries.navigation.internal.speedlimit2.ViewTransitionAnimator;

/**
 * The layout for the speed limit sign: a relative layout holding a background frame and two text
 * views.
 */
public final class SpeedLimitSignLayout extends LayoutFactory<UnitsProvider>
    implements HeaderStepListener {
  /**
   * Logger handed out by getLogger, named after this class.
   */
  private static final Logger TAG = Logger.forName("SpeedLimitSignLayout");

  /**
   * Two padding sizes, 2 sp and 3 sp. Each is applied to the root's start, top and bottom through
   * the group that MarginSelector picks, and each also builds one of the styles below.
   */
  private static final DimensionValue PRIMARY_ROLE_VALUE = DimensionValue.ofSpPixels(2);
  private static final DimensionValue SECONDARY_ROLE_VALUE = DimensionValue.ofSpPixels(3);

  /**
   * Combines the medium size with a 2 sp by 2 sp expression once, at class load;
   * DimensionMath.combine decides the arithmetic.
   */
  public static final DimensionSpec PRIMARY_STYLE =
      DimensionMath.combine(
          ViewTransitionAnimator.mediumSize,
          new BinaryExpression(PRIMARY_ROLE_VALUE, PRIMARY_ROLE_VALUE));

  /**
   * Built like PRIMARY_STYLE but with 3 sp; the frame uses it as one of its two width choices.
   */
  public static final DimensionSpec SECONDARY_STYLE =
      DimensionMath.combine(
          ViewTransitionAnimator.mediumSize,
          new BinaryExpression(SECONDARY_ROLE_VALUE, SECONDARY_ROLE_VALUE));

  public static final DimensionValue HEADER_SIZE = DimensionValue.ofSpPixels(28);
  public static final DimensionValue TEXT_SIZE = DimensionValue.ofSpPixels(24);
  public static final DimensionValue LABEL_SIZE = DimensionValue.ofSpPixels(27);
  public static final DimensionValue UNIT_SIZE = DimensionValue.ofSpPixels(22);
  public static final DimensionValue ICON_SIZE = DimensionValue.ofSpPixels(13);

  /**
   * Returned by SpeedLimitSignBackgroundSelector as the number text's top padding when the
   * provider is light.
   */
  public static final DimensionValue STROKE_WIDTH = DimensionValue.ofSpPixels(2);
  private static final DimensionValue PADDING = DimensionValue.ofSpPixels(5);

  @Override
  protected final ViewFactory createLayout() {
    // -2 is Android's WRAP_CONTENT layout value, so the root's width follows its children while
    // its height is fixed to the medium size.
    Integer wrapContent = -2;
    // The root's padding is one of two groups chosen by MarginSelector, either 2 sp or 3 sp on all
    // three of start, top and bottom; the three child factories follow the root's own attributes.
    return new ClassViewFactory(
        RelativeLayout.class,
        new Attribute[] {
          ViewProperties.contentDescription(new SpeedLimitLabelFormatter()),
          ViewProperties.gravity(8388611),
          ViewProperties.heightDimension(ViewTransitionAnimator.mediumSize),
          ViewProperties.layoutWidth(wrapContent),
          AttributeSelector.select(
              new MarginSelector(),
              new AttributeGroup(
                  new Attribute[] {
                    ViewProperties.paddingStart(PRIMARY_ROLE_VALUE),
                    ViewProperties.paddingTop(PRIMARY_ROLE_VALUE),
                    ViewProperties.paddingBottom(PRIMARY_ROLE_VALUE)
                  }),
              new AttributeGroup(
                  new Attribute[] {
                    ViewProperties.paddingStart(SECONDARY_ROLE_VALUE),
                    ViewProperties.paddingTop(SECONDARY_ROLE_VALUE),
                    ViewProperties.paddingBottom(SECONDARY_ROLE_VALUE)
                  })),
          createRingCanvas(),
          createTextView(),
          createSubtextView()
        });
  }

  /**
   * Builds the background frame: it fills the parent, draws the drawable chosen by
   * SpeedLimitSignColorSelector, takes its start margin from TopPaddingBinding and, depending on
   * MarginSelector, gets a width of either -1 or SECONDARY_STYLE.
   */
  private ClassViewFactory createRingCanvas() {
    return new ClassViewFactory(
        FrameLayout.class,
        new Attribute[] {
          ViewProperties.marginStart(new TopPaddingBinding()),
          new ConditionalAttribute(
              new MarginSelector(),
              ViewProperties.layoutWidth(-1),
              ViewProperties.widthDimension(SECONDARY_STYLE)),
          ViewProperties.layoutRules(new ConstraintRule[] {ConstraintRule.fillParent()}),
          ViewProperties.background(new SpeedLimitSignColorSelector())
        });
  }

  /**
   * Builds the speed number text, which fills the parent. Its top padding is the stroke width or 0
   * sp from SpeedLimitSignBackgroundSelector, and its bottom padding comes from
   * SpeedBottomPaddingBinding. The unit-visible flag picks between the icon and bold appearances
   * and between primary and secondary colors, and the text itself comes from SpeedTextBinding.
   */
  private ClassViewFactory createTextView() {
    Integer wrapContent = -2;
    // With accessibility set to no, screen readers get the speed from the root's content
    // description rather than from this text.
    Integer noAccessibility = 2;
    return new ClassViewFactory(
        TextView.class,
        new Attribute[] {
          ViewProperties.layoutHeight(wrapContent),
          ViewProperties.layoutWidth(wrapContent),
          ViewProperties.layoutRules(new ConstraintRule[] {ConstraintRule.fillParent()}),
          ViewProperties.paddingTopBinding(new SpeedLimitSignBackgroundSelector()),
          ViewProperties.paddingBottomBinding(new SpeedBottomPaddingBinding()),
          new ConditionalAttribute(
              new SpeedLimitSignBoolGetter(),
              Icons.icon(),
              ViewProperties.textAppearance(NavStyleIds.navBoldTextAppearance)),
          new ConditionalAttribute(
              new SpeedLimitSignBoolGetter(),
              ViewProperties.textColor(ColorPalette.primaryColor()),
              ViewProperties.textColor(ColorPalette.secondaryColor())),
          ViewProperties.textStyle(new SpeedLimitSignConstantOne()),
          ViewProperties.textSize(new SpeedTextSizeBinding()),
          ViewProperties.importantForAccessibility(noAccessibility),
          ViewProperties.text(new SpeedTextBinding())
        });
  }

  /**
   * Builds the unit label text, aligned to the parent's top and bottom with 5 sp of bottom
   * padding. LabelVisibilityBinding decides whether it shows, and its text is the provider's unit
   * label from SpeedLimitSignStateGetter. Appearance and color follow the same unit-visible
   * conditions as the number, while style and size come from the label bindings.
   */
  private ClassViewFactory createSubtextView() {
    Integer wrapContent = -2;
    Integer noAccessibility = 2;
    return new ClassViewFactory(
        TextView.class,
        new Attribute[] {
          ViewProperties.visibility(new LabelVisibilityBinding()),
          ViewProperties.layoutHeight(wrapContent),
          ViewProperties.layoutWidth(wrapContent),
          ViewProperties.layoutRules(
              new ConstraintRule[] {
                ConstraintRule.alignParentTop(), ConstraintRule.alignParentBottom()
              }),
          ViewProperties.paddingBottom(PADDING),
          new ConditionalAttribute(
              new SpeedLimitSignBoolGetter(),
              Icons.icon(),
              ViewProperties.textAppearance(NavStyleIds.navBoldTextAppearance)),
          new ConditionalAttribute(
              new SpeedLimitSignBoolGetter(),
              ViewProperties.textColor(ColorPalette.primaryColor()),
              ViewProperties.textColor(ColorPalette.secondaryColor())),
          ViewProperties.textStyle(new LabelTextStyleBinding()),
          ViewProperties.textSize(new LabelTextSizeBinding()),
          ViewProperties.importantForAccessibility(noAccessibility),
          ViewProperties.text(new SpeedLimitSignStateGetter())
        });
  }

  @Override
  public final Logger getLogger() {
    return TAG;
  }
}
