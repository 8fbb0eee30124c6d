/*
 * Shows the user's cashback cards in a swipeable pager, with the selected card's transactions
 * below it, all driven by LiveData from CashbackViewModel. On create the activity sets up icons,
 * click handlers and observers. handleCardInfo receives the card info from the submit result,
 * stores it in the view model and decides which card and list to show. Swiping calls
 * selectPosition, and the position observer switches the header, card total and list between debit
 * (0) and credit (1). Scrolling to the bottom asks for a refresh of the selected card, and those
 * results are appended to the list.
 */
package com.prilaria.me.meemcard

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.cards.CardPagerAdapter
import app.cards.CashbackViewModel
import app.cards.TransactionAdapter
import com.prilaria.R
import com.prilaria.chat.AdvanceWebviewActivity
import app.common.AccessibilityHelper
import app.common.AppConstants
import app.binding.MeemCashbackBinding
import app.dialog.DialogUtils
import app.graphql.BaseBindingActivity
import app.graphql.CashbackCardsQuery
import app.graphql.CashbackCreditCardTransactionsQuery
import app.graphql.CashbackDebitCardTransactionsQuery
import java.util.Locale
import ui.ActivityUtils
import resource.Resource
import resource.isLoading
import app.common.ViewUtils
import com.renvelia.base.PackageChecker

class MeemCashbackActivity : BaseBindingActivity<MeemCashbackBinding>() {
    /**
     * Returns the lazily inflated binding, so the first call from anywhere inflates the layout
     * once and later calls reuse it.
     */
    override fun getBinding() = binding

    // the JVM getter of this delegate would clash with BaseBindingActivity.getBinding()
    @get:JvmName("bindingValue")
    private val binding: MeemCashbackBinding by lazy { createBinding() }
    /**
     * Both adapters are created on first use and then shared by the pager, the list and every
     * observer below.
     */
    private val cardAdapter by lazy { createCardAdapter() }
    private val transactionAdapter by lazy { createTransactionAdapter() }
    /**
     * ViewModelProvider keeps one CashbackViewModel per activity scope, so the factory only runs
     * when no instance exists yet.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelFactory(this)).get(CashbackViewModel::class.java) }
    /**
     * Set from showApplyForMeemCardButton in handleCardInfo. It gates hideApplyCard and
     * showAddCardIcon, so both do nothing until card info has arrived with that flag true.
     */
    private var cardIssued = false

