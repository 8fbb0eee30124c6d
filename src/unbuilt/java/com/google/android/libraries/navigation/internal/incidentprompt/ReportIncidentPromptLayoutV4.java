/*
 * Builds the declarative view tree of a prompt card: a full-screen frame holding a dimmed backdrop
 * and a frame anchored to the bottom. buildLayout first assembles two subtrees as locals, a shadow
 * frame and a RecyclerView, and then nests them in that bottom frame. Inside the bottom frame, two
 * content frames take their margins from layoutProvider through PropertyBinder.select and take
 * their data from adapter bindings. The static dimension fields are read while the tree is built,
 * so they are shared by every instance. getLogTag returns the one static logger.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.BindingHelper;
import com.google.android.libraries.navigation.internal.binding.BindingProvider;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ModelBinding;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.binding.ValueBinding;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.color.ColorPair;
import com.google.android.libraries.navigation.internal.uu.PaddingConstants;
import com.google.android.libraries.navigation.internal.header.HeaderStepListener;
import com.google.android.libraries.navigation.internal.incidents.IncidentPromptModel;
import com.google.android.libraries.navigation.internal.interaction.ClickProperties;
import com.google.android.libraries.navigation.internal.prompt2.AbstractItemLayout;
import com.google.android.libraries.navigation.internal.itemlayout.LayoutProviderBase;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navresources.NavDimens;
import com.google.android.libraries.navigation.internal.ed.NavDrawables;
import com.google.android.libraries.navigation.internal.ed.NavIds;
import com.google.android.libraries.navigation.internal.recycler.RecyclerProperties;
import com.google.android.libraries.navigation.internal.recycler.StaticItemProvider;
import com.google.android.libraries.navigation.internal.theme.ColorPalette;
import com.google.android.libraries.navigation.internal.theme.Icons;
import com.google.android.libraries.navigation.internal.values.ColorAlpha;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.viewtree.IncludedLayout;
import com.google.android.libraries.navigation.internal.viewtree.LayoutElement;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.viewtree.ViewNode;

/**
 * Layout factory typed on IncidentPromptModel; besides its constant fields it overrides
 * buildLayout, which returns the whole view tree, and getLogTag.
 */
public final class ReportIncidentPromptLayoutV4 extends LayoutFactory<IncidentPromptModel> implements HeaderStepListener {
    /**
     * Created once when the class loads, so every instance logs under the same tag that getLogTag
     * returns.
     */
    private static final Logger logTag = Logger.forTag("ReportIncidentPromptLayoutV4");
    /**
     * Top margin of the second margin group in both PropertyBinder.select calls; in that group the
     * start and end margins are 0dp.
     */
    private static final DimensionValue sectionSpacing = DimensionValue.ofDipPixels(5);
    /**
     * Start margin shared by the title and subtitle TextViews, so changing it moves both lines
     * together; the title's 22sp text size is set separately.
     */
    private static final DimensionValue titleStyle = DimensionValue.ofDipPixels(22);

    /**
     * Top margin of the vertical LinearLayout that holds the header row and the RecyclerView
     * inside the main prompt frame; it is public, so code outside this class can read it.
     */
    public static final DimensionValue headerIconKey = DimensionValue.ofDipPixels(16);
    public static final DimensionValue closeButtonKey = DimensionValue.ofDipPixels(56);
    /**
     * Horizontal padding inside the RecyclerView, set apart from its top and bottom margins.
     */
    private static final DimensionValue horizontalPadding = DimensionValue.ofDipPixels(10);

    // Chooses between the two margin sets of the prompt card.
    public static final Binding layoutProvider = BindingProvider.binding(new PaddingCondition());

