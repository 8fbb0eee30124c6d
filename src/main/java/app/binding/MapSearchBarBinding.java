/*
 * Binds the map search bar layout, rooted in a FrameLayout, to typed fields for its text input and
 * three image views. inflate builds R.layout.custom_map_search_bar_view, and bind fetches the four
 * children by id, throwing with the resource name of the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class MapSearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText evSearchValue;

  @NonNull
  public final AppCompatImageView ivClearIco;

  @NonNull
  public final ImageView ivPowerByGoogle;

  @NonNull
  public final AppCompatImageView ivSearchAction;

  private MapSearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText evSearchValue, @NonNull AppCompatImageView ivClearIco,
      @NonNull ImageView ivPowerByGoogle, @NonNull AppCompatImageView ivSearchAction) {
    this.rootView = rootView;
    this.evSearchValue = evSearchValue;
    this.ivClearIco = ivClearIco;
    this.ivPowerByGoogle = ivPowerByGoogle;
    this.ivSearchAction = ivSearchAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The root is attached by addView when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_map_search_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checked in the order evSearchValue, ivClearIco, ivPowerByGoogle, ivSearchAction. A break
    // leaves id on the first view not found, for example R.id.ivClearIco when only the text field
    // exists.
    missingId: {
      id = R.id.evSearchValue;
      AppCompatEditText evSearchValue = ViewBindings.findChildViewById(rootView, id);
      if (evSearchValue == null) {
        break missingId;
      }

      id = R.id.ivClearIco;
      AppCompatImageView ivClearIco = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIco == null) {
        break missingId;
      }

      id = R.id.ivPowerByGoogle;
      ImageView ivPowerByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerByGoogle == null) {
        break missingId;
      }

      id = R.id.ivSearchAction;
      AppCompatImageView ivSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAction == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new MapSearchBarBinding((FrameLayout) rootView, evSearchValue, ivClearIco,
          ivPowerByGoogle, ivSearchAction);
    }
    // getResourceName expands id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
