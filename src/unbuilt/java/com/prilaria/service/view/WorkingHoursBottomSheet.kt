package com.prilaria.service.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilaria.bean.Shop
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.binding.BottomSheetWorkingHoursBinding
import app.shop.detail.WorkingHoursAdapter

class WorkingHoursBottomSheet : PeekHeightBottomSheet() {

    private lateinit var binding: BottomSheetWorkingHoursBinding
    /**
     * Each argument is read on first access and throws IllegalArgumentException carrying the key
     * if it is absent or of another type, so instances need the arguments set by newInstance
     * before any view setup.
     */
    private val shopDelegate: Shop by lazy {
        (arguments?.get(ARG_EXTRA_SHOP_DETAIL) as? Shop) ?: throw IllegalArgumentException(ARG_EXTRA_SHOP_DETAIL)
    }
    private val colorDelegate: Int by lazy {
        (arguments?.get(ARG_EXTRA_COLOR) as? Int) ?: throw IllegalArgumentException(ARG_EXTRA_COLOR)
    }

    private val statusDelegate: String by lazy {
        (arguments?.get(ARG_EXTRA_STATUS) as? String) ?: throw IllegalArgumentException(ARG_EXTRA_STATUS)
    }
    private val detailDelegate: String by lazy {
        (arguments?.get(ARG_EXTRA_DETAIL) as? String) ?: throw IllegalArgumentException(ARG_EXTRA_DETAIL)
    }
    private val statusColor get() = colorDelegate
    private val detail get() = detailDelegate
    private val shop get() = shopDelegate
    private val status get() = statusDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded; the inflated binding root is what this sheet shows.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetWorkingHoursBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.tvStatus.text = status
        binding.tvStatus.setTextColor(statusColor)
        binding.tvDetail.text = detail

        // The "every day" layout replaces the list only for an open status (case-insensitive) with
        // no hours; any other status with empty hours shows an empty list.
        if (status.equals(ServiceHeaderInfoView2.StoreStatus.OPEN.statusText, true) && shop.workingHours.isEmpty()) {
            showEmptyState()
        } else {
            showWorkingHours()
        }

        binding.btnOkay.setOnClickListener(::dismissSheet)
    }

    private fun showEmptyState() {
        binding.rvHours.visibility = View.GONE
        binding.llEveryday.visibility = View.VISIBLE
    }

    private fun showWorkingHours() {
        binding.llEveryday.visibility = View.GONE
        binding.rvHours.visibility = View.VISIBLE
        val adapter = WorkingHoursAdapter()
        binding.rvHours.adapter = adapter
        adapter.submitList(shop.workingHours)
    }

    private fun dismissSheet(view: View) {
        dismiss()
    }

    companion object Factory {
        private const val ARG_EXTRA_SHOP_DETAIL = "extra_shop_detail"
        private const val ARG_EXTRA_COLOR = "extra_color"
        private const val ARG_EXTRA_STATUS = "extra_status"
        private const val ARG_EXTRA_DETAIL = "extra_detail"

        fun newInstance(
            shop: Shop,
            statusColor: Int,
            status: String,
            detail: String
        ): WorkingHoursBottomSheet {
            // Values travel in the arguments Bundle, so they are still available when the fragment
            // is recreated.
            return WorkingHoursBottomSheet().apply {
                isCancelable = true
                arguments = Bundle().apply {
                    putParcelable(ARG_EXTRA_SHOP_DETAIL, shop)
                    putInt(ARG_EXTRA_COLOR, statusColor)
                    putString(ARG_EXTRA_STATUS, status)
                    putString(ARG_EXTRA_DETAIL, detail)
                }
            }
        }
    }
}
