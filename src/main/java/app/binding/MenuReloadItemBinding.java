/*
 * Wraps a reload item made of a card and an error image. inflate builds the ConstraintLayout from
 * its layout resource and calls bind. bind requires both children, checking the card first, and
 * either returns a holder with both views or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class MenuReloadItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as a MaterialCardView even though its name contains btn, so only card and View
   * methods are available on it.
   */
  public final MaterialCardView btnReLoad;

  public final AppCompatImageView ivMenuError;

  private MenuReloadItemBinding(ConstraintLayout rootView, MaterialCardView btnReLoad,
      AppCompatImageView ivMenuError) {
    this.rootView = rootView;
    this.btnReLoad = btnReLoad;
    this.ivMenuError = ivMenuError;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MenuReloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuReloadItemBinding bind(View rootView) {
    // Any missing required child leaves the block with its id set for the error below.
    int id;
    // If both children are absent, only btnReLoad is reported, because its lookup comes first and
    // ends the block.
    missingId: {
      id = R.id.btnReLoad;
      MaterialCardView btnReLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnReLoad == null) {
        break missingId;
      }

      id = R.id.ivMenuError;
      AppCompatImageView ivMenuError = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuError == null) {
        break missingId;
      }

      // The root cast happens after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MenuReloadItemBinding((ConstraintLayout) rootView, btnReLoad, ivMenuError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
