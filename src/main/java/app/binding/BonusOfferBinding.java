/*
 * Holds typed references to the views of a layout whose root is a FrameLayout, so callers reach
 * each child through a final field instead of repeated id lookups. The only way to build an
 * instance is bind. It walks a fixed list of ids under the given root and throws at the first id
 * that has no matching view. Otherwise it hands every found view to the private constructor in one
 * call. The object keeps no other state, and getRoot and frameLayout both give back the root view
 * that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

/**
 * Implements ViewBinding, so generic code can take the root through getRoot without knowing this
 * concrete layout type.
 */
public final class BonusOfferBinding implements ViewBinding {
    /**
     * The view given to bind, kept under the narrower FrameLayout type; it is the object that
     * getRoot returns.
     */
    private final FrameLayout rootView;

    public final MaterialCardView btnBonus;

    public final ConstraintLayout clWaitingForOffer;

    public final MaterialCardView cvToggle;

    public final CardView cvToggleImage;

    /**
     * Not a child lookup: bind assigns the root view itself here, so this field and getRoot refer
     * to one object, and changes made through either show in both.
     */
    public final FrameLayout frameLayout;

    public final AppCompatImageView ivAutoAcceptTooltip;

    public final AppCompatImageView ivToggleImage;

    public final AppCompatTextView lblWaiting;

    public final LinearLayout llBonus;

    public final LinearLayout llInstruction;

    public final LinearLayout llLetUsKnow;

    public final FrameLayout llToggleBg;

    public final LottieAnimationView lvProgress;

    public final LottieAnimationView lvToggleProgress;

    public final MaterialCardView mcvEstimation;

    public final MaterialCardView mcvInstruction;

    public final ProgressBar pgBonus;

    /**
     * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView rvOfferList;

    public final AppCompatTextView tvBonus;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView tvEstimatedCost;

    public final AppCompatTextView tvEstimatedCostDiscount;

    public final AppCompatTextView tvEstimatedCostLabel;

    public final AppCompatTextView tvInfoLabel;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvToggleText;

    /**
     * Private, so bind is the sole path to an instance, and every child field has passed a null
     * check before it arrives here. Arguments are matched by position and many share a type, so a
     * reordering here or in the call in bind would still compile while wiring a view to the wrong
     * field.
     */
    private BonusOfferBinding(FrameLayout rootView, MaterialCardView btnBonus,
            ConstraintLayout clWaitingForOffer, MaterialCardView cvToggle, CardView cvToggleImage,
            FrameLayout frameLayout, AppCompatImageView ivAutoAcceptTooltip,
            AppCompatImageView ivToggleImage, AppCompatTextView lblWaiting, LinearLayout llBonus,
            LinearLayout llInstruction, LinearLayout llLetUsKnow, FrameLayout llToggleBg,
            LottieAnimationView lvProgress, LottieAnimationView lvToggleProgress,
            MaterialCardView mcvEstimation, MaterialCardView mcvInstruction, ProgressBar pgBonus,
            RecyclerView rvOfferList, AppCompatTextView tvBonus, AppCompatTextView tvDescription,
            AppCompatTextView tvEstimatedCost, AppCompatTextView tvEstimatedCostDiscount,
            AppCompatTextView tvEstimatedCostLabel, AppCompatTextView tvInfoLabel,
            AppCompatTextView tvTitle, AppCompatTextView tvToggleText) {
        this.rootView = rootView;
        this.btnBonus = btnBonus;
        this.clWaitingForOffer = clWaitingForOffer;
        this.cvToggle = cvToggle;
        this.cvToggleImage = cvToggleImage;
        this.frameLayout = frameLayout;
        this.ivAutoAcceptTooltip = ivAutoAcceptTooltip;
        this.ivToggleImage = ivToggleImage;
        this.lblWaiting = lblWaiting;
        this.llBonus = llBonus;
        this.llInstruction = llInstruction;
        this.llLetUsKnow = llLetUsKnow;
        this.llToggleBg = llToggleBg;
        this.lvProgress = lvProgress;
        this.lvToggleProgress = lvToggleProgress;
        this.mcvEstimation = mcvEstimation;
        this.mcvInstruction = mcvInstruction;
        this.pgBonus = pgBonus;
        this.rvOfferList = rvOfferList;
        this.tvBonus = tvBonus;
        this.tvDescription = tvDescription;
        this.tvEstimatedCost = tvEstimatedCost;
        this.tvEstimatedCostDiscount = tvEstimatedCostDiscount;
        this.tvEstimatedCostLabel = tvEstimatedCostLabel;
        this.tvInfoLabel = tvInfoLabel;
        this.tvTitle = tvTitle;
        this.tvToggleText = tvToggleText;
    }

