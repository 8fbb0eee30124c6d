/*
 * Shows discount options as ticket-shaped rows in a RecyclerView and passes taps back to a
 * caller-supplied listener. Binding reads each bean's disabled and selected flags. Disabled rows
 * get a lower shadow and faded text. Selected rows get a top margin, a filled background and theme
 * or white text. Unselected rows clear the background and pick text colors by whether a discount
 * source is set. A tap is resolved against the holder's current binding position: a disabled row
 * reports a disabled click, a selected row opens a confirmation popup whose remove button calls
 * onCouponSelected, and any other row calls onCouponSelected directly.
 */
package com.prilaria.createorder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.DiscountOptionBean;
import com.prilaria.bean.ThemeColors;
import com.prilaria.bean.dialog.FirstBtn;
import com.prilaria.bean.dialog.Popup;
import com.prilaria.bean.dialog.SecondBtn;
import com.vipulasri.ticketview.TicketView;

import app.common.Utils;
import app.common.UiExtensionsKt;

import app.dialog.DialogListener;
import app.dialog.DialogUtils;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /**
     * Caller-owned list read on every bind and click; the adapter never changes it, so selection
     * and disabled state come only from the beans the caller updates.
     */
    private final List<DiscountOptionBean> coupons;
    /**
     * Null is allowed: handleItemClick then drops every tap, which also keeps the popup from
     * opening.
     */
    private final CouponActionListener listener;

    public CouponAdapter(List<DiscountOptionBean> coupons, CouponActionListener listener) {
        this.coupons = coupons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        // Example: a disabled coupon gets a 2dp ticket shadow and 0.3 alpha on all three texts; an
        // enabled one gets 8dp and full opacity.
        boolean isDisabled = coupons.get(position).isDisabled();
        int cardElevation = isDisabled ? 2 : 8;
        float alpha = isDisabled ? 0.3f : 1f;

        holder.ticketView.setTicketElevation(UiExtensionsKt.dpToPx(cardElevation));
        holder.detailText.setAlpha(alpha);
        holder.typeText.setAlpha(alpha);
        holder.amountText.setAlpha(alpha);

        // Update margins based on isSelected
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Both branches set the margin, both backgrounds and all three text colors because holders
        // are recycled; a property left out would keep the look of whatever row the holder showed
        // before.
        if (coupons.get(position).isSelected()) {
            params.topMargin = UiExtensionsKt.dpToPx(3f);
            ThemeColors themeColors = coupons.get(position).getThemeColors();
            // The default drawable is loaded first and replaced only for a dynamic theme;
            // Boolean.TRUE.equals treats a null flag as false.
            Drawable backgroundDrawable = ContextCompat.getDrawable(
                    holder.itemView.getContext(),
                    R.drawable.bg_coupon_row_item
            );
            if (themeColors != null && Boolean.TRUE.equals(themeColors.isDynamicCouponTheme())) {
                backgroundDrawable = Utils.createGradientDrawable(themeColors.getCouponBackgroundColors());
            }
            holder.ticketView.setBackgroundBeforeDivider(backgroundDrawable);
            holder.ticketView.setBackgroundAfterDivider(backgroundDrawable);
            // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot
            // parse, so only the empty or null case falls back to white.
            if(themeColors!=null && !TextUtils.isEmpty(themeColors.getValueColor())){
                holder.amountText.setTextColor(Color.parseColor(themeColors.getValueColor()));
                holder.typeText.setTextColor(Color.parseColor(themeColors.getValueColor()));
                holder.detailText.setTextColor(Color.parseColor(themeColors.getValueColor()));
            }else{
                holder.amountText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pure_white));
                holder.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pure_white));
                holder.detailText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pure_white));
            }
        } else {
            params.topMargin = 0;
            // Null backgrounds remove the drawable a selected binding may have left on this
            // recycled ticket.
            holder.ticketView.setBackgroundBeforeDivider(null);
            holder.ticketView.setBackgroundAfterDivider(null);
            if(coupons.get(position).getDiscountSource() != null && !coupons.get(position).getDiscountSource().isEmpty()){
                holder.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.meem_coupon_text));
                holder.amountText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.meem_coupon_text));
                holder.detailText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.meem_coupon_type));
            }else{
                holder.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.secondary_color));
                holder.amountText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.secondary_color));
                holder.detailText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.ternary_color));
            }
        }
        // Setting the params back on the view makes the changed top margin take effect in the next
        // layout pass.
        holder.itemView.setLayoutParams(params);

        holder.detailText.setText(coupons.get(position).getLabel());
        holder.amountText.setText(coupons.get(position).getAmount());
        holder.typeText.setText(coupons.get(position).getCurrency());

        // The handler re-reads the holder's binding position at tap time rather than using the
        // captured position.
        holder.itemView.setOnClickListener(v -> handleItemClick(holder, position, v));
    }

    private void handleItemClick(CouponViewHolder holder, int position, View v) {
        // getBindingAdapterPosition is NO_POSITION (-1) when the holder no longer maps to an item,
        // so such taps are ignored.
        if (listener == null || holder.getBindingAdapterPosition() < 0) return;

        // Disabled is checked first, so a coupon that is both disabled and selected reports a
        // disabled click instead of opening the popup.
        if (coupons.get(holder.getBindingAdapterPosition()).isDisabled()) {
            listener.onDisabledCouponClick(v, holder.getBindingAdapterPosition());
        } else if (coupons.get(holder.getBindingAdapterPosition()).isSelected()) {
            showDiscountDialog(holder.itemView.getContext(), holder.getBindingAdapterPosition());
        } else {
            listener.onCouponSelected(holder.getBindingAdapterPosition());
        }
    }

    /**
     * ClientConfig reports the popup's second button (remove) through onNegative, which sends
     * onCouponSelected; the first button (keep) only closes the popup.
     */
    private void showDiscountDialog(Context context, int position) {
        // The position is fixed when the popup is built, so the remove callback reports the row
        // that was tapped.
        DialogListener dialogListener = new DialogListener() {
            @Override
            public void onPositive(Dialog dialog) {}

            @Override
            public void onNegative(Dialog dialog) {
                listener.onCouponSelected(position);
            }
        };

        Popup popup = new Popup();
        popup.setPopupTitle(context.getString(R.string.lbl_No_coupon_will_selected));
        popup.setPopupText(context.getString(R.string.lbl_discount_applied_msg));
        FirstBtn firstBtn = new FirstBtn();
        firstBtn.setPopupFirstBtnText(context.getString(R.string.lbl_keep_discount));
        firstBtn.setBarColorText(ContextCompat.getColor(context, R.color.white));
        firstBtn.setBarColorBg(ContextCompat.getColor(context, R.color.primary_action));
        popup.setFirstBtn(firstBtn);
        SecondBtn secondBtn = new SecondBtn();
        secondBtn.setPopupSecondBtnText(context.getString(R.string.lbl_remove_discount));
        secondBtn.setBarColorText(ContextCompat.getColor(context, R.color.white));
        secondBtn.setBarColorBg(ContextCompat.getColor(context, R.color.ternary_color));
        popup.setSecondBtn(secondBtn);
        DialogUtils.showPopupDialog(context, true, true, popup, dialogListener);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Looks up the row's views once per inflated layout so binds only update them.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {

        TextView amountText;
        TextView typeText;
        TextView detailText;
        TicketView ticketView;

        final Utils contextHelper;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tvAmount);
            typeText = itemView.findViewById(R.id.tvType);
            detailText = itemView.findViewById(R.id.tvDetail);
            ticketView = itemView.findViewById(R.id.ticketView);
            contextHelper = new Utils(itemView.getContext());
        }
    }

    /**
     * onCouponSelected fires both for choosing an unselected coupon and for confirming removal of
     * a selected one, so the position alone does not say which case occurred.
     */
    public interface CouponActionListener {
        void onCouponSelected(int position);
        void onDisabledCouponClick(View view, int position);
    }
}
