/*
 * Binds the support_home_fragment layout, rooted at a LinearLayoutCompat, into typed references.
 * inflate builds the tree and passes its root to bind. bind finds nineteen required children by id
 * and builds the binding only when all of them exist. The children include RecyclerViews with
 * ShimmerFrameLayouts, DotsIndicators, empty-state containers and show-more labels around them,
 * plus a MaterialToolbar and a PullToRefreshView. The binding only hands out these references and
 * never changes their state or visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;
import com.prilaria.utils.widgets.refresh.PullToRefreshView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class SupportHomeBinding implements ViewBinding {
    /**
     * Top of the inflated tree, exposed only through getRoot. No other field aliases it;
     * activeOrderRoot is a separate child.
     */
    private final LinearLayoutCompat root;

    /**
     * Found under R.id.llActiveOrderRoot. It is a distinct child view, not the binding's root.
     */
    public final LinearLayoutCompat activeOrderRoot;

    public final DotsIndicator activeOrderIndicator;

    public final ShimmerFrameLayout activeOrderLoading;

    public final RecyclerView activeOrderRecycler;

    public final ShimmerFrameLayout complaintLoading;

    public final RecyclerView complaintRecycler;

    public final DotsIndicator complaintRecyclerIndicator;

    public final TextView complaintShowMore;

    public final LinearLayout emptyActiveOrderContainer;

    public final LinearLayout emptyComplaintContainer;

    public final TextView emptyComplaintLabel;

    public final ShimmerFrameLayout faqShimmerView;

    public final RecyclerView genericComplaintReasonsRecycler;

    public final TextView needMoreHelpLabel;

    /**
     * Filled from R.id.supportNeedMoreHelpRecycle.
     */
    public final RecyclerView needMoreHelpRecycler;

    public final TextView needMoreHelpShowMore;

    /**
     * A PullToRefreshView from the app's own widget package. bind only finds it by id and casts
     * it; nothing here configures it.
     */
    public final PullToRefreshView refresh;

    public final MaterialToolbar toolbar;

    public final TextView activeOrderLabel;

    /**
     * Only bind calls this, with every argument non-null. Argument order matches the lookup order
     * in bind, so adding a view means changing the fields, this signature and the call in bind
     * together.
     */
    private SupportHomeBinding(LinearLayoutCompat root, LinearLayoutCompat activeOrderRoot,
            DotsIndicator activeOrderIndicator, ShimmerFrameLayout activeOrderLoading,
            RecyclerView activeOrderRecycler, ShimmerFrameLayout complaintLoading,
            RecyclerView complaintRecycler, DotsIndicator complaintRecyclerIndicator,
            TextView complaintShowMore, LinearLayout emptyActiveOrderContainer,
            LinearLayout emptyComplaintContainer, TextView emptyComplaintLabel,
            ShimmerFrameLayout faqShimmerView, RecyclerView genericComplaintReasonsRecycler,
            TextView needMoreHelpLabel, RecyclerView needMoreHelpRecycler,
            TextView needMoreHelpShowMore, PullToRefreshView refresh, MaterialToolbar toolbar,
            TextView activeOrderLabel) {
        this.root = root;
        this.activeOrderRoot = activeOrderRoot;
        this.activeOrderIndicator = activeOrderIndicator;
        this.activeOrderLoading = activeOrderLoading;
        this.activeOrderRecycler = activeOrderRecycler;
        this.complaintLoading = complaintLoading;
        this.complaintRecycler = complaintRecycler;
        this.complaintRecyclerIndicator = complaintRecyclerIndicator;
        this.complaintShowMore = complaintShowMore;
        this.emptyActiveOrderContainer = emptyActiveOrderContainer;
        this.emptyComplaintContainer = emptyComplaintContainer;
        this.emptyComplaintLabel = emptyComplaintLabel;
        this.faqShimmerView = faqShimmerView;
        this.genericComplaintReasonsRecycler = genericComplaintReasonsRecycler;
        this.needMoreHelpLabel = needMoreHelpLabel;
        this.needMoreHelpRecycler = needMoreHelpRecycler;
        this.needMoreHelpShowMore = needMoreHelpShowMore;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.activeOrderLabel = activeOrderLabel;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * The only inflate overload in this class, so callers always pass a parent argument, possibly
     * null when attachToParent is false. The inflater gets attachToRoot false, so addView is the
     * single point of attachment, while a non-null parent still supplies layout params. With
     * attachToParent true and parent null, parent.addView throws NullPointerException.
     */
    public static SupportHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nineteen lookups, each nested inside the success of the one before. id is updated before
     * each lookup, so on failure it holds the first id whose view was missing. Each result is cast
     * through the generic return to the local's type, so a view of another class under a checked
     * id throws ClassCastException on its own line and never reaches the final throw.
     */
    public static SupportHomeBinding bind(View rootView) {
        int id;
        id = R.id.llActiveOrderRoot;
        LinearLayoutCompat llActiveOrderRoot = ViewBindings.findChildViewById(rootView, id);
        if (llActiveOrderRoot != null) {
            id = R.id.supportActiveOrderIndicator;
            DotsIndicator supportActiveOrderIndicator = ViewBindings.findChildViewById(rootView, id);
            if (supportActiveOrderIndicator != null) {
                id = R.id.supportActiveOrderLoading;
                ShimmerFrameLayout supportActiveOrderLoading = ViewBindings.findChildViewById(rootView, id);
                if (supportActiveOrderLoading != null) {
                    id = R.id.supportActiveOrderRecycler;
                    RecyclerView supportActiveOrderRecycler = ViewBindings.findChildViewById(rootView, id);
                    if (supportActiveOrderRecycler != null) {
                        id = R.id.supportComplaintLoading;
                        ShimmerFrameLayout supportComplaintLoading = ViewBindings.findChildViewById(rootView, id);
                        if (supportComplaintLoading != null) {
                            id = R.id.supportComplaintRecycler;
                            RecyclerView supportComplaintRecycler = ViewBindings.findChildViewById(rootView, id);
                            if (supportComplaintRecycler != null) {
                                id = R.id.supportComplaintRecyclerIndicator;
                                DotsIndicator supportComplaintRecyclerIndicator = ViewBindings.findChildViewById(rootView, id);
                                if (supportComplaintRecyclerIndicator != null) {
                                    id = R.id.supportComplaintShowMore;
                                    TextView supportComplaintShowMore = ViewBindings.findChildViewById(rootView, id);
                                    if (supportComplaintShowMore != null) {
                                        id = R.id.supportEmptyActiveOrderContainer;
                                        LinearLayout supportEmptyActiveOrderContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (supportEmptyActiveOrderContainer != null) {
                                            id = R.id.supportEmptyComplaintContainer;
                                            LinearLayout supportEmptyComplaintContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (supportEmptyComplaintContainer != null) {
                                                id = R.id.supportEmptyComplaintLabel;
                                                TextView supportEmptyComplaintLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (supportEmptyComplaintLabel != null) {
                                                    id = R.id.supportFAQShimmerView;
                                                    ShimmerFrameLayout supportFAQShimmerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (supportFAQShimmerView != null) {
                                                        id = R.id.supportGenericComplaintReasonsRecycler;
                                                        RecyclerView supportGenericComplaintReasonsRecycler = ViewBindings.findChildViewById(rootView, id);
                                                        if (supportGenericComplaintReasonsRecycler != null) {
                                                            id = R.id.supportNeedMoreHelpLabel;
                                                            TextView supportNeedMoreHelpLabel = ViewBindings.findChildViewById(rootView, id);
                                                            if (supportNeedMoreHelpLabel != null) {
                                                                id = R.id.supportNeedMoreHelpRecycle;
                                                                RecyclerView supportNeedMoreHelpRecycle = ViewBindings.findChildViewById(rootView, id);
                                                                if (supportNeedMoreHelpRecycle != null) {
                                                                    id = R.id.supportNeedMoreHelpShowMore;
                                                                    TextView supportNeedMoreHelpShowMore = ViewBindings.findChildViewById(rootView, id);
                                                                    if (supportNeedMoreHelpShowMore != null) {
                                                                        id = R.id.supportRefresh;
                                                                        // Required like every other child, so a layout
                                                                        // without this refresh view cannot be bound at all.
                                                                        PullToRefreshView supportRefresh = ViewBindings.findChildViewById(rootView, id);
                                                                        if (supportRefresh != null) {
                                                                            id = R.id.supportToolbar;
                                                                            MaterialToolbar supportToolbar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (supportToolbar != null) {
                                                                                id = R.id.tvActiveOrderLabel;
                                                                                TextView tvActiveOrderLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvActiveOrderLabel != null) {
                                                                                    // The root is cast to LinearLayoutCompat only here,
                                                                                    // after all lookups. A root of another type
                                                                                    // therefore gives ClassCastException only when every
                                                                                    // child was found; otherwise the missing-view error
                                                                                    // comes first.
                                                                                    return new SupportHomeBinding((LinearLayoutCompat) rootView, llActiveOrderRoot, supportActiveOrderIndicator, supportActiveOrderLoading, supportActiveOrderRecycler, supportComplaintLoading, supportComplaintRecycler, supportComplaintRecyclerIndicator, supportComplaintShowMore, supportEmptyActiveOrderContainer, supportEmptyComplaintContainer, supportEmptyComplaintLabel, supportFAQShimmerView, supportGenericComplaintReasonsRecycler, supportNeedMoreHelpLabel, supportNeedMoreHelpRecycle, supportNeedMoreHelpShowMore, supportRefresh, supportToolbar, tvActiveOrderLabel);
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
        // Any failed check above falls through to here. The message gives the resource name of the
        // missing id, for example "Missing required view with ID: com.prilaria:id/supportRefresh"
        // when that lookup returned null. getResourceName throws Resources.NotFoundException
        // instead if the id is not in rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
