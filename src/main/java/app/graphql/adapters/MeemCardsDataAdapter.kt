/*
 * Converts a MeUser object holding an optional meemCards summary and two required flags. fromJson
 * collects the fields in any order and checks the flags at the end. toJson writes all three keys
 * in list order, with meemCards handled by CashbackSummaryAdapter inside its own object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCardsQuery.MeUser
import app.graphql.CashbackCardsQuery.MeemCards

object MeemCardsDataAdapter : Adapter<MeUser> {
  /**
   * Each name's index is its when branch: meemCards is 0, showMeemCardsSection is 1 and
   * showApplyForMeemCardButton is 2.
   */
  private val RESPONSE_NAMES = listOf("meemCards", "showMeemCardsSection",
      "showApplyForMeemCardButton")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeUser {
    var meemCards: MeemCards? = null
    var showMeemCardsSection: Boolean? = null
    var showApplyForMeemCardButton: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> meemCards = CashbackSummaryAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        // BooleanAdapter has no nullable() here, so a JSON null for either flag fails during the
        // read rather than at the !! check.
        1 -> showMeemCardsSection = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> showApplyForMeemCardButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! on both flags throws if either key never appeared, while meemCards may stay null.
    return MeUser(
        meemCards = meemCards,
        showMeemCardsSection = showMeemCardsSection!!,
        showApplyForMeemCardButton = showApplyForMeemCardButton!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MeUser,
  ) {
    writer.name("meemCards")
    CashbackSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.meemCards)
    writer.name("showMeemCardsSection")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showMeemCardsSection)
    writer.name("showApplyForMeemCardButton")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showApplyForMeemCardButton)
  }
}
