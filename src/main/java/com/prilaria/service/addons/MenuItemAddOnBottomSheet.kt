/*
 * A bottom sheet fragment that shows one menu item's details and add-on groups in Compose, with a
 * quantity stepper and an add button at the bottom. The factory methods store either three menu
 * positions or a serialized item in the arguments, and they keep the result listener.
 * onViewCreated reads those arguments to initialise the view model through selectItem or loadItem.
 * The screen collects the view model's flows to dismiss the sheet, return the chosen item, scroll
 * the list and show a max-quantity toast, and it sends every user action back as an AddOnEvent.
 * The toast's hide timer is kept in toastJob and cancelled when the view is destroyed.
 */
package com.prilaria.service.addons

import shopmenu.AddOnResultListener
import ui.AddOnEvent
import ui.addon.AddOnItemUiModel
import ui.addon.MenuItemUiModel
import ui.addon.MultiSelectAddOnItemUiModel
import ui.addon.RepeatedAddOnItemUiModel
import ui.addon.SingleSelectAddOnItemUiModel
import theme.AddOnCaloriesColor
import theme.AddOnDescriptionColor
import theme.AddOnPrimaryColor
import theme.AddOnSurfaceColor
import theme.AddOnTitleColor
import app.addon.ui.MultiSelectAddOn
import app.addon.ui.QuantityAddOn
import app.addon.ui.SingleSelectAddOn
import addons.MenuItemAddOnViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coil.compose.rememberAsyncImagePainter
import com.prilaria.R
import com.prilaria.bean.PromotionType
import com.prilaria.service.promotions.StorePromotionBottomSheet
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import components.PriceText
import promotionanalytics.trackPromotionDismissed
import promotionanalytics.trackPromotionViewed

class MenuItemAddOnBottomSheet : PeekHeightBottomSheet() {

    /**
     * Only the factory methods set this, and it is not put in the arguments. A fragment the system
     * recreates from its arguments therefore comes back without it, which is why the screen checks
     * isInitialized before calling onResult.
     */
    private lateinit var listener: AddOnResultListener
    /**
     * Assigned in onViewCreated. Every composable here reads it through default parameters or
     * lambdas, so it must be set before the ComposeView first composes.
     */
    private lateinit var viewModel: MenuItemAddOnViewModel
    /**
     * Holds the pending delay-then-hide coroutine for the toast. It is replaced each time the
     * slide-in animation ends and cancelled in onDestroyView.
     */
    private var toastJob: Job? = null

    /**
     * Returns a new MenuItemAddOnViewModel whatever modelClass is asked for. The cast is
     * unchecked, so this factory must only be used to request MenuItemAddOnViewModel.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            @Suppress("UNCHECKED_CAST")
            return MenuItemAddOnViewModel() as U
        }
    }

    companion object {
        /**
         * The three keys must match the ones onViewCreated reads. Having "menu_category_position"
         * present is what sends initialisation down the selectItem path.
         */
        fun newInstance(
            categoryPosition: Int,
            menuItemPosition: Int,
            menuEditItemPosition: Int,
            onItemAddListener: AddOnResultListener,
        ) = MenuItemAddOnBottomSheet().apply {
            // With cancel turned off, back presses and outside taps do not close the sheet. It
            // closes only through dismiss(), which the dismissFlow and selectedItemFlow collectors
            // call.
            isCancelable = false
            val bundle = Bundle()
            bundle.putInt("menu_category_position", categoryPosition)
            bundle.putInt("menu_item_position", menuItemPosition)
            bundle.putInt("menu_edit_item_position", menuEditItemPosition)
            arguments = bundle
            listener = onItemAddListener
        }

