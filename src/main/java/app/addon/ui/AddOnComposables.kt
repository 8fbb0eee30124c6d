/*
 * Renders three kinds of add-on groups: per-option quantity steppers, a single choice and a
 * multiple choice. Each group shows a header with a badge, then one row per option. Each group
 * copies its starting selection into remembered Compose state on first composition and updates
 * that state locally on each tap. It then reports every change upward through its callback, and
 * later changes to the initial-selection parameters are not read again. All rows go through
 * OptionRow, which lays out name, optional price and a trailing control slot, and marks selected
 * rows with a ticker. QuantityStepper keeps no state and only emits the next value.
 */
package app.addon.ui

import ui.addon.AddOnItemUiModel
import ui.addon.AddOnOptionUiModel
import ui.addon.AddOnHeaderData
import ui.addon.MultiSelectAddOnItemUiModel
import ui.addon.RepeatedAddOnItemUiModel
import ui.addon.SingleSelectAddOnItemUiModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prilaria.R
import components.PriceText
import theme.AccentColor
import theme.AddOnHeaderBackground
import theme.DisabledTextColor
import theme.PrimaryTextColor
import theme.StepperBackground
import util.formatAmount

/**
 * Lets the user pick a count per option while the sum across options stays within
 * addOn.maxSelections. Per-option counts and their running total are kept as separate state. Only
 * the delta of each change moves the total, so the map is never re-summed.
 */
@Composable
fun QuantityAddOn(
    addOn: RepeatedAddOnItemUiModel,
    selections: Map<String, Int> = emptyMap(),
    headerData: AddOnHeaderData,
    modifier: Modifier = Modifier,
    onQuantityChange: (RepeatedAddOnItemUiModel, AddOnOptionUiModel, Int) -> Unit,
) {
    // Keyed by option id; an option missing from the map shows as zero.
    val quantities = remember {
        mutableStateMapOf<String, Int>().apply {
            putAll(selections)
        }
    }

    // Starts equal to the sum of the seeded counts and stays equal only because every change below
    // applies its exact delta.
    var totalQuantity by remember {
        mutableIntStateOf(selections.values.sum())
    }

    // Once the total reaches the add-on's limit, no option may be increased any further
    val maxSelection = remember {
        // Example: with maxSelections 3 and a total of 2, each plus button is enabled while its
        // own count is below 3. The next increment brings the total to 3, the cap drops to 0 and
        // every plus disables, while minus stays available on any positive count.
        derivedStateOf { if (addOn.maxSelections > totalQuantity) addOn.maxSelections else 0 }
    }

    Surface(
        modifier = modifier.padding(vertical = 8.dp)
    ) {
        Column {
            AddOnHeader(
                addOn.name,
                headerData
            )

            addOn.addOnOptions.forEach { option ->
                val currentQuantity = quantities[option.id] ?: 0

                // The old value is read from the map at click time, not taken from
                // currentQuantity. For example, going from 1 to 2 adds 1 to the total, and going
                // from 2 to 1 subtracts 1. The parent is told last, after local state is updated.
                DrawOptionCard(
                    option = option,
                    quantity = currentQuantity,
                    maxSelection = maxSelection.value,
                    onQuantityChange = {
                        val oldQuantity = quantities[option.id] ?: 0
                        totalQuantity += (it - oldQuantity)
                        quantities[option.id] = it
                        onQuantityChange(addOn, option, it)
                    }
                )
            }
        }
    }
}

/**
 * Radio-style group where headerText is the id of the option selected at first composition. The
 * callback receives the previously selected id together with the newly chosen option, which is why
 * it runs before selectedId is reassigned. Tapping the already selected option still fires it,
 * with the old id and the option pointing at the same choice.
 */
@Composable
fun SingleSelectAddOn(
    addOn: SingleSelectAddOnItemUiModel,
    headerText: String = "",
    headerData: AddOnHeaderData,
    modifier: Modifier = Modifier,
    onSelectionChange: (SingleSelectAddOnItemUiModel, String, AddOnOptionUiModel) -> Unit,
) {
    var selectedId by remember { mutableStateOf(headerText) }

    Surface(
        modifier = modifier.padding(vertical = 8.dp)
    ) {
        Column {
            AddOnHeader(addOn.name, headerData)

            addOn.addOnOptions.forEach { option ->
                TextOption(
                    option = option,
                    selected = option.id == selectedId,
                    onSelect = {
                        onSelectionChange(addOn, selectedId, option)
                        selectedId = it
                    }
                )
            }

        }
    }
}

