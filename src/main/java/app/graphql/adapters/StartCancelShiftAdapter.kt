/*
 * Converts a shift's preconditions, a startShift object and a cancelShift object, to
 * DradeLinBookedShiftByIdQuery.Preconditions and back. Reading fills both locals as their keys
 * arrive and then forces them. Writing emits startShift and then cancelShift through the same
 * adapters that read them, TypedNodeAdapter2 and ServiceTypenameAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinBookedShiftByIdQuery
import java.io.IOException

/**
 * Adapter for [DradeLinBookedShiftByIdQuery.Preconditions].
 */
object StartCancelShiftAdapter : Adapter<DradeLinBookedShiftByIdQuery.Preconditions> {
  private val RESPONSE_KEYS = listOf("startShift", "cancelShift")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DradeLinBookedShiftByIdQuery.Preconditions {
    var startShift: DradeLinBookedShiftByIdQuery.StartShift? = null
    var cancelShift: DradeLinBookedShiftByIdQuery.CancelShift? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Both nested objects use true.obj(), which buffers them so their fields can be read in any
        // order.
        0 -> startShift = TypedNodeAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        1 -> cancelShift = ServiceTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Neither nested object is wrapped in nullable(), and both are forced with !!, so the
    // preconditions object must carry both keys. If, for example, only startShift is present,
    // construction throws a NullPointerException.
    return DradeLinBookedShiftByIdQuery.Preconditions(
      startShift = startShift!!,
      cancelShift = cancelShift!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinBookedShiftByIdQuery.Preconditions
  ) {
    writer.name("startShift")
    TypedNodeAdapter2.obj(true).toJson(writer, customScalarAdapters, value.startShift)
        writer.name("cancelShift")
    ServiceTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.cancelShift)
  }
}
