/*
 * Binds the location-service popup layout: a LinearLayout root with two action views and two text
 * views. The one-argument inflate delegates to the three-argument form with no parent and no
 * attaching, and that form calls bind. bind looks up each child by id and throws, naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.utils.widgets.ClearTextView;

public final class EnableLocationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearTextView btnEnableLocation;

  @NonNull
  public final MaterialButton btnPickLocation;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private EnableLocationPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ClearTextView btnEnableLocation, @NonNull MaterialButton btnPickLocation,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEnableLocation = btnEnableLocation;
    this.btnPickLocation = btnPickLocation;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableLocationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes in the file are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableLocationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.popup_enable_location_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableLocationPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out to the throw below.
    missingId: {
      id = R.id.btnEnableLocation;
      ClearTextView btnEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLocation == null) {
        break missingId;
      }

      id = R.id.btnPickLocation;
      MaterialButton btnPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnPickLocation == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast requires the root to be a
      // LinearLayout.
      return new EnableLocationPopupBinding((LinearLayout) rootView, btnEnableLocation,
          btnPickLocation, tvDesc, tvTitle);
    }
    // Turns the failed id into its resource name, for example package:id/tvTitle when only the
    // title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
