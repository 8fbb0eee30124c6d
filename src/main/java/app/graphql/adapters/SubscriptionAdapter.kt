/*
 * Handles the data root of SubscriptionDetailQuery, which is a single required subscription object
 * whose fields are delegated to OfferAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionDetailQuery.Data
import app.graphql.SubscriptionDetailQuery.Subscription

object SubscriptionAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("subscription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var subscription: Subscription? = null
    // The unbuffered obj() wrapper reads the nested object in a single pass. A response without
    // the "subscription" key leaves the local null, and the !! below then throws.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      subscription = OfferAdapter.obj().fromJson(reader, customScalarAdapters) as
          Subscription
    }

    return Data(
      subscription = subscription!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("subscription")
    OfferAdapter.obj().toJson(writer, customScalarAdapters, value.subscription)
  }
}
