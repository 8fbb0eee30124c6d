package app.graphql.adapters

import app.graphql.SubscriptionDetailQuery.Data2
import app.graphql.SubscriptionDetailQuery.Subscription2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object SubscriptionAdapter : Adapter<Data2> {
  private val RESPONSE_NAMES: List<String> = listOf("subscription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
    var subscription: Subscription2? = null
    // The subscription object is read through OfferAdapter and must be present, or the assertion
    // below throws.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      subscription = Adapters.obj(OfferAdapter, false).fromJson(reader, customScalarAdapters) as
          Subscription2
    }

    // A missing subscription field fails with a NullPointerException here.
    return Data2(
      subscription = subscription!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data2
  ) {
    writer.name("subscription")
    Adapters.obj(OfferAdapter, false).toJson(writer, customScalarAdapters, value.subscription)
  }
}