/**
 * Title on the left and a badge on the right. The badge text is the description string resource
 * formatted with its args through String.format. The resource's placeholders must not need more
 * args, or of other types, than args supplies, otherwise formatting throws.
 */
@Composable
private fun AddOnHeader(title: String, headerData: AddOnHeaderData) {
    val subtitle = String.format(
        stringResource(headerData.description.resId),
        *headerData.description.args.toTypedArray()
    )

    // Padding comes before background, so the 4dp above and below the header stays outside the
    // coloured area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 43.dp)
            .padding(vertical = 4.dp)
            .background(AddOnHeaderBackground)
    ) {
        // Capped at 220dp and three lines so a long name ellipsizes and leaves room for the badge.
        Text(
            text = title,
            modifier = Modifier
                .widthIn(max = 220.dp)
                .align(Alignment.CenterVertically)
                .padding(horizontal = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                color = headerData.style.titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 19.sp
            )
        )
        // Here background precedes padding, so the rounded badge colour also covers the 6dp and
        // 2dp insets around its content.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .background(headerData.style.badgeBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Color.Unspecified tint draws the check drawable in its own colours.
            if (headerData.style.showCheckIcon) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = "Check",
                    modifier = Modifier.size(12.dp),
                    tint = Color.Unspecified,
                )
            }
            Text(
                text = subtitle,
                style = TextStyle(
                    color = headerData.style.badgeTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 14.sp
                )
            )
        }
    }
}

/**
 * Checkbox group allowing up to addOn.maxSelections checked options, with headerText holding the
 * ids checked at first composition. The list is changed before the callback runs, so the parent
 * hears of a change only after local state reflects it.
 */
@Composable
fun MultiSelectAddOn(
    addOn: MultiSelectAddOnItemUiModel,
    headerText: List<String> = emptyList(),
    headerData: AddOnHeaderData,
    modifier: Modifier = Modifier,
    onSelectionChange: (MultiSelectAddOnItemUiModel, AddOnOptionUiModel, Boolean) -> Unit
) {
    val selectedIds = remember { mutableStateListOf<String>().apply { addAll(headerText) } }

    // Example: with maxSelections 2 and two ids in the list this turns false, which disables only
    // the unchecked rows.
    val canSelectMore = remember { derivedStateOf { selectedIds.size < addOn.maxSelections } }

    Surface(
        modifier = modifier.padding(vertical = 8.dp)
    ) {
        Column {
            AddOnHeader(addOn.name, headerData)

            addOn.addOnOptions.forEach { option ->
                val isSelected = selectedIds.contains(option.id)
                // Checked rows stay enabled at the limit so they can still be unchecked.
                val isEnabled = canSelectMore.value || isSelected

                CheckboxOption(
                    option = option,
                    checked = isSelected,
                    enabled = isEnabled,
                    onCheckedChange = { id, selected ->
                        if (selected) selectedIds.add(id) else selectedIds.remove(id)
                        onSelectionChange(addOn, option, selected)
                    }
                )
            }
        }
    }
}

// Generic Option Row Components
@Composable
private fun CheckboxOption(
    option: AddOnOptionUiModel,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (String, Boolean) -> Unit,
) {
    // enabled is checked again inside the handler, so a disabled row never reports a change even
    // if the Checkbox delivers one.
    OptionRow(option = option, selected = checked) {
        Checkbox(
            checked = checked,
            onCheckedChange = {
                if (enabled) {
                    // it is the new checked state, the opposite of checked.
                    onCheckedChange(option.id, it)
                }
            },
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = AccentColor,
                uncheckedColor = Color.Black,
                checkmarkColor = Color.White,
            )
        )
    }
}

/**
 * Clicking always reports this row's id, even when it is already selected, so a row cannot be
 * deselected from here; selection moves only by choosing another row.
 */
@Composable
private fun TextOption(
    option: AddOnOptionUiModel,
    selected: Boolean,
    onSelect: (String) -> Unit,
) {
    OptionRow(option = option, selected = selected) {
        RadioButton(
            selected = selected,
            onClick = { onSelect(option.id) },
            colors = RadioButtonDefaults.colors(
                selectedColor = AccentColor,
                unselectedColor = Color.Black,
            )
        )
    }
}

