/*
 * Gives typed access to the views of a toolbar layout: a search card and text, back, search and
 * share icons, and a share progress bar. Only bind is provided, so the binding is always attached
 * to a view that already holds this layout. bind looks up each child in order and throws on the
 * first one absent, naming it, so a returned instance has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvSearch;

  /**
   * The same object as rootView; bind assigns the root itself here rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ProgressBar pbShare;

  @NonNull
  public final AppCompatTextView tvSearch;

  private SearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvSearch, @NonNull ConstraintLayout constraintRoot,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivShare, @NonNull ProgressBar pbShare,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.constraintRoot = constraintRoot;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.pbShare = pbShare;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A child of the wrong class throws ClassCastException at its assignment, since
   * findChildViewById takes its result type from the receiving variable.
   */
  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id holds the lookup in progress, so the message after the block names the first missing
    // view.
    missingId: {
      id = R.id.cvSearch;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      // This cast sits after the cvSearch lookup, so a missing cvSearch is reported before a wrong
      // root class, and a wrong root class is reported before any later missing view.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pbShare;
      ProgressBar pbShare = ViewBindings.findChildViewById(rootView, id);
      if (pbShare == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new SearchToolbarBinding((ConstraintLayout) rootView, cvSearch, constraintRoot,
          ivBack, ivSearch, ivShare, pbShare, tvSearch);
    }
    // For example, if pbShare is absent, tvSearch is never checked and the message names pbShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
