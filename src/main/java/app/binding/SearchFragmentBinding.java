/*
 * Binds the search fragment layout, whose root is a LinearLayout, to twenty-two typed fields
 * covering the toolbar, search box, tabs, recent-search list and a nested store popup. inflate
 * creates the layout without attaching it, optionally adds it to parent, and hands it to bind.
 * bind resolves each child by id in field order, takes llSearch directly from the root, and wraps
 * the storePopup child in a StorePopupBinding. It builds the binding only when every lookup
 * succeeds, and otherwise throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRecentSearch;

  @NonNull
  public final MaterialCardView cvTopView;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id and there is no cast
   * that could fail.
   */
  @NonNull
  public final View dividerTabLayout;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FrameLayout flSearchContainer;

  /**
   * Also a plain View, found and checked like the other children.
   */
  @NonNull
  public final View focusThief;

  @NonNull
  public final Group historyHeader;

  @NonNull
  public final Space historySpace;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivNoRecentSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The same object that getRoot returns. bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llSearch;

  /**
   * Cast to ConstraintLayout in bind even though the name has an ll prefix. The type follows the
   * layout, not the name.
   */
  @NonNull
  public final ConstraintLayout llSearchLocation;

  @NonNull
  public final RecyclerView rvRecent;

  /**
   * A nested binding rather than a View. StorePopupBinding.bind runs on the child with id
   * storePopup while this class binds.
   */
  @NonNull
  public final StorePopupBinding storePopup;

  @NonNull
  public final TabLayout tlSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvClearAll;

  @NonNull
  public final AppCompatTextView tvRecentSearchLabel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private SearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecentSearch, @NonNull MaterialCardView cvTopView,
      @NonNull View dividerTabLayout, @NonNull EditText edSearch,
      @NonNull FrameLayout flSearchContainer, @NonNull View focusThief,
      @NonNull Group historyHeader, @NonNull Space historySpace, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivNoRecentSearch, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull ConstraintLayout llSearchLocation,
      @NonNull RecyclerView rvRecent, @NonNull StorePopupBinding storePopup,
      @NonNull TabLayout tlSearch, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvClearAll, @NonNull AppCompatTextView tvRecentSearchLabel,
      @NonNull TextView tvSearch, @NonNull TextView txtTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.clRecentSearch = clRecentSearch;
    this.cvTopView = cvTopView;
    this.dividerTabLayout = dividerTabLayout;
    this.edSearch = edSearch;
    this.flSearchContainer = flSearchContainer;
    this.focusThief = focusThief;
    this.historyHeader = historyHeader;
    this.historySpace = historySpace;
    this.ivBack = ivBack;
    this.ivNoRecentSearch = ivNoRecentSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llSearchLocation = llSearchLocation;
    this.rvRecent = rvRecent;
    this.storePopup = storePopup;
    this.tlSearch = tlSearch;
    this.tvCancel = tvCancel;
    this.tvClearAll = tvClearAll;
    this.tvRecentSearchLabel = tvRecentSearchLabel;
    this.tvSearch = tvSearch;
    this.txtTitle = txtTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so a detached view needs null and false passed explicitly.
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the fragment's own root, which bind casts to
    // LinearLayout. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from clRecentSearch to viewToolbar in field order. For example, if tvCancel and
   * viewToolbar are both absent, the message names tvCancel, because id still holds its value when
   * the block is left.
   */
  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clRecentSearch;
      ConstraintLayout clRecentSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRecentSearch == null) {
        break missingId;
      }

      id = R.id.cvTopView;
      MaterialCardView cvTopView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTopView == null) {
        break missingId;
      }

      id = R.id.dividerTabLayout;
      View dividerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerTabLayout == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.flSearchContainer;
      FrameLayout flSearchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.focusThief;
      View focusThief = ViewBindings.findChildViewById(rootView, id);
      if (focusThief == null) {
        break missingId;
      }

      id = R.id.historyHeader;
      Group historyHeader = (Group) ViewBindings.findChildViewById(rootView, id);
      if (historyHeader == null) {
        break missingId;
      }

      id = R.id.historySpace;
      Space historySpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (historySpace == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoRecentSearch;
      ImageView ivNoRecentSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoRecentSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById would not match the root itself. The cast
      // comes after eleven lookups, so a root that is not a LinearLayout throws ClassCastException
      // here only if those lookups all passed.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.llSearchLocation;
      ConstraintLayout llSearchLocation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearchLocation == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      RecyclerView rvRecent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.storePopup;
      // Found as a plain View and checked only for presence. StorePopupBinding.bind then runs on
      // it, and anything that call throws leaves this method before tlSearch is examined.
      View storePopup = ViewBindings.findChildViewById(rootView, id);
      if (storePopup == null) {
        break missingId;
      }
      StorePopupBinding binding_storePopup = StorePopupBinding.bind(storePopup);

      id = R.id.tlSearch;
      TabLayout tlSearch = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      AppCompatTextView tvClearAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvRecentSearchLabel;
      AppCompatTextView tvRecentSearchLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearchLabel == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // llSearch and the first argument are the same LinearLayout. The arguments follow the
      // constructor's field order, and many neighbours share a type (TextView, AppCompatTextView,
      // ImageView), so misordering them would still compile but bind the wrong views.
      return new SearchFragmentBinding((LinearLayout) rootView, clRecentSearch, cvTopView,
          dividerTabLayout, edSearch, flSearchContainer, focusThief, historyHeader, historySpace,
          ivBack, ivNoRecentSearch, ivSearch, llSearch, llSearchLocation, rvRecent,
          binding_storePopup, tlSearch, tvCancel, tvClearAll, tvRecentSearchLabel, tvSearch,
          txtTitle, viewToolbar);
    }
    // Reached only by a break, so id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
