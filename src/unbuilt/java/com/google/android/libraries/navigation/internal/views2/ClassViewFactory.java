package com.google.android.libraries.navigation.internal.views2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding.TitleAdapter;

/**
 * {@link ViewFactory} that inflates and binds the view specified by the passed view class
 * reference.
 */
public final class ClassViewFactory extends ViewFactory {

  /** The view class to be inflated, and bound. */
  public final Class viewClass;

  /**
   * Constructs a ClassViewFactory with a variable number of view attributes.
   */
  @SafeVarargs
  public ClassViewFactory(Class viewClass, ViewAttribute... attributes) {
    // The attributes go to the base lookup; the view class is kept only for inflation.
    super(attributes);
    this.viewClass = viewClass;
  }

  @Override
  public final View createView(TitleAdapter creator, int index, Integer idx, ViewGroup parent,
      boolean intercept) {
    // Inflation is delegated to the creator, which receives the class and both index arguments.
    return creator.inflateClass(viewClass, index, idx, parent, intercept);
  }
}
