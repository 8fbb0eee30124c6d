/*
 * Builds the view for one entry of the card dialog list as a vertical LinearLayout holding two
 * TextViews. The first shows getTitle() through CardSubtitleExtractor, in the primary text color
 * and headline style. The second shows getDescription() through CardIconExtractor, in the
 * secondary color and body style. Both bindings report isConstant false, so the text follows
 * whichever TransitInfo the layout is bound to.
 */
package com.google.android.libraries.navigation.internal.cardlayouts;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.cf.TransitInfo;
import com.google.android.libraries.navigation.internal.legacy.Icons;
import com.google.android.libraries.navigation.internal.legacy.Metrics;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;

public class CardHeaderLayout extends LayoutFactory<TransitInfo> {
    @Override
    protected final ViewFactory createLayout() {
        Class<LinearLayout> linearLayoutClass = LinearLayout.class;
        // Orientation 1 is the value CardBodyLayout names vertical, so the second text sits below
        // the first.
        Attribute orientation = ViewProperties.orientation(1);

        Class<TextView> textViewClass1 = TextView.class;
        ViewAttribute textColor1 = ViewProperties.textColor(Metrics.primaryText());
        // Text size and appearance come from the Icons style attributes rather than from values
        // set here.
        ViewAttribute headlineStyle = Icons.getHeadlineStyle();
        ViewAttribute title = ViewProperties.text(new CardSubtitleExtractor());
        ViewAttribute[] titleAttrs = {textColor1, headlineStyle, title};
        ClassViewFactory titleFactory = new ClassViewFactory(textViewClass1, titleAttrs);

        Class<TextView> textViewClass2 = TextView.class;
        DimensionValue paddingTopDip = DimensionValue.ofDipPixels(28);
        // 28 dp of top padding separates the description from the text above it.
        ViewAttribute paddingTop = ViewProperties.paddingTop(paddingTopDip);
        ViewAttribute textColor2 = ViewProperties.textColor(Metrics.secondaryText());
        ViewAttribute bodyStyle = Icons.getBodyStyle();
        ViewAttribute icon = ViewProperties.text(new CardIconExtractor());
        ViewAttribute[] subtitleAttrs = {paddingTop, textColor2, bodyStyle, icon};
        ClassViewFactory subtitleFactory = new ClassViewFactory(textViewClass2, subtitleAttrs);

        ViewAttribute[] rootAttrs = {orientation, titleFactory, subtitleFactory};
        return new ClassViewFactory(linearLayoutClass, rootAttrs);
    }
}
