/*
 * Shows a bottom sheet where a user picks a support reason for an order, or sees an open complaint
 * for it, and then starts or resumes a chat conversation. Arguments built by the companion
 * factories are read lazily and handed to the view model in onCreateDialog, either as a complaint,
 * as a ready reason list, or as an order id to load reasons for. Two LiveData streams come back:
 * handleUiState renders the support model into one of three layouts, and the submit result either
 * opens a conversation or shows an error. Clicks on rows and buttons go back to the view model or
 * the conversation helper, and chained setters let the caller hook into each outcome.
 */
package com.prilaria.support

import app.ui3.BaseViewHolder
import app.ui3.SimpleListAdapter
import app.analytics.Analytics
import android.animation.LayoutTransition
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.appmodel.IdName
import com.prilaria.customeview.SupportComplaintCardView.OrderSupportComplaintModel
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.common.AppConstants
import app.common.Utils
import app.common.StatusType
import app.binding.PickReasonDialogBinding
import app.dialog.DialogUtils
import app.graphql.OneTimeEvent
import com.prilaria.data.repo.SupportRepositoryImp
import app.places.CreateIntercomConversationUseCase
import resource.Resource
import app.common.dpToPx
import app.extensions.getColorCompat
import app.extensions.getColorStateListCompat
import app.extensions.getDrawableCompat
import app.extensions.gone
import app.extensions.show
import app.extensions.toJson
import app.support.viewmodel.SupportPickReasonVM

/**
 * Hosts the whole flow and also serves as the click listener for the close, FAQ, end-chat and
 * complaint-card views, which onClick tells apart by view id.
 */
class SupportPickReasonDialog : PeekHeightBottomSheet(), View.OnClickListener {

