package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinBookedShiftByIdQuery
import app.graphql2.StartsAtAdapter

/**
 * Reads __typename, then decodes the fragment fields from the same object.
 */
object FragmentsTypenameAdapter : Adapter<DradeLinBookedShiftByIdQuery.CurrentShiftSession> {
    /**
     * Decode [DradeLinBookedShiftByIdQuery.CurrentShiftSession] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinBookedShiftByIdQuery.CurrentShiftSession {
      var typename: String? = null
      // Only __typename is consumed here; the loop stops at the first other key.
      while (reader.selectName(FIELD_NAMES) == 0) {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment is read again from the start of the object
      reader.rewind()
      val currentInterestShiftModel = StartsAtAdapter.fromJson(reader, customScalarAdapters)
      return DradeLinBookedShiftByIdQuery.CurrentShiftSession(
          __typename = typename!!,
          currentInterestShiftModel = currentInterestShiftModel
      )
    }

    /**
     * Encode [DradeLinBookedShiftByIdQuery.CurrentShiftSession] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DradeLinBookedShiftByIdQuery.CurrentShiftSession
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written straight into the same object after __typename, not under a
        // nested key.
        StartsAtAdapter.toJson(writer, customScalarAdapters, value.currentInterestShiftModel)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "__typename",
    )
}
