/*
 * Binds a layout whose root is a LinearLayout and exposes twelve child views found by id,
 * including a Pinview, a CircularProgressButton and a NestedScrollView, plus the root again as
 * rootContainer. inflate creates the view tree from the bottom-sheet layout resource without
 * attaching it, then passes the root to bind. bind checks each id in turn, and the first absent id
 * aborts construction with an exception naming it. Otherwise the private constructor stores every
 * reference, and getRoot returns the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;
import com.prilaria.customeview.Pinview;

public final class EmailVerificationSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircularProgressButton confirmButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout apiErrorLayout;

    /**
     * Same object as rootView, exposed publicly under this name.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final Pinview otpPinView;

    @NonNull
    public final NestedScrollView mainScrollView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView learnMoreText;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final AppCompatImageView warningImage;

    @NonNull
    public final LinearLayout toolBarLayout;

    private EmailVerificationSheetBinding(
        @NonNull LinearLayout rootView,
        @NonNull CircularProgressButton confirmButton,
        @NonNull ImageView closeImage,
        @NonNull LinearLayout apiErrorLayout,
        @NonNull LinearLayout rootContainer,
        @NonNull Pinview otpPinView,
        @NonNull NestedScrollView mainScrollView,
        @NonNull TextView descriptionText,
        @NonNull TextView emailText,
        @NonNull TextView headerText,
        @NonNull TextView learnMoreText,
        @NonNull TextView resendText,
        @NonNull AppCompatImageView warningImage,
        @NonNull LinearLayout toolBarLayout
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.apiErrorLayout = apiErrorLayout;
        this.rootContainer = rootContainer;
        this.otpPinView = otpPinView;
        this.mainScrollView = mainScrollView;
        this.descriptionText = descriptionText;
        this.emailText = emailText;
        this.headerText = headerText;
        this.learnMoreText = learnMoreText;
        this.resendText = resendText;
        this.warningImage = warningImage;
        this.toolBarLayout = toolBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailVerificationSheetBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the sheet's own root for bind while still
        // using the parent for layout params. The parent must be non-null whenever attachToParent
        // is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.bottom_sheet_email_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the alphabetical order of the id names rather than field order, with the root
     * cast placed among them; the first failure in that order is the one reported.
     */
    @NonNull
    public static EmailVerificationSheetBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            // Assigning the generic result to CircularProgressButton inserts a cast, so a view of
            // another class under btnConfirm throws a ClassCastException here instead of reaching
            // the null check.
            CircularProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.flToolBar;
            // The field is typed LinearLayout, so the view under flToolBar must be a LinearLayout
            // or this assignment fails with a ClassCastException.
            LinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolBarLayout == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.ivWarning;
            AppCompatImageView warningImage = ViewBindings.findChildViewById(rootView, id);
            if (warningImage == null) {
                break missingId;
            }

            id = R.id.llAPIError;
            LinearLayout apiErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (apiErrorLayout == null) {
                break missingId;
            }

            // Cast after five lookups have passed; a root that is not a LinearLayout fails here
            // with a ClassCastException rather than the missing-view exception.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.otpPinView;
            Pinview otpPinView = ViewBindings.findChildViewById(rootView, id);
            if (otpPinView == null) {
                break missingId;
            }

            id = R.id.svMain;
            NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mainScrollView == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.tvLearnMore;
            TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreText == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not lookup order. Many of them
            // are TextViews, so a swap would compile but bind the wrong text to a field.
            return new EmailVerificationSheetBinding((LinearLayout) rootView, confirmButton,
                closeImage, apiErrorLayout, rootContainer, otpPinView, mainScrollView, descriptionText,
                emailText, headerText, learnMoreText, resendText, warningImage, toolBarLayout);
        }
        // id holds the first id that was not found. For example, if everything through svMain
        // exists but tvDescription does not, the message names R.id.tvDescription.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
