package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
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
 * Binds activity_new_select_location (NewSelectLocationActivity). Every listed view is required.
 */
public final class ActivityNewSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnHintGotIt;

  @NonNull
  public final TextView btnSavedAddresses;

  @NonNull
  public final TextView btnSelectLocation;

  @NonNull
  public final AppCompatCheckBox cbSaveAddress;

  @NonNull
  public final ConstraintLayout clHintContainer;

  @NonNull
  public final ConstraintLayout clPasteGoogleUrlContainer;

  @NonNull
  public final CustomMapAutoCompleteView cvMapAutoComplete;

  @NonNull
  public final CustomMapSearchBarView cvMapSearchBar;

  @NonNull
  public final RoundedView cvMapType;

  @NonNull
  public final RoundedView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatEditText etSubAddress;

  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  @NonNull
  public final CustomHoleView hintOverlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final AppCompatImageView ivMapType;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchGo;

  @NonNull
  public final LinearLayout llAddPicture;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayoutCompat llHintTitleDescContainer;

  @NonNull
  public final LinearLayout llMapTypes;

  @NonNull
  public final LinearLayout llSaveAddress;

  @NonNull
  public final LinearLayout llSearchOptions;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final View searchOverlay;

  @NonNull
  public final View searchTooltipAnchor;

  @NonNull
  public final AppCompatTextView tvAddImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHybrid;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRemoveSavedAddress;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvSelectLocation;

  @NonNull
  public final TextView tvTitle;

  private ActivityNewSelectLocationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnHintGotIt, @NonNull TextView btnSavedAddresses, @NonNull TextView btnSelectLocation, @NonNull AppCompatCheckBox cbSaveAddress, @NonNull ConstraintLayout clHintContainer, @NonNull ConstraintLayout clPasteGoogleUrlContainer, @NonNull CustomMapAutoCompleteView cvMapAutoComplete, @NonNull CustomMapSearchBarView cvMapSearchBar, @NonNull RoundedView cvMapType, @NonNull RoundedView cvSearch, @NonNull EditText etSearch, @NonNull AppCompatEditText etSubAddress, @NonNull FloatingActionButton fabCurrentLocation, @NonNull CustomHoleView hintOverlay, @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch, @NonNull AppCompatImageView ivMapType, @NonNull ImageView ivMarker, @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearchGo, @NonNull LinearLayout llAddPicture, @NonNull LinearLayout llBottomContainer, @NonNull LinearLayoutCompat llHintTitleDescContainer, @NonNull LinearLayout llMapTypes, @NonNull LinearLayout llSaveAddress, @NonNull LinearLayout llSearchOptions, @NonNull ContentLoadingProgressBar loadingView, @NonNull ProgressBar pbSearch, @NonNull RecyclerView rvImages, @NonNull LinearLayout searchContainer, @NonNull View searchOverlay, @NonNull View searchTooltipAnchor, @NonNull AppCompatTextView tvAddImage, @NonNull TextView tvAddress, @NonNull TextView tvHybrid, @NonNull TextView tvNormal, @NonNull TextView tvRemoveSavedAddress, @NonNull TextView tvSatellite, @NonNull TextView tvSelectLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnHintGotIt = btnHintGotIt;
    this.btnSavedAddresses = btnSavedAddresses;
    this.btnSelectLocation = btnSelectLocation;
    this.cbSaveAddress = cbSaveAddress;
    this.clHintContainer = clHintContainer;
    this.clPasteGoogleUrlContainer = clPasteGoogleUrlContainer;
    this.cvMapAutoComplete = cvMapAutoComplete;
    this.cvMapSearchBar = cvMapSearchBar;
    this.cvMapType = cvMapType;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.etSubAddress = etSubAddress;
    this.fabCurrentLocation = fabCurrentLocation;
    this.hintOverlay = hintOverlay;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivMapType = ivMapType;
    this.ivMarker = ivMarker;
    this.ivSearch = ivSearch;
    this.ivSearchGo = ivSearchGo;
    this.llAddPicture = llAddPicture;
    this.llBottomContainer = llBottomContainer;
    this.llHintTitleDescContainer = llHintTitleDescContainer;
    this.llMapTypes = llMapTypes;
    this.llSaveAddress = llSaveAddress;
    this.llSearchOptions = llSearchOptions;
    this.loadingView = loadingView;
    this.pbSearch = pbSearch;
    this.rvImages = rvImages;
    this.searchContainer = searchContainer;
    this.searchOverlay = searchOverlay;
    this.searchTooltipAnchor = searchTooltipAnchor;
    this.tvAddImage = tvAddImage;
    this.tvAddress = tvAddress;
    this.tvHybrid = tvHybrid;
    this.tvNormal = tvNormal;
    this.tvRemoveSavedAddress = tvRemoveSavedAddress;
    this.tvSatellite = tvSatellite;
    this.tvSelectLocation = tvSelectLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnHintGotIt;
      MaterialButton btnHintGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnHintGotIt == null) {
        break missingId;
      }

      id = R.id.btnSavedAddresses;
      TextView btnSavedAddresses = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedAddresses == null) {
        break missingId;
      }

      id = R.id.btnSelectLocation;
      TextView btnSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLocation == null) {
        break missingId;
      }

      id = R.id.cbSaveAddress;
      AppCompatCheckBox cbSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveAddress == null) {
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

      id = R.id.cvMapType;
      RoundedView cvMapType = ViewBindings.findChildViewById(rootView, id);
      if (cvMapType == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      RoundedView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etSubAddress;
      AppCompatEditText etSubAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSubAddress == null) {
        break missingId;
      }

      id = R.id.fabCurrentLocation;
      FloatingActionButton fabCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabCurrentLocation == null) {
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

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivMapType;
      AppCompatImageView ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchGo;
      AppCompatImageView ivSearchGo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGo == null) {
        break missingId;
      }

      id = R.id.llAddPicture;
      LinearLayout llAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (llAddPicture == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.llHintTitleDescContainer;
      LinearLayoutCompat llHintTitleDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHintTitleDescContainer == null) {
        break missingId;
      }

      id = R.id.llMapTypes;
      LinearLayout llMapTypes = ViewBindings.findChildViewById(rootView, id);
      if (llMapTypes == null) {
        break missingId;
      }

      id = R.id.llSaveAddress;
      LinearLayout llSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAddress == null) {
        break missingId;
      }

      id = R.id.llSearchOptions;
      LinearLayout llSearchOptions = ViewBindings.findChildViewById(rootView, id);
      if (llSearchOptions == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pbSearch;
      ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchOverlay;
      View searchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlay == null) {
        break missingId;
      }

      id = R.id.searchTooltipAnchor;
      View searchTooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (searchTooltipAnchor == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      AppCompatTextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvHybrid;
      TextView tvHybrid = ViewBindings.findChildViewById(rootView, id);
      if (tvHybrid == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvRemoveSavedAddress;
      TextView tvRemoveSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveSavedAddress == null) {
        break missingId;
      }

      id = R.id.tvSatellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tvSelectLocation;
      TextView tvSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNewSelectLocationBinding((ConstraintLayout) rootView, btnHintGotIt, btnSavedAddresses, btnSelectLocation, cbSaveAddress, clHintContainer, clPasteGoogleUrlContainer, cvMapAutoComplete, cvMapSearchBar, cvMapType, cvSearch, etSearch, etSubAddress, fabCurrentLocation, hintOverlay, ivBack, ivClearSearch, ivMapType, ivMarker, ivSearch, ivSearchGo, llAddPicture, llBottomContainer, llHintTitleDescContainer, llMapTypes, llSaveAddress, llSearchOptions, loadingView, pbSearch, rvImages, searchContainer, searchOverlay, searchTooltipAnchor, tvAddImage, tvAddress, tvHybrid, tvNormal, tvRemoveSavedAddress, tvSatellite, tvSelectLocation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
