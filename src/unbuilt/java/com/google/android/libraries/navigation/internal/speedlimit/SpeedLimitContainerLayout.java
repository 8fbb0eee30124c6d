/*
 * Layout factory for the outer host: a FrameLayout sized wrap_content in both directions that
 * nests the StyleConstants layout. The nested layout is paired with SpeedLimitContainerValue,
 * which reads getSettings() from the TransitionView context. Data therefore passes from the
 * TransitionView down to a factory typed on TransitionSettings.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import android.widget.FrameLayout;

import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionView;
import com.google.android.libraries.navigation.internal.tag.Logger;
import com.google.android.libraries.navigation.internal.spans.HeaderStepListener;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.LayoutElement;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;

/** Host container for the speed limit layout. */
public final class SpeedLimitContainerLayout extends LayoutFactory<TransitionView>
    implements HeaderStepListener {

  private static final Logger TAG = Logger.of("SpeedLimitContainerLayout");

  @Override
  protected final ViewFactory buildSpec() {
    Class<FrameLayout> cls = FrameLayout.class;
    // -2 is Android's ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height here.
    Integer wrapContent = -2;
    // shown takes the constant Boolean.FALSE rather than a binding, so this property does not
    // change with the context.
    LayoutElement[] elements = {ViewProperties.layoutWidth(wrapContent),
        ViewProperties.layoutHeight(wrapContent),
        ViewProperties.shown(Boolean.FALSE),
        ViewProperties.child(new StyleConstants(), new SpeedLimitContainerValue())};
    return new ClassViewFactory(cls, elements);
  }

  @Override
  public final Logger getTag() {
    return TAG;
  }
}
