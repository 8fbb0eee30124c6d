package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the order-now menu views, including three nested bindings for included layouts; every view
 * is required.
 */
public final class OrderNowMenuBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton menuButton;

    public final MaterialButton orderNowButton;

    public final ConstraintLayout nonM4bOrderLayout;

    public final ConstraintLayout orderNowLayout;

    public final MaterialCardView noCourierCard;

    public final MaterialCardView orderNowCard;

    public final View divider;

    public final GoldBarBinding goldBarInsert;

    public final SubsInstructionBinding subscriptionInsert;

    public final TmpInstructionBinding tmpInsert;

    public final AppCompatImageView penIcon;

    public final LinearLayout menuOrderLayout;

    public final LinearLayout noCourierLayout;

    public final LinearLayout writeOrderLayout;

    public final AmountCurrencyTextView amountText;

    public final AppCompatTextView countText;

    public final AppCompatTextView noCourierText;

    public final AppCompatTextView orderNowMenuText;

    public final AppCompatTextView writeOrderText;

    public final View dividerView;

    private OrderNowMenuBinding(ConstraintLayout root,
            MaterialButton menuButton, MaterialButton orderNowButton,
            ConstraintLayout nonM4bOrderLayout,
            ConstraintLayout orderNowLayout,
            MaterialCardView noCourierCard,
            MaterialCardView orderNowCard, View divider,
            GoldBarBinding goldBarInsert,
            SubsInstructionBinding subscriptionInsert,
            TmpInstructionBinding tmpInsert, AppCompatImageView penIcon,
            LinearLayout menuOrderLayout, LinearLayout noCourierLayout,
            LinearLayout writeOrderLayout, AmountCurrencyTextView amountText,
            AppCompatTextView countText, AppCompatTextView noCourierText,
            AppCompatTextView orderNowMenuText,
            AppCompatTextView writeOrderText, View dividerView) {
        this.root = root;
        this.menuButton = menuButton;
        this.orderNowButton = orderNowButton;
        this.nonM4bOrderLayout = nonM4bOrderLayout;
        this.orderNowLayout = orderNowLayout;
        this.noCourierCard = noCourierCard;
        this.orderNowCard = orderNowCard;
        this.divider = divider;
        this.goldBarInsert = goldBarInsert;
        this.subscriptionInsert = subscriptionInsert;
        this.tmpInsert = tmpInsert;
        this.penIcon = penIcon;
        this.menuOrderLayout = menuOrderLayout;
        this.noCourierLayout = noCourierLayout;
        this.writeOrderLayout = writeOrderLayout;
        this.amountText = amountText;
        this.countText = countText;
        this.noCourierText = noCourierText;
        this.orderNowMenuText = orderNowMenuText;
        this.writeOrderText = writeOrderText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no inflate method, so callers must pass an already inflated view whose root is a
     * ConstraintLayout.
     */
    public static OrderNowMenuBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Lookups run in a fixed order and stop at the first missing view; later views are never
        // looked up once one is absent.
        missingId: {
            id = R.id.btnMenu;
            MaterialButton menuButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.btnOrderNow;
            MaterialButton orderNowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (orderNowButton == null) {
                break missingId;
            }

            id = R.id.clNonM4BOrder;
            ConstraintLayout nonM4bOrderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (nonM4bOrderLayout == null) {
                break missingId;
            }

            id = R.id.clOrderNow;
            ConstraintLayout orderNowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderNowLayout == null) {
                break missingId;
            }

            id = R.id.cvNoCourier;
            MaterialCardView noCourierCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (noCourierCard == null) {
                break missingId;
            }

            id = R.id.cvOrderNow;
            MaterialCardView orderNowCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (orderNowCard == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The included layout is first found as a plain View and checked for null, then handed
            // to its own binding.
            id = R.id.iGoldBarIns;
            View goldBarInsert = ViewBindings.findChildViewById(rootView, id);
            if (goldBarInsert == null) {
                break missingId;
            }
            // GoldBarBinding.bind may throw its own exception for a view missing inside the
            // included layout, before the remaining lookups here run.
            GoldBarBinding binding_goldBarInsert = GoldBarBinding.bind(goldBarInsert);

            id = R.id.iSubscriptionIns;
            View subscriptionInsert = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionInsert == null) {
                break missingId;
            }
            // Same pattern as the gold bar include: a failure inside the nested bind surfaces from
            // here rather than from the throw below.
            SubsInstructionBinding binding_subscriptionInsert = SubsInstructionBinding.bind(subscriptionInsert);

            id = R.id.iTMPIns;
            View tmpInsert = ViewBindings.findChildViewById(rootView, id);
            if (tmpInsert == null) {
                break missingId;
            }
            // Third nested binding; it must succeed before the remaining views of this layout are
            // looked up.
            TmpInstructionBinding binding_tmpInsert = TmpInstructionBinding.bind(tmpInsert);

            id = R.id.ivPen;
            AppCompatImageView penIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (penIcon == null) {
                break missingId;
            }

            id = R.id.llMenuOrder;
            LinearLayout menuOrderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuOrderLayout == null) {
                break missingId;
            }

            id = R.id.llNoCourier;
            LinearLayout noCourierLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noCourierLayout == null) {
                break missingId;
            }

            id = R.id.llWriteYourOrder;
            LinearLayout writeOrderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (writeOrderLayout == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AmountCurrencyTextView amountText = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tvCount;
            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tvNoCourier;
            AppCompatTextView noCourierText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (noCourierText == null) {
                break missingId;
            }

            id = R.id.tvOrderNowMenu;
            AppCompatTextView orderNowMenuText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderNowMenuText == null) {
                break missingId;
            }

            id = R.id.tvWriteOrder;
            AppCompatTextView writeOrderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (writeOrderText == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout root; argument order must match the
            // constructor, which takes several views of the same type.
            return new OrderNowMenuBinding((ConstraintLayout) rootView, menuButton, orderNowButton,
                    nonM4bOrderLayout, orderNowLayout, noCourierCard, orderNowCard, divider,
                    binding_goldBarInsert, binding_subscriptionInsert, binding_tmpInsert, penIcon,
                    menuOrderLayout, noCourierLayout, writeOrderLayout, amountText, countText,
                    noCourierText, orderNowMenuText, writeOrderText, dividerView);
        }
        // id still holds the view whose lookup returned null, so the message names the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
