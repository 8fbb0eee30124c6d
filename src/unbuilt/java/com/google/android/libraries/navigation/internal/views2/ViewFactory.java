package com.google.android.libraries.navigation.internal.views2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.TitleAdapter;

/**
 * {@link EnumFormatLookupI} that creates a {@link View} from a set of {@link ViewAttribute}s.
 */
public abstract class ViewFactory extends EnumFormatLookupI {

  private StateHolder descriptor;

  /**
   * Subclass constructor that supports a variable number of {@link ViewAttribute} arguments.
   */
  @SafeVarargs
  public ViewFactory(ViewAttribute... attributes) {
    super(attributes);
  }

  /**
   * Returns the layout resource id inflated by this factory, or 0 if there is none.
   */
  public int getLayoutId() {
    // 0 means no layout resource; ResourceViewFactory overrides this with its own id.
    return 0;
  }

  protected StateHolder createDescriptor() {
    return new StateHolder();
  }

  public final StateHolder getDescriptor() {
    // A descriptor found among the attributes takes priority over the cached or created one.
    StateHolder result = EnumFormatLookupI.lookup(key, attributes);
    if (result != null) {
      return result;
    }
    // Created lazily once and then cached, so later calls return the same instance.
    if (descriptor == null) {
      descriptor = createDescriptor();
    }
    return descriptor;
  }

  /** Overrides the set of ViewAttributes to the given set of attributes. */
  @SafeVarargs
  public final void setChildren(ViewAttribute... attributes) {
    // Replaces all existing attributes rather than adding to them.
    super.replaceAttributes(attributes);
  }

  /** Adds the given view attribute to the list of child attributes. */
  public final void addChild(ViewAttribute attribute) {
    super.addAttribute(attribute);
  }

  /**
   * Creates a new view.
   *
   * @param creator {@link TitleAdapter} instance used to create the view
   * @param slot slot object associated with the resulting view
   * @param parent parent view group of the resulting view
   * @return newly created view
   */
  public abstract View createView(TitleAdapter creator, int index, Integer slot, ViewGroup parent,
      boolean attachToRoot);
}
