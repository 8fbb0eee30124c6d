/*
 * Enumerates four trend score tiers as raw strings, with UNKNOWN__ as the fallback constant.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class TrendScoreVariety(
  val value: String
) {
  PLATINUM("PLATINUM"),
  GOLD("GOLD"),
  SILVER("SILVER"),
  BRONZE("BRONZE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val descriptor = EnumType("TrendScoreVariety", listOf(PLATINUM.value, GOLD.value, SILVER.value,
        BRONZE.value))

    /**
     * Matches rawValue exactly against each constant's value; "DIAMOND" returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): TrendScoreVariety =
        values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
