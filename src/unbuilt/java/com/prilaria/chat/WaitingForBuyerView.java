/*
 * Drives a chat-screen overlay that shows an offer's waiting, accepted, rejected and superseded
 * states inside a container supplied by the caller. The constructor replaces the container's
 * children with the inflated layout, looks up its views and styles them from the order model's
 * dialog screen content. applyContent runs again at the start of showLoading and showRejected, so
 * a model passed to setOrderModel shows up only from then on. The state methods show and hide
 * groups of views and drive one shared Lottie view; each of them overwrites its asset or repeat
 * count, so the most recent caller's settings are the ones in force. Button clicks go through one
 * onClick switch, and the ends of the success and accept animations are passed to the owner's
 * OfferActionListener.
 */
package com.prilaria.chat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.bean.ChatInitModel;
import com.prilaria.bean.OfferDialogScreenContent;
import com.prilaria.bean.ServiceManualDefaultBean;

import app.common.AppConstants;
import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.Utils;
import app.common.ViewLayoutWaiter;
import app.common.ViewUtils;

import interpolator.EaseInterpolator;

/**
 * UI component for the "Waiting for Buyer" overlay in the chat screen.
 *
 * <p>Inflates {@code layout_waiting_for_buyer.xml} into the given container and switches it
 * between the loading, accepted, rejected and superseded states.
 */
public class WaitingForBuyerView implements View.OnClickListener {

    // ---- Callbacks for offer actions ----
    public interface OfferActionListener {
        void onChangeOffer();

        void onPostOffer();

        /**
         * Reached only after showLoading has attached the cancel frame's click handler, and only
         * when both Utils.canPerformAction and util.isClickAllowed return true.
         */
        void onCancelRequested();   // cancel frame clicked

        void onSuccessDismissed(ServiceManualDefaultBean bean); // success anim ends

        void onSuccessDismissedWithCode(int code);              // success anim ends

        /**
         * Sent only for taps on btnWithdrawOffer; btnWithdrawOfferSingle has no click handler
         * registered here.
         */
        void onWithdrawOffer();
        /**
         * Sent 500 ms after the accept Lottie animation started by playAcceptAnimation ends.
         */
        void onAcceptFinished();
        void onCancelOffer();
    }

    private final Context context;
    /**
     * The container's visibility is the overlay's shown or hidden state: the hide methods return
     * early when it is already GONE, and the show methods make it VISIBLE.
     */
    private final ViewGroup container;
    private final View rootView;
    private final OfferActionListener listener;

    /**
     * One Utils instance per view, used for click gating and for the delayed accept callback.
     */
    public Utils util;
    /**
     * Read each time applyContent or a state method runs, so replacing it through setOrderModel
     * changes later renders only.
     */
    private ChatInitModel orderModel;

    // ---- Cancel card ----
    private CardView cancelCard;
    private FrameLayout cancelFrame;
    private ProgressBar pendingProgress;
    private ImageView successIcon;

    // ---- Lottie ----
    private LottieAnimationView progressAnimation;

    // ---- Text labels inside the overlay ----
    private TextView progressCancelText;
    private TextView progressMessage;
    private TextView progressTitle;
    private View progressCancelContainer;

    // ---- Offer flow ----
    public LottieAnimationView postOfferAnimation;
    public LottieAnimationView changeOfferAnimation;
    public FrameLayout postOfferFrame;
    public ConstraintLayout waitingDetailsLayout;
    private View warningChangeOfferContainer;

    // ---- Change-offer warning ----
    private ConstraintLayout changeOfferLayout;
    private TextView warnChangeOfferText;
    public MaterialButton changeOfferButton;
    public MaterialButton withdrawOfferButton;
    public MaterialButton withdrawOfferSingleButton;
    private ImageView warningIcon;
    private ImageView coverImage;

    // ---- Rejected state ----
    public ConstraintLayout rejectedOfferLayout;
    public MaterialButton postOfferButton;
    public MaterialButton cancelOfferButton;

    // ---- Offer-cancelled / superseded ----
    private View offerCancelledView;

