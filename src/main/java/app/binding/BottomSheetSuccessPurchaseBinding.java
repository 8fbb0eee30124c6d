/*
 * Holds typed references to the views of the bottomsheet_success_purchase layout, whose root must
 * be a ConstraintLayout. inflate builds the view tree without attaching it, adds it to the parent
 * only on request, and hands the root to bind. bind looks up each required child by id in a fixed
 * order and wraps the included subscription icon in its own binding before it calls the private
 * constructor. The first missing child ends the lookup with a NullPointerException naming that
 * child's resource, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code bottomsheet_success_purchase}.
 */
public final class BottomSheetSuccessPurchaseBinding implements ViewBinding {

    /**
     * Same object that bind received; getRoot returns it, and every lookup in bind searches
     * beneath it.
     */
    private final ConstraintLayout rootView;

    public final Group dataGroup;

    /**
     * A nested binding built from the view with id iSubscriptionIcon rather than a view, so the
     * children of that included layout are reached through it.
     */
    public final SubscriptionIconBinding iSubscriptionIcon;

    public final ImageView ivHandle;

    public final MaterialCardView mcvDone;

    public final ProgressBar pgLoader;

    public final TextView tvBtnText;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    private BottomSheetSuccessPurchaseBinding(ConstraintLayout rootView,
            Group dataGroup, SubscriptionIconBinding iSubscriptionIcon,
            ImageView ivHandle, MaterialCardView mcvDone,
            ProgressBar pgLoader, TextView tvBtnText,
            TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.dataGroup = dataGroup;
        this.iSubscriptionIcon = iSubscriptionIcon;
        this.ivHandle = ivHandle;
        this.mcvDone = mcvDone;
        this.pgLoader = pgLoader;
        this.tvBtnText = tvBtnText;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSuccessPurchaseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the tree but still lets it create layout
        // params from parent. When attachToParent is true, parent must be non-null or the addView
        // call below throws.
        View root = inflater.inflate(R.layout.bottomsheet_success_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSuccessPurchaseBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dataGroup;
            Group dataGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (dataGroup == null) {
                break missingId;
            }

            id = R.id.iSubscriptionIcon;
            // Only the included root is looked up here; the nested bind call below runs only after
            // this null check has passed.
            View iSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (iSubscriptionIcon == null) {
                break missingId;
            }
            SubscriptionIconBinding binding_iSubscriptionIcon = SubscriptionIconBinding.bind(iSubscriptionIcon);

            id = R.id.ivHandle;
            ImageView ivHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHandle == null) {
                break missingId;
            }

            id = R.id.mcvDone;
            MaterialCardView mcvDone = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (mcvDone == null) {
                break missingId;
            }

            id = R.id.pgLoader;
            ProgressBar pgLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pgLoader == null) {
                break missingId;
            }

            id = R.id.tvBtnText;
            TextView tvBtnText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtnText == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all the lookups have succeeded.
            return new BottomSheetSuccessPurchaseBinding((ConstraintLayout) rootView, dataGroup,
                    binding_iSubscriptionIcon, ivHandle, mcvDone, pgLoader, tvBtnText, tvSubtitle,
                    tvTitle);
        }
        // getResourceName turns the failing id into its full resource name for the message; if the
        // id is not a known resource, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
