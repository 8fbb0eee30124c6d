/*
 * Shows a delivery cost estimate in a bottom sheet inside the given item view. updateRequest turns
 * a request into coordinates, runs the predefined delivery range query through Apollo on an IO
 * thread, and passes the result to showDetail on the main thread. showDetail stores the detail and
 * binds its strings, then refreshLayout updates row visibility, reports the sheet height and
 * decides whether the strike-through layout applies. The m4bMenu flag decides whether item and
 * total rows appear beside the estimated cost row. Shared state includes the last sent request,
 * the strikeLayoutApplied flag and the base ConstraintSets cloned in init, which resetSections
 * restores.
 */
package app.ordernow

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import network.ApiClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaria.R
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.EstimatedCostRequest
import com.prilaria.bean.ShopStaticLabelsBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import app.common.ViewLayoutWaiter
import app.common.ViewUtils
import app.common.dpToPx
import app.binding.EstimatedCostBinding
import app.dialog.DialogUtils
import utils.graphql.ApiErrorHelper
import app.extensions.ifNull
import app.extensions.notNull
import app.graphql.PredefinedDeliveryRangeQuery
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Wraps a view that must contain the EstimatedCostBinding layout. The view's context must lead to
 * a PrilariaApp application context, or the cast in init throws ClassCastException.
 */
internal class EstimateCostController(private val itemView: View) {

    fun getItemView(): View {
        return itemView
    }

    /**
     * Set through setInteraction. Every callback site checks isInitialized first, so callbacks
     * raised before a host registers are dropped rather than throwing.
     */
    private lateinit var interaction: EstimatedCostInteraction
    private val context: Context

    /**
     * The last detail passed to showDetail. bindValues and updateVisibility read only this field,
     * so it must be assigned before they run.
     */
    private var estimatedCost: EstimatedCostDetail
    private var binding: EstimatedCostBinding
    /**
     * The most recent request actually sent. updateRequest skips any request equal to it, and both
     * failure paths replace it with a new EstimatedCostRequest so the same request can be retried.
     */
    private var lastRequest: EstimatedCostRequest
    /**
     * Base constraints of the three sections, cloned in init before any strike layout is applied
     * and restored by resetSections.
     */
    private val estimatedCostSet: ConstraintSet
    private val itemCostSet: ConstraintSet
    private val totalCostSet: ConstraintSet
    /**
     * True once applyStrikeLayout has moved the strike boxes below their amounts.
     * setSectionsVisible reads it to choose INVISIBLE over GONE while loading, and
     * refreshStrikeState clears it when the strike box for the current mode is hidden.
     */
    private var strikeLayoutApplied = false
    /**
     * Only its context is read, for the error message lookup in updateRequest.
     */
    private val requestHelper: Utils
    /**
     * When true, item and total rows are shown as well as the estimated cost row. It is set by
     * setM4bMenu.
     */
    private var m4bMenu = false

    private val app: PrilariaApp

