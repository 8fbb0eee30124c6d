/*
 * Builds the voting section as a horizontal LinearLayout holding a leading spacer FrameLayout and
 * a weighted frame, which in turn holds a vertical column. The column stacks three things: a title
 * from OptionsTitleText, a clickable row showing the selected option with an expand icon, and a
 * row of three vote buttons. Each button comes from CardLayoutFactory.createVoteButton with its
 * own state object, string resource, click handler, clickable binding and FlagSet14 visual
 * element. Values such as matchParent, wrapContent, horizontal, centerVertical, weight and enabled
 * are boxed once and shared across the tree. The finished outer factory gets two visibility
 * bindings, focusability, a selectable background and the card background colour.
 */
package com.google.android.libraries.navigation.internal.cards;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.gmm.reportmapissue.resources.R$string;
import com.google.android.libraries.navigation.internal.actions.ActionBinder;
import com.google.android.libraries.navigation.internal.binding.BindingSupport;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ListenerWrapper;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.drawables.Backgrounds;
import com.google.android.libraries.navigation.internal.featureflags.FlagSet14;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.views2.Binding2;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ConditionalAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.logging.BindingHelper;
import com.google.android.libraries.navigation.internal.model.NavState;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.res.StyleIds;
import com.google.android.libraries.navigation.internal.theme.Gravities;
import com.google.android.libraries.navigation.internal.theme.Icons;
import com.google.android.libraries.navigation.internal.theme.Metrics;
import com.google.android.libraries.navigation.internal.resource.BinaryExpression;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;

/**
 * Vote options template.
 *
 * <p>Shows a title, the currently selected option and a row of yes / no / not sure vote buttons.
 */
final class VoteOptionsTemplate extends LayoutFactory<NavState> {
  public VoteOptionsTemplate() {}

