/*
 * Reads an AbsherAuthentication object in two passes: first only "__typename", then, after
 * rewinding, the whole object again through OtpStatusAdapter, kept as absherAuthenticationFrag.
 * toJson writes __typename and then lets OtpStatusAdapter add its entries to the same open object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AbsherRequestOtpMutation
import app.graphql2.OtpStatusAdapter

object TypenameAdapter : Adapter<AbsherRequestOtpMutation.AbsherAuthentication> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AbsherRequestOtpMutation.AbsherAuthentication {
    // Required; the !! on return throws if the object had no "__typename".
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    val absherAuthenticationFrag = reader.rewind().run {
      OtpStatusAdapter.fromJson(reader, customScalarAdapters)
    }
    return AbsherRequestOtpMutation.AbsherAuthentication(typename!!, absherAuthenticationFrag)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherRequestOtpMutation.AbsherAuthentication
  ): Unit {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No obj() wrapper here, so the fragment's fields go into the current object next to
    // __typename rather than into a nested one.
    OtpStatusAdapter.toJson(writer, customScalarAdapters, value.absherAuthenticationFrag)
  }
}
