/*
 * Drives a menu item's add-on sheet. It turns a chosen item's varieties and add-ons into UI
 * models, tracks what the user picks, keeps a running price and a validity header for each add-on,
 * and hands a filled-in item to the cart. selectItem, or loadItem for an item that is already
 * built, seeds the state. After that, onEvent routes UI events to handlers that update the three
 * selection maps, _totalPrice and addOnStates. Compose derived states carry _totalPrice through
 * _unitPrice and _basePrice into priceText, and turn addOnStates into canAddToCart, so the UI
 * picks up changes to those inputs. On add to cart, any unmet required add-on is flagged and its
 * position is emitted; otherwise a MenuItemBean is emitted through selectedItemFlow and
 * dismissFlow is set to true.
 */
package addons

import app.analytics.Analytics
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilaria.R
import com.prilaria.shopmenu.bean.MenuAddonsBean
import com.prilaria.shopmenu.bean.MenuAddonsOptionsBean
import com.prilaria.shopmenu.bean.MenuCategoryBean
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.shopmenu.bean.MenuVarietyBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.Utils
import featureflags.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ui.AddOnEvent
import ui.addon.AddOnItemUiModel
import ui.addon.HeaderDescription
import ui.addon.AddOnOptionUiModel
import ui.addon.AddOnHeaderData
import ui.addon.HeaderState
import ui.addon.MenuItemUiModel
import ui.addon.AddOnType
import ui.addon.MultiSelectAddOnItemUiModel
import ui.addon.RepeatedAddOnItemUiModel
import ui.addon.SingleSelectAddOnItemUiModel

/**
 * There are no constructor inputs, so selectItem or loadItem must run first. Add to cart, quantity
 * logging and item building all read the lateinit selectedItem without checking it.
 */
class MenuItemAddOnViewModel : ViewModel() {

