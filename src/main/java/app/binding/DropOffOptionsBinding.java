package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class DropOffOptionsBinding.
 */
public final class DropOffOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The btn map. */
  @NonNull
  public final CircularProgressButton btnMap;

  /** The click disabler. */
  @NonNull
  public final View clickDisabler;

  /** The content root. */
  @NonNull
  public final ConstraintLayout contentRoot;

  /** The iv close. */
  @NonNull
  public final ImageView ivClose;

  /** The location recyclerview. */
  @NonNull
  public final RecyclerView locationRecyclerview;

  /** The progress indicator. */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /** The shimmer loading. */
  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  /** The tv title. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Instantiates a new drop off options binding.

   * @param rootView the root view
   * @param btnMap the btn map
   * @param clickDisabler the click disabler
   * @param ivClose the iv close
   * @param contentRoot the content root
   * @param locationRecyclerview the location recyclerview
   * @param progressIndicator the progress indicator
   * @param shimmerLoading the shimmer loading
   * @param tvTitle the tv title
   */
  private DropOffOptionsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnMap,
      @NonNull View clickDisabler,
      @NonNull ImageView ivClose,
      @NonNull ConstraintLayout contentRoot,
      @NonNull RecyclerView locationRecyclerview,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ShimmerFrameLayout shimmerLoading,
      @NonNull TextView tvTitle) {
    // The constructor takes ivClose before contentRoot, but the fields are assigned in a different
    // order; bind passes arguments in the parameter order.
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.clickDisabler = clickDisabler;
    this.contentRoot = contentRoot;
    this.ivClose = ivClose;
    this.locationRecyclerview = locationRecyclerview;
    this.progressIndicator = progressIndicator;
    this.shimmerLoading = shimmerLoading;
    this.tvTitle = tvTitle;
  }

  /**
   * The root is the ConstraintLayout passed to bind, not a looked-up child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate.

   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the drop off options binding
   */
  @NonNull
  public static DropOffOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets bind always receive
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_drop_off_options, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.

   * @param rootView the root view
   * @return the drop off options binding
   */
  @NonNull
  public static DropOffOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the missing
    // child.
    missingId: {
      id = R.id.btnMap;
      CircularProgressButton btnMap = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.clickDisabler;
      // No cast here, so any View type is accepted for clickDisabler.
      View clickDisabler = ViewBindings.findChildViewById(rootView, id);
      if (clickDisabler == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // contentRoot is the root itself, so it is not looked up and cannot be missing.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // This ID uses the underscore resource name while the field keeps the camel-case name.
      id = R.id.location_recyclerview;
      RecyclerView locationRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerview == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      ShimmerFrameLayout shimmerLoading = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with ivClose before contentRoot;
      // swapping them fails to compile because their types differ.
      return new DropOffOptionsBinding(
          (ConstraintLayout) rootView,
          btnMap,
          clickDisabler,
          ivClose,
          contentRoot,
          locationRecyclerview,
          progressIndicator,
          shimmerLoading,
          tvTitle);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
