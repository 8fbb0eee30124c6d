package com.prilaria.order.courier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.CaltaVanDetailsBinding
import app.dialog.DialogUtils
import app.graphql.CaltaVanDetailsQuery
import com.prilaria.BaseFragment
import com.prilaria.bean.order.ChatAmplitudeData
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * The courier's details of one (non-stacked) order, on CaltaVanDetailsBinding:
 * loads the order with CaltaVanDetailsQuery and shows the shop name as title and the order
 * description; Back leaves the screen.
 */
class CaltaVanDetailsFragment : BaseFragment() {

    companion object {
        fun newInstance(orderId: String, chatAmplitudeData: ChatAmplitudeData): CaltaVanDetailsFragment {
            return CaltaVanDetailsFragment().apply {
                arguments = bundleOf("order_id" to orderId, "chat_amplitude_data" to chatAmplitudeData)
            }
        }
    }

    private lateinit var binding: CaltaVanDetailsBinding

    private val orderId: String get() = arguments?.getString("order_id").orEmpty()

    var currentOrderDetail: CaltaVanDetailsQuery.Data2? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CaltaVanDetailsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        loadOrderDetail()
    }

    /** An action for this order reached the screen (the activity passes it on): the order is loaded again. GUESS */
    fun onManualRead(action: String?) {
        if (view != null) loadOrderDetail()
    }

    private fun loadOrderDetail() {
        binding.flLoading.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val response = runCatching {
                ApiClient.apolloClient().query(CaltaVanDetailsQuery(orderId)).execute()
            }
            binding.flLoading.visibility = View.GONE
            val data = response.getOrNull()?.data
            if (data != null && response.getOrNull()?.errors.isNullOrEmpty()) {
                currentOrderDetail = data
                binding.orderDetailTitle.text = data.order?.details?.shop?.name.orEmpty()
                binding.tvInfo.text = data.order?.details?.description.orEmpty()
            } else {
                val message = response.exceptionOrNull()?.message
                    ?: response.getOrNull()?.errors?.firstOrNull()?.message
                if (!message.isNullOrEmpty()) DialogUtils.showErrorToast(activity, message)
            }
        }
    }
}
