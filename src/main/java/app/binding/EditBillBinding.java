/*
 * Binds a layout with a ConstraintLayout root, sixteen views found by id, and the root again as
 * rootLayout. Two of those views are wrapped in their own binding objects rather than stored
 * directly. Both inflate forms inflate the layout without attaching it and then call bind. bind
 * looks every view up in a fixed order and hands the billDetail view to BillAmountBinding.bind and
 * the toolbar view to PaymentToolbarBinding.bind. It stops at the first missing id. The raw views
 * behind those two nested bindings are not kept, so their contents are reached only through
 * billDetail and toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilaria.R;

public final class EditBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A nested binding rather than a view; its getRoot returns the view found under
     * R.id.billDetail, and its own fields reach the amount, currency and save views inside it.
     */
    @NonNull
    public final BillAmountBinding billDetail;

    @NonNull
    public final ConstraintLayout warningLayout;

    @NonNull
    public final AppCompatEditText costEditText;

    @NonNull
    public final FrameLayout costLayout;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final AppCompatImageView clearImage;

    @NonNull
    public final AppCompatImageView paymentTheftImage;

    @NonNull
    public final AppCompatImageView symbolImage;

    /**
     * Same object as rootView, exposed publicly under this name.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView imagesRecyclerView;

    @NonNull
    public final PaymentToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView alertText;

    @NonNull
    public final AppCompatCheckedTextView billAmountLabel;

    @NonNull
    public final AppCompatTextView attachmentLabelText;

    @NonNull
    public final AppCompatCheckedTextView oldAmountText;

    private EditBillBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull BillAmountBinding billDetail,
        @NonNull ConstraintLayout warningLayout,
        @NonNull AppCompatEditText costEditText,
        @NonNull FrameLayout costLayout,
        @NonNull Guideline endGuideline,
        @NonNull Guideline startGuideline,
        @NonNull AppCompatImageView clearImage,
        @NonNull AppCompatImageView paymentTheftImage,
        @NonNull AppCompatImageView symbolImage,
        @NonNull ConstraintLayout rootLayout,
        @NonNull RecyclerView imagesRecyclerView,
        @NonNull PaymentToolbarBinding toolbar,
        @NonNull AppCompatTextView alertText,
        @NonNull AppCompatCheckedTextView billAmountLabel,
        @NonNull AppCompatTextView attachmentLabelText,
        @NonNull AppCompatCheckedTextView oldAmountText
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.billDetail = billDetail;
        this.warningLayout = warningLayout;
        this.costEditText = costEditText;
        this.costLayout = costLayout;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.clearImage = clearImage;
        this.paymentTheftImage = paymentTheftImage;
        this.symbolImage = symbolImage;
        this.rootLayout = rootLayout;
        this.imagesRecyclerView = imagesRecyclerView;
        this.toolbar = toolbar;
        this.alertText = alertText;
        this.billAmountLabel = billAmountLabel;
        this.attachmentLabelText = attachmentLabelText;
        this.oldAmountText = oldAmountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form for callers with no container: the parent is null, nothing is attached, and no layout
     * params are built from a parent.
     */
    @NonNull
    public static EditBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditBillBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which is what bind needs. Attachment, when requested, is done afterwards with addView,
        // so the parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_edit_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditBillBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Any break leaves the block and reaches the throw below with id holding the failed
        // lookup's id. For example, if etCost is absent, the lookups before it succeed, id equals
        // R.id.etCost, and the message names that resource.
        missingId: {
            id = R.id.appbarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.billDetail;
            View billDetail = ViewBindings.findChildViewById(rootView, id);
            if (billDetail == null) {
                break missingId;
            }
            // Called as soon as the container is found. A view missing inside it therefore throws
            // from BillAmountBinding.bind, naming the inner id, before any later lookup here runs.
            // A missing container is reported here as R.id.billDetail.
            BillAmountBinding billDetailBinding = BillAmountBinding.bind(billDetail);

            id = R.id.clWarning;
            ConstraintLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningLayout == null) {
                break missingId;
            }

            id = R.id.etCost;
            AppCompatEditText costEditText = ViewBindings.findChildViewById(rootView, id);
            if (costEditText == null) {
                break missingId;
            }

            id = R.id.flCost;
            FrameLayout costLayout = ViewBindings.findChildViewById(rootView, id);
            if (costLayout == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.ivClear;
            AppCompatImageView clearImage = ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) {
                break missingId;
            }

            id = R.id.ivPaymentTheft;
            AppCompatImageView paymentTheftImage = ViewBindings.findChildViewById(rootView, id);
            if (paymentTheftImage == null) {
                break missingId;
            }

            id = R.id.ivSymbol;
            AppCompatImageView symbolImage = ViewBindings.findChildViewById(rootView, id);
            if (symbolImage == null) {
                break missingId;
            }

            // Cast only after ten lookups have succeeded; a root that is not a ConstraintLayout
            // fails here with a ClassCastException rather than the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.rvImages;
            RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imagesRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The raw toolbar view is needed only to build this nested binding; the constructor
            // receives the binding object, not the view.
            PaymentToolbarBinding toolbarBinding = PaymentToolbarBinding.bind(toolbar);

            id = R.id.tvAlert;
            AppCompatTextView alertText = ViewBindings.findChildViewById(rootView, id);
            if (alertText == null) {
                break missingId;
            }

            id = R.id.tvBillAmountLabel;
            AppCompatCheckedTextView billAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (billAmountLabel == null) {
                break missingId;
            }

            id = R.id.tvLabelAttachment;
            AppCompatTextView attachmentLabelText = ViewBindings.findChildViewById(rootView, id);
            if (attachmentLabelText == null) {
                break missingId;
            }

            id = R.id.tvOldAmount;
            AppCompatCheckedTextView oldAmountText = ViewBindings.findChildViewById(rootView, id);
            if (oldAmountText == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, which differs from
            // lookup order. Several arguments share a type, so a swap would still compile but wire
            // the wrong view to a field.
            return new EditBillBinding((ConstraintLayout) rootView, appBarLayout, billDetailBinding,
                warningLayout, costEditText, costLayout, endGuideline, startGuideline, clearImage,
                paymentTheftImage, symbolImage, rootLayout, imagesRecyclerView, toolbarBinding,
                alertText, billAmountLabel, attachmentLabelText, oldAmountText);
        }
        // Reached only through a break; a successful bind returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