    /**
     * Ignores modelClass and always builds a CashbackViewModel from the activity's objUtils.
     */
    class ViewModelFactory(private val activity: MeemCashbackActivity) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CashbackViewModel(activity.objUtils) as T
        }
    }

    private fun createBinding(): MeemCashbackBinding {
        return MeemCashbackBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Observers are registered in setupViews after the click handlers. The pager callback is
     * registered after observeViewModel, so the first selectPosition already has a listener.
     */
    private fun init() {
        setupIcons()
        setupClickListeners()
        setupViews()
    }

    private fun setupIcons() {
        AccessibilityHelper.setAccessibilityFocusable(binding.ivAddNewCard, true)
        AccessibilityHelper.setAccessibilityFocusable(binding.ivHeaderImage, true)
    }

    /**
     * Balance text shown when the response holds no card data.
     */
    private var defaultBalance = "0.0"

    private val meemPackageName = "com.veripark.GIB"

    /**
     * Also sets the status bar colours, so they are applied during init along with the listeners.
     */
    private fun setupClickListeners() {
        setupStatusBar()

        binding.ivAddNewCard.setOnClickListener {
            openCardApp()
        }
        binding.btnGetPrilariaCard.setOnClickListener {
            openCardApp()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    // Opens the card app when it is installed, otherwise the registration page
    private fun openCardApp() {
        if (PackageChecker.isPackageInstalled(packageManager, meemPackageName)) {
            try {
                val launchIntent = packageManager.getLaunchIntentForPackage(meemPackageName)
                // getLaunchIntentForPackage can return null, in which case the registration page opens.
                if (launchIntent != null) startActivity(launchIntent) else openRegisterUrl()
            } catch (e: PackageManager.NameNotFoundException) {
                openRegisterUrl()
            }
        } else {
            openRegisterUrl()
        }
    }

    /**
     * Does nothing when AppConstants.pendingMessage is null or empty; otherwise that value is
     * passed as the page URL, titled with the cashback card header.
     */
    private fun openRegisterUrl() {
        if (!AppConstants.pendingMessage.isNullOrEmpty()) {
            val intent = Intent(this, AdvanceWebviewActivity::class.java)
            intent.putExtra(AppConstants.titleKey, resources.getString(R.string.lbl_header_cashback_card))
            intent.putExtra(AppConstants.urlKey, AppConstants.pendingMessage)
            startActivity(intent)
        }
    }

    private fun setupViews() {
        observeViewModel()
        setupViewPager()
        setupTransactionList()
    }

    private fun setupViewPager() {
        binding.vpMeemCardPager.apply {
            adapter = cardAdapter
            // Turning off clipping lets the neighbouring cards show at the pager's edges. Keeping
            // three pages off screen means they are not rebuilt while swiping.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
        }

        // Ties the page indicator to this pager so it follows the current page.
        binding.indicatorView.attachTo(binding.vpMeemCardPager)

        binding.vpMeemCardPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page change goes through the view model, and the selectedPosition observer
                // then updates the header, total and list.
                viewModel.selectPosition(position)
            }
        })

        // The transformers run in the order they are added: first a 20-pixel margin between pages,
        // then the vertical scaling.
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(20))
        transformer.addTransformer { page, position ->
            applyPageScale(page, position)
        }

        binding.vpMeemCardPager.setPageTransformer(transformer)
    }


    private fun applyPageScale(page: View, position: Float) {
        // Height scale falls off linearly with distance from the centre. At position 0 it is 1.0,
        // at 0.5 it is 0.925, at ±1 it is 0.85, and a page two slots away gets 0.70.
        val scale = (0.85f + (1 - kotlin.math.abs(position)) * 0.15f)
        page.scaleY = scale
    }


    private fun setupTransactionList() {
        binding.rvTransactionList.apply {
            layoutManager =
                LinearLayoutManager(this@MeemCashbackActivity)
            adapter = transactionAdapter
        }

        // Loads the next page once the list is scrolled to the bottom
        binding.cardTransactionView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
            v,  i1, i2, i3, i4 ->
            val view = v.getChildAt(0)
            // diff is the largest scroll offset the NestedScrollView can reach, the child's height
            // minus its own.
            val diff = (view.measuredHeight - v.measuredHeight)
            // A refresh fires only when the scroll offset is exactly at the bottom and
            // objUtils.isClickAllowed() returns true, so one arrival at the bottom does not fire
            // repeatedly.
            if ((i2 == diff)&&objUtils.isClickAllowed()) {

                viewModel.refreshSelected()
                // Keeps the view pinned to the bottom after asking for more, so the new rows
                // appear in place.
                binding.cardTransactionView.fullScroll(View.FOCUS_DOWN);
            }
        })

    }


    private fun observeViewModel() {
        // Position 1 is the credit card and 0 is the debit card; any other position changes only
        // the adapter's selection.
        viewModel.selectedPosition.observe(this) {
            cardAdapter.setSelectedCard(it)
            if(it==1) {
                // Nothing is replaced until that card's transactions are loaded. Once they are,
                // the list is cleared and refilled with that card's nodes, and the total is
                // formatted to two decimals.
                if (viewModel.getMeemCardsOrNull()?.creditTransactions != null) {
                    binding.tvTotalCardCashback.setAmountAndCurrency(
                        String.format(Locale.ENGLISH, "%.2f", viewModel.getMeemCardsOrNull()?.totalCashbackCredit),
                        AppConstants.userDetail.user.currency.toString()
                    )
                    binding.tvHeader.text=getString(R.string.lbl_prilaria_meem_credit)
                    submitTransactions(viewModel.getMeemCardsOrNull()?.creditTransactions?.nodes!!.toTransactionItems(), true)


                }
            }
            else if(it==0)
            {
                if (viewModel.getMeemCardsOrNull()?.debitTransactions != null) {
                    binding.tvTotalCardCashback.setAmountAndCurrency(
                        String.format(Locale.ENGLISH, "%.2f", viewModel.getMeemCardsOrNull()?.totalCashbackDebit),
                        AppConstants.userDetail.user.currency.toString()
                    )
                    binding.tvHeader.text=getString(R.string.lbl_prilaria_meem_mada)
                    submitTransactions(viewModel.getMeemCardsOrNull()?.debitTransactions?.nodes!!.toTransactionItems(), true)


                }
            }
        }
        // The main card request: while loading or idle the full-screen progress shows only in the
        // loading state, and success hands the user data to handleCardInfo.
        viewModel.getSubmitResult().observe(this) {
            when (it) {
                is Resource.Loading, is Resource.Idle -> {
                    setCardViewVisible(it.isLoading())
                }

                is Resource.Success -> {
                    handleCardInfo(it.data)
                }

                is Resource.Error -> {
                    // Errors are shown as a toast built from the resource message; the screen
                    // state is left as it was.
                    DialogUtils.showWarningToast(this@MeemCashbackActivity, it.message as String)
                }
            }
        }
        // Paging results from the two transaction queries are appended without clearing, because
        // submitTransactions defaults shouldClearOlderRecord to false.
        viewModel.getCardsLiveData().observe(this) {
            when (it) {
                is Resource.Loading, is Resource.Idle -> {
                    setTransactionProgressVisible(it.isLoading())
                }

                is Resource.Success -> {
                    submitTransactions(it.data.toTransactionItems())
                }

                is Resource.Error -> {
                    DialogUtils.showWarningToast(this@MeemCashbackActivity, it.message as String)
                }
            }
        }
        viewModel.getLinesLiveData().observe(this) {
            when (it) {
                is Resource.Loading, is Resource.Idle -> {
                    // Both paging streams share one progress bar, so whichever updates last sets
                    // its visibility.
                    setTransactionProgressVisible(it.isLoading())
                }

                is Resource.Success -> {
                    submitTransactions(it.data.toTransactionItems())
                }

                is Resource.Error -> {
                    DialogUtils.showWarningToast(this@MeemCashbackActivity, it.message as String)
                }
            }
        }
    }

    private fun hideApplyCard() {
        if(cardIssued) binding.llApplyForCard.run(ViewUtils::show)
    }

    private fun showAddCardIcon() {
        if(cardIssued) binding.ivAddNewCard.run { ViewUtils.setVisible(this, true) }
    }

    private fun createCardAdapter(): CardPagerAdapter {
        return CardPagerAdapter()
    }

    /**
     * Maps nothing itself; it forwards the nodes and the clear flag to the adapter. true replaces
     * the list and false appends.
     */
    private fun submitTransactions(nodes: ArrayList<CashbackCardsQuery.Node>, shouldClearOlderRecord: Boolean = false) {
        binding.apply {
                transactionAdapter.addTransactions(nodes, shouldClearOlderRecord)
        }

    }
    private fun setCardViewVisible(show: Boolean) {
        binding.flProgressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setTransactionProgressVisible(show: Boolean) {
        binding.transactionProgressBar.run { ViewUtils.setVisible(this, show) }
    }

    private fun handleCardInfo(response: CashbackCardsQuery.MeUser) {
        // Stored before branching, because both branches and updateCardState call helpers that
        // read cardIssued.
        cardIssued = response.showApplyForMeemCardButton
        response.meemCards?.let { cashbackData ->
            viewModel.updateMeemCards(cashbackData)
            binding.llApplyForCard.run(ViewUtils::hide)
            binding.llCardIssued.run(ViewUtils::show)
            binding.cardTransactionView.run(ViewUtils::show)
            cardAdapter.setMeemCards(cashbackData)
            binding.tvTotalCashbackAmount.setAmountAndCurrency(
                String.format(Locale.ENGLISH, "%.2f", cashbackData.totalCashbackBalance),
                AppConstants.userDetail.user.currency.toString()
            )
            updateCardState()
        } ?: run {
            binding.tvTotalCashbackAmount.setAmountAndCurrency(
                defaultBalance,
                AppConstants.userDetail.user.currency.toString()
            )
            binding.ivAddNewCard.run { ViewUtils.setVisible(this, false) }
            hideApplyCard()
            binding.llCardIssued.run(ViewUtils::hide)
            binding.cardTransactionView.run(ViewUtils::hide)
        }
    }

    /**
     * Chooses which card to show first. With both cards it shows the credit total but lists the
     * debit transactions and selects position 0; with only credit it selects 1; with only debit it
     * selects 0.
     */
    private fun updateCardState() {
        val data = viewModel.getMeemCardsOrNull()
        // Collects the transactions to show; the submit at the end clears the adapter and replaces
        // its contents with this list.
        var listOfTransactions=ArrayList<CashbackCardsQuery.Node>()
        if (data?.creditTransactions != null && data?.debitTransactions != null) {
            binding.ivAddNewCard.run { ViewUtils.setVisible(this, false) }
            binding.tvTotalCardCashback.setAmountAndCurrency(
                String.format(Locale.ENGLISH, "%.2f", data.totalCashbackCredit),
                AppConstants.userDetail.user.currency.toString()
            )
            // apply runs the block only when the transaction list is present; isNullOrEmpty then
            // swaps the list for the no-transactions message.
            data.debitTransactions?.nodes?.apply {
                listOfTransactions.addAll(toTransactionItems())
                viewModel.selectPosition(0)
            }.run {
                // An absent or empty node list hides the transaction scroll view and shows the
                // no-transactions message instead.
                if (isNullOrEmpty()) {
                    binding.cardTransactionView.run(ViewUtils::hide)
                    binding.tvNoCardTransactionFound.run(ViewUtils::show)
                }
            }
        }
        else if (data?.creditTransactions != null) {
            // With a single card, the add-card icon appears only when cardIssued is true.
            showAddCardIcon()
            binding.tvTotalCardCashback.setAmountAndCurrency(
                String.format(Locale.ENGLISH, "%.2f", data.totalCashbackCredit),
                AppConstants.userDetail.user.currency.toString()
            )
            data.creditTransactions?.nodes?.apply {
                listOfTransactions.addAll(this)
                viewModel.selectPosition(1)
            }.run {
                if (isNullOrEmpty()) {
                        binding.cardTransactionView.run(ViewUtils::hide)
                        binding.tvNoCardTransactionFound.run(ViewUtils::show)
                    }
            }

        } else if (data?.debitTransactions != null) {
            showAddCardIcon()
            binding.tvTotalCardCashback.setAmountAndCurrency(
                String.format(Locale.ENGLISH, "%.2f", data.totalCashbackDebit),
                AppConstants.userDetail.user.currency.toString()
            )
            data.debitTransactions?.nodes?.apply {
                listOfTransactions.addAll(toTransactionItems())
                viewModel.selectPosition(0)
            }.run {
                if (isNullOrEmpty()) {
                    binding.cardTransactionView.run(ViewUtils::hide)
                    binding.tvNoCardTransactionFound.run(ViewUtils::show)
                }
            }
        } else {
            binding.tvTotalCashbackAmount.setAmountAndCurrency(
                defaultBalance,
                AppConstants.userDetail.user.currency.toString()
            )
            binding.ivAddNewCard.run { ViewUtils.setVisible(this, false) }
            hideApplyCard()
            binding.llCardIssued.run(ViewUtils::hide)
            binding.cardTransactionView.run(ViewUtils::hide)
        }
        // shouldClearOlderRecord is true, so anything a position observer submitted earlier is
        // replaced by this list.
        submitTransactions(listOfTransactions, true)
    }

    private fun setupStatusBar() {
        ActivityUtils.setStatusBar(this, ContextCompat.getColor(this, R.color.foreground_color_1))
        ActivityUtils.setLightStatusBar(this@MeemCashbackActivity)
    }

    private fun createTransactionAdapter(): TransactionAdapter {
        return TransactionAdapter()
    }

    // Maps every supported transaction type to the common item shown in the list
    private fun List<Any?>.toTransactionItems(): ArrayList<CashbackCardsQuery.Node> {
        // Builds a new list. An empty input gives an empty list.
        val list = ArrayList<CashbackCardsQuery.Node>()
        // Each credit, debit or card node, even one already of the target type, is copied field by
        // field into a new CashbackCardsQuery.Node. Nulls and any other types are skipped
        // silently.
        this.forEach { node ->
            when (node) {
                is CashbackCreditCardTransactionsQuery.Node -> list.add(
                    CashbackCardsQuery.Node(
                        node.id, node.transactionAmount, node.transactionCashback, node.transactionDate, node.transactionName
                    )
                )
                is CashbackDebitCardTransactionsQuery.Node -> list.add(
                    CashbackCardsQuery.Node(
                        node.id, node.transactionAmount, node.transactionCashback, node.transactionDate, node.transactionName
                    )
                )
                is CashbackCardsQuery.Node1 -> list.add(
                    CashbackCardsQuery.Node(
                        node.id, node.transactionAmount, node.transactionCashback, node.transactionDate, node.transactionName
                    )
                )
                is CashbackCardsQuery.Node -> list.add(
                    CashbackCardsQuery.Node(
                        node.id, node.transactionAmount, node.transactionCashback, node.transactionDate, node.transactionName
                    )
                )
            }
        }
        return list
    }
}
