/*
 * Reads and writes the Me object of SubscriptionCheckerQuery, which holds only the required
 * isSubscriber boolean.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionCheckerQuery
object SubscriberFlagAdapter : Adapter<SubscriptionCheckerQuery.Me> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "isSubscriber"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionCheckerQuery.Me {
    var isSubscriber: Boolean? = null
    // The loop stops on the first index other than 0. A repeated isSubscriber key keeps the last
    // value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isSubscriber = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If isSubscriber is missing or null, !! throws NullPointerException. A value of false is
    // valid and passes.
    return SubscriptionCheckerQuery.Me(
      isSubscriber = isSubscriber!!
    )
  }

  /**
   * Writes just the pair. The enclosing object belongs to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionCheckerQuery.Me) {
    writer.name("isSubscriber")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriber)
  }
}
