/*
 * Shows a horizontal list of a shop's coupons and basket promotions, keeps at most one of them
 * selected, and reports changes to a CouponListener. bind stores the shop and discount data and
 * rebuilds the list. onGrandTotalChanged then re-runs the criteria pass, so coupons whose
 * threshold the total meets are enabled and the highest met one takes the selection, unless the
 * buyer tapped one. Taps, the CouponSelector callback driven by applyLocation, and the criteria
 * passes all write the same selectedIndex, selectedDiscountType and item isSelected/isDisabled
 * flags that the adapter draws. The id, type and source getters and the analytics map read from
 * that selection, with -1 meaning nothing applies.
 */
package com.prilaria.shopmenu

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.prilaria.R
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.CouponDetailBean
import com.prilaria.bean.DiscountOptionBean
import com.prilaria.bean.PromotionType
import com.prilaria.bean.ShopDetails
import com.prilaria.coupon.CouponDialog
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.WrapContentLinearLayoutManager
import com.prilaria.utils.currency.CurrencyFormatter
import app.common.Utils
import app.common.ViewUtils
import app.common.tryOrDefault
import app.binding.CouponSectionBinding
import app.dialog.DialogUtils
import subscription.CouponSelector
import app.extensions.setTextColorHex
import app.extensions.gone
import app.extensions.setVisible
import app.extensions.setVisibleIf
import app.extensions.visible
import app.coupon.tooltip.CouponTooltipPresenter
import app.order2.CouponAdapter
import app.order2.LocationSelectionData

