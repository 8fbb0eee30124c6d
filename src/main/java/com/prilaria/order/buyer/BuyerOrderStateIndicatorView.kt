/*
 * Shows a buyer's order progress as a title, a description and a row of step icons joined by
 * lines, or as a single icon and text for delivered, canceled and expired orders. loadSteps has to
 * run first: it fills stepInfos from the order labels and sets flow-specific sizes.
 * applyOrderDetail then marks each step pending, in progress or completed and calls renderSteps.
 * The first render builds the icon and line views and records them in stepViews; later renders
 * compare stepViews with stepInfos through updateStatusIcon, which fades the title and description
 * out and swaps one changed icon per call. While that runs, isAnimating makes incoming order
 * details wait in pendingOrderDetail until a delayed callback replays the latest one.
 */
package com.prilaria.order.buyer

import app.graphql.BuyerOrderDetailQuery
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.analytics2.BuyerOrderStepView
import app.binding.BuyerOrderStateIndicatorBinding
import app.common.AppConstants
import app.common.Utils
import app.common.BuyerFlowType
import app.common.ImageLoader
import app.common.OrderFlow
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.ViewSizeHelper
import app.common.dpToPx
import app.graphql.BuyerOrderDetailQuery.Data
import app.extensions.hide
import app.extensions.invisible
import app.extensions.show
import com.prilaria.R
import com.prilaria.bean.BuyerOrderStatus
import com.prilaria.bean.BuyerOrderStepInfo
import com.prilaria.bean.StepStatus

/**
 * Klasa prikazuje trenutno stanje narudzbe korisnib
 * ukoliko hideDescription true onda ne prikazuje tekst
 *
 */
class BuyerOrderStateIndicatorView @JvmOverloads
/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * in code or inflated from XML; attrs and defStyleAttr are kept as properties so initBinding can
 * read the styled attributes.
 */
