package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds one payment plan card; both price views are AmountCurrencyTextView, so original and paid
 * amounts share that widget type.
 */
public final class PaymentCardItemBinding  implements ViewBinding {

    private final ConstraintLayout root;

    public final AmountCurrencyTextView originalPriceText;

    public final TextView planDetailsText;

    public final TextView planTitleText;

    public final TextView planValidityText;

    public final AmountCurrencyTextView pricePaidText;

    private PaymentCardItemBinding(
            ConstraintLayout root,
            AmountCurrencyTextView originalPriceText,
            TextView planDetailsText,
            TextView planTitleText,
            TextView planValidityText,
            AmountCurrencyTextView pricePaidText) {
        this.root = root;
        this.originalPriceText = originalPriceText;
        this.planDetailsText = planDetailsText;
        this.planTitleText = planTitleText;
        this.planValidityText = planValidityText;
        this.pricePaidText = pricePaidText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * All five children are required, looked up in order. The first null stops the chain and is
     * reported by its ID.
     */
    public static PaymentCardItemBinding bind(View rootView) {
        int id;
        id = R.id.originalPrice;
        AmountCurrencyTextView originalPriceText = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
        if (originalPriceText != null) {
            id = R.id.planDetails;
            TextView planDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (planDetailsText != null) {
                id = R.id.planTitle;
                TextView planTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (planTitleText != null) {
                    id = R.id.planValidity;
                    TextView planValidityText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (planValidityText != null) {
                        id = R.id.pricePaid;
                        AmountCurrencyTextView pricePaidText = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
                        if (pricePaidText != null) {
                            // originalPriceText and pricePaidText have the same type, as do the
                            // three plain TextViews, so swapping positions here would compile but
                            // bind values to the wrong views.
                            return new PaymentCardItemBinding((ConstraintLayout) rootView, originalPriceText, planDetailsText, planTitleText, planValidityText, pricePaidText);
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that failed, giving its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience overload that inflates without a parent and never attaches. Layout params from
     * the XML root are then not applied by a parent at inflate time.
     */
    public static PaymentCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_card_single_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
