/*
 * Serializes the variables of AbsherRequestOtpMutation. toJson writes the single input variable as
 * a nested object, and fromJson throws IllegalStateException through error(), so this adapter can
 * only write.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.AbsherRequestOtpMutation
import app.graphql.adapter.ClientMutationInputAdapter

object InputAdapter : Adapter<AbsherRequestOtpMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AbsherRequestOtpMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherRequestOtpMutation,
  ) {
    // ClientMutationInputAdapter writes the input object, and obj() wraps it in its own braces.
    writer.name("input")
    ClientMutationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
