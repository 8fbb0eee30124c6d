package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Every one of the five string fields is required; any missing key makes the read throw.
 */
object NodeFieldsAdapter : b_2<AssignmentPreferenceModel.PreferenceNode> {
    /**
     * The index each name has in this list is the branch number in the when below, so reordering
     * the list requires renumbering the branches.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "identifier", "name", "description", "value")

    override fun a(reader: f_2, customScalarAdapters: q_2): AssignmentPreferenceModel.PreferenceNode {
        var id: String? = null
        var identifier: String? = null
        var name: String? = null
        var description: String? = null
        var value: String? = null

        // Keys may arrive in any order; the loop ends once a3 returns an index outside the list.
        loop@ while(true) {
            when (reader.a3(FIELD_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> identifier = d_2.a.a(reader, customScalarAdapters)
                2 -> name = d_2.a.a(reader, customScalarAdapters)
                3 -> description = d_2.a.a(reader, customScalarAdapters)
                4 -> value = d_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Each !! throws on a field that was absent, so a node with a null description fails the
        // whole read.
        return AssignmentPreferenceModel.PreferenceNode(
                id = id!!,
                identifier = identifier!!,
                name = name!!,
                description = description!!,
                value = value!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: AssignmentPreferenceModel.PreferenceNode) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.Y("identifier")
        d_2.a.b(writer, customScalarAdapters, value.identifier)

        writer.Y("name")
        d_2.a.b(writer, customScalarAdapters, value.name)

        writer.Y("description")
        d_2.a.b(writer, customScalarAdapters, value.description)

        writer.Y("value")
        d_2.a.b(writer, customScalarAdapters, value.value)
    }
}
