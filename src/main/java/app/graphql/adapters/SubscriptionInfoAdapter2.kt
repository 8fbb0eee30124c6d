/*
 * Converts the data root of the user subscription info query, delegating the required
 * subscriptionInfo object to SubscriptionAdapter2 via obj() in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UserSubscriptionInfoQuery

object SubscriptionInfoAdapter2 : Adapter<UserSubscriptionInfoQuery.Data> {
  private val RESPONSE_NAMES = listOf("subscriptionInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSubscriptionInfoQuery.Data {
    var _subscriptionInfo: UserSubscriptionInfoQuery.SubscriptionInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps SubscriptionAdapter2 so that it reads the fields inside the nested
        // subscriptionInfo object.
        0 -> _subscriptionInfo = SubscriptionAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // subscriptionInfo is non-null in the model, so a missing field ends in a NullPointerException
    // from the !!.
    return UserSubscriptionInfoQuery.Data(
      subscriptionInfo = _subscriptionInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSubscriptionInfoQuery.Data) {
    writer.name("subscriptionInfo")
    SubscriptionAdapter2.obj().toJson(writer, customScalarAdapters, value.subscriptionInfo)
  }
}
