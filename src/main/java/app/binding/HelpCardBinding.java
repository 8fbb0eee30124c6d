/*
 * Gives typed access to the views of a help card that sits under a ConstraintLayout root. There is
 * no inflate method, so the caller must already hold the inflated root and pass it to bind. bind
 * finds each of the eight required children by id and returns a filled instance, or throws
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class HelpCardBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final CardView cvHelp;

  public final FrameLayout flBack;

  public final FrameLayout flHelp;

  public final AppCompatImageView imgClose;

  public final ImageView ivShopIcon;

  public final ProgressBar pbPending;

  public final AppCompatTextView tvHelp;

  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, once every child has been found.
   */
  private HelpCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvHelp,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flHelp,
      @NonNull AppCompatImageView imgClose, @NonNull ImageView ivShopIcon,
      @NonNull ProgressBar pbPending, @NonNull AppCompatTextView tvHelp,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvHelp = cvHelp;
    this.flBack = flBack;
    this.flHelp = flHelp;
    this.imgClose = imgClose;
    this.ivShopIcon = ivShopIcon;
    this.pbPending = pbPending;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only in the return statement, after all eight lookups
   * succeed. A missing child is therefore reported before a wrong root type would surface as
   * ClassCastException.
   */
  @NonNull
  public static HelpCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cvHelp;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but another class raises ClassCastException.
      CardView cvHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvHelp == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flHelp;
      FrameLayout flHelp = ViewBindings.findChildViewById(rootView, id);
      if (flHelp == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.pbPending;
      ProgressBar pbPending = ViewBindings.findChildViewById(rootView, id);
      if (pbPending == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HelpCardBinding((ConstraintLayout) rootView, cvHelp, flBack, flHelp, imgClose,
          ivShopIcon, pbPending, tvHelp, tvTitle);
    }
    // Control reaches here only through a break, so id names the lookup that returned null;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
