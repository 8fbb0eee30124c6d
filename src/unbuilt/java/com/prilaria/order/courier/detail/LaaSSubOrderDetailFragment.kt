package com.prilaria.order.courier.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.graphql2.SubOrderDetailModel
import app.ui3.ThemedSurface
import com.prilaria.BaseFragment
import com.prilaria.ResultInfo
import data.repo.OrderRepository

/**
 * One sub-order of a stacked LaaS order: loads it with the repository's LaaS sub-order query and
 * shows its status label, partner order id, buyer, drop-off address and description.
 */
class LaaSSubOrderDetailFragment : BaseFragment() {

    companion object {
        fun newInstance(orderId: String): LaaSSubOrderDetailFragment {
            return LaaSSubOrderDetailFragment().apply {
                arguments = bundleOf("order_id" to orderId)
            }
        }
    }

    private val orderId: String get() = arguments?.getString("order_id").orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedSurface {
                    val flow = remember(orderId) { OrderRepository().getLaaSSubOrderDetail(orderId) }
                    val result by flow.collectAsState(initial = ResultInfo.none<SubOrderDetailModel>())
                    Column(modifier = Modifier.padding(16.dp)) {
                        val order = result.value?.order
                        when {
                            result.isSuccess && order != null -> {
                                Text(order.screenLabels.orderStatus)
                                order.details?.laasOrderDetail?.partnerOrderId?.let { Text(it) }
                                order.details?.buyer?.fullName?.let { Text(it) }
                                order.details?.dropoffAddress?.let { Text(it) }
                                order.details?.description?.let { Text(it) }
                            }
                            result.isFailure -> Text(result.errorMessage.orEmpty())
                            else -> CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}