    /**
     * Rearranges the three sections so each strike-through box sits below its amount, aligned to
     * the section end with a 2 dp gap. The estimated cost note is made to end where the strike box
     * starts. Runs only from refreshStrikeState, inside a post, once text layout exists.
     */
    private fun applyStrikeLayout() {

        // Let the strike container wrap its content.
        val params = binding.clEstimatedCostStrike.layoutParams as ConstraintLayout.LayoutParams
        // WRAP_CONTENT lets the box size itself to the struck amount, which the new end constraint
        // then pins to the section end.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.clEstimatedCostStrike.layoutParams = params
        strikeLayoutApplied = true

        // Re-define constraints for container.
        val set = ConstraintSet()
        // Cloning the live layout keeps every other constraint, so only the connections below
        // change.
        set.clone(binding.clEstimatedCostMain)

        /*
           Align the strike price to the end of the estimated cost section,
           after the estimated cost note and below the estimated cost.
            */
        set.connect(
            R.id.clEstimatedCostStrike,
            ConstraintSet.END,
            R.id.clEstimatedCostMain,
            ConstraintSet.END,
            0
        )
        set.connect(
            R.id.clEstimatedCostStrike,
            ConstraintSet.START,
            R.id.lblEstimatedCostNote,
            ConstraintSet.END,
            0
        )
        // Bottom is cleared so the box hangs from the amount's bottom instead of being stretched
        // between a top and a bottom anchor.
        set.clear(R.id.clEstimatedCostStrike, ConstraintSet.BOTTOM)
        set.connect(
            R.id.clEstimatedCostStrike,
            ConstraintSet.TOP,
            R.id.clEstimatedCost,
            ConstraintSet.BOTTOM,
            2f.dpToPx()
        )
        // Ending the note at the strike box keeps the two from overlapping now that the box sits
        // beside it.
        set.connect(
            R.id.lblEstimatedCostNote,
            ConstraintSet.END,
            R.id.clEstimatedCostStrike,
            ConstraintSet.START,
            0
        )
        set.applyTo(binding.clEstimatedCostMain)

        // Set constraints for item cost section.
        val itemCostSet = ConstraintSet()
        itemCostSet.clone(binding.clEstimatedItemCostMain)

        /*
           Align the strikethrough amount to the end of the section
           and place it below the current amount.
           */
        itemCostSet.connect(
            R.id.clItemCostStrike,
            ConstraintSet.END,
            R.id.clEstimatedItemCostMain,
            ConstraintSet.END,
            0
        )
        itemCostSet.clear(
            R.id.clItemCostStrike,
            ConstraintSet.BOTTOM
        )
        // Start and top are cleared before the new top link, so no anchor left from the base
        // layout pulls the box sideways or upward.
        itemCostSet.clear(R.id.clItemCostStrike, ConstraintSet.START)
        itemCostSet.clear(R.id.clItemCostStrike, ConstraintSet.TOP)
        itemCostSet.connect(
            R.id.clItemCostStrike,
            ConstraintSet.TOP,
            R.id.clItemCost,
            ConstraintSet.BOTTOM,
            2f.dpToPx()
        )
        itemCostSet.applyTo(binding.clEstimatedItemCostMain)

        // Set constraints for total cost section
        val totalSet = ConstraintSet()
        totalSet.clone(binding.clEstimatedTotalCostMain)

        totalSet.connect(
            R.id.clTotalCostStrike,
            ConstraintSet.END,
            R.id.clEstimatedTotalCostMain,
            ConstraintSet.END,
            0
        )
        totalSet.clear(
            R.id.clTotalCostStrike,
            ConstraintSet.BOTTOM
        )
        totalSet.clear(R.id.clTotalCostStrike, ConstraintSet.START)
        totalSet.clear(R.id.clTotalCostStrike, ConstraintSet.TOP)
        totalSet.connect(
            R.id.clTotalCostStrike,
            ConstraintSet.TOP,
            R.id.clTotalCost,
            ConstraintSet.BOTTOM,
            2f.dpToPx()
        )
        totalSet.applyTo(binding.clEstimatedTotalCostMain)
        // After the change, the total sheet has 16 dp padding on start, end and bottom, and none
        // on top.
        binding.clTotalCostView.setPadding(
            16f.dpToPx(),
            0,
            16f.dpToPx(),
            16f.dpToPx()
        )
        binding.clTotalCostView.invalidate()
    }

    /**
     * Shows the message as a warning toast when one is given, and the default error message
     * otherwise. Either way the rows are reset to a default EstimatedCostDetail, so old amounts do
     * not stay on screen.
     */
    private fun showError(message: String? = null) {
        message.notNull {
            DialogUtils.showWarningToast(
                context as? Activity?,
                this
            )
        }.ifNull {
            DialogUtils.showDefaultErrorMessage(context as? Activity?)
        }
        showDetail(EstimatedCostDetail())
    }

    /**
     * The single entry point for new data. It makes the item view visible and binds values before
     * refreshLayout, because the visibility and strike checks read the newly bound detail and
     * text.
     */
    private fun showDetail(estimatedCost: EstimatedCostDetail) {
        itemView.visibility = View.VISIBLE
        this.estimatedCost = estimatedCost
        bindValues()
        refreshLayout()
    }

    /** Shows the cost rows' progress bars until the next estimate arrives (the host, on a menu load). */
    fun showLoading() {
        setSectionsVisible(true)
    }

