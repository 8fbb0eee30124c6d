/*
 * Declares, as nested view factories, the row that shows one TransitInfo: a wrap-content
 * LinearLayout with an 8dp top margin and gravity 16. It holds a 14dp ImageView whose source comes
 * from CardValueFetcher, followed by a TextView whose text comes from CardTitleFetcher. Each
 * fetcher casts its evaluation context to TransitInfo and reads one property. The compact flag is
 * passed to the superclass and also kept here, and buildLayout uses it to decide whether the text
 * gets one extra style attribute.
 */
package com.google.android.libraries.navigation.internal.bk;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.legacy.Icons;
import com.google.android.libraries.navigation.internal.legacy.Metrics;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.ed.NavStyleIds;
import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;

/**
 * Layout of a row with an icon followed by a line of text.
 */
public class CardLayoutFactory
    extends LayoutFactory<com.google.android.libraries.navigation.internal.cf.TransitInfo> {

  /**
   * Read only by buildLayout, so the choice between compact and normal text is fixed when the
   * factory is constructed.
   */
  private final boolean compact;

  /**
   * Constructs a factory for non-compact mode.
   */
  public CardLayoutFactory() {
    // Delegates so that both constructors pass the flag to the superclass the same way.
    this(false /* compact */);
  }

  /**
   * Constructor for this factory.
   *
   * @param compact True if the text uses the compact style,
   *     false (the default) otherwise.
   */
  public CardLayoutFactory(boolean compact) {
    super(compact);
    // Kept locally as well as passed to super, because buildLayout needs it here.
    this.compact = compact;
  }

  @Override
  public final ViewFactory buildLayout() {
    // Child factories are given in display order, icon first and text second. The ternary supplies
    // ViewAttribute.NONE in non-compact mode, so the argument list keeps the same shape in both
    // modes.
    return new ClassViewFactory(
        LinearLayout.class,
        ViewProperties.layoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT),
        ViewProperties.layoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT),
        ViewProperties.layoutMarginTop(DimensionValue.ofDipPixels(8)),
        ViewProperties.gravity(16),
        new ClassViewFactory(ImageView.class,
          ViewProperties.layoutSize(DimensionValue.ofDipPixels(14)),
          ViewProperties.layoutMarginEnd(DimensionValue.ofDipPixels(4)),
          ViewProperties.src(new CardValueFetcher())),
        new ClassViewFactory(TextView.class,
            ViewProperties.layoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT),
            ViewProperties.layoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT),
            new AttributeGroup(
                ViewProperties.textAppearance(NavStyleIds.navQuBody1TextAppearance),
                ViewProperties.textColor(Metrics.getPairSpecE())),
            (compact ? Icons.getBoldStyle() : ViewAttribute.NONE),
            ViewProperties.text(new CardTitleFetcher())));
  }
}