    /**
     * Created once for the cover view in bindViews and reused by every cover load.
     */
    private ImageLoader.ImageRequest imageLoader;

    // ------------------------------------------------------------------
    // Construction
    // ------------------------------------------------------------------

    public WaitingForBuyerView(Context context,
            ViewGroup container,
            ChatInitModel orderModel,
            OfferActionListener listener) {
        this.context = context;
        this.container = container;
        this.orderModel = orderModel;
        this.util = new Utils(context);
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent means any layout params on the XML root are dropped;
        // addView then gives the view the container's default params.
        rootView = inflater.inflate(R.layout.layout_waiting_for_buyer, null);
        // Removing the container's existing children first ensures that only this overlay's view
        // is left inside it.
        container.removeAllViews();
        container.addView(rootView);

        bindViews();
    }

    // ------------------------------------------------------------------
    // Binding
    // ------------------------------------------------------------------

    private void bindViews() {
        cancelCard = rootView.findViewById(R.id.cvCancel);
        cancelFrame = rootView.findViewById(R.id.flCancel);
        pendingProgress = rootView.findViewById(R.id.pbPending);
        successIcon = rootView.findViewById(R.id.ivSuccess);
        progressAnimation = rootView.findViewById(R.id.lvProgress);
        progressCancelText = rootView.findViewById(R.id.tvProgressCancel);
        progressMessage = rootView.findViewById(R.id.tvProgressMessage);
        progressTitle = rootView.findViewById(R.id.tvProgressTitle);
        progressCancelContainer = rootView.findViewById(R.id.llProgressCancel);
        postOfferAnimation = rootView.findViewById(R.id.lvPostOffer);
        changeOfferAnimation = rootView.findViewById(R.id.lvChangeOffer);
        postOfferFrame = rootView.findViewById(R.id.flPostOffer);
        waitingDetailsLayout = rootView.findViewById(R.id.clWaitingForOffersDetailsContainer);
        // The details layout's tag starts at the Integer 0 before any content is applied.
        waitingDetailsLayout.setTag(0);
        warningChangeOfferContainer = rootView.findViewById(R.id.llWarningChangeOfferContainer);

        changeOfferLayout = rootView.findViewById(R.id.clChangeOffer);
        warnChangeOfferText = rootView.findViewById(R.id.tvWarnChangeOffer);
        changeOfferButton = rootView.findViewById(R.id.btnChangeOffer);
        withdrawOfferButton = rootView.findViewById(R.id.btnWithdrawOffer);
        withdrawOfferSingleButton = rootView.findViewById(R.id.btnWithdrawOfferSingle);
        warningIcon = rootView.findViewById(R.id.ivWarning);
        coverImage = rootView.findViewById(R.id.ivCover);

        rejectedOfferLayout = rootView.findViewById(R.id.clRejectedOffer);
        postOfferButton = rootView.findViewById(R.id.btnPostOffer);
        cancelOfferButton = rootView.findViewById(R.id.btnCancelOffer);
        offerCancelledView = rootView.findViewById(R.id.ivOfferCancelled);

        // Only these four buttons route through onClick; the cancel frame's handler is attached
        // later, in showLoading.
        postOfferButton.setOnClickListener(this);
        cancelOfferButton.setOnClickListener(this);
        changeOfferButton.setOnClickListener(this);
        withdrawOfferButton.setOnClickListener(this);

        imageLoader = ImageLoader.with(coverImage);

        // Styling runs last because it writes to the views that were just looked up.
        applyContent();
    }

    private void onCancelClicked(View v) {
        // The && short-circuits, so when canPerformAction is false util.isClickAllowed is not
        // consulted at all.
        if (Utils.canPerformAction(context) && util.isClickAllowed()) {
            listener.onCancelRequested();
        }
    }

    private void loadCover(OfferDialogScreenContent content) {
        // The target width and height come from the laid-out cover view; applyContent calls this
        // only through ViewLayoutWaiter, because before layout both sizes would be 0.
        imageLoader.setUrl(content.getCoverUrl())
                .setProgressBar((ProgressBar) rootView.findViewById(R.id.pbImageLoading))
                .resize(coverImage.getWidth(), coverImage.getHeight())
                .setCropType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                .applyOptions()
                .build()
                .load();
    }