class ShopCouponView(
    private val objUtils: Utils,
    view: View,
    val listener: CouponListener?
) {

    /**
     * Created anew on each bind call; a disabled-coupon tap that arrived before the first bind
     * would reach it uninitialized.
     */
    private lateinit var disabledCouponTooltip: CouponTooltipPresenter

    /**
     * The Utils context is cast unchecked, so construction throws ClassCastException unless it is
     * an AppCompatActivity.
     */
    private val activity = objUtils.context as AppCompatActivity
    private val binding = CouponSectionBinding.bind(view)

    private var shopDetails: ShopDetails? = null

    /**
     * Set only by bind when it is given non-null data; bindCoupons checks isInitialized and does
     * nothing until then.
     */
    lateinit var couponData: CheckDiscountBean
    lateinit var couponAdapter: CouponAdapter

    private val coupons = arrayListOf<DiscountOptionBean>()

    /**
     * Index into coupons, or -1 when nothing is selected; every writer must keep it in step with
     * the isSelected flags of the items.
     */
    var selectedIndex = -1

    /**
     * Falls back to DISCOUNT_TYPE_PROMOTION whenever the selection is cleared, and keeps its
     * previous value when a guarded parse of discountType fails.
     */
    var selectedDiscountType: Int = DISCOUNT_TYPE_PROMOTION
        private set

    /**
     * Last total passed to onGrandTotalChanged. It stays 0.0 until then, so on a first bind only
     * coupons with criteria 0 meet their threshold.
     */
    private var grandTotal = 0.0

    // The coupon the buyer touched; while it holds the selection, the automatic passes leave it chosen.
    private var touchedCoupon: DiscountOptionBean? = null

    // Set when the selected coupon is tapped again; the next subscription toggle then only refreshes the list.
    var isPendingCouponChange: Boolean = false

    /**
     * Receives the outcome of applyLocation through onCouponSelected, as an index into coupons.
     */
    private val subscriptionCoupons = CouponSelector(
        object : CouponSelector.CouponSelectionListener {
            override fun onCouponSelected(
                show: Boolean,
                subscriptionCouponIndex: Int
            ) {
                // A pending flag, left by tapping the selected coupon again, consumes one callback
                // that only redraws, so that toggle cannot re-select what the buyer just cleared.
                when {
                    isPendingCouponChange -> {
                        isPendingCouponChange = false
                        notifyCouponChanged(show)
                    }

                    else -> {
                        val coupon = coupons[subscriptionCouponIndex]
                        // Hiding clears the selection only when that item held it, and showing
                        // selects only when nothing is selected, so another choice is not
                        // overridden. Example: with selectedIndex 2, a show for index 4 changes
                        // nothing but the redraw.
                        when {
                            !show && selectedIndex == subscriptionCouponIndex -> {
                                selectedIndex = -1
                                coupon.isSelected = false
                                coupon.isDisabled = true
                            }

                            show && selectedIndex == -1 -> {
                                selectedIndex = subscriptionCouponIndex
                                coupon.isSelected = true
                                coupon.isDisabled = false
                            }
                        }

                        notifyCouponChanged(show)
                    }
                }
            }
        }
    )

    /**
     * The adapter is created here, so couponAdapter exists before any bind or refresh call.
     */
    init {
        setupCouponList()

        binding.llAddCoupon.setOnClickListener {
            openCouponDialog(it)
        }

        if (AppPrefs.isArabic) {
            ViewUtils.setTextDirectionByLocale(binding.tvCouponComment)
        }
    }

    /**
     * Parses the selected coupon's string id. An out-of-range index or a null or empty id gives
     * SOURCE_ID_NOT_APPLICABLE, while a non-numeric id makes toInt throw; couponId reads this
     * property through tryOrDefault.
     */
    private val selectedCouponIdInt: Int
        get() =
            selectedIndex.takeIf { it != -1 && it < coupons.size }
                ?.let { coupons[it].couponId }
                ?.takeIf { it.isNotEmpty() }
                ?.toInt() ?: SOURCE_ID_NOT_APPLICABLE

    private val selectedDiscountSourceOrEmpty: String
        get() = selectedIndex
            .takeIf { it != -1 && it < coupons.size }
            ?.let { coupons[it].discountSource }
            .orEmpty()

    /**
     * Same lookup as the id, applied to discountType, with DISCOUNT_TYPE_NOT_APPLICABLE when there
     * is nothing to parse.
     */
    private val selectedDiscountTypeIntOrMinusOne: Int
        get() =
            selectedIndex.takeIf { it != -1 && it < coupons.size }
                ?.let { coupons[it].discountType }
                ?.takeIf { it.isNotEmpty() }
                ?.toInt() ?: DISCOUNT_TYPE_NOT_APPLICABLE

    /**
     * Handles an adapter tap. The old selection is cleared first in every case. Tapping another
     * coupon then selects it, while tapping the selected one leaves nothing selected, reports
     * promotion -1 and sets isPendingCouponChange. touchedCoupon records the result, so a cleared
     * selection is held as null and the automatic passes may select again.
     */
    private fun selectCoupon(position: Int) {
        if (selectedIndex != -1) {
            coupons[selectedIndex].isSelected = false
            couponAdapter.notifyItemChanged(selectedIndex)
        }

        if (selectedIndex != position) {
            selectedIndex = position
            coupons[position].isSelected = true
            listener?.onPromotionChanged(coupons[selectedIndex].globalPromotionId)

            // A discountType that does not parse leaves selectedDiscountType unchanged, while the
            // selection still moves.
            try {
                selectedDiscountType = coupons[selectedIndex].discountType.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            couponAdapter.notifyItemChanged(selectedIndex)
        } else {
            this.isPendingCouponChange = true
            selectedIndex = -1
            selectedDiscountType = DISCOUNT_TYPE_PROMOTION
            listener?.onPromotionChanged(-1)
        }
        touchedCoupon = getSelectedCoupon()

        updateCommentText()
        listener?.onCouponsUpdated()
    }

    /**
     * Coupons with negative criteria are skipped by both criteria passes and keep the flags that
     * binding gave them.
     */
    private fun isSelectableAt(index: Int): Boolean =
        index > -1 && index < coupons.size && coupons[index].criteria > -1

    /**
     * For an index in range, exactly one of this and isBelowCriteria holds. For example, a total
     * of 45 meets criteria 30 and is below criteria 60.
     */
    private fun isCriteriaMet(index: Int): Boolean =
        index > -1 && index < coupons.size && grandTotal >= coupons[index].criteria

    private fun isBelowCriteria(index: Int): Boolean =
        index > -1 && index < coupons.size && grandTotal < coupons[index].criteria

    private fun isBasketPromotion(type: String): Boolean =
        type.equals(BASKET_PROMOTION, ignoreCase = true)

    private fun setupCouponList() {
        binding.rvCoupon.apply {
            layoutManager = WrapContentLinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
                // the scroll to the chosen coupon lays its row out before the list has a height
                isMeasurementCacheEnabled = false
            }
            itemAnimator = ViewUtils.getDefaultItemAnimator()
            // The adapter is handed this class's own coupons list and reports taps by position
            // into it.
            couponAdapter = CouponAdapter(objUtils, coupons, object : CouponAdapter.OnCouponClickListener {
                override fun onCouponSelected(pos: Int) {
                    selectCoupon(pos)
                }

                // Redraws the comment, and shows the item's disableCouponComment as a tooltip only
                // when that text is non-empty.
                override fun onDisabledCouponClick(view: View, pos: Int) {
                    updateCommentText()
                    if (coupons[pos].disableCouponComment.isNullOrEmpty().not()) {
                        disabledCouponTooltip.showCouponTooltip(pos, view, coupons[pos].disableCouponComment.orEmpty())
                    }
                }
            })
            adapter = couponAdapter
        }
    }

    /**
     * Showing an item selects it and enables it, moving the selection away from the previous item,
     * unless the coupon the buyer touched holds it: then the item is only enabled.
     * Hiding an item clears the selection only if that item held it, and then disables it.
     */
    private fun updateSelection(isShow: Boolean, index: Int) {
        // touchedCoupon is compared by identity with the current selection, so the hold lapses
        // once another object sits at selectedIndex or nothing is selected.
        if (isShow && touchedCoupon != null && touchedCoupon === getSelectedCoupon()) {
            setItemEnabled(true, index)
        } else if (isShow) {
            // Called in ascending index order, each met threshold takes over from the previous
            // one. With criteria 0, 30, 60 and a total of 45, the selection ends on index 1 and
            // index 2 is disabled.
            if (selectedIndex != -1) {
                coupons[selectedIndex].isSelected = false
                couponAdapter.notifyItemChanged(selectedIndex)
            }
            coupons[index].isSelected = true
            selectedDiscountType = coupons[index].discountType.toInt()
            selectedIndex = index
            setItemEnabled(true, index)

            binding.rvCoupon.smoothScrollToPosition(index)
        } else {
            // Disabling an item that held the selection also clears the selection, so
            // selectedIndex is not left on the coupon disabled here.
            if (coupons[index].isSelected) {
                coupons[index].isSelected = false
                selectedDiscountType = DISCOUNT_TYPE_PROMOTION
                selectedIndex = -1
            }
            setItemEnabled(false, index)
        }
        couponAdapter.notifyItemChanged(index)
    }

    /**
     * Both helpers ignore -1, so callers may pass selectedIndex while nothing is selected.
     */
    private fun setItemSelected(isSelect: Boolean, index: Int) {
        if (index > -1) {
            coupons[index].isSelected = isSelect
        }
    }

    private fun setItemEnabled(isShow: Boolean, index: Int) {
        if (index > -1) {
            coupons[index].isDisabled = !isShow
        }
    }

    /**
     * Removes options of type COUPON_ALL_TYPE from the bean's own list, so the data kept in
     * couponData has lost them for later binds too.
     */
    private fun removeUnsupportedOptions(couponDataBean: CheckDiscountBean) {
        couponDataBean.discountOptions
            ?.removeAll { it.discountType == COUPON_ALL_TYPE }
    }

    /**
     * Rebuilds coupons from couponData. It resets the selection, copies the options that pass the
     * filter, and takes up any option already flagged as selected. When a menu item is available,
     * it also runs the criteria pass and appends basket promotions before redrawing.
     */
    private fun bindCoupons(isMenuItemAvailable: Boolean) {
        if (!::couponData.isInitialized) return

        val couponDataBean = couponData
        removeUnsupportedOptions(couponData)
        val options = couponDataBean.getDiscountOptions()
        // Sorts the list returned by getDiscountOptions in place, by ascending criteria.
        options.sortWith(compareBy { it.criteria })
        coupons.clear()
        selectedIndex = -1

        // When the shop's isBomsLinked flag is set and no menu item is available, black-themed
        // options are left out, in addition to the gold-bar options that are left out in every
        // case.
        val isBomsLinked = shopDetails?.shop?.isBomsLinked == true
        val shouldDisableBlackCoupons = isBomsLinked && isMenuItemAvailable.not()

        couponDataBean.discountOptions.orEmpty()
            .filter { discountOption ->
                when {
                    discountOption.discountType == COUPON_ALL_TYPE -> false
                    discountOption.themeColors?.getPromotionType() == PromotionType.GOLD_BAR -> false
                    shouldDisableBlackCoupons &&
                            discountOption.themeColors?.themeType == THEME_TYPE_BLACK -> false

                    else -> true
                }
            }
            .forEach { discountOption ->
                coupons.add(discountOption)

                // If several options arrive flagged as selected, the last one copied wins
                // selectedIndex, and onPromotionChanged fires for each of them.
                if (discountOption.isSelected) {
                    try {
                        selectedDiscountType = discountOption.discountType.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    selectedIndex = coupons.size - 1
                    listener?.onPromotionChanged(discountOption.globalPromotionId)
                }
            }

        // The criteria pass runs before promotions are appended. A met basket promotion therefore
        // takes the selection from any coupon chosen here, and touchedCoupon is not consulted for
        // promotions.
        if (isMenuItemAvailable) {
            updateCriteriaSelection()
            applyPromotions()
        }

        updateCommentText()

        couponAdapter.notifyDataSetChanged()
        // The empty-list text also shows beside a non-empty list when the data marks a shop
        // discount.
        binding.rvCoupon.setVisible(coupons.isNotEmpty())
        binding.tvNoCoupon.setVisible(
            coupons.isEmpty() || couponDataBean.isShopDiscount == true
        )
    }

    /**
     * Used by the CouponSelector callback: a full redraw, then the comment, then onCouponToggled
     * with the same show value.
     */
    fun notifyCouponChanged(show: Boolean) {
        couponAdapter.notifyDataSetChanged()
        updateCommentText()
        listener?.onCouponToggled(show)
    }

    fun refresh() {
        couponAdapter.notifyDataSetChanged()
    }

    /**
     * Runs once per bind against the stored total; unlike onGrandTotalChanged, it also scrolls the
     * list to the final selection.
     */
    private fun updateCriteriaSelection() {
        for (i in coupons.indices) {
            if (!isSelectableAt(i)) continue

            val criteria = coupons[i].criteria
            updateSelection(isShow = grandTotal >= criteria, index = i)
        }

        if (selectedIndex != -1 && selectedIndex < coupons.size) {
            binding.rvCoupon.smoothScrollToPosition(selectedIndex)
        }
    }

    /**
     * Appends each basket promotion's discount option to coupons, copying its criteria and
     * globalPromotionId onto the option, with 0 for a missing value. The promotions are sorted in
     * place on the shop data, so a later met one replaces an earlier one. With a total of 40 and
     * criteria 20 and 50, the first is selected and the second is appended disabled.
     */
    private fun applyPromotions() {
        val promotions = shopDetails?.shop?.promotions ?: return

        shopDetails?.shop?.promotions?.sortWith(
            compareBy { it.criteria }
        )

        promotions.forEach { basketPromotion ->
            val type = basketPromotion.type
            if (!isBasketPromotion(type!!)) return@forEach
            if (basketPromotion.discountOptions?.themeColors?.getPromotionType() == PromotionType.GOLD_BAR) {
                return@forEach
            }

            val option = basketPromotion.discountOptions
            option?.criteria = basketPromotion.criteria ?: 0
            option?.globalPromotionId = basketPromotion.globalPromotionId ?: 0
            option?.isSelected = false
            coupons.add(option!!)

            val index = coupons.size - 1

            if (grandTotal >= (basketPromotion.criteria ?: 0)) {
                // Clears the flag of whatever was selected before, including a coupon picked by
                // the criteria pass, before the promotion takes over.
                setItemSelected(false, selectedIndex)
                selectedDiscountType = option.discountType.toInt()
                selectedIndex = index
                setItemSelected(true, selectedIndex)
                setItemEnabled(true, selectedIndex)
            } else {
                setItemEnabled(false, index)
            }
        }

        if (selectedIndex != -1 && selectedIndex < coupons.size) {
            binding.rvCoupon.smoothScrollToPosition(selectedIndex)
        }

        // The content description is refreshed only here, which is reached only when a menu item
        // is available and the shop has a promotions list.
        updateContentDescription()
    }

    /**
     * Creates the tooltip presenter, so it must run before disabled-coupon taps can be handled. A
     * null checkDiscountBean keeps previously bound data, and a null isMenuItemAvailable counts as
     * false.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bind(
        shopDetails: ShopDetails,
        checkDiscountBean: CheckDiscountBean?,
        isMenuItemAvailable: Boolean? = false
    ) {
        this@ShopCouponView.shopDetails = shopDetails
        updateCouponVisibility()

        binding.rvCoupon.visible()
        disabledCouponTooltip = CouponTooltipPresenter(activity, binding.rvCoupon) {
            updateCommentText()
        }

        checkDiscountBean?.let { couponData = it }

        bindCoupons(isMenuItemAvailable ?: false)
    }

    private fun updateContentDescription() {
        val desc = if (coupons.isNotEmpty()) {
            activity.getString(R.string.lbl_available_coupon)
        } else {
            activity.getString(R.string.lbl_coupon)
        }

        binding.tvCoupon.contentDescription = desc
    }

    /**
     * A missing shop makes the condition false, the same as a shop that does not show the coupon
     * option.
     */
    private fun updateCouponVisibility() {
        Utils.runSafely {
            binding.contentRoot.setVisibleIf(
                shopDetails?.shop?.showCouponOption() == true
            )
        }
    }

    /**
     * Re-evaluates every selectable coupon against the new total. Because coupons are ordered by
     * criteria, the highest threshold that is met keeps the selection, unless the buyer touched one.
     */
    fun onGrandTotalChanged(total: Double) {
        // The total is stored before the pass, so a later bind compares against it as well.
        Utils.runSafely {
            grandTotal = total

            for (i in coupons.indices) {
                if (!isSelectableAt(i)) continue

                when {
                    isCriteriaMet(i) -> updateSelection(isShow = true, index = i)
                    isBelowCriteria(i) -> updateSelection(isShow = false, index = i)
                }
            }

            updateCommentText()
        }
    }

    /**
     * Forwards each dialog outcome to the listener. onCouponDialogClosed is sent only on success,
     * after the success toast.
     */
    private fun openCouponDialog(view: View) {
        listener?.onCouponDialogOpened()

        val dialog = CouponDialog(activity)
        dialog.setListener(object : CouponDialog.CouponDialogListener {
            override fun onCouponVerified(
                couponDetailBean: CouponDetailBean
            ) {
                listener?.onCouponLoaded(couponDetailBean)
            }

            override fun onCouponVerifyFailed(
                couponText: String,
                failureReason: String
            ) {
                listener?.onCouponInvalid(couponText, failureReason)
            }

            override fun onCouponUseFailed(
                couponText: String,
                failureReason: String
            ) {
                listener?.onCouponFailed(couponText, failureReason)
            }

            override fun onCouponSuccess(
                couponType: CouponDialog.CouponTarget,
                successMessage: String,
                couponDetail: CouponDetailBean?
            ) {
                DialogUtils.showSuccessToast(activity, successMessage)
                listener?.onCouponApplied(couponDetail)
                listener?.onCouponDialogClosed()
            }
        })
        dialog.show()
    }

    /**
     * Chooses the point that CouponSelector measures against: the nearest branch for a fixed
     * pickup, the parsed pickup coordinates when pickup is available, otherwise the shop itself.
     * Fixed pickup wins when both flags are 1, and any missing or unparsable coordinate becomes
     * 0.0.
     */
    fun applyLocation(locationSelectionData: LocationSelectionData) {
        val latLng = when {
            locationSelectionData.getPickupFixed() == 1 -> {
                LatLng(
                    shopDetails?.shop?.nearestBranchLat ?: 0.0,
                    shopDetails?.shop?.nearestBranchLong ?: 0.0
                )
            }

            locationSelectionData.getPickupAvailable() == 1 -> {
                LatLng(
                    locationSelectionData.getPickupLatitude()?.toDoubleOrNull() ?: 0.0,
                    locationSelectionData.getPickupLongitude()?.toDoubleOrNull() ?: 0.0,
                )
            }

            else -> {
                LatLng(
                    shopDetails?.shop?.latitude ?: 0.0,
                    shopDetails?.shop?.longitude ?: 0.0
                )
            }
        }

        // Passes the live coupons list; the indices reported back to onCouponSelected are used
        // directly on it.
        subscriptionCoupons.updateCouponSelection(
            locationSelectionData = locationSelectionData,
            arrayListCoupon = coupons,
            branchDetail = latLng,
            grandTotal = grandTotal
        )
    }

    /**
     * Options without a couponId are left out, so the result can be shorter than coupons.
     */
    fun getCouponIds(): List<String> =
        coupons.mapNotNull { it.couponId }

    /**
     * Shows the selected coupon's note as currency-formatted text, coloured from its theme when
     * that theme is dynamic and with secondary_color otherwise. With an empty list or no
     * selection, the comment is hidden.
     */
    fun updateCommentText() {
        if (coupons.isEmpty()) {
            binding.tvCouponComment.gone()
            return
        }

        if (selectedIndex == -1) {
            binding.tvCouponComment.gone()
        } else {
            val couponBean = coupons[selectedIndex]
            binding.tvCouponComment.apply {
                text = CurrencyFormatter.buildCurrencySpannable(context, couponBean.couponNote)
                visible()

                val themeColors = couponBean.themeColors
                val isDynamic = themeColors?.isDynamicCouponTheme() == true

                if (isDynamic) {
                    setTextColorHex(themeColors?.commentColor)
                } else {
                    setTextColor(
                        ContextCompat.getColor(context, R.color.secondary_color)
                    )
                }
            }
        }
    }

    /**
     * The -1 sentinels become empty strings, so with nothing selected the map holds "" for
     * discount_type_id, source_id and discount_source.
     */
    fun getAnalyticsParams(): Map<String, Any> {
        val discountTypeId: Any = discountType
            .takeIf { it != DISCOUNT_TYPE_NOT_APPLICABLE }
            ?: ""

        val sourceId: Any = couponId
            .takeIf { it != SOURCE_ID_NOT_APPLICABLE }
            ?: ""

        val discountSource = discountSource

        return mapOf(
            "discount_type_id" to discountTypeId,
            "source_id" to sourceId,
            "discount_source" to discountSource,
        )
    }

    /**
     * These three getters read the private parsing properties through tryOrDefault, with the
     * matching sentinel as the default value.
     */
    val couponId: Int
        get() = tryOrDefault(
            tryCatchListener = { selectedCouponIdInt },
            defaultValue = SOURCE_ID_NOT_APPLICABLE
        )

    val discountType: Int
        get() = tryOrDefault(
            tryCatchListener = { selectedDiscountTypeIntOrMinusOne },
            defaultValue = DISCOUNT_TYPE_NOT_APPLICABLE
        )

    val discountSource: String
        get() = tryOrDefault(
            tryCatchListener = { selectedDiscountSourceOrEmpty },
            defaultValue = ""
        )

    /**
     * Returns the first black-themed coupon only, so isSelectedBlack is true only when the
     * selection is that first one.
     */
    fun findBlackCouponIndex(): Int {
        var index = 0
        for (coupon in coupons) {
            if (coupon.themeColors?.themeType == THEME_TYPE_BLACK) {
                return index
            }
            index++
        }
        return -1
    }

    fun hasBlackCoupon(): Boolean {
        return findBlackCouponIndex() != -1
    }

    fun isSelectedBlack(): Boolean {
        return selectedIndex != -1 && selectedIndex == findBlackCouponIndex()
    }

    fun hasSelection(): Boolean {
        return selectedIndex != -1
    }

    /**
     * True when either the selected id or the selected type parses, so a coupon with an id but a
     * blank type still counts.
     */
    fun hasAppliedCoupon(): Boolean {
        return couponId != SOURCE_ID_NOT_APPLICABLE || discountType != DISCOUNT_TYPE_NOT_APPLICABLE
    }

    /**
     * Returns the backing list itself, not a copy; changes made through it reach the list that
     * this view selects from.
     */
    fun getCoupons(): ArrayList<DiscountOptionBean> = coupons

    /**
     * Unlike the raw selectedIndex, this returns null for any index outside the list.
     */
    fun getSelectedCoupon(): DiscountOptionBean? {
        return if (selectedIndex in coupons.indices) {
            coupons[selectedIndex]
        } else null
    }

    /**
     * Methods with empty default bodies are optional for implementers; the rest must be
     * implemented.
     */
    interface CouponListener {

        fun onCouponToggled(show: Boolean)
        fun onPromotionChanged(promotionGlobalId: Int)
        fun onCouponsUpdated()

        fun onCouponDialogOpened() {}
        fun onCouponDialogClosed()

        fun onCouponLoaded(couponDetail: CouponDetailBean) {}
        fun onCouponApplied(couponDetail: CouponDetailBean?)
        fun onCouponInvalid(couponText: String, failureReason: String) {}
        fun onCouponFailed(couponText: String, failureReason: String) {}
    }

}

/**
 * COUPON_ALL_TYPE is compared with the options' string discountType and THEME_TYPE_BLACK with
 * themeType. The Int constants are the reset type and the -1 sentinels that the getters return.
 */
private const val COUPON_ALL_TYPE = "3"
private const val DISCOUNT_TYPE_NOT_APPLICABLE = -1
private const val DISCOUNT_TYPE_PROMOTION = 3
private const val SOURCE_ID_NOT_APPLICABLE = -1
private const val THEME_TYPE_BLACK = "prilaria_black"
private const val BASKET_PROMOTION = "BASKET_PROMOTION"
