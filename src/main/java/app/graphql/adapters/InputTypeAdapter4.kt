/*
 * Serializes the variables of AbsherVerifyOtpMutation by writing its input field through
 * OtpInputAdapter; the adapter only writes, and reading throws.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.AbsherVerifyOtpMutation
import app.graphql.adapter.OtpInputAdapter

public object InputTypeAdapter4 : Adapter<AbsherVerifyOtpMutation> {
  /**
   * error throws IllegalStateException, since this adapter has no way to build the mutation from
   * JSON.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AbsherVerifyOtpMutation = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherVerifyOtpMutation,
  ) {
    writer.name("input")
    OtpInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
