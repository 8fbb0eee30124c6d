/*
 * Shows a RecyclerView list built from the supplied cards, followed by an optional payment-list
 * row and an optional add-card row. The setters only store these rows. updateItems rebuilds the
 * combined items list and refreshes the view, and nothing appears until it runs. Each row's class
 * picks its view type, and the view type picks which PaymentMethodViewHolder bind call is made.
 * Row clicks are forwarded with their adapter position.
 */
package com.prilaria.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Utils;
import app.payment.PaymentMethodViewHolder;
import app.payment.PositionClickListener;

import com.prilaria.bean.AddCreditCard;
import com.prilaria.bean.PaymentCardsBean;
import com.prilaria.bean.PaymentListBean;

import java.util.ArrayList;
import java.util.List;

public class PaymentCardAdapter extends RecyclerView.Adapter<PaymentMethodViewHolder> {

    /**
     * Held by reference, and its contents are copied into items only when updateItems runs, so
     * later edits to the caller's list stay hidden until then.
     */
    private final List<PaymentCardsBean> cards;
    private final Utils imageLoader;
    /**
     * Holds the rows in display order: cards first, then the payment list, then the add-card
     * entry; getItemViewType tells them apart by class.
     */
    private final List<Object> items = new ArrayList<>();
    public AddCreditCard creditCard;
    private PaymentListBean paymentList;
    private OnItemClickListener clickListener;
    private PositionClickListener cardListener;
    /**
     * Reads clickListener at click time, so setClickListener may be called after holders exist;
     * with no listener set, clicks are dropped.
     */
    PositionClickListener itemClickListener = position -> {
        if (clickListener != null) {
            clickListener.onItemSelected(mapPosition(position));
        }
    };

    public PaymentCardAdapter(List<PaymentCardsBean> cardList, Context context) {


        this.cards = cardList;
        imageLoader = new Utils(context);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        // Type 3 falls to default. A null entry from cards gets type 2, passes the cast and is
        // skipped by the null check.
        switch (getItemViewType(position)) {
            case 1:
                if (paymentList != null)
                    holder.bindPaymentMethod(paymentList.getName(), null, paymentList.getPaymentIconUrl(), false);
                break;
            case 2:
                PaymentCardsBean paymentCardsBean = (PaymentCardsBean) items.get(position);
                if (paymentCardsBean != null)
                    holder.bindCard(paymentCardsBean, false, null);
                break;
            default:
                if (creditCard != null)
                    holder.bindPaymentMethod(creditCard.getLabel(), null, creditCard.getIcon(), false);
                break;
        }
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // cardListener is passed as it is at creation time, so holders created before
        // setCardListener is called keep the old value.
        return PaymentMethodViewHolder.create(parent, cardListener,imageLoader,itemClickListener);
    }

    /**
     * Stored only; updateItems must run before the row shows or disappears.
     */
    public void setPaymentList(PaymentListBean PaymentListBean) {
        this.paymentList = PaymentListBean;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCreditCard(AddCreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setCardListener(PositionClickListener cardListener) {
        this.cardListener = cardListener;
    }

    /**
     * Returns the position unchanged: with two cards plus both extra rows, a tap on the
     * payment-list row reports 2.
     */
    private int mapPosition(int position) {
        return position;

    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems() {
        // Clearing first keeps repeated calls from adding the same rows twice.
        items.clear();
        items.addAll(cards);
        if (paymentList != null)
            items.add(paymentList);
        if (creditCard != null)
            items.add(creditCard);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With two cards and both extra rows, positions 0 and 1 give 2, position 2 gives 1 and
        // position 3 gives 3.
        Object item = items.get(position);
        if (item instanceof PaymentListBean) {
            return 1;
        } else if (item instanceof AddCreditCard) {
            return 3;
        }
        return 2;
    }

    public interface OnItemClickListener {
        void onItemSelected(int pos);
    }
}
