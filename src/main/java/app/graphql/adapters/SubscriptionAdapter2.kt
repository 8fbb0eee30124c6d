/*
 * Converts the SubscriptionInfo object of UserSubscriptionInfoQuery, made of a free-trial flag, a
 * subscription detail object, a total-save object and a list of order detail objects. The nested
 * objects go to PlanAdapter, PriceLabelAdapter and ShopSavingsAdapter, each wrapped in obj() so
 * that adapter sees only the inside of its object. fromJson keeps every field in a nullable local
 * while scanning and insists that all four were seen before building the result. toJson emits the
 * fields in the fixed order of the field list.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.UserSubscriptionInfoQuery

object SubscriptionAdapter2 : Adapter<UserSubscriptionInfoQuery.SubscriptionInfo> {
  private val FIELD_NAMES = listOf("hasFreeTrial", "subscriptionDetail", "totalSave", "orderDetails")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSubscriptionInfoQuery.SubscriptionInfo {
    var hasFreeTrial: Boolean? = null
    var subscriptionDetail: UserSubscriptionInfoQuery.SubscriptionDetail? = null
    var totalSave: UserSubscriptionInfoQuery.TotalSave? = null
    var orderDetails: List<UserSubscriptionInfoQuery.OrderDetail>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> hasFreeTrial = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> subscriptionDetail = PlanAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> totalSave = PriceLabelAdapter.obj().fromJson(reader, customScalarAdapters)
        // obj().list() reads a JSON array of objects; an empty array yields an empty list and
        // passes the !! check, whereas a missing key does not.
        3 -> orderDetails = ShopSavingsAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserSubscriptionInfoQuery.SubscriptionInfo(
        hasFreeTrial = hasFreeTrial!!,
        subscriptionDetail = subscriptionDetail!!,
        totalSave = totalSave!!,
        orderDetails = orderDetails!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSubscriptionInfoQuery.SubscriptionInfo) {
    writer.name("hasFreeTrial")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasFreeTrial)
    writer.name("subscriptionDetail")
    PlanAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionDetail)
    writer.name("totalSave")
    PriceLabelAdapter.obj().toJson(writer, customScalarAdapters, value.totalSave)
    writer.name("orderDetails")
    ShopSavingsAdapter.obj().list().toJson(writer, customScalarAdapters, value.orderDetails)
  }
}
