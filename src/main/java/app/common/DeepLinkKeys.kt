/*
 * Names the JSON keys that DeepLinkBean reads for category, filter and localized name or error
 * fields of a link payload.
 */
package app.common

object DeepLinkKeys {
    val serviceTypeIdKey = "service_type_id"
    val filterCategoryIdKey = "filter_category_id"
    val filterTagIdsKey = "filter_tag_ids"

    val categoryIdKey = "category_id"
    val isActiveKey = "is_active"
    val inactiveErrorMessageArKey = "inactive_error_message_ar"
    val inactiveErrorMessageEnKey = "inactive_error_message_en"
    val categoryNameArKey = "category_name_ar"
    val categoryNameEnKey = "category_name_en"
    val serviceTypeNameArKey = "service_type_name_ar"
    val serviceTypeNameEnKey = "service_type_name_en"
}
