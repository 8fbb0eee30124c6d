package app.graphql

import app.graphql.adapters.MutationInputAdapter
import app.graphql.adapters.SaveIxriVioAdapter
import app.graphql.input.SaveEtaInput
import ha.a0_2
import ha.b_2
import ha.d_2
import ha.q_2
import la.g_2

data class SaveIxriVioMutation(
  val input: SaveEtaInput,
) : a0_2<SaveIxriVioMutation.Data> {
  /**
   * This id stands for the exact mutation text in DOCUMENT; both must change together.
   */
  override fun id(): String = "25578c2d33454905971f49a6c3849e4775af54025209e9966b2cbf39e036ec04"

  override fun c(): String = DOCUMENT

  override fun name(): String = "SaveIxriVio"

  override fun a(writer: g_2, customScalarAdapters: q_2)
      {
    MutationInputAdapter.b(writer, customScalarAdapters, this)
  }

  // default-argument overload: the flag is left at its default
  override fun b(): b_2<Data> = d_2.d(SaveIxriVioAdapter, false, 1, null)

  data class Data(
    val saveIxriVio: SaveIxriVio,
  ) : a0_2.a_2

  /**
   * The order field is non-null here, so a response without an order cannot produce this type even
   * when errors are present.
   */
  data class SaveIxriVio(
    val errors: List<Error>?,
    val order: Order,
    val clientMutationId: String?,
  )

  data class Error(
    val message: String,
  )

  data class Order(
    val id: String,
  )

  companion object {
    val DOCUMENT: String
      get() =
        "mutation SaveIxriVio(${'$'}input: SaveEtaInput!) { saveIxriVio(input: ${'$'}input) { errors { message } order { id } clientMutationId } }"
  }
}
