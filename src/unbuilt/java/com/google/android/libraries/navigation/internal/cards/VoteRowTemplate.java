/*
 * Builds a single tappable row: a horizontal LinearLayout with a 16dp ImageView whose drawable
 * comes from RowIconSource, followed by a TextView in the accent colour, sized to its content,
 * with text from RowTextSource. The row sits in the middle slot of buildOverlayLayout between two
 * BASE_LAYOUT slots. The wrapper then gets a RowClickHandler click listener, a clickable binding
 * from RowClickableCondition and a visibility binding from RowVisibility.
 */
package com.google.android.libraries.navigation.internal.cards;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ListenerWrapper;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ConditionalAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.model.NavState;
import com.google.android.libraries.navigation.internal.res.StyleIds;
import com.google.android.libraries.navigation.internal.palette.Alignment;
import com.google.android.libraries.navigation.internal.theme.Icons;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

/**
 * Vote row template: a horizontal row with a 16dp icon followed by a text label.
 */
final class VoteRowTemplate extends LayoutFactory<NavState> {
  public VoteRowTemplate() {}

  @Override
  protected final ViewFactory createLayout() {
    ViewFactory baseLayout = CardLayoutFactory.BASE_LAYOUT;
    Class<LinearLayout> rowClass = LinearLayout.class;
    // 0 is LinearLayout.HORIZONTAL
    ViewAttribute horizontal = ViewProperties.orientation(0);
    Class<ImageView> iconClass = ImageView.class;
    // The icon uses a fixed 16dp on both axes, instead of the Gravities.iconSize() that the header
    // template's icons use.
    Attribute[] iconAttributes = {
      ViewProperties.layoutWidthDimen(DimensionValue.dp(16)),
      ViewProperties.layoutHeightDimen(DimensionValue.dp(16)),
      ViewProperties.srcBinding(new RowIconSource())
    };
    ClassViewFactory icon = new ClassViewFactory(iconClass, iconAttributes);
    Class<TextView> textClass = TextView.class;
    Integer wrapContent = -2;
    ViewAttribute width = ViewProperties.layoutWidth(wrapContent);
    ViewAttribute height = ViewProperties.layoutHeight(wrapContent);
    // Gravity.START | Gravity.CENTER_VERTICAL
    ViewAttribute gravity = ViewProperties.layoutGravity(8388627);
    // Text styling goes through a ConditionalAttribute with RowStyleCondition, the body text
    // attribute and bodyTextStyle. An 8dp start margin separates the text from the icon.
    RowStyleCondition styleCondition = new RowStyleCondition();
    ViewAttribute bodyText = Icons.bodyText();
    ViewAttribute textStyle = ViewProperties.textAppearance(StyleIds.bodyTextStyle);
    Attribute[] textAttributes = {
      width,
      height,
      gravity,
      new ConditionalAttribute(styleCondition, bodyText, textStyle),
      ViewProperties.textColor(Alignment.accent),
      ViewProperties.layoutMarginStart(DimensionValue.dp(8)),
      ViewProperties.textBinding(new RowTextSource())
    };
    Attribute[] rowAttributes = {
      horizontal, icon, new ClassViewFactory(textClass, textAttributes)
    };
    ViewFactory row =
        CardLayoutFactory.buildOverlayLayout(
            baseLayout, new ClassViewFactory(rowClass, rowAttributes), baseLayout);
    RowClickHandler clickHandler = new RowClickHandler();
    // The click listener and clickability are attached to the overlay wrapper, not to the inner
    // LinearLayout. Clickability is data-bound through RowClickableCondition rather than fixed to
    // true.
    row.setChildren(
        ViewProperties.onClick(new ListenerWrapper(clickHandler)),
        ViewProperties.clickableBinding(new RowClickableCondition()),
        ViewProperties.visibilityInvisible(new RowVisibility()));
    return row;
  }
}
