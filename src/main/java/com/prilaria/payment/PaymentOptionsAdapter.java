/*
 * A RecyclerView adapter that shows saved cards followed by the other payment options of a
 * PaymentOptionsMainBean, as one flat list built once in the constructor. Every row is a
 * PaymentMethodViewHolder: type 1 binds as a card and type 2 as a payment-list entry. The selected
 * option is reread from the bean on each bind and compared by reference, so the highlight moves
 * once the bean changes and the adapter is notified. Row clicks map the position to its option and
 * pass it to OnOptionSelectedListener.
 */
package com.prilaria.payment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.bean.PaymentCardsBean;
import com.prilaria.bean.PaymentListBean;
import com.prilaria.bean.PaymentOptionsMainBean;

import app.common.Utils;
import app.payment.PaymentMethodViewHolder;
import app.payment.PaymentOption;
import app.payment.PositionClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Utils utils;
    private final PaymentOptionsMainBean bean;
    private final HashMap<String, String> iconsMap;
    private final List<PaymentOption> options = new ArrayList<>();
    private OnOptionSelectedListener listener;
    private PaymentOption selectedOption;
    /**
     * Clicks are ignored until setListener has been called.
     */
    private final PositionClickListener optionClickListener = new PositionClickListener() {
        @Override
        public void onItemClick(int position) {
            if (listener != null) {
                listener.onOptionSelected(options.get(position));
            }
        }
    };

    public PaymentOptionsAdapter(PaymentOptionsMainBean bean, Context context) {
        utils = new Utils(context);
        this.bean = bean;
        this.selectedOption = bean.getSelectedOption();
        iconsMap = bean.getPaymentIconsMap();

        // Cards are added first, so every card position comes before every other option. The list
        // is not rebuilt if the bean changes later.
        options.addAll(bean.cards);
        options.addAll(bean.getPaymentOptions());
    }

    public void bindOption(PaymentMethodViewHolder holder, int position) {
        // Reread on every bind so the highlight follows a selection made through
        // bean.selectOption.
        selectedOption = bean.getSelectedOption();
        if (getItemViewType(position) == 1) {
            PaymentCardsBean item = (PaymentCardsBean) options.get(position);
            holder.bindCard(item, selectedOption == item, iconsMap);
        } else {
            PaymentListBean item = (PaymentListBean) options.get(position);
            holder.bindPaymentList(item, selectedOption == item);
        }
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public int getItemViewType(int position) {
        // PaymentCardsBean rows get type 1. Every other option gets type 2, which bindOption casts
        // to PaymentListBean.
        if (options.get(position) instanceof PaymentCardsBean)
            return 1;

        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PaymentMethodViewHolder viewHolder = (PaymentMethodViewHolder) holder;
        bindOption(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder factory serves both view types, and the binding method picks the layout
        // content.
        return PaymentMethodViewHolder.create(parent, optionClickListener, utils, null);
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(final PaymentOption option);
    }
}
