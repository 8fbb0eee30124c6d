/*
 * Binds the courier-assigning status layout: an action button, two cards, a status icon, a Lottie
 * loader, an orders list and two warning texts. inflate builds the view tree and hands its root to
 * bind, which looks up each child by id in a fixed order and throws on the first one it cannot
 * find. The root itself doubles as contentLayout, so getRoot() and that field return the same
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

public final class CourierAssigningStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton btnAction;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final MaterialCardView cvText;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final LottieAnimationView loaderView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final AppCompatTextView tvWarningDescription;

  @NonNull
  public final AppCompatTextView tvWarningTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which keeps all
   * fields non-null.
   */
  private CourierAssigningStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnAction, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView cvImage, @NonNull MaterialCardView cvText,
      @NonNull AppCompatImageView ivStatusIcon, @NonNull LottieAnimationView loaderView,
      @NonNull RecyclerView rvOrders, @NonNull AppCompatTextView tvWarningDescription,
      @NonNull AppCompatTextView tvWarningTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.contentLayout = contentLayout;
    this.cvImage = cvImage;
    this.cvText = cvText;
    this.ivStatusIcon = ivStatusIcon;
    this.loaderView = loaderView;
    this.rvOrders = rvOrders;
    this.tvWarningDescription = tvWarningDescription;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierAssigningStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_courier_assigning_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierAssigningStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path; finishing the block means
    // returning the instance.
    missingId: {
      id = R.id.btnAction;
      CircularProgressButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // contentLayout is the root, not a child, so there is no lookup or null check. If the root
      // is not a ConstraintLayout, the cast throws ClassCastException at once, before any later
      // child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cvImage;
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvText;
      MaterialCardView cvText = ViewBindings.findChildViewById(rootView, id);
      if (cvText == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.loaderView;
      LottieAnimationView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvWarningDescription;
      AppCompatTextView tvWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDescription == null) {
        break missingId;
      }

      id = R.id.tvWarningTitle;
      AppCompatTextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // This second cast of rootView matches the one made for contentLayout, so both fields point
      // to one object.
      return new CourierAssigningStatusBinding((ConstraintLayout) rootView, btnAction,
          contentLayout, cvImage, cvText, ivStatusIcon, loaderView, rvOrders, tvWarningDescription,
          tvWarningTitle);
    }
    // id is the last one tried. For example, with cvImage present but cvText absent, id is
    // R.id.cvText and the message ends with the resource name for cvText, such as
    // package:id/cvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