    // region [Properties]
    // region [Static Properties]
    // region [MutableState]
    private val _quantity: MutableIntState = mutableIntStateOf(1)
    /**
     * Upper bound used by increaseQuantity. It is replaced by the item's availableQuantity only
     * when the maximum-quantity feature flag is enabled.
     */
    private val _maxQuantity: MutableIntState = mutableIntStateOf(10000)
    /**
     * UI models in display order: the variety group first when there is one, then one model per
     * enabled add-on of a valid type.
     */
    private val _categories: MutableState<List<AddOnItemUiModel>> = mutableStateOf(listOf())
    private val _summary: MutableState<MenuItemUiModel> = mutableStateOf(MenuItemUiModel())
    /**
     * Running per-unit sum of the chosen variety and option prices. Event handlers change it by
     * deltas and recomputeAddOnTotals adds to it. It leaves out the item's own price, which
     * computeDisplayPrice adds only when the item has no varieties.
     */
    private val _totalPrice: MutableState<Double> = mutableStateOf(0.0)
    private val _dismiss = MutableStateFlow(false)
    /**
     * Set true by increaseQuantity when the quantity is already at maxQuantity, and by any caller
     * of setLoading.
     */
    private val _loading = MutableStateFlow(false)
    /**
     * Has no replay, so a built item reaches only the collectors that are active when add to cart
     * emits it.
     */
    private val _selectedItem = MutableSharedFlow<MenuItemBean>()
    /**
     * Carries the failing add-on position from markRequiredErrors, not a quantity. replay = 1
     * means a collector that subscribes later still gets the latest position.
     */
    private val _quantityChange: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)
    // endregion
    // region [StateFlow]
    val dismissFlow: StateFlow<Boolean> =
        _dismiss
    val loadingFlow: StateFlow<Boolean> =
        _loading
    val selectedItemFlow: SharedFlow<MenuItemBean> =
        _selectedItem
    val quantityFlow: SharedFlow<Int> =
        _quantityChange
    // endregion
    // endregion

    // region [Dynamic State Properties]
    private val _basePrice: State<Double> = derivedStateOf { computeTotalPrice() }
    /**
     * Price of one item with its current selections, or the hide sentinel.
     */
    private val _unitPrice: State<Double> = derivedStateOf { computeDisplayPrice() }
    private val _priceText: State<String> = derivedStateOf { formatPrice() }
    private val _currencyText: State<String> = derivedStateOf { resolveCurrency() }
    /**
     * Recomputes whenever addOnStates changes, because allAddOnsValid reads that snapshot state
     * map.
     */
    private val _canAdd: State<Boolean> = derivedStateOf { allAddOnsValid() }
    val quantity get() = _quantity.intValue
    val maxQuantity get() = _maxQuantity.intValue
    val categories get() = _categories.value
    val summary get() = _summary.value
    /**
     * Header state per add-on id; the variety group uses "variety_add_on_id". An id with no entry
     * never blocks add to cart.
     */
    val addOnStates = mutableStateMapOf<String, AddOnHeaderData>()
    val priceText: State<String> get() = _priceText
    val currencyText: State<String> get() = _currencyText
    val canAddToCart: State<Boolean> get() = _canAdd
    // endregion

    // region [Mutable Properties]
    private lateinit var selectedItem: MenuItemBean
    /**
     * Index into the category's user item list of the entry being edited. -1 means a new item, so
     * syncEditedItem finds no index and buildCurrentItem leaves userChildPosition alone.
     */
    private var editPosition: Int = -1
    /**
     * True after loadItem. Add to cart then emits that same bean with its quantity overwritten
     * instead of building a new one.
     */
    private var itemSelected: Boolean = false
    private lateinit var currentCategoryMenu: MenuCategoryBean
    val multiSelectSelections = mutableStateMapOf<String, MutableList<String>>()
    /**
     * Chosen option id per single-select add-on id, including the variety under
     * "variety_add_on_id". An empty string means nothing is chosen.
     */
    val singleSelectSelections = mutableStateMapOf<String, String>()
    /**
     * Option id to count, per repeated add-on id.
     */
    val repeatedSelections = mutableStateMapOf<String, MutableMap<String, Int>>()
    // endregion

    // region [Constants]
    private enum class QuantityEventType { INCREASED, DECREASED }
    // endregion
    // endregion

    // region [Functions]
    // region [Function on Event]
    fun onEvent(event: AddOnEvent) {
        // Quantity events go through handleQuantityChange because they suspend to log analytics on
        // the IO dispatcher. The other events run synchronously on the caller's thread.
        when (event) {
            is AddOnEvent.IncreaseQuantity -> handleQuantityChange {
                increaseQuantity()
            }

            is AddOnEvent.DecreaseQuantity -> handleQuantityChange {
                decreaseQuantity()
            }

            is AddOnEvent.Dismiss -> setDismiss(true)

            is AddOnEvent.AddToCart -> handleAddToCart()

            is AddOnEvent.OptionToggled -> onOptionToggled(event)

            is AddOnEvent.SingleSelectChanged -> onSingleSelectChanged(event)

            is AddOnEvent.RepeatedQuantityChanged -> onRepeatedQuantityChanged(event)
        }
    }
    // endregion

    // region [Private Functions]
    // region [Function Build Multi Select Add On]
    private fun copyMultiSelectAddOn(menuAddOn: MenuAddonsBean): MenuAddonsBean {
        // Rebuilds a multi-select add-on for the cart from multiSelectSelections. Each cloned
        // option whose id was picked is selected with quantity 1; the rest get 0. The add-on
        // counts as selected when at least one id is picked. Working on clones leaves the menu's
        // own beans unchanged.
        val selectedIds = multiSelectSelections[menuAddOn.id]
        val options = menuAddOn.menuAddonOptions.map { option ->
            option.clone().apply {
                isSelected = selectedIds?.contains(option.id) == true
                quantity = if (this.isSelected) 1 else 0
            }
        }

        return menuAddOn.clone().apply {
            isSelected = selectedIds.isNullOrEmpty().not()
            menuAddonOptions = options
        }
    }
    // endregion

    // region [Function Build Repeated Add On]
    private fun copyRepeatedAddOn(menuAddOn: MenuAddonsBean): MenuAddonsBean {
        // Each cloned option takes its count from repeatedSelections, or 0 when absent, and is
        // selected when the count is above 0. For example, counts {a: 2, b: 0} give a selected
        // with quantity 2, b unselected, and the add-on selected.
        val quantities = repeatedSelections[menuAddOn.id]
        val options = menuAddOn.menuAddonOptions.map { option ->
            option.clone().apply {
                val qty = quantities?.get(this.id) ?: 0
                isSelected = qty > 0
                quantity = qty
            }
        }

        return menuAddOn.clone().apply {
            isSelected = quantities?.values?.any { it > 0 } == true
            menuAddonOptions = options
        }
    }
    // endregion

    // region [Function Build Single Select Add On]
    private fun copySingleSelectAddOn(menuAddOn: MenuAddonsBean): MenuAddonsBean {
        // Only the option whose id equals the stored id is selected, with quantity 1. A null or
        // empty id leaves every option and the add-on unselected.
        val selectedId = singleSelectSelections[menuAddOn.id]
        val options = menuAddOn.menuAddonOptions.map { option ->
            option.clone().apply {
                isSelected = option.id == selectedId
                quantity = if (this.isSelected) 1 else 0
            }
        }

        return menuAddOn.clone().apply {
            isSelected = selectedId.isNullOrEmpty().not()
            menuAddonOptions = options
        }
    }
    // endregion

    // region [Function Add To Cart]
    private fun handleAddToCart() {
        // Stops while any header is still required. markRequiredErrors switches those headers to
        // failure and reports where the first one is.
        if (!canAddToCart.value) {
            markRequiredErrors()
            return
        }

        viewModelScope.launch {
            // A loaded item is reused with only its quantity overwritten. A selected menu item is
            // copied into a fresh bean carrying the current selections.
            val item = if (itemSelected) {
                selectedItem.also {
                    it.itemQuantity = quantity
                }
            } else {
                buildCurrentItem()
            }

            _selectedItem.emit(item)
        }

        // Runs right after launching the emission coroutine, without waiting for it to finish.
        setDismiss(true)
    }
    // endregion

    // region [Function Option Toggled]
    private fun onOptionToggled(event: AddOnEvent.OptionToggled) {
        // getOrPut creates the list on the first toggle, so later toggles change the same list
        // held in the map.
        val current = multiSelectSelections.getOrPut(event.addOn.id) { mutableListOf() }

        if (event.selected) {
            current.add(event.option.id)
            // Free options leave the running total alone. Deselecting subtracts the same price
            // that selecting added, which keeps the total in step.
            if (event.option.price > 0.0) _totalPrice.value += event.option.price
        } else {
            current.remove(event.option.id)
            if (event.option.price > 0.0) _totalPrice.value -= event.option.price
        }

        // The header follows the list size. For example, min 2 and max 3 with one option picked
        // gives a required header with arguments (1, 2).
        addOnStates[event.addOn.id] =
            buildAddOnState(event.addOn.minSelections, event.addOn.maxSelections, current.size)
    }
    // endregion

    // region [Function Quantity Change]
    private fun handleQuantityChange(onQuantityChange: suspend () -> Unit) {
        // Launched in viewModelScope, so the suspending update and its logging are cancelled
        // together with the view model.
        viewModelScope.launch { onQuantityChange() }
    }
    // endregion

    // region [Function Repeated Quantity Changed]
    private fun onRepeatedQuantityChanged(event: AddOnEvent.RepeatedQuantityChanged) {
        val quantities = repeatedSelections.getOrPut(event.addOn.id) { mutableMapOf() }
        // Adds the change in count times the price. Going from 1 to 3 of a 2.5 option adds 5.0;
        // going from 3 back to 0 subtracts 7.5.
        if (event.option.price > 0.0) {
            val old = quantities[event.option.id] ?: 0
            _totalPrice.value += (event.quantity - old) * event.option.price
        }
        quantities[event.option.id] = event.quantity
        // The header counts all units across the options, so a minimum of 3 is met by three of a
        // single option.
        val total = quantities.values.sum()
        addOnStates[event.addOn.id] =
            buildAddOnState(event.addOn.minSelections, event.addOn.maxSelections, total)
    }
    // endregion

    // region [Function Single Select Changed]
    private fun onSingleSelectChanged(event: AddOnEvent.SingleSelectChanged) {
        singleSelectSelections[event.addOn.id] = event.option.id
        // The previous option is looked up by previousId so its price can be taken off. An empty
        // previousId means nothing was chosen before.
        if (event.previousId.isNotEmpty()) {
            val previous = event.addOn.addOnOptions.firstOrNull { it.id == event.previousId }
            if (previous != null && previous.price > 0.0) _totalPrice.value -= previous.price
        }
        if (event.option.price > 0.0) _totalPrice.value += event.option.price
        // One choice always meets a 1..1 group, so the header goes straight to success.
        addOnStates[event.addOn.id] = buildAddOnState(1, 1, 1)
    }
    // endregion

    // region [Function Increase Quantity]
    private suspend fun increaseQuantity() {
        // At the limit the count stays the same and the loading flag is raised instead.
        if (quantity < maxQuantity) {
            setQuantity(quantity + 1)
            logEvent { trackQuantityEvent(QuantityEventType.INCREASED) }
        } else setLoading(true)
    }
    // endregion

    // region [Function Decrease Quantity]
    private suspend fun decreaseQuantity() {
        // The quantity can drop to 0. That makes the shown total 0 but does not change
        // canAddToCart, which depends only on the headers.
        if (quantity > 0) {
            setQuantity(quantity - 1)
            logEvent { trackQuantityEvent(QuantityEventType.DECREASED) }
        }
    }
    // endregion

    // region [Function Recompute Add On Totals]
    private fun recomputeAddOnTotals() {
        // Adds the price of every current selection onto _totalPrice, without resetting it first,
        // and builds each group's header. selectItem calls this after syncEditedItem so that
        // restored selections are counted.
        categories.forEach { category ->
            when (category) {
                is SingleSelectAddOnItemUiModel -> {
                    // With no stored choice, the model's default id is used, so the default
                    // variety's price is counted and its header shows as met. An empty id gives a
                    // count of 0, which for min 1 means a required header.
                    val selectedId = singleSelectSelections[category.id]
                        ?: category.defaultSelectedId
                    val option = category.addOnOptions.firstOrNull { it.id == selectedId }
                    _totalPrice.value += (option?.price ?: 0.0)
                    addOnStates[category.id] = buildAddOnState(
                        1,
                        1,
                        selectedCount = if (selectedId.isNotEmpty()) 1 else 0
                    )
                }

                is MultiSelectAddOnItemUiModel -> {
                    // Only options still present in the UI model, that is the enabled ones, add
                    // their price. The header, though, counts every stored id.
                    val selections = multiSelectSelections[category.id] ?: emptyList()
                    _totalPrice.value += category.addOnOptions
                        .filter { selections.contains(it.id) }
                        .sumOf { it.price }
                    addOnStates[category.id] =
                        buildAddOnState(
                            category.minSelections,
                            category.maxSelections,
                            selections.size
                        )
                }

                is RepeatedAddOnItemUiModel -> {
                    val quantities = repeatedSelections[category.id] ?: emptyMap()
                    _totalPrice.value += category.addOnOptions
                        .filter { quantities.containsKey(it.id) }
                        .sumOf { quantities[it.id]!! * it.price }
                    addOnStates[category.id] =
                        buildAddOnState(
                            category.minSelections,
                            category.maxSelections,
                            quantities.values.sum()
                        )
                }
            }
        }
    }
    // endregion

    // region [Apply Edit Item Selections]
    private fun restoreSelections(editItem: MenuItemBean) {
        // The variety choice comes from the edited item's selected variety, then its default id,
        // then an empty string for none.
        val selectedVariety = editItem.varietiesList.firstOrNull { it.selected }
        singleSelectSelections["variety_add_on_id"] =
            selectedVariety?.id ?: editItem.defaultVarietyId ?: ""

        // Reads each add-on's selections back from the flags and quantities stored on the edited
        // bean. It uses the same type rules that built the UI, so each entry lands in the map its
        // handler uses.
        editItem.addOnsList.forEach { addOn ->
            when (resolveAddOnType(addOn)) {
                AddOnType.SINGLE_SELECT ->
                    singleSelectSelections[addOn.id] =
                        addOn.menuAddonOptions.firstOrNull { it.isSelected }?.id ?: ""

                AddOnType.MULTI_SELECT -> {
                    val ids = addOn.menuAddonOptions
                        .filter { option -> option.isSelected }
                        .map { option -> option.id }
                    multiSelectSelections[addOn.id] = ids.toMutableList()
                }

                AddOnType.REPEATED_SELECT -> {
                    val quantities = addOn.menuAddonOptions
                        .filter { it.quantity > 0 }
                        .associate { it.id to it.quantity }

                    repeatedSelections[addOn.id] = quantities.toMutableMap()
                }

                // Invalid add-ons have no UI model, so nothing is restored for them.
                AddOnType.INVALID -> Unit
            }
        }
    }
    // endregion

    // region [Function Update Selected Item Summary]
    private fun updateSelectedItemSummary() {
        val item = selectedItem
        setSummary(
            MenuItemUiModel(
                item.name.orEmpty(),
                item.longDesc.orEmpty(),
                item.photoUrl.orEmpty(),
                item.calories.orEmpty()
            ))

        // availableQuantity is converted with toInt. Without the flag, the default 10000 or any
        // earlier value stays.
        if (FeatureFlags.enableItemMaximumQuantity.isEnabled()) {
            item.availableQuantity?.let {
                setMaxQuantity(it.toInt())
            }
        }
    }
    // endregion

    // region [Function Compute Unit Price]
    private fun computeDisplayPrice(): Double {
        // Returns the hide sentinel before any item is set, or when the item hides a zero price.
        // computeTotalPrice and formatPrice pass the sentinel on, which leaves the price text
        // empty.
        if (!::selectedItem.isInitialized) return MenuItemBean.PRICE_HIDE_VALUE
        val item = selectedItem
        if (item.shouldHidePriceZero()) return MenuItemBean.PRICE_HIDE_VALUE

        // With varieties, the chosen variety's price replaces the item price, since it is already
        // inside _totalPrice. Without varieties, an item price of 20 plus 5.5 of add-ons gives
        // 25.5.
        return if (item.varietiesList.isNotEmpty()) {
            _totalPrice.value
        } else {
            item.price.toDouble() + _totalPrice.value
        }
    }
    // endregion

    // region [Function Await Log Event]
    private suspend fun logEvent(onEventLog: suspend () -> Unit) {
        // Runs the analytics call on the IO dispatcher, and the caller suspends until it returns.
        withContext(Dispatchers.IO) { onEventLog() }
    }
    // endregion

    // region [Function Add Quantity Events]
    private suspend fun trackQuantityEvent(quantityType: QuantityEventType) {
        // Shop data from the app singleton supplies the categories, shop id and service fields. If
        // analyticsData is missing, 0 and an empty name are sent.
        val shop = PrilariaApp.getInstance().shopData.shop
        val onTrackEvent = when (quantityType) {
            QuantityEventType.INCREASED -> Analytics.getInstance()::logMenuItemPlus

            QuantityEventType.DECREASED -> Analytics.getInstance()::logMenuItemMinus
        }

        // The logged price is the item's base price, without add-ons.
        onTrackEvent(
            "item_details",
            "menu",
            selectedItem.enName,
            shop.categories,
            selectedItem.price.toDouble(),
            shop.vShopId,
            shop.analyticsData?.getServiceId() ?: 0,
            shop.analyticsData?.getServiceName().orEmpty()
        )
    }
    // endregion

    // region [Function Revalidate Required Fields]
    private fun markRequiredErrors() {
        // filter works on a copy, so entries can be replaced while iterating. Only headers still
        // in REQUIRED_DEFAULT flip to failure; ones that already failed stay as they are.
        addOnStates.filter {
            it.value.state == HeaderState.REQUIRED_DEFAULT
        }.forEach { (id, _) ->
            val addOnState = addOnStates[id]
            addOnStates[id] =
                AddOnHeaderData(addOnState!!.description, HeaderState.REQUIRED_FAILURE)
        }

        // Emits the 1-based position of the first failing add-on (0 when none fails)
        viewModelScope.launch {
            // Headers are matched to categories by id, so the position follows display order.
            val index = categories.indexOfFirst {
                addOnStates[it.id]?.state == HeaderState.REQUIRED_FAILURE
            }
            _quantityChange.emit(index + 1)
        }
    }
    // endregion

    // region [Function Build Total Item]
    private fun buildCurrentItem(): MenuItemBean {
        val item = selectedItem
        // Copies only the listed fields from the menu item. A null defaultVarietyId becomes an
        // empty string.
        return MenuItemBean().apply {
            id = item.id
            businessAccountId = item.businessAccountId
            name = item.name
            price = item.price
            shortDesc = item.shortDesc
            longDesc = item.longDesc
            isActive = item.isActive
            photoUrl = item.photoUrl
            currency = item.currency
            defaultVarietyId = item.defaultVarietyId ?: ""
            childPosition = item.childPosition
            parentPosition = item.parentPosition
            // Only an edit keeps the list position, which lets the receiver tell which existing
            // entry it is.
            if (editPosition != -1) userChildPosition = editPosition
            if (item.shouldHidePriceZero()) setShouldHidePriceZero()

            // Must run last, because it fills the price, quantity, varieties, add-ons and display
            // text from the current selections.
            applyToItem(this)
        }
    }
    // endregion

    // region [Function Set Edit Item]
    private fun syncEditedItem() {
        // For an edit, restores the quantity and selections from the user's entry at editPosition.
        // Otherwise, an item with no groups takes the quantity of the first user entry with the
        // same id. In every other case the variety starts at its default.
        val categoryMenu = currentCategoryMenu

        categoryMenu.arrayListUsersMenuItems.let { menuItems ->
            if (editPosition in menuItems.indices) {
                val editItem = menuItems[editPosition]

                // A stored quantity of 0 or below keeps the current quantity.
                if (editItem.itemQuantity > 0) setQuantity(editItem.itemQuantity)

                restoreSelections(editItem)
            } else if (categories.isEmpty()) {
                val quantityEditItem =
                    categoryMenu.arrayListUsersMenuItems.firstOrNull {
                        it.id == selectedItem.id
                    }

                if ((quantityEditItem?.itemQuantity ?: 0) > 0)
                    setQuantity(quantityEditItem!!.itemQuantity)
            } else singleSelectSelections["variety_add_on_id"] =
                selectedItem.defaultVarietyId ?: ""
        }
    }
    // endregion

    // region [Function Set Categories]
    private fun setCategories(categoryList: List<AddOnItemUiModel>) {
        _categories.value = categoryList
    }
    // endregion

    // region [Function Set Max Quantity]
    private fun setMaxQuantity(max: Int) {
        _maxQuantity.intValue = max
    }
    // endregion

    // region [Function All Add Validate]
    private fun allAddOnsValid(): Boolean =
        addOnStates.values.none {
            it.state == HeaderState.REQUIRED_DEFAULT
                    || it.state == HeaderState.REQUIRED_FAILURE
        }
    // endregion

    // region [Function Set Summary]
    private fun setSummary(summaryModel: MenuItemUiModel) {
        _summary.value = summaryModel
    }
    // endregion

    // region [Function Build AddOn Model]
    private fun buildAddOnState(
        minSelections: Int,
        maxSelections: Int,
        selectedCount: Int
    ): AddOnHeaderData {
        // Worked cases: min 0, max 3 with 1 picked gives optional with limit 3, and with 3 picked
        // gives success. Min 2 with 0 picked gives required 2; with 1 picked, arguments (1, 2);
        // with 2 picked, success.
        val addOnMin = minSelections
        val addOnMax = maxSelections

        return when (addOnMin == 0) {
            // addon is optional
            true -> when (addOnMax in 1..<10000) {
                true -> when (selectedCount < addOnMax) {
                    true -> AddOnHeaderData(
                        HeaderDescription(
                            R.string.menu_addon_optional_default,
                            listOf(addOnMax)
                        ),
                        HeaderState.OPTIONAL_DEFAULT
                    )

                    else -> AddOnHeaderData(
                        HeaderDescription(R.string.menu_addon_optional_success),
                        HeaderState.SUCCESS)
                }

                else -> AddOnHeaderData(
                    HeaderDescription(R.string.menu_addon_optional_no_max_limit),
                    HeaderState.OPTIONAL_DEFAULT
                )
            }

            else -> when {
                // required and minimum selection not chosen
                selectedCount == 0 -> AddOnHeaderData(
                    HeaderDescription(
                        R.string.menu_addon_required_default,
                        listOf(addOnMin)
                    ),
                    HeaderState.REQUIRED_DEFAULT
                )

                // required but minimum selection is left
                selectedCount < addOnMin -> AddOnHeaderData(
                    HeaderDescription(
                        R.string.menu_addon_required_some_selected,
                        listOf(addOnMin - selectedCount, addOnMin)
                    ),
                    HeaderState.REQUIRED_DEFAULT
                )

                // required and minimum selected
                else -> AddOnHeaderData(
                    HeaderDescription(R.string.menu_addon_required_success),
                    HeaderState.SUCCESS
                )
            }
        }
    }
    // endregion

    // region [Function Set Quantity]
    private fun setQuantity(quantity: Int) {
        _quantity.intValue = quantity
    }
    // endregion

    // region [Function Set Dismiss State]
    private fun setDismiss(state: Boolean) {
        _dismiss.value = state
    }
    // endregion

    // region [Function Resolve Currency]
    private fun resolveCurrency(): String {
        // Fallback currency code used until an item is set.
        return if (::selectedItem.isInitialized) selectedItem.currency else "SAR"
    }
    // endregion

    // region [Function Build Variety AddOn Model]
    private fun buildVarietyAddOn(
        varieties: List<MenuVarietyBean>,
        defaultVarietyID: String,
        currency: String
    ): AddOnItemUiModel {
        // Builds the variety group as a single-select under the fixed id that the selection code
        // keys on. Only varieties with enabled status become options, and the heading follows the
        // app language.
        return SingleSelectAddOnItemUiModel(
            id = "variety_add_on_id",
            name = if (AppPrefs.isArabic()) "الأنواع" else "Varieties",
            addOnOptions = varieties
                .filter { AppConstants.enabledState == it.status }
                .map { variety ->
                    AddOnOptionUiModel(
                        id = variety.id,
                        name = variety.name,
                        price = variety.price.toDouble(),
                        currency = currency,
                    )
                },
            defaultSelectedId = defaultVarietyID
        )
    }
    // endregion

    // region [Function Build Variety with AddOn Model]
    private fun buildVarietyCategories(
        varieties: List<MenuVarietyBean>,
        isVarietiesAvailable: Boolean,
        defaultVarietyID: String,
        currency: String
    ): List<AddOnItemUiModel> {
        // No group is built when there are no varieties or the item's own status is not enabled.
        if (varieties.isEmpty() || !isVarietiesAvailable) return emptyList()

        val varietyAddOnModel = buildVarietyAddOn(
            varieties = varieties,
            defaultVarietyID = defaultVarietyID,
            currency = currency,
        )

        return listOf(varietyAddOnModel)
    }
    // endregion

    // region [Function Build AddOn Options]
    private fun buildAddOnOptions(
        addOns: List<MenuAddonsOptionsBean>,
        currency: String
    ): List<AddOnOptionUiModel> =
        addOns.filter { AppConstants.enabledState == it.status }
            .map { option ->
                AddOnOptionUiModel(
                    id = option.id,
                    name = option.name,
                    price = option.price.toDouble(),
                    currency = currency
                )
            }
    // endregion

    // region [Function Resolve AddOn State]
    private fun resolveAddOnType(addOn: MenuAddonsBean): AddOnType {
        // A max of 0 counts as no limit, 10000. Examples: repeated with min 0, max 1 gives
        // multi-select; repeated with min 2, max 0 gives repeated; not repeated with min 2, max 5
        // gives multi-select; min 1, max 1 gives single-select either way; min 2, max 1 gives
        // invalid either way.
        val itemMin = addOn.minAllowedOption
        val itemMax = if (addOn.maxAllowedOption == 0)
            10000
        else addOn.maxAllowedOption

        return when (addOn.isAddOnsRepeated) {
            true -> when {
                // optional item, and only allow one selected option
                itemMin == 0 && itemMax == 1 -> AddOnType.MULTI_SELECT
                // optional add-on, and allows multiple selected option
                itemMin == 0 && itemMax > 1 -> AddOnType.REPEATED_SELECT
                // required item, with minimum 1 selected option, and only one option allows
                itemMin == 1 && itemMin != 0 && itemMax == 1 -> AddOnType.SINGLE_SELECT
                // required item, and multiple options allows
                itemMin != 0 && itemMax > 1 -> AddOnType.REPEATED_SELECT

                else -> AddOnType.INVALID
            }

            else -> when {
                // optional item, and allows multiple option
                itemMin == 0 && itemMax >= 1 -> AddOnType.MULTI_SELECT
                // required item, with minimum 1 selected option, and only one option allows
                itemMin == 1 && itemMin != 0 && itemMax == 1 -> AddOnType.SINGLE_SELECT
                // required item, and multiple options allows
                itemMin != 0 && itemMax > 1 -> AddOnType.MULTI_SELECT

                else -> AddOnType.INVALID
            }
        }
    }
    // endregion

    // region [Function Build AddOn Category]
    private fun buildAddOnCategory(
        addOn: MenuAddonsBean,
        currency: String
    ): AddOnItemUiModel? {
        // Uses the same 0 to 10000 substitution as resolveAddOnType, so header bounds agree with
        // the type decision. Single-select models get no bounds and use 1..1 in their headers.
        val maxSelections = if (addOn.maxAllowedOption == 0)
            10000 else addOn.maxAllowedOption

        return when (resolveAddOnType(addOn)) {
            AddOnType.SINGLE_SELECT -> SingleSelectAddOnItemUiModel(
                id = addOn.id,
                name = addOn.name,
                addOnOptions = buildAddOnOptions(addOn.menuAddonOptions, currency),
            )

            AddOnType.MULTI_SELECT -> MultiSelectAddOnItemUiModel(
                id = addOn.id,
                name = addOn.name,
                addOnOptions = buildAddOnOptions(addOn.menuAddonOptions, currency),
                minSelections = addOn.minAllowedOption,
                maxSelections = maxSelections
            )

            AddOnType.REPEATED_SELECT -> RepeatedAddOnItemUiModel(
                id = addOn.id,
                name = addOn.name,
                addOnOptions = buildAddOnOptions(addOn.menuAddonOptions, currency),
                minSelections = addOn.minAllowedOption,
                maxSelections = maxSelections
            )

            // The caller's mapNotNull drops invalid add-ons.
            AddOnType.INVALID -> null
        }
    }
    // endregion

    // region [Function Build AddOn Category List]
    private fun buildAddOnCategories(
        addOnList: List<MenuAddonsBean>,
        currency: String
    ): List<AddOnItemUiModel> {
        // Add-ons that are not enabled are removed before typing.
        return addOnList
            .filter { AppConstants.enabledState == it.status }
            .mapNotNull { addOn ->
                buildAddOnCategory(addOn, currency)
            }
    }
    // endregion

    // region [Function Format Price]
    private fun formatPrice(): String =
        when (_basePrice.value == MenuItemBean.PRICE_HIDE_VALUE) {
            // The sentinel maps to empty text, so no price is shown.
            true -> ""
            else -> Utils.formatAmount(_basePrice.value)
        }
    // endregion

    // region [Function Compute Total Price]
    private fun computeTotalPrice(): Double =
        when (_unitPrice.value == MenuItemBean.PRICE_HIDE_VALUE) {
            true -> MenuItemBean.PRICE_HIDE_VALUE
            else -> quantity * _unitPrice.value
        }
    // endregion

    // region [Function Set Items]
    private fun applyToItem(menuItem: MenuItemBean) {
        // The stored total is for one unit; the quantity is stored separately.
        menuItem.itemTotalPrice = _unitPrice.value
        menuItem.itemQuantity = quantity

        selectedItem.also { selected ->
            // Varieties
            if (selected.varietiesList.isNotEmpty()) {
                // Each cloned variety is selected only when it matches the stored variety id.
                val selectedId = singleSelectSelections["variety_add_on_id"]
                menuItem.varietiesList = selected.varietiesList.map { variety ->
                    variety.clone().apply {
                        isSelected = variety.id == selectedId
                    }
                }
            }

            // Add-ons
            if (selected.addOnsList.isNotEmpty()) {
                // Rebuilt from the menu item's add-on list with the same type rules as the UI.
                // Invalid add-ons are left out of the cart item.
                val rebuiltAddOns = selected.addOnsList
                    .mapNotNull { addOn ->
                        when (resolveAddOnType(addOn)) {
                            AddOnType.SINGLE_SELECT -> copySingleSelectAddOn(addOn)
                            AddOnType.MULTI_SELECT -> copyMultiSelectAddOn(addOn)
                            AddOnType.REPEATED_SELECT -> copyRepeatedAddOn(addOn)
                            AddOnType.INVALID -> null
                        }
                    }

                menuItem.addOnsList = rebuiltAddOns
            }
        }

        // Variety Display
        val displayBuilder = StringBuilder()

        // Builds text such as "Large, 2 Cheese, 1 Sauce": selected variety names first, then count
        // and name for each selected option.
        menuItem.varietiesList
            .filter { it.isSelected }
            .forEach { displayBuilder.append(it.name + ", ") }

        menuItem.addOnsList
            .filter { it.isSelected }
            .forEach { addOn ->
                addOn.menuAddonOptions.filter { it.isSelected }
                    .forEach { option ->
                        displayBuilder.append(
                            "${option.quantity} ${option.name}, "
                        )
                    }
            }

        // Strips the final separator. With no selections the text is empty.
        menuItem.varietyDisplay = displayBuilder.removeSuffix(", ").toString()
    }
    // endregion
    // endregion

    // region [Function Select Item]
    fun selectItem(
        categoryGroupIndex: Int,
        menuItemIndex: Int,
        menuEditIndex: Int
    ) {
        // Checks the indices against the shared menu data. Bad indices dismiss the sheet without
        // changing any state.
        val categories = AppConstants.MenuData.menuCategories

        if (categoryGroupIndex !in categories.indices ||
            menuItemIndex !in categories[categoryGroupIndex].menuItems.indices
        ) {
            setDismiss(true)
            return
        }

        val categoryMenu = categories[categoryGroupIndex]
        currentCategoryMenu = categoryMenu

        // selectedItem and editPosition must be set before updateSelectedItemSummary and
        // syncEditedItem, which read them.
        selectedItem = categoryMenu.menuItems[menuItemIndex]
        editPosition = menuEditIndex

        updateSelectedItemSummary()

        val selected = selectedItem

        val varietiesAvailable = AppConstants.enabledState == selected.status
        val defaultVarietyId = selected.defaultVarietyId ?: ""
        val currency = selected.currency

        val categoryList = listOf(
            buildVarietyCategories(
                varieties = selected.varietiesList,
                isVarietiesAvailable = varietiesAvailable,
                defaultVarietyID = defaultVarietyId,
                currency = currency
            ),
            buildAddOnCategories(selected.addOnsList, currency)
        ).flatten()

        // The order matters: syncEditedItem reads categories, and recomputeAddOnTotals reads the
        // selection maps that syncEditedItem fills.
        setCategories(categoryList)
        syncEditedItem()
        recomputeAddOnTotals()
    }
    // endregion

    // region [Function Load Item]
    fun loadItem(menuItem: MenuItemBean) {
        // No categories or headers are built here, so add to cart emits this bean itself.
        selectedItem = menuItem
        itemSelected = true
        updateSelectedItemSummary()
        // Only quantities above 1 are copied, since the default is already 1.
        if (menuItem.itemQuantity > 1) setQuantity(menuItem.itemQuantity)
    }
    // endregion

    // region [Function Set Loading State]
    fun setLoading(state: Boolean) {
        // Public. The only internal caller raises the flag at the quantity limit.
        _loading.value = state
    }
    // endregion
    // endregion
}
