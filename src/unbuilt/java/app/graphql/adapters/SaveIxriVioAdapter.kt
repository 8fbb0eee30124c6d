package app.graphql.adapters

import app.graphql.SaveIxriVioMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Wraps the single saveIxriVio field of the mutation result.
 */
object SaveIxriVioAdapter : Adapter<SaveIxriVioMutation.Data2> {
    /**
     * Decode [SaveIxriVioMutation.Data2] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveIxriVioMutation.Data2 {
      var saveIxriVio: SaveIxriVioMutation.SaveIxriVio? = null
      // The loop runs only while the next key is saveIxriVio; any other key ends it.
      while (reader.selectName(FIELD_NAMES) == 0) {
          saveIxriVio = Adapters.c(SaveIxriVioFieldAdapter, false).fromJson(reader, customScalarAdapters)
      }
      // If saveIxriVio never appeared, the !! throws instead of returning empty data.
      return SaveIxriVioMutation.Data2(
          saveIxriVio = saveIxriVio!!
      )
    }

    /**
     * Encode [SaveIxriVioMutation.Data2] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveIxriVioMutation.Data2
    ) {
        writer.Y("saveIxriVio")
        Adapters.c(SaveIxriVioFieldAdapter, false).toJson(writer, customScalarAdapters, value.saveIxriVio)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "saveIxriVio",
    )
}
