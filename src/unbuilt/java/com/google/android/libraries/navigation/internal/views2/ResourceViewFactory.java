package com.google.android.libraries.navigation.internal.views2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding.TitleAdapter;

/**
 * {@link ViewFactory} that inflates and binds the view specified by the passed layout resource id.
 */
public final class ResourceViewFactory extends ViewFactory {

  /** The layout id to be inflated, and bound. */
  private final int layoutId;

  /**
   * Constructs a ResourceViewFactory with a layout id and a variable number of view attributes.
   */
  @SafeVarargs
  public ResourceViewFactory(int layoutId, ViewAttribute... attributes) {
    // The attributes go to the base lookup; the layout id is kept for getLayoutId and inflation.
    super(attributes);
    this.layoutId = layoutId;
  }

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public final View createView(TitleAdapter creator, int index, Integer idx, ViewGroup parent,
      boolean intercept) {
    // The int index argument is not passed on; only the layout id and the Integer index reach the
    // creator.
    return creator.inflateLayout(this.layoutId, idx, parent, intercept);
  }
}
