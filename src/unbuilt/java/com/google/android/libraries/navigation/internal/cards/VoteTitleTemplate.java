/*
 * Builds the title: a TextView sized to its text, in the primary text colour, with text from
 * TitleTextSource. It is styled through a ConditionalAttribute over TitleStyleCondition, the body
 * text attribute and bodyTextStyle. buildOverlayLayout places it between two BASE_LAYOUT slots,
 * and the wrapper's visibility follows TitleVisibility.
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
import com.google.android.libraries.navigation.internal.theme.Icons;
import com.google.android.libraries.navigation.internal.theme.Metrics;

/**
 * Vote title view template.
 */
final class VoteTitleTemplate extends LayoutFactory<NavState> {
  public VoteTitleTemplate() {}

  @Override
  protected final ViewFactory createLayout() {
    ViewFactory baseLayout = CardLayoutFactory.BASE_LAYOUT;
    Class<TextView> textClass = TextView.class;
    // -2 is WRAP_CONTENT
    ViewAttribute width = ViewProperties.layoutWidth(-2);
    TitleStyleCondition styleCondition = new TitleStyleCondition();
    ViewAttribute bodyText = Icons.bodyText();
    // Unlike the subtitle and caption templates, the title sets no padding, and its text
    // appearance is bodyTextStyle.
    ViewAttribute textStyle = ViewProperties.textAppearance(StyleIds.bodyTextStyle);
    Attribute[] attributes = {
      width,
      new ConditionalAttribute(styleCondition, bodyText, textStyle),
      ViewProperties.textColor(Metrics.textColorPrimary()),
      ViewProperties.textBinding(new TitleTextSource())
    };
    ViewFactory caption =
        CardLayoutFactory.buildOverlayLayout(
            baseLayout, new ClassViewFactory(textClass, attributes), baseLayout);
    // Visibility is bound on the wrapper rather than the TextView, as in the caption and subtitle
    // templates.
    caption.setChildren(ViewProperties.visibilityInvisible(new TitleVisibility()));
    return caption;
  }
}