    /**
     * Each field of the screen content is applied only when present and non-empty, so absent
     * values keep whatever the view already shows, whether from the XML or from an earlier call. A
     * color string that Color.parseColor cannot parse makes it throw IllegalArgumentException.
     */
    private void applyContent() {
        // getOrderDialogFlags() is dereferenced without a check here, so the model must carry
        // dialog flags; only the screen content under them may be null.
        OfferDialogScreenContent content = orderModel.getOrderDialogFlags().getOfferDialogScreenContent();
        if (content != null) {
            // Background color
            if (content.getBgColor() != null && content.getBgColor().size() > 0) {
                // The 0.0f corner radius leaves the details background square-cornered, while the
                // button gradients below use 4.0f.
                GradientDrawable backgroundGradientDrawable = Utils.createGradientDrawable(
                        content.getBgColor(), 0.0f);
                if (backgroundGradientDrawable != null)
                    waitingDetailsLayout.setBackground(backgroundGradientDrawable);
            }
            // Title
            if (content.getTitle() != null) {
                if (!TextUtils.isEmpty(content.getTitle().getText()))
                    progressTitle.setText(content.getTitle().getText());
                if (!TextUtils.isEmpty(content.getTitle().getColor()))
                    progressTitle.setTextColor(Color.parseColor(content.getTitle().getColor()));
            }
            // Description
            if (content.getDescription() != null) {
                if (!TextUtils.isEmpty(content.getDescription().getText()))
                    progressMessage.setText(content.getDescription().getText());
                if (!TextUtils.isEmpty(content.getDescription().getColor()))
                    progressMessage.setTextColor(Color.parseColor(content.getDescription().getColor()));
            }
            // Buttons
            if (content.getFirstButton() != null) {
                if (!TextUtils.isEmpty(content.getFirstButton().getText())) {
                    // The first button's text goes to all three withdraw and cancel buttons, so
                    // they always read the same.
                    withdrawOfferSingleButton.setText(content.getFirstButton().getText());
                    withdrawOfferButton.setText(content.getFirstButton().getText());
                    cancelOfferButton.setText(content.getFirstButton().getText());
                }
                if (!TextUtils.isEmpty(content.getFirstButton().getColor())) {
                    withdrawOfferSingleButton.setTextColor(Color.parseColor(content.getFirstButton().getColor()));
                    withdrawOfferButton.setTextColor(Color.parseColor(content.getFirstButton().getColor()));
                    cancelOfferButton.setTextColor(Color.parseColor(content.getFirstButton().getColor()));
                }
                if (content.getFirstButton().getBgColor() != null && content.getFirstButton().getBgColor().size() > 0) {
                    GradientDrawable gradientDrawable = Utils.createGradientDrawable(
                            content.getFirstButton().getBgColor(), 4.0f);
                    if (gradientDrawable != null) {
                        withdrawOfferSingleButton.setBackground(gradientDrawable);
                        withdrawOfferButton.setBackground(gradientDrawable.getConstantState().newDrawable());
                        cancelOfferButton.setBackground(gradientDrawable.getConstantState().newDrawable());
                        // Each of the four views gets its own copy of the drawable, and the cancel card
                        // takes the first button's background too.
                        cancelCard.setBackground(gradientDrawable.getConstantState().newDrawable());
                    }
                }
            }
            if (content.getSecondButton() != null) {
                if (!TextUtils.isEmpty(content.getSecondButton().getText())) {
                    changeOfferButton.setText(content.getSecondButton().getText());
                    postOfferButton.setText(content.getSecondButton().getText());
                    // The second button's text is also stored as the tag of both buttons, so it
                    // can be read back from the view later.
                    postOfferButton.setTag(content.getSecondButton().getText());
                    changeOfferButton.setTag(content.getSecondButton().getText());

                }
                if (!TextUtils.isEmpty(content.getSecondButton().getColor())) {
                    changeOfferButton.setTextColor(Color.parseColor(content.getSecondButton().getColor()));
                    postOfferButton.setTextColor(Color.parseColor(content.getSecondButton().getColor()));
                    // The same color tints the post-offer Lottie animation, keeping it matched to
                    // the button text.
                    Utils.setLottieColor(content.getSecondButton().getColor(), postOfferAnimation);
                }
                if (content.getSecondButton().getBgColor() != null && content.getSecondButton().getBgColor().size() > 0) {
                    GradientDrawable gradientDrawable = Utils.createGradientDrawable(
                            content.getSecondButton().getBgColor(), 4.0f);
                    if (gradientDrawable != null) {
                        changeOfferButton.setBackground(gradientDrawable);
                        postOfferButton.setBackground(gradientDrawable);
                        postOfferFrame.setBackground(gradientDrawable);
                    }
                }
            }
            // Warning
            if (content.getWarning() != null) {
                if (!TextUtils.isEmpty(content.getWarning().getText()))
                    warnChangeOfferText.setText(content.getWarning().getText());
                if (!TextUtils.isEmpty(content.getWarning().getColor()))
                    warnChangeOfferText.setTextColor(Color.parseColor(content.getWarning().getColor()));
            }
            // Cover
            if (!TextUtils.isEmpty(content.getCoverUrl()))
                new ViewLayoutWaiter(coverImage).whenLaidOut(() -> loadCover(content));
        }
        // Runs even when the screen content is null. Example: an assignment order viewed by a
        // full-time courier hides the cancel card; any other combination leaves its visibility as
        // it was.
        if (orderModel.getOrder().getAssignmentOrder() && AppConstants.getUserDetail().getUser().isFullTimeCourier())
            cancelCard.setVisibility(View.GONE);
    }