  @Override
  protected final ViewFactory createLayout() {
    // The three FlagSet14 vote values are read up front. Each is later attached as the visual
    // element of its matching button.
    SerializableNumberedEnum voteNo = FlagSet14.voteNo;
    SerializableNumberedEnum voteNotSure = FlagSet14.voteNotSure;
    SerializableNumberedEnum voteYes = FlagSet14.voteYes;
    Integer matchParent = -1;
    ViewAttribute outerWidth = ViewProperties.layoutWidth(matchParent);
    // The minimum height comes from CardLayoutFactory.LABEL_STYLE, the same value the footer
    // template passes to minHeight.
    ViewAttribute outerMinHeight = ViewProperties.minHeight(CardLayoutFactory.LABEL_STYLE);
    // 0 is LinearLayout.HORIZONTAL
    Integer horizontal = 0;
    ViewAttribute outerOrientation = ViewProperties.orientation(horizontal);

    // The spacer fills the row's height and sizes its width to its content. It also carries
    // CardLayoutFactory.BASE_LAYOUT as one of its attributes.
    Class<FrameLayout> spacerClass = FrameLayout.class;
    ViewAttribute spacerHeight = ViewProperties.layoutHeight(matchParent);
    Integer wrapContent = -2;
    Attribute[] spacerAttributes = {
      spacerHeight, ViewProperties.layoutWidth(wrapContent), CardLayoutFactory.BASE_LAYOUT
    };
    ClassViewFactory spacer = new ClassViewFactory(spacerClass, spacerAttributes);

    ViewAttribute frameHeight = ViewProperties.layoutHeight(wrapContent);
    // A width of 0dp combined with a layout weight of 1 is the LinearLayout idiom that gives this
    // frame all the horizontal space left after the spacer. A wrap-content width would instead
    // size the frame to its children.
    ViewAttribute frameWidth = ViewProperties.layoutWidthDimen(DimensionValue.dp(0));
    Float weight = 1.0F;
    ViewAttribute frameWeight = ViewProperties.layoutWeight(weight);
    ViewAttribute columnWidth = ViewProperties.layoutWidth(matchParent);
    ViewAttribute columnHeight = ViewProperties.layoutHeight(wrapContent);
    // 1 is LinearLayout.VERTICAL
    ViewAttribute columnOrientation = ViewProperties.orientation(1);

    Class<TextView> titleClass = TextView.class;
    ViewAttribute titleWidth = ViewProperties.layoutWidth(wrapContent);
    ViewAttribute titleHeight = ViewProperties.layoutHeight(wrapContent);
    // The title has 12dp of top padding and is centred vertically. It is styled through a
    // ConditionalAttribute over OptionsTitleStyleCondition, the title text attribute and
    // titleTextStyle.
    ViewAttribute titlePaddingTop = ViewProperties.paddingTop(DimensionValue.dp(12));
    // 16 is Gravity.CENTER_VERTICAL
    Integer centerVertical = 16;
    ViewAttribute titleGravity = ViewProperties.gravity(centerVertical);
    OptionsTitleStyleCondition titleCondition = new OptionsTitleStyleCondition();
    ViewAttribute titleText = Icons.titleText();
    ViewAttribute titleStyle = ViewProperties.textAppearance(StyleIds.titleTextStyle);
    Attribute[] titleAttributes = {
      titleWidth,
      titleHeight,
      titlePaddingTop,
      titleGravity,
      new ConditionalAttribute(titleCondition, titleText, titleStyle),
      ViewProperties.textColor(Metrics.textColorSecondary()),
      ViewProperties.textBinding(new OptionsTitleText())
    };
    ClassViewFactory title = new ClassViewFactory(titleClass, titleAttributes);

    // The currently selected option with its expand icon.
    Class<LinearLayout> selectedClass = LinearLayout.class;
    // The whole selected-option row is bound to SelectedOptionBinding through
    // BindingSupport.bindTo, and this binding is the first entry of the row's attribute array.
    Binding2 selectedBinding = BindingSupport.bindTo(new SelectedOptionBinding());
    ViewAttribute selectedHeight = ViewProperties.layoutHeight(wrapContent);
    ViewAttribute selectedWidth = ViewProperties.layoutWidth(wrapContent);
    ViewAttribute selectedGravity = ViewProperties.gravity(centerVertical);
    ViewAttribute selectedOrientation = ViewProperties.orientation(horizontal);
    ViewAttribute selectedMinHeight = ViewProperties.minHeight(Gravities.rowMinHeight());
    // Top and bottom padding share one BinaryExpression built from smallSpacing and 4dp. They are
    // grouped in an AttributeGroup so they enter the row as a single attribute. The end padding is
    // set separately and uses standardSpacing.
    DimensionValue smallSpacing = Gravities.smallSpacing();
    DimensionValue extraSpacing = DimensionValue.dp(4);
    BinaryExpression verticalPadding = new BinaryExpression(smallSpacing, extraSpacing);
    Attribute[] paddingAttributes = {
      ViewProperties.paddingTop(verticalPadding), ViewProperties.paddingBottom(verticalPadding)
    };
    AttributeGroup selectedPadding = new AttributeGroup(paddingAttributes);
    ViewAttribute selectedPaddingEnd = ViewProperties.paddingEnd(Gravities.standardSpacing());
    SelectedOptionClickHandler selectedClickHandler = new SelectedOptionClickHandler();
    ViewAttribute selectedClick =
        ViewProperties.onClick(new ListenerWrapper(selectedClickHandler));
    // enabled is boxed once and reused for the row's clickable flag and for the focusability of
    // the outer layout.
    Boolean enabled = Boolean.TRUE;
    ViewAttribute selectedClickable = ViewProperties.clickable(enabled);
    Class<TextView> selectedTextClass = TextView.class;
    // The selected text sizes its width to its content but has weight 1, so in the horizontal row
    // it also takes any leftover width. This keeps the unweighted expand icon at the end. The text
    // is limited to two lines with an ellipsis at the end.
    Attribute[] selectedTextAttributes = {
      ViewProperties.layoutHeight(wrapContent),
      ViewProperties.layoutWidth(wrapContent),
      ViewProperties.layoutWeight(weight),
      ViewProperties.maxLines(2),
      ViewProperties.ellipsize(TextUtils.TruncateAt.END),
      Icons.bodyText(),
      ViewProperties.font(Icons.regularFont),
      ViewProperties.textColor(Metrics.textColorTertiary()),
      ViewProperties.textBinding(new SelectedOptionText())
    };
    ClassViewFactory selectedText = new ClassViewFactory(selectedTextClass, selectedTextAttributes);
    // The expand icon is a small square with horizontal padding, tinted with the same tertiary
    // colour as the text. SelectedOptionElement is attached through ActionBinder, and the icon's
    // rotation is data-bound through ExpandIconRotation.
    Class<ImageView> expandIconClass = ImageView.class;
    // 2130837743 is a drawable resource id.
    Attribute[] expandIconAttributes = {
      ViewProperties.layoutSize(Gravities.smallIconSize()),
      ViewProperties.paddingHorizontal(Gravities.smallSpacing()),
      ViewProperties.src(DrawableFactory2.tintedDrawable(2130837743, Metrics.textColorTertiary())),
      ActionBinder.attach(new SelectedOptionElement()),
      ViewProperties.rotationBinding(new ExpandIconRotation())
    };
    Attribute[] selectedAttributes = {
      selectedBinding,
      selectedHeight,
      selectedWidth,
      selectedGravity,
      selectedOrientation,
      selectedMinHeight,
      selectedPadding,
      selectedPaddingEnd,
      selectedClick,
      selectedClickable,
      selectedText,
      new ClassViewFactory(expandIconClass, expandIconAttributes)
    };
    ClassViewFactory selected = new ClassViewFactory(selectedClass, selectedAttributes);

    // The vote buttons row.
    ViewAttribute buttonsWidth = ViewProperties.layoutWidth(matchParent);
    // The buttons row spans the full width, is centred vertically and has 8dp of padding at its
    // end.
    ViewAttribute buttonsHeight = ViewProperties.layoutHeight(wrapContent);
    ViewAttribute buttonsPaddingEnd = ViewProperties.paddingEnd(DimensionValue.dp(8));
    ViewAttribute buttonsOrientation = ViewProperties.orientation(horizontal);
    ViewAttribute buttonsGravity = ViewProperties.gravity(centerVertical);
    // Each vote button is built the same way. createVoteButton takes a state object and a string,
    // then setChildren adds a ListenerWrapper click handler, a clickableBinding on a fresh
    // VoteButtonClickable and the matching FlagSet14 visual element. Adding a button means
    // repeating all three steps and listing it in buttonsAttributes.
    ViewFactory yesButton =
        CardLayoutFactory.createVoteButton(new YesButtonState(), R$string.VOTE_YES);
    YesButtonClickHandler yesClickHandler = new YesButtonClickHandler();
    yesButton.setChildren(
        ViewProperties.onClick(new ListenerWrapper(yesClickHandler)),
        ViewProperties.clickableBinding(new VoteButtonClickable()),
        BindingHelper.visualElement(voteYes));
    ViewFactory noButton =
        CardLayoutFactory.createVoteButton(new NoButtonState(), R$string.VOTE_NO);
    NoButtonClickHandler noClickHandler = new NoButtonClickHandler();
    noButton.setChildren(
        ViewProperties.onClick(new ListenerWrapper(noClickHandler)),
        ViewProperties.clickableBinding(new VoteButtonClickable()),
        BindingHelper.visualElement(voteNo));
    ViewFactory notSureButton =
        CardLayoutFactory.createVoteButton(new NotSureButtonState(), R$string.VOTE_NOT_SURE);
    NotSureButtonClickHandler notSureClickHandler = new NotSureButtonClickHandler();
    notSureButton.setChildren(
        ViewProperties.onClick(new ListenerWrapper(notSureClickHandler)),
        ViewProperties.clickableBinding(new VoteButtonClickable()),
        BindingHelper.visualElement(voteNotSure));

    // The Class objects for the buttons row, column, frame and outer layout are gathered here. The
    // nested attribute arrays below are then built from the innermost level outward.
    Class<LinearLayout> buttonsClass = LinearLayout.class;
    Class<LinearLayout> columnClass = LinearLayout.class;
    Class<FrameLayout> frameClass = FrameLayout.class;
    Class<LinearLayout> outerClass = LinearLayout.class;
    // The buttons follow the row's layout attributes in the order yes, no, not sure.
    Attribute[] buttonsAttributes = {
      buttonsWidth,
      buttonsHeight,
      buttonsPaddingEnd,
      buttonsOrientation,
      buttonsGravity,
      yesButton,
      noButton,
      notSureButton
    };
    // The column stacks the title, the selected-option row and the buttons row.
    Attribute[] columnAttributes = {
      columnWidth,
      columnHeight,
      columnOrientation,
      title,
      selected,
      new ClassViewFactory(buttonsClass, buttonsAttributes)
    };
    Attribute[] frameAttributes = {
      frameHeight, frameWidth, frameWeight, new ClassViewFactory(columnClass, columnAttributes)
    };
    Attribute[] outerAttributes = {
      outerWidth,
      outerMinHeight,
      outerOrientation,
      spacer,
      new ClassViewFactory(frameClass, frameAttributes)
    };
    ViewFactory options = new ClassViewFactory(outerClass, outerAttributes);
    // Visibility is bound twice on the outer layout, once through CardLayoutFactory.STATE_ACCESSOR
    // and once through OptionsVisibility, both with visibilityGone. As in the footer, a selectable
    // background and a background colour are set together.
    options.setChildren(
        ViewProperties.visibilityGone(CardLayoutFactory.STATE_ACCESSOR),
        ViewProperties.visibilityGone(new OptionsVisibility()),
        ViewProperties.focusable(enabled),
        ViewProperties.background(Backgrounds.selectable),
        ViewProperties.backgroundColor(Metrics.cardBackground()));
    return options;
  }
}
