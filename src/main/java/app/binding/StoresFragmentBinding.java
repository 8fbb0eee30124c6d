/*
 * Binds the stores screen from R.layout.fragment_stores, whose CoordinatorLayout root holds an app
 * bar, an address toolbar, a search row, an offer pager with tabs, category and popular lists, and
 * loading shimmers. inflate builds and optionally attaches the tree, then bind resolves
 * twenty-four required children in alphabetical order of their ids, handing one included view to
 * ShimmerLoadingBinding. Any lookup that returns null ends the chain and raises an exception
 * naming that id. Otherwise every result is passed by position into the constructor and exposed as
 * a public final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoresFragmentBinding  implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type narrows View to
     * CoordinatorLayout so callers need no cast.
     */
    private final CoordinatorLayout root;

    /**
     * Found under R.id.ablStores, the first id checked, so if it is absent it is reported before
     * any other.
     */
    public final AppBarLayout appBar;

    /**
     * A ConstraintLayout Group from R.id.categoryGroup; setting its visibility applies to every
     * view it references, so one call can show or hide them together.
     */
    public final Group categoryGroup;

    /**
     * Found under R.id.clManualLocation, while offersContainer below comes from
     * R.id.clOffersContainer; both are cast to ConstraintLayout.
     */
    public final ConstraintLayout manualLocationLayout;

    public final ConstraintLayout offersContainer;

    /**
     * Guidelines from R.id.endGuideline and R.id.startGuideline only position siblings and draw
     * nothing, yet each is required and checked like any visible view.
     */
    public final Guideline endGuideline;

    /**
     * Found under R.id.ivCourier and cast to AppCompatImageView, while courierBadgeText comes from
     * the separate id R.id.tvCourierBadge.
     */
    public final AppCompatImageView courierIcon;

    /**
     * Holds a nested binding rather than a view: bind finds R.id.layoutStoreShimmer and hands that
     * view to ShimmerLoadingBinding.bind, so the included layout's own children are resolved
     * there.
     */
    public final ShimmerLoadingBinding storeShimmer;

    /**
     * From R.id.llSearch; searchText below is a separate lookup under R.id.tvSearch, and both must
     * exist.
     */
    public final LinearLayout searchLayout;

    /**
     * From R.id.pbAddress; addressText and addressToolbar come from R.id.tvAddress and
     * R.id.tlAddress, which are checked much later in the chain.
     */
    public final ProgressBar addressProgress;

    /**
     * The second Group, from R.id.popularGroup, checked just before the two lists it sits beside
     * in id order.
     */
    public final Group popularGroup;

    /**
     * From R.id.rvCategories and checked before popularList from R.id.rvPopular, so with both
     * missing the error names rvCategories.
     */
    public final RecyclerView categoriesList;

    public final RecyclerView popularList;

    /**
     * Distinct from storeShimmer: this is the ShimmerFrameLayout itself under R.id.shimmerLoading,
     * with no nested binding around it.
     */
    public final ShimmerFrameLayout shimmerLoading;

    public final Guideline startGuideline;

    /**
     * From R.id.svContent and cast to NestedScrollView; a plain ScrollView under that id would
     * fail the cast.
     */
    public final NestedScrollView contentScroll;

    public final Toolbar addressToolbar;

    /**
     * From R.id.tlOffers, while offersPager comes from R.id.vpOffer, the last id checked.
     */
    public final TabLayout offersTabs;

    /**
     * First of six TextView fields, looked up from R.id.tvAddress through R.id.tvTopCategories;
     * because all six share one type, the compiler cannot catch two of them passed to the
     * constructor in swapped order.
     */
    public final TextView addressText;

    public final TextView allCategoriesText;

    public final TextView courierBadgeText;

    public final TextView recentOrderText;

    public final TextView searchText;

    public final TextView topCategoriesText;

    /**
     * Found under R.id.vpOffer, the twenty-fourth and final lookup, so it is bound only after
     * every other child has been found.
     */
    public final ViewPager2 offersPager;

    /**
     * Only bind calls this private constructor, and only after every view lookup has returned
     * non-null, so each view argument it receives is non-null.
     */
    private StoresFragmentBinding(
            CoordinatorLayout root,
            AppBarLayout appBar,
            Group categoryGroup,
            ConstraintLayout manualLocationLayout,
            ConstraintLayout offersContainer,
            Guideline endGuideline,
            AppCompatImageView courierIcon,
            ShimmerLoadingBinding storeShimmer,
            LinearLayout searchLayout,
            ProgressBar addressProgress,
            Group popularGroup,
            RecyclerView categoriesList,
            RecyclerView popularList,
            ShimmerFrameLayout shimmerLoading,
            Guideline startGuideline,
            NestedScrollView contentScroll,
            Toolbar addressToolbar,
            TabLayout offersTabs,
            TextView addressText,
            TextView allCategoriesText,
            TextView courierBadgeText,
            TextView recentOrderText,
            TextView searchText,
            TextView topCategoriesText,
            ViewPager2 offersPager) {
        this.root = root;
        this.appBar = appBar;
        this.categoryGroup = categoryGroup;
        this.manualLocationLayout = manualLocationLayout;
        this.offersContainer = offersContainer;
        this.endGuideline = endGuideline;
        this.courierIcon = courierIcon;
        this.storeShimmer = storeShimmer;
        this.searchLayout = searchLayout;
        this.addressProgress = addressProgress;
        this.popularGroup = popularGroup;
        this.categoriesList = categoriesList;
        this.popularList = popularList;
        this.shimmerLoading = shimmerLoading;
        this.startGuideline = startGuideline;
        this.contentScroll = contentScroll;
        this.addressToolbar = addressToolbar;
        this.offersTabs = offersTabs;
        this.addressText = addressText;
        this.allCategoriesText = allCategoriesText;
        this.courierBadgeText = courierBadgeText;
        this.recentOrderText = recentOrderText;
        this.searchText = searchText;
        this.topCategoriesText = topCategoriesText;
        this.offersPager = offersPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static StoresFragmentBinding bind(View rootView) {
        // Reassigned before each lookup and read only on failure, so getResourceName receives the
        // id whose lookup broke the chain rather than a later one.
        int id;
        id = R.id.ablStores;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.categoryGroup;
            Group categoryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (categoryGroup != null) {
                id = R.id.clManualLocation;
                ConstraintLayout manualLocationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (manualLocationLayout != null) {
                    id = R.id.clOffersContainer;
                    ConstraintLayout offersContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (offersContainer != null) {
                        id = R.id.endGuideline;
                        Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (endGuideline != null) {
                            id = R.id.ivCourier;
                            AppCompatImageView courierIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (courierIcon != null) {
                                id = R.id.layoutStoreShimmer;
                                // Fetched as a plain View because only the nested binding needs
                                // its concrete type.
                                View storeShimmer = ViewBindings.findChildViewById(rootView, id);
                                if (storeShimmer != null) {
                                    // ShimmerLoadingBinding.bind runs here, before llSearch and
                                    // the later ids are checked, so anything it throws surfaces
                                    // ahead of a missing later view.
                                    ShimmerLoadingBinding binding_storeShimmer = ShimmerLoadingBinding.bind(storeShimmer);
                                    id = R.id.llSearch;
                                    LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (searchLayout != null) {
                                        id = R.id.pbAddress;
                                        ProgressBar addressProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (addressProgress != null) {
                                            id = R.id.popularGroup;
                                            Group popularGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                            if (popularGroup != null) {
                                                id = R.id.rvCategories;
                                                RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (categoriesList != null) {
                                                    id = R.id.rvPopular;
                                                    RecyclerView popularList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (popularList != null) {
                                                        id = R.id.shimmerLoading;
                                                        ShimmerFrameLayout shimmerLoading = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (shimmerLoading != null) {
                                                            id = R.id.startGuideline;
                                                            // Shares type Guideline with endGuideline; the two
                                                            // are kept apart only by their ids and by their
                                                            // positions in the constructor call.
                                                            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                            if (startGuideline != null) {
                                                                id = R.id.svContent;
                                                                NestedScrollView contentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                if (contentScroll != null) {
                                                                    id = R.id.tlAddress;
                                                                    Toolbar addressToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (addressToolbar != null) {
                                                                        id = R.id.tlOffers;
                                                                        TabLayout offersTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (offersTabs != null) {
                                                                            id = R.id.tvAddress;
                                                                            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (addressText != null) {
                                                                                id = R.id.tvAllCategories;
                                                                                TextView allCategoriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (allCategoriesText != null) {
                                                                                    id = R.id.tvCourierBadge;
                                                                                    TextView courierBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (courierBadgeText != null) {
                                                                                        id = R.id.tvRecentOrder;
                                                                                        TextView recentOrderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (recentOrderText != null) {
                                                                                            id = R.id.tvSearch;
                                                                                            TextView searchText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (searchText != null) {
                                                                                                id = R.id.tvTopCategories;
                                                                                                TextView topCategoriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (topCategoriesText != null) {
                                                                                                    id = R.id.vpOffer;
                                                                                                    // Last lookup; if it succeeds, all twenty-four
                                                                                                    // children are present and the binding can be built.
                                                                                                    ViewPager2 offersPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (offersPager != null) {
                                                                                                        // Argument order must match the constructor's
                                                                                                        // parameter list exactly, and the storeShimmer slot
                                                                                                        // receives binding_storeShimmer, not the raw view
                                                                                                        // found under R.id.layoutStoreShimmer.
                                                                                                        return new StoresFragmentBinding((CoordinatorLayout) rootView, appBar, categoryGroup, manualLocationLayout, offersContainer, endGuideline, courierIcon, binding_storeShimmer, searchLayout, addressProgress, popularGroup, categoriesList, popularList, shimmerLoading, startGuideline, contentScroll, addressToolbar, offersTabs, addressText, allCategoriesText, courierBadgeText, recentOrderText, searchText, topCategoriesText, offersPager);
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
                }
            }
        }
        // Reached only through a null lookup. For example, a layout lacking both tvSearch and
        // vpOffer stops at tvSearch, the twenty-second check, and the message names it in
        // getResourceName's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StoresFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params to the inflater while attachToRoot stays false; addView
        // below attaches the view only when asked, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_stores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns the binding for the new root whether or not it was attached; callers keep it to
        // reach the fields, and getRoot gives back the same CoordinatorLayout.
        return bind(root);
    }
}
