/*
 * Binds the service-review screen layout to typed fields. The inflate overloads build the view
 * tree and hand its root to bind. bind looks up four required children by id and throws a
 * NullPointerException naming the first absent one. Otherwise it stores them, with the
 * ConstraintLayout root, in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ServiceReviewBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final FrameLayout flToolbar;
    public final ImageView ivBack;
    public final ProgressBar progressBar;
    public final RecyclerView rvReviews;

    private ServiceReviewBinding(ConstraintLayout root,
                                 FrameLayout flToolbar,
                                 ImageView ivBack,
                                 ProgressBar progressBar,
                                 RecyclerView rvReviews) {
        this.root = root;
        this.flToolbar = flToolbar;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rvReviews = rvReviews;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Children are checked before the root is cast, so an absent child is reported ahead of a root
     * that is not a ConstraintLayout.
     */
    public static ServiceReviewBinding bind(View view) {
        int id = R.id.flToolbar;
        FrameLayout fl = ViewBindings.findChildViewById(view, id);
        if (fl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.ivBack;
        ImageView iv = ViewBindings.findChildViewById(view, id);
        if (iv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.progressBar;
        ProgressBar pb = ViewBindings.findChildViewById(view, id);
        if (pb == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rvReviews;
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        ConstraintLayout root = (ConstraintLayout) view;

        return new ServiceReviewBinding(root, fl, iv, pb, recycler);
    }

    /**
     * With no parent, the root is returned detached, and its layout attributes are not turned into
     * layout parameters.
     */
    public static ServiceReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attach false makes the
     * returned view the layout's own root, which is what bind expects.
     */
    public static ServiceReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_service_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
