/*
 * Builds a footer line: a TextView that sizes to its text, is centred vertically and uses the
 * secondary text colour, with text from FooterTextSource. Its minimum height is taken from
 * CardLayoutFactory.LABEL_STYLE. As in the caption template, the text sits in the middle slot of
 * buildOverlayLayout between two BASE_LAYOUT slots. The wrapper then gets two visibility bindings,
 * focusability, a selectable background and the card background colour.
 */
package com.google.android.libraries.navigation.internal.cards;

import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.drawables.Backgrounds;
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
 * Vote footer text template.
 */
final class VoteFooterTemplate extends LayoutFactory<NavState> {
  public VoteFooterTemplate() {}

  @Override
  protected final ViewFactory createLayout() {
    ViewFactory baseLayout = CardLayoutFactory.BASE_LAYOUT;
    Class<TextView> textClass = TextView.class;
    // -2 is WRAP_CONTENT
    ViewAttribute width = ViewProperties.layoutWidth(-2);
    ViewAttribute minHeight = ViewProperties.minHeight(CardLayoutFactory.LABEL_STYLE);
    // 16 is Gravity.CENTER_VERTICAL
    ViewAttribute gravity = ViewProperties.gravity(16);
    // The title text attribute and the title text appearance are both handed to one
    // ConditionalAttribute together with FooterStyleCondition, instead of being applied directly.
    FooterStyleCondition styleCondition = new FooterStyleCondition();
    ViewAttribute titleText = Icons.titleText();
    ViewAttribute textStyle = ViewProperties.textAppearance(StyleIds.titleTextStyle);
    Attribute[] attributes = {
      width,
      minHeight,
      gravity,
      new ConditionalAttribute(styleCondition, titleText, textStyle),
      ViewProperties.textColor(Metrics.textColorSecondary()),
      ViewProperties.textBinding(new FooterTextSource())
    };
    ViewFactory footer =
        CardLayoutFactory.buildOverlayLayout(
            baseLayout, new ClassViewFactory(textClass, attributes), baseLayout);
    // Two visibility bindings are attached to the wrapper, so its visibility depends on both.
    // visibilityGone reads CardLayoutFactory.STATE_ACCESSOR and visibilityInvisible reads
    // FooterVisibility. A selectable background drawable and a background colour are also set on
    // the same wrapper.
    footer.setChildren(
        ViewProperties.visibilityGone(CardLayoutFactory.STATE_ACCESSOR),
        ViewProperties.focusable(Boolean.TRUE),
        ViewProperties.background(Backgrounds.selectable),
        ViewProperties.backgroundColor(Metrics.cardBackground()),
        ViewProperties.visibilityInvisible(new FooterVisibility()));
    return footer;
  }
}
