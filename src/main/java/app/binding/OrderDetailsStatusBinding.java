/*
 * Gives typed access to an order status layout whose root is a ConstraintLayout. There is no
 * inflate method, so callers pass an existing root to bind. bind resolves twenty-three children by
 * id in declaration order, takes statusLayout from the root itself, and returns a binding only
 * when all of them exist. The first absent child stops the search and is reported by resource name
 * in a NullPointerException. A child of the wrong type fails at its cast with ClassCastException
 * instead.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for an order's status details layout.
 */
public final class OrderDetailsStatusBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Barriers and guidelines are ConstraintLayout helpers that draw nothing themselves; they are
     * bound like any other child and must exist.
     */
    public final Barrier barrierBottom;

    public final Barrier barrierIcons;

    public final ConstraintLayout clCall;

    /**
     * A nested ConstraintLayout found by id, distinct from statusLayout, which is the root.
     */
    public final ConstraintLayout clOrderDetailsStatus;

    /**
     * Same object as rootView and what getRoot returns; it is not found by id.
     */
    public final ConstraintLayout statusLayout;

    public final MaterialCardView cvBonusInformation;

    /**
     * Typed only as View, so the lookups for divider and dividerAddress apply no cast and accept
     * any view class.
     */
    public final View divider;

    public final View dividerAddress;

    public final Guideline endGuideline;

    public final AppCompatImageView ivCall;

    public final AppCompatImageView ivDirection;

    public final AppCompatImageView ivPhoto;

    public final ProgressBar pgCall;

    public final Guideline startGuideline;

    public final AppCompatTextView tvAddress;

    public final AppCompatTextView tvBonus;

    public final AppCompatTextView tvCall;

    public final AppCompatTextView tvDirection;

    public final AppCompatTextView tvEarning;

    public final AppCompatTextView tvPrilariaDirect;

    public final AppCompatTextView tvName;

    public final ConstraintLayout tvNameContainer;

    public final AppCompatTextView tvOrderId;

    public final AppCompatTextView tvOrderStatus;

    /**
     * Parameters follow the same order as the fields and as the arguments in bind. With
     * twenty-five parameters, several of the same type, swapping two of the same type still
     * compiles, so keep the three lists aligned.
     */
    private OrderDetailsStatusBinding(ConstraintLayout rootView,
            Barrier barrierBottom, Barrier barrierIcons,
            ConstraintLayout clCall, ConstraintLayout clOrderDetailsStatus,
            ConstraintLayout statusLayout,
            MaterialCardView cvBonusInformation, View divider,
            View dividerAddress, Guideline endGuideline,
            AppCompatImageView ivCall, AppCompatImageView ivDirection,
            AppCompatImageView ivPhoto, ProgressBar pgCall,
            Guideline startGuideline, AppCompatTextView tvAddress,
            AppCompatTextView tvBonus, AppCompatTextView tvCall,
            AppCompatTextView tvDirection, AppCompatTextView tvEarning,
            AppCompatTextView tvPrilariaDirect, AppCompatTextView tvName,
            ConstraintLayout tvNameContainer, AppCompatTextView tvOrderId,
            AppCompatTextView tvOrderStatus) {
        // Each field is assigned once here and never changed, since all are final. The binding
        // holds references to the views found in bind.
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.barrierIcons = barrierIcons;
        this.clCall = clCall;
        this.clOrderDetailsStatus = clOrderDetailsStatus;
        this.statusLayout = statusLayout;
        this.cvBonusInformation = cvBonusInformation;
        this.divider = divider;
        this.dividerAddress = dividerAddress;
        this.endGuideline = endGuideline;
        this.ivCall = ivCall;
        this.ivDirection = ivDirection;
        this.ivPhoto = ivPhoto;
        this.pgCall = pgCall;
        this.startGuideline = startGuideline;
        this.tvAddress = tvAddress;
        this.tvBonus = tvBonus;
        this.tvCall = tvCall;
        this.tvDirection = tvDirection;
        this.tvEarning = tvEarning;
        this.tvPrilariaDirect = tvPrilariaDirect;
        this.tvName = tvName;
        this.tvNameContainer = tvNameContainer;
        this.tvOrderId = tvOrderId;
        this.tvOrderStatus = tvOrderStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout instance held in statusLayout.
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout. The cast for statusLayout happens between lookups, so a
     * wrong root type throws ClassCastException only after the first four children are found.
     */
    public static OrderDetailsStatusBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run top to bottom. With barrierBottom and tvOrderStatus both absent, the
            // message names barrierBottom because it is checked first.
            id = R.id.barrierBottom;
            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.barrierIcons;
            Barrier barrierIcons = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierIcons == null) {
                break missingId;
            }

            // clCall is required on its own; ivCall, tvCall and pgCall are separate checks further
            // down, and each must also exist.
            id = R.id.clCall;
            ConstraintLayout clCall = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCall == null) {
                break missingId;
            }

            id = R.id.clOrderDetailsStatus;
            ConstraintLayout clOrderDetailsStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clOrderDetailsStatus == null) {
                break missingId;
            }

            // A cast from the root with no search. id keeps the clOrderDetailsStatus id from the
            // step above, but nothing here can break, so that stale value is never reported.
            ConstraintLayout statusLayout = (ConstraintLayout) rootView;

            id = R.id.cvBonusInformation;
            MaterialCardView cvBonusInformation = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvBonusInformation == null) {
                break missingId;
            }

            id = R.id.divider;
            // Found as a plain View, so whatever class the layout uses for divider is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerAddress;
            View dividerAddress = ViewBindings.findChildViewById(rootView, id);
            if (dividerAddress == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.ivCall;
            AppCompatImageView ivCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.ivDirection;
            AppCompatImageView ivDirection = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDirection == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            AppCompatImageView ivPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.pgCall;
            // The cast requires a ProgressBar or a subclass at pgCall; a different widget throws
            // ClassCastException rather than the missing-view error.
            ProgressBar pgCall = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pgCall == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            AppCompatTextView tvAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvBonus;
            AppCompatTextView tvBonus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBonus == null) {
                break missingId;
            }

            id = R.id.tvCall;
            AppCompatTextView tvCall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tvDirection;
            AppCompatTextView tvDirection = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDirection == null) {
                break missingId;
            }

            id = R.id.tvEarning;
            AppCompatTextView tvEarning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEarning == null) {
                break missingId;
            }

            id = R.id.tvPrilariaDirect;
            AppCompatTextView tvPrilariaDirect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrilariaDirect == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNameContainer;
            // Typed as ConstraintLayout, so the view with id tvNameContainer must be a
            // ConstraintLayout or a subclass, or this cast throws ClassCastException.
            ConstraintLayout tvNameContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvNameContainer == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            AppCompatTextView tvOrderId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvOrderStatus;
            AppCompatTextView tvOrderStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            // The root goes in twice: once as rootView and once through statusLayout, and both
            // refer to the same instance.
            return new OrderDetailsStatusBinding((ConstraintLayout) rootView, barrierBottom,
                    barrierIcons, clCall, clOrderDetailsStatus, statusLayout, cvBonusInformation,
                    divider, dividerAddress, endGuideline, ivCall, ivDirection, ivPhoto, pgCall,
                    startGuideline, tvAddress, tvBonus, tvCall, tvDirection, tvEarning,
                    tvPrilariaDirect, tvName, tvNameContainer, tvOrderId, tvOrderStatus);
        }
        // id here is the id of the first missing child; getResourceName throws
        // Resources.NotFoundException if it is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
