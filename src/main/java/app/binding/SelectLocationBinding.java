/*
 * Wraps one inflated activity_select_location layout in an object whose public final fields point
 * straight at its views, so callers reach each view by field instead of by repeated id lookups.
 * Control runs from either inflate overload into bind, and bind can also be called directly on a
 * view inflated elsewhere. bind resolves every required id under the given root in a fixed order,
 * stops at the first one it cannot find, and throws with that id's resource name. Only when all
 * ids are found does it call the private constructor, so every field of a returned instance is
 * non-null, and the view with id shopNameView is exposed through its own MapPinShopBinding rather
 * than as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Implements ViewBinding so generic code can get the root through getRoot; an instance carries no
 * state beyond the view references fixed when it is built, and none of them can be reassigned
 * afterwards.
 */
public final class SelectLocationBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the passed root to
     * ConstraintLayout, so a root of any other class fails with ClassCastException after all
     * lookups have succeeded and no binding is returned.
     */
    private final ConstraintLayout rootLayout;

    public final TextView btnSelectLocation;

    /**
     * Filled from the view with id bvHint; the field name and the id differ, so renaming one does
     * not rename the other, and both must be kept in mind when changing the layout or this class.
     */
    public final MaterialButton hintButton;

    public final AppCompatCheckBox cbSaveLocation;

    public final ConstraintLayout clHintContainer;

    public final CustomHoleView clHintHoleView;

    public final ConstraintLayout clPasteGoogleUrlContainer;

    public final LinearLayout container;

    public final CardView cvAddress;

    public final CustomMapAutoCompleteView cvMapAutoComplete;

    public final CustomMapSearchBarView cvMapSearchBar;

    public final RoundedView cvMapStyle;

    public final RoundedView cvSearch;

    public final View dividerDetails;

    public final View dividerShop;

    public final EditText etSearch;

    public final AppCompatEditText etSubAddress;

    public final FloatingActionButton fabMyLocation;

    public final FloatingActionButton fabSavedLocation;

    public final FrameLayout flToolBar;

    /**
     * Filled from the id focus_thief, whose spelling differs from the field name.
     */
    public final View focusThief;

    public final ImageView imgClose;

    public final ImageView ivCenterPin;

    public final ImageView ivClearText;

    public final AppCompatImageView ivMapStyle;

    public final ImageView ivRoundPin;

    public final AppCompatImageView ivSearchAction;

    public final AppCompatImageView ivSearchStyle;

    public final ConstraintLayout layAccuracyAddress;

    public final FrameLayout layMapContainer;

    public final RelativeLayout laySearch;

    public final LinearLayout llAddPicture;

    public final LinearLayout llAddress;

    public final LinearLayout llBuildingNo;

    public final LinearLayoutCompat llHintTitleDescContainer;

    public final LinearLayout llLocationDetails;

    public final LinearLayout llMapContainer;

    public final LinearLayout llSearchContainer;

    public final LinearLayout llSearchContainerRoot;

    public final LinearLayout llSelectLocation;

    public final LinearLayout locationMarker;

    public final NestedScrollView nestedScroll;

    public final ProgressBar pgPlaceLoader;

    /**
     * Filled from the id pglocate, written with a lowercase l, unlike the field name.
     */
    public final ProgressBar pgLocate;

    public final RelativeLayout rlPinLoader;

    public final RecyclerView rvImages;

    /**
     * Holds a MapPinShopBinding built from the view with id shopNameView, not that view itself, so
     * the views inside it are reached through this nested binding.
     */
    public final MapPinShopBinding shopNameView;

    public final AppCompatTextView tvAccuracyAddress;

    public final AppCompatTextView tvAddImage;

    public final TextView tvHintTitle;

    public final TextView tvHybrid;

    public final TextView tvMap;

    public final MaterialButton tvPasteGoogleUrlDone;

    public final AppCompatTextView tvRemoveSavedAddress;

    public final TextView tvSatellite;

    public final AppCompatTextView tvTitle;

    public final TextView txtDot;

    public final View viewPadding;

    /**
     * Private so that bind is the only way to create an instance; bind calls it only after every
     * lookup has returned a view, which is what keeps each field non-null. The parameter order
     * must match the argument order at the call in bind exactly, because many adjacent parameters
     * share a type and a swapped pair would still compile while wiring fields to the wrong views.
     */
    private SelectLocationBinding(ConstraintLayout rootLayout,
            TextView btnSelectLocation, MaterialButton hintButton,
            AppCompatCheckBox cbSaveLocation, ConstraintLayout clHintContainer,
            CustomHoleView clHintHoleView, ConstraintLayout clPasteGoogleUrlContainer,
            LinearLayout container, CardView cvAddress,
            CustomMapAutoCompleteView cvMapAutoComplete,
            CustomMapSearchBarView cvMapSearchBar, RoundedView cvMapStyle,
            RoundedView cvSearch, View dividerDetails, View dividerShop,
            EditText etSearch, AppCompatEditText etSubAddress,
            FloatingActionButton fabMyLocation,
            FloatingActionButton fabSavedLocation, FrameLayout flToolBar,
            View focusThief, ImageView imgClose, ImageView ivCenterPin,
            ImageView ivClearText, AppCompatImageView ivMapStyle,
            ImageView ivRoundPin, AppCompatImageView ivSearchAction,
            AppCompatImageView ivSearchStyle,
            ConstraintLayout layAccuracyAddress, FrameLayout layMapContainer,
            RelativeLayout laySearch, LinearLayout llAddPicture,
            LinearLayout llAddress, LinearLayout llBuildingNo,
            LinearLayoutCompat llHintTitleDescContainer,
            LinearLayout llLocationDetails, LinearLayout llMapContainer,
            LinearLayout llSearchContainer, LinearLayout llSearchContainerRoot,
            LinearLayout llSelectLocation, LinearLayout locationMarker,
            NestedScrollView nestedScroll, ProgressBar pgPlaceLoader,
            ProgressBar pgLocate, RelativeLayout rlPinLoader,
            RecyclerView rvImages, MapPinShopBinding shopNameView,
            AppCompatTextView tvAccuracyAddress, AppCompatTextView tvAddImage,
            TextView tvHintTitle, TextView tvHybrid, TextView tvMap,
            MaterialButton tvPasteGoogleUrlDone,
            AppCompatTextView tvRemoveSavedAddress, TextView tvSatellite,
            AppCompatTextView tvTitle, TextView txtDot,
            View viewPadding) {
        // Plain assignments with no checks of their own; all null checks happen in bind before
        // this constructor can run.
        this.rootLayout = rootLayout;
        this.btnSelectLocation = btnSelectLocation;
        this.hintButton = hintButton;
        this.cbSaveLocation = cbSaveLocation;
        this.clHintContainer = clHintContainer;
        this.clHintHoleView = clHintHoleView;
        this.clPasteGoogleUrlContainer = clPasteGoogleUrlContainer;
        this.container = container;
        this.cvAddress = cvAddress;
        this.cvMapAutoComplete = cvMapAutoComplete;
        this.cvMapSearchBar = cvMapSearchBar;
        this.cvMapStyle = cvMapStyle;
        this.cvSearch = cvSearch;
        this.dividerDetails = dividerDetails;
        this.dividerShop = dividerShop;
        this.etSearch = etSearch;
        this.etSubAddress = etSubAddress;
        this.fabMyLocation = fabMyLocation;
        this.fabSavedLocation = fabSavedLocation;
        this.flToolBar = flToolBar;
        this.focusThief = focusThief;
        this.imgClose = imgClose;
        this.ivCenterPin = ivCenterPin;
        this.ivClearText = ivClearText;
        this.ivMapStyle = ivMapStyle;
        this.ivRoundPin = ivRoundPin;
        this.ivSearchAction = ivSearchAction;
        this.ivSearchStyle = ivSearchStyle;
        this.layAccuracyAddress = layAccuracyAddress;
        this.layMapContainer = layMapContainer;
        this.laySearch = laySearch;
        this.llAddPicture = llAddPicture;
        this.llAddress = llAddress;
        this.llBuildingNo = llBuildingNo;
        this.llHintTitleDescContainer = llHintTitleDescContainer;
        this.llLocationDetails = llLocationDetails;
        this.llMapContainer = llMapContainer;
        this.llSearchContainer = llSearchContainer;
        this.llSearchContainerRoot = llSearchContainerRoot;
        this.llSelectLocation = llSelectLocation;
        this.locationMarker = locationMarker;
        this.nestedScroll = nestedScroll;
        this.pgPlaceLoader = pgPlaceLoader;
        this.pgLocate = pgLocate;
        this.rlPinLoader = rlPinLoader;
        this.rvImages = rvImages;
        this.shopNameView = shopNameView;
        this.tvAccuracyAddress = tvAccuracyAddress;
        this.tvAddImage = tvAddImage;
        this.tvHintTitle = tvHintTitle;
        this.tvHybrid = tvHybrid;
        this.tvMap = tvMap;
        this.tvPasteGoogleUrlDone = tvPasteGoogleUrlDone;
        this.tvRemoveSavedAddress = tvRemoveSavedAddress;
        this.tvSatellite = tvSatellite;
        this.tvTitle = tvTitle;
        this.txtDot = txtDot;
        this.viewPadding = viewPadding;
    }

    /**
     * Returns the same root view that was passed to bind, narrowed to ConstraintLayout through the
     * override's covariant return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static SelectLocationBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attaching; with a null parent LayoutInflater cannot build layout
        // parameters for the layout's root element, so its layout_ attributes go unused until the
        // caller places the view in a parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies layout parameters for the inflated root; it must be non-null
     * whenever attachToParent is true, because it is then used to add the view.
     */
    public static SelectLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the call returns the layout's own
        // root; with true it would return parent instead, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_select_location, parent, false);
        // When attachToParent is false, parent only shapes the layout parameters, and the caller
        // stays responsible for adding getRoot() to a view hierarchy.
        if (attachToParent) {
            // Adding the root here gives the same tree an attaching inflate would build, while
            // keeping the inflated root in hand for bind.
            parent.addView(root);
        }
        // Any missing required view surfaces here as bind's exception; when attachToParent was
        // true the view has already been added to parent by that point.
        return bind(root);
    }

    /**
     * Accepts a view inflated anywhere, not only one from inflate; rootView must be a
     * ConstraintLayout and must contain every required id, or this method throws.
     */
    public static SelectLocationBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Labeled block: each failed check breaks out past the return, leaving id set to the one
        // lookup that failed, so the code after the block runs only when a view is missing. For
        // example, if btnSelectLocation and bvHint exist but cbSaveLocation does not, id still
        // holds R.id.cbSaveLocation when control leaves the block.
        missingId: {
            id = R.id.btnSelectLocation;
            // findChildViewById returns null when no view under rootView has the id; the target
            // type is inferred from the local variable, so a view of another class carrying this
            // id throws ClassCastException at this assignment instead of being reported as
            // missing.
            TextView btnSelectLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectLocation == null) {
                break missingId;
            }

            id = R.id.bvHint;
            MaterialButton hintButton = ViewBindings.findChildViewById(rootView, id);
            if (hintButton == null) {
                break missingId;
            }

            id = R.id.cbSaveLocation;
            AppCompatCheckBox cbSaveLocation = ViewBindings.findChildViewById(rootView, id);
            if (cbSaveLocation == null) {
                break missingId;
            }

            id = R.id.clHintContainer;
            ConstraintLayout clHintContainer = ViewBindings.findChildViewById(rootView, id);
            if (clHintContainer == null) {
                break missingId;
            }

            id = R.id.clHintHoleView;
            CustomHoleView clHintHoleView = ViewBindings.findChildViewById(rootView, id);
            if (clHintHoleView == null) {
                break missingId;
            }

            id = R.id.clPasteGoogleUrlContainer;
            ConstraintLayout clPasteGoogleUrlContainer = ViewBindings.findChildViewById(rootView, id);
            if (clPasteGoogleUrlContainer == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.cvAddress;
            CardView cvAddress = ViewBindings.findChildViewById(rootView, id);
            if (cvAddress == null) {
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

            id = R.id.cvMapStyle;
            RoundedView cvMapStyle = ViewBindings.findChildViewById(rootView, id);
            if (cvMapStyle == null) {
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

            id = R.id.etSearch;
            // The declared local type is the only type check a lookup gets, so changing a view's
            // class in the layout means changing both the local here and the matching field and
            // constructor parameter.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.etSubAddress;
            AppCompatEditText etSubAddress = ViewBindings.findChildViewById(rootView, id);
            if (etSubAddress == null) {
                break missingId;
            }

            id = R.id.fabMyLocation;
            FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabMyLocation == null) {
                break missingId;
            }

            id = R.id.fabSavedLocation;
            FloatingActionButton fabSavedLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabSavedLocation == null) {
                break missingId;
            }

            id = R.id.flToolBar;
            FrameLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
            if (flToolBar == null) {
                break missingId;
            }

            id = R.id.focus_thief;
            View focusThief = ViewBindings.findChildViewById(rootView, id);
            if (focusThief == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ivCenterPin;
            ImageView ivCenterPin = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterPin == null) {
                break missingId;
            }

            id = R.id.ivClearText;
            ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
            if (ivClearText == null) {
                break missingId;
            }

            id = R.id.ivMapStyle;
            AppCompatImageView ivMapStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivMapStyle == null) {
                break missingId;
            }

            id = R.id.ivRoundPin;
            ImageView ivRoundPin = ViewBindings.findChildViewById(rootView, id);
            if (ivRoundPin == null) {
                break missingId;
            }

            id = R.id.ivSearchAction;
            AppCompatImageView ivSearchAction = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchAction == null) {
                break missingId;
            }

            id = R.id.ivSearchStyle;
            AppCompatImageView ivSearchStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchStyle == null) {
                break missingId;
            }

            id = R.id.layAccuracyAddress;
            ConstraintLayout layAccuracyAddress = ViewBindings.findChildViewById(rootView, id);
            if (layAccuracyAddress == null) {
                break missingId;
            }

            id = R.id.layMapContainer;
            FrameLayout layMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (layMapContainer == null) {
                break missingId;
            }

            id = R.id.laySearch;
            RelativeLayout laySearch = ViewBindings.findChildViewById(rootView, id);
            if (laySearch == null) {
                break missingId;
            }

            id = R.id.llAddPicture;
            LinearLayout llAddPicture = ViewBindings.findChildViewById(rootView, id);
            if (llAddPicture == null) {
                break missingId;
            }

            id = R.id.llAddress;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.llBuildingNo;
            LinearLayout llBuildingNo = ViewBindings.findChildViewById(rootView, id);
            if (llBuildingNo == null) {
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

            id = R.id.llMapContainer;
            LinearLayout llMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMapContainer == null) {
                break missingId;
            }

            id = R.id.llSearchContainer;
            LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

            id = R.id.llSearchContainerRoot;
            LinearLayout llSearchContainerRoot = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainerRoot == null) {
                break missingId;
            }

            id = R.id.llSelectLocation;
            LinearLayout llSelectLocation = ViewBindings.findChildViewById(rootView, id);
            if (llSelectLocation == null) {
                break missingId;
            }

            id = R.id.locationMarker;
            LinearLayout locationMarker = ViewBindings.findChildViewById(rootView, id);
            if (locationMarker == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.pgPlaceLoader;
            ProgressBar pgPlaceLoader = ViewBindings.findChildViewById(rootView, id);
            if (pgPlaceLoader == null) {
                break missingId;
            }

            id = R.id.pglocate;
            ProgressBar pgLocate = ViewBindings.findChildViewById(rootView, id);
            if (pgLocate == null) {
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

            // Looked up as a plain View because it is not stored directly; like every other lookup
            // it is checked for null first and only then handed to MapPinShopBinding.bind.
            id = R.id.shopNameView;
            View shopNameView = ViewBindings.findChildViewById(rootView, id);
            if (shopNameView == null) {
                break missingId;
            }
            // Runs only after the null check, so MapPinShopBinding.bind never receives null from
            // here; any exception thrown inside it propagates out of this method directly instead
            // of going through the missing-id path, since no break follows it.
            MapPinShopBinding binding_shopNameView = MapPinShopBinding.bind(shopNameView);

            id = R.id.tvAccuracyAddress;
            AppCompatTextView tvAccuracyAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracyAddress == null) {
                break missingId;
            }

            id = R.id.tvAddImage;
            AppCompatTextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
            if (tvAddImage == null) {
                break missingId;
            }

            id = R.id.tvHintTitle;
            TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHintTitle == null) {
                break missingId;
            }

            id = R.id.tvHybrid;
            TextView tvHybrid = ViewBindings.findChildViewById(rootView, id);
            if (tvHybrid == null) {
                break missingId;
            }

            id = R.id.tvMap;
            TextView tvMap = ViewBindings.findChildViewById(rootView, id);
            if (tvMap == null) {
                break missingId;
            }

            id = R.id.tvPasteGoogleUrlDone;
            MaterialButton tvPasteGoogleUrlDone = ViewBindings.findChildViewById(rootView, id);
            if (tvPasteGoogleUrlDone == null) {
                break missingId;
            }

            id = R.id.tvRemoveSavedAddress;
            AppCompatTextView tvRemoveSavedAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveSavedAddress == null) {
                break missingId;
            }

            id = R.id.tvSatellite;
            TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
            if (tvSatellite == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txtDot;
            TextView txtDot = ViewBindings.findChildViewById(rootView, id);
            if (txtDot == null) {
                break missingId;
            }

            // Last lookup; because only the first failure is ever seen, the order of lookups
            // decides which id is reported when several are absent. If both tvTitle and
            // viewPadding were missing, the message would name tvTitle.
            id = R.id.viewPadding;
            View viewPadding = ViewBindings.findChildViewById(rootView, id);
            if (viewPadding == null) {
                break missingId;
            }

            // Reached only when no check broke out of the block. The cast of rootView happens
            // here, after every lookup, and binding_shopNameView fills the slot of the
            // shopNameView field rather than the raw view.
            return new SelectLocationBinding((ConstraintLayout) rootView, btnSelectLocation, hintButton,
                    cbSaveLocation, clHintContainer, clHintHoleView, clPasteGoogleUrlContainer, container, cvAddress,
                    cvMapAutoComplete, cvMapSearchBar, cvMapStyle, cvSearch, dividerDetails, dividerShop, etSearch,
                    etSubAddress, fabMyLocation, fabSavedLocation, flToolBar, focusThief, imgClose, ivCenterPin,
                    ivClearText, ivMapStyle, ivRoundPin, ivSearchAction, ivSearchStyle, layAccuracyAddress,
                    layMapContainer, laySearch, llAddPicture, llAddress, llBuildingNo, llHintTitleDescContainer,
                    llLocationDetails, llMapContainer, llSearchContainer, llSearchContainerRoot, llSelectLocation,
                    locationMarker, nestedScroll, pgPlaceLoader, pgLocate, rlPinLoader, rvImages, binding_shopNameView,
                    tvAccuracyAddress, tvAddImage, tvHintTitle, tvHybrid, tvMap, tvPasteGoogleUrlDone,
                    tvRemoveSavedAddress, tvSatellite, tvTitle, txtDot, viewPadding);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message names the view, and it throws
        // Resources.NotFoundException itself if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so callers must catch that type to
        // handle a mismatched layout; no binding exists afterwards, because the constructor never
        // ran.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
