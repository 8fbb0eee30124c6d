/*
 * Bundles an image view with the order status it represents and a step status, the only field that
 * can change after creation.
 */
package app.analytics2

import androidx.appcompat.widget.AppCompatImageView
import com.prilaria.bean.BuyerOrderStatus
import com.prilaria.bean.StepStatus

data class BuyerOrderStepView(
    val statusImageView: AppCompatImageView,
    val isStatusView: Boolean,
    val orderStatus: BuyerOrderStatus,
    var status: StepStatus
)