    /**
     * With show true, the four progress bars appear and the amount boxes are hidden. With false,
     * only the progress bars are hidden, and amount visibility is left to updateVisibility. In
     * both cases the total row is first set from m4bMenu.
     */
    private fun setSectionsVisible(show: Boolean) {
        val INVISIBLE = 4
        if (m4bMenu) {
            ViewUtils.setVisibilityAll(
                View.VISIBLE,
                binding.clTotalCost
            )
        } else {
            ViewUtils.setVisibilityAll(
                View.GONE,
                binding.clTotalCost
            )
        }
        if (show) {
            ViewUtils.setVisibilityAll(
                View.VISIBLE,
                binding.pbEstimatedCost,
                binding.pbItemCost, binding.pbTotalCost,
                binding.pbChooseLocation
            )
            // While loading, the boxes are GONE unless the strike layout is in place. In that case
            // the INVISIBLE value is used, so the boxes keep their space and the rearranged layout
            // does not shift.
            var visibility = View.GONE
            if (this.strikeLayoutApplied) {
                visibility = INVISIBLE
            }
            ViewUtils.setVisibilityAll(
                visibility,
                binding.clTotalCostStrike,
                binding.clEstimatedCostStrike, binding.clEstimatedCost,
                binding.clItemCost, binding.clTotalCost
            )
            // The item strike box keeps its space only if the strike layout is applied and the box
            // was already showing. A hidden item strike stays GONE even when the layout is
            // applied.
            binding.clItemCostStrike.visibility =
                if (strikeLayoutApplied && binding.clItemCostStrike.visibility == View.VISIBLE) INVISIBLE else View.GONE
        } else {
            ViewUtils.setVisibilityAll(
                View.GONE,
                binding.pbEstimatedCost,
                binding.pbItemCost,
                binding.pbTotalCost, binding.pbChooseLocation
            )
        }
    }

    /**
     * Copies the six currency labels and six amounts exactly as the detail holds them, with no
     * formatting here.
     */
    private fun bindValues() {
        binding.tvTotalCurrency.text = estimatedCost.currency
        binding.tvTotalCurrencyStrike.text = estimatedCost.currency
        binding.tvEstimatedCostCurrency.text = estimatedCost.currency
        binding.tvEstimatedCurrencyStrike.text = estimatedCost.currency
        binding.tvItemCostCurrency.text = estimatedCost.currency
        binding.tvItemCurrencyStrike.text = estimatedCost.currency
        binding.tvEstimatedCostStrike.text = estimatedCost.strikeOfferValue
        binding.tvEstimatedCostAmount.text = estimatedCost.actualOfferValue
        binding.tvItemCostAmount.text = estimatedCost.actualTotalIitemValue
        binding.tvItemCostStrike.text = estimatedCost.strikeTotalItemValue
        binding.tvTotalAmount.text = estimatedCost.actualTotalValue
        binding.tvTotalAmountStrike.text = estimatedCost.strikeTotalValue
    }

    /**
     * The order matters: the strike check reads the visibilities that updateVisibility has just
     * set.
     */
    private fun refreshLayout() {
        // Update visibilities of each section
        updateVisibility()

        // Track the height of the total cost sheet and report it
        // to the interaction.
        observeLayoutHeight()

        // Recheck strikethrough layout for offer cost or total cost that
        // appears after the estimated cost loaded.
        refreshStrikeState()
    }

