/*
 * Binds the navigation order-info bottom sheet layout to twenty-one public view fields plus a
 * private root. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up twenty required children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it passes everything to the
 * private constructor. The root view is stored twice: as the private root returned by getRoot, and
 * as the public llRoot field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class NavigationOrderInfoBinding implements ViewBinding {

    /**
     * Same object as llRoot; kept private and exposed as the ViewBinding root through getRoot.
     */
    private final LinearLayout root;

    /**
     * Each public view field is final and set once in the constructor. The binding never looks
     * views up again, so the fields stay tied to the tree that was passed to bind.
     */
    public final MaterialButton btnQuickAction;
    public final FrameLayout flQuickAction;
    public final AppCompatImageView ivCall;
    public final AppCompatImageView ivPhoto;
    public final AppCompatImageView ivServiceLogo;
    public final LinearLayout llCall;
    public final LinearLayout llNavigation;
    public final LinearLayout llDuration;
    public final LinearLayout llTitle;
    public final LinearLayout llRoot;
    public final ProgressBar pbM4bTimer;
    public final ProgressBar pbQuickAction;
    public final ProgressBar pgCall;
    public final AppCompatTextView tvAmount;
    public final AppCompatTextView tvCurrency;
    public final AppCompatTextView tvDistance;
    public final AppCompatTextView tvDuration;
    /**
     * Typed as a plain TextView, unlike the other text fields, so bind accepts any TextView
     * subclass under this id.
     */
    public final TextView tvM4bTimer;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvOrderId;
    public final AppCompatTextView tvPayLabel;

    /**
     * The parameter order differs from the field declaration order: llCall, llRoot, llDuration,
     * llNavigation, llTitle here. All five are LinearLayout, so a call that follows the field
     * order instead would still compile but would swap views silently.
     */
    private NavigationOrderInfoBinding(LinearLayout root,
                                       MaterialButton btnQuickAction,
                                       FrameLayout flQuickAction,
                                       AppCompatImageView ivCall,
                                       AppCompatImageView ivPhoto,
                                       AppCompatImageView ivServiceLogo,
                                       LinearLayout llCall,
                                       LinearLayout llRoot,
                                       LinearLayout llDuration,
                                       LinearLayout llNavigation,
                                       LinearLayout llTitle,
                                       ProgressBar pbM4bTimer,
                                       ProgressBar pbQuickAction,
                                       ProgressBar pgCall,
                                       AppCompatTextView tvAmount,
                                       AppCompatTextView tvCurrency,
                                       AppCompatTextView tvDistance,
                                       AppCompatTextView tvDuration,
                                       TextView tvM4bTimer,
                                       AppCompatTextView tvName,
                                       AppCompatTextView tvOrderId,
                                       AppCompatTextView tvPayLabel) {
        this.root = root;
        this.btnQuickAction = btnQuickAction;
        this.flQuickAction = flQuickAction;
        this.ivCall = ivCall;
        this.ivPhoto = ivPhoto;
        this.ivServiceLogo = ivServiceLogo;
        this.llCall = llCall;
        this.llNavigation = llNavigation;
        this.llDuration = llDuration;
        this.llTitle = llTitle;
        this.llRoot = llRoot;
        this.pbM4bTimer = pbM4bTimer;
        this.pbQuickAction = pbQuickAction;
        this.pgCall = pgCall;
        this.tvAmount = tvAmount;
        this.tvCurrency = tvCurrency;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvM4bTimer = tvM4bTimer;
        this.tvName = tvName;
        this.tvOrderId = tvOrderId;
        this.tvPayLabel = tvPayLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    // Inflate from layout
    public static NavigationOrderInfoBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is detached. With no parent to
        // build them from, its layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    public static NavigationOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root instead of parent, which is
        // what bind needs; parent, when given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.bottomsheet_navigation_order_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order below and stop at the first absent id, so the exception names only
     * that one. For example, with both ivCall and tvName absent, the message names ivCall.
     */
    public static NavigationOrderInfoBinding bind(View rootView) {
        // id is reused for every lookup, so each message is built from whichever id was just
        // tried.
        int id = R.id.btnQuickAction;
        MaterialButton btnQuickAction = ViewBindings.findChildViewById(rootView, id);
        // findChildViewById returns null when no descendant has the id. A view with the id but the
        // wrong type instead fails with ClassCastException at the assignment, because the generic
        // result is cast to the variable's type.
        if (btnQuickAction == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.flQuickAction;
        FrameLayout flQuickAction = ViewBindings.findChildViewById(rootView, id);
        if (flQuickAction == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.ivCall;
        AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
        if (ivCall == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.ivPhoto;
        AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
        if (ivPhoto == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.ivServiceLogo;
        AppCompatImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivServiceLogo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.llCall;
        LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
        if (llCall == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root is not looked up as a child; it is cast. A root that is not a LinearLayout
        // throws ClassCastException here, after the first six children were found.
        LinearLayout llRoot = (LinearLayout) rootView;

        id = R.id.llDuration;
        LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
        if (llDuration == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.llNavigation;
        LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
        if (llNavigation == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.llTitle;
        LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
        if (llTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.pbM4bTimer;
        ProgressBar pbM4bTimer = ViewBindings.findChildViewById(rootView, id);
        if (pbM4bTimer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.pbQuickAction;
        ProgressBar pbQuickAction = ViewBindings.findChildViewById(rootView, id);
        if (pbQuickAction == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.pgCall;
        ProgressBar pgCall = ViewBindings.findChildViewById(rootView, id);
        if (pgCall == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvAmount;
        AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvCurrency;
        AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
        if (tvCurrency == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvDistance;
        AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
        if (tvDistance == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvDuration;
        AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
        if (tvDuration == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvM4bTimer;
        TextView tvM4bTimer = ViewBindings.findChildViewById(rootView, id);
        if (tvM4bTimer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvName;
        AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvOrderId;
        AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderId == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvPayLabel;
        AppCompatTextView tvPayLabel = ViewBindings.findChildViewById(rootView, id);
        // tvPayLabel is the last check; passing it means all twenty children exist.
        if (tvPayLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // llRoot appears twice, first as the private root and again as the public llRoot, so both
        // fields refer to the one view.
        return new NavigationOrderInfoBinding(llRoot,
                btnQuickAction,
                flQuickAction,
                ivCall,
                ivPhoto,
                ivServiceLogo,
                llCall,
                llRoot,
                llDuration,
                llNavigation,
                llTitle,
                pbM4bTimer,
                pbQuickAction,
                pgCall,
                tvAmount,
                tvCurrency,
                tvDistance,
                tvDuration,
                tvM4bTimer,
                tvName,
                tvOrderId,
                tvPayLabel);
    }
}