    private lateinit var binding: PickReasonDialogBinding
    /**
     * Optional caller callbacks, each null until its chained setter runs: onChatEnded fires after
     * the complaint is closed, onReasonSubmitted after a conversation opens, onDismissed from
     * onDismiss, onSameItemSelected when the more-options row is picked, onFaqClicked on the FAQ
     * view, and onReasonSelected with the English name of a chosen reason.
     */
    private var onChatEnded: (() -> Unit)? = null
    private var onReasonSubmitted: (() -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null
    private var onSameItemSelected: (() -> Unit)? = null
    private var onFaqClicked: (() -> Unit)? = null
    private var onReasonSelected: ((reason: String) -> Unit)? = null

    /**
     * Obtained through a ViewModelProvider scoped to this fragment, so the same instance and its
     * state survive configuration changes. The inline factory supplies the application, a new
     * repository and a new use case, and it runs only when no instance exists yet.
     */
    private val viewModel: SupportPickReasonVM by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SupportPickReasonVM(
                    this@SupportPickReasonDialog.requireActivity().application ,
                    SupportRepositoryImp() ,
                    CreateIntercomConversationUseCase()
                ) as T
            }
        }
        ViewModelProvider(
            this , factory
        )[SupportPickReasonVM::class.java]
    }

    private val helper by lazy { Utils(this.requireContext()) }
    /**
     * Each argument-backed value below is parsed once, on first access. onCreateDialog reads them,
     * so the arguments must be set before the dialog is created.
     */
    private val primaryList by lazy { parsePrimaryList() }
    private val secondaryList by lazy { parseSecondaryList() }
    private val complaint by lazy { readComplaintArgument() }
    /**
     * A missing or non-string argument falls back to an empty string, which onCreateDialog treats
     * as absent.
     */
    private val orderId by lazy { arguments?.get("order_id") as? String ?: "" }
    private val helpCenterId by lazy { arguments?.get("help_center_id") as? String ?: "" }
    /**
     * Comes from IntercomHelper and is used to open conversations and the help collection.
     */
    private val supportRepository by lazy { IntercomHelper.getInstance(requireActivity().application) }



    /**
     * Opens a child dialog that closes the given complaint; when it completes, the chat is
     * reported as ended and this sheet goes away.
     */
    private fun closeComplaintDialog(complaintId: String) {
        SupportCloseComplaintDialog
            .newInstance(complaintId)
            .setOnComplete {
                finishChatEnded()
            }
            .show(
                childFragmentManager ,
                SupportCloseComplaintDialog::class.simpleName
            )
    }

    /**
     * The peek height is the sheet's measured height but never less than 300dp. At 2x density, a
     * view measuring 450px gets 600px, while one measuring 900px keeps 900px. Before the first
     * layout the measured height is 0, so the minimum applies.
     */
    private fun updatePeekHeight() {
        val mainHeight = requireView().measuredHeight
        val minHeight = 300f.dpToPx()
        peekHeight = maxOf(mainHeight , minHeight)
    }

    /**
     * Bottom padding (dp) of the reasons container; kept while its layout transition runs.
     */
    private fun setBottomPadding(padding: Int) {
        binding.mainContainer.updatePadding(bottom = padding.dpToPx())
    }

    /**
     * Complaint layout: the card replaces the reason list, and this dialog receives both the
     * card's own click and its end-chat click.
     */
    private fun showOrderComplaint(
        complaint: OrderSupportComplaintModel
    ) {
        binding.apply {
            titleText.setText(R.string.Current_order_issue)
            orderComplaintCard.setData(complaint)
            orderComplaintCard
                .setEndingChatOnClickListener(
                    this@SupportPickReasonDialog
                )
            orderComplaintCard
                .setOnClickListener(
                    this@SupportPickReasonDialog
                )
            orderComplaintCard.show()
            needMoreHelpLabel.show()
            faqText.show()
            itemsTopDivider.gone()
            itemsRecycler.gone()

            // Posted so that the card has been measured before the peek height is recomputed.
            orderComplaintCard.post {
                updatePeekHeight()
            }
        }
    }

    /**
     * Primary reason layout. It is also used to show the secondary list when there is no primary
     * one, and an empty list when neither exists.
     */
    private fun showOrderIssues(
        reasons: List<IdName>
    ) {
        binding.apply {
            titleText.setText(R.string.Order_Issues)

            // True only the first time a list is shown, when no adapter has been set yet; it must
            // be read before the assignment below replaces the adapter.
            val hasAdapter = itemsRecycler.adapter == null
            // A fresh adapter is set on every call, so the list is rebuilt rather than diffed; row
            // clicks go to onItemClick.
            itemsRecycler.adapter = SimpleListAdapter<IdName>(
                createVH = { _: ViewGroup, _: Int -> ReasonHolder() }
            )
                .withItems(reasons)
                .withOnItemClicked(::onItemClick)

            // A one-shot transition animates the visibility changes below. When the first
            // transition ends, it detaches itself and drops the temporary padding, so later
            // changes in the container are not animated.
            mainContainer.layoutTransition = LayoutTransition().apply {
                addTransitionListener(object : LayoutTransition.TransitionListener {
                    override fun startTransition(
                        transition: LayoutTransition? ,
                        container: ViewGroup? ,
                        view: View? ,
                        transitionType: Int
                    ) {
                    }

                    override fun endTransition(
                        transition: LayoutTransition ,
                        container: ViewGroup ,
                        view: View? ,
                        transitionType: Int
                    ) {
                        binding.mainContainer.layoutTransition = null
                        setBottomPadding(0)
                        this@apply.removeTransitionListener(this)
                    }
                })
            }
            // Adds 80dp of extra bottom space while the animation runs; endTransition above resets
            // it to 0.
            setBottomPadding(padding = 80)

            itemsTopDivider.show()
            itemsRecycler.show()
            needMoreHelpLabel.show()
            faqText.show()
            orderComplaintCard.gone()
            itemsTopDivider.updateLayoutParams<LinearLayout.LayoutParams> {
                // With no reasons, the divider keeps 16dp below it because no rows follow; with
                // rows, the margin is 0.
                bottomMargin = (if (reasons.isEmpty()) 16f else 0f).dpToPx()
            }
            // Update peek height once the first adapter has been laid out
            if (hasAdapter) itemsRecycler.post { updatePeekHeight() }
        }
    }

    /**
     * Secondary layout, reached through the more-options row. It uses the same one-shot transition
     * as showOrderIssues, but it hides the help label and the FAQ entry and leaves the peek height
     * unchanged.
     */
    private fun showMoreOptions(
        options: List<IdName>
    ) {
        binding.apply {
            titleText.setText(R.string.More_Options)

            itemsRecycler.adapter = SimpleListAdapter<IdName>(
                createVH = { _: ViewGroup, _: Int -> ReasonHolder() }
            )
                .withItems(options)
                .withOnItemClicked(::onItemClick)

            mainContainer.layoutTransition = LayoutTransition().apply {
                addTransitionListener(object : LayoutTransition.TransitionListener {
                    override fun startTransition(
                        transition: LayoutTransition? ,
                        container: ViewGroup? ,
                        view: View? ,
                        transitionType: Int
                    ) {
                    }

                    override fun endTransition(
                        transition: LayoutTransition ,
                        container: ViewGroup ,
                        view: View? ,
                        transitionType: Int
                    ) {
                        binding.mainContainer.layoutTransition = null
                        setBottomPadding(0)
                        this@apply.removeTransitionListener(this)
                    }
                })
            }
            setBottomPadding(padding = 80)

            itemsTopDivider.show()
            itemsRecycler.show()
            orderComplaintCard.gone()
            needMoreHelpLabel.gone()
            faqText.gone()
        }
    }

    /**
     * The caller's callback runs before the dismissal, and then a 3-second info toast confirms
     * that the chat has ended.
     */
    private fun finishChatEnded() {
        onChatEnded?.invoke()
        dismiss()
        DialogUtils.showToast(
            requireActivity() ,
            type = StatusType.INFO ,
            message = getString(R.string.the_chat_has_been_ended) ,
            duration = 3000 ,
            backgroundColor = R.color.thunder_2
        )
    }

    /**
     * The progress dialog shows only while the event's content, read without consuming it, is
     * Idle; any other state hides it.
     */
    private fun handleSubmitResult(state: OneTimeEvent<Resource<String>>) {
        if (state.peekContent() is Resource.Idle) {
            DialogUtils.showProgressDialog(requireContext())
        } else {
            DialogUtils.hideProgressDialog(requireContext())
        }
        // getContentIfNotHandled() delivers each result once. After a configuration change the observer gets the
        // same event again, and it should not open the conversation twice.
        when (val result = state.getContentIfNotHandled()) {
            is Resource.Success -> {
                // On success, the returned string is used as the id of the conversation to open;
                // then the caller is notified and the sheet closes.
                supportRepository.openConversation(result.data)
                onReasonSubmitted?.invoke()
                dismiss()
            }

            is Resource.Error -> {
                // An error whose message is null or empty shows nothing.
                result.message?.toString().takeIf { !it.isNullOrEmpty() }
                    ?.let { message ->
                        DialogUtils.showMessageDialog(requireContext(), message)
                    }
            }

            else -> Unit
        }
    }

    /**
     * The loading view and the main container are mutually exclusive, and isProgress decides which
     * one is visible.
     */
    private fun handleUiState(state: ResultInfo<SupportPickReasonVM.SupportModel>) {
        binding
            .loadingViewBinding
            .root
            .visibility =
            if (state.isProgress) View.VISIBLE
            else View.GONE

        binding
            .mainContainer
            .visibility =
            if (state.isProgress) View.GONE
            else View.VISIBLE

        // The layout is chosen in this order. A complaint wins. Otherwise, non-empty primary
        // reasons show as order issues, unless secondary was requested and secondary reasons
        // exist, in which case more options show. Failing both, the secondary reasons, or an empty
        // list, show as order issues. For example, primary [A, More] with secondary [B] and
        // requestShowSecondary true gives more options [B]; with an empty secondary list it falls
        // back to [A, More].
        if (state.isSuccess) {
            val model = state.value!!
            if (model.complaint != null) {
                showOrderComplaint(model.complaint!!)
            } else if (!model
                    .complaintReasons
                    .isNullOrEmpty()
            ) {
                if (!model.requestShowSecondary) {
                    showOrderIssues(
                        model.complaintReasons!!
                    )
                } else if (!model
                        .secondaryComplaintReasons
                        .isNullOrEmpty()
                ) {
                    showMoreOptions(
                        model.secondaryComplaintReasons!!
                    )
                } else {
                    showOrderIssues(
                        model.complaintReasons!!
                    )
                }
            } else {
                if (!model
                        .secondaryComplaintReasons
                        .isNullOrEmpty()
                ) {
                    showOrderIssues(model.secondaryComplaintReasons!!)
                } else {
                    showOrderIssues(emptyList())
                }
            }
        }
        // Any failure closes the sheet without showing a message.
        if (state.isFailure) {
            val failure = state.raw as ResultInfo.Failure
            dismiss()
        }
    }

    /**
     * The reason list, its divider and the complaint card start hidden until handleUiState picks a
     * layout.
     */
    private fun setupListeners() {
        binding.apply {
            closeButton.setOnClickListener(this@SupportPickReasonDialog)
            faqText.setOnClickListener(this@SupportPickReasonDialog)
            itemsTopDivider.gone()
            itemsRecycler.gone()
            orderComplaintCard.gone()
        }
    }

    /**
     * Rows are built in code. Each is full width with wrap-content height (-1 and -2 are
     * MATCH_PARENT and WRAP_CONTENT), has 12dp of vertical padding and a tinted line background,
     * and shows a tinted right arrow at its end.
     */
    private fun buildItemView(): TextView {
        return TextView(requireContext()).apply {
            val btnPadding = 12f.dpToPx()
            layoutParams = RecyclerView.LayoutParams(-1 , -2)
            typeface = AppConstants.sansSerifTypeface
            textSize = 14f
            setTextColor(requireContext().getColorCompat(R.color.dark_gray_17))
            setPadding(0 , btnPadding , 0 , btnPadding)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setBackgroundResource(R.drawable.text_line)
            backgroundTintList =
                requireContext().getColorStateListCompat(R.color.light_gray_18)

            val rightArrowIcon = requireContext()
                .getDrawableCompat(R.drawable.ic_arrow_right_white)
                ?.apply { setTint(requireContext().getColorCompat(R.color.dark_gray_18)) }
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null ,
                null ,
                rightArrowIcon ,
                null
            )
            compoundDrawablePadding = 5f.dpToPx()
        }
    }

    /**
     * Both observers are tied to the view lifecycle, so they detach when the view is destroyed and
     * receive the latest value again when a new view is created.
     */
    private fun observeViewModel() {
        viewModel.reasonsState.observe(viewLifecycleOwner) {
            handleSubmitResult(it)
        }

        viewModel.supportModelState.observe(viewLifecycleOwner) {
            handleUiState(it)
        }
    }

    /**
     * The more-options row, matched by id while ignoring case, flags the view model to show the
     * secondary list. Any other row reports its English name (empty if missing) and asks the view
     * model to create a conversation for the order id and the reason id.
     */
    private fun onItemClick(
        view: View ,
        position: Int ,
        model : IdName?
    ) {
        if (model == null) return
        if (model
                .id
                .equals(viewModel.moreOptionsId, ignoreCase = true)
        ) {
            onSameItemSelected?.invoke()
            viewModel.setShowSecondary(true)
        } else {
            onReasonSelected?.invoke(model.nameEn ?: "")
            viewModel.createIntercomConversation(
                orderId ,
                model.id
            )
        }
    }

    /**
     * A missing or empty argument gives an empty list. Gson yields null for a JSON null literal,
     * which also ends in an empty list.
     */
    private fun parsePrimaryList(): List<IdName> {
        arguments?.getString("list")
            ?.let {
                if (it.isEmpty()) null
                else
                    Gson().fromJson<List<IdName>>(
                        it ,
                        object : TypeToken<List<IdName>>() {}.type
                    )
            }
            ?.let { return it }
        return emptyList()
    }

    /**
     * Unlike the primary list, a missing or empty argument here gives null.
     */
    private fun parseSecondaryList(): List<IdName>? {
        arguments?.getString("secondary_l")
            ?.let {
                return if (it.isEmpty()) null
                else
                    Gson().fromJson<List<IdName>>(
                        it ,
                        object : TypeToken<List<IdName>>() {}.type
                    )
            }
        return null
    }

    /**
     * Null when the argument is absent or is not an OrderSupportComplaintModel.
     */
    private fun readComplaintArgument(): OrderSupportComplaintModel? {
        return arguments?.getParcelable<Parcelable>("complaint") as? OrderSupportComplaintModel
    }

    /**
     * Each setter stores one callback, replacing any earlier one, and returns this so calls can be
     * chained.
     */
    fun setOnChatEnded(block: () -> Unit): SupportPickReasonDialog {
        onChatEnded = block
        return this
    }

    fun setOnReasonSubmitted(
        block: () -> Unit
    ): SupportPickReasonDialog {
        onReasonSubmitted = block
        return this
    }

    fun setOnDismissed(
        block: () -> Unit
    ): SupportPickReasonDialog {
        onDismissed = block
        return this
    }

    fun setOnReasonSelected(
        block: (reason: String) -> Unit
    ): SupportPickReasonDialog {
        onReasonSelected = block
        return this
    }

    fun setOnSameItemSelected(
        block: () -> Unit
    ): SupportPickReasonDialog {
        onSameItemSelected = block
        return this
    }

    fun setOnFaqClicked(
        block: () -> Unit
    ): SupportPickReasonDialog {
        onFaqClicked = block
        return this
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The current model may be null before the first emission, in which case close simply
            // dismisses.
            R.id.supportClose -> {
                val state = viewModel
                    .supportModelState
                    .value
                    ?.value
                // If the state is not null and the showSecondary
                // is true, show the reasons list not the secondary list
                if (
                    state != null &&
                    state.requestShowSecondary
                ) viewModel.setShowSecondary(false)
                else dismiss()
            }

            // Does nothing when the current state holds no complaint.
            R.id.supportEndingChatBtn -> {
                viewModel.supportModelState
                    .value
                    ?.value
                    ?.complaint
                    ?.let { closeComplaintDialog(it.complaintID) }
            }

            // Uses viewModel.orderId, which onCreateDialog replaces with the help center id when
            // one was given.
            R.id.supportFAQ -> {
                onFaqClicked?.invoke()
                supportRepository.openHelpCollection(
                    viewModel.orderId
                )
            }

            // A complaint with an id opens its conversation and closes the sheet; if there is no
            // complaint or its id is empty, a generic error shows instead.
            R.id.supportOrderComplaintCard -> {
                viewModel.supportModelState
                    .value
                    ?.value
                    ?.complaint
                    ?.takeIf { !it.complaintID.isNullOrEmpty() }
                    ?.let {
                        supportRepository.openConversation(
                            it.complaintID
                        )
                        dismiss()
                    } ?: DialogUtils.showMessageDialog(
                    requireContext(),
                    getString(R.string.msg_error_generic)
                )
            }
        }
    }

    /**
     * Runs before onCreateView, so the view model already has its input when the observers attach
     * in onViewCreated. Input priority is the complaint first, then a non-empty primary list
     * together with the optional secondary one, then an order id to load reasons for.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (helpCenterId.isNotEmpty())
            viewModel.orderId = helpCenterId

        when {
            complaint != null -> {
                viewModel.showComplaint(complaint!!)
            }

            primaryList.isNotEmpty() -> {
                viewModel.setSupportReasons(
                    primaryList ,
                    secondaryList
                )
            }

            orderId.isNotEmpty() -> {
                viewModel.loadComplaintReasons(orderId)
            }

            else -> {
                dismiss()
            }
        }
        // The screen is tracked only when the sheet was opened from a known source.
        getOpenFromScreen()?.let {
            // Report the screen analytics
            Analytics
                .getInstance()
                .trackScreen(it)

        }
        return super.onCreateDialog(
            savedInstanceState
        ).apply {
            // The title feature must be requested before the dialog is shown. The show listener
            // then makes the sheet window and its container transparent.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setOnShowListener { makeBottomSheetTransparent(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater ,
        container: ViewGroup? ,
        savedInstanceState: Bundle?
    ): View {
        binding = PickReasonDialogBinding
            .inflate(inflater , container , false)
        return binding.root
    }

    /**
     * The caller's callback runs after the base dismissal handling, for every dismissal path,
     * including those triggered inside this class.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    /**
     * The peek height is set first, from the view before it is laid out; each layout recomputes it
     * once its content has been drawn.
     */
    override fun onViewCreated(
        view: View ,
        savedInstanceState: Bundle?
    ) {
        updatePeekHeight()
        setupListeners()
        observeViewModel()
    }

    /**
     * Row holder whose view comes from buildItemView; the more-options row is bold and all other
     * rows are normal.
     */
    inner class ReasonHolder(
        private val itemTV: TextView = buildItemView()
    ) : BaseViewHolder<IdName>(itemTV) {

        override fun bind(model: IdName) {
            if (model == null) return
            itemTV.text = model.name
            if (model.id == viewModel.moreOptionsId) {
                itemTV.setTypeface(itemTV.typeface, Typeface.BOLD)
            } else {
                itemTV.setTypeface(itemTV.typeface, Typeface.NORMAL)
            }
            // Hooks the row up to the clickListener inherited from BaseViewHolder.
            itemTV.setOnClickListener(clickListener)
        }
    }

    private fun makeBottomSheetTransparent(
        di: DialogInterface
    ) {
        (di as BottomSheetDialog).apply {
            // Color 0 is fully transparent; it is applied both to the window and to the Material
            // sheet container.
            window?.setBackgroundDrawable(ColorDrawable(0))
            val frameLayout = findViewById<View>(
                R.id.design_bottom_sheet
            )
            frameLayout?.setBackgroundColor(0)
        }
    }

    /**
     * Only an open_from value of 1 maps to the order screen. A missing or null value reads as -1
     * and gives null.
     */
    private fun getOpenFromScreen(): String? {
            return arguments?.getInt(
                "open_from",
                -1
            )?.let {
                if (it == 1)
                    Analytics.Screen.ORDER_SCREEN.screenName
                else null
            }
        }

    companion object {
        /**
         * Lists go into the arguments as JSON strings and the complaint as a Parcelable. Null
         * lists become null entries, which the parsers above turn into an empty primary list and a
         * null secondary list.
         */
        fun createWithArgs(
            orderId: String ,
            helpCenterId : String,
            primaryList : List<IdName>? = null ,
            secondaryList : List<IdName>? = null ,
            complaint : OrderSupportComplaintModel? = null ,
            openedFrom :  Int? = null
        ) : SupportPickReasonDialog {
            return SupportPickReasonDialog().apply {
                arguments = bundleOf(
                    "order_id" to orderId ,
                    "list" to primaryList?.toJson() ,
                    "secondary_l" to secondaryList?.toJson() ,
                    "complaint" to complaint ,
                    "open_from" to openedFrom ,
                    "help_center_id" to helpCenterId
                )
            }
        }

        /**
         * Order-only entry point: reasons are loaded for the order id, with no help center id, no
         * lists and no complaint.
         */
        @JvmStatic
        fun newInstance(
            orderId: String ,
            openedFrom : Int? = null
        ) = createWithArgs(
            orderId = orderId
            , helpCenterId = ""
            , primaryList = null
            , secondaryList = null
            , complaint = null
            , openedFrom = openedFrom
        )
    }
}
