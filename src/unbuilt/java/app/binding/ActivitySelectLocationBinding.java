package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilaria.R;
import com.prilaria.customeview.CustomHoleView;
import com.prilaria.customeview.CustomMapAutoCompleteView;
import com.prilaria.customeview.CustomMapSearchBarView;
import com.prilaria.utils.widgets.RoundedView;

/**
 * Binds activity_select_location (SelectLocationActivity). Every listed view is required; layoutShopName
 * is the binding of the included map_pin_shop layout, and clRoot is the root itself.
 */
public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnHintGotIt;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatCheckBox chkServiceManual;

  @NonNull
  public final ConstraintLayout clHintContainer;

  @NonNull
  public final ConstraintLayout clPasteGoogleUrlContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final CardView cvLocation;

  @NonNull
  public final CustomMapAutoCompleteView cvMapAutoComplete;

  @NonNull
  public final CustomMapSearchBarView cvMapSearchBar;

  @NonNull
  public final RoundedView cvSearch;

  @NonNull
  public final View dividerDetails;

  @NonNull
  public final View dividerShop;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final CustomHoleView hintOverlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final AppCompatImageView ivCloseMap;

  @NonNull
  public final ImageView ivHybridMap;

  @NonNull
  public final ImageView ivNormalMap;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivRoundPin;

  @NonNull
  public final ImageView ivSatelliteMap;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final MapPinShopBinding layoutShopName;

  @NonNull
  public final LinearLayout llAddPicture;

  @NonNull
  public final LinearLayout llBookmarkOptions;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayoutCompat llHintTitleDescContainer;

  @NonNull
  public final LinearLayout llLocationDetails;

  @NonNull
  public final LinearLayout llMapsContainer;

  @NonNull
  public final LinearLayout llSavedLocations;

  @NonNull
  public final LinearLayout llSelectLocation;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbPinLoader;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final RelativeLayout rlPinLoader;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final AppCompatTextView tvAddImage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRemoveSavedAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOverlayMap;

  @NonNull
  public final View viewTooltipAnchor;

  private ActivitySelectLocationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnHintGotIt, @NonNull AppCompatImageView btnSearch, @NonNull AppCompatCheckBox chkServiceManual, @NonNull ConstraintLayout clHintContainer, @NonNull ConstraintLayout clPasteGoogleUrlContainer, @NonNull ConstraintLayout clRoot, @NonNull TextView confirmButton, @NonNull CardView cvLocation, @NonNull CustomMapAutoCompleteView cvMapAutoComplete, @NonNull CustomMapSearchBarView cvMapSearchBar, @NonNull RoundedView cvSearch, @NonNull View dividerDetails, @NonNull View dividerShop, @NonNull AppCompatEditText etAddress, @NonNull EditText etSearch, @NonNull FloatingActionButton fabMyLocation, @NonNull CustomHoleView hintOverlay, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull AppCompatImageView ivCloseMap, @NonNull ImageView ivHybridMap, @NonNull ImageView ivNormalMap, @NonNull ImageView ivPin, @NonNull ImageView ivRoundPin, @NonNull ImageView ivSatelliteMap, @NonNull AppCompatImageView ivSearch, @NonNull MapPinShopBinding layoutShopName, @NonNull LinearLayout llAddPicture, @NonNull LinearLayout llBookmarkOptions, @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llConfirm, @NonNull LinearLayoutCompat llHintTitleDescContainer, @NonNull LinearLayout llLocationDetails, @NonNull LinearLayout llMapsContainer, @NonNull LinearLayout llSavedLocations, @NonNull LinearLayout llSelectLocation, @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar pbPinLoader, @NonNull ProgressBar pbSearch, @NonNull RelativeLayout rlPinLoader, @NonNull RecyclerView rvImages, @NonNull LinearLayout searchView, @NonNull AppCompatTextView tvAddImage, @NonNull TextView tvLocation, @NonNull TextView tvRemoveSavedAddress, @NonNull TextView tvTitle, @NonNull View viewOverlayMap, @NonNull View viewTooltipAnchor) {
    this.rootView = rootView;
    this.btnHintGotIt = btnHintGotIt;
    this.btnSearch = btnSearch;
    this.chkServiceManual = chkServiceManual;
    this.clHintContainer = clHintContainer;
    this.clPasteGoogleUrlContainer = clPasteGoogleUrlContainer;
    this.clRoot = clRoot;
    this.confirmButton = confirmButton;
    this.cvLocation = cvLocation;
    this.cvMapAutoComplete = cvMapAutoComplete;
    this.cvMapSearchBar = cvMapSearchBar;
    this.cvSearch = cvSearch;
    this.dividerDetails = dividerDetails;
    this.dividerShop = dividerShop;
    this.etAddress = etAddress;
    this.etSearch = etSearch;
    this.fabMyLocation = fabMyLocation;
    this.hintOverlay = hintOverlay;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivCloseMap = ivCloseMap;
    this.ivHybridMap = ivHybridMap;
    this.ivNormalMap = ivNormalMap;
    this.ivPin = ivPin;
    this.ivRoundPin = ivRoundPin;
    this.ivSatelliteMap = ivSatelliteMap;
    this.ivSearch = ivSearch;
    this.layoutShopName = layoutShopName;
    this.llAddPicture = llAddPicture;
    this.llBookmarkOptions = llBookmarkOptions;
    this.llBottomContainer = llBottomContainer;
    this.llConfirm = llConfirm;
    this.llHintTitleDescContainer = llHintTitleDescContainer;
    this.llLocationDetails = llLocationDetails;
    this.llMapsContainer = llMapsContainer;
    this.llSavedLocations = llSavedLocations;
    this.llSelectLocation = llSelectLocation;
    this.nestedScroll = nestedScroll;
    this.pbPinLoader = pbPinLoader;
    this.pbSearch = pbSearch;
    this.rlPinLoader = rlPinLoader;
    this.rvImages = rvImages;
    this.searchView = searchView;
    this.tvAddImage = tvAddImage;
    this.tvLocation = tvLocation;
    this.tvRemoveSavedAddress = tvRemoveSavedAddress;
    this.tvTitle = tvTitle;
    this.viewOverlayMap = viewOverlayMap;
    this.viewTooltipAnchor = viewTooltipAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnHintGotIt;
      MaterialButton btnHintGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnHintGotIt == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chkServiceManual;
      AppCompatCheckBox chkServiceManual = ViewBindings.findChildViewById(rootView, id);
      if (chkServiceManual == null) {
        break missingId;
      }

      id = R.id.clHintContainer;
      ConstraintLayout clHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHintContainer == null) {
        break missingId;
      }

      id = R.id.clPasteGoogleUrlContainer;
      ConstraintLayout clPasteGoogleUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPasteGoogleUrlContainer == null) {
        break missingId;
      }

      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cvLocation;
      CardView cvLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvLocation == null) {
        break missingId;
      }

      id = R.id.cvMapAutoComplete;
      CustomMapAutoCompleteView cvMapAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (cvMapAutoComplete == null) {
        break missingId;
      }

      id = R.id.cvMapSearchBar;
      CustomMapSearchBarView cvMapSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (cvMapSearchBar == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      RoundedView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.dividerDetails;
      View dividerDetails = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetails == null) {
        break missingId;
      }

      id = R.id.dividerShop;
      View dividerShop = ViewBindings.findChildViewById(rootView, id);
      if (dividerShop == null) {
        break missingId;
      }

      id = R.id.etAddress;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.hintOverlay;
      CustomHoleView hintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (hintOverlay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivCloseMap;
      AppCompatImageView ivCloseMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMap == null) {
        break missingId;
      }

      id = R.id.ivHybridMap;
      ImageView ivHybridMap = ViewBindings.findChildViewById(rootView, id);
      if (ivHybridMap == null) {
        break missingId;
      }

      id = R.id.ivNormalMap;
      ImageView ivNormalMap = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalMap == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivRoundPin;
      ImageView ivRoundPin = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundPin == null) {
        break missingId;
      }

      id = R.id.ivSatelliteMap;
      ImageView ivSatelliteMap = ViewBindings.findChildViewById(rootView, id);
      if (ivSatelliteMap == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutShopName;
      View layoutShopName = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopName == null) {
        break missingId;
      }
      MapPinShopBinding binding_layoutShopName = MapPinShopBinding.bind(layoutShopName);

      id = R.id.llAddPicture;
      LinearLayout llAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (llAddPicture == null) {
        break missingId;
      }

      id = R.id.llBookmarkOptions;
      LinearLayout llBookmarkOptions = ViewBindings.findChildViewById(rootView, id);
      if (llBookmarkOptions == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.llHintTitleDescContainer;
      LinearLayoutCompat llHintTitleDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHintTitleDescContainer == null) {
        break missingId;
      }

      id = R.id.llLocationDetails;
      LinearLayout llLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDetails == null) {
        break missingId;
      }

      id = R.id.llMapsContainer;
      LinearLayout llMapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMapsContainer == null) {
        break missingId;
      }

      id = R.id.llSavedLocations;
      LinearLayout llSavedLocations = ViewBindings.findChildViewById(rootView, id);
      if (llSavedLocations == null) {
        break missingId;
      }

      id = R.id.llSelectLocation;
      LinearLayout llSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocation == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pbPinLoader;
      ProgressBar pbPinLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbPinLoader == null) {
        break missingId;
      }

      id = R.id.pbSearch;
      ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.rlPinLoader;
      RelativeLayout rlPinLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlPinLoader == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      AppCompatTextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRemoveSavedAddress;
      TextView tvRemoveSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveSavedAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewOverlayMap;
      View viewOverlayMap = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayMap == null) {
        break missingId;
      }

      id = R.id.viewTooltipAnchor;
      View viewTooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewTooltipAnchor == null) {
        break missingId;
      }

      return new ActivitySelectLocationBinding((ConstraintLayout) rootView, btnHintGotIt, btnSearch, chkServiceManual, clHintContainer, clPasteGoogleUrlContainer, clRoot, confirmButton, cvLocation, cvMapAutoComplete, cvMapSearchBar, cvSearch, dividerDetails, dividerShop, etAddress, etSearch, fabMyLocation, hintOverlay, ivBack, ivClear, ivCloseMap, ivHybridMap, ivNormalMap, ivPin, ivRoundPin, ivSatelliteMap, ivSearch, binding_layoutShopName, llAddPicture, llBookmarkOptions, llBottomContainer, llConfirm, llHintTitleDescContainer, llLocationDetails, llMapsContainer, llSavedLocations, llSelectLocation, nestedScroll, pbPinLoader, pbSearch, rlPinLoader, rvImages, searchView, tvAddImage, tvLocation, tvRemoveSavedAddress, tvTitle, viewOverlayMap, viewTooltipAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
