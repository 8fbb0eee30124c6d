/*
 * Feeds a RecyclerView with one flippable ticket card per coupon, followed by a single trailing
 * card for adding a coupon. The item type decides which layout and holder are created. Coupon
 * holders are bound from the shared list and show either the front (name, amount, validity,
 * discount type) or the back (amount, bulleted comment, code), depending on each bean's
 * showing-details flag. A tap on a coupon card, or a single tap on its scrollable comment, flips
 * that flag and runs a two-stage scale animation whose midpoint calls updateCardState to swap
 * sides and apply theme colours.
 */
package com.prilaria.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.CouponDetailBean;
import com.prilaria.bean.ThemeColors;
import com.prilaria.utils.currency.AmountCurrencyTextView;
import com.vipulasri.ticketview.TicketView;

import app.common.Utils;

import java.util.List;

import app.coupon.tooltip.BulletListFormatter;

/**
 * The item count is one more than the coupon count, so the add card sits after the last coupon,
 * and a null list still yields the add card alone.
 */
public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each bean's showing-details flag is the card's state; because it is toggled on the bean, a
     * rebind after recycling shows the same side.
     */
    private final List<CouponDetailBean> coupons;

    public interface AddCouponListener {
        void onAddCouponClick();
    }

    /**
     * Handed to each add-card holder at creation; the adapter itself never calls it.
     */
    private final AddCouponListener listener;


    public CouponListAdapter(List<CouponDetailBean> coupons, AddCouponListener listener) {
        this.coupons = coupons;
        this.listener = listener;
    }

    /**
     * Holder for the trailing add card: its ticket is painted once with the add-coupon background,
     * and any click on the row is forwarded to the listener, with no per-position binding.
     */
    public static class AddCouponViewHolder extends RecyclerView.ViewHolder {

        public AddCouponViewHolder(@NonNull View itemView, AddCouponListener listener) {
            super(itemView);
            TicketView ticketView = itemView.findViewById(R.id.ticketView);
            ticketView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.add_coupon_background));
            itemView.setOnClickListener(v -> notifyAddClick(listener, v));
        }

        private static void notifyAddClick(AddCouponListener listener, View v) {
            listener.onAddCouponClick();
        }
    }


    /**
     * Inner rather than static so the click path can reach the adapter's list and flip animation.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        private final TextView couponLabelView;
        private final AmountCurrencyTextView amountView;
        private final TextView validityView;
        private final TextView discountTypeView;
        private final AmountCurrencyTextView amountBackView;
        private final TextView couponInfoView;
        private final TextView couponCodeView;
        private final ConstraintLayout rootLayout;
        private final View groupBackView;
        private final View groupFrontView;
        private final TicketView ticketView;
        private final Utils backgroundBuilder;
        /**
         * These must be captured here, before bind runs, because later binds overwrite the text
         * colours and the layout's own values would be lost.
         */
        private final int defaultAmountBackColor;
        private final int defaultCouponInfoColor;
        private final int defaultCouponCodeColor;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            couponLabelView = itemView.findViewById(R.id.tvCouponLabel);
            amountView = itemView.findViewById(R.id.tvAmount);
            validityView = itemView.findViewById(R.id.tvValidity);
            discountTypeView = itemView.findViewById(R.id.tvDiscountType);
            amountBackView = itemView.findViewById(R.id.tvAmountBack);
            couponInfoView = itemView.findViewById(R.id.tvCouponInfo);
            couponCodeView = itemView.findViewById(R.id.tvCouponCode);
            rootLayout = itemView.findViewById(R.id.clRootView);
            groupBackView = itemView.findViewById(R.id.clGroupBack);
            groupFrontView = itemView.findViewById(R.id.clGroupFront);
            ticketView = itemView.findViewById(R.id.ticketView);
            backgroundBuilder = new Utils(itemView.getContext());
            defaultAmountBackColor = amountBackView.getCurrentTextColor();
            defaultCouponInfoColor = couponInfoView.getCurrentTextColor();
            defaultCouponCodeColor = couponCodeView.getCurrentTextColor();
            itemView.setOnClickListener(this::onItemClick);

            // Only single-tap-up is reported as handled, so a drag used to scroll the comment
            // never counts as a tap.
            GestureDetector detector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            // The info text scrolls on its own; a single tap on it still flips the card.
            itemView.findViewById(R.id.tvCouponInfo).setOnTouchListener(
                    (v, event) -> handleTouch(detector, itemView, v, event)
            );
        }

        /**
         * Ignores clicks that arrive while the holder has no adapter position, such as during
         * removal, so no stale index reaches the flip.
         */
        private void onItemClick(View v) {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            toggleItem(CouponListAdapter.this, getBindingAdapterPosition(), backgroundBuilder, this);
        }

        /**
         * Asks the parent chain not to take the gesture so the comment can scroll inside the list.
         * Returning false lets the TextView keep handling the event for scrolling, while a
         * detected tap is redirected to the card's click and so flips it.
         */
        private static boolean handleTouch(GestureDetector detector, View itemView, View v, MotionEvent event) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (detector.onTouchEvent(event)) {
                itemView.performClick();
            }
            return false;
        }

        /**
         * Fills both faces on every bind, so a flip only has to swap visibility and colours; the
         * side shown comes from the bean's flag, which keeps recycled holders consistent with the
         * data.
         */
        public void bind(CouponDetailBean data) {
            couponLabelView.setText(data.getCouponName());
            amountView.setAmountAndCurrency(data.getCouponValue(), data.getSymbol());
            validityView.setText(data.getExpirationDateComment());
            discountTypeView.setText(data.getDiscountType());
            amountBackView.setAmountAndCurrency(data.getCouponValue(), data.getSymbol());
            couponCodeView.setText(data.getCouponNumber());

            // The comment becomes bullet points drawn in white; the scrolling movement method is
            // what gives the touch handling above a scroll to protect.
            var bulletChartSequence = BulletListFormatter.buildBulletPoints(itemView.getContext(), data.getCouponComment(), R.color.white);
            couponInfoView.setText(bulletChartSequence);
            couponInfoView.setMovementMethod(new ScrollingMovementMethod());

            updateCardState(data.isShowingDetails(), backgroundBuilder, this);
        }

    }

    static void toggleItem(CouponListAdapter couponListAdapter, int absoluteAdapterPosition, Utils backgroundBuilder, CouponViewHolder couponViewHolder) {
        couponListAdapter.animateFlip(absoluteAdapterPosition, backgroundBuilder, couponViewHolder);
    }

    // Flips the card: shrinks it horizontally, swaps front and back, then expands it again.
    private void animateFlip(int position, Utils backgroundBuilder, CouponViewHolder holder) {
        // Example: with 3 coupons, position 4 maps to index 1, while positions below the size are
        // unchanged.
        int positionWrap = position % coupons.size();

        final CouponDetailBean couponDetailBean = coupons.get(positionWrap);
        // The flag is toggled before animating, so a rebind during the animation already shows the
        // new side.
        couponDetailBean.setShowingDetails(!couponDetailBean.isShowingDetails());
        final ObjectAnimator oa1 = ObjectAnimator.ofFloat(holder.rootLayout, "scaleX", 1f, 0f);
        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(holder.rootLayout, "scaleX", 0f, 1f);
        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                // Checked while the card is edge-on: the holder may have been recycled for another
                // coupon in the meantime, and then only the expansion runs, without touching its
                // faces. The expansion starts in every case so the view is not left at zero width.
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION && currentPosition < coupons.size()
                        && coupons.get(currentPosition) == couponDetailBean) {
                    updateCardState(couponDetailBean.isShowingDetails(), backgroundBuilder, holder);
                }
                oa2.start();
            }
        });

        oa1.start();
    }


    /**
     * Used by both bind and the flip midpoint. Divider backgrounds are cleared first so that the
     * front state, which sets only a plain colour, does not keep the back's drawable.
     */
    public void updateCardState(boolean isShowingDetails, Utils backgroundBuilder, CouponViewHolder holder) {

        final ThemeColors themeColors = this.coupons.get(holder.getBindingAdapterPosition()).getThemeColors();
        holder.ticketView.setBackgroundBeforeDivider(null);
        holder.ticketView.setBackgroundAfterDivider(null);
        if (isShowingDetails) {
            Drawable defaultBackground = ContextCompat.getDrawable(holder.ticketView.getContext(), R.drawable.bg_coupon_bottom_sheet);
            // A gradient is built from the theme's background colours only when a theme is present
            // and marked dynamic; otherwise the bottom-sheet drawable is used. The same drawable
            // fills both halves of the ticket, and the plain background is made transparent so the
            // drawable shows through.
            Drawable ticketBackground = themeColors != null && themeColors.isDynamicCouponTheme()
                    ? Utils.createGradientDrawable(themeColors.getCouponBackgroundColors()) : defaultBackground;
            holder.ticketView.setBackgroundBeforeDivider(ticketBackground);
            holder.ticketView.setBackgroundAfterDivider(ticketBackground);
            holder.ticketView.setBackgroundColor(ContextCompat.getColor(holder.ticketView.getContext(), android.R.color.transparent));
            holder.groupFrontView.setVisibility(View.GONE);
            holder.groupBackView.setVisibility(View.VISIBLE);
            // Each colour is applied only when present; otherwise the view gets the colour it had
            // when the holder was created.
            if (themeColors != null && !TextUtils.isEmpty(themeColors.getValueColor())) {
                holder.amountBackView.setTextColor(Color.parseColor(themeColors.getValueColor()));
            } else {
                holder.amountBackView.setTextColor(holder.defaultAmountBackColor);
            }
            if (themeColors != null && !TextUtils.isEmpty(themeColors.getCommentColor())) {
                holder.couponInfoView.setTextColor(Color.parseColor(themeColors.getCommentColor()));
            } else {
                holder.couponInfoView.setTextColor(holder.defaultCouponInfoColor);
            }
            if (themeColors != null && !TextUtils.isEmpty(themeColors.getNumberColor())) {
                holder.couponCodeView.setTextColor(Color.parseColor(themeColors.getNumberColor()));
            } else {
                holder.couponCodeView.setTextColor(holder.defaultCouponCodeColor);
            }
        } else {
            // Front side gets a plain foreground colour; text colours set for the back are left as
            // they are, since the back is hidden.
            holder.ticketView.setBackgroundColor(ContextCompat.getColor(holder.ticketView.getContext(), R.color.foreground_color_1));
            holder.groupFrontView.setVisibility(View.VISIBLE);
            holder.groupBackView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size() + 1 : 1;
    }

    // 100 is a coupon card, 101 the trailing "add coupon" card.
    @Override
    public int getItemViewType(int position) {
        // The base result is discarded; the type depends only on position.
        super.getItemViewType(position);

        // Example: 3 coupons give 4 items, so positions 0 to 2 are type 100 and position 3 is 101;
        // an empty or null list gives a single 101 at position 0.
        return coupons != null && !coupons.isEmpty() && coupons.size() != position ? 100 : 101;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only coupon holders need binding; the bean is looked up by the holder's absolute adapter
        // position rather than by the position argument.
        if (holder instanceof CouponListAdapter.CouponViewHolder) {
            ((CouponListAdapter.CouponViewHolder) holder).bind(coupons.get(holder.getAbsoluteAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Any type other than 101 inflates a coupon row.
        if (viewType == 101) {
            View couponAdd = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_add_coupon, parent, false);
            return new CouponListAdapter.AddCouponViewHolder(couponAdd, listener);

        } else {
            View coupon = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_my_coupon, parent, false);
            return new CouponListAdapter.CouponViewHolder(coupon);

        }

    }


}
