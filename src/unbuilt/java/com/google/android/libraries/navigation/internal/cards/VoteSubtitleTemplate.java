/*
 * Builds the subtitle: a TextView sized to its text, with standard padding above and below, the
 * primary text colour and text from SubtitleTextSource. It is styled through a
 * ConditionalAttribute over SubtitleStyleCondition, the body text attribute and captionTextStyle.
 * buildOverlayLayout places the text view between two BASE_LAYOUT slots, and the wrapper's
 * visibility is bound to SubtitleVisibility. Unlike the caption template, it attaches no click
 * action.
 */
package com.google.android.libraries.navigation.internal.cards;

import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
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
 * Vote subtitle view template.
 */
final class VoteSubtitleTemplate extends LayoutFactory<NavState> {
  public VoteSubtitleTemplate() {}

  @Override
  protected final ViewFactory createLayout() {
    ViewFactory baseLayout = CardLayoutFactory.BASE_LAYOUT;
    Class<TextView> textClass = TextView.class;
    // -2 is WRAP_CONTENT
    ViewAttribute width = ViewProperties.layoutWidth(-2);
    ViewAttribute paddingTop = ViewProperties.paddingTop(Gravities.standardSpacing());
    ViewAttribute paddingBottom = ViewProperties.paddingBottom(Gravities.standardSpacing());
    SubtitleStyleCondition styleCondition = new SubtitleStyleCondition();
    ViewAttribute bodyText = Icons.bodyText();
    // The text appearance is captionTextStyle, the same one the caption template uses, not
    // bodyTextStyle.
    ViewAttribute textStyle = ViewProperties.textAppearance(StyleIds.captionTextStyle);
    Attribute[] attributes = {
      width,
      paddingTop,
      paddingBottom,
      new ConditionalAttribute(styleCondition, bodyText, textStyle),
      ViewProperties.textColor(Metrics.textColorPrimary()),
      ViewProperties.textBinding(new SubtitleTextSource())
    };
    ViewFactory caption =
        CardLayoutFactory.buildOverlayLayout(
            baseLayout, new ClassViewFactory(textClass, attributes), baseLayout);
    // The visibility binding is attached to the overlay wrapper, which includes both BASE_LAYOUT
    // slots, not to the TextView alone.
    caption.setChildren(ViewProperties.visibilityInvisible(new SubtitleVisibility()));
    return caption;
  }
}
