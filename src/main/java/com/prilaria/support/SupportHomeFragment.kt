/*
 * Builds the support home screen from three lists: horizontally paged active orders (only for a
 * signed-in user), paged open complaints, and a vertical list of help reasons. setupViews attaches
 * adapters, item spacing and listeners, and observeViewModel must run after it, because it reads
 * each adapter's load-state flow and feeds the view model's paging data into those adapters. Each
 * paged list's load state decides whether its loading view, cards, dots or empty view show, and
 * arms a single horizontal nudge after a reload. Taps open dialogs or call the view model, and the
 * results return as one-time events. A submitted reason dismisses the order and runs the stuck
 * check that opens courier options, and a help reason creates a conversation that is opened on
 * success.
 */
package com.prilaria.support

import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.layoutDirection
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import com.prilaria.BaseFragment
import com.prilaria.ResultInfo
import com.prilaria.R
import com.prilaria.appmodel.IdName
import com.prilaria.customeview.SupportComplaintCardView.OrderSupportComplaintModel
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.currency.CurrencyFormatter.buildCurrencySpannable
import com.prilaria.utils.widgets.refresh.PullToRefreshView
import appbar.AppBarState
import app.common.AppConstants
import app.common.StatusType
import app.common.loadImageUrl
import app.binding.SupportActiveOrderCardBinding
import app.binding.SupportHomeBinding
import app.binding.SupportMoreHelpRowBinding
import app.dialog.DialogUtils.hideProgressDialog
import app.dialog.DialogUtils.showErrorToast
import app.dialog.DialogUtils.showMessageDialog
import app.dialog.DialogUtils.showProgressDialog
import app.dialog.DialogUtils.showToast
import app.support.ui.SupportComplaintViewHolder
import app.graphql.GetSupportOrdersQuery.ActiveOrder
import app.graphql.OneTimeEvent
import app.ui3.BaseViewHolder
import app.ui3.DiffListAdapter
import app.ui3.SimpleListAdapter
import app.ui3.addItemOffsetListener
import app.ui3.error
import app.ui3.isRefreshing
import app.ui3.scrollByWithCorrection
import app.util.time.parseDate
import app.util.time.toTimeAgo
import app.graphql.input.OrderStatus3
import resource.Resource
import app.extensions.setupDotsIndicator
import app.common.ViewUtils.getColorStateList
import app.common.dpToPx
import app.extensions.formatFloat
import app.extensions.hide
import app.extensions.show
import app.extensions.setVisibleIf
import app.support.viewmodel.SupportHomeViewModel
import java.util.Date
import java.util.Locale

/**
 * Support home screen: active orders, active complaints and the "need more help" reasons.
 */
