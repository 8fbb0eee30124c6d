package app.graphql.adapter

import app.graphql.input.AbsherVerifyOtpInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [AbsherVerifyOtpInput] type
 */
public object OtpInputAdapter : Adapter<AbsherVerifyOtpInput> {
  /**
   * Always throws because this input type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AbsherVerifyOtpInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherVerifyOtpInput,
  ) {
    // The OTP code is required and written unconditionally.
    writer.Y("otpCode")
    Adapters.a.toJson(writer, customScalarAdapters, value.otpCode)
    // The key is present only for a Present Optional, so absent and null stay distinct.
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
