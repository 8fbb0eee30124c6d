/*
 * Shows the support tickets of one complaint section. It uses the items passed in the launching
 * intent, or calls refresh() on the view model when there are none. The view model sends results
 * through two LiveData streams. A complaintDetail success picks the section's items and asks for
 * their tickets. A complaints success fills the adapter and switches between the list and the
 * empty text. A pull-to-refresh or a ticket-update broadcast also calls refresh(), and once that
 * refresh settles, the fresh detail is handed back as the activity result.
 */
package com.prilaria.zendesk.tickets

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.binding.ActivityMyTicketsBinding

import com.prilaria.R
import com.prilaria.bean.zendesk.ComplaintItem
import com.prilaria.bean.zendesk.UserComplaintDetail
import app.common.AppConstants
import com.prilaria.zendesk.bean.ComplaintSection
import com.prilaria.zendesk.bean.ComplaintType
import resource.Resource
import common.TicketsNavigator
import adapters.TicketsAdapter
import decoration.SpacingItemDecoration
import viewmodels.TicketsViewModel
import app.extensions.hide
import app.graphql.BaseBindingActivity2

class MyTicketsActivity : BaseBindingActivity2<ActivityMyTicketsBinding>() {
    override fun getBinding() = binding

    // the JVM getter of this delegate would clash with BaseBindingActivity2.getBinding()
    @get:JvmName("bindingValue")
    private val binding: ActivityMyTicketsBinding by lazy {
        ActivityMyTicketsBinding.inflate(layoutInflater)
    }

    /**
     * Starts empty and is replaced by the intent extra or by the section's list from a loaded
     * detail; if it is still empty at the end of onCreate, the screen loads through refresh()
     * instead of loadTickets.
     */
    private var complaintItems = arrayListOf<ComplaintItem>()
    private lateinit var complaintType: ComplaintType
    private lateinit var complaintSection: ComplaintSection
    /**
     * Set only by a complaintDetail success, so the complaints observer checks isInitialized
     * before setDetailResult reads it.
     */
    private lateinit var userComplaintDetail: UserComplaintDetail

