package app.graphql.adapters

import app.graphql.SubscriptionCheckerQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * isSubscriber is a required boolean. If it is missing, fromJson throws, so false is never assumed
 * as a default.
 */
object SubscriberFlagAdapter : Adapter3<SubscriptionCheckerQuery.Me> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "isSubscriber"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionCheckerQuery.Me {
    var isSubscriber: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isSubscriber = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! turns a missing isSubscriber into a thrown exception, so no Me object is built.
    return SubscriptionCheckerQuery.Me(
      isSubscriber = isSubscriber!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionCheckerQuery.Me) {
    writer.name("isSubscriber")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriber)
  }
}
