package app.graphql.adapters

import app.graphql.SaveOrderBonusMutation
import ha.Adapter
import ha.CustomScalarAdapters
import ha.list
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

object ErrorsAdapter7 : Adapter<SaveOrderBonusMutation.SaveOrderBonus> {

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): SaveOrderBonusMutation.SaveOrderBonus {
    // Stays null when the payload has no errors key; an empty list and a missing list are kept
    // distinct.
    var errors: List<SaveOrderBonusMutation.Message>? = null
    while (true) {
      when (reader.selectName(ErrorsAdapter7.fieldNames)) {
        // The list itself may be null, but each message inside it must be a non-null object.
        0 -> errors = MessageAdapter15.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SaveOrderBonusMutation.SaveOrderBonus(
        errors = errors
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveOrderBonusMutation.SaveOrderBonus
  ) {
    writer.name("errors")
    MessageAdapter15.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }

  private val fieldNames = listOf(
      "errors",
  )

}
