/*
 * Binds a view tree that already exists for a location and search header, holding its root
 * FrameLayout and eight child views. Only bind is offered, so the caller must have inflated or
 * included the layout elsewhere and pass its root in. bind resolves each child by id in order and
 * builds the holder only after all eight are found; otherwise it throws with the name of the first
 * absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cvLocationView;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar pgLocation;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchRotatingText;

  private LocationSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cvLocationView, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivSearchIcon, @NonNull LinearLayout llSearch,
      @NonNull ProgressBar pgLocation, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvSearchRotatingText) {
    this.rootView = rootView;
    this.cvLocationView = cvLocationView;
    this.ivLocation = ivLocation;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearch = llSearch;
    this.pgLocation = pgLocation;
    this.tvLocation = tvLocation;
    this.tvSearch = tvSearch;
    this.tvSearchRotatingText = tvSearchRotatingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the throw; the block
    // never ends normally except through its return.
    missingId: {
      id = R.id.cvLocationView;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // type under this id throws ClassCastException rather than breaking out.
      LinearLayout cvLocationView = ViewBindings.findChildViewById(rootView, id);
      if (cvLocationView == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pgLocation;
      ProgressBar pgLocation = ViewBindings.findChildViewById(rootView, id);
      if (pgLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Last of the eight lookups; once it succeeds, every field the constructor needs is
      // non-null.
      id = R.id.tvSearchRotatingText;
      AppCompatTextView tvSearchRotatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRotatingText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws ClassCastException.
      return new LocationSearchBinding((FrameLayout) rootView, cvLocationView, ivLocation,
          ivSearchIcon, llSearch, pgLocation, tvLocation, tvSearch, tvSearchRotatingText);
    }
    // getResourceName gives the package:type/entry form, so a missing tvSearch yields a message
    // ending in id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