class SupportHomeFragment : BaseFragment(),
    View.OnClickListener {

    /**
     * Scoped to this fragment by viewModels(). It supplies the paged lists, the help reasons and
     * the one-time events observed in observeViewModel, and it takes the refresh, dismiss,
     * stuck-check and conversation requests.
     */
    private val viewModel: SupportHomeViewModel by viewModels()

    /**
     * Created on first use from the activity's application, so it needs an attached fragment. Its
     * first uses come from tap handlers and from the conversation observer.
     */
    private val supportRepository: IntercomHelper by lazy {
        IntercomHelper.getInstance(requireActivity().application)
    }

    /**
     * Assigned in onCreateView and read by every setup step, observer and handler below, so none
     * of them may run before onCreateView.
     */
    private lateinit var binding: SupportHomeBinding

    private var pendingRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayoutCompat {
        // Inflated without attaching to the container. The fragment returns the root and the
        // framework attaches it.
        binding = SupportHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order is required. The observers cast the recyclers' adapters to reach their
        // load-state flows, and an adapter not yet set makes that cast null, so its load-state
        // observer would never be registered.
        setupViews()
        observeViewModel()
    }

    // region setup

    private fun setupViews() {
        // Pixel gaps: 10dp between horizontal cards and 12dp between rows of the help-reason list.
        val paddingSide = 10f.dpToPx()
        val paddingBetween = 12f.dpToPx()
        // Picks the side that gets the card gap. In a left-to-right locale the gap goes on the
        // left of every card after the first, and in a right-to-left locale on the right, so it
        // always falls between cards.
        val isLtr = Locale.getDefault().layoutDirection == View.LAYOUT_DIRECTION_LTR

        // Active orders need a signed-in user. When signed out, the section is hidden and no
        // adapter is attached, and observeViewModel also skips its active-order observers.
        if (AppPrefs.isLoggedIn()) {
            // Example: position 0 gets no offset and positions 1 and 2 each get 10dp on the
            // leading side, so three cards show two gaps.
            binding.activeOrderRecycler.addItemOffsetListener { position, outRect ->
                if (position > 0) {
                    if (isLtr) {
                        outRect.left = paddingSide
                    } else {
                        outRect.right = paddingSide
                    }
                }
            }
            // Binds the dots to their recyclers. The load-state handlers decide whether the dots
            // are visible, showing them only for two or more items.
            binding.activeOrderIndicator.setupDotsIndicator(binding.activeOrderRecycler)
            binding.complaintRecyclerIndicator.setupDotsIndicator(binding.complaintRecycler)
            // Cards are matched by order number and compared with data-class equality, and a tap
            // goes to onOrderItemClick.
            binding.activeOrderRecycler.adapter =
                DiffListAdapter(
                    ActiveOrderDiffCallback(),
                    createVH = { parent, _ -> ActiveOrderViewHolder(parent) }
                ).withOnItemClicked(::onOrderItemClick)
            binding.activeOrderRoot.show()
        } else {
            binding.activeOrderRoot.hide()
        }

        // Uses the same leading-side card gap as active orders. This section is set up whether or
        // not the user is signed in.
        binding.complaintRecycler.addItemOffsetListener { position, outRect ->
            if (position > 0) {
                if (isLtr) {
                    outRect.left = paddingSide
                } else {
                    outRect.right = paddingSide
                }
            }
        }
        // A tap goes to onComplaintClick together with the tapped view, whose id chooses between
        // ending the chat and opening the conversation.
        binding.complaintRecycler.adapter =
            DiffListAdapter(
                ComplaintDiffCallback(),
                createVH = { parent, _ -> SupportComplaintViewHolder(parent) }
            ).withOnItemClicked(::onComplaintClick)

        // Vertical list: every row except the first gets 12dp above it.
        binding.genericComplaintReasonsRecycler.addItemOffsetListener { position, outRect ->
            if (position > 0) outRect.top = paddingBetween
        }

        // A plain adapter without diffing. handleFaqState replaces its items after each successful
        // load.
        binding.genericComplaintReasonsRecycler.adapter =
            SimpleListAdapter<IdName> { parent, _ -> ReasonViewHolder(parent) }
                .withOnItemClicked(::onMoreHelpClick)

        // Back button on the inline toolbar
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // View-all affordances
        binding.needMoreHelpShowMore.setOnClickListener(this)
        // Both show-more views go through onClick, which dispatches on the view id.
        binding.complaintShowMore.setOnClickListener(this)

        // Pull-to-refresh
        binding.refresh.setAppBarState(AppBarState.EXPANDED)
        // A pull calls viewModel.refresh() and then collapses the pull indicator straight away.
        // While the new data loads, each list's own loading view shows, driven by its load state.
        // canRefresh always allows the pull.
        binding.refresh.setOnRefreshListener(object : PullToRefreshView.RefreshListener {
            override fun onRefreshingChanged(isRefreshing: Boolean) {
                pendingRefresh = false
                viewModel.refresh()
                binding.refresh.setRefreshing(false)
            }
            override fun canRefresh(): Boolean = true
            override fun onOffsetChanged(offset: Int, isRefreshing: Boolean) {}
        })
    }

    // endregion

    // region observe

    private fun observeViewModel() {
        // The active-order and complaint lists each have their own nudge flag, so one list
        // settling first does not keep the other from being nudged after the same reload.
        shouldNudge = false
        // Cleared each time a view is created, so a flag left set by a reload on an earlier view
        // cannot nudge the new lists.
        shouldNudgeComplaints = false

        // (1) Active orders
        if (AppPrefs.isLoggedIn()) {
            // Paging data goes into the adapter through updateActiveOrdersAdapter. The adapter's
            // load-state flow, converted to LiveData tied to the view lifecycle, drives
            // handleActiveOrdersState.
            viewModel.activeOrdersPagerLiveData.observe(viewLifecycleOwner) { data ->
                updateActiveOrdersAdapter(data)
            }
            (binding.activeOrderRecycler.adapter as? DiffListAdapter<*>)
                ?.loadStateFlow?.asLiveData()?.observe(viewLifecycleOwner) { loadState ->
                    handleActiveOrdersState(loadState)
                }
        }

        // (2) Active complaints
        viewModel.openComplaintPagerLiveData.observe(viewLifecycleOwner) { data ->
            updateComplaintsAdapter(data)
        }
        (binding.complaintRecycler.adapter as? DiffListAdapter<*>)
            ?.loadStateFlow?.asLiveData()?.observe(viewLifecycleOwner) { loadState ->
                handleComplaintsState(loadState)
            }

        // (3) Generic complaint reasons
        viewModel.generalComplaints.observe(viewLifecycleOwner) { resource ->
            handleFaqState(resource)
        }

        // (4) Conversation requests
        viewModel.intercomConversationLiveData.observe(viewLifecycleOwner) { event ->
            handleCloseResult(event)
        }

        // (5) A courier's stuck check: its answer (whether the stuck-orders limit is reached) opens the
        // options for the order
        viewModel.reachedStuckLiveData.observe(viewLifecycleOwner) { event ->
            val (orderId, result) = event.peekContent()
            // A failed check returns without consuming the event, so no dialog opens for it.
            if (!result.isSuccess) return@observe
            // Goes on only when consume() gives a non-null value. The pair was read with
            // peekContent so that the success test could come before consuming.
            event.consume() ?: return@observe
            // The flag passed is true only when the result value equals true; a null value counts
            // as false.
            CourierStuckOrderOptionsDialog.newInstance(orderId, result.value == true)
                .show(childFragmentManager, CourierStuckOrderOptionsDialog::class.java.simpleName)
        }
    }

    /**
     * The adapter was built for ActiveOrderModel in setupViews. When it is absent (signed out),
     * the safe cast makes this call do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateActiveOrdersAdapter(data: PagingData<ActiveOrderModel>) {
        (binding.activeOrderRecycler.adapter as? DiffListAdapter<ActiveOrderModel>)
            ?.submitData(viewLifecycleOwner.lifecycle, data)
    }

    /**
     * Same as the active-order version, for the complaint adapter created in setupViews.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateComplaintsAdapter(data: PagingData<OrderSupportComplaintModel>) {
        (binding.complaintRecycler.adapter as? DiffListAdapter<OrderSupportComplaintModel>)
            ?.submitData(viewLifecycleOwner.lifecycle, data)
    }

    /** Set while a list reloads, so the list is nudged once the new items are shown. */
    private var shouldNudge = false

    /**
     * Complaint counterpart of shouldNudge, set and cleared only by handleComplaintsState.
     */
    private var shouldNudgeComplaints = false

    /**
     * Maps one combined load state to the section's views. A refresh takes precedence over an
     * error, and an error over the settled state.
     */
    private fun handleActiveOrdersState(loadState: CombinedLoadStates) {
        binding.activeOrderLoading.setVisibleIf(loadState.isRefreshing())

        when {
            loadState.isRefreshing() -> {
                binding.activeOrderRecycler.hide()
                binding.activeOrderIndicator.hide()
                binding.emptyActiveOrderContainer.hide()
                // While refreshing, the cards, dots and empty view are all hidden, and the nudge
                // is armed for the first settled state that follows.
                shouldNudge = true
            }
            loadState.error() != null -> {
                if (loadState.error()?.message?.isNotEmpty() == true) {
                    showErrorToast(
                        activity,
                        loadState.error()?.message ?: ""
                    )
                }
                // An error keeps any cards already shown. The empty view replaces them only when
                // the adapter holds no items, and a missing adapter counts as zero.
                if (binding.activeOrderRecycler.adapter?.itemCount ?: 0 <= 0) {
                    binding.activeOrderRecycler.hide()
                    binding.activeOrderIndicator.hide()
                    binding.emptyActiveOrderContainer.show()
                }
                // Disarms the nudge, so a later successful load that does not come through a
                // refresh will not scroll.
                shouldNudge = false
            }
            else -> {
                // Settled state: the cards show when the adapter has at least one item, and the
                // empty view shows otherwise.
                if ((binding.activeOrderRecycler.adapter?.itemCount ?: 0) > 0) {
                    binding.emptyActiveOrderContainer.hide()
                    binding.activeOrderRecycler.show()
                    // Dots appear only for two or more cards and are refreshed for the new item
                    // count. A single card hides them.
                    if ((binding.activeOrderRecycler.adapter?.itemCount
                            ?: 0) > 1
                    ) {
                        binding.activeOrderIndicator.show()
                        binding.activeOrderIndicator.refreshDots()
                    } else {
                        binding.activeOrderIndicator.hide()
                    }
                    // Nudge the list once after a reload.
                    if (shouldNudge) {
                        // Example: a refresh that settles with 3 cards posts a 40dp horizontal
                        // scroll, which runs 360 ms later and hints that the cards can be swiped.
                        binding.activeOrderRecycler.postDelayed({
                            binding.activeOrderRecycler.scrollByWithCorrection(40f.dpToPx(), 0)
                        }, 360)
                    }
                } else {
                    binding.activeOrderRecycler.hide()
                    binding.activeOrderIndicator.hide()
                    binding.emptyActiveOrderContainer.show()
                }
                // Cleared in every settled state, so only the first settled state after a refresh
                // can nudge.
                shouldNudge = false
            }
        }
    }

    /**
     * Follows handleActiveOrdersState. The difference is that the complaint show-more view is
     * hidden while refreshing and shown after both errors and successes, so the history stays
     * reachable.
     */
    private fun handleComplaintsState(loadState: CombinedLoadStates) {
        binding.complaintLoading.setVisibleIf(loadState.isRefreshing())

        when {
            loadState.isRefreshing() -> {
                binding.emptyComplaintContainer.hide()
                binding.complaintRecycler.hide()
                binding.complaintRecyclerIndicator.hide()
                binding.complaintShowMore.hide()
                shouldNudgeComplaints = true
            }
            loadState.error() != null -> {
                if (loadState.error()?.message?.isNotEmpty() == true) {
                    showErrorToast(
                        activity,
                        loadState.error()?.message ?: ""
                    )
                }
                // Complaints already shown stay visible on error. The empty view appears only when
                // the adapter holds no items.
                if (binding.complaintRecycler.adapter?.itemCount ?: 0 <= 0) {
                    binding.complaintRecycler.hide()
                    binding.complaintRecyclerIndicator.hide()
                    binding.emptyComplaintContainer.show()
                }
                // Show-more reappears even after an error, because it leads to the complaint
                // history.
                binding.complaintShowMore.show()
                shouldNudgeComplaints = false
            }
            else -> {
                binding.complaintShowMore.show()
                if ((binding.complaintRecycler.adapter?.itemCount ?: 0) > 0) {
                    binding.emptyComplaintContainer.hide()
                    binding.complaintRecycler.show()
                    if ((binding.complaintRecycler.adapter?.itemCount ?: 0) > 1) {
                        binding.complaintRecyclerIndicator.show()
                        binding.complaintRecyclerIndicator.refreshDots()
                    } else {
                        binding.complaintRecyclerIndicator.hide()
                    }
                    // Same one-time 40dp nudge 360 ms after a reload, only when at least one
                    // complaint is shown.
                    if (shouldNudgeComplaints) {
                        binding.complaintRecycler.postDelayed({
                            binding.complaintRecycler.scrollByWithCorrection(40f.dpToPx(), 0)
                        }, 360)
                    }
                } else {
                    binding.complaintRecycler.hide()
                    binding.complaintRecyclerIndicator.hide()
                    binding.emptyComplaintContainer.show()
                }
                // Disarmed in every settled state, so the next nudge needs a new refresh.
                shouldNudgeComplaints = false
            }
        }
    }

    /**
     * The shimmer shows while loading, and the reason list shows only on success. Any other state
     * hides both.
     */
    private fun handleFaqState(resource: ResultInfo<List<IdName>>) {
        binding.faqShimmerView.setVisibleIf(resource.isProgress)

        binding.genericComplaintReasonsRecycler.visibility =
            if (resource.isSuccess) View.VISIBLE else View.GONE

        if (resource.isSuccess) {
            // Assumes a successful result always carries a list. Each success replaces the
            // adapter's whole item list.
            val reasons = resource.value!!
            @Suppress("UNCHECKED_CAST")
            (binding.genericComplaintReasonsRecycler.adapter as? SimpleListAdapter<IdName>)
                ?.withItems(reasons)
        }
    }

    /**
     * Follows the conversation request that onMoreHelpClick starts through
     * viewModel.createIntercomConversation.
     */
    private fun handleCloseResult(event: OneTimeEvent<Resource<String>>) {
        // Reads the content without handling it, so the progress dialog always follows the latest
        // state. Loading shows it, and any other state hides it, even when that state was
        // delivered before.
        if (event.peekContent() is Resource.Loading) {
            showProgressDialog(requireContext())
        } else {
            hideProgressDialog(requireContext())
        }

        // When getContentIfNotHandled gives null, the handler stops here, so the steps below run
        // once per event.
        val raw = event.getContentIfNotHandled() ?: return
        when (raw) {
            is Resource.Success -> {
                // The success string is passed to openConversation, and the lists are then
                // reloaded.
                supportRepository.openConversation(raw.data)
                viewModel.refresh()
            }
            is Resource.Error -> {
                // The error dialog appears only when the message has text.
                if (raw.message?.toString()?.isNotEmpty() == true) {
                    showMessageDialog(requireContext(), raw.message?.toString())
                }
            }
            else -> Unit
        }
    }

    // endregion

    // region listeners

    override fun onClick(v: View) {
        // Dispatches on view id. Each branch needs the host to be SupportActivity, and any other
        // host makes the tap do nothing.
        when (v.id) {
            R.id.supportComplaintShowMore -> {
                (activity as? SupportActivity)?.replaceFragment(
                    HistoryOfComplaintsFragment.newInstance(),
                    true
                )
            }

            // Opens the same complaint history as complaintShowMore.
            R.id.supportEmptyComplaintLabel -> {
                (activity as? SupportActivity)?.replaceFragment(
                    HistoryOfComplaintsFragment.newInstance(),
                    true
                )
            }

            // Opens the full list of help reasons.
            R.id.supportNeedMoreHelpShowMore -> {
                (activity as? SupportActivity)?.replaceFragment(
                    SupportNeedMoreHelpFragment.newInstance(),
                    true
                )
            }
        }
    }

    /**
     * Active-order tap. Opens a dialog asking the user to pick a reason for the order.
     */
    private fun onOrderItemClick(view: View, position: Int, item: ActiveOrderModel?) {
        // A null item or order number, or an empty order number, opens nothing.
        val orderId = item?.orderNumber ?: return
        if (orderId.isEmpty()) return
        val fragment = SupportPickReasonDialog.newInstance(orderId)
            .setOnReasonSubmitted {
                // After a reason is submitted, the order is dismissed and the stuck check runs for
                // the same order. The check's result arrives through the stuck-check observer.
                viewModel.dismissOrder(item.orderNumber)
                viewModel.requestCallGetReachedStuckOrderLimit(item.orderNumber)
            }
            .setOnChatEnded {
                // Ending the chat from the dialog reloads every list.
                viewModel.refresh()
            }
        fragment.show(childFragmentManager, SupportPickReasonDialog::class.java.simpleName)
    }

    /**
     * Active-complaint tap. Either asks to end the chat or opens the conversation.
     */
    private fun onComplaintClick(
        view: View,
        position: Int,
        item: OrderSupportComplaintModel?
    ) {
        // isNullOrEmpty is also true for a null item, so the !! below runs only with a non-null
        // item and a non-empty id.
        if (item?.complaintID.isNullOrEmpty()) {
            showMessageDialog(requireContext(), getString(R.string.msg_error_generic))
            return
        }

        when (view.id) {
            // The end-chat button inside a complaint card asks for confirmation, and a tap
            // anywhere else opens the conversation for that complaint id.
            R.id.supportEndingChatBtn -> showCloseComplaintDialog(item!!.complaintID)
            else -> supportRepository.openConversation(item!!.complaintID)
        }
    }

    /**
     * Generic-complaint tap.
     */
    private fun onMoreHelpClick(view: View, position: Int, item: IdName?) {
        // Both branches need the tapped reason, so a null item opens nothing.
        if (item == null) return

        when (item.id) {
            // The view model's custom category id opens the help collection. Every other id starts
            // a new conversation.
            viewModel.customHelpCategoryId -> {
                // Passes the view model's nextCursor, or an empty string when it is null.
                supportRepository.openHelpCollection(viewModel.nextCursor ?: "")
            }

            else -> {
                // The result returns through intercomConversationLiveData to handleCloseResult,
                // which shows progress and opens the conversation on success.
                viewModel.createIntercomConversation(item.id)
            }
        }

    }

    /**
     * Once the dialog reports completion, all lists reload and a 3000 ms info toast confirms that
     * the chat ended.
     */
    private fun showCloseComplaintDialog(conversationId: String) {
        SupportCloseComplaintDialog.newInstance(conversationId)
            .setOnComplete {
                viewModel.refresh()
                showToast(
                    requireActivity(),
                    StatusType.INFO,
                    getString(R.string.the_chat_has_been_ended),
                    3000,
                    R.color.thunder_2
                )
            }
            .show(childFragmentManager, SupportCloseComplaintDialog::class.simpleName)
    }

    // endregion

    // region models

    /**
     * UI model for an active order card.
     */
    data class ActiveOrderModel(
        val shopName: String,
        val shopLogoUrl: String,
        val statusLabel: String,
        val status: OrderStatus3,
        val orderNumber: String,
        val totalPrice: String,
        val createdAt: Date?
    ) {
        /**
         * Flattens an ActiveOrder into card fields. Missing text becomes "", and createdAt is
         * nullable because the parsed date may be absent.
         */
        constructor(order: ActiveOrder) : this(
            shopName = when (order.details?.isLaas == true) {
                // When details.isLaas is true, the name comes from laasOrderDetail, and otherwise
                // from the shop. The logo always comes from the shop.
                true -> order.details.laasOrderDetail?.shopName ?: ""
                else -> order.details?.shop?.name ?: ""
            },
            shopLogoUrl = order.details?.shop?.logo ?: "",
            statusLabel = order.support.status.title,
            status = order.support.status.type,
            orderNumber = order.id ?: "",
            totalPrice = order.details?.bill?.totalCost?.let {
                // A present total cost is turned into a Float and formatted with "#.##", and a
                // missing cost leaves the price empty.
                it.toFloat().formatFloat("#.##")
            }
                ?: "",
            createdAt = order.createdAt.toString().parseDate(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                Locale.ENGLISH
            )
        )
    }

    /**
     * Complaints count as the same item when their complaint ids match. Their contents are
     * compared with the model's equals.
     */
    class ComplaintDiffCallback :
        DiffUtil.ItemCallback<OrderSupportComplaintModel>() {
        override fun areItemsTheSame(
            oldItem: OrderSupportComplaintModel, newItem: OrderSupportComplaintModel
        ): Boolean = oldItem.complaintID == newItem.complaintID

        override fun areContentsTheSame(
            oldItem: OrderSupportComplaintModel, newItem: OrderSupportComplaintModel
        ): Boolean = oldItem == newItem
    }

    /**
     * Orders count as the same item when their order numbers match. Contents use data-class
     * equality over all seven fields, so any changed field rebinds the card.
     */
    class ActiveOrderDiffCallback : DiffUtil.ItemCallback<ActiveOrderModel>() {
        override fun areItemsTheSame(oldItem: ActiveOrderModel, newItem: ActiveOrderModel): Boolean {
            return oldItem.orderNumber == newItem.orderNumber
        }

        override fun areContentsTheSame(
            oldItem: ActiveOrderModel, newItem: ActiveOrderModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    // endregion

    // region view holders
    inner class ActiveOrderViewHolder(parent: ViewGroup):
        BaseViewHolder<ActiveOrderModel>(
            SupportActiveOrderCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        ) {
        /**
         * Re-binds to the itemView inflated in the superclass call, so the fields below address
         * that same view tree.
         */
        private val binding = SupportActiveOrderCardBinding.bind(itemView)

        /**
         * Fills one card from the model and registers the holder's click listener on the whole
         * card at every bind.
         */
        override fun bind(item: ActiveOrderModel) {
            if (item == null) return
            binding.shopNameText.text = item.shopName
            binding.shopIcon.loadImageUrl(item.shopLogoUrl, true)
            binding.orderStatusText.text = item.statusLabel
            binding.orderStatusIcon.setImageDrawable(
                getStatusIcon(
                    item.status,
                    itemView.context
                )
            )
            // Example: order number 123 shows as "#123".
            binding.orderNumberText.text = "#${item.orderNumber}"
            // The user's currency is appended only when a price exists, so a missing price gives
            // an empty currency text.
            binding.deliveryPriceText.text = buildCurrencySpannable(
                itemView.context,
                item.totalPrice + if (item.totalPrice.isNotEmpty()) AppConstants.userDetail?.user?.currency else "",
                AppConstants.boldTypeface
            )
            // A null createdAt leaves the date text null.
            binding.dateText.text = item.createdAt?.toTimeAgo()?.toDisplayText(itemView.context)
            itemView.setOnClickListener(clickListener)
        }

    }

    inner class ReasonViewHolder(parent: ViewGroup):
        BaseViewHolder<IdName>(
            SupportMoreHelpRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        ) {
        private val binding = SupportMoreHelpRowBinding.bind(itemView)
        /**
         * Wraps the row's existing background as the content of a ripple in light_gray_15. When
         * that color state list is null, the background stays as it is.
         */
        override fun onViewTypeCreated(parent: ViewGroup, viewType: Int) {
            getColorStateList(parent.context, R.color.light_gray_15)?.let {
                binding.root.background = RippleDrawable(it, binding.root.background, null)
            }

        }

        /**
         * Shows the reason's name as the row text, and a tap on the row goes to the holder's click
         * listener.
         */
        override fun bind(item: IdName) {
            if (item == null) return
            binding.root.text = item.name
            itemView.setOnClickListener(clickListener)
        }

    }

    // endregion

    companion object {
        /**
         * Returns a new fragment that takes no arguments.
         */
        fun create(): SupportHomeFragment {
            return SupportHomeFragment()
        }
    }

}
