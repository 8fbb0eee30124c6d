/*
 * Wraps the views of a location-not-found row layout in typed fields. inflate creates the row from
 * its layout resource, optionally adds it to a parent, and delegates to bind. bind fetches two
 * images and two text views by id and fails fast, naming the first id it cannot find. Only then
 * does it build the instance around the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class CurrentLocationNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivChoseLocationAction;

  @NonNull
  public final ImageView ivLocationMark;

  @NonNull
  public final TextView tvEnableLocation;

  @NonNull
  public final TextView tvSelectLocationLbl;

  /**
   * The constructor is private. bind is the only caller, and it has already checked each view, so
   * none of the fields is null.
   */
  private CurrentLocationNotFoundBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivChoseLocationAction, @NonNull ImageView ivLocationMark,
      @NonNull TextView tvEnableLocation, @NonNull TextView tvSelectLocationLbl) {
    this.root = root;
    this.ivChoseLocationAction = ivChoseLocationAction;
    this.ivLocationMark = ivLocationMark;
    this.tvEnableLocation = tvEnableLocation;
    this.tvSelectLocationLbl = tvSelectLocationLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CurrentLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attaching happens in the branch below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_current_location_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentLocationNotFoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for reporting. If ivLocationMark and tvEnableLocation are both missing, id
    // still holds R.id.ivLocationMark at the break, so only that name appears in the exception.
    missingId: {
      id = R.id.ivChoseLocationAction;
      ImageView ivChoseLocationAction = ViewBindings.findChildViewById(rootView, id);
      if (ivChoseLocationAction == null) {
        break missingId;
      }

      id = R.id.ivLocationMark;
      ImageView ivLocationMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMark == null) {
        break missingId;
      }

      id = R.id.tvEnableLocation;
      TextView tvEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectLocationLbl;
      TextView tvSelectLocationLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocationLbl == null) {
        break missingId;
      }

      // The views are passed in declaration order. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new CurrentLocationNotFoundBinding((ConstraintLayout) rootView, ivChoseLocationAction,
          ivLocationMark, tvEnableLocation, tvSelectLocationLbl);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
