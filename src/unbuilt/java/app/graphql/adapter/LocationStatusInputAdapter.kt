package app.graphql.adapter

import app.graphql.input.UpdateOnResumeInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [UpdateOnResumeInput] type
 */
public object LocationStatusInputAdapter : Adapter<UpdateOnResumeInput> {
  /**
   * Always throws because this input type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateOnResumeInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateOnResumeInput,
  ) {
    // Each coordinate is checked on its own, so one can be sent without the other.
    if (value.longitude is Optional.Present) {
      writer.Y("longitude")
      Adapters.e(Adapters.j).toJson(writer, customScalarAdapters,
          value.longitude)
    }
    if (value.latitude is Optional.Present) {
      writer.Y("latitude")
      Adapters.e(Adapters.j).toJson(writer, customScalarAdapters,
          value.latitude)
    }
    // The wire key is isAppOpen while the property is appOpen; renaming either breaks the match.
    writer.Y("isAppOpen")
    Adapters.f.toJson(writer, customScalarAdapters, value.appOpen)
    // Written only when Present, matching the other optional fields.
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
