package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.CreateGuestUserMutation
import app.graphql.adapter.GuestUserInputAdapter
import json.JsonReader
import json.JsonWriter

/**
 * Only serializes the mutation's variables; it is never used to read a response.
 */
object InputTypeAdapter8 : Adapter3<CreateGuestUserMutation> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CreateGuestUserMutation {
    // Parsing always fails because this type is only ever written, never read back.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateGuestUserMutation
  ) {
    writer.name("input")
    Adapters.notNull(GuestUserInputAdapter).toJson(writer, customScalarAdapters, value.input)
  }
}
