/*
 * Builds the card dialog body bound to a TransitResult. It is a vertical LinearLayout with a
 * background color, a ScrollView that takes the spare height and holds a padded vertical list, and
 * a button frame below. addChildItems fills the list with one CardHeaderLayout entry for the
 * result's sections. In the button frame, framed single buttons sit under a BestFitLayout that
 * holds the same buttons twice, once as a horizontal row and once as a vertical stack. Predicates
 * over okLabel and cancelBinding decide which pieces are hidden.
 */
package com.google.android.libraries.navigation.internal.cardlayouts;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import com.google.android.apps.gmm.base.views.bestfit.BestFitLayout;
import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.BindingProvider;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.ItemSink;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ListenerWrapper;
import com.google.android.libraries.navigation.internal.binding.ResourceValue;
import com.google.android.libraries.navigation.internal.binding.ValueBinding;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.cf.TransitResult;
import com.google.android.libraries.navigation.internal.sharedresources.LocationMapHelper;
import com.google.android.libraries.navigation.internal.legacy.Metrics;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ConditionalAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.z.AndNotPredicate;
import com.google.android.libraries.navigation.internal.z.AndNotPredicateAlt;
import com.google.android.libraries.navigation.internal.z.DialogButtons;
import com.google.android.libraries.navigation.internal.z.NorPredicate;

public class CardBodyLayout extends LayoutFactory<TransitResult> {
    @Override
    protected final ViewFactory createLayout() {
        // Boxed orientation value shared by the root, the inner list and the stacked buttons; the
        // horizontal row uses 0 instead.
        Integer vertical = 1;
        Attribute orientation1 = ViewProperties.orientation(vertical);
        Attribute backgroundColor = ViewProperties.backgroundColor(Metrics.dialogBackground());
        Class<ScrollView> scrollViewClass = ScrollView.class;
        // Zero height with weight 1 gives the ScrollView all the height left after the weight-0
        // button frame is measured. For example, a 600 px root with an 80 px button frame leaves
        // 520 px for scrolling.
        Attribute layoutHeight1 = ViewProperties.layoutHeight(DimensionValue.ofDipPixels(0));
        Attribute layoutWeight = ViewProperties.layoutWeight(1.0f);
        DimensionValue paddingValue = DimensionValue.ofDipPixels(24);
        Attribute padding = ViewProperties.padding(paddingValue, paddingValue, paddingValue, paddingValue);

        Class<LinearLayout> linearLayoutClass = LinearLayout.class;
        // The list is an adapter-backed LinearLayout whose items come from itemsBinding();
        // addChildItems below supplies this layout's entries.
        ViewAttribute[] innerAttrs = {ViewProperties.orientation(vertical), ViewProperties.listAdapter(itemsBinding())};
        ViewAttribute[] scrollViewAttrs = {layoutHeight1, layoutWeight, padding, new ClassViewFactory(linearLayoutClass, innerAttrs)};
        ClassViewFactory scrollView = new ClassViewFactory(scrollViewClass, scrollViewAttrs);

        // Sizing for the outer button frame: at least 30 dp tall, weight 0 so that it keeps its
        // measured height, a 16 dp end margin and a 20 dp bottom margin.
        Attribute layoutHeight = ViewProperties.layoutHeightParam(-2);
        Attribute minHeight = ViewProperties.minHeight(DimensionValue.ofDipPixels(30));
        Attribute layoutWeightZero = ViewProperties.layoutWeight(0.0f);
        Attribute layoutMarginEnd = ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(16));
        Attribute layoutMarginBottom1 = ViewProperties.layoutMarginBottom(DimensionValue.ofDipPixels(20));

        // cancelBinding, actionBinding, cancelCallback and okCallback are constant null bindings.
        // okLabel, which holds the resource id in LocationMapHelper.buttonLabel, is the only
        // constant here that carries a value.
        Binding cancelBinding = BindingProvider.constant(null);
        Binding actionBinding = BindingProvider.constant(null);
        Binding cancelCallback = BindingProvider.constant(null);
        int labelRes = LocationMapHelper.buttonLabel;
        Binding okLabel = BindingProvider.constantValue(new ResourceValue(labelRes));
        CardTitleExtractor titleExtractor = new CardTitleExtractor();
        // The positive buttons' click attribute wraps CardTitleExtractor, which reads the bound
        // result's status.
        ListenerWrapper wrapper = new ListenerWrapper(titleExtractor);
        Binding okCallback = BindingProvider.constant(null);

        ViewAttribute[] gravityAttrs = {ViewProperties.layoutGravity(8388629)};

        Boolean enabled = Boolean.TRUE;
        Binding enabledBinding1 = BindingProvider.constant(enabled);
        Attribute onClick1 = ViewProperties.onClick(actionBinding);
        Binding enabledBinding2 = BindingProvider.constant(enabled);
        Attribute onClick2 = ViewProperties.onClick(wrapper);
        // The negative and positive buttons take the same two bindings, okLabel and cancelBinding,
        // in swapped argument positions.
        ViewFactory cancelButton = DialogButtons.buildNegativeButton(cancelBinding, cancelCallback,
                new ValueBinding(okLabel), onClick1, ViewProperties.enabled(enabledBinding1));
        ViewFactory okButton = DialogButtons.buildPositiveButton(okLabel, okCallback,
                new ValueBinding(cancelBinding), onClick2, ViewProperties.enabled(enabledBinding2));

