/*
 * Resolves thirteen children of R.layout.bottomsheet_recruited_reject_order into final typed
 * fields of a binding rooted at a ConstraintLayout: guidelines, a Space, buttons including a
 * CountdownButton, a progress indicator and text views. Only the three-argument inflate is
 * offered, so callers always state the parent and whether to attach. inflate hands the tree to
 * bind, which checks each id in turn and throws for the first absent one, so a returned binding
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilaria.R;
import com.prilaria.customeview.CountdownButton;

/**
 * Each field is assigned once in the private constructor, and bind is the only path that calls it.
 */
public final class BottomsheetRecruitedRejectOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final CountdownButton btnRejectOrder;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final FrameLayout flCount;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final AppCompatTextView tvRejectionCount;

    @NonNull
    public final AppCompatTextView tvRejectionCountMessage;

    @NonNull
    public final AppCompatTextView tvRejectionNote;

    @NonNull
    public final AppCompatTextView tvWarning;

    /**
     * Three Guideline and five AppCompatTextView parameters sit side by side, so the argument
     * order must match the call in bind exactly; a swap would still compile and tie fields to the
     * wrong views.
     */
    private BottomsheetRecruitedRejectOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline bottomGuideline, @NonNull Space bottomSpace,
            @NonNull MaterialButton btnCancel, @NonNull CountdownButton btnRejectOrder,
            @NonNull Guideline endGuideline, @NonNull FrameLayout flCount,
            @NonNull CircularProgressIndicator progress, @NonNull Guideline startGuideline,
            @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvRejectionCount,
            @NonNull AppCompatTextView tvRejectionCountMessage,
            @NonNull AppCompatTextView tvRejectionNote, @NonNull AppCompatTextView tvWarning) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.bottomSpace = bottomSpace;
        this.btnCancel = btnCancel;
        this.btnRejectOrder = btnRejectOrder;
        this.endGuideline = endGuideline;
        this.flCount = flCount;
        this.progress = progress;
        this.startGuideline = startGuideline;
        this.tvHeader = tvHeader;
        this.tvRejectionCount = tvRejectionCount;
        this.tvRejectionCountMessage = tvRejectionCountMessage;
        this.tvRejectionNote = tvRejectionNote;
        this.tvWarning = tvWarning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetRecruitedRejectOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attaching is done below, so it happens once
        // and only when asked.
        View root = inflater.inflate(R.layout.bottomsheet_recruited_reject_order, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is invoked on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetRecruitedRejectOrderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // Each lookup first stores its id, so the id in hand at a break is the failing one.
        // Example: with bottomGuideline, bottomSpace and btnCancel present but btnRejectOrder
        // absent, id is R.id.btnRejectOrder at the break and the nine remaining lookups are
        // skipped.
        missingId: {
            id = R.id.bottomGuideline;
            // findChildViewById yields null when no view under rootView has the id, and null is
            // the only condition that leaves the block early.
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnRejectOrder;
            // This view is resolved with the same generic lookup as the framework views, so the
            // view with this id must be a CountdownButton or the implicit cast throws
            // ClassCastException instead of reaching the null check.
            CountdownButton btnRejectOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnRejectOrder == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.flCount;
            FrameLayout flCount = ViewBindings.findChildViewById(rootView, id);
            if (flCount == null) {
                break missingId;
            }

            id = R.id.progress;
            // The same type rule holds here: a view under this id that is not a
            // CircularProgressIndicator fails the cast rather than the null check.
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvRejectionCount;
            AppCompatTextView tvRejectionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectionCount == null) {
                break missingId;
            }

            id = R.id.tvRejectionCountMessage;
            AppCompatTextView tvRejectionCountMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectionCountMessage == null) {
                break missingId;
            }

            id = R.id.tvRejectionNote;
            AppCompatTextView tvRejectionNote = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectionNote == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            // The root is cast only here, after all thirteen lookups, so a missing child is
            // reported before a root of the wrong type could raise ClassCastException.
            return new BottomsheetRecruitedRejectOrderBinding((ConstraintLayout) rootView,
                    bottomGuideline, bottomSpace, btnCancel, btnRejectOrder, endGuideline, flCount,
                    progress, startGuideline, tvHeader, tvRejectionCount, tvRejectionCountMessage,
                    tvRejectionNote, tvWarning);
        }
        // Reachable only through a break; the id's full resource name becomes the message of the
        // NullPointerException, which is thrown instead of returning a binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
