/*
 * Describes, as a declarative tree of view factories, the card layout for a prompt driven by a
 * PromptModel, and binds the model's items to it. createDescriptor builds the tree bottom-up: a
 * root FrameLayout holds an ImageView and a body frame; the body wraps an elevated card frame; the
 * card stacks a ProgressBar under a RelativeLayout. That RelativeLayout holds three positioned
 * children: a text column, a two-button row and a footer column. The four StateHolder fields are
 * shared anchors: ActionHolder tags a view with one, and ConstraintRule places siblings relative
 * to the same instance. bindItems walks the model's items and hands each one to the ItemSink with
 * its own ItemBinder.
 */
package com.google.android.libraries.navigation.internal.trafficprompt;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.ah.ActionBinder;
import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.BindingHelper;
import com.google.android.libraries.navigation.internal.binding.BindingProvider;
import com.google.android.libraries.navigation.internal.binding.ConstraintRule;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.ItemSink;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ListenerWrapper;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.ValueBinding;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.binding.XmlAttribute;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.aj.ColorPair;
import com.google.android.libraries.navigation.internal.uu.PaddingConstants;
import com.google.android.libraries.navigation.internal.prompt2.AbstractItemLayout;
import com.google.android.libraries.navigation.internal.views2.ActionHolder;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.layout.AttributeBinding;
import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.logging.VisualElements;
import com.google.android.libraries.navigation.internal.tag.Logger;
import com.google.android.libraries.navigation.internal.prompts.PromptModel;
import com.google.android.libraries.navigation.internal.proto.IntentExtras;
import com.google.android.libraries.navigation.internal.ed.NavDrawables;
import com.google.android.libraries.navigation.internal.ed.NavHeaderDimens;
import com.google.android.libraries.navigation.internal.resource.ColorValue;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.shapes.ShapeFactory;
import com.google.android.libraries.navigation.internal.spans.HeaderStepListener;
import com.google.android.libraries.navigation.internal.panelspec.TextSource;
import com.google.android.libraries.navigation.internal.legacy.ColorPalette;
import com.google.android.libraries.navigation.internal.legacy.Gravities;
import com.google.android.libraries.navigation.internal.legacy.Icons;
import com.google.android.libraries.navigation.internal.legacy.Metrics;

import java.util.Iterator;

/**
 * As a LayoutFactory over PromptModel, it supplies the view tree through createDescriptor, the log
 * tag through getTag and per-item bindings through bindItems.
 */
public final class VotableTrafficIncidentPrompt extends LayoutFactory<PromptModel> implements HeaderStepListener {

    /**
     * Returned by getTag.
     */
    private static final Logger LOGGER =
            Logger.of("VotableTrafficIncidentPromptLayout");

    /**
     * Despite the constant's use as a size, the shown code applies it only as margins: 36dp start
     * margin on the text column and 36dp start and end margins on the button row.
     */
    private static final DimensionValue ICON_SIZE = DimensionValue.ofDipPixels(36);

    /**
     * Start margin of the footer column, keeping 12dp between it and whatever sits to its start.
     */
    private static final DimensionValue PADDING = DimensionValue.ofDipPixels(12);

    /**
     * Applied as end margin on the first button and start margin on the second, so the two buttons
     * sit 24dp apart.
     */
    private static final DimensionValue MARGIN = DimensionValue.ofDipPixels(12);

    // Condition that selects between the two margin and width variants of the layout.
    public static final Binding factory = BindingProvider.of(new FactoryProvider());

    /**
     * Tags the ProgressBar in the card; no ConstraintRule in this class refers to it.
     */
    public final StateHolder headerSlot = new StateHolder();

    /**
     * Tags the text column; the button row is placed below it when ItemSelector picks its first
     * branch.
     */
    private final StateHolder primarySlot = new StateHolder();

    /**
     * Tags the button row; the text column is laid out to its start when LabelAdapter2 picks its
     * second branch.
     */
    private final StateHolder secondarySlot = new StateHolder();

