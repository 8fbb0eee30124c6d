/*
 * Builds a Space view that spans its parent's width and is as tall as Gravities.standardSpacing().
 */
package com.google.android.libraries.navigation.internal.cards;

import android.widget.Space;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.theme.Gravities;

/**
 * A full-width {@link android.widget.Space} with the standard spacing as its height.
 */
final class VoteSpacerTemplate extends LayoutFactory<EvalContext> {
  public VoteSpacerTemplate() {}

  @Override
  protected final ViewFactory createLayout() {
    // No attribute here is data-bound, and the template is typed on EvalContext, whereas the other
    // vote templates use NavState.
    Class<Space> viewClass = Space.class;
    // -1 is MATCH_PARENT
    Attribute[] attributes = {
      ViewProperties.layoutWidth(-1),
      ViewProperties.layoutHeightDimen(Gravities.standardSpacing())
    };
    return new ClassViewFactory(viewClass, attributes);
  }
}