        /**
         * Builds a sheet around a ready item instead of menu positions. No
         * "menu_category_position" key is written, so onViewCreated takes the loadItem branch.
         */
        fun newInstanceFromItem(
            item: MenuItemBean,
            onItemAddListener: AddOnResultListener,
        ) = MenuItemAddOnBottomSheet().apply {
            isCancelable = false
            // The item travels as a Serializable under "menu_grocery_item", the key that
            // onViewCreated reads back and casts to MenuItemBean.
            arguments = Bundle().apply {
                putSerializable("menu_grocery_item", item)
            }
            listener = onItemAddListener
        }
    }

    /**
     * Each LaunchedEffect is keyed on the constant true. Each collector therefore starts once when
     * this screen enters composition and is cancelled only when the screen leaves it.
     */
    @Composable
    fun ItemDetailWithAddOnScreen() {
        var showMaxQuantityToast by remember { mutableStateOf(false) }

        LaunchedEffect(true) {
            // A false value is ignored, so the flow can emit false without closing the sheet.
            viewModel.dismissFlow.collect { shouldDismiss ->
                if (shouldDismiss) dismiss()
            }
        }
        LaunchedEffect(true) {
            // Every emitted item is passed to the listener, if one was set, and the sheet closes
            // afterwards. Without a listener the sheet still dismisses, but the item goes nowhere.
            viewModel.selectedItemFlow.collect { item ->
                if (::listener.isInitialized) listener.onResult(item)
                dismiss()
            }
        }
        val listState = rememberLazyListState()
        LaunchedEffect(true) {
            // The value is used as a LazyColumn index, not as a quantity. For example, with three
            // add-on groups, index 0 scrolls to the header and index 3 to the last group, while 4
            // or -1 are dropped.
            viewModel.quantityFlow.collect { position ->
                // The header occupies index 0, so positions up to the add-on count are valid
                if (position >= 0 && position <= viewModel.categories.size) {
                    listState.animateScrollToItem(position)
                }
            }
        }
        LaunchedEffect(true) {
            // This flow's value drives whether the max-quantity toast is composed. The toast's
            // onDismiss calls setLoading(false), which turns it off again after the slide-out.
            viewModel.loadingFlow.collect { visible ->
                showMaxQuantityToast = visible
            }
        }

        // The list takes weight 1f, so it scrolls in whatever height the fixed 106dp add bar
        // leaves free.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            AddOnList(modifier = Modifier.weight(1f), listState = listState)
            AddToCartBar(onAddClick = { viewModel.onEvent(AddOnEvent.AddToCart) })
        }
        if (showMaxQuantityToast) {
            // LocalContext supplies the context used to load the toast's text resource. onDismiss
            // runs only after the hide animation has finished.
            ItemMaxQuantityToast(
                context = LocalContext.current,
                onDismiss = { viewModel.setLoading(false) },
            )
        }
    }

    /**
     * List index 0 is the header, and each add-on group follows in order. For each group the
     * matching selection map is read, and addOnStates must hold an entry for every group id, or
     * requireNotNull throws during composition.
     */
    @Composable
    private fun AddOnList(
        modifier: Modifier = Modifier,
        addOns: List<AddOnItemUiModel> = viewModel.categories,
        listState: LazyListState,
    ) {
        LazyColumn(
            modifier = modifier.padding(top = 16.dp),
            state = listState,
        ) {
            item {
                ItemDetailHeader(onCloseClick = { viewModel.onEvent(AddOnEvent.Dismiss) })
            }
            items(addOns) { addOnItem ->
                when (addOnItem) {
                    is MultiSelectAddOnItemUiModel -> {
                        // If this group has no entry yet, nothing counts as selected and an empty
                        // list is passed.
                        val selectedOptionIds = viewModel.multiSelectSelections[addOnItem.id] ?: emptyList()
                        MultiSelectAddOn(
                            addOnItem,
                            selectedOptionIds,
                            requireNotNull(viewModel.addOnStates[addOnItem.id]),
                        ) { addOn, updatedOption, isSelected ->
                            viewModel.onEvent(AddOnEvent.OptionToggled(addOn, updatedOption, isSelected))
                        }
                    }

                    is SingleSelectAddOnItemUiModel -> {
                        // getOrPut writes into the view model's map during composition. It seeds
                        // the map with the model's own defaultSelectedId the first time, and later
                        // selections in the map take precedence.
                        val selectedOptionId = viewModel.singleSelectSelections.getOrPut(addOnItem.id) {
                            addOnItem.defaultSelectedId
                        }
                        SingleSelectAddOn(
                            addOnItem,
                            selectedOptionId,
                            requireNotNull(viewModel.addOnStates[addOnItem.id]),
                        ) { addOn, oldSelectedOptionId, newSelectedOption ->
                            viewModel.onEvent(
                                AddOnEvent.SingleSelectChanged(addOn, oldSelectedOptionId, newSelectedOption)
                            )
                        }
                    }

                    is RepeatedAddOnItemUiModel -> {
                        // If this group has no entry, no option has a quantity yet, and an empty
                        // map is passed.
                        val optionQuantities = viewModel.repeatedSelections[addOnItem.id] ?: emptyMap()
                        QuantityAddOn(
                            addOnItem,
                            optionQuantities,
                            requireNotNull(viewModel.addOnStates[addOnItem.id]),
                        ) { addOn, updatedOption, quantity ->
                            viewModel.onEvent(AddOnEvent.RepeatedQuantityChanged(addOn, updatedOption, quantity))
                        }
                    }
                }
            }
        }
    }

    /**
     * The default reads viewModel.summary, so the header shows whatever item the view model was
     * initialised with in onViewCreated.
     */
    @Composable
    private fun ItemDetailHeader(
        itemDetail: MenuItemUiModel = viewModel.summary,
        onCloseClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // The close button does not call dismiss() itself. It sends AddOnEvent.Dismiss to
                // the view model, which decides whether to emit on dismissFlow.
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.TopEnd),
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            Image(
                painter = rememberAsyncImagePainter(itemDetail.imgUrl),
                contentDescription = "Item Image",
                modifier = Modifier
                    .height(258.dp)
                    .fillMaxWidth()
                    .border(1.dp, AddOnSurfaceColor, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Fit,
            )
            // factory inflates the price-tag layout once, and update sets it up from the app's
            // shop details each time it runs. The tag is visible only when a shop exists and it
            // offers the TRUE_MENU_PRICE promotion; otherwise it is GONE.
            AndroidView(
                factory = { context ->
                    LayoutInflater.from(context).inflate(R.layout.true_menu_price_tag, null, false)
                },
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 4.dp)
                    .wrapContentHeight()
                    .height(IntrinsicSize.Min),
                update = { view ->
                    val priceTag = view.findViewById<TextView>(R.id.tvTrueMenuPrice)!!
                    val shop = PrilariaApp.getInstance().shopDetails.shop
                    if (shop != null && shop.isPromotionAvailable(PromotionType.TRUE_MENU_PRICE)) {
                        // The label comes through a nullable chain, so the tag can be made visible
                        // while its text is null.
                        priceTag.text = PrilariaApp.getInstance().shopDetails.shopStaticLabels
                            ?.trueMenuPriceDetail?.tagName
                        priceTag.visibility = View.VISIBLE
                    } else {
                        priceTag.visibility = View.GONE
                    }
                    priceTag.setOnClickListener {
                        showTrueMenuPriceSheet()
                    }
                },
            )
            Text(
                text = itemDetail.title,
                style = TextStyle(
                    color = AddOnTitleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 19.sp,
                ),
            )
            Text(
                text = itemDetail.description,
                style = TextStyle(
                    color = AddOnDescriptionColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp,
                ),
            )
            if (itemDetail.calories.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .height(14.dp)
                        .fillMaxWidth()
                        .align(Alignment.Start)
                ) {
                    Text(
                        text = itemDetail.calories,
                        modifier = Modifier.padding(end = 8.dp),
                        style = TextStyle(
                            color = AddOnCaloriesColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Light,
                            lineHeight = 14.sp,
                        ),
                    )
                    Icon(
                        painter = painterResource(R.drawable.img_cal_new),
                        contentDescription = "Calorie fire",
                        modifier = Modifier.size(16.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }

    /**
     * Opens the promotion sheet with the same label data as the tag, and that detail may be null.
     * Analytics calls are hooked onto its show and dismiss-request callbacks with the source
     * "item_details". The host context must be an AppCompatActivity for the cast to succeed.
     */
    private fun showTrueMenuPriceSheet() {
        val promotionSheet = StorePromotionBottomSheet.newInstance(
            PrilariaApp.getInstance().shopDetails.shopStaticLabels?.trueMenuPriceDetail?.bottomSheetDetail,
            PromotionType.TRUE_MENU_PRICE,
        )
        promotionSheet.setListener(object : StorePromotionBottomSheet.Listener {

            // The title and promotion id are read again from the app singleton at show time, and
            // both may be null when passed to the tracker.
            override fun onSheetShown() {
                val title = PrilariaApp.getInstance().shopDetails.shopStaticLabels
                    ?.trueMenuPriceDetail?.bottomSheetDetail?.title
                val promotionId = PrilariaApp.getInstance().shopDetails.shopStaticLabels
                    ?.trueMenuPriceDetail?.bottomSheetDetail?.promotionId
                trackPromotionViewed(
                    PromotionType.TRUE_MENU_PRICE,
                    "item_details",
                    promotionId,
                    title,
                    PrilariaApp.getInstance().shopDetails,
                )
            }

            override fun onDismissRequested() {
                // Unlike the viewed event, the dismissed event needs a non-null title, so a
                // missing title becomes an empty string.
                val title = PrilariaApp.getInstance().shopDetails.shopStaticLabels
                    ?.trueMenuPriceDetail?.bottomSheetDetail?.title ?: ""
                trackPromotionDismissed(
                    "item_details",
                    PromotionType.TRUE_MENU_PRICE,
                    title,
                    PrilariaApp.getInstance().shopDetails,
                )
            }
        })
        promotionSheet.show(
            (context as AppCompatActivity).supportFragmentManager,
            "true_menu_price_bottom_sheet",
        )
    }

    /**
     * Each default reads the view model's current quantity, maximum, price, currency and enabled
     * flag. Every value the bar shows therefore comes from the view model, not from local state.
     */
    @Composable
    private fun AddToCartBar(
        quantity: Int = viewModel.quantity,
        maxQuantity: Int = viewModel.maxQuantity,
        price: String = viewModel.priceText.value,
        currency: String = viewModel.currencyText.value,
        isAddEnabled: Boolean = viewModel.canAddToCart.value,
        onAddClick: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(106.dp)
                .background(AddOnSurfaceColor)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 42.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier
                        .width(136.dp)
                        .height(40.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Minus is disabled at quantity 1. For example, at quantity 1 the grey icon
                    // shows and no DecreaseQuantity event can be sent from here.
                    val canDecrease = quantity > 1
                    IconButton(
                        onClick = { viewModel.onEvent(AddOnEvent.DecreaseQuantity) },
                        modifier = Modifier.size(32.dp),
                        enabled = canDecrease,
                    ) {
                        Icon(
                            painter = painterResource(
                                if (canDecrease) R.drawable.img_minus else R.drawable.img_minus_disabled
                            ),
                            contentDescription = "Decrease",
                            tint = Color.Unspecified,
                        )
                    }
                    Text(
                        text = quantity.toString(),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 28.sp,
                        ),
                    )
                    // Only the icon reflects canIncrease, because the button stays enabled. For
                    // example, with maxQuantity 5 and quantity 5, the plus looks disabled but a
                    // tap still sends IncreaseQuantity, and the view model handles the limit.
                    val canIncrease = quantity < maxQuantity
                    IconButton(
                        onClick = { viewModel.onEvent(AddOnEvent.IncreaseQuantity) },
                        modifier = Modifier.size(32.dp),
                        enabled = true,
                    ) {
                        Icon(
                            painter = painterResource(
                                if (canIncrease) R.drawable.img_plus else R.drawable.img_plus_disabled
                            ),
                            contentDescription = "Increase",
                            tint = Color.Unspecified,
                        )
                    }
                }
                // isAddEnabled only changes colours and elevation: 30% alpha and no shadow when it
                // is false. The Button is never disabled, so onAddClick still fires and the view
                // model has to decide whether adding is allowed.
                val colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isAddEnabled) AddOnPrimaryColor else AddOnPrimaryColor.copy(alpha = 0.3f),
                    contentColor = if (isAddEnabled) Color.White else Color.White.copy(alpha = 0.3f),
                )
                val elevation = if (isAddEnabled) {
                    ButtonDefaults.elevation(defaultElevation = 4.dp, pressedElevation = 8.dp)
                } else {
                    ButtonDefaults.elevation(defaultElevation = 0.dp)
                }
                Button(
                    onClick = onAddClick,
                    modifier = Modifier
                        .widthIn(min = 150.dp)
                        .height(40.dp),
                    elevation = elevation,
                    shape = RoundedCornerShape(50.dp),
                    colors = colors,
                ) {
                    Text(
                        text = stringResource(R.string.lbl_add),
                        modifier = Modifier.padding(end = 8.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 19.sp,
                        ),
                    )
                    // With an empty price string, the divider and price are left out and the
                    // button shows only the label.
                    if (price.isNotEmpty()) {
                        Spacer(
                            modifier = Modifier
                                .width(1.dp)
                                .height(14.dp)
                                .background(if (isAddEnabled) Color.White else Color.White.copy(alpha = 0.3f))
                        )
                        PriceText(
                            price,
                            currency,
                            Modifier.padding(start = 8.dp),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 19.sp,
                            ),
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }

    /**
     * update calls setupToast, so the slide-in, the timed wait and the slide-out start again each
     * time the AndroidView update runs, not only on first display.
     */
    @Composable
    fun ItemMaxQuantityToast(
        context: Context,
        onDismiss: () -> Unit,
        animationDuration: Long = 500L,
        visibleDuration: Long = 3000L,
    ) {
        AndroidView(
            factory = { inflaterContext ->
                LayoutInflater.from(inflaterContext)
                    .inflate(R.layout.custom_toast_dialogue, null, false) as ViewGroup
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                setupToast(view, context, animationDuration, visibleDuration, onDismiss)
            },
        )
    }

    // Slides the toast in, keeps it for visibleDuration, then slides it out again
    private fun setupToast(
        view: ViewGroup,
        context: Context,
        animationDuration: Long,
        visibleDuration: Long,
        onDismiss: () -> Unit,
    ) {
        // The message always comes from the item_max_qunatity string, whatever caused the toast to
        // show.
        view.findViewById<TextView>(R.id.tvDescription)!!.text = context.getString(R.string.item_max_qunatity)
        view.alpha = 0f
        // The toast starts fully transparent, shifted up by its own height. For example, a 120px
        // view starts at -120 and slides to 0. Before layout the height is 0, so only the fade is
        // visible.
        view.translationY = -view.height.toFloat()
        view.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(animationDuration)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                toastJob?.cancel()
                // The job runs on a new Main-thread scope that is not tied to the fragment's
                // lifecycle. onDestroyView cancels it so the hide cannot run against a destroyed
                // view.
                toastJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(visibleDuration)
                    hideToast(view, animationDuration, onDismiss)
                }
            }
            .start()
    }

    /**
     * Reverses the show animation, sliding the view up by its height while fading it out.
     * onDismiss is called only when that animation ends, which is what lets the screen stop
     * composing the toast.
     */
    private fun hideToast(view: ViewGroup, animationDuration: Long, onDismiss: () -> Unit) {
        view.animate()
            .translationY(-view.height.toFloat())
            .alpha(0f)
            .setDuration(animationDuration)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { onDismiss() }
            .start()
    }

    /**
     * The whole sheet is one ComposeView. Its content reads viewModel, which onViewCreated assigns
     * right after this view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ItemDetailWithAddOnScreen()
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending hide from animating the old view or calling onDismiss
        // after the view is gone. Setting it to null drops the finished reference.
        toastJob?.cancel()
        toastJob = null
        super.onDestroyView()
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this), so a new view for
     * the same fragment reuses it. The argument-based initialisation still runs again each time
     * this method runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens expanded, so the add bar at the bottom of the full-height content is in the window.
        setPeekHeightEnabled(false)

        viewModel =
            ViewModelProvider(this, ViewModelFactory()).get(MenuItemAddOnViewModel::class.java)

        // The key "menu_category_position" picks the init path. Sheets from newInstance use the
        // three menu positions, and sheets from newInstanceFromItem use the
        // "menu_grocery_item". With no arguments at all, neither init runs.
        arguments?.let { args ->
            if (args.containsKey("menu_category_position")) {
                // getInt returns 0 for a missing key. newInstance always writes all three keys, so
                // 0 here means a real position.
                val menuCategoryPosition = args.getInt("menu_category_position")
                val menuItemPosition = args.getInt("menu_item_position")
                val editingMenuItemPosition = args.getInt("menu_edit_item_position")
                viewModel.selectItem(menuCategoryPosition, menuItemPosition, editingMenuItemPosition)
            } else {
                // If "menu_grocery_item" is missing, getSerializable returns null and the cast to
                // the non-null MenuItemBean throws.
                viewModel.loadItem(args.getSerializable("menu_grocery_item") as MenuItemBean)
            }
        }
    }
}
