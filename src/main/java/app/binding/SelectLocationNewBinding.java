/*
 * Holds typed references to the child views of the activity_select_location_new layout so callers
 * reach them without their own view lookups. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child ID in a fixed order and calls the private constructor
 * only when every lookup succeeds. If any lookup fails, it stops at the first missing ID and
 * throws a NullPointerException naming that ID's resource. Each field is final and set once, so
 * one instance belongs to one inflated view tree and never changes.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilaria.R;
import com.prilaria.customeview.CustomHoleView;
import com.prilaria.customeview.CustomMapAutoCompleteView;
import com.prilaria.customeview.CustomMapSearchBarView;
import com.prilaria.utils.widgets.RoundedView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_select_location_new} layout.
 */
public final class SelectLocationNewBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout root must be a ConstraintLayout or creation fails with a
     * ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Every public field below is assigned once in the constructor and is non-null because bind
     * rejects any missing child. Each field matches one R.id lookup in bind, but the names are not
     * always the same: cardView comes from card_view, focusThief from focus_thief and pgLocate
     * from pglocate.
     */
    @NonNull public final AppCompatButton  btnSelect;
    @NonNull public final TextView         btnSelectLocation;
    @NonNull public final MaterialButton   bvHint;
    @NonNull public final CardView         cardView;
    @NonNull public final AppCompatCheckBox cbSaveLocation;
    @NonNull public final ConstraintLayout clHintContainer;
    /**
     * Declared with the project's own CustomHoleView type, so the view with this ID in the layout
     * must be that class or a subclass, or the cast in bind fails.
     */
    @NonNull public final CustomHoleView   clHintHoleView;
    @NonNull public final ConstraintLayout clPasteGoogleUrlContainer;
    @NonNull public final LinearLayout     container;
    /**
     * Like cvMapSearchBar and cvMapStyle, this uses a project view class, so changing that view's
     * class in the layout also means changing the field type, the constructor parameter and the
     * cast in bind.
     */
    @NonNull public final CustomMapAutoCompleteView cvMapAutoComplete;
    @NonNull public final CustomMapSearchBarView    cvMapSearchBar;
    @NonNull public final RoundedView      cvMapStyle;
    @NonNull public final RoundedView      cvSearch;
    @NonNull public final EditText         etSearch;
    @NonNull public final AppCompatEditText etSubAddress;
    @NonNull public final FloatingActionButton fabMyLocation;
    @NonNull public final FloatingActionButton fabSavedLocation;
    @NonNull public final FrameLayout      flToolBar;
    /**
     * Kept as a plain View, and bind does not cast it, so any view class in the layout with the
     * focus_thief ID will do.
     */
    @NonNull public final View             focusThief;
    @NonNull public final Guideline        guideLineEnd;
    @NonNull public final Guideline        guideLineStart;
    @NonNull public final ImageView        imgClose;
    @NonNull public final ImageView        ivCenterPin;
    @NonNull public final ImageView        ivClearText;
    @NonNull public final AppCompatImageView ivMapStyle;
    @NonNull public final ImageView        ivRoundPin;
    @NonNull public final AppCompatImageView ivSearchAction;
    @NonNull public final AppCompatImageView ivSearchStyle;
    @NonNull public final ConstraintLayout layAccuracyAddress;
    @NonNull public final FrameLayout      layMapContainer;
    @NonNull public final RelativeLayout   laySearch;
    @NonNull public final LinearLayout     llAddPicture;
    @NonNull public final LinearLayout     llAddress;
    @NonNull public final LinearLayout     llBuildingNo;
    @NonNull public final LinearLayoutCompat llHintTitleDescContainer;
    @NonNull public final LinearLayout     llMapContainer;
    @NonNull public final LinearLayout     llSearchContainer;
    @NonNull public final LinearLayout     llSearchContainerRoot;
    @NonNull public final LinearLayout     llSelectLocation;
    @NonNull public final LinearLayout     locationMarker;
    @NonNull public final NestedScrollView nestedScroll;
    @NonNull public final CircularProgressIndicator pgPlaceLoader;
    /**
     * Bound from the lowercase ID pglocate, not pgLocate; renaming either the field or the layout
     * ID means changing the lookup in bind too.
     */
    @NonNull public final ProgressBar      pgLocate;
    @NonNull public final RelativeLayout   rlPinLoader;
    @NonNull public final RecyclerView     rvImages;
    @NonNull public final AppCompatTextView textViewAddress;
    @NonNull public final AppCompatTextView tvAccuracyAddress;
    @NonNull public final AppCompatTextView tvAddImage;
    @NonNull public final TextView         tvHintTitle;
    @NonNull public final TextView         tvHybrid;
    @NonNull public final TextView         tvMap;
    @NonNull public final MaterialButton   tvPasteGoogleUrlDone;
    @NonNull public final AppCompatTextView tvRemoveSavedAddress;
    @NonNull public final TextView         tvSatellite;
    @NonNull public final AppCompatTextView tvTitle;
    @NonNull public final TextView         txtDot;
    /**
     * Kept as a plain View like focusThief, so bind does no cast and any view class with this ID
     * is accepted.
     */
    @NonNull public final View             viewPadding;

    /**
     * Private, so bind is the only way to create an instance and the non-null checks cannot be
     * bypassed. Parameters are positional and many share a type, such as the TextView and
     * LinearLayout groups. Swapping two same-typed arguments in the call from bind still compiles
     * but wires a field to the wrong view.
     */
    private SelectLocationNewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatButton btnSelect,
                                     @NonNull TextView btnSelectLocation,
                                     @NonNull MaterialButton bvHint,
                                     @NonNull CardView cardView,
                                     @NonNull AppCompatCheckBox cbSaveLocation,
                                     @NonNull ConstraintLayout clHintContainer,
                                     @NonNull CustomHoleView clHintHoleView,
                                     @NonNull ConstraintLayout clPasteGoogleUrlContainer,
                                     @NonNull LinearLayout container,
                                     @NonNull CustomMapAutoCompleteView cvMapAutoComplete,
                                     @NonNull CustomMapSearchBarView cvMapSearchBar,
                                     @NonNull RoundedView cvMapStyle,
                                     @NonNull RoundedView cvSearch,
                                     @NonNull EditText etSearch,
                                     @NonNull AppCompatEditText etSubAddress,
                                     @NonNull FloatingActionButton fabMyLocation,
                                     @NonNull FloatingActionButton fabSavedLocation,
                                     @NonNull FrameLayout flToolBar,
                                     @NonNull View focusThief,
                                     @NonNull Guideline guideLineEnd,
                                     @NonNull Guideline guideLineStart,
                                     @NonNull ImageView imgClose,
                                     @NonNull ImageView ivCenterPin,
                                     @NonNull ImageView ivClearText,
                                     @NonNull AppCompatImageView ivMapStyle,
                                     @NonNull ImageView ivRoundPin,
                                     @NonNull AppCompatImageView ivSearchAction,
                                     @NonNull AppCompatImageView ivSearchStyle,
                                     @NonNull ConstraintLayout layAccuracyAddress,
                                     @NonNull FrameLayout layMapContainer,
                                     @NonNull RelativeLayout laySearch,
                                     @NonNull LinearLayout llAddPicture,
                                     @NonNull LinearLayout llAddress,
                                     @NonNull LinearLayout llBuildingNo,
                                     @NonNull LinearLayoutCompat llHintTitleDescContainer,
                                     @NonNull LinearLayout llMapContainer,
                                     @NonNull LinearLayout llSearchContainer,
                                     @NonNull LinearLayout llSearchContainerRoot,
                                     @NonNull LinearLayout llSelectLocation,
                                     @NonNull LinearLayout locationMarker,
                                     @NonNull NestedScrollView nestedScroll,
                                     @NonNull CircularProgressIndicator pgPlaceLoader,
                                     @NonNull ProgressBar pgLocate,
                                     @NonNull RelativeLayout rlPinLoader,
                                     @NonNull RecyclerView rvImages,
                                     @NonNull AppCompatTextView textViewAddress,
                                     @NonNull AppCompatTextView tvAccuracyAddress,
                                     @NonNull AppCompatTextView tvAddImage,
                                     @NonNull TextView tvHintTitle,
                                     @NonNull TextView tvHybrid,
                                     @NonNull TextView tvMap,
                                     @NonNull MaterialButton tvPasteGoogleUrlDone,
                                     @NonNull AppCompatTextView tvRemoveSavedAddress,
                                     @NonNull TextView tvSatellite,
                                     @NonNull AppCompatTextView tvTitle,
                                     @NonNull TextView txtDot,
                                     @NonNull View viewPadding) {
        // These assignments do no checks of their own; they rely on bind having already rejected
        // every null lookup before calling this constructor.
        this.rootView = rootView;
        this.btnSelect                  = btnSelect;
        this.btnSelectLocation          = btnSelectLocation;
        this.bvHint                     = bvHint;
        this.cardView                   = cardView;
        this.cbSaveLocation             = cbSaveLocation;
        this.clHintContainer            = clHintContainer;
        this.clHintHoleView             = clHintHoleView;
        this.clPasteGoogleUrlContainer  = clPasteGoogleUrlContainer;
        this.container                  = container;
        this.cvMapAutoComplete          = cvMapAutoComplete;
        this.cvMapSearchBar             = cvMapSearchBar;
        this.cvMapStyle                 = cvMapStyle;
        this.cvSearch                   = cvSearch;
        this.etSearch                   = etSearch;
        this.etSubAddress               = etSubAddress;
        this.fabMyLocation              = fabMyLocation;
        this.fabSavedLocation           = fabSavedLocation;
        this.flToolBar                  = flToolBar;
        this.focusThief                 = focusThief;
        this.guideLineEnd               = guideLineEnd;
        this.guideLineStart             = guideLineStart;
        this.imgClose                   = imgClose;
        this.ivCenterPin                = ivCenterPin;
        this.ivClearText                = ivClearText;
        this.ivMapStyle                 = ivMapStyle;
        this.ivRoundPin                 = ivRoundPin;
        this.ivSearchAction             = ivSearchAction;
        this.ivSearchStyle              = ivSearchStyle;
        this.layAccuracyAddress         = layAccuracyAddress;
        this.layMapContainer            = layMapContainer;
        this.laySearch                  = laySearch;
        this.llAddPicture               = llAddPicture;
        this.llAddress                  = llAddress;
        this.llBuildingNo               = llBuildingNo;
        this.llHintTitleDescContainer   = llHintTitleDescContainer;
        this.llMapContainer             = llMapContainer;
        this.llSearchContainer          = llSearchContainer;
        this.llSearchContainerRoot      = llSearchContainerRoot;
        this.llSelectLocation           = llSelectLocation;
        this.locationMarker             = locationMarker;
        this.nestedScroll               = nestedScroll;
        this.pgPlaceLoader              = pgPlaceLoader;
        this.pgLocate                   = pgLocate;
        this.rlPinLoader                = rlPinLoader;
        this.rvImages                   = rvImages;
        this.textViewAddress            = textViewAddress;
        this.tvAccuracyAddress          = tvAccuracyAddress;
        this.tvAddImage                 = tvAddImage;
        this.tvHintTitle                = tvHintTitle;
        this.tvHybrid                   = tvHybrid;
        this.tvMap                      = tvMap;
        this.tvPasteGoogleUrlDone       = tvPasteGoogleUrlDone;
        this.tvRemoveSavedAddress       = tvRemoveSavedAddress;
        this.tvSatellite                = tvSatellite;
        this.tvTitle                    = tvTitle;
        this.txtDot                     = txtDot;
        this.viewPadding                = viewPadding;
    }

    /**
     * Binds an already inflated layout. Throws a {@link NullPointerException}
     * naming the first required child view that is missing.
     */
    @NonNull
    public static SelectLocationNewBinding bind(@NonNull View rootView) {
        // Holds the ID most recently requested. When a lookup returns null, the break leaves this
        // value in place, and the code after the block uses it to name the missing view.
        int id;
        // Labeled block: every break missingId jumps straight past the block to the exception at
        // the end. The only normal exit is the return inside the block, which runs only after all
        // 57 lookups find a view.
        missingId: {
            id = R.id.btnSelect;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself. If a view with this ID exists but is a different class, the cast throws a
            // ClassCastException instead of reaching the null check.
            AppCompatButton btnSelect = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            // This check-and-break pattern repeats for every field. The checks run in sequence, so
            // when several views are missing only the first one in this order is reported.
            if (btnSelect == null) break missingId;

            id = R.id.btnSelectLocation;
            TextView btnSelectLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSelectLocation == null) break missingId;

            id = R.id.bvHint;
            MaterialButton bvHint = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (bvHint == null) break missingId;

            // The layout ID uses snake case (card_view), while the field and local variable are
            // named cardView.
            id = R.id.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) break missingId;

            id = R.id.cbSaveLocation;
            AppCompatCheckBox cbSaveLocation = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSaveLocation == null) break missingId;

            id = R.id.clHintContainer;
            ConstraintLayout clHintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHintContainer == null) break missingId;

            id = R.id.clHintHoleView;
            CustomHoleView clHintHoleView = (CustomHoleView) ViewBindings.findChildViewById(rootView, id);
            if (clHintHoleView == null) break missingId;

            id = R.id.clPasteGoogleUrlContainer;
            ConstraintLayout clPasteGoogleUrlContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPasteGoogleUrlContainer == null) break missingId;

            // A view with the ID container must be a LinearLayout here; a different layout class
            // in the XML makes this cast fail.
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;

            id = R.id.cvMapAutoComplete;
            CustomMapAutoCompleteView cvMapAutoComplete = (CustomMapAutoCompleteView) ViewBindings.findChildViewById(rootView, id);
            if (cvMapAutoComplete == null) break missingId;

            id = R.id.cvMapSearchBar;
            CustomMapSearchBarView cvMapSearchBar = (CustomMapSearchBarView) ViewBindings.findChildViewById(rootView, id);
            if (cvMapSearchBar == null) break missingId;

            id = R.id.cvMapStyle;
            RoundedView cvMapStyle = (RoundedView) ViewBindings.findChildViewById(rootView, id);
            if (cvMapStyle == null) break missingId;

            id = R.id.cvSearch;
            RoundedView cvSearch = (RoundedView) ViewBindings.findChildViewById(rootView, id);
            if (cvSearch == null) break missingId;

            id = R.id.etSearch;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) break missingId;

            id = R.id.etSubAddress;
            AppCompatEditText etSubAddress = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSubAddress == null) break missingId;

            id = R.id.fabMyLocation;
            FloatingActionButton fabMyLocation = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabMyLocation == null) break missingId;

            id = R.id.fabSavedLocation;
            FloatingActionButton fabSavedLocation = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabSavedLocation == null) break missingId;

            id = R.id.flToolBar;
            FrameLayout flToolBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flToolBar == null) break missingId;

            // No cast because the field type is plain View; only its absence can make binding
            // fail.
            id = R.id.focus_thief;
            View focusThief = ViewBindings.findChildViewById(rootView, id);
            if (focusThief == null) break missingId;

            id = R.id.guideLineEnd;
            Guideline guideLineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLineEnd == null) break missingId;

            id = R.id.guideLineStart;
            Guideline guideLineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLineStart == null) break missingId;

            id = R.id.imgClose;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) break missingId;

            id = R.id.ivCenterPin;
            ImageView ivCenterPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCenterPin == null) break missingId;

            id = R.id.ivClearText;
            ImageView ivClearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClearText == null) break missingId;

            id = R.id.ivMapStyle;
            AppCompatImageView ivMapStyle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMapStyle == null) break missingId;

            id = R.id.ivRoundPin;
            ImageView ivRoundPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRoundPin == null) break missingId;

            id = R.id.ivSearchAction;
            AppCompatImageView ivSearchAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearchAction == null) break missingId;

            id = R.id.ivSearchStyle;
            AppCompatImageView ivSearchStyle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearchStyle == null) break missingId;

            id = R.id.layAccuracyAddress;
            ConstraintLayout layAccuracyAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layAccuracyAddress == null) break missingId;

            id = R.id.layMapContainer;
            FrameLayout layMapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layMapContainer == null) break missingId;

            id = R.id.laySearch;
            RelativeLayout laySearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (laySearch == null) break missingId;

            id = R.id.llAddPicture;
            LinearLayout llAddPicture = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAddPicture == null) break missingId;

            id = R.id.llAddress;
            LinearLayout llAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) break missingId;

            id = R.id.llBuildingNo;
            LinearLayout llBuildingNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBuildingNo == null) break missingId;

            // The cast is to LinearLayoutCompat, not LinearLayout, so the XML must use that
            // AppCompat class or a subclass.
            id = R.id.llHintTitleDescContainer;
            LinearLayoutCompat llHintTitleDescContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llHintTitleDescContainer == null) break missingId;

            id = R.id.llMapContainer;
            LinearLayout llMapContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMapContainer == null) break missingId;

            id = R.id.llSearchContainer;
            LinearLayout llSearchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) break missingId;

            id = R.id.llSearchContainerRoot;
            LinearLayout llSearchContainerRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainerRoot == null) break missingId;

            id = R.id.llSelectLocation;
            LinearLayout llSelectLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSelectLocation == null) break missingId;

            id = R.id.locationMarker;
            LinearLayout locationMarker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (locationMarker == null) break missingId;

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) break missingId;

            // CircularProgressIndicator and the ProgressBar bound next are different types, so the
            // two loaders cannot be swapped in the layout without changing the declarations here.
            id = R.id.pgPlaceLoader;
            CircularProgressIndicator pgPlaceLoader = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (pgPlaceLoader == null) break missingId;

            // Lowercase pglocate is the actual layout ID. Renaming it in the XML without updating
            // this line makes R.id.pglocate fail to compile, not fail at runtime.
            id = R.id.pglocate;
            ProgressBar pgLocate = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pgLocate == null) break missingId;

            id = R.id.rlPinLoader;
            RelativeLayout rlPinLoader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPinLoader == null) break missingId;

            id = R.id.rvImages;
            RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) break missingId;

            id = R.id.textViewAddress;
            AppCompatTextView textViewAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewAddress == null) break missingId;

            id = R.id.tvAccuracyAddress;
            AppCompatTextView tvAccuracyAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracyAddress == null) break missingId;

            id = R.id.tvAddImage;
            AppCompatTextView tvAddImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddImage == null) break missingId;

            id = R.id.tvHintTitle;
            TextView tvHintTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHintTitle == null) break missingId;

            id = R.id.tvHybrid;
            TextView tvHybrid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHybrid == null) break missingId;

            id = R.id.tvMap;
            TextView tvMap = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMap == null) break missingId;

            // Despite the tv prefix, this view is cast to MaterialButton, so the layout must
            // declare a MaterialButton (or subclass) for this ID.
            id = R.id.tvPasteGoogleUrlDone;
            MaterialButton tvPasteGoogleUrlDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tvPasteGoogleUrlDone == null) break missingId;

            id = R.id.tvRemoveSavedAddress;
            AppCompatTextView tvRemoveSavedAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveSavedAddress == null) break missingId;

            id = R.id.tvSatellite;
            TextView tvSatellite = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSatellite == null) break missingId;

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.txtDot;
            TextView txtDot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDot == null) break missingId;

            // Last lookup in the sequence. Reaching the return below means every one of the 57
            // child views was found.
            id = R.id.viewPadding;
            View viewPadding = ViewBindings.findChildViewById(rootView, id);
            if (viewPadding == null) break missingId;

            // rootView is cast to ConstraintLayout only here, after all child lookups. A root of
            // the wrong type is therefore reported only when every child is present; otherwise the
            // missing-view exception comes first.
            return new SelectLocationNewBinding((ConstraintLayout) rootView, btnSelect,
                    btnSelectLocation, bvHint, cardView, cbSaveLocation, clHintContainer,
                    clHintHoleView, clPasteGoogleUrlContainer, container, cvMapAutoComplete,
                    cvMapSearchBar, cvMapStyle, cvSearch, etSearch, etSubAddress, fabMyLocation,
                    fabSavedLocation, flToolBar, focusThief, guideLineEnd, guideLineStart,
                    imgClose, ivCenterPin, ivClearText, ivMapStyle, ivRoundPin, ivSearchAction,
                    ivSearchStyle, layAccuracyAddress, layMapContainer, laySearch, llAddPicture,
                    llAddress, llBuildingNo, llHintTitleDescContainer, llMapContainer,
                    llSearchContainer, llSearchContainerRoot, llSelectLocation, locationMarker,
                    nestedScroll, pgPlaceLoader, pgLocate, rlPinLoader, rvImages,
                    textViewAddress, tvAccuracyAddress, tvAddImage, tvHintTitle, tvHybrid, tvMap,
                    tvPasteGoogleUrlDone, tvRemoveSavedAddress, tvSatellite, tvTitle, txtDot,
                    viewPadding);
        }
        // Resources.getResourceName turns the numeric ID left in id into its full resource name.
        // For example, if tvMap were the first missing view, the name would end in id/tvMap. An ID
        // unknown to the resources makes this call throw Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message ends with that resource name, so the failure names the layout ID, not a Java
        // field name; for pgLocate it would show pglocate.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SelectLocationNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. With a null parent, LayoutInflater does not apply
        // the root's layout_* attributes, so the returned root has no layout params until it is
        // added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectLocationNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always passes false for attachment, even when attachToParent is true. LayoutInflater
        // then returns the layout root itself rather than the parent, which bind needs because it
        // treats the returned view as the ConstraintLayout root. The parent is still passed so the
        // root's layout params can be generated from it.
        View root = inflater.inflate(R.layout.activity_select_location_new, parent, false);
        // Attachment is done manually with addView when requested. A true attachToParent therefore
        // requires a non-null parent, because a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower return type, so callers get a ConstraintLayout
     * without casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object bind received and inflate produced, which is the parent of all
        // the bound child views.
        return rootView;
    }
}
