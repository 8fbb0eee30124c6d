/*
 * Resolves the fourteen children of R.layout.activity_splash_new that bind looks up, plus the root
 * as a ConstraintLayout, into final typed fields. The inflate overloads create the tree and pass
 * it to bind. bind looks up each child in a fixed order and either builds the binding from all of
 * them or throws for the first one missing, so callers can read every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

/**
 * Instances are immutable holders, and the private constructor means only bind creates them,
 * whether it is called directly or through inflate.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space baseSpace;

    @NonNull
    public final MaterialButton btnArabic;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnEnglish;

    @NonNull
    public final ConstraintLayout clChangeLanguage;

    @NonNull
    public final MaterialCardView clConfirmLanguage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cvChangeLanguage;

    @NonNull
    public final FrameLayout flArabic;

    @NonNull
    public final FrameLayout flEnglish;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final AppCompatImageView ivArabicSelected;

    @NonNull
    public final AppCompatImageView ivEnglishSelected;

    @NonNull
    public final TextSwitcher tvConfirm;

    @NonNull
    public final TextSwitcher tvTitleChoose;

    /**
     * Arguments are positional and many share a type (three MaterialButtons, two
     * MaterialCardViews, two FrameLayouts, two AppCompatImageViews, two TextSwitchers), so a
     * swapped pair still compiles; the order here must match the call in bind.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Space baseSpace,
            @NonNull MaterialButton btnArabic, @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnEnglish, @NonNull ConstraintLayout clChangeLanguage,
            @NonNull MaterialCardView clConfirmLanguage, @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialCardView cvChangeLanguage, @NonNull FrameLayout flArabic,
            @NonNull FrameLayout flEnglish, @NonNull ImageView imgLogo,
            @NonNull AppCompatImageView ivArabicSelected, @NonNull AppCompatImageView ivEnglishSelected,
            @NonNull TextSwitcher tvConfirm, @NonNull TextSwitcher tvTitleChoose) {
        this.rootView = rootView;
        this.baseSpace = baseSpace;
        this.btnArabic = btnArabic;
        this.btnConfirm = btnConfirm;
        this.btnEnglish = btnEnglish;
        this.clChangeLanguage = clChangeLanguage;
        this.clConfirmLanguage = clConfirmLanguage;
        this.rootLayout = rootLayout;
        this.cvChangeLanguage = cvChangeLanguage;
        this.flArabic = flArabic;
        this.flEnglish = flEnglish;
        this.imgLogo = imgLogo;
        this.ivArabicSelected = ivArabicSelected;
        this.ivEnglishSelected = ivEnglishSelected;
        this.tvConfirm = tvConfirm;
        this.tvTitleChoose = tvTitleChoose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false returns a detached tree whose root has no parent to
        // take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is left to the next step, so it
        // happens once and only on request.
        View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
        if (attachToParent) {
            // A true attachToParent therefore requires a non-null parent, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // Example: if baseSpace and btnArabic are found but btnConfirm is not, id equals
        // R.id.btnConfirm at the break, the eleven later lookups never run, and the message names
        // btnConfirm.
        missingId: {
            id = R.id.baseSpace;
            // findChildViewById returns null when no view below rootView carries the id, and null
            // is the only result that sends control to the throw.
            Space baseSpace = ViewBindings.findChildViewById(rootView, id);
            if (baseSpace == null) {
                break missingId;
            }

            id = R.id.btnArabic;
            MaterialButton btnArabic = ViewBindings.findChildViewById(rootView, id);
            if (btnArabic == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnEnglish;
            MaterialButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
            if (btnEnglish == null) {
                break missingId;
            }

            id = R.id.clChangeLanguage;
            ConstraintLayout clChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clChangeLanguage == null) {
                break missingId;
            }

            id = R.id.clConfirmLanguage;
            MaterialCardView clConfirmLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clConfirmLanguage == null) {
                break missingId;
            }

            // rootLayout is the root itself, not a lookup, so it cannot trigger the break; the
            // cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
            // only after the six earlier children were found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.cvChangeLanguage;
            MaterialCardView cvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (cvChangeLanguage == null) {
                break missingId;
            }

            id = R.id.flArabic;
            FrameLayout flArabic = ViewBindings.findChildViewById(rootView, id);
            if (flArabic == null) {
                break missingId;
            }

            id = R.id.flEnglish;
            FrameLayout flEnglish = ViewBindings.findChildViewById(rootView, id);
            if (flEnglish == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.ivArabicSelected;
            AppCompatImageView ivArabicSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivArabicSelected == null) {
                break missingId;
            }

            id = R.id.ivEnglishSelected;
            AppCompatImageView ivEnglishSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivEnglishSelected == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextSwitcher tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitleChoose;
            TextSwitcher tvTitleChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleChoose == null) {
                break missingId;
            }

            // rootView is cast again here, so rootView and rootLayout hold the same object.
            return new ActivitySplashBinding((ConstraintLayout) rootView, baseSpace, btnArabic,
                    btnConfirm, btnEnglish, clChangeLanguage, clConfirmLanguage, rootLayout,
                    cvChangeLanguage, flArabic, flEnglish, imgLogo, ivArabicSelected,
                    ivEnglishSelected, tvConfirm, tvTitleChoose);
        }
        // Reached only through a break; getResourceName turns the stored id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying that name, and no
        // binding is returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
