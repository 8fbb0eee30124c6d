/*
 * Binds the support_frequently_asked_fragment layout, a LinearLayoutCompat holding a RecyclerView
 * and a MaterialToolbar, to typed fields. Both inflate overloads end in bind. bind finds the two
 * children and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;

public final class SupportFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private SupportFaqBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Passing true for
    // attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.support_frequently_asked_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static SupportFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked before the toolbar, so a layout missing both views reports
      // supportRecycler.
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.supportRecycler);
      if (recyclerView == null) {
        id = R.id.supportRecycler;
        break missingId;
      }

      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.supportToolbar);
      if (toolbar == null) {
        id = R.id.supportToolbar;
        break missingId;
      }

      // The root cast runs only after both lookups succeed. It throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new SupportFaqBinding((LinearLayoutCompat) rootView, recyclerView, toolbar);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
