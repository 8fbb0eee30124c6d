package app.graphql.adapters

import app.graphql.ServiceReviewsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads five required Int counts keyed "one" through "five", for example one=3, two=0, three=1,
 * four=5, five=12.
 */
object FiveNumbersAdapter: b_2<ServiceReviewsQuery.RatingRatio> {
    override fun a(reader: f_2, customScalarAdapters: q_2): ServiceReviewsQuery.RatingRatio {
        var _one: Int? = null
        var _two: Int? = null
        var _three: Int? = null
        var _four: Int? = null
        var _five: Int? = null
        while (true) {
            // Branch indexes are positions in RESPONSE_NAMES, so "one" must stay first and "five"
            // last.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _one = d_2.b.a(reader, customScalarAdapters)
                1 -> _two = d_2.b.a(reader, customScalarAdapters)
                2 -> _three = d_2.b.a(reader, customScalarAdapters)
                3 -> _four = d_2.b.a(reader, customScalarAdapters)
                4 -> _five = d_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any missing count throws; a zero count is still valid because only absence fails.
        return ServiceReviewsQuery.RatingRatio(
            one = _one!!,
            two = _two!!,
            three = _three!!,
            four = _four!!,
            five = _five!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: ServiceReviewsQuery.RatingRatio) {
        writer.Y("one")
        d_2.b.b(writer, customScalarAdapters, value.one)
        writer.Y("two")
        d_2.b.b(writer, customScalarAdapters, value.two)
        writer.Y("three")
        d_2.b.b(writer, customScalarAdapters, value.three)
        writer.Y("four")
        d_2.b.b(writer, customScalarAdapters, value.four)
        writer.Y("five")
        d_2.b.b(writer, customScalarAdapters, value.five)
    }

    private val RESPONSE_NAMES = listOf("one", "two", "three", "four", "five")
}
