/*
 * Typed view holder for a popup layout with a title, a description and two buttons, one to enable
 * location and one to use a previous location. inflate creates the layout with a fixed resource
 * and passes its root to bind. bind resolves the four ids in order and fails on the first absent
 * one by naming it. getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnableLocationPopupBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton enableLocationButton;

  @NonNull
  public final MaterialButton previousLocationButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private EnableLocationPopupBinding2(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton enableLocationButton,
      @NonNull final MaterialButton previousLocationButton, @NonNull final TextView descText,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.enableLocationButton = enableLocationButton;
    this.previousLocationButton = previousLocationButton;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableLocationPopupBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation uses attachToRoot false so that inflate returns the layout's own root; the parent
    // still supplies layout params. Attaching, if requested, happens by hand before bind, and
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.popup_enable_location_service_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableLocationPopupBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // This form passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableLocationPopupBinding2 bind(@NonNull final View rootView) {
    int id;
    // A break leaves id holding the lookup that failed, so the message below names the first
    // absent view in this order, and the later ones are not checked.
    missingId: {
      id = R.id.btnEnableLocation;
      final MaterialButton enableLocationButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButton == null) {
        break missingId;
      }

      id = R.id.btnUserPreviousLocation;
      final MaterialButton previousLocationButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (previousLocationButton == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      final TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The lookup only searches under this root, so other layouts that use the same tvTitle id
      // name do not interfere.
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found; a different root
      // type then throws ClassCastException.
      return new EnableLocationPopupBinding2((LinearLayout) rootView, enableLocationButton,
          previousLocationButton, descText, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
