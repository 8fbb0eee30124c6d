package app.graphql.adapters

import app.graphql.DradeLinGetBookableShiftsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * dradeLin may be absent or null; the result keeps it nullable.
 */
object DradeLinAdapter7 : Adapter<DradeLinGetBookableShiftsQuery.Data2> {
    /**
     * Decode [DradeLinGetBookableShiftsQuery.Data2] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookableShiftsQuery.Data2 {
      var dradeLin: DradeLinGetBookableShiftsQuery.DradeLin? = null
      // Any key other than dradeLin ends reading, leaving the field null.
      while (reader.selectName(FIELD_NAMES) == 0) {
          // The inner adapter is wrapped so a JSON null decodes to a Kotlin null instead of
          // failing.
          dradeLin = Adapters.b(Adapters.c(DradeLinAdapter, true)).fromJson(reader, customScalarAdapters)
      }
      return DradeLinGetBookableShiftsQuery.Data2(
          dradeLin = dradeLin
      )
    }

    /**
     * Encode [DradeLinGetBookableShiftsQuery.Data2] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DradeLinGetBookableShiftsQuery.Data2
    ) {
        writer.Y("dradeLin")
        Adapters.b(Adapters.c(DradeLinAdapter, true)).toJson(writer, customScalarAdapters, value.dradeLin)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "dradeLin",
    )
}
