package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.ServiceReviewsQuery

object ReviewAdapter : b_2<ServiceReviewsQuery.Node> {
    override fun a(reader: f_2, customScalarAdapters: q_2): ServiceReviewsQuery.Node {
        var _pic: String? = null
        var _name: String? = null
        var _rating: Int? = null
        var _createdAt: String? = null
        var _text: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _pic = d_2.i.a(reader, customScalarAdapters)
                1 -> _name = d_2.i.a(reader, customScalarAdapters)
                // rating uses d_2.b and createdAt uses d_2.a; both are forced with !!, while pic,
                // name and text may be null.
                2 -> _rating = d_2.b.a(reader, customScalarAdapters)
                3 -> _createdAt = d_2.a.a(reader, customScalarAdapters)
                4 -> _text = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A node missing rating or createdAt throws, so one bad review fails the whole list.
        return ServiceReviewsQuery.Node(
                pic = _pic,
                name = _name,
                rating = _rating!!,
                createdAt = _createdAt!!,
                text = _text
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, null values included.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: ServiceReviewsQuery.Node) {
        writer.Y("pic")
        d_2.i.b(writer, customScalarAdapters, value.pic)

        writer.Y("name")
        d_2.i.b(writer, customScalarAdapters, value.name)

        writer.Y("rating")
        d_2.b.b(writer, customScalarAdapters, value.rating)

        writer.Y("createdAt")
        d_2.a.b(writer, customScalarAdapters, value.createdAt)

        writer.Y("text")
        d_2.i.b(writer, customScalarAdapters, value.text)
    }

    private val RESPONSE_NAMES = listOf(
            "pic",
            "name",
            "rating",
            "createdAt",
            "text"
    )
}
