/*
 * Binds a Toolbar-rooted search bar made of a back-button frame, a search container, an edit field
 * and two icons. bind checks five ids in sequence. It either returns a binding with all of them
 * set or throws a NullPointerException naming the first missing one. There is no inflate method
 * here, so bind must be given a toolbar view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PromotionalToolbarBinding implements ViewBinding {
  private final Toolbar rootView;

  /**
   * The back control is held as a FrameLayout, not as a button widget.
   */
  public final FrameLayout backButton;

  public final ConstraintLayout searchLayout;

  public final AppCompatEditText searchEditText;

  public final ImageView closeIcon;

  public final AppCompatImageView searchIcon;

  private PromotionalToolbarBinding(Toolbar rootView, FrameLayout backButton,
      ConstraintLayout searchLayout, AppCompatEditText searchEditText,
      ImageView closeIcon, AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.searchEditText = searchEditText;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * rootView must be an androidx.appcompat Toolbar. The cast in the return statement throws
   * ClassCastException otherwise, but only after all five ids have been found.
   */
  public static PromotionalToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBackPromotionalToolbar;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clSearchPromotionalToolbar;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.edSearchPromotionalToolbar;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ivClosePromotionalToolbar;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchPromotionalToolbar;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new PromotionalToolbarBinding((Toolbar) rootView, backButton, searchLayout,
          searchEditText, closeIcon, searchIcon);
    }
    // For example, when only the close icon is missing, the first three lookups pass, id holds
    // R.id.ivClosePromotionalToolbar, and the search icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
