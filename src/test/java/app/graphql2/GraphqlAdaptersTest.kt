package app.graphql2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Responses read through the second-generation GraphQL adapters, the way an operation reads its data. */
class GraphqlAdaptersTest {
    private fun reader(json: String) = Buffer().writeUtf8(json).jsonReader()

    @Test
    fun notificationStatusReadsErrorsAndCourierSettings() {
        val status = ComplaintResponseAdapter.obj().fromJson(reader(
            """{"code":422,"errors":[{"__typename":"Error","message":"Not allowed"}],"showPreIssueOfferModal":null,
              "modalLabels":["a"],"message":null,"me":{"courier":{"settings":{"nodes":[{"identifier":"sound","value":"on"},null]}}}}"""),
            CustomScalarAdapters.Empty)

        assertEquals(422, status.code)
        assertEquals("Not allowed", status.errors!!.single().errorModel.message)
        assertEquals("Error", status.errors!!.single().__typename)
        val nodes = status.me!!.courier!!.settings.nodes!!
        assertEquals("on", nodes[0]!!.value)
        assertNull(nodes[1])
    }

    @Test
    fun startingPointKeepsLatAndLngThroughARoundTrip() {
        val json = """{"id":"p1","identifier":"north","lat":24.7,"lng":46.6,"name":"North gate","radius":150.0}"""
        val point = LocationAdapter.obj().fromJson(reader(json), CustomScalarAdapters.Empty)

        assertEquals(24.7, point.lat, 0.0)
        assertEquals(46.6, point.lng, 0.0)
        assertEquals(json, buildJsonString { LocationAdapter.obj().toJson(this, CustomScalarAdapters.Empty, point) })
    }

    @Test
    fun promotionalComponentsKeepANullEntry() {
        val response = ComponentsAdapter.obj().fromJson(reader("""{"components":[null]}"""), CustomScalarAdapters.Empty)

        assertNull(response.components!!.single())
    }
}
