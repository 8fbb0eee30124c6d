/*
 * Binds a ConstraintLayout root to its header image and title text. bind looks up ivHeaderIcon,
 * then tvTitle, among the root's children and throws with the first absent id's name; there is no
 * inflate, so callers pass an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class HeaderIconTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivHeaderIcon;

  public final AppCompatTextView tvTitle;

  private HeaderIconTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderIcon, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivHeaderIcon = ivHeaderIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIconTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivHeaderIcon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The view must be an AppCompatTextView or a subclass; any other TextView under this id
      // makes the assignment fail with ClassCastException.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a ViewGroup root of another class fails only after both
      // children are found.
      return new HeaderIconTitleBinding((ConstraintLayout) rootView, ivHeaderIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