    /**
     * Waits for the total sheet to be laid out, then raises topOffset to the measured height only
     * when that height is larger, so the reported height never shrinks. For example, topOffset 63
     * with a measured height of 300 sets topOffset to 300 and reports 300 plus bottomOffset. A
     * later measure of 250 reports nothing.
     */
    private fun observeLayoutHeight() {
        ViewLayoutWaiter(binding.clTotalCostView)
            .whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
                override fun onReady() {
                    if (topOffset < binding.clTotalCostView.measuredHeight) {
                        topOffset = binding.clTotalCostView.measuredHeight
                        if (::interaction.isInitialized) {
                            interaction.onHeightChanged(topOffset + bottomOffset)
                        }
                    }
                }
            })
    }

    /**
     * An empty actualOfferValue means there is no estimate: the choose-location prompt shows and
     * the estimate rows hide. Otherwise each row shows when its amount is non-empty, each strike
     * box shows when isNonZeroAmount holds, and a collapsed sheet is expanded so the values can be
     * seen.
     */
    private fun updateVisibility() {
        if (estimatedCost.actualOfferValue.length == 0) {
            binding.llChooseLocation.visibility = View.VISIBLE
            hideEstimatedRows()
        } else {
            binding.llChooseLocation.visibility = View.GONE

            // Estimated cost section
            binding.clEstimatedCostMain.visibility =
                if ((estimatedCost.actualOfferValue.length != 0)) View.VISIBLE else View.GONE
            binding.clEstimatedCostStrike.visibility =
                if (isNonZeroAmount(estimatedCost.strikeOfferValue)) View.VISIBLE else View.GONE
            binding.clEstimatedCost.visibility =
                if (estimatedCost.actualOfferValue.length == 0) View.GONE else View.VISIBLE

            // Item cost and total cost sections.
            if (m4bMenu) {
                binding.llItemTotal.visibility = View.VISIBLE
                binding.clItemCost.visibility =
                    if (estimatedCost.actualTotalIitemValue.length == 0) View.GONE else View.VISIBLE
                binding.clTotalCost.visibility =
                    if (estimatedCost.actualTotalValue.length == 0) View.GONE else View.VISIBLE
                binding.clItemCostStrike.visibility =
                    if (isNonZeroAmount(estimatedCost.strikeTotalItemValue)) View.VISIBLE else View.GONE
                binding.clTotalCostStrike.visibility =
                    if (isNonZeroAmount(estimatedCost.strikeTotalValue)) View.VISIBLE else View.GONE
            } else {
                ViewUtils.setVisibilityAll(
                    View.GONE, binding.llItemTotal,
                    binding.clItemCostStrike,
                    binding.clTotalCostStrike
                )
            }
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Returns early in two cases. If the layout is already applied and the strike box for this
     * mode is showing, nothing changes. If that box is hidden, the base constraints come back and
     * the flag clears. Otherwise the check waits for a post, when each TextView has a Layout.
     */
    private fun refreshStrikeState() {
        if (strikeLayoutApplied &&
            ((m4bMenu && binding.clTotalCostStrike.visibility == View.VISIBLE) ||
                (!m4bMenu && binding.clEstimatedCostStrike.visibility == View.VISIBLE))
        ) {
            return
        }
        if ((m4bMenu && binding.clTotalCostStrike.visibility != View.VISIBLE) ||
            (!m4bMenu && binding.clEstimatedCostStrike.visibility != View.VISIBLE)
        ) {
            resetSections()
            strikeLayoutApplied = false
            return
        }
        // The strike layout is applied when the text held by the view's Layout differs from the
        // view's text. A null layout leaves things unchanged. Both the estimated and total strike
        // views are checked in either mode.
        binding.tvEstimatedCostStrike.post {
            val layout = binding.tvEstimatedCostStrike.getLayout()
            if (layout != null &&
                layout.text.toString() != binding.tvEstimatedCostStrike.getText().toString()
            ) {
                applyStrikeLayout()
            }
        }
        binding.tvTotalAmountStrike.post {
            val layout = binding.tvTotalAmountStrike.getLayout()
            if (layout != null &&
                layout.text.toString() != binding.tvTotalAmountStrike.getText().toString()
            ) {
                applyStrikeLayout()
            }
        }
    }

    /**
     * Also used by updateRequest so the calculating label is visible while a request runs.
     */
    private fun expandSheetIfCollapsed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Hides the estimate section, the item-total block and all three strike boxes. Used when no
     * offer value is present.
     */
    private fun hideEstimatedRows() {
        ViewUtils.setVisibilityAll(
            View.GONE, binding.clEstimatedCostMain,
            binding.clItemCostStrike,
            binding.clTotalCostStrike,
            binding.clEstimatedCostStrike,
            binding.llItemTotal
        )
    }

    /**
     * Treats empty text, "0" and "0.0" as zero, comparing without case. Any other text counts as
     * non-zero, so "0.00" would still show a strike box.
     */
    private fun isNonZeroAmount(amount: String): Boolean {
        return (amount.length > 0 && !amount.equals("0.0", true)
                && !amount.equals("0", true))
    }

    /**
     * Restores the base constraints cloned in init, then recomputes visibility. Applying a
     * ConstraintSet also applies the visibilities it captured when cloned.
     */
    private fun resetSections() {
        estimatedCostSet.applyTo(binding.clEstimatedCostMain)
        itemCostSet.applyTo(binding.clEstimatedItemCostMain)
        totalCostSet.applyTo(binding.clEstimatedTotalCostMain)
        updateVisibility()
    }

    /**
     * Height of the total sheet as last reported. It starts at 21 dp and only grows in
     * observeLayoutHeight. bottomOffset is a fixed 16 dp added to every report.
     */
    private var topOffset: Int
    private var bottomOffset: Int
    private var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * The binding must exist before the sheet behavior and the constraint clones are set up. The
     * clones capture the layout as inflated, before any strike layout.
     */
    init {
        val itemView = this.itemView
        this.context = itemView.getContext()
        this.estimatedCost = EstimatedCostDetail()
        lastRequest = EstimatedCostRequest()
        this.binding = EstimatedCostBinding.bind(itemView)
        this.estimatedCostSet = ConstraintSet()
        this.itemCostSet = ConstraintSet()
        this.totalCostSet = ConstraintSet()
        this.requestHelper = Utils(context)
        this.app = context.getApplicationContext() as PrilariaApp

        this.topOffset = 21f.dpToPx()
        bottomOffset = 16f.dpToPx()

        // clTotalCostView must be a child of a CoordinatorLayout with a bottom sheet behavior, or
        // BottomSheetBehavior.from throws IllegalArgumentException.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clTotalCostView)
        bottomSheetBehavior.peekHeight = 24f.dpToPx()
        // While the sheet is dragged, reports a height scaled by slideOffset, which runs from 0
        // when collapsed to 1 when expanded. With topOffset 300 and slideOffset 0.5, the report is
        // 150 plus bottomOffset plus 21 dp.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (::interaction.isInitialized) {
                    interaction.onHeightChanged((topOffset * slideOffset).toInt() + bottomOffset + 21f.dpToPx())
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })

        // Keep the base constraints of the estimated cost, item cost and total cost sections
        // so they can be restored when no strikethrough amount is shown.
        estimatedCostSet.clone(binding.clEstimatedCostMain)
        itemCostSet.clone(binding.clEstimatedItemCostMain)
        totalCostSet.clone(binding.clEstimatedTotalCostMain)
    }

    /**
     * Binds the shop's static labels when they are available.
     * */
    fun loadStaticLabels() {
        // Nothing is bound when the shop has no static labels, so the labels keep their current
        // text.
        app.shopDetails.shopStaticLabels.notNull {
            bindStaticLabels(
                this
            )
        }
    }

    private fun bindStaticLabels(staticLabel: ShopStaticLabelsBean) {
        binding.lblVatIncl.text = staticLabel.vatIncluded
        binding.lblTotal.text = staticLabel.total
        binding.lblEstimatedCost.text = staticLabel.estimateDeliveryCost
        binding.lblEstimatedCostNote.text = staticLabel.offerCalculationLabel
        binding.lblItemCost.text = staticLabel.totalItemCost
        binding.lblChooseLocation.text = staticLabel.chooseLocation
    }

    /**
     * Loads the estimated cost for the given request.
     *
     * @param estimatedCostRequest Request data to load the cost for.
     */
    fun updateRequest(estimatedCostRequest: EstimatedCostRequest) {
        val b = estimatedCostRequest
        val pickup: Pair<Double, Double> = if (!b.pickupLatitude.isNullOrEmpty() && !b.pickupLongitude.isNullOrEmpty()) {
            (b.pickupLatitude ?: "0").toDouble() to (b.pickupLongitude ?: "0").toDouble()
        } else {
            if (b.isPickupAvailable == true) {
                return
            }

            if (!b.dropOffLatitude.isNullOrEmpty() && !b.dropOffLongitude.isNullOrEmpty()) {
                (b.dropOffLatitude ?: "0").toDouble() to (b.dropOffLongitude ?: "0").toDouble()
            } else {
                0.0 to 0.0
            }
        }

        val dropLoc: Pair<Double, Double> = if (!b.dropOffLatitude.isNullOrEmpty() && !b.dropOffLongitude.isNullOrEmpty()) {
            (b.dropOffLatitude ?: "0").toDouble() to (b.dropOffLongitude ?: "0").toDouble()
        } else {
            if (b.isDropOffAvailable == true) {
                return
            }
            if (!b.pickupLatitude.isNullOrEmpty() && !b.pickupLongitude.isNullOrEmpty()) {
                (b.pickupLatitude ?: "0").toDouble() to (b.pickupLongitude ?: "0").toDouble()
            } else {
                0.0 to 0.0
            }
        }

        // A request equal to the one last sent stops here, before any label change or query.
        if (lastRequest == b) return

        // The prompt switches to the calculating text only in the choose-location state. It
        // switches even if the network check below then stops the call.
        if (binding.llChooseLocation.visibility == View.VISIBLE) {
            binding.lblChooseLocation.text = context.getString(R.string.lbl_calculating_prices)
            // Make sure that sheet expanded to make calculating locations label visible to user.
            expandSheetIfCollapsed()
        }
        // This is stored only once the request is sent, so an identical request made later stops
        // at the equality check.
        if (!Utils.isNetworkAvailable(context)) return
        // Stored before the query starts, so a repeat of this request while it is running is also
        // skipped.
        lastRequest = b
        // The progress bars stay visible until either subscribe callback calls
        // setSectionsVisible(false).
        setSectionsVisible(true)

        // An empty or null paymentOptionId becomes an absent Optional, while non-numeric text
        // makes toInt throw NumberFormatException. The same value is passed to the host after a
        // successful estimate.
        val buyerPaymentOptionId = Optional.presentIfNotNull(b.paymentOptionId.takeIf { !it.isNullOrEmpty() }?.toInt())
        // The query runs on the IO scheduler, and both callbacks run on the main thread, where the
        // views are changed.
        Rx2Apollo.single(
            ApiClient.getClient().query(
                PredefinedDeliveryRangeQuery(
                    app.shopDetails.shop.vShopId ?: "",
                    Optional.presentIfNotNull(AppPrefs.getUserId()),
                    Optional.presentIfNotNull(AppPrefs.getLanguageCode()),
                    Optional.presentIfNotNull(b.isM4BOrder),
                    Optional.presentIfNotNull(b.discountType),
                    Optional.presentIfNotNull(b.discountSource),
                    pickup.first,
                    pickup.second,
                    dropLoc.first,
                    dropLoc.second,
                    Optional.presentIfNotNull(true),
                    Optional.presentIfNotNull(b.couponId.takeIf { !it.isNullOrEmpty() }?.toInt()),
                    Optional.presentIfNotNull(b.itemsCost),
                    buyerPaymentOptionId
                )
            )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: ApolloResponse<PredefinedDeliveryRangeQuery.Data> ->
                        setSectionsVisible(false)
                        // Success requires no GraphQL errors and non-null data. isPromotionApplied
                        // comes from the request, not the response: any discounts, a non-blank
                        // coupon id or a non-blank discount type sets it.
                        if (response.errors.isNullOrEmpty() && response.data != null) {
                            val detail = EstimatedCostDetail.mapTo(response.data!!.predefinedDeliveryRange)
                            detail.isPromotionApplied = !b.discounts.isNullOrEmpty() ||
                                !b.couponId.isNullOrBlank() ||
                                !b.discountType.isNullOrBlank()
                            showDetail(detail)
                            if (::interaction.isInitialized) {
                                interaction.onPaymentOptionSelected(buyerPaymentOptionId)
                            }
                            return@subscribe
                        }

                        // Any GraphQL error clears lastRequest so the same request can be sent
                        // again. An expired session is handed to AppPrefs, and no error is shown.
                        lastRequest = EstimatedCostRequest()
                        if (ApiErrorHelper.isSessionExpired(response.errors)) {
                            AppPrefs.handleSessionExpired(context)
                            return@subscribe
                        }
                        showError(ApiErrorHelper.getMessage(requestHelper.context, response.errors))
                    },
                    {
                        // Other failures from the query also clear lastRequest, hide the progress
                        // bars and show the default error.
                        lastRequest = EstimatedCostRequest()
                        setSectionsVisible(false)
                        // Reset offer costs details.
                        showError()
                    }
                )
    }

    /**
     * Switching mode resets the view to a default detail, reports the current height to the host
     * and rebinds the static labels. It does not query again, and lastRequest is kept, so a
     * following equal request is still skipped.
     */
    fun setM4bMenu(isM4BMenu: Boolean) {
        this.m4bMenu = isM4BMenu
        showDetail(EstimatedCostDetail())
        if (::interaction.isInitialized) {
            interaction.onHeightChanged(topOffset + bottomOffset)
        }
        loadStaticLabels()
    }

    /**
     * showDetail makes the view visible again on the next result.
     */
    fun hideItemView() {
        itemView.visibility = View.GONE
    }

    /**
     * May be called at any time. Height and payment callbacks raised before this call are not
     * replayed.
     */
    fun setInteraction(interaction: EstimatedCostInteraction) {
        this.interaction = interaction
    }

    /**
     * onHeightChanged receives pixel heights from layout, dragging and mode changes.
     * onPaymentOptionSelected has an empty default and fires only after a successful estimate.
     */
    interface EstimatedCostInteraction {
        fun onHeightChanged(height: Int)
        fun onPaymentOptionSelected(buyerPaymentOptionId: Optional<Int?>) {}
    }
}
