/*
 * Builds the declarative view tree for the navigation header from ClassViewFactory descriptors
 * whose attributes are bindings evaluated against a NavigationStateSnapshot. The root FrameLayout
 * carries sizing, clipping and the header id. Its children are the SwipeableHeaderView arrow
 * pager, whose adapter, items, current item, arrow visibility and page-selected listener are bound
 * as pager properties, and a vertical LinearLayout holding the centred step text and a 3dp shadow
 * view. contextGetter is shared state that the arrow selectors read to choose heights. Every
 * binding is built anew on each createDescriptor call; only the logger and contextGetter are
 * static.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.libraries.geo.navcore.ui.header.views.SwipeableHeaderView;
import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.BindingProvider;
import com.google.android.libraries.navigation.internal.binding.FontSet;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.binding.TabletUtils;
import com.google.android.libraries.navigation.internal.binding.ViewKind;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.color.ColorPalette;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;
import com.google.android.libraries.navigation.internal.keys.ScaleKeys;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.FunctionPropertyBinding;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.listener.HeaderStepListener;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.ed.NavDrawables;
import com.google.android.libraries.navigation.internal.ed.NavIds;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.style.TypefaceStyle;

/**
 * Declares the navigation header tree: a FrameLayout holding the swipeable arrow pager and, after
 * it, a vertical LinearLayout with the step text and a shadow strip.
 */