constructor(
        context: Context,
        private val attrs: AttributeSet? = null,
        private val defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // Assigned in initBinding from the init block, so it is ready before any public method is
    // called.
    lateinit var binding: BuyerOrderStateIndicatorBinding

    // When true, the description stays hidden in the step states and the step row gets narrower
    // side padding; its default can come from the hideDescription XML attribute.
    var hideDescription = false
    // Set by reloadOrderDetail during an animation so the delayed replay in renderSteps clears
    // stepViews and rebuilds the row; reset to false when the row is built.
    var reCreateView = false
    // True from a detected status change until the delayed callback in renderSteps runs; while
    // true, applyOrderDetail and reloadOrderDetail only store their input.
    private var isAnimating = false
    // Holds only the most recent detail received during an animation; each new one overwrites the
    // previous, and applyOrderDetail sets it back to null when it runs one.
    private var pendingOrderDetail: BuyerOrderDetailQuery.Data? = null
    // Used here only to post the delayed animation steps.
    val objUtils = Utils(context)

    // Step definitions in label order as filled by loadSteps; applyOrderDetail rewrites each
    // entry's status, and the title and description getters read from it.
    private var stepInfos = ArrayList<BuyerOrderStepInfo>()

    // Order status of the step last shown as in progress; UNKNOWN__ counts as a change in both
    // renderSteps and updateStatusIcon.
    var lastOrderStatus = BuyerOrderStatus.UNKNOWN__
    // Starts as M4B and is switched to NON_M4B by loadSteps or applyOrderDetail when the order
    // details have isM4b false; nothing here switches it back.
    var orderDetailFlow = OrderFlow.M4B_ORDER_FLOW

    /**
     * Vraca status description visible
     */
    var isDescriptionVisible = true

    /**
     * Order status trenutni
     */
    var currentOrderStatus = BuyerOrderStatus.UNKNOWN__
    // One entry per child of llOrderSteps, an icon then its line for each step, in the same order;
    // an empty list makes renderSteps rebuild the row from stepInfos.
    private var stepViews = ArrayList<BuyerOrderStepView>()

    init {
        initBinding()
    }

    private fun initBinding() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        binding = BuyerOrderStateIndicatorBinding.inflate(LayoutInflater.from(context),
                this,
                true)

        val typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.BuyerOrderStateIndicatorView,
                defStyleAttr,
                0)

        // The current field value is the fallback, so hideDescription stays false when the
        // attribute is absent.
        hideDescription = typeArray.getBoolean(R.styleable.BuyerOrderStateIndicatorView_hideDescription,
                hideDescription)
        // The TypedArray is recycled once the single attribute has been read and is not touched
        // again.
        typeArray.recycle()
    }

    // Only the non-M4B flow and the chat-based flow change the inflated layout: a 24sp medium
    // title, a centred and padded 12sp description, a 60dp cancel icon with 24dp vertical margins,
    // and step-row side padding of 16dp or 28dp depending on hideDescription. It runs only from
    // loadSteps, so a later change to hideDescription is picked up only by the next loadSteps
    // call.
    private fun applyLayoutForFlow() {
        if (orderDetailFlow == OrderFlow.NON_M4B_ORDER_FLOW || (BuyerOrderRouter.getFlowType() == BuyerFlowType.CHAT_BASED_FLOW)) {

            val titleTypeFace = AppConstants.mediumTypeface

            binding.tvOrderStatusTitle.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                typeface = titleTypeFace
            }

            binding.tvOrderStatusDescription.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // The cast requires the description's parent to be a LinearLayout; assigning the
                // params back makes the view lay out again with the new margins.
                layoutParams = (layoutParams as LayoutParams).also {
                    it.gravity = Gravity.CENTER_HORIZONTAL
                    it.topMargin = 0
                    it.marginStart = 16f.dpToPx()
                    it.marginEnd = 16f.dpToPx()
                }
                gravity = Gravity.CENTER
                setPadding(0, 16f.dpToPx(), 0, 16f.dpToPx())
            }

            binding.ivCancelled.apply {
                layoutParams = (layoutParams as LayoutParams).also {
                    it.width = 60f.dpToPx()
                    it.height = 60f.dpToPx()
                    it.topMargin = 24f.dpToPx()
                    it.bottomMargin = 24f.dpToPx()
                }

            }
            if (hideDescription) {
                binding.llOrderSteps.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)
            } else {
                binding.llOrderSteps.setPadding(28f.dpToPx(), 0, 28f.dpToPx(), 0)
            }

        }
    }

    // The four in-flight statuses show the step row: when stepViews is empty it is built,
    // otherwise icons are refreshed and a status change starts the animation lock. Delivered,
    // canceled and expired show one step's text, with an icon for the last two, and leave the row
    // hidden; a missing step definition or UNKNOWN__ hides the whole layout.
    private fun renderSteps(currentOrderStatus: BuyerOrderStatus) {
        // Hidden first so that only the in-flight branch shows the row again.
        binding.llOrderSteps.hide()
        when (currentOrderStatus) {
            BuyerOrderStatus.SUBMITTED,
            BuyerOrderStatus.ACCEPTED,
            BuyerOrderStatus.READY,
            BuyerOrderStatus.DELIVERING,
            -> {
                binding.llOrderSteps.show()
                if (stepViews.size == 0) {
                    binding.llOrderSteps.removeAllViews()

                    reCreateView = false
                    // In the M4B flow with steps SUBMITTED, ACCEPTED, READY, DELIVERING and
                    // DELIVERED this adds four icons and three lines; the non-M4B flow skips
                    // SUBMITTED and gets three icons and two lines. Terminal states never get an
                    // icon here.
                    stepInfos.forEach { step ->
                        if ((orderDetailFlow == OrderFlow.M4B_ORDER_FLOW && step.orderStatus == BuyerOrderStatus.SUBMITTED) || step.orderStatus == BuyerOrderStatus.ACCEPTED || step.orderStatus == BuyerOrderStatus.READY || step.orderStatus == BuyerOrderStatus.DELIVERING) {
                            val ivStepView = AppCompatImageView(context)
                            // Side is 38dp or 44dp from statusImageSize, read per icon, so it
                            // follows the current flow.
                            ivStepView.layoutParams = LayoutParams(statusImageSize, statusImageSize)
                            ivStepView.scaleType = ImageView.ScaleType.FIT_CENTER
                            when (step.status) {
                                StepStatus.PENDING -> {
                                    ImageLoader.with(ivStepView).dataToLoad(step.drawablePending)
                                            .disableCache()
                                            .fitType(ImageCropType.FIT_CENTER)
                                            .build().load()
                                }

                                StepStatus.IN_PROGRESS -> {
                                    ImageLoader.with(ivStepView).dataToLoad(step.drawableInProgress)
                                            .disableCache()
                                            .fitType(ImageCropType.FIT_CENTER)
                                            .build().load()

                                    // Only the in-progress step sets the title, the description
                                    // and lastOrderStatus, so with no step in progress the title
                                    // keeps its earlier text.
                                    binding.tvOrderStatusTitle.text = step.title
                                    if (hideDescription) {
                                        binding.tvOrderStatusDescription.hide()
                                    } else {
                                        binding.tvOrderStatusDescription.show()
                                        // After showDescription(false) the view is shown but its
                                        // text is not set, so it stays cleared.
                                        if (isDescriptionVisible) {
                                            binding.tvOrderStatusDescription.text = step.description
                                        }
                                    }
                                    lastOrderStatus = step.orderStatus
                                }

                                StepStatus.COMPLETED -> {
                                    ImageLoader.with(ivStepView).dataToLoad(step.drawableCompleted)
                                            .disableCache()
                                            .fitType(ImageCropType.FIT_CENTER)
                                            .build().load()

                                }
                            }
                            // The icon entry goes in before its line entry, so lookups that take
                            // the first match for a status, such as getStepStatus, see the icon.
                            stepViews.add(BuyerOrderStepView(ivStepView, true, step.orderStatus, step.status))
                            binding.llOrderSteps.addView(ivStepView)

                            // DELIVERING gets no trailing line; each line has zero width and
                            // weight 1, so the lines share the space left between the fixed-size
                            // icons.
                            if (step.orderStatus != BuyerOrderStatus.DELIVERING) {
                                val ivStepLine = AppCompatImageView(context)
                                ivStepLine.layoutParams = LayoutParams(0, 4.5f.dpToPx(), 1f).also {
                                    it.marginStart = statusMargin
                                    it.marginEnd = statusMargin
                                    it.gravity = Gravity.CENTER_VERTICAL
                                }

                                // The line follows the status of the step before it: tinted dots
                                // when pending, plain dots when in progress, a solid green line
                                // when completed.
                                when (step.status) {
                                    StepStatus.PENDING -> {
                                        ivStepLine.backgroundTintList = ContextCompat.getColorStateList(context, R.color.background_color)
                                        ivStepLine.setBackgroundResource(R.drawable.ic_dot_line)
                                    }

                                    StepStatus.IN_PROGRESS -> {
                                        ivStepLine.setBackgroundResource(R.drawable.ic_dot_line)
                                    }

                                    StepStatus.COMPLETED -> {
                                        ivStepLine.setBackgroundResource(R.drawable.ic_line_green)
                                    }
                                }
                                // Lines are recorded with isStatusView false so findStatusIcon can
                                // tell them apart from the icon of the same status.
                                stepViews.add(BuyerOrderStepView(ivStepLine, false, step.orderStatus, step.status))
                                binding.llOrderSteps.addView(ivStepLine)
                            }

                        }
                    }
                } else {
                    //status changed
                    if (lastOrderStatus == BuyerOrderStatus.UNKNOWN__ || currentOrderStatus != lastOrderStatus) {
                        // Blocks new details for eight times order_status_animation_time; for
                        // example, an integer of 100 gives an 800 ms lock. Details that arrive
                        // meanwhile wait in pendingOrderDetail, and only the last one is applied
                        // when it ends.
                        isAnimating = true
                        objUtils.postDelayed(context.resources.getInteger(R.integer.order_status_animation_time).toLong() * 8) {
                            isAnimating = false

                            pendingOrderDetail?.let { orderDetail ->
                                if (reCreateView) {
                                    stepViews.clear()
                                }

                                applyOrderDetail(orderDetail)
                            }

                        }
                    }
                    // Runs on every render of an existing row, even when the status is unchanged;
                    // updateStatusIcon then returns at once unless lastOrderStatus is unknown or
                    // differs.
                    updateStatusIcon()
                }
            }

            BuyerOrderStatus.DELIVERED -> {
                findStepInfo(currentOrderStatus)?.let { step ->
                    binding.tvOrderStatusTitle.text = step.title
                    binding.tvOrderStatusDescription.text = step.description
                    // Bottom padding only, replacing the top and bottom padding that the step
                    // states give the description.
                    binding.tvOrderStatusDescription.setPadding(0, 0, 0, 16f.dpToPx())
                } ?: run {
                    binding.root.hide()
                }
            }

            // The icon comes from the step's completed drawable and the title takes the secondary
            // color; a null or empty description hides the text instead of padding it.
            BuyerOrderStatus.CANCELED -> {
                findStepInfo(currentOrderStatus)?.let { step ->
                    binding.ivCancelled.show()
                    ImageLoader.with(binding.ivCancelled).dataToLoad(step.drawableCompleted)
                            .disableCache()
                            .fitType(ImageCropType.FIT_CENTER)
                            .build().load()
                    binding.tvOrderStatusTitle.text = step.title
                    binding.tvOrderStatusTitle.setTextColor(ContextCompat.getColor(context, R.color.secondary_color))
                    if (!step.description.isNullOrEmpty()) {
                        binding.tvOrderStatusDescription.setPadding(0, 0, 0, 16f.dpToPx())
                        binding.tvOrderStatusDescription.text = step.description
                    } else {
                        binding.tvOrderStatusDescription.hide()
                    }

                } ?: run {
                    binding.root.hide()
                }
            }

            // Same as canceled, except the description is always set and padded, even when it is
            // empty.
            BuyerOrderStatus.EXPIRED -> {
                findStepInfo(currentOrderStatus)?.let { step ->
                    binding.ivCancelled.show()
                    ImageLoader.with(binding.ivCancelled).dataToLoad(step.drawableCompleted)
                            .disableCache()
                            .fitType(ImageCropType.FIT_CENTER)
                            .build().load()
                    binding.tvOrderStatusTitle.text = step.title
                    binding.tvOrderStatusTitle.setTextColor(ContextCompat.getColor(context, R.color.secondary_color))
                    binding.tvOrderStatusDescription.setPadding(0, 0, 0, 16f.dpToPx())
                    binding.tvOrderStatusDescription.text = step.description
                } ?: run {
                    binding.root.hide()
                }
            }

            BuyerOrderStatus.UNKNOWN__ -> {
                binding.root.hide()
            }
        }
    }

    // First step definition with that order status, or null when loadSteps produced none.
    private fun findStepInfo(buyerOrderStatus: BuyerOrderStatus): BuyerOrderStepInfo? {
        return stepInfos.find { it.orderStatus == buyerOrderStatus }
    }

    /**
     * Returns image view with status (bubble icon) or line
     * @isStatusIcon: returns status image view if true, else line view is returned
     */
    private fun findStatusIcon(orderStatus: BuyerOrderStatus, isStatusIcon: Boolean): AppCompatImageView? {
        // Null until renderSteps has built the row, or when the status has no icon, such as
        // SUBMITTED in the non-M4B flow.
        return stepViews.find { orderStatus == it.orderStatus && it.isStatusView == isStatusIcon }?.statusImageView
    }

    private fun getStepStatus(orderStatus: BuyerOrderStatus): StepStatus {
        // Takes the first recorded view, which is the icon because it is listed before the line; a
        // status with no view reads as PENDING.
        return stepViews.find { orderStatus == it.orderStatus }?.status ?: StepStatus.PENDING
    }

    // Updates both the icon and the line entry of that status, so the next getStepStatus and the
    // skip test in updateStatusIcon see the new state.
    internal fun setStepViewStatus(orderStatus: BuyerOrderStatus, newStatus: StepStatus) {
        stepViews.forEach {
            if (it.orderStatus == orderStatus) {
                it.status = newStatus
            }
        }
    }

    // Moves the row forward by at most one step per call. It returns at once when the status has
    // not changed, skips steps whose stepInfos status matches stepViews, and acts only on the
    // first differing in-flight step. While the title is showing it starts the text fades, whose
    // fade-out end calls back here; with the title invisible it loads that step's new icon and
    // returns.
    internal fun updateStatusIcon() {
        if (lastOrderStatus != BuyerOrderStatus.UNKNOWN__
                && currentOrderStatus == lastOrderStatus) {
            return
        }

        stepInfos.forEach { step ->
            // skip step that hasn't changed its status
            if (step.status == getStepStatus(step.orderStatus)) {
                return@forEach
            }

            if (step.orderStatus == BuyerOrderStatus.SUBMITTED
                    || step.orderStatus == BuyerOrderStatus.ACCEPTED
                    || step.orderStatus == BuyerOrderStatus.READY
                    || step.orderStatus == BuyerOrderStatus.DELIVERING) {

                // Exactly one fade-out calls back here: the description fade when it runs,
                // otherwise the title fade, since both test hideDescription and
                // isDescriptionVisible the same way.
                if (isTitleVisible()) {
                    animateTitleSwap()
                    animateDescriptionSwap()
                } else {
                    // If the row has no icon for this status, a new image view is used that is
                    // never added to llOrderSteps.
                    val ivStepView = findStatusIcon(step.orderStatus, true) ?: AppCompatImageView(context)
                    val iconDrawable = step.drawablePending
                    val iconDrawable2 = when (step.status) {
                        StepStatus.PENDING -> step.drawablePending
                        // The in-progress step becomes lastOrderStatus, so a later call with the
                        // same current status returns early.
                        StepStatus.IN_PROGRESS -> {
                            lastOrderStatus = step.orderStatus
                            step.drawableInProgress
                        }
                        StepStatus.COMPLETED -> step.drawableCompleted
                    }
                    // Loads at the icon size into a custom target rather than directly into the
                    // view; StatusIconLoadListener is built with the step, this view and the icon.
                    ImageLoader.with(context).dataToLoad(iconDrawable2)
                            .disableCache()
                            .fitType(ImageCropType.FIT_CENTER)
                            .size(statusImageSize, statusImageSize)
                            .addCustomTarget(StatusIconLoadListener(step, this, ivStepView))
                            .build().load()
                }
                // Stops after the first changed in-flight step, so later steps wait for the next
                // call.
                return
            }
        }
    }

    // 38dp for the non-M4B or chat flow, 44dp otherwise; computed on every read because
    // orderDetailFlow can change.
    private val statusImageSize: Int
        get() {
            return if ((orderDetailFlow == OrderFlow.NON_M4B_ORDER_FLOW) || (BuyerOrderRouter.getFlowType() == BuyerFlowType.CHAT_BASED_FLOW)) {
                38f.dpToPx()
            } else {
                44f.dpToPx()
            }
        }

    // Depends only on the chat-based flow, not on orderDetailFlow: 4dp on each side of a line
    // there, 9dp otherwise.
    private val statusMargin: Int
        get() {
            return if (BuyerOrderRouter.getFlowType() == BuyerFlowType.CHAT_BASED_FLOW) {
                4f.dpToPx()
            } else {
                9f.dpToPx()
            }
        }

    private fun isTitleVisible(): Boolean {
        // Only INVISIBLE counts as hidden. GONE via hide() still reads as visible, because the
        // fade-out callbacks use invisible to mark the text as swapped out.
        return binding.tvOrderStatusTitle.visibility != View.INVISIBLE
    }

    /**
     * Returns top title text from loaded order details
     * selcted step in loadSteps is in progress status
     */
    val title: String
        get() {
            // Uses the first step that applyOrderDetail marked in progress; empty when none is,
            // for example when the current status has no step definition.
            stepInfos.forEach {
                if (it.status == StepStatus.IN_PROGRESS) return it.title
            }
            return ""
        }

    /**
     * Returns description text from loaded order details
     * selcted step in loadSteps is in progress status
     */
    val description: String
        get() {
            // Same rule as the title getter, applied to the description text.
            stepInfos.forEach {
                if (it.status == StepStatus.IN_PROGRESS) return it.description
            }
            return ""
        }

    // Slides the title out and marks it invisible so isTitleVisible reads false, then after seven
    // animation periods sets the new title, shows it and slides it in. When no description fade
    // runs, it also calls updateStatusIcon right after the fade-out, which now takes the
    // icon-loading branch.
    private fun animateTitleSwap() {
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_text)
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_text)


        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.tvOrderStatusTitle.invisible()
                if (hideDescription || !isDescriptionVisible) {
                    updateStatusIcon()
                }

                fadeIn.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.tvOrderStatusTitle.clearAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })

                objUtils.postDelayed(context.resources.getInteger(R.integer.order_status_animation_time).toLong() * 7) {
                    //setting top title text based on current status
                    binding.tvOrderStatusTitle.text = this@BuyerOrderStateIndicatorView.title
                    binding.tvOrderStatusTitle.show()
                    binding.tvOrderStatusTitle.startAnimation(fadeIn)

                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        binding.tvOrderStatusTitle.startAnimation(fadeOut)
    }

    private fun animateDescriptionSwap() {

        // Skipped when the description is hidden or cleared; the title fade then drives
        // updateStatusIcon instead.
        if (hideDescription || !isDescriptionVisible) return

        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_text)
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in_text)

        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.tvOrderStatusDescription.invisible()
                // Called while the text is out of view, so the icon change happens between
                // fade-out and fade-in.
                updateStatusIcon()

                fadeIn.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.tvOrderStatusDescription.clearAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                // Waits 7.5 animation periods, half a period more than the title, so the
                // description comes back just after it; if showDescription(false) ran meanwhile it
                // stays invisible.
                objUtils.postDelayed((context.resources.getInteger(R.integer.order_status_animation_time).toLong() * 7.5f).toLong()) {
                    if (isDescriptionVisible) {
                        binding.tvOrderStatusDescription.text = this@BuyerOrderStateIndicatorView.description
                        binding.tvOrderStatusDescription.show()
                        binding.tvOrderStatusDescription.startAnimation(fadeIn)
                    }

                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        binding.tvOrderStatusDescription.startAnimation(fadeOut)
    }

    /**
     * Shows or clears the status description while the order is in one of the step states
     */
    fun showDescription(show: Boolean) {
        // Has no effect when hideDescription is set or the order is not in one of the four step
        // states.
        if (!hideDescription) {
            if (currentOrderStatus == BuyerOrderStatus.SUBMITTED
                    || currentOrderStatus == BuyerOrderStatus.ACCEPTED
                    || currentOrderStatus == BuyerOrderStatus.READY
                    || currentOrderStatus == BuyerOrderStatus.DELIVERING) {
                isDescriptionVisible = show
                if (show) {
                    binding.tvOrderStatusDescription.show()
                    binding.tvOrderStatusDescription.text = description
                    binding.tvOrderStatusDescription.setPadding(0, 16f.dpToPx(), 0, 16f.dpToPx())
                } else {
                    // The view stays shown with no text or padding; renderSteps and the
                    // description fade leave the text untouched while isDescriptionVisible is
                    // false.
                    binding.tvOrderStatusDescription.text = ""
                    binding.tvOrderStatusDescription.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    fun crossFadeStepImage(
            ivStep: AppCompatImageView,
            stepBitmapNew: Bitmap?,
            ivLine: AppCompatImageView?,
            resourceLine: Int,
            orderStatus: BuyerOrderStatus,
            newStatus: StepStatus,
            isForLine: Boolean = false,
    ) {
        // With isForLine the line fades instead of the icon; the fade-out's listener is a
        // CrossFadeListener built with the fade-in, both views, the new bitmap, the line resource
        // and the statuses.
        val ivStepForFade = if (isForLine) {
            ivLine
        } else {
            ivStep
        }

        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.cross_fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.cross_fade_out)

        if (isForLine) {
            // Line fades last 0.15 of the animation time, for example 60 ms when the integer is
            // 400; icon fades keep the durations from the animation resources.
            fadeIn.duration = (context.resources.getInteger(R.integer.order_status_animation_time) * 0.15f).toLong()
            fadeOut.duration = (context.resources.getInteger(R.integer.order_status_animation_time) * 0.15f).toLong()
        }

        val animationListener = CrossFadeListener(
                isForLine,
                ivStepForFade,
                resourceLine,
                stepBitmapNew,
                fadeIn,
                ivLine,
                newStatus,
                this,
                ivStep,
                orderStatus
        )

        fadeOut.setAnimationListener(animationListener)

        // With isForLine and no line view, nothing is started.
        ivStepForFade?.startAnimation(fadeOut)
    }

    /**
     * Koristi se kod refresha trenutnog statusa narudze
     */
    fun applyOrderDetail(orderDetail: BuyerOrderDetailQuery.Data) {
        // update current status
        // animate old status to new status
        BuyerOrderStepInfo().mapTo(orderDetail)

        // The flow is updated before the animation check, so a detail queued during an animation
        // still switches orderDetailFlow at once.
        val details = orderDetail.order?.details
        if (details != null && !details.isM4b) {
            orderDetailFlow = OrderFlow.NON_M4B_ORDER_FLOW
        }

        // During an animation the detail is only stored; the delayed callback in renderSteps
        // applies the latest one.
        if (isAnimating) {
            pendingOrderDetail = orderDetail
            return
        }
        pendingOrderDetail = null

        // mapTo on the whole detail yields the order's current status.
        val status = BuyerOrderStepInfo().mapTo(orderDetail)
        currentOrderStatus = status

        var statusFound = false
        // Walks the steps from last to first: steps after the current one stay PENDING, the
        // current one becomes IN_PROGRESS and every earlier one COMPLETED. Steps SUBMITTED,
        // ACCEPTED, READY, DELIVERING with status READY give COMPLETED, COMPLETED, IN_PROGRESS,
        // PENDING. If no step matches, all are PENDING.
        stepInfos.reversed().forEach { step ->
            if (step.orderStatus == currentOrderStatus) {
                step.status = StepStatus.IN_PROGRESS
                statusFound = true
            } else {
                if (statusFound) {
                    step.status = StepStatus.COMPLETED
                } else {
                    step.status = StepStatus.PENDING
                }
            }
        }

        // Only the first applied status seeds lastOrderStatus; later values come from the
        // in-progress step in renderSteps and updateStatusIcon.
        if (lastOrderStatus == BuyerOrderStatus.UNKNOWN__) {
            lastOrderStatus = status
        }

        renderSteps(status)
    }

    /**
     * Rebuilds the step views for the given order detail, or queues it while an animation runs
     */
    fun reloadOrderDetail(orderDetail: BuyerOrderDetailQuery.Data) {
        if (!isAnimating) {
            // Clearing stepViews makes renderSteps build the row anew instead of animating.
            stepViews.clear()
            applyOrderDetail(orderDetail)
        } else {
            // During an animation the rebuild is deferred: reCreateView tells the delayed callback
            // to clear stepViews before applying this detail.
            pendingOrderDetail = orderDetail
            reCreateView = true
        }
    }

    /**
     * Returns true for a submitted or accepted non-M4B order that has no courier yet
     */
    fun isWaitingForCourier(orderDetail: BuyerOrderDetailQuery.Data): Boolean {
        val status = BuyerOrderStepInfo().mapTo(orderDetail)
        // The flow comes from orderDetailFlow as set by earlier calls, not from this detail; M4B
        // orders and other statuses give false.
        if (orderDetailFlow != OrderFlow.M4B_ORDER_FLOW && (status == BuyerOrderStatus.SUBMITTED || status == BuyerOrderStatus.ACCEPTED)) {
            val courier = orderDetail.order?.details?.courier
            if (courier == null) {
                return true
            }
        }
        return false
    }

    /**
     * Uzima korake narudzbe
     */
    fun loadSteps(orderDetail: BuyerOrderDetailQuery.Data) {

        val details = orderDetail.order?.details
        // Only switches toward NON_M4B, as applyOrderDetail does.
        if (details != null && !details.isM4b) {
            orderDetailFlow = OrderFlow.NON_M4B_ORDER_FLOW
        }

        // Replaces the whole step list; a missing placement list gives no steps and null entries
        // are dropped, so the row and the terminal texts may then have nothing to show.
        stepInfos.clear()
        val orderSteps = orderDetail.labels.order?.orderDetails?.orderPlacement ?: ArrayList()



        orderSteps.filterNotNull().forEach {
            val buyerOrderStepInfo = BuyerOrderStepInfo().mapTo(it)
            stepInfos.add(buyerOrderStepInfo)
        }

        // Applied here, so it uses the flow and hideDescription as they are at load time.
        applyLayoutForFlow()
    }

}
