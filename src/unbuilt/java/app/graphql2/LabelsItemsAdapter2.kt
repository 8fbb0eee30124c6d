package app.graphql2

import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object LabelsItemsAdapter2 : ha.b_2<StackedItems.Stacked> {

    private val FIELD_NAMES = listOf("labels", "items")

    /**
     * Both labels and items are required objects; either one missing throws after the loop ends.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2): StackedItems.Stacked {
        var labels: StackedItems.Labels? = null
        var items: StackedItems.Items? = null
        while (true) {
            when (reader.a3(FIELD_NAMES)) {
                0 -> {
                    // The false flag passed to d_2.d here must match the writer's flag, or written
                    // output would not read back the same.
                    labels = d_2.d(DropoffsInfoAdapter, false).a(reader, customScalarAdapters)
                }
                1 -> {
                    items = d_2.d(NodeListAdapter, false).a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return StackedItems.Stacked(
            labels = labels!!,
            items = items!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: StackedItems.Stacked) {
        writer.Y("labels")
        d_2.d(DropoffsInfoAdapter, false).b(writer, customScalarAdapters, value.labels)
        writer.Y("items")
        d_2.d(NodeListAdapter, false).b(writer, customScalarAdapters, value.items)
    }
}
