package app.graphql.adapter

import app.graphql.input.TrendScoreVariety
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps TrendScoreVariety to and from its raw string form.
 */
public object StringEnumAdapter4 : Adapter<TrendScoreVariety> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TrendScoreVariety {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return TrendScoreVariety.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrendScoreVariety,
  ) {
    writer.I(value.rawValue)
  }
}