    /**
     * Builds the tree from the inside out: the shadow frame and the RecyclerView are locals that
     * the return expression places into the card, so they must exist before it runs. In the header
     * row, two meetReport entries after the text column pair dismiss-button layouts with adapters.
     * Two more, after the vertical column, pair the confirmation and base report layouts with
     * adapters. The root ends with a HeaderAccessibilityDelegate.
     */
    @Override
    protected final ViewFactory buildLayout() {
        // Full-width FrameLayout that wraps an ImageView showing the rounded-corner shadow
        // drawable; it becomes the first child view of the bottom-anchored frame.
        ViewFactory shadowFrame = new ViewNode(FrameLayout.class, new LayoutElement[] {
            ViewProperties.layoutWidth(-1),
            ViewProperties.layoutHeight(-2),
            new ViewNode(ImageView.class, new LayoutElement[] {
                ViewProperties.layoutWidth(-1),
                ViewProperties.src(NavDrawables.navPromptAboveShadowRoundedCorners)
            })
        });
        // The value binding driven by PromptStateBinding is attached through setChildren after the
        // node is built, not in its element array.
        shadowFrame.setChildren(BindingHelper.valueBinding(BindingProvider.binding(new PromptStateBinding())));

        // The same adapter instance feeds both the included layout and its binding.
        ReportIncidentPromptAdapter includedPromptAdapter = new ReportIncidentPromptAdapter();

        // Only the RecyclerView's property binding uses this AssistantIconAdapter. Each other
        // AssistantIconAdapter in the tree is a separate new instance, so none of them shares
        // object state with this one.
        AssistantIconAdapter recyclerIconAdapter = new AssistantIconAdapter();
        // Passed both to RecyclerHeightBinding and to the top and bottom margins, so the bound
        // height and the margins stay in step whenever this value changes.
        DimensionValue recyclerMargin = DimensionValue.ofDipPixels(8);
        // RecyclerView whose height comes from RecyclerHeightBinding rather than a fixed value. It
        // is full width, with horizontal padding and child clipping turned off. Its items come
        // from a StaticItemProvider built on a one-element array, and ListCollector supplies the
        // list adapter binding.
        ViewFactory recyclerView = new ViewNode(RecyclerView.class, new LayoutElement[] {
            ViewProperties.boundLayoutHeight(BindingProvider.binding(new RecyclerHeightBinding(recyclerMargin))),
            ViewProperties.layoutWidth(-1),
            new AttributeGroup(new LayoutElement[] {
                ViewProperties.layoutMarginTop(recyclerMargin),
                ViewProperties.layoutMarginBottom(recyclerMargin)
            }),
            ViewProperties.paddingHorizontal(horizontalPadding),
            RecyclerProperties.adapter(new StaticItemProvider(new Object[]{2})),
            ViewProperties.clipChildren(false),
            ViewProperties.listAdapterBinding(new ListCollector())
        });
        // Adds the property binding for recyclerIconAdapter after construction, the same way the
        // shadow frame gets its value binding.
        recyclerView.setChildren(new LayoutElement[] {
            BindingHelper.propertyBinding(new ValueBinding(recyclerIconAdapter))
        });

        // The root is a non-clickable FrameLayout holding the scrim and a bottom-anchored frame
        // whose width comes from PromptWidthBinding and whose top margin comes from
        // TopAnchorInitializer. That frame holds the shadow frame, a frame wrapping the included
        // layout, and the main frame with id navigationPrompt. Both content frames use the same
        // PropertyBinder.select on layoutProvider: either an 8dp inset on top, start and end, or a
        // sectionSpacing top margin with no side inset, so edit both together. The header's text
        // column has 0dp width and weight 1, so it fills whatever space the dismiss-button layouts
        // leave.
        return new ViewNode(FrameLayout.class, new LayoutElement[] {
            ViewProperties.layoutWidth(-1),
            ViewProperties.layoutHeight(-1),
            ViewProperties.clickable(false),
            // Dimmed scrim behind the prompt.
            new ViewNode(View.class, new LayoutElement[] {
                ViewProperties.layoutWidth(-1),
                ViewProperties.layoutHeight(-1),
                ViewProperties.background(ColorAlpha.withAlpha(ColorPalette.secondaryColor(), 0.6F))
            }),
            new ViewNode(FrameLayout.class, new LayoutElement[] {
                ViewProperties.dynamicLayoutWidth(new PromptWidthBinding()),
                ViewProperties.layoutHeight(-2),
                ViewProperties.layoutGravity(80), // BOTTOM
                shadowFrame,
                ViewProperties.boundLayoutMarginTop(BindingProvider.binding(new TopAnchorInitializer())),
                ViewProperties.clipToPadding(false),
                ViewProperties.clipChildren(false),
                new ViewNode(FrameLayout.class, new LayoutElement[] {
                    BindingHelper.valueBinding(new ValueBinding(new ReportIncidentPromptAdapter())),
                    ViewProperties.layoutWidth(-1),
                    ViewProperties.layoutHeight(-2),
                    PropertyBinder.select(
                        layoutProvider,
                        new AttributeGroup(new LayoutElement[] {
                            ViewProperties.layoutMarginTop(DimensionValue.ofDipPixels(8)),
                            ViewProperties.layoutMarginStart(DimensionValue.ofDipPixels(8)),
                            ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(8))
                        }),
                        new AttributeGroup(new LayoutElement[] {
                            ViewProperties.layoutMarginTop(sectionSpacing),
                            ViewProperties.layoutMarginStart(DimensionValue.ofDipPixels(0)),
                            ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(0))
                        })
                    ),
                    ViewProperties.clipToPadding(false),
                    ViewProperties.clipChildren(false),
                    new ViewNode(FrameLayout.class, new LayoutElement[] {
                        new IncludedLayout(
                            new LayoutProviderBase(),
                            new ModelBinding(includedPromptAdapter),
                            new LayoutElement[0]),
                        BindingHelper.valueBinding(new ValueBinding(includedPromptAdapter))
                    })
                }),
                new ViewNode(FrameLayout.class, new LayoutElement[] {
                    ViewProperties.id(NavIds.navigationPrompt),
                    BindingHelper.propertyBinding(new ValueBinding(new ReportIncidentPromptAdapter())),
                    ViewProperties.layoutWidth(-1),
                    ViewProperties.layoutHeight(-2),
                    ViewProperties.minHeight(
                        DrawableFactory2.dimensionRes(NavDimens.promptStepsHeaderMinHeight)
                    ),
                    PropertyBinder.select(
                        layoutProvider,
                        new AttributeGroup(new LayoutElement[] {
                            ViewProperties.layoutMarginTop(DimensionValue.ofDipPixels(8)),
                            ViewProperties.layoutMarginStart(DimensionValue.ofDipPixels(8)),
                            ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(8))
                        }),
                        new AttributeGroup(new LayoutElement[] {
                            ViewProperties.layoutMarginTop(sectionSpacing),
                            ViewProperties.layoutMarginStart(DimensionValue.ofDipPixels(0)),
                            ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(0))
                        })
                    ),
                    ClickProperties.onClick(new ActionRef()),
                    ViewProperties.background(AbstractItemLayout.bg(
                        new ColorPair(ColorPalette.backgroundColor(), ColorPalette.secondaryColor()))),
                    ViewProperties.elevation(PaddingConstants.PADDING_SMALL),
                    AbstractItemLayout.ambientShadowModifier(),
                    AbstractItemLayout.spotShadowModifier(),
                    ViewProperties.focusable(true),
                    ViewProperties.clipToPadding(false),
                    ViewProperties.clipChildren(false),
                    ViewProperties.animateLayoutChanges(true),
                    new ViewNode(LinearLayout.class, new LayoutElement[] {
                        ViewProperties.layoutWidth(-1),
                        ViewProperties.layoutHeight(-2),
                        ViewProperties.orientation(1), // VERTICAL
                        ViewProperties.layoutMarginTop(headerIconKey),
                        new ViewNode(LinearLayout.class, new LayoutElement[] {
                            ViewProperties.layoutWidth(-1),
                            ViewProperties.layoutHeight(-2),
                            ViewProperties.orientation(0),
                            ViewProperties.gravity(8388629), // END | CENTER_VERTICAL
                            new ViewNode(LinearLayout.class, new LayoutElement[] {
                                BindingHelper.propertyBinding(new ValueBinding(new AssistantIconAdapter())),
                                ViewProperties.fixedLayoutWidth(DimensionValue.ofDipPixels(0)),
                                ViewProperties.layoutHeight(-2),
                                ViewProperties.layoutWeight(1.0f),
                                ViewProperties.orientation(1),
                                new ViewNode(TextView.class, new LayoutElement[] {
                                    ViewProperties.layoutWidth(-1),
                                    ViewProperties.layoutHeight(-2),
                                    ViewProperties.layoutMarginStart(titleStyle),
                                    ViewProperties.textAppearance(2131755592),
                                    Icons.typeface(),
                                    ViewProperties.textSize(DimensionValue.ofSpPixels(22)),
                                    ViewProperties.maxLines(1),
                                    ViewProperties.ellipsize(TextUtils.TruncateAt.END),
                                    ViewProperties.includeFontPadding(false),
                                    ViewProperties.textAlignment(5),
                                    ViewProperties.text(new ReportIncidentResultAdapter())
                                }),
                                new ViewNode(TextView.class, new LayoutElement[] {
                                    BindingHelper.valueBinding(new ValueBinding(new ReportIncidentSubtitleAdapter())),
                                    ViewProperties.layoutWidth(-1),
                                    ViewProperties.layoutHeight(-2),
                                    ViewProperties.layoutMarginStart(titleStyle),
                                    ViewProperties.layoutMarginTop(DimensionValue.ofDipPixels(4)),
                                    Icons.textColor(),
                                    Icons.fontFamily(),
                                    ViewProperties.textSize(DimensionValue.ofSpPixels(14)),
                                    ViewProperties.maxLines(1),
                                    ViewProperties.ellipsize(TextUtils.TruncateAt.END),
                                    ViewProperties.includeFontPadding(false),
                                    ViewProperties.textAlignment(5),
                                    ViewProperties.text(new ReportIncidentSubtitleAdapter())
                                })
                            }),
                            ViewProperties.meetReport(
                                new DismissButtonLayout(),
                                new DismissButtonAdapter(),
                                new ClearIfSetReturnFalse()
                            ),
                            ViewProperties.meetReport(
                                new DismissButtonWithProgressLayout(),
                                new DismissButtonWithProgressAdapter(),
                                new ClearIfSetReturnTrue()
                            )
                        }),
                        recyclerView
                    }),
                    ViewProperties.meetReport(
                        new ReportIncidentPromptConfirmationLayout(),
                        new AssistantIconAdapter(),
                        new AcceptAndClear()
                    ),
                    ViewProperties.meetReport(
                        new BaseReportIncidentLayout(),
                        new AssistantIconAdapter(),
                        new AcceptAndReturnFalse()
                    )
                })
            }),
            ViewProperties.accessibilityDelegate(new HeaderAccessibilityDelegate())
        });
    }

    /**
     * Returns the static logger, so the tag is the same for every instance.
     */
    @Override
    public final Logger getLogTag() {
        return logTag;
    }
}
