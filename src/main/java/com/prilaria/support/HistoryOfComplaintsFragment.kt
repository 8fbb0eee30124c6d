/*
 * Shows closed support complaints as a paged, pull-to-refresh list and opens a conversation for
 * the complaint the user taps. onViewCreated calls setupViews before observeViewModel because the
 * load-state observer attaches to the adapter that setupViews installs; with no adapter set, the
 * safe-call chain would skip that observer without any error. Pages from the view model go into
 * the adapter, and the adapter's load states switch between shimmer, data and empty groups.
 * Pulling to refresh invalidates the view model's paging source, which makes a new refresh load
 * state flow back through the same observer.
 */
package com.prilaria.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilaria.BaseFragment
import com.prilaria.R
import com.prilaria.customeview.SupportComplaintCardView.OrderSupportComplaintModel
import app.support.ui.SupportComplaintViewHolder
import app.binding.HistoryOfComplaintsBinding
import app.dialog.DialogUtils
import app.common.dpToPx
import app.extensions.gone
import app.extensions.setVisibleIf
import app.extensions.visible
import app.ui3.BaseViewHolder
import app.ui3.DiffListAdapter
import app.ui3.addItemOffsetListener
import app.ui3.error
import app.ui3.isRefreshing
import app.support.viewmodel.MyComplaintViewModel

class HistoryOfComplaintsFragment : BaseFragment() {
    private lateinit var binding: HistoryOfComplaintsBinding
    private val viewModel by viewModels<MyComplaintViewModel>()
    /**
     * Built on first access, in onItemClicked, so requireActivity runs only while the fragment is
     * attached.
     */
    private val repository by lazy { createRepository(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayoutCompat {
        binding = HistoryOfComplaintsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // If the adapter is not a DiffListAdapter, the safe cast yields null and the page is
        // dropped.
        viewModel.closedComplaintPages.observe(viewLifecycleOwner) { pagingData ->
            (binding.recyclerView.adapter as? DiffListAdapter<OrderSupportComplaintModel>)
                ?.submitData(viewLifecycleOwner.lifecycle, pagingData!!)
        }
        binding.recyclerView.adapter
            ?.takeIf { it is DiffListAdapter<*> }
            ?.let { it as DiffListAdapter<*> }
            ?.loadStateFlow
            ?.asLiveData()
            ?.observe(viewLifecycleOwner) { loadStates ->
                with(binding) {
                    // The shimmer shows only during a refresh, and the refresh spinner is cleared
                    // once the refresh ends, whether it succeeded or failed.
                    shimmerLayout.setVisibleIf(loadStates!!.isRefreshing())
                    if (!loadStates.isRefreshing()) refreshLayout.isRefreshing = false
                    // Branch order sets priority: refreshing beats error, and error beats item
                    // count, so a failed reload hides the data group and shows the empty group
                    // even if items were loaded earlier.
                    when {
                        loadStates.isRefreshing() -> {
                            dataGroup.gone()
                            emptyGroup.gone()
                        }

                        loadStates.error() != null -> {
                            // The dialog appears only for a non-empty message, but the empty group
                            // is shown either way.
                            if (loadStates.error()?.message.isNullOrEmpty().not()) {
                                showErrorDialog(loadStates.error()?.message.orEmpty())
                            }
                            dataGroup.gone()
                            emptyGroup.visible()
                        }

                        (recyclerView.adapter?.itemCount ?: 0) > 0 -> {
                            // The item count is read when the load state is emitted, so a finished
                            // load with zero items and no error falls through to the else branch.
                            dataGroup.visible()
                            emptyGroup.gone()
                        }

                        else -> {
                            dataGroup.gone()
                            emptyGroup.visible()
                        }
                    }
                }
            }
    }


    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener(::onBackClicked)
        // Items are matched by ComplaintDiffCallback, their holders come from createItemHolder,
        // and taps are routed to onItemClicked.
        recyclerView.adapter = DiffListAdapter(
            diffUtil = ComplaintDiffCallback(),
            createVH = ::createItemHolder
        ).withOnItemClicked(::onItemClicked)
        // Adds a 12 dp gap below every item.
        recyclerView.addItemOffsetListener { _, outRect ->
            outRect.bottom = 12f.dpToPx()
        }
        refreshLayout.setOnRefreshListener(::refreshComplaints)
    }

    private fun onItemClicked(view: View, position: Int, model: OrderSupportComplaintModel?) {
        // A missing model or a null or empty complaintID shows a generic error instead of opening
        // a conversation.
        if (model == null || model.complaintID.isNullOrEmpty()) {
            DialogUtils.showMessageDialog(
                requireContext(),
                getString(R.string.msg_error_generic)
            )
            return
        }
        repository.openConversation(model.complaintID)
    }

    private fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OrderSupportComplaintModel> {
        return ComplaintViewHolder(parent)
    }

    private fun createRepository(fragment: HistoryOfComplaintsFragment): IntercomHelper {
        // Passes the application rather than the activity to the helper.
        return IntercomHelper.getInstance(fragment.requireActivity().application)
    }


    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun refreshComplaints() {
        // The refresh spinner is not cleared here; the load-state observer clears it when the new
        // refresh finishes.
        viewModel.invalidatePagingSource()
    }

    /**
     * Adds nothing to SupportComplaintViewHolder, and as an inner class each instance keeps a
     * reference to the fragment.
     */
    inner class ComplaintViewHolder(parentView: ViewGroup) :
        SupportComplaintViewHolder(parentView)

    class ComplaintDiffCallback :
        DiffUtil.ItemCallback<OrderSupportComplaintModel>() {
        /**
         * Identity is complaintID alone, so two items that both have a null id count as the same
         * item.
         */
        override fun areItemsTheSame(
            oldItem: OrderSupportComplaintModel,
            newItem: OrderSupportComplaintModel,
        ): Boolean = oldItem.complaintID == newItem.complaintID

        /**
         * Uses the model's equals, so any difference that equals reports triggers a rebind.
         */
        override fun areContentsTheSame(
            oldItem: OrderSupportComplaintModel,
            newItem: OrderSupportComplaintModel,
        ): Boolean = oldItem == newItem
    }

    companion object {
        fun newInstance() = HistoryOfComplaintsFragment()
    }
}
