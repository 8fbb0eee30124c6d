/*
 * Decodes a shift's break info by reading the same object twice. The first pass reads __typename;
 * after a rewind, the second pass reads the fragment's own fields through CourierBreakAdapter.
 * Both parts end up in one BreakInfo. toJson writes __typename and then lets CourierBreakAdapter
 * add its fields to the same JSON object, so the two halves sit side by side rather than nested.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinBookedShiftByIdQuery
import app.graphql2.CourierBreakAdapter

object TypenameAdapter12 : Adapter<DradeLinBookedShiftByIdQuery.BreakInfo> {

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): DradeLinBookedShiftByIdQuery.BreakInfo {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TypenameAdapter12.fieldNames)) {
        // __typename is the only key this loop keeps; the fragment's fields are left to
        // CourierBreakAdapter.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The reader must support rewind(), as a buffered object reader does. CourierBreakAdapter is
    // called directly, without obj(), so it reads from the current object.
    val breakInfoModel = CourierBreakAdapter.fromJson(reader, customScalarAdapters)

    // If __typename was missing, !! throws NullPointerException and no BreakInfo is built.
    return DradeLinBookedShiftByIdQuery.BreakInfo(
        __typename = typename!!,
        breakInfoModel = breakInfoModel,
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DradeLinBookedShiftByIdQuery.BreakInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.name() comes before this call, so CourierBreakAdapter's fields join the same
    // object as __typename.
    CourierBreakAdapter.toJson(writer, customScalarAdapters, value.breakInfoModel)
  }

  private val fieldNames = listOf(
      "__typename",
  )

}