        // A second positive button, used only in the vertical stack. In place of an enabled
        // attribute it carries a bottom margin that valueBinding4 chooses between 0 dp and -4 dp.
        ValueBinding valueBinding3 = new ValueBinding(cancelBinding);
        ValueBinding valueBinding4 = new ValueBinding(cancelBinding);
        Attribute layoutMarginBottom3 = ViewProperties.layoutMarginBottom(DimensionValue.ofDipPixels(0));
        Attribute layoutMarginBottom4 = ViewProperties.layoutMarginBottom(DimensionValue.ofDipPixels(-4));
        ViewFactory okButton2 = DialogButtons.buildPositiveButton(okLabel, okCallback,
                valueBinding3, onClick2, new ConditionalAttribute(valueBinding4, layoutMarginBottom3, layoutMarginBottom4));

        // These predicates feed visibilityInvisible: hasOptions hides the framed negative button,
        // noOptionsAlt hides the framed positive button, and noOptions hides both the 8 dp spacer
        // and the whole BestFitLayout.
        AndNotPredicate hasOptions = new AndNotPredicate(okLabel, cancelBinding);
        AndNotPredicateAlt noOptionsAlt = new AndNotPredicateAlt(cancelBinding, okLabel);
        NorPredicate noOptions = new NorPredicate(okLabel, cancelBinding);

        ViewFactory cancelButtonFrame = DialogButtons.wrapInFrame(cancelButton, ViewProperties.visibilityInvisible(hasOptions));
        ViewFactory okButtonFrame = DialogButtons.wrapInFrame(okButton, ViewProperties.visibilityInvisible(noOptionsAlt));
        Attribute invisibleCondition3 = ViewProperties.visibilityInvisible(noOptions);

        // Buttons side by side
        Attribute orientationHorizontal = ViewProperties.orientation(0);
        AttributeGroup buttonRowParams = DialogButtons.buildButtonRowParams();
        Class<Space> spaceClass = Space.class;
        // An 8 dp Space keeps the two row buttons apart; it is hidden under the same noOptions
        // predicate as the BestFitLayout.
        ViewAttribute[] spacerAttrs = {ViewProperties.visibilityInvisible(noOptions),
                ViewProperties.layoutWidth(DimensionValue.ofDipPixels(8))};
        ViewAttribute[] buttonRowAttrs = {orientationHorizontal, buttonRowParams, cancelButton,
                new ClassViewFactory(spaceClass, spacerAttrs), okButton};
        ClassViewFactory buttonRow = new ClassViewFactory(linearLayoutClass, buttonRowAttrs);

        // Buttons stacked vertically
        Attribute orientationVertical2 = ViewProperties.orientation(vertical);
        AttributeGroup buttonRowParams2 = DialogButtons.buildButtonRowParams();
        Attribute layoutMarginBottom5 = ViewProperties.layoutMarginBottom(DimensionValue.ofDipPixels(-4));
        Attribute layoutMarginBottom6 = ViewProperties.layoutMarginBottom(DimensionValue.ofDipPixels(0));
        // okButton2 gets another bottom-margin rule through setChildren, which noOptions chooses
        // between -4 dp and 0 dp.
        okButton2.setChildren(new ConditionalAttribute(noOptions, layoutMarginBottom5, layoutMarginBottom6));
        // The stack puts the positive button above the negative one, the reverse of the row, where
        // the negative button comes first.
        ViewAttribute[] stackAttrs = {orientationVertical2, buttonRowParams2, okButton2, cancelButton};
        ClassViewFactory stackedLayout = new ClassViewFactory(LinearLayout.class, stackAttrs);

        ViewAttribute[] bestFitAttrs = {invisibleCondition3, buttonRow, stackedLayout};
        ClassViewFactory bestFitLayout = new ClassViewFactory(BestFitLayout.class, bestFitAttrs);

        // A FrameLayout draws its children in order, so the BestFitLayout, added last, draws on
        // top of the framed single buttons where they overlap.
        ViewAttribute[] containerAttrs = {cancelButtonFrame, okButtonFrame, bestFitLayout};
        ViewFactory container = new ClassViewFactory(FrameLayout.class, containerAttrs);
        container.setChildren(gravityAttrs);

        ViewAttribute[] finalFrameAttrs = {layoutHeight, minHeight, layoutWeightZero, layoutMarginEnd, layoutMarginBottom1, container};
        ClassViewFactory root = new ClassViewFactory(FrameLayout.class, finalFrameAttrs);

        // This child order places the scrolling list above the button frame, so the buttons stay
        // at the bottom while the list scrolls.
        ViewAttribute[] rootAttrs = {orientation1, backgroundColor, scrollView, root};
        return new ClassViewFactory(LinearLayout.class, rootAttrs);
    }

    @Override
    protected final void addChildItems(int position, EvalContext evalContext, ItemSink itemSink) {
        // The context must be a TransitResult; any other type fails this cast.
        TransitResult ctx = (TransitResult) evalContext;
        // Adds a single CardHeaderLayout entry with the result's sections as its context; position
        // is not used.
        itemSink.add(new CardHeaderLayout(), ctx.getSections());
    }
}
