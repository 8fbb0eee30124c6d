/*
 * Holds filter field names and builds parenthesised field:value terms. For example,
 * businessFilter(12) gives (business_account_id:12) and onlineFilter(true) gives (is_online:true).
 */
package listing

object FilterKeys {
    private val categoryIds = "category_ids"
    private val tagIdsParam = "tag_ids"
    private val tagIds = "tag_ids"
    private val businessAccountId = "business_account_id"
    private val branchId = "branch_id"
    private val isOnline = "is_online"
    private val countryCode = "country_code"
    fun getCategoryIds() = categoryIds

    fun getTagIds() = tagIdsParam

    fun businessFilter(businessId: Int): String = "($businessAccountId:$businessId)"
    fun branchFilter(selectedBranchId: Int): String = "($branchId:$selectedBranchId)"
    fun onlineFilter(isActive: Boolean): String = "($isOnline:$isActive)"
}
