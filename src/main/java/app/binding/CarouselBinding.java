/*
 * Wraps a view that is itself a RecyclerView, exposing that one object as both the root and
 * recyclerView; callers inflate the view themselves and pass it to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CarouselBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root is the list, so a root that is not a RecyclerView
    // fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CarouselBinding((RecyclerView) rootView, recyclerView);
  }
}