    /**
     * The factory reads complaintSection when this lazy first runs, so the view model must not be
     * touched before onCreate assigns it; the lateinit would throw otherwise.
     */
    private val viewModelLazy: Lazy<TicketsViewModel> = lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
           override fun <T : ViewModel> create(modelClass: Class<T>): T {
               return TicketsViewModel(objUtils, complaintSection) as T
           }
        }).get(TicketsViewModel::class.java)
    }

    private val viewModel get() = viewModelLazy.value

    private lateinit var ticketsAdapter: TicketsAdapter

    override fun getBroadcastActions(): Array<String> = arrayOf(
        "broadcast_zendesk_ticket_update"
    )

    override fun onBroadcastReceived(intent: Intent) {
        super.onBroadcastReceived(intent)
        // The refresh is skipped while a swipe refresh is already running, so one broadcast during
        // a pull does not start a second load.
        if (intent.action.equals("broadcast_zendesk_ticket_update", ignoreCase = true)) {
            if (!binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.post { binding.swipeRefresh.isRefreshing = true }
                viewModel.refresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required, as written by createIntent: a missing extra fails the null
        // assertion and an unknown name makes valueOf throw.
        complaintType = ComplaintType.valueOf(
            intent.getStringExtra(COMPLAINT_TYPE)!!
        )

        complaintSection = ComplaintSection.valueOf(
            intent.getStringExtra(COMPLAINT_SECTION)!!
        )

        intent.getParcelableArrayListExtra<ComplaintItem>(COMPLAINT_ITEMS)?.also {
            complaintItems = it
        }

        setupToolbar()
        setupRecycler()

        viewModel.complaints.observe(this) { response ->
            binding.tvTicketsEmpty.hide()
            when (response) {
                is Resource.Loading ->
                    binding.loading.isVisible = response.isLoading && !binding.swipeRefresh.isRefreshing
                is Resource.Success -> {
                    val tickets = response.data
                    ticketsAdapter.submitList(tickets)

                    binding.rvTickets.isVisible = tickets.isNotEmpty()
                    binding.tvTicketsEmpty.isVisible = tickets.isEmpty()

                    // A pull-to-refresh finished: hand the updated detail back to the caller
                    if (binding.swipeRefresh.isRefreshing && ::userComplaintDetail.isInitialized) {
                        setDetailResult()
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
                is Resource.Error -> {
                    // A failed load stops the swipe indicator without setting a result, so the
                    // caller keeps its previous detail.
                    binding.swipeRefresh.isRefreshing = false
                    objUtils.showError()
                }
                else -> {}
            }
        }

        viewModel.complaintDetail.observe(this) { response ->
            when (response) {
                is Resource.Loading -> binding.loading.isVisible = response.isLoading && !binding.swipeRefresh.isRefreshing
                is Resource.Success -> {
                    binding.loading.hide()
                    userComplaintDetail = response.data
                    // For example, COMPLAINTS_CLOSED takes orderComplaintsClosed, and any section
                    // other than the two listed takes generalComplaints.
                    complaintItems = when (complaintSection) {
                        ComplaintSection.COMPLAINTS_PENDING -> userComplaintDetail.orderComplaints
                        ComplaintSection.COMPLAINTS_CLOSED -> userComplaintDetail.orderComplaintsClosed
                        else -> userComplaintDetail.generalComplaints
                    }
                    // With items, the swipe indicator stays on until the complaints success ends
                    // it and sets the result. With no items, no ticket load follows, so the result
                    // and indicator are settled here.
                    if (complaintItems.isNotEmpty()) {
                        viewModel.loadTickets(complaintType, complaintItems)
                        binding.tvTicketsEmpty.isGone = true
                    } else {
                        binding.rvTickets.isGone = true
                        binding.tvTicketsEmpty.isVisible = true
                        if (binding.swipeRefresh.isRefreshing) {
                            setDetailResult()
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }
                is Resource.Error -> {
                    binding.loading.hide()
                    binding.swipeRefresh.isRefreshing = false
                    objUtils.showError()
                }
                else -> {}
            }
        }
        if (complaintItems.isNotEmpty()) {
            viewModel.loadTickets(complaintType, complaintItems)
        } else {
            viewModel.refresh()

        }
    }

    private fun setupRecycler() {
        binding.apply {
            swipeRefresh.setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.BLUE)
            // This call replaces the colours set just above, leaving only the accent colour.
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this@MyTicketsActivity, R.color.colorAccent))
            swipeRefresh.setOnRefreshListener { viewModel.refresh() }
            ticketsAdapter = TicketsAdapter(objUtils, object : TicketsAdapter.OnTicketClickListener{
                override fun onItemClick(item: ComplaintItem) {
                    // The item id is asserted non-null, and the ticket detail screen is opened
                    // with it.
                    TicketsNavigator.openTicketDetail(item.id!!, this@MyTicketsActivity)
                }
            })
            // Converts 16 dp to pixels for the gap between ticket cards.
            rvTickets.addItemDecoration(SpacingItemDecoration(objUtils.dpToPx(16).toInt()))
            rvTickets.adapter = ticketsAdapter
        }
    }

    private fun setupToolbar() {
        binding.apply {
            toolbar.elevation = 8f
            toolbar.setNavigationOnClickListener { finish() }
            // Lets the back arrow flip in right-to-left layouts.
            toolbar.navigationIcon?.isAutoMirrored = true

            val title = when (complaintSection) {
                ComplaintSection.COMPLAINTS_PENDING -> getString(R.string.lbl_pending_tickets)
                ComplaintSection.COMPLAINTS_CLOSED -> getString(R.string.lbl_closed_tickets)
                else -> getString(R.string.lbl_my_inquiries)
            }
            this.toolbar.title = title
        }
    }

    /**
     * Sets RESULT_OK with the latest detail under USER_COMPLAINT_DETAIL. The caller receives it
     * when this activity finishes, and a later call overwrites an earlier one.
     */
    private fun setDetailResult() {
        val data = Intent()
        data.putExtra(AppConstants.USER_COMPLAINT_DETAIL, userComplaintDetail)
        setResult(RESULT_OK, data)
    }

    companion object Companion {
        private const val COMPLAINT_TYPE = "complaint_type"
        private const val COMPLAINT_SECTION = "complaint_section"
        private const val COMPLAINT_ITEMS = "complaint_items"

        /**
         * Enums are passed by name and parsed back with valueOf in onCreate. A null items list
         * leaves complaintItems empty there, so the screen loads through refresh().
         */
        fun createIntent(
            context: Context,
            complaintType: ComplaintType,
            complaintSection: ComplaintSection,
            items: ArrayList<ComplaintItem>?
        ): Intent {
            return Intent(context, MyTicketsActivity::class.java).apply {
                putExtra(COMPLAINT_TYPE, complaintType.name)
                putExtra(COMPLAINT_SECTION, complaintSection.name)
                putParcelableArrayListExtra(COMPLAINT_ITEMS, items)
            }
        }
    }
}