    /**
     * Tags the footer column; both the text column and the button row can be constrained toStartOf
     * it, so it must stay a sibling inside the same RelativeLayout.
     */
    private final StateHolder footerSlot = new StateHolder();

    /**
     * Builds a square button spec, with both dimensions taken from Gravities.buttonSize() and a
     * 26dp end margin. Clicks go through ClickAction wrapped in a ListenerWrapper, logging uses
     * the PROMPT_BUTTON visual element, the content description comes from
     * ContentDescriptionBinding, and the background is a transparent shape with the standard
     * corner radius.
     */
    public static AttributeGroup buildLayoutSpec() {
        return new AttributeGroup(
                ViewProperties.layoutWidth(Gravities.buttonSize()),
                ViewProperties.layoutHeight(Gravities.buttonSize()),
                ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(26)),
                ViewProperties.onClick(new ListenerWrapper(new ClickAction())),
                ActionBinder.ofParams(VisualElements.of(IntentExtras.PROMPT_BUTTON)),
                ViewProperties.contentDescription(new ContentDescriptionBinding()),
                ViewProperties.background(
                        ShapeFactory.create(
                                Metrics.cornerRadius(),
                                ColorValue.transparent(),
                                ShapeFactory.DEFAULT_STYLE)));
    }

    /**
     * Declares every attribute as a local first and then nests the factories inside out, so each
     * ClassViewFactory receives already-built children. Within a ClassViewFactory, attributes and
     * child factories share one argument list, and child factories appear in drawing order.
     */
    @Override
    protected final ViewFactory createDescriptor() {

        Attribute width = ViewProperties.layoutWidth(-1); // LayoutParams.MATCH_PARENT
        Attribute height = ViewProperties.layoutHeight(-2); // LayoutParams.WRAP_CONTENT

        ViewFactory icon =
                new ClassViewFactory(
                        ImageView.class,
                        ViewProperties.layoutWidth(-1), // LayoutParams.MATCH_PARENT
                        ViewProperties.layoutHeight(-2), // LayoutParams.WRAP_CONTENT
                        ViewProperties.src(NavDrawables.promptIcon));
        // The icon's hidden state is attached after construction through setChildren, and is
        // driven by the value HiddenProvider yields rather than a fixed flag.
        icon.setChildren(ViewProperties.visibilityHidden(BindingProvider.of(new HiddenProvider())));

        // Makes the root frame's clickable state follow HandlerClickable instead of a constant.
        Attribute clickableHandler =
                PropertyBinder.property(XmlAttribute.CLICKABLE, new HandlerClickable());

        // With clipping off on the root, the body and the card, children such as the elevated card
        // and its shadow views can draw past their parent's bounds.
        Attribute clipPadding = ViewProperties.clipToPadding(false);
        Attribute clipChildren = ViewProperties.clipChildren(false);

        // The body's width is evaluated from ConfirmationRequirement, while its height wraps its
        // content.
        Attribute widthConstraint = ViewProperties.layoutWidth(new ConfirmationRequirement());
        Attribute widthVisibility = ViewProperties.layoutHeight(-2);

        // Both of these disable clipping, and they apply to the body frame.
        Attribute visibilityHidden = ViewProperties.clipToPadding(false);
        Attribute paddingVisibility = ViewProperties.clipChildren(false);

        Attribute layoutWidth = ViewProperties.layoutWidth(-1); // LayoutParams.MATCH_PARENT
        Attribute layoutHeight = ViewProperties.layoutHeight(-2); // LayoutParams.WRAP_CONTENT

        // The card is never shorter than the promptMinHeight resource, even when its content is
        // shorter.
        Attribute minHeight =
                ViewProperties.minHeight(DrawableFactory2.fromResource(NavHeaderDimens.promptMinHeight));

        Attribute topMargin = ViewProperties.layoutMarginTop(DimensionValue.ofDipPixels(5));

        // Uses the same Binding instance as the static field, so the card margins and both button
        // widths switch together.
        Binding condition = factory;

        Attribute leftVisibility = ViewProperties.layoutMarginStart(DimensionValue.ofDipPixels(8));

        Attribute endMargin = ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(8));

        // Fallback for the card margins: 0dp on both sides, leaving the card flush with the body.
        AttributeGroup marginSlotGroup =
                new AttributeGroup(
                        ViewProperties.layoutMarginStart(DimensionValue.ofDipPixels(0)),
                        ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(0)));

        // When the condition selects its first group, the card is inset 8dp at start and 8dp at
        // end, which makes it 16dp narrower than the body. Otherwise the zero-margin group
        // applies.
        AttributeGroup marginValueGroup = PropertyBinder.conditionalGroup(condition
                        , new AttributeGroup(leftVisibility, endMargin),
                        marginSlotGroup);

        // The card's start, end and bottom padding are each computed at bind time, by
        // SubtitleBinding, DropoffGuide and DropoffGuide2 respectively.
        Attribute startPaddingBinding = ViewProperties.paddingStart(new SubtitleBinding());

        Attribute endPaddingBinding = ViewProperties.paddingEnd(new DropoffGuide());

        Attribute paddingLeft = ViewProperties.paddingBottom(new DropoffGuide2());

        // The card background comes from a colour pair of the primary and secondary background
        // colours.
        Attribute focusHighlightDrawable = ViewProperties.background(
                AbstractItemLayout.colorBackground(new ColorPair(
                        ColorPalette.backgroundColor(),
                        ColorPalette.secondaryBackgroundColor())));

        // Elevation and the start and end shadow views together give the card its raised look;
        // these rely on clipping being disabled on its ancestors.
        Attribute shadowVisibility = ViewProperties.elevation(PaddingConstants.ELEVATION);

        ViewAttribute shadowStartBinding = AbstractItemLayout.startShadow();

        ViewAttribute shadowEndBinding = AbstractItemLayout.endShadow();

        // Lets the card take focus.
        Attribute paddingTop = ViewProperties.focusable(true);

        Attribute paddingRight = ViewProperties.clipToPadding(false);

        Attribute clipVisibility = ViewProperties.clipChildren(false);

        // Progress indicator centred in the card frame at 82dp tall. Because it precedes the
        // RelativeLayout in the card's children, the RelativeLayout draws over it.
        ViewFactory footer =
                new ClassViewFactory(
                        ProgressBar.class,
                        new ActionHolder(headerSlot),
                        ViewProperties.gravity(49),
                        ViewProperties.layoutWidth(Gravities.progressWidth()),
                        ViewProperties.layoutGravity(Gravity.CENTER),
                        ViewProperties.layoutHeight(DimensionValue.ofDipPixels(82)));

        // Attaches the DebugLoggerItem binding to the RelativeLayout that holds the three
        // positioned children.
        AttributeBinding subheader =
                BindingHelper.bind(new DebugLoggerItem());

        Attribute startMarginBinding = ViewProperties.layoutWidth(-1); // LayoutParams.MATCH_PARENT

        Attribute startMarginVisibility =
                ViewProperties.layoutHeight(-2); // LayoutParams.WRAP_CONTENT

        // Registers an EvalRunner, built with this factory instance, as the on-pre-draw apply
        // callback of the RelativeLayout, so it runs before that layout is drawn.
        Attribute viewTransitionCallback =
                PropertyBinder.callback(
                        XmlAttribute.ON_PRE_DRAW_APPLY_CALLBACK, new EvalRunner(VotableTrafficIncidentPrompt.this));

        // The RelativeLayout's action comes from BonusAmountAdapter and its margins from
        // BonusAdapter; it also disables child clipping and adds an 8dp bottom margin.
        Attribute highlightActionBinder = ActionBinder.ofBinding(new BonusAmountAdapter());

        Attribute paddingLeftBinding = ViewProperties.clipChildren(false);
        Attribute paddingTopBinding =
                ViewProperties.margin(BindingProvider.of(new BonusAdapter()));

        Attribute bottomMargin = ViewProperties.layoutMarginBottom(DimensionValue.ofDipPixels(8));

        // Text column: tagged with primarySlot, stacking its children vertically with wrapped
        // height.
        ActionHolder centerContent = new ActionHolder(primarySlot);
        Attribute centerWidth = ViewProperties.layoutHeight(-2); // LayoutParams.WRAP_CONTENT
        Attribute centerHeight = ViewProperties.orientation(LinearLayout.VERTICAL);

        // LabelAdapter2 chooses the column's placement. Its first branch centres the column
        // vertically, starting at the parent's start and ending at the footer column. Its second
        // branch pins the column to the top, starting at the parent's start and ending at the
        // button row.
        Attribute measureTextHeight =
                PropertyBinder.conditionalAttribute(
                        new LabelAdapter2(),
                        ViewProperties.relativeLayout(
                                ConstraintRule.centerVertical(),
                                ConstraintRule.alignParentStart(),
                                ConstraintRule.toStartOf(footerSlot)),
                        ViewProperties.relativeLayout(
                                ConstraintRule.alignParentTop(),
                                ConstraintRule.alignParentStart(),
                                ConstraintRule.toStartOf(secondarySlot)));

        // Indents the whole text column by ICON_SIZE, that is 36dp.
        Attribute sizeOff = ViewProperties.layoutMarginStart(ICON_SIZE);

        // Title line: 20sp primary-coloured text from TextBinding, at most two lines with an end
        // ellipsis and no extra font padding, aligned to the view start, plus the Stop binding.
        AttributeBinding headerInventory =
                BindingHelper.bind(new Stop());
        Attribute hpOff = Icons.textStyle();
        Attribute textSize20sp = Icons.primaryTextColor();
        Attribute measureText = ViewProperties.textSize(DimensionValue.ofSpPixels(20));
        Attribute maxLines = ViewProperties.maxLines(2);
        Attribute measureTextStart = ViewProperties.ellipsize(TextUtils.TruncateAt.END);
        Attribute measureTextEnd = ViewProperties.includeFontPadding(false);
        Attribute measureTextRange = ViewProperties.text(new TextBinding());
        Attribute setTextAlignmentMeasureText = ViewProperties.textAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        ViewFactory headerMatrix =
                new ClassViewFactory(
                        TextView.class,
                        headerInventory,
                        hpOff,
                        textSize20sp,
                        measureText,
                        maxLines,
                        measureTextStart,
                        measureTextEnd,
                        measureTextRange,
                        setTextAlignmentMeasureText);

        // Subtitle line: same truncation and alignment as the title, but 18sp in the secondary
        // colour. Its text comes from SubtitleTextBinding and its margins from MarginBinding.
        AttributeBinding hpPicture = BindingHelper.bind(new ClosedComplaintsAdapter());
        Attribute measureTextSize = ViewProperties.margin(new MarginBinding());
        Attribute bgMetrics = Icons.textStyle();
        Attribute backgroundDefaultLollipop = Icons.secondaryTextColor();
        Attribute descriptionTextSize = ViewProperties.textSize(DimensionValue.ofSpPixels(18));
        Attribute setTextPaddingOffset = ViewProperties.maxLines(2);
        Attribute setTextTextAlignmentMeasureText = ViewProperties.ellipsize(TextUtils.TruncateAt.END);
        Attribute setTextRotate = ViewProperties.includeFontPadding(false);
        Attribute setTextRange = ViewProperties.text(new SubtitleTextBinding());
        Attribute setTextTextAlignment = ViewProperties.textAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        ViewFactory descriptionOffSize =
                new ClassViewFactory(
                        TextView.class,
                        hpPicture,
                        measureTextSize,
                        bgMetrics,
                        backgroundDefaultLollipop,
                        descriptionTextSize,
                        setTextPaddingOffset,
                        setTextTextAlignmentMeasureText,
                        setTextRotate,
                        setTextRange,
                        setTextTextAlignment);

        Attribute labelVisibility = ViewProperties.orientation(LinearLayout.VERTICAL);

        // Vertical list below the subtitle, fed by getItems() through the list adapter, with
        // ItemAdapter bound as a value binding on the list view.
        ViewFactory textDrawInfo =
                new ClassViewFactory(
                        LinearLayout.class,
                        labelVisibility,
                        BindingHelper.bind(new ValueBinding(new ItemAdapter())),
                        ViewProperties.listAdapter(getItems()));

        // Children are stacked top to bottom in argument order: title, subtitle, then the item
        // list.
        ViewFactory textArea =
                new ClassViewFactory(
                        LinearLayout.class,
                        centerContent,
                        centerWidth,
                        centerHeight,
                        measureTextHeight,
                        sizeOff,
                        headerMatrix,
                        descriptionOffSize,
                        textDrawInfo);

        // Button row: tagged with secondarySlot, its width taken from WidthBinding, with
        // Gravities.verticalSpacing above and below and 36dp at each side.
        ActionHolder tailGravity = new ActionHolder(secondarySlot);
        Attribute tailMinHeight = ViewProperties.layoutWidth(new WidthBinding());
        Attribute tailBackground = ViewProperties.layoutHeight(-2); // LayoutParams.WRAP_CONTENT
        Attribute tailBackgroundTint = ViewProperties.layoutMarginTop(Gravities.verticalSpacing());
        Attribute tailForegroundTint = ViewProperties.layoutMarginBottom(Gravities.verticalSpacing());
        Attribute tailTintMode = ViewProperties.layoutMarginStart(ICON_SIZE);
        Attribute tailBlendMode = ViewProperties.layoutMarginEnd(ICON_SIZE);

        // ItemSelector places the row either below the text column, or at the top ending at the
        // footer column. The row sets no orientation, so it keeps LinearLayout's default
        // horizontal layout. Both buttons have weight 1: in the 0dp-width variant they split the
        // free width equally, e.g. a 300dp row less 24dp of button margins gives each 138dp. In
        // the other variant each starts at DebugLogger.BUTTON_WIDTH and the pair shares what is
        // left over.
        ViewFactory tailVisibility =
                new ClassViewFactory(
                        LinearLayout.class,
                        tailGravity,
                        tailMinHeight,
                        tailBackground,
                        tailBackgroundTint,
                        tailForegroundTint,
                        tailTintMode,
                        tailBlendMode,
                        PropertyBinder.conditionalAttribute(
                                new ItemSelector(),
                                ViewProperties.relativeLayout(ConstraintRule.below(primarySlot)),
                                ViewProperties.relativeLayout(ConstraintRule.alignParentTop(), ConstraintRule.toStartOf(footerSlot))),
                        ViewProperties.include(
                                new DebugLogger(),
                                new ConditionalSelector(),
                                ViewProperties.layoutMarginEnd(MARGIN),
                                PropertyBinder.conditionalGroup(
                                        condition,
                                        new AttributeGroup(
                                                ViewProperties.layoutWidth(DimensionValue.ofDipPixels(0)),
                                                ViewProperties.layoutWeight(1f)),
                                        new AttributeGroup(
                                                ViewProperties.layoutWidth(DebugLogger.BUTTON_WIDTH),
                                                ViewProperties.layoutWeight(1f)))),
                        ViewProperties.include(
                                new DebugLogger(),
                                new GetCurrentLocationComparedToBookmarks(),
                                ViewProperties.layoutMarginStart(MARGIN),
                                PropertyBinder.conditionalGroup(
                                        condition,
                                        new AttributeGroup(
                                                ViewProperties.layoutWidth(DimensionValue.ofDipPixels(0)),
                                                ViewProperties.layoutWeight(1f)),
                                        new AttributeGroup(
                                                ViewProperties.layoutWidth(DebugLogger.BUTTON_WIDTH),
                                                ViewProperties.layoutWeight(1f)))));

        // Footer column: wrap-content size with a 12dp start margin; it is tagged with footerSlot
        // below so the other children can anchor to it.
        Attribute tailBinding =
                ViewProperties.layoutWidth(FrameLayout.LayoutParams.WRAP_CONTENT);

        Attribute tailWeight = ViewProperties.layoutHeight(-2); // LayoutParams.WRAP_CONTENT

        Attribute tailSize = ViewProperties.layoutMarginStart(PADDING);

        // BindingLayout chooses whether the footer column is vertically centred or top-aligned; in
        // both cases it is pinned to the parent's end.
        Attribute tailContainer =
                PropertyBinder.conditionalAttribute(
                        new BindingLayout(),
                        ViewProperties.relativeLayout(ConstraintRule.centerVertical(), ConstraintRule.alignParentEnd()),
                        ViewProperties.relativeLayout(ConstraintRule.alignParentTop(), ConstraintRule.alignParentEnd()));

        // Children are listed as text column, button row, footer column, but their positions come
        // from the slot constraints, not from this order. The footer includes a CategoryDetails
        // view alongside ConditionalVisibility, then a ChildViewModels list whose children are
        // each bound through CategoryDetails, with VisibleBinding.
        ViewFactory tailBinder =
                new ClassViewFactory(
                        RelativeLayout.class,
                        subheader,
                        startMarginBinding,
                        startMarginVisibility,
                        viewTransitionCallback,
                        highlightActionBinder,
                        paddingLeftBinding,
                        paddingTopBinding,
                        bottomMargin,
                        textArea,
                        tailVisibility,
                        new ClassViewFactory(
                                LinearLayout.class,
                                new ActionHolder(footerSlot),
                                tailBinding,
                                tailWeight,
                                tailSize,
                                tailContainer,
                                ViewProperties.include(
                                        new ConditionalVisibility(), new CategoryDetails()),
                                ViewProperties.includeWith(
                                        new VisibleBinding(),
                                        new ChildViewModels(),
                                        ViewProperties.childBinding(new ValueBinding(new CategoryDetails())))));

        // Card frame: full width, wrapped height, minimum height, 5dp top margin, conditional side
        // margins, bound padding, background, elevation and shadows. Its content is the
        // ProgressBar with the RelativeLayout drawn above it.
        ViewFactory tailItem = new ClassViewFactory(
                FrameLayout.class,
                layoutWidth,
                layoutHeight,
                minHeight,
                topMargin,
                marginValueGroup,
                startPaddingBinding,
                endPaddingBinding,
                paddingLeft,
                focusHighlightDrawable,
                shadowVisibility,
                shadowStartBinding,
                shadowEndBinding,
                paddingTop,
                paddingRight,
                clipVisibility,
                footer,
                tailBinder);

        // Body frame: a width from ConfirmationRequirement and wrapped height around the card,
        // with clipping off.
        ViewFactory body = new ClassViewFactory(
                FrameLayout.class,
                widthConstraint,
                widthVisibility,
                visibilityHidden,
                paddingVisibility,
                tailItem);

        // Root frame: full width and wrapped height; the icon comes before the body, so the body
        // draws over the icon, and clickability is bound on the root.
        return new ClassViewFactory(
                FrameLayout.class,
                width,
                height,
                icon,
                clickableHandler,
                clipPadding,
                clipChildren,
                body);
    }

    @Override
    public final Logger getTag() {
        return LOGGER;
    }

    /**
     * The context must be a PromptModel and its items an ImmutableList of TextSource; otherwise
     * the casts throw ClassCastException. Items are added in list order, and an empty list adds
     * nothing.
     */
    @Override
    protected final void bindItems(
            int viewId,
            EvalContext context,
            ItemSink transform) {

        PromptModel model = (PromptModel) context;
        Iterator iterator = ((ImmutableList) model.getItems()).listIterator();
        while (iterator.hasNext()) {
            TextSource next = (TextSource) iterator.next();
            // Each element gets its own new ItemBinder, so no binder instance is shared between
            // items.
            transform.add(new ItemBinder(), next);
        }
    }
}
