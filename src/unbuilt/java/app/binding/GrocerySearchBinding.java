package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.service.grocery.view.GroceryCategoryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class GrocerySearchBinding.
 */
public final class GrocerySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The categories view. */
  @NonNull
  public final GroceryCategoryView categoriesView;

  /** The cl search. */
  @NonNull
  public final ConstraintLayout clSearch;

  /** The cv search. */
  @NonNull
  public final MaterialCardView cvSearch;

  /** The root container. */
  @NonNull
  public final ConstraintLayout rootContainer;

  /** The iv back. */
  @NonNull
  public final AppCompatImageView ivBack;

  /** The iv search. */
  @NonNull
  public final AppCompatImageView ivSearch;

  /** The tv search. */
  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Instantiates a new grocery search binding.

   * @param rootView the root view
   * @param categoriesView the categories view
   * @param clSearch the cl search
   * @param cvSearch the cv search
   * @param rootContainer the root container
   * @param ivBack the iv back
   * @param ivSearch the iv search
   * @param tvSearch the tv search
   */
  private GrocerySearchBinding(@NonNull ConstraintLayout rootView,
                               @NonNull GroceryCategoryView categoriesView,
                               @NonNull ConstraintLayout clSearch, @NonNull MaterialCardView cvSearch,
                               @NonNull ConstraintLayout rootContainer, @NonNull AppCompatImageView ivBack,
                               @NonNull AppCompatImageView ivSearch, @NonNull AppCompatTextView tvSearch) {
    // rootView and rootContainer end up as the same object; see bind.
    this.rootView = rootView;
    this.categoriesView = categoriesView;
    this.clSearch = clSearch;
    this.cvSearch = cvSearch;
    this.rootContainer = rootContainer;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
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
   * Bind.

   * @param rootView the root view
   * @return the grocery search binding
   */
  @NonNull
  public static GrocerySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the missing
    // child.
    missingId: {
      id = R.id.categoriesView;
      // Throws ClassCastException if the view found is not a GroceryCategoryView; only a null
      // result takes the break.
      GroceryCategoryView categoriesView = (GroceryCategoryView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesView == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      MaterialCardView cvSearch = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      // rootContainer is the root itself, so it is not looked up and cannot be missing; id keeps
      // the previous value here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout, so the earlier cast to
      // rootContainer already fixes this requirement.
      return new GrocerySearchBinding((ConstraintLayout) rootView, categoriesView, clSearch, cvSearch,
          rootContainer, ivBack, ivSearch, tvSearch);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
