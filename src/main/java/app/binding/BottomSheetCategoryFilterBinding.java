/*
 * Gives typed access to the views of the category filter bottom sheet layout, so callers reach its
 * search box, category list, icons and texts without looking each one up. inflate builds the view
 * tree from the layout resource and passes it to bind. bind can also be used on a tree inflated
 * elsewhere: it resolves each required child by id and throws a NullPointerException naming the
 * first id it cannot find. Once built, the binding holds only final references and keeps no other
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CategoriesContainerView;

public final class BottomSheetCategoryFilterBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to LinearLayoutCompat in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final CategoriesContainerView categoryList;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final ImageView categoryCloseIcon;

  @NonNull
  public final ImageView categoryTitleIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final AppCompatTextView noResultText;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private BottomSheetCategoryFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout searchLayout, @NonNull CategoriesContainerView categoryList,
      @NonNull AppCompatEditText searchEdit, @NonNull ImageView categoryCloseIcon,
      @NonNull ImageView categoryTitleIcon, @NonNull ImageView closeIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull TextView categoryTitleText,
      @NonNull AppCompatTextView noResultText) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.categoryList = categoryList;
    this.searchEdit = searchEdit;
    this.categoryCloseIcon = categoryCloseIcon;
    this.categoryTitleIcon = categoryTitleIcon;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.categoryTitleText = categoryTitleText;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params for
    // the root from it without attaching the root. Attaching is done separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.category_filter_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCategoryFilterBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that failed.
    int id;
    // Lookups run in a fixed order and leave the block at the first null, so only one missing id
    // is reported even when several are absent.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.cvCategoryList;
      CategoriesContainerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.edSearch;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.ivCategoryClose;
      ImageView categoryCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryCloseIcon == null) {
        break missingId;
      }

      id = R.id.ivCategoryTitleIcon;
      ImageView categoryTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView categoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.tvNoResultFound;
      AppCompatTextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, and only after all nine lookups have passed.
      return new BottomSheetCategoryFilterBinding((LinearLayoutCompat) rootView, searchLayout,
          categoryList, searchEdit, categoryCloseIcon, categoryTitleIcon, closeIcon, searchIcon,
          categoryTitleText, noResultText);
    }
    // Reached only through a break. For example, if the seven ids before tvCategoryTitle resolve
    // but tvCategoryTitle does not, id holds R.id.tvCategoryTitle and tvNoResultFound is never
    // checked. The message then carries the full resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
