package app.graphql.adapters

import app.graphql.BureauLogLoginEventMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the Bureau object, whose only field is "createLoginEvent".
 */
object CreateLoginEventAdapter : b_2<BureauLogLoginEventMutation.Bureau> {
  private val RESPONSE_NAMES = listOf("createLoginEvent")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      BureauLogLoginEventMutation.Bureau {
    var createLoginEvent: BureauLogLoginEventMutation.CreateLoginEvent? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // The field itself is not nullable, so it is decoded with ErrorsAdapter directly, with no
        // null wrapper.
        0 -> createLoginEvent =
            d_2.d(ErrorsAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without "createLoginEvent" fails here with a NullPointerException instead of
    // building an object with a null payload.
    return BureauLogLoginEventMutation.Bureau(createLoginEvent!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: BureauLogLoginEventMutation.Bureau
  ): Unit {
    writer.Y("createLoginEvent")
    d_2.d(ErrorsAdapter, false).b(writer, customScalarAdapters, value.createLoginEvent)
  }
}
