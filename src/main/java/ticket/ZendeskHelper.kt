package ticket

import com.prilaria.bean.zendesk.ComplaintOrderListItem
import com.prilaria.bean.zendesk.CustomFieldOption
import com.prilaria.bean.zendesk.CustomForm
import com.prilaria.bean.zendesk.ZendeskConfig
import com.prilaria.zendesk.bean.ComplaintType
import com.zendesk.service.ErrorResponse
import helpcenter.ComplaintOrderStore

/**
 * The ticket forms of the Zendesk support centre, read from the app's [ZendeskConfig]: a form's id,
 * the ids of its custom fields by name, and the options of its topic and reason fields. The form names
 * looked for (`general`, `order`) and the field names are not in the sources. Without a
 * config every id is null and a ticket goes with its subject and text only.
 */
object ZendeskHelper {

    /** The Zendesk settings the server gives (forms, fields, dynamic content); nothing here loads them. */
    var config: ZendeskConfig? = null

    fun getGeneralForm(): CustomForm? = config?.customForms?.firstOrNull { it.pageType == "general" }

    /** The order complaint form (the order flow); without it the order complaint may change its order only when asked. */
    fun getOrderForm(): CustomForm? = config?.customForms?.firstOrNull { it.pageType == "order" }

    fun getTicketFormId(form: CustomForm?): Long? = form?.id?.toLongOrNull()

    fun getFieldId(form: CustomForm?, field: String): Long? =
        form?.customFields?.firstOrNull { it.name == field }?.fieldId

    fun getTicketFormField() = "ticket_form"

    fun getTopicField() = "topic"

    fun getPhoneField() = "phone"

    fun getUserInfoField() = "user_info"

    fun getReasonPrefixField() = "reason"

    fun getOrderIdField() = "order_id"

    /** The value of the general form's reason option that starts with [prefix], else "". */
    fun getReasonPrefixValue(prefix: String?, form: CustomForm?): String {
        if (prefix.isNullOrEmpty()) return ""
        return options(form, getReasonPrefixField()).firstOrNull { it.value.startsWith(prefix) }?.value.orEmpty()
    }

    fun getEnglishTopics(): List<CustomFieldOption> = options(getGeneralForm(), getTopicField())

    /** The topics named with their Arabic dynamic content, where the config has it. */
    fun getArabicTopics(): List<CustomFieldOption> = getEnglishTopics().map { option ->
        val content = config?.dynamicContent?.firstOrNull { it.id == option.dynamicContentId }?.content
        if (content == null) option else option.copy(name = content)
    }

    fun getErrorMessage(error: ErrorResponse): String? = error.reason

    private fun options(form: CustomForm?, field: String): List<CustomFieldOption> =
        form?.customFields?.firstOrNull { it.name == field }?.optionItems.orEmpty()

    // Help-centre article labels carry a value after a colon: `reason:<prefix>` (the complaint reason's prefix) and
    // `<complaint type>:<order status>`. These label forms are not in the sources.
    private val valueLabel = Regex("^([a-z_]+):(.+)$")

    /** Labels that give a complaint reason's prefix. */
    fun labelMatcher(): Regex = Regex("^${getReasonPrefixField()}:.+$")

    /** Labels that limit an article to a complaint type. */
    fun orderLabelMatcher(): Regex = Regex("^(${ComplaintType.values().joinToString("|") { it.label() }}):.+$")

    /** The value after a label's colon, or null. */
    fun labelValue(label: String): String? = valueLabel.find(label)?.groupValues?.get(2)

    /** The colon and value ending a label, or null. */
    fun labelSuffix(label: String): String? = labelValue(label)?.let { ":$it" }

    /** The order the help centre's complaint is about, if any. */
    fun currentComplaintOrder(): ComplaintOrderListItem? = ComplaintOrderStore.currentOrder

    fun currentComplaintType(): ComplaintType =
        if (currentComplaintOrder() == null) ComplaintType.GENERAL else ComplaintType.ORDER
}