public final class QuantumNavigationHeaderLayoutSpec extends LayoutFactory<NavigationStateSnapshot>
        implements HeaderStepListener {

    /**
     * One static logger shared by all instances of this layout spec.
     */
    private static final Logger logger = Logger.named("QuantumNavigationHeaderLayout");

    /**
     * Shared header-context flag; the arrow selectors unbox its result as a Boolean, so it must
     * never evaluate to null.
     */
    public static final Binding contextGetter = BindingProvider.wrap(new HeaderContextResourceGetter());

    /**
     * Assembles the tree bottom-up: the pager and inner layout factories must exist before the
     * root container's attribute array is built, because that array lists them after the root's
     * own attributes.
     */
    @Override
    protected final ViewFactory createDescriptor() {
        // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
        Attribute importantAttr = ViewProperties.importantForAccessibility(0);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT; it is reused for every full-width child
        // below.
        Integer descWidth = -1;
        Attribute widthAttr = ViewProperties.layoutWidth(descWidth);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        Integer wrapContent = -2;
        // WRAP_CONTENT lets the root header take the height that its children report.
        Attribute heightAttr = ViewProperties.layoutHeight(wrapContent);
        // One FALSE value is shared by both clip flags and by ARROWS_VISIBLE, so changing it
        // changes all three.
        Boolean disabled = Boolean.FALSE;
        Attribute clipChildrenAttr = ViewProperties.clipChildren(disabled);
        Attribute clipToOutlineAttr = ViewProperties.clipToOutline(disabled);
        // NavIds.navigationHeader identifies the root container; stepCueHeader below identifies
        // the pager.
        Attribute navHeaderAttr = ViewProperties.id(NavIds.navigationHeader);
        // The visibilityGone binding is fed the item count from ArrowItemCountGetter; this array
        // is installed on the pager through setChildren, not through its attribute list.
        ViewAttribute[] extraHeaderAttrs = {ViewProperties.visibilityGone(new ArrowItemCountGetter())};
        Class<SwipeableHeaderView> viewClass = SwipeableHeaderView.class;
        Attribute stepCueHeaderAttr = ViewProperties.id(NavIds.stepCueHeader);
        // ArrowPagerTransitionSelector reads contextGetter and pairs iconSize with 51dp, or
        // largeIconSize with 3dp, in a BinaryExpression that becomes the pager's bound height.
        Attribute transitionAttr = ViewProperties.boundHeight(new ArrowPagerTransitionSelector());
        Attribute pagerWidthAttr = ViewProperties.layoutWidth(descWidth);
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the pager
        // itself.
        Attribute impAttr = ViewProperties.importantForAccessibility(2);
        // QuantumHeaderStepLayout serves as the pager's adapter value, bound under
        // ARROW_PAGER_ADAPTER.
        QuantumHeaderStepLayout stepLayoutImpl = new QuantumHeaderStepLayout();
        ScaleKeys arrowPagerAdapterKey = ScaleKeys.ARROW_PAGER_ADAPTER;
        ViewKind arrowViewPagerKind = ArrowViewPager.viewKind;
        // The adapter, items, current-item and listener bindings all target
        // ArrowViewPager.viewKind and must keep that kind to reach the pager.
        Attribute adapterAttr = PropertyBinder.bind(arrowPagerAdapterKey, stepLayoutImpl, arrowViewPagerKind);

        ArrowPagerItemsGetter pagerItemsGetterFn = new ArrowPagerItemsGetter();
        ScaleKeys pagerItemsKey = ScaleKeys.ARROW_PAGER_ITEMS;
        // The items come from the snapshot through ArrowPagerItemsGetter each time the binding is
        // evaluated.
        FunctionPropertyBinding pagerItemsBinding = new FunctionPropertyBinding(pagerItemsKey,
                pagerItemsGetterFn, arrowViewPagerKind);

        ArrowPagerCurrentItemGetter pagerCurrentIndexGetterFn = new ArrowPagerCurrentItemGetter();
        ScaleKeys pagerCurrentIndexKey = ScaleKeys.ARROW_PAGER_CURRENT_ITEM;
        // The current-item property follows getCurrentItem on the snapshot instead of being set to
        // a fixed index here.
        FunctionPropertyBinding pagerCurrentIndexBinding = new FunctionPropertyBinding(pagerCurrentIndexKey,
                pagerCurrentIndexGetterFn, arrowViewPagerKind);

        // Arrow visibility is fixed here rather than read from the snapshot, unlike the items,
        // current-item and listener bindings around it.
        Attribute arrowsVisibleAttr = PropertyBinder.bind(ScaleKeys.ARROWS_VISIBLE,
                disabled, arrowViewPagerKind);

        ArrowPagerSelectedListenerGetter onPageSelectedFn = new ArrowPagerSelectedListenerGetter();
        // The page-selected listener comes from the snapshot; its binding is built inline in the
        // array below.
        ScaleKeys onPageSelectedKey = ScaleKeys.ON_PAGE_SELECTED_LISTENER;

        // The animation duration is shorter on tablet layouts.
        ViewAttribute[] pagerAttrs = {stepCueHeaderAttr, transitionAttr, pagerWidthAttr, impAttr, adapterAttr,
                pagerItemsBinding, pagerCurrentIndexBinding, arrowsVisibleAttr,
                new FunctionPropertyBinding(onPageSelectedKey, onPageSelectedFn, arrowViewPagerKind),
                PropertyBinder.bindResponsive(TabletUtils.tabletCondition(), SwipeableHeaderView.withDuration(400L),
                        SwipeableHeaderView.withDuration(200L))};
        ViewFactory arrowPagerFactory = new ClassViewFactory(viewClass,
                pagerAttrs);
        arrowPagerFactory.setChildren(extraHeaderAttrs);

        // ArrowPagerColorSelector chooses iconSize or totalIconSize for the step text height from
        // the same contextGetter flag that sizes the pager, so both heights change together.
        Attribute stepTextHeightAttr = ViewProperties.boundHeight(new ArrowPagerColorSelector());
        ViewAttribute[] emptyAttrs = new ViewAttribute[0];
        Class<LinearLayout> innerLayoutClass = LinearLayout.class;
        Attribute innerWidthAttr = ViewProperties.layoutWidth(descWidth);
        Attribute innerSecondWidthAttr = ViewProperties.layoutWidth(descWidth);
        // 1 is LinearLayout.VERTICAL, which places the text above the shadow strip.
        Attribute orientationAttr = ViewProperties.orientation(1);
        // The column's visibility is bound to ContainerVisibilityGetter.
        Attribute hiddenAttr = ViewProperties.visibilityHidden(new ContainerVisibilityGetter());

        Class<TextView> textViewClass = TextView.class;
        Attribute textWidthAttr = ViewProperties.layoutWidth(descWidth);
        // 17 is Gravity.CENTER.
        Attribute gravityAttr = ViewProperties.gravity(17);
        // Android delivers touch events to clickable views, so taps on the step text are handled
        // by the TextView.
        Attribute clickableAttr = ViewProperties.clickable(Boolean.TRUE);
        Attribute bgColorAttr = ViewProperties.backgroundColor(new BackgroundColorGetter());
        Attribute textContentAttr = ViewProperties.text(new StepTextGetter());
        // The text size is a fixed 27sp, so it scales with the user's font setting but not with
        // the header-context flag.
        Attribute textSizeAttr = ViewProperties.textSize(DimensionValue.sp(27));
        Attribute textColorAttr = ViewProperties.textColor(ColorPalette.textPrimary());
        // The typeface is wrapped in a TypefaceStyle built from FontSet.defaultFont, the same
        // wrapper type that TypefaceResolver reads its typeface from.
        Typeface defaultFont = FontSet.defaultFont;
        ViewAttribute[] textViewAttrs = {textWidthAttr, stepTextHeightAttr, gravityAttr, clickableAttr, bgColorAttr,
                textContentAttr, textSizeAttr,
                textColorAttr,
                ViewProperties.textTypeface(new TypefaceStyle(defaultFont))};
        ClassViewFactory textContainerFactory = new ClassViewFactory(textViewClass,
                textViewAttrs);

        Class<View> bgViewClass = View.class;
        // The shadow strip is a plain full-width View with a fixed 3dp height and the headerShadow
        // drawable as its background.
        ViewAttribute[] bgViewAttrs = {ViewProperties.layoutWidth(descWidth),
                ViewProperties.fixedHeight(DimensionValue.dp(3)),
                ViewProperties.background(NavDrawables.headerShadow)};
        // The second width attribute follows the first, so MATCH_PARENT is the value that ends up
        // applied to the inner layout.
        ViewAttribute[] innerLayoutAttrs = {innerWidthAttr, innerSecondWidthAttr, orientationAttr, hiddenAttr,
                textContainerFactory,
                new ClassViewFactory(bgViewClass, bgViewAttrs)};
        ViewFactory innerLayoutFactory = new ClassViewFactory(innerLayoutClass,
                innerLayoutAttrs);
        // The empty array leaves the inner layout with no child entries beyond the text and shadow
        // factories in innerLayoutAttrs.
        innerLayoutFactory.setChildren(emptyAttrs);

        Class<FrameLayout> containerClass = FrameLayout.class;
        // Child order sets drawing order: the inner layout comes after the pager and is drawn on
        // top of it.
        ViewAttribute[] containerAttrs = {importantAttr, widthAttr, heightAttr, clipChildrenAttr, clipToOutlineAttr,
                navHeaderAttr, arrowPagerFactory, innerLayoutFactory};
        // The root descriptor carries the whole tree through its nested factories.
        return new ClassViewFactory(containerClass, containerAttrs);
    }

    @Override
    public final Logger getLogger() {
        // Every instance logs under the same name, because the logger is static.
        return logger;
    }
}
