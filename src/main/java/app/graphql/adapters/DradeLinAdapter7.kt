package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookableShiftsQuery

/**
 * dradeLin may be absent or null; the result keeps it nullable.
 */
object DradeLinAdapter7 : Adapter<DradeLinGetBookableShiftsQuery.Data> {
    /**
     * Decode [DradeLinGetBookableShiftsQuery.Data] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookableShiftsQuery.Data {
      var dradeLin: DradeLinGetBookableShiftsQuery.DradeLin? = null
      // Any key other than dradeLin ends reading, leaving the field null.
      while (reader.selectName(FIELD_NAMES) == 0) {
          // The inner adapter is wrapped so a JSON null decodes to a Kotlin null instead of
          // failing.
          dradeLin = BookableShiftsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return DradeLinGetBookableShiftsQuery.Data(
          dradeLin = dradeLin
      )
    }

    /**
     * Encode [DradeLinGetBookableShiftsQuery.Data] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DradeLinGetBookableShiftsQuery.Data
    ) {
        writer.name("dradeLin")
        BookableShiftsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.dradeLin)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "dradeLin",
    )
}
