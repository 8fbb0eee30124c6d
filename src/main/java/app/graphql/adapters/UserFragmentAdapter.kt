/*
 * Builds an AbsherAuthentication from a JSON object by reading its required __typename, then
 * rewinding and letting OtpStatusAdapter read the same object into absherAuthenticationFrag.
 * toJson writes __typename and then the fragment's fields into that one object, with no nested
 * key.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.prilaria.GetUserDetailsQuery.AbsherAuthentication
import app.graphql2.OtpStatusAdapter
import java.io.IOException

public object UserFragmentAdapter : Adapter<AbsherAuthentication> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AbsherAuthentication {
    var __typename: String? = null
    while (true) {
      // Index 0 is __typename, the only listed name, and any other result ends the first pass.
      if (reader.selectName(responseFields) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    // Called right after rewind, so OtpStatusAdapter reads from the start of the object rather
    // than from where the loop stopped.
    val absherAuthentication = OtpStatusAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! throws a NullPointerException if the object had no __typename.
    return AbsherAuthentication(
      __typename = __typename!!,
      absherAuthenticationFrag = absherAuthentication
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherAuthentication
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    OtpStatusAdapter.toJson(writer, customScalarAdapters, value.absherAuthenticationFrag)
  }

  private val responseFields: List<String> = listOf(
      "__typename",
  )
}
