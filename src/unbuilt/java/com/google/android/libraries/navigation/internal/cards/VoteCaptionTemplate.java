/*
 * Builds a caption view: a TextView that sizes to its text, has standard padding above and below,
 * takes its text from CaptionTextSource and sends taps to CaptionClickAction.
 * CardLayoutFactory.buildOverlayLayout places the text view in its middle slot, with BASE_LAYOUT
 * in both outer slots. The factory it returns then gets a visibility binding driven by
 * CaptionVisibility.
 */
package com.google.android.libraries.navigation.internal.cards;

import android.widget.TextView;

import com.google.android.libraries.navigation.internal.actions.ActionBinder;
import com.google.android.libraries.navigation.internal.binding.BindingProvider;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.featureflags.FlagSet14;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ConditionalAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.model.NavState;
import com.google.android.libraries.navigation.internal.res.StyleIds;
import com.google.android.libraries.navigation.internal.theme.Gravities;
import com.google.android.libraries.navigation.internal.theme.Icons;
import com.google.android.libraries.navigation.internal.theme.Metrics;

/**
 * Vote caption view template: a clickable caption text.
 */
final class VoteCaptionTemplate extends LayoutFactory<NavState> {
  public VoteCaptionTemplate() {}

  @Override
  protected final ViewFactory createLayout() {
    ViewFactory baseLayout = CardLayoutFactory.BASE_LAYOUT;
    Class<TextView> textClass = TextView.class;
    // Pairs CaptionClickAction with the FlagSet14.captionClick value wrapped by
    // BindingProvider.of. It is the first entry of the attribute array, ahead of the sizing and
    // padding attributes.
    ViewAttribute clickAction =
        ActionBinder.clickAction(
            new CaptionClickAction(), BindingProvider.of(FlagSet14.captionClick));
    // -2 is WRAP_CONTENT
    ViewAttribute width = ViewProperties.layoutWidth(-2);
    ViewAttribute paddingTop = ViewProperties.paddingTop(Gravities.standardSpacing());
    ViewAttribute paddingBottom = ViewProperties.paddingBottom(Gravities.standardSpacing());
    // The condition, the body-text attribute and the caption text appearance are not applied on
    // their own. All three go into one ConditionalAttribute in the array below, so the text
    // styling depends on CaptionStyleCondition.
    CaptionStyleCondition styleCondition = new CaptionStyleCondition();
    ViewAttribute bodyText = Icons.bodyText();
    ViewAttribute textStyle = ViewProperties.textAppearance(StyleIds.captionTextStyle);
    Attribute[] attributes = {
      clickAction,
      width,
      paddingTop,
      paddingBottom,
      new ConditionalAttribute(styleCondition, bodyText, textStyle),
      ViewProperties.textColor(Metrics.textColorPrimary()),
      ViewProperties.textBinding(new CaptionTextSource())
    };
    ViewFactory caption =
        CardLayoutFactory.buildOverlayLayout(
            baseLayout, new ClassViewFactory(textClass, attributes), baseLayout);
    // setChildren is called on the overlay wrapper, not on the TextView factory. The
    // CaptionVisibility binding is therefore attached to the whole wrapper, which includes both
    // BASE_LAYOUT slots.
    caption.setChildren(ViewProperties.visibilityInvisible(new CaptionVisibility()));
    return caption;
  }
}
