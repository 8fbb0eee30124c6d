/*
 * Shows a checkout bonus picker that stays hidden until a BonusViewModel supplies bonus data.
 * bindViewModel does nothing while enableBonusInCheckout is off; otherwise it collects bonusState
 * on the main scope and requests the data. Each emission that carries data sends an analytics
 * event, then rebinds the image, texts and list. The adapter's selection callback and the initial
 * preselection keep selectedBonusAmount and selectedBonusEmoji current, and they report changes
 * through BonusSelectionListener.
 */
package com.prilaria.order.buyer.bonus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.trackRewardCourierLoaded
import app.order.bonus.BonusViewModel
import com.prilaria.R
import com.prilaria.app.extensions.getResourceData
import com.prilaria.bean.BonusDataBean
import com.prilaria.chat.bonus.BonusAdapter
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.binding.OrderBonusViewBinding
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.common.ViewUtils

class BuyerOrderBonusView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: OrderBonusViewBinding
    private val coroutineScope: CoroutineScope = MainScope()

    private var viewModel: BonusViewModel? = null
    private var bonusData: BonusDataBean? = null
    private var bonusAdapter: BonusAdapter? = null

    /**
     * Last amount reported to the listener; 0.0 means no bonus is chosen.
     */
    var selectedBonusAmount: Double = 0.0
    /**
     * Emoji of the last non-zero choice; deselecting leaves it unchanged.
     */
    var selectedBonusEmoji: String = ""
    var previousBonusAmount: Double = 0.0

    interface BonusSelectionListener {
        fun onBonusAmountChanged(bonusAmount: Double)
    }

    private var bonusInteraction: BonusSelectionListener? = null

    /**
     * Set this before data arrives, or the preselection callback in bindBonusList reaches no
     * listener.
     */
    fun setBonusInteraction(interaction: BonusSelectionListener) {
        bonusInteraction = interaction
    }

    init {
        binding = OrderBonusViewBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ this,
            /* attachToParent = */ true
        )
        // Hidden from the start, so nothing shows while the flag is off or no data has come.
        ViewUtils.hide(this)
    }

    fun bindViewModel(viewModel: BonusViewModel) {

        // With the flag off, the view model is never stored or asked for data.
        if (!isBonusEnabled()) return

        this.viewModel = viewModel

        observeViewModel()

        viewModel.fetchBonusData()
    }

    private fun bindBonusData(bonusData: BonusDataBean) {

        this.bonusData = bonusData

        ViewUtils.show(this)
        ViewUtils.show(binding.llOrder)

        ImageLoader
            .with(binding.ivBonus)
            .dataToLoad(bonusData.bonusIconCheckout)
            .placeholder(R.drawable.ic_place_holder_shop_banner)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
            .disableCache()
            .build()
            .load()

        binding.tvTitle.text = bonusData.title
        binding.tvDetail.text = bonusData.description

        bindBonusList()
        bonusAdapter?.submitList(bonusData.bonusPredefinedValues)
    }

    private fun bindBonusList() {
        val bonusData = bonusData ?: return
        bonusData.selectedBonus = 0
        // Position -1 means deselection and gives 0.0, as does a missing value or amount. Only
        // changes are reported: tapping the chosen 20 again does nothing, and deselecting it
        // reports 0.0.
        bonusAdapter = BonusAdapter(bonusData) { position ->
            val amount =
                if (position == -1) 0.0 else bonusData.bonusPredefinedValues?.get(position)?.amount?.toDouble()
                    ?: 0.0
            if (amount != selectedBonusAmount) {
                selectedBonusAmount = amount
                if (amount != 0.0) {
                    selectedBonusEmoji = bonusData.bonusPredefinedValues?.get(position)?.emoji ?: ""
                }
                bonusInteraction?.onBonusAmountChanged(selectedBonusAmount)
            }

        }
        when(bonusData.selectedBonus){
            0 ->{
                // Preselects the predefined value equal to the previous order's bonus. For amounts
                // 10, 20 and 50 and a previous bonus of 20, this is position 1; with no match,
                // indexOfFirst gives -1.
                if(bonusData.previousOrderBonus != 0) {
                    bonusAdapter?.selectedPosition = bonusData.bonusPredefinedValues?.indexOfFirst {
                        it.amount == bonusData.previousOrderBonus } ?: -1
                }
            }
            else -> {
                bonusAdapter?.selectedPosition = bonusData.bonusPredefinedValues?.indexOfFirst {
                    it.amount == bonusData.selectedBonus } ?: -1
                bonusAdapter?.pendingPosition = bonusAdapter?.selectedPosition ?: -1
            }

        }

        binding.rvBonus.adapter = bonusAdapter
        // A preselected position has its amount and emoji copied out and reported, so in the
        // example above the listener hears 20.0 without a tap.
        if ((bonusAdapter?.selectedPosition ?: -1) != -1) {
            val position = bonusAdapter?.selectedPosition ?: 0
            selectedBonusAmount = bonusData.bonusPredefinedValues?.get(position)?.amount?.toDouble() ?: 0.0
            selectedBonusEmoji = bonusData.bonusPredefinedValues?.get(position)?.emoji ?:""
            bonusInteraction?.onBonusAmountChanged(selectedBonusAmount)
        }
    }

    fun isBonusEnabled() = FeatureFlags.enableBonusInCheckout.value

    private fun observeViewModel() {
        coroutineScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives;
            // emissions whose getResourceData yields null are skipped.
            viewModel?.bonusState?.collectLatest {
                it?.getResourceData()?.let { bonusData ->
                    previousBonusAmount = bonusData.previousOrderBonus.toDouble()
                    trackRewardCourierLoaded(
                        "checkout",
                        bonusData.previousOrderBonus
                    )
                    bindBonusData(bonusData)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the bonusState collection once the view leaves the window.
        coroutineScope.cancel()
    }
}
