/*
 * Binds the activity_bill_detail layout into typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up twenty-one required child ids one after another and
 * builds a BillDetailBinding only when every lookup succeeds. The view under R.id.toolbar is
 * wrapped in its own PaymentToolbarBinding, which is held as a field instead of the raw view. All
 * fields are final and set once in the private constructor, so a binding never points at a
 * different tree after it is built. A missing id makes bind throw instead of returning a partial
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilaria.R;

public final class BillDetailBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and reached only through getRoot. It is the same object
     * as contentContainer, because bind passes the cast rootView for both.
     */
    private final ConstraintLayout root;

    public final AppBarLayout appBarLayout;

    public final ConstraintLayout addContainer;

    public final ConstraintLayout editContainer;

    public final ConstraintLayout subtractContainer;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final AppCompatImageView addIcon;

    public final ImageView addArrow;

    public final AppCompatImageView editIcon;

    public final ImageView editArrow;

    public final AppCompatImageView subtractIcon;

    public final ImageView subtractArrow;

    /**
     * Not a separate child: bind fills it with rootView_, the same ConstraintLayout stored in
     * root. Changes made through either field therefore act on one view.
     */
    public final ConstraintLayout contentContainer;

    /**
     * A binding object rather than a view. It wraps the view found under R.id.toolbar, so callers
     * reach that toolbar through this object's own members.
     */
    public final PaymentToolbarBinding toolbar;

    public final AppCompatCheckedTextView addLabel;

    public final AppCompatCheckedTextView addDetail;

    public final AppCompatCheckedTextView editLabel;

    public final AppCompatCheckedTextView editDetail;

    public final AppCompatCheckedTextView subtractLabel;

    public final AppCompatCheckedTextView subtractDetail;

    public final AppCompatCheckedTextView totalBillLabel;

    public final AppCompatCheckedTextView totalBillAmount;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no argument is null.
     * Parameter names follow the layout ids, and each goes into the field of the same role: clAdd
     * into addContainer, ivSubtractArrow into subtractArrow, tvTotalBillAmount into
     * totalBillAmount. The root and rootView arguments are the same object.
     */
    private BillDetailBinding(ConstraintLayout root, AppBarLayout appbarLayout,
            ConstraintLayout clAdd, ConstraintLayout clEdit, ConstraintLayout clSubtract,
            Guideline guidelineEnd, Guideline guidelineStart, AppCompatImageView ivAdd,
            ImageView ivAddArrow, AppCompatImageView ivEdit, ImageView ivEditArrow,
            AppCompatImageView ivSubtract, ImageView ivSubtractArrow, ConstraintLayout rootView,
            PaymentToolbarBinding toolbar, AppCompatCheckedTextView tvAdd,
            AppCompatCheckedTextView tvAddDetail, AppCompatCheckedTextView tvEdit,
            AppCompatCheckedTextView tvEditDetail, AppCompatCheckedTextView tvSubtract,
            AppCompatCheckedTextView tvSubtractDetail, AppCompatCheckedTextView tvTotalBill,
            AppCompatCheckedTextView tvTotalBillAmount) {
        this.root = root;
        this.appBarLayout = appbarLayout;
        this.addContainer = clAdd;
        this.editContainer = clEdit;
        this.subtractContainer = clSubtract;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.addIcon = ivAdd;
        this.addArrow = ivAddArrow;
        this.editIcon = ivEdit;
        this.editArrow = ivEditArrow;
        this.subtractIcon = ivSubtract;
        this.subtractArrow = ivSubtractArrow;
        this.contentContainer = rootView;
        this.toolbar = toolbar;
        this.addLabel = tvAdd;
        this.addDetail = tvAddDetail;
        this.editLabel = tvEdit;
        this.editDetail = tvEditDetail;
        this.subtractLabel = tvSubtract;
        this.subtractDetail = tvSubtractDetail;
        this.totalBillLabel = tvTotalBill;
        this.totalBillAmount = tvTotalBillAmount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attaching. The inflated root therefore gets no layout params
     * from a parent, and the caller is left to attach it.
     */
    public static BillDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call below, even when attachToParent is true.
     * The parent, when given, still lets the inflater build matching layout params, and the
     * explicit addView then attaches the root exactly once. If attachToParent is true and parent
     * is null, parent.addView throws NullPointerException.
     */
    public static BillDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding always comes from bind, so a layout missing any required id fails here too.
        // In that case the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Checks each required id under rootView in a fixed order, and each lookup runs only if every
     * earlier one returned non-null. id is reassigned just before each lookup, so when the chain
     * breaks it holds the first id whose view was missing; any later missing ids go unreported.
     * The generic result of findChildViewById is cast to each local's declared type, so a view
     * with the right id but another class throws ClassCastException on that line.
     */
    public static BillDetailBinding bind(View rootView) {
        int id;
        id = R.id.appbarLayout;
        AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appbarLayout != null) {
            id = R.id.clAdd;
            ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
            if (clAdd != null) {
                id = R.id.clEdit;
                ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
                if (clEdit != null) {
                    id = R.id.clSubtract;
                    ConstraintLayout clSubtract = ViewBindings.findChildViewById(rootView, id);
                    if (clSubtract != null) {
                        id = R.id.guidelineEnd;
                        Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                        if (guidelineEnd != null) {
                            id = R.id.guidelineStart;
                            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
                            if (guidelineStart != null) {
                                id = R.id.ivAdd;
                                AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
                                if (ivAdd != null) {
                                    id = R.id.ivAddArrow;
                                    ImageView ivAddArrow = ViewBindings.findChildViewById(rootView, id);
                                    if (ivAddArrow != null) {
                                        id = R.id.ivEdit;
                                        AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
                                        if (ivEdit != null) {
                                            id = R.id.ivEditArrow;
                                            ImageView ivEditArrow = ViewBindings.findChildViewById(rootView, id);
                                            if (ivEditArrow != null) {
                                                id = R.id.ivSubtract;
                                                AppCompatImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
                                                if (ivSubtract != null) {
                                                    id = R.id.ivSubtractArrow;
                                                    ImageView ivSubtractArrow = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivSubtractArrow != null) {
                                                        // rootView must be a ConstraintLayout. This cast
                                                        // runs only after the twelve lookups above succeed,
                                                        // so a root of another type shows up as a
                                                        // ClassCastException here and not as a missing-view
                                                        // error.
                                                        ConstraintLayout rootView_ = (ConstraintLayout) rootView;
                                                        id = R.id.toolbar;
                                                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // The toolbar view is bound before any tv id is
                                                            // checked. Whatever PaymentToolbarBinding.bind
                                                            // throws for that view therefore surfaces before the
                                                            // text-view lookups.
                                                            PaymentToolbarBinding toolbarBinding = PaymentToolbarBinding.bind(toolbar);
                                                            id = R.id.tvAdd;
                                                            AppCompatCheckedTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvAdd != null) {
                                                                id = R.id.tvAddDetail;
                                                                AppCompatCheckedTextView tvAddDetail = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvAddDetail != null) {
                                                                    id = R.id.tvEdit;
                                                                    AppCompatCheckedTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvEdit != null) {
                                                                        id = R.id.tvEditDetail;
                                                                        AppCompatCheckedTextView tvEditDetail = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvEditDetail != null) {
                                                                            id = R.id.tvSubtract;
                                                                            AppCompatCheckedTextView tvSubtract = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvSubtract != null) {
                                                                                id = R.id.tvSubtractDetail;
                                                                                AppCompatCheckedTextView tvSubtractDetail = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvSubtractDetail != null) {
                                                                                    id = R.id.tvTotalBill;
                                                                                    AppCompatCheckedTextView tvTotalBill = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvTotalBill != null) {
                                                                                        id = R.id.tvTotalBillAmount;
                                                                                        AppCompatCheckedTextView tvTotalBillAmount = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvTotalBillAmount != null) {
                                                                                            // All twenty-one lookups succeeded. rootView goes in
                                                                                            // twice, cast here as root and earlier as rootView_
                                                                                            // for contentContainer.
                                                                                            return new BillDetailBinding((ConstraintLayout) rootView, appbarLayout, clAdd, clEdit, clSubtract, guidelineEnd, guidelineStart, ivAdd, ivAddArrow, ivEdit, ivEditArrow, ivSubtract, ivSubtractArrow, rootView_, toolbarBinding, tvAdd, tvAddDetail, tvEdit, tvEditDetail, tvSubtract, tvSubtractDetail, tvTotalBill, tvTotalBillAmount);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any null check above fails, with id naming the failed lookup. For
        // example, if clEdit is the first missing view, the message names com.prilaria:id/clEdit.
        // getResourceName throws Resources.NotFoundException instead if id is unknown to
        // rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