    // ------------------------------------------------------------------
    // State transitions
    // ------------------------------------------------------------------

    /**
     * Set the pending state: progress bar spinning or success check shown.
     */
    public void setPendingState(boolean isPending) {
        // In the pending state the single withdraw button turns INVISIBLE rather than GONE, so it
        // keeps its place in the layout while the spinner shows.
        if (isPending) {
            withdrawOfferSingleButton.setVisibility(View.INVISIBLE);
            pendingProgress.setVisibility(View.VISIBLE);
            successIcon.setVisibility(View.GONE);
        } else {
            pendingProgress.setVisibility(View.GONE);
            successIcon.setVisibility(View.GONE);
            // The condition is the negation of the one in applyContent: it is false only for an
            // assignment order viewed by a full-time courier, and in that one case the single
            // withdraw button stays hidden.
            ViewUtils.setVisible((!orderModel.getOrder().getAssignmentOrder() || !AppConstants.getUserDetail().getUser().isFullTimeCourier()), withdrawOfferSingleButton);
            ViewUtils.setVisible((!orderModel.getOrder().getAssignmentOrder() || !AppConstants.getUserDetail().getUser().isFullTimeCourier()), withdrawOfferSingleButton);
        }
    }

    /**
     * Hide the overlay entirely and reset animation repeat.
     */
    public void resetAndHide() {
        if (container.getVisibility() == View.GONE)
            return;
        // The repeat count is put back to INFINITE because playAcceptAnimation sets it to 0; the
        // next playback loops unless a caller sets a count again.
        progressAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // Cancelling stops the Lottie animation so it does not keep running while its container is
        // hidden.
        progressAnimation.cancelAnimation();
        container.setVisibility(View.GONE);

    }

    /**
     * Hide the overlay.
     */
    public void hide() {
        // Unlike resetAndHide, this leaves the repeat count as it is.
        if (container.getVisibility() == View.GONE)
            return;
        progressAnimation.cancelAnimation();
        container.setVisibility(View.GONE);

    }

    /**
     * Hide the overlay.
     */
    public void hideView() {
        // Same steps as hide; the success animation callbacks call this one.
        if (container.getVisibility() == View.GONE)
            return;
        progressAnimation.cancelAnimation();
        container.setVisibility(View.GONE);
    }

