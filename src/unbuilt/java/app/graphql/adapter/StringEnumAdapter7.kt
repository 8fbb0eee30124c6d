package app.graphql.adapter

import app.graphql.input.ActionableEnum
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps ActionableEnum to and from its raw string form.
 */
public object StringEnumAdapter7 : Adapter<ActionableEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActionableEnum {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return ActionableEnum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionableEnum,
  ) {
    writer.I(value.rawValue)
  }
}
