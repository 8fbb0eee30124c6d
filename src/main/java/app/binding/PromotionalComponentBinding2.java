/*
 * Gives typed access to a collapsing-toolbar header that holds a banner image, a search field, a
 * back icon and an included toolbar block. Only bind is offered, so the caller must supply a view
 * that was already inflated. bind resolves each child in order, wraps the included toolbar in its
 * own binding, and returns a holder or throws naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilaria.R;

public final class PromotionalComponentBinding2 implements ViewBinding {
  /**
   * Held as the root, and also passed in as appBarContainer, so both fields refer to one object.
   */
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final AppCompatImageView imgPromotionalBanner;

  @NonNull
  public final ConstraintLayout promotionalClBanner;

  @NonNull
  public final PromotionalToolbarBinding toolbar;

  @NonNull
  public final CollapsingToolbarLayout appBarContainer;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  private PromotionalComponentBinding2(@NonNull CollapsingToolbarLayout rootView,
      @NonNull AppCompatImageView imgPromotionalBanner,
      @NonNull ConstraintLayout promotionalClBanner, @NonNull PromotionalToolbarBinding toolbar,
      @NonNull CollapsingToolbarLayout appBarContainer, @NonNull AppCompatEditText edSearch,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.imgPromotionalBanner = imgPromotionalBanner;
    this.promotionalClBanner = promotionalClBanner;
    this.toolbar = toolbar;
    this.appBarContainer = appBarContainer;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate overload, rootView must already be the inflated header.
   */
  @NonNull
  public static PromotionalComponentBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // The id imgPromotionalComponentBanner feeds the field imgPromotionalBanner, and
      // promotionalComponentToolbar feeds toolbar, so error messages carry the longer id names.
      id = R.id.imgPromotionalComponentBanner;
      AppCompatImageView imgPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.promotionalClBanner;
      ConstraintLayout promotionalClBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionalClBanner == null) {
        break missingId;
      }

      id = R.id.promotionalComponentToolbar;
      View promotionalComponentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionalComponentToolbar == null) {
        break missingId;
      }
      // The toolbar block is bound as soon as it is found; any exception it throws is not caught
      // here and stops the remaining lookups.
      PromotionalToolbarBinding toolbar = PromotionalToolbarBinding.bind(promotionalComponentToolbar);

      // appBarContainer is the root itself, taken by cast rather than looked up; a root of another
      // type fails here with ClassCastException, after the first three lookups have succeeded.
      CollapsingToolbarLayout appBarContainer = (CollapsingToolbarLayout) rootView;

      id = R.id.promotionalEdSearch;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.promotionalIvBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as appBarContainer.
      return new PromotionalComponentBinding2((CollapsingToolbarLayout) rootView,
          imgPromotionalBanner, promotionalClBanner, toolbar, appBarContainer, edSearch, ivBack);
    }
    // For example, if promotionalEdSearch is absent, id moves past the banner, the layout and the
    // toolbar, stops at promotionalEdSearch, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
