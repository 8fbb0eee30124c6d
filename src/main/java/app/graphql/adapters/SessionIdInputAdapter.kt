/*
 * Writes the sessionId variable of BureauLogLoginEventMutation. fromJson throws
 * IllegalStateException through error(), so this adapter only serializes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BureauLogLoginEventMutation

object SessionIdInputAdapter : Adapter<BureauLogLoginEventMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogLoginEventMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BureauLogLoginEventMutation,
  ) {
    writer.name("sessionId")
    // StringAdapter is not wrapped in nullable(), so sessionId goes out as a plain string value
    // under its key.
    StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
  }
}