// Shared row: option name, optional price and a trailing control
@Composable
private fun OptionRow(
    option: AddOnOptionUiModel,
    selected: Boolean,
    trailingContent: @Composable () -> Unit,
) {
    // Box stacks its children, so the ticker icon at the start edge is drawn first and the Row is
    // laid over it. Padding before background again keeps the 6dp vertical gap outside the white
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .padding(vertical = 6.dp)
            .background(Color.White),
        contentAlignment = Alignment.CenterStart
    ) {
        if (selected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_selected_item_ticker),
                contentDescription = "selected item ticker",
                tint = Color.Unspecified,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = option.name,
                modifier = Modifier.widthIn(max = 156.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle(
                    color = PrimaryTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp
                )
            )

            // The right-hand group is at least 90dp wide and ends in a fixed 84dp slot, so
            // controls line up across rows whether or not a price is shown.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .widthIn(min = 90.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Options priced zero or below show no price.
                if (option.price > 0) {
                    PriceText(
                        option.price.formatAmount().toString(),
                        option.currency,
                        Modifier.padding(end = 16.dp),
                        TextStyle(
                            color = PrimaryTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 16.sp
                        ),
                        TextStyle(
                            color = PrimaryTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 16.sp
                        )
                    )
                }

                Box(
                    modifier = Modifier
                        .width(84.dp)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    trailingContent()
                }
            }
        }
    }
}

/**
 * A row counts as selected whenever its quantity is positive. minValue defaults to 0 so the
 * stepper never emits a negative count. maxSelection becomes the stepper's upper bound, and
 * QuantityAddOn sets it to 0 once the total is used up.
 */
@Composable
private fun DrawOptionCard(
    option: AddOnOptionUiModel,
    quantity: Int,
    minValue: Int = 0,
    maxSelection: Int,
    onQuantityChange: (Int) -> Unit,
) {
    OptionRow(option = option, selected = quantity > 0) {
        QuantityStepper(
            quantity = quantity,
            minValue = minValue,
            maxValue = maxSelection,
            onQuantityChange = { onQuantityChange(it) }
        )
    }
}

/**
 * Only emits quantity minus or plus one; the caller must store the value and pass it back before
 * the display changes. Example: quantity 0, min 0, max 3 disables minus, enables plus, and a tap
 * emits 1. A quantity above maxValue is accepted and simply leaves only minus enabled.
 */
@Composable
fun QuantityStepper(
    quantity: Int,
    minValue: Int,
    maxValue: Int,
    onQuantityChange: (Int) -> Unit,
) {
    val canDecrease = quantity > minValue
    val canIncrease = quantity < maxValue

    Row(
        modifier = Modifier
            .background(StepperBackground, RoundedCornerShape(16.dp))
            .widthIn(min = 84.dp)
            .heightIn(min = 28.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decrease button
        IconButton(
            onClick = { onQuantityChange(quantity - 1) },
            modifier = Modifier
                .size(28.dp)
                .padding(6.dp),
            enabled = canDecrease
        ) {
            // size(28) before padding(6) leaves 16dp for the icon. Color.Unspecified keeps the
            // drawable's own colours while enabled, and a disabled icon turns into the accent
            // colour at 20% alpha.
            Icon(
                painter = painterResource(id = R.drawable.ic_stepper_minus),
                contentDescription = "Minus",
                tint = if (canDecrease) Color.Unspecified else AccentColor.copy(alpha = 0.2f),
            )
        }

        // Quantity display
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .widthIn(min = 28.dp)
                .padding(horizontal = 4.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            // Greyed only when neither direction is possible, for example quantity 0 with maxValue
            // 0.
            Text(
                text = quantity.toString(),
                style = TextStyle(
                    color = if (canDecrease || canIncrease) PrimaryTextColor else DisabledTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp
                )
            )
        }

        // Increase button
        IconButton(
            onClick = { onQuantityChange(quantity + 1) },
            modifier = Modifier
                .size(28.dp)
                .padding(6.dp),
            enabled = canIncrease
        ) {
            // Same tint rule as the minus icon, driven by canIncrease.
            Icon(
                painter = painterResource(id = R.drawable.ic_stepper_plus),
                contentDescription = "Plus",
                tint = if (canIncrease) Color.Unspecified else AccentColor.copy(alpha = 0.2f),
            )
        }
    }
}
