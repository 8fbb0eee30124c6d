/*
 * Binds the bottomsheet_menu_customization layout: two buttons, a RecyclerView, a title and a
 * plain View, all required. inflate builds the tree without attaching it, then bind finds each
 * child by id and builds the holder through the private constructor. A missing child makes bind
 * throw with that id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class MenuCustomizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as a plain View, so any widget class carrying the id viewSlide satisfies the lookup
   * without a narrower type check.
   */
  @NonNull
  public final View viewSlide;

  private MenuCustomizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnClose,
      @NonNull RecyclerView rvItems, @NonNull AppCompatTextView tvTitle, @NonNull View viewSlide) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
    this.viewSlide = viewSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind expects.
    // Attachment follows only if requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_menu_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomizationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup: getting past it means all five children exist.
      id = R.id.viewSlide;
      View viewSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewSlide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the lookups, so a wrong root type
      // surfaces only once every id has been found.
      return new MenuCustomizationBinding((ConstraintLayout) rootView, btnAdd, btnClose, rvItems,
          tvTitle, viewSlide);
    }
    // id still holds the lookup that broke out of the block, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