    /**
     * Hide the change-offer warning, the change-offer and rejected layouts and the
     * offer-cancelled view.
     */
    public void hideOfferButtons() {
        // The warning container turns INVISIBLE and keeps its space, while the three other views
        // turn GONE and collapse.
        ViewUtils.setVisibilityAll(View.INVISIBLE, warningChangeOfferContainer);
        ViewUtils.setVisibilityAll(View.GONE, changeOfferLayout, rejectedOfferLayout, offerCancelledView);
    }

    /**
     * Show a success animation and call onSuccessDismissedWithCode(code) when it ends.
     */
    public void showSuccessThenFinish(int code) {
        // The spinner is replaced by the check icon before it animates in, so the two never show
        // at the same time.
        pendingProgress.setVisibility(View.GONE);
        successIcon.setVisibility(View.VISIBLE);
        progressCancelText.setVisibility(View.VISIBLE);
        animateIn(successIcon, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding comes before the pending reset and the callback, so the listener runs
                // with the overlay already gone and the single withdraw button's visibility
                // restored.
                hideView();
                setPendingState(false);
                listener.onSuccessDismissedWithCode(code);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Show a success animation and call onSuccessDismissed(bean) when it ends.
     */
    public void showSuccessAndAccept(ServiceManualDefaultBean bean) {
        pendingProgress.setVisibility(View.GONE);
        successIcon.setVisibility(View.VISIBLE);
        // The single withdraw button is forced visible during the animation;
        // setPendingState(false) then applies the courier rule to it when the animation ends.
        withdrawOfferSingleButton.setVisibility(View.VISIBLE);
        animateIn(successIcon, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The reset happens before hideView here, the opposite order from
                // showSuccessThenFinish; both finish before the listener is called.
                setPendingState(false);
                hideView();
                listener.onSuccessDismissed(bean);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Whether the cancel card is currently showing.
     */
    public boolean isCancelVisible() {
        return cancelCard.getVisibility() == View.VISIBLE;
    }

    // ------------------------------------------------------------------
    // Convenience state setters
    // ------------------------------------------------------------------

    public void playAcceptAnimation() {
        // Show overlay container and progress animation; hide cancel card, offer-cancelled view and title
        ViewUtils.setVisibilityAll(View.VISIBLE, container, progressAnimation);
        ViewUtils.setVisibilityAll(View.GONE, cancelCard, offerCancelledView, progressTitle);
        // A repeat count of 0 plays the asset once, so onAnimationEnd fires once per call.
        progressAnimation.setRepeatCount(0);
        // A speed of 0.8 stretches playback: an asset that lasts 1000 ms at normal speed takes
        // 1250 ms, and onAcceptFinished follows 500 ms later, at about 1750 ms.
        progressAnimation.setSpeed(0.8F);
        progressAnimation.setAnimation("accept.json");
        // The listener replaces earlier ones and removes itself once the animation ends.
        progressAnimation.removeAllAnimatorListeners();
        progressAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the listener inside its own callback keeps a later playback of the same
                // view from calling onAcceptFinished again.
                progressAnimation.removeAnimatorListener(this);
                util.postDelayed(500, () -> notifyAcceptFinished());
            }

            private void notifyAcceptFinished() {
                listener.onAcceptFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The title is cleared as well as hidden, so no leftover text reappears if a later state
        // makes it visible again.
        progressTitle.setText("");
        progressMessage.setText(context.getString(R.string.lbl_offer_accepted));
        progressAnimation.playAnimation();
    }

    // ------------------------------------------------------------------
    // Click dispatch
    // ------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; a click from any other id does nothing. Each branch drops the
        // click when util.isClickAllowed returns false.
        int id = v.getId();
        if (id == R.id.btnPostOffer) {
            if (util.isClickAllowed())
                listener.onPostOffer();

        } else if (id == R.id.btnCancelOffer) {
            if (util.isClickAllowed())
                listener.onCancelOffer();

        } else if (id == R.id.btnChangeOffer) {
            if (util.isClickAllowed())
                listener.onChangeOffer();

        } else if (id == R.id.btnWithdrawOffer) {
            if (util.isClickAllowed())
                listener.onWithdrawOffer();

        }
    }

    public void showRejected() {
        // Content is re-applied first, so a model set through setOrderModel styles the rejected
        // buttons before they are shown.
        applyContent();
        ViewUtils.setVisibilityAll(View.VISIBLE, container, rejectedOfferLayout, offerCancelledView, progressMessage);
        // The title, the cancel card and the Lottie view are set to GONE in this state.
        ViewUtils.setVisibilityAll(View.GONE, progressTitle, cancelCard, progressAnimation);
        progressAnimation.playAnimation();
    }

    public void showLoading() {
        // The title and message are made visible again after playAcceptAnimation or showRejected
        // hid them.
        ViewUtils.setVisibilityAll(View.VISIBLE, container, progressTitle, progressMessage, progressAnimation);
        // Any offer buttons left visible from a rejected or superseded state are hidden before the
        // loader starts.
        hideOfferButtons();
        progressAnimation.setAnimation("horizontal_loader.json");
        applyContent();
        // Only here is the cancel frame wired to onCancelClicked, so cancel taps are ignored until
        // the loading state has been shown once.
        cancelFrame.setOnClickListener(this::onCancelClicked);
        // The repeat count is set to INFINITE after the asset is loaded; together with
        // playAnimation this keeps the loader cycling until a hide method cancels it.
        progressAnimation.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimation.playAnimation();
    }

    public void showSupersededState() {
        // Only when the superseded dialog flag is set
        if (orderModel.getOrderDialogFlags().getShowSupersededDialog()) {
            // Builds on the full loading state, then shows the change-offer controls over it.
            showLoading();
            if (orderModel.getOrderDialogFlags().getOfferDialogScreenContent() != null && orderModel.getOrderDialogFlags().getOfferDialogScreenContent().getWarning() != null &&
                    !TextUtils.isEmpty(orderModel.getOrderDialogFlags().getOfferDialogScreenContent().getWarning().getIcon())) {
                // The warning icon is loaded only when its URL is non-empty; otherwise the image
                // view keeps its current drawable.
                ImageLoader.with(warningIcon)
                        .setUrl(orderModel.getOrderDialogFlags().getOfferDialogScreenContent().getWarning().getIcon())
                        .build()
                        .load();
            }
            ViewUtils.setVisibilityAll(View.VISIBLE, changeOfferLayout, warningChangeOfferContainer);
            // The cancel card is hidden in this state, even though showLoading may have left it
            // visible.
            ViewUtils.setVisibilityAll(View.GONE, cancelCard);
            if(orderModel != null && orderModel.getOrderDialogFlags() != null)
                changeOfferButton.setVisibility(orderModel.getOrderDialogFlags().getHideChangeOfferButton() ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Animate a view into visibility with scale + fade.
     */
    public void animateIn(View view, int startOffsetMs, Animation.AnimationListener listener) {

        // Passing true makes the set's EaseInterpolator apply to both child animations.
        AnimationSet animationSet = new AnimationSet(true);
        // setFillAfter keeps the end state of alpha 1 and scale 1 after the set finishes, so the
        // view does not snap back to its pre-animation look.
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new EaseInterpolator());

        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(500);
        alpha.setStartOffset(startOffsetMs);

        // The pivots at 0.5 of the view's own size make the view grow from half size about its
        // centre.
        Animation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        // Both children share the 500 ms duration and the offset, so they end together. Example:
        // an offset of 200 runs both from 200 ms to 700 ms, and the listener's onAnimationEnd
        // fires after that.
        scale.setStartOffset(startOffsetMs);

        animationSet.addAnimation(alpha);
        animationSet.addAnimation(scale);

        animationSet.setAnimationListener(listener);
        view.startAnimation(animationSet);
    }

    public void setOrderModel(ChatInitModel orderModel) {
        // Only stores the model; the views are not restyled until applyContent runs again from
        // showLoading, showRejected or showSupersededState.
        this.orderModel = orderModel;
    }

    public void showCancelButton() {
        // Makes the cancel card visible even where applyContent hid it for an assignment order
        // viewed by a full-time courier.
        ViewUtils.setVisibilityAll(View.VISIBLE, cancelCard);
    }
}
