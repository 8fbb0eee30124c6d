/*
 * Converts the buyer object of CourierStatusQuery, which holds one optional profilePic string,
 * between JSON and CourierStatusQuery.Buyer.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object ProfilePicAdapter : Adapter<CourierStatusQuery.Buyer> {
  private val RESPONSE_NAMES = listOf("profilePic")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Buyer {
    var profilePic: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, so profilePic may end up null either from an
        // explicit null or from the key being absent.
        0 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CourierStatusQuery.Buyer(
      profilePic = profilePic
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.Buyer) {
    writer.name("profilePic")
    // A null profilePic is written as a JSON null under the key rather than omitted.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
  }

}
