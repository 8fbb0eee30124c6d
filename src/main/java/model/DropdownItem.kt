package model

import com.prilaria.bean.zendesk.CustomFieldOption

/** A Zendesk custom field asked as a choice: its field id, label, hint and options. */
data class DropdownItem(
    val fieldId: Long?,
    val label: String,
    val hint: String,
    val options: List<CustomFieldOption>,
)
