/*
 * Serializes the verification input into a JSON object the caller has opened, writing the required
 * otpCode string and then clientMutationId if it is present; decoding throws.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.AbsherVerifyOtpInput

/**
 * An [Adapter] implementation for the GraphQL [AbsherVerifyOtpInput] type
 */
public object OtpInputAdapter : Adapter<AbsherVerifyOtpInput> {
  /**
   * Throws IllegalStateException on every call; this input type is never read from a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AbsherVerifyOtpInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherVerifyOtpInput,
  ) {
    // otpCode is written as a JSON string, so leading zeros in a code such as "0042" survive,
    // since the code is not sent as a number.
    writer.name("otpCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.otpCode)
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
