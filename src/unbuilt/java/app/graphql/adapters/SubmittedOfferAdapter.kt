package app.graphql.adapters

import graphql.SubmittedOfferOperation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Holds the submitted offer amount as an optional number.
 */
object SubmittedOfferAdapter : b_2<SubmittedOfferOperation.SelectedOffer> {
  private val FIELD_NAMES: List<String> = listOf("submittedOffer")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      SubmittedOfferOperation.SelectedOffer {
    var submittedOffer: Double? = null
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // Unlike most adapters here, submittedOffer is not asserted, so a missing or null value
        // stays null.
        0 -> submittedOffer = d_2.j.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return SubmittedOfferOperation.SelectedOffer(submittedOffer)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: SubmittedOfferOperation.SelectedOffer,
  ) {
    // A null amount is still written under its key.
    writer.Y("submittedOffer")
    d_2.j.b(writer, customScalarAdapters, value.submittedOffer)
  }
}
