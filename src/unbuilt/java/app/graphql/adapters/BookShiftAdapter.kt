package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinBookShiftMutation.BookShift
import app.graphql.DradeLinBookShiftMutation.DradeLin

object BookShiftAdapter : Adapter<DradeLin> {
  private val RESPONSE_NAMES = listOf("bookShift")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DradeLin {
    var _bookShift: BookShift? = null
    // The single selectable key keeps the loop to one branch; other keys end it.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      _bookShift = ShiftMutationAdapter.obj().fromJson(reader, customScalarAdapters)
    }
    // bookShift must be present; its absence throws at the non-null assertion.
    return DradeLin(
      bookShift = _bookShift!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DradeLin,
  ) {
    writer.name("bookShift")
    ShiftMutationAdapter.obj().toJson(writer, customScalarAdapters, value.bookShift)
  }
}
