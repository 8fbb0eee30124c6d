package app.graphql.adapters

import app.graphql.UserSubscriptionInfoQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for the data root holding a required subscriptionInfo object, parsed by
 * SubscriptionAdapter2.
 */
object SubscriptionInfoAdapter2 : Adapter<UserSubscriptionInfoQuery.Data2> {
  private val RESPONSE_NAMES = listOf("subscriptionInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSubscriptionInfoQuery.Data2 {
    var _subscriptionInfo: UserSubscriptionInfoQuery.SubscriptionInfo? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> _subscriptionInfo = Adapters.obj(SubscriptionAdapter2).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing subscriptionInfo throws a NullPointerException.
    return UserSubscriptionInfoQuery.Data2(
      subscriptionInfo = _subscriptionInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSubscriptionInfoQuery.Data2) {
    writer.Y("subscriptionInfo")
    Adapters.obj(SubscriptionAdapter2).toJson(writer, customScalarAdapters, value.subscriptionInfo)
  }
}
