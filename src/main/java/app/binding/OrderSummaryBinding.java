/*
 * Binds an order-summary layout rooted at a ConstraintLayout. It holds four included sections,
 * each wrapped by its own binding class, plus a plain divider view. bind checks one id at a time
 * and throws the moment a lookup returns null. Each found section is bound before the next id is
 * looked up, so lookup order decides which failure gets reported.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class OrderSummaryBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root: bind passes rootView cast once as rootView_ and once more in the
     * constructor call.
     */
    public final ConstraintLayout container;

    public final SubsInstructionBinding subscriptionInsurance;

    public final SubscriptionTipBinding estimatedCost;

    public final View divider;

    public final OrderPlacementBinding placeOrder;

    public final PlaceOrderBinding specialPlaceOrder;

    private OrderSummaryBinding(ConstraintLayout root, ConstraintLayout container,
            SubsInstructionBinding subscriptionInsurance, SubscriptionTipBinding estimatedCost,
            View divider, OrderPlacementBinding placeOrder, PlaceOrderBinding specialPlaceOrder) {
        this.root = root;
        this.container = container;
        this.subscriptionInsurance = subscriptionInsurance;
        this.estimatedCost = estimatedCost;
        this.divider = divider;
        this.placeOrder = placeOrder;
        this.specialPlaceOrder = specialPlaceOrder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
     * ClassCastException even when every child exists. Each NullPointerException names the id that
     * just failed. Because each nested bind runs before the next lookup, anything it throws
     * appears before later ids are checked.
     */
    public static OrderSummaryBinding bind(View rootView) {
        ConstraintLayout rootView_ = (ConstraintLayout) rootView;
        int id = R.id.iSubscriptionIns;
        View iSubscriptionIns = ViewBindings.findChildViewById(rootView, id);
        if (iSubscriptionIns == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        SubsInstructionBinding subscriptionInsurance = SubsInstructionBinding.bind(iSubscriptionIns);
        id = R.id.llEstimatedCost;
        View llEstimatedCost = ViewBindings.findChildViewById(rootView, id);
        if (llEstimatedCost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        SubscriptionTipBinding estimatedCost = SubscriptionTipBinding.bind(llEstimatedCost);
        id = R.id.viewDivider1;
        View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
        // The divider is only checked and stored as a plain View. It gets no binding of its own.
        if (viewDivider1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.viewPlaceOrder;
        View viewPlaceOrder = ViewBindings.findChildViewById(rootView, id);
        if (viewPlaceOrder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        OrderPlacementBinding placeOrder = OrderPlacementBinding.bind(viewPlaceOrder);
        id = R.id.viewSpecialPlaceOrder;
        View viewSpecialPlaceOrder = ViewBindings.findChildViewById(rootView, id);
        if (viewSpecialPlaceOrder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        PlaceOrderBinding specialPlaceOrder = PlaceOrderBinding.bind(viewSpecialPlaceOrder);
        return new OrderSummaryBinding((ConstraintLayout) rootView, rootView_, subscriptionInsurance, estimatedCost, viewDivider1, placeOrder, specialPlaceOrder);
    }
}
