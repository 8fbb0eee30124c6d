/*
 * Maps the result of the order bonus mutation to and from JSON; the result holds only an optional
 * list of errors. Each list element is an object read or written by MessageAdapter15. The list as
 * a whole may be null or absent, and in either case errors stays null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SaveOrderBonusMutation

object ErrorsAdapter7 : Adapter<SaveOrderBonusMutation.SaveOrderBonus> {

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): SaveOrderBonusMutation.SaveOrderBonus {
    var errors: List<SaveOrderBonusMutation.Error>? = null
    while (true) {
      when (reader.selectName(ErrorsAdapter7.fieldNames)) {
        // list() reads a JSON array one element at a time. nullable() applies to the whole list,
        // so a null array gives null, while each element goes to the object adapter as it stands.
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
    // A null list is written as JSON null, so the key is never omitted.
    MessageAdapter15.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }

  private val fieldNames = listOf(
      "errors",
  )

}
