package app.graphql.adapters

import app.graphql.GetCancelLabelsAndReasonsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * All three fields are required. The result is built only after every key has been matched or the
 * object ends.
 */
object SubscriptionSettingsAdapter : Adapter<GetCancelLabelsAndReasonsQuery.Data2> {
  private val RESPONSE_NAMES: List<String> = listOf("subscriptionCancelReasons", "subscriptionInfo", "subscriptionCancelationLabels")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetCancelLabelsAndReasonsQuery.Data2 {
    var subscriptionCancelReasons: GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons? = null
    var subscriptionInfo: GetCancelLabelsAndReasonsQuery.SubscriptionInfo? = null
    var subscriptionCancelationLabels: GetCancelLabelsAndReasonsQuery.SubscriptionCancelationLabels? = null
    while (true) {
      // The index follows the order of RESPONSE_NAMES, so reordering that list without reordering
      // these branches routes fields to the wrong adapter.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> subscriptionCancelReasons = Adapters.obj(ReasonsAdapter).fromJson(reader, customScalarAdapters = customScalarAdapters)
        1 -> subscriptionInfo = Adapters.obj(SubscriptionDetailAdapter).fromJson(reader, customScalarAdapters = customScalarAdapters)
        2 -> subscriptionCancelationLabels = Adapters.obj(SubscriptionDialogAdapter).fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // Each !! throws if its key never appeared, so a response missing any one of the three
          // fails as a whole.
          return GetCancelLabelsAndReasonsQuery.Data2(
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
    value: GetCancelLabelsAndReasonsQuery.Data2,
  ) {
    // Field names are written in the same order as RESPONSE_NAMES. This keeps a round trip through
    // fromJson stable.
    writer.name("subscriptionCancelReasons")
    Adapters.obj(ReasonsAdapter).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.subscriptionCancelReasons)
    writer.name("subscriptionInfo")
    Adapters.obj(SubscriptionDetailAdapter).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.subscriptionInfo)
    writer.name("subscriptionCancelationLabels")
    Adapters.obj(SubscriptionDialogAdapter).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.subscriptionCancelationLabels)
  }
}