    /**
     * Returns the same root object that was given to bind, typed as FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be an inflated view of the matching layout. Each required id is looked
     * up in turn with ViewBindings.findChildViewById, which searches beneath the root rather than
     * matching the root's own id. The first miss jumps out of the labelled block with id still
     * holding the missing id. When all views are found the binding is returned from inside the
     * block, so the code after the block runs only on failure.
     */
    public static BonusOfferBinding bind(View rootView) {
        // Reassigned before each lookup, so on a break it names exactly the id that failed.
        int id;
        // Leaves the block with the id of the first child view that was not found.
        missingId: {
            id = R.id.btnBonus;
            MaterialCardView btnBonus = ViewBindings.findChildViewById(rootView, id);
            if (btnBonus == null) {
                break missingId;
            }

            id = R.id.clWaitingForOffer;
            ConstraintLayout clWaitingForOffer = ViewBindings.findChildViewById(rootView, id);
            if (clWaitingForOffer == null) {
                break missingId;
            }

            id = R.id.cvToggle;
            MaterialCardView cvToggle = ViewBindings.findChildViewById(rootView, id);
            if (cvToggle == null) {
                break missingId;
            }

            id = R.id.cvToggleImage;
            CardView cvToggleImage = ViewBindings.findChildViewById(rootView, id);
            if (cvToggleImage == null) {
                break missingId;
            }

            // The root is cast rather than looked up. If rootView is not a FrameLayout this throws
            // ClassCastException, but only after btnBonus through cvToggleImage were all found,
            // since a miss among those exits first.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.ivAutoAcceptTooltip;
            AppCompatImageView ivAutoAcceptTooltip = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoAcceptTooltip == null) {
                break missingId;
            }

            id = R.id.ivToggleImage;
            AppCompatImageView ivToggleImage = ViewBindings.findChildViewById(rootView, id);
            if (ivToggleImage == null) {
                break missingId;
            }

            id = R.id.lblWaiting;
            AppCompatTextView lblWaiting = ViewBindings.findChildViewById(rootView, id);
            if (lblWaiting == null) {
                break missingId;
            }

            id = R.id.llBonus;
            LinearLayout llBonus = ViewBindings.findChildViewById(rootView, id);
            if (llBonus == null) {
                break missingId;
            }

            id = R.id.llInstruction;
            LinearLayout llInstruction = ViewBindings.findChildViewById(rootView, id);
            if (llInstruction == null) {
                break missingId;
            }

            id = R.id.llLetUsKnow;
            LinearLayout llLetUsKnow = ViewBindings.findChildViewById(rootView, id);
            if (llLetUsKnow == null) {
                break missingId;
            }

            id = R.id.llToggleBg;
            FrameLayout llToggleBg = ViewBindings.findChildViewById(rootView, id);
            if (llToggleBg == null) {
                break missingId;
            }

            id = R.id.lvProgress;
            LottieAnimationView lvProgress = ViewBindings.findChildViewById(rootView, id);
            if (lvProgress == null) {
                break missingId;
            }

            id = R.id.lvToggleProgress;
            LottieAnimationView lvToggleProgress = ViewBindings.findChildViewById(rootView, id);
            if (lvToggleProgress == null) {
                break missingId;
            }

            id = R.id.mcvEstimation;
            MaterialCardView mcvEstimation = ViewBindings.findChildViewById(rootView, id);
            if (mcvEstimation == null) {
                break missingId;
            }

            id = R.id.mcvInstruction;
            MaterialCardView mcvInstruction = ViewBindings.findChildViewById(rootView, id);
            if (mcvInstruction == null) {
                break missingId;
            }

            id = R.id.pgBonus;
            ProgressBar pgBonus = ViewBindings.findChildViewById(rootView, id);
            if (pgBonus == null) {
                break missingId;
            }

            id = R.id.rvOfferList;
            RecyclerView rvOfferList = ViewBindings.findChildViewById(rootView, id);
            if (rvOfferList == null) {
                break missingId;
            }

            id = R.id.tvBonus;
            AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvBonus == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvEstimatedCost;
            AppCompatTextView tvEstimatedCost = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedCost == null) {
                break missingId;
            }

            id = R.id.tvEstimatedCostDiscount;
            AppCompatTextView tvEstimatedCostDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedCostDiscount == null) {
                break missingId;
            }

            id = R.id.tvEstimatedCostLabel;
            AppCompatTextView tvEstimatedCostLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedCostLabel == null) {
                break missingId;
            }

            id = R.id.tvInfoLabel;
            AppCompatTextView tvInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvToggleText;
            AppCompatTextView tvToggleText = ViewBindings.findChildViewById(rootView, id);
            if (tvToggleText == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field; it is the same object already
            // stored as frameLayout.
            return new BonusOfferBinding((FrameLayout) rootView, btnBonus, clWaitingForOffer, cvToggle,
                    cvToggleImage, frameLayout, ivAutoAcceptTooltip, ivToggleImage, lblWaiting,
                    llBonus, llInstruction, llLetUsKnow, llToggleBg, lvProgress, lvToggleProgress,
                    mcvEstimation, mcvInstruction, pgBonus, rvOfferList, tvBonus, tvDescription,
                    tvEstimatedCost, tvEstimatedCostDiscount, tvEstimatedCostLabel, tvInfoLabel,
                    tvTitle, tvToggleText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so the message identifies the view, for example naming tvTitle when only that view
        // is absent, rather than printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no binding ever holds a null child, so callers can use every public
        // field without checks. The lookup order above decides which id is reported when several
        // are absent: if both btnBonus and tvTitle are absent, only btnBonus is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
