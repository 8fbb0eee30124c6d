/*
 * View factory that inflates a view into a parent through a TitleAdapter and wraps it in a
 * BindingHelper. It attaches that helper to the parent, then gives it the wrapped factory, the
 * flag and the logger. Its descriptor comes from the wrapped factory, so when no attribute
 * supplies one, both factories use the same StateHolder.
 */
package com.google.android.libraries.navigation.internal.views2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding.BindingHelper;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.TitleAdapter;

/** {@link ViewFactory} that wraps another factory in a {@link BindingHelper} view. */
public final class ChildViewFactory extends ViewFactory {
  public final ViewFactory wrapped;

  private final boolean flag;

  final DebugLogger callback;

  /** Constructs a {@link ChildViewFactory} targetting a child view. */
  public ChildViewFactory(ViewFactory wrapped, boolean flag, DebugLogger callback,
      ViewAttribute[] attrs) {
    super(attrs);
    this.wrapped = wrapped;
    this.flag = flag;
    this.callback = callback;
  }

  @Override
  protected final StateHolder createDescriptor() {
    // getDescriptor caches this result, so the wrapped factory's descriptor is reused instead of a
    // fresh StateHolder.
    return wrapped.getDescriptor();
  }

  @Override
  public final View createView(TitleAdapter creator, int index, Integer slot, ViewGroup parent,
      boolean enableCache) {
    View root = creator.inflate(slot, parent);
    // The helper wraps the inflated root with a null second argument; its fields are set only
    // after attachView, so attachView runs before the helper has its wrapped factory.
    BindingHelper result = new BindingHelper(root, null);
    creator.attachView(parent, result, enableCache);
    result.wrapped = wrapped;
    result.flag = flag;
    result.callback = callback;
    return result;
  }
}
