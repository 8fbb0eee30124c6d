/*
 * Assembles GetCancelLabelsAndReasonsQuery.Data from three required nested objects, each parsed by
 * its own adapter wrapped by obj(). Reading accepts the keys in any order and returns only after
 * the object ends. Writing emits them in RESPONSE_NAMES order. Each nested adapter owns the fields
 * of its object, while obj() handles the braces around it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetCancelLabelsAndReasonsQuery

object SubscriptionSettingsAdapter : Adapter<GetCancelLabelsAndReasonsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("subscriptionCancelReasons", "subscriptionInfo", "subscriptionCancelationLabels")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetCancelLabelsAndReasonsQuery.Data {
    var subscriptionCancelReasons: GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons? = null
    var subscriptionInfo: GetCancelLabelsAndReasonsQuery.SubscriptionInfo? = null
    var subscriptionCancelationLabels: GetCancelLabelsAndReasonsQuery.SubscriptionCancelationLabels? = null
    while (true) {
      // Indexes 0 to 2 pick the adapter for the matching key, and each nested object is read
      // completely before the next key is selected.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> subscriptionCancelReasons = ReasonsAdapter.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
        1 -> subscriptionInfo = SubscriptionDetailAdapter.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
        2 -> subscriptionCancelationLabels = SubscriptionDialogAdapter.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // All three fields are required. A response with reasons and info but no labels throws
          // at the third !!, discarding the two objects already parsed.
          return GetCancelLabelsAndReasonsQuery.Data(
              subscriptionCancelReasons = subscriptionCancelReasons!!,
              subscriptionInfo = subscriptionInfo!!,
              subscriptionCancelationLabels = subscriptionCancelationLabels!!
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCancelLabelsAndReasonsQuery.Data,
  ) {
    // toJson goes through the same three adapters as fromJson, so changing one side without the
    // other breaks round trips.
    writer.name("subscriptionCancelReasons")
    ReasonsAdapter.obj().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.subscriptionCancelReasons)
    writer.name("subscriptionInfo")
    SubscriptionDetailAdapter.obj().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.subscriptionInfo)
    writer.name("subscriptionCancelationLabels")
    SubscriptionDialogAdapter.obj().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.subscriptionCancelationLabels)
  }
}
