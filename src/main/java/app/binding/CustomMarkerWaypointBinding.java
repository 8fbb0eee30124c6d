/*
 * Gives typed access to three child views of a waypoint marker layout: a card, a pin image and a
 * title text. The inflate overloads build the layout and then hand its root to bind, which looks
 * up each id in order and throws, naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomMarkerWaypointBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialCardView cvTitle;

  public final AppCompatImageView ivPin;

  public final AppCompatTextView tvTitle;

  private CustomMarkerWaypointBinding(final RelativeLayout rootView, final MaterialCardView cvTitle,
      final AppCompatImageView ivPin, final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvTitle = cvTitle;
    this.ivPin = ivPin;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to RelativeLayout only at the return, so a missing child is reported before a
   * wrong root type would be.
   */
  public static CustomMarkerWaypointBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id, so the
    // exception names the first absent view, and later ids go unchecked.
    missingId: {
      id = R.id.cvTitle;
      MaterialCardView cvTitle = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }
      id = R.id.ivPin;
      AppCompatImageView ivPin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new CustomMarkerWaypointBinding((RelativeLayout) rootView, cvTitle, ivPin, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomMarkerWaypointBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerWaypointBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation always uses attachToRoot false. The parent, if given, is still used to build the
    // root's layout params, and attaching is done by hand on the next lines. This way bind
    // receives the layout's own root rather than the parent.
    final View root = inflater.inflate(R.layout.custom_marker_waypoint_new, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
