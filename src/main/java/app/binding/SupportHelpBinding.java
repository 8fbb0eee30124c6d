/*
 * Binds the support_need_more_help_fragment layout, a LinearLayoutCompat root holding a
 * RecyclerView and a MaterialToolbar. Either inflate builds the tree and passes it to bind. bind
 * requires both children by id and throws a NullPointerException naming the first absent one.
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

public final class SupportHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView supportRecycler;

  @NonNull
  public final MaterialToolbar supportToolbar;

  private SupportHelpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView supportRecycler, @NonNull MaterialToolbar supportToolbar) {
    this.rootView = rootView;
    this.supportRecycler = supportRecycler;
    this.supportToolbar = supportToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root has no parent-derived layout params until it is
   * added somewhere.
   */
  @NonNull
  public static SupportHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own LinearLayoutCompat, which
    // bind casts. The view is added to parent separately, only when asked.
    View root = inflater.inflate(R.layout.support_need_more_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler is checked before the toolbar, so if both are absent the message names
      // supportRecycler.
      id = R.id.supportRecycler;
      RecyclerView supportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (supportRecycler == null) {
        break missingId;
      }

      id = R.id.supportToolbar;
      MaterialToolbar supportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (supportToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after both lookups
      // succeed.
      return new SupportHelpBinding((LinearLayoutCompat) rootView, supportRecycler, supportToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
