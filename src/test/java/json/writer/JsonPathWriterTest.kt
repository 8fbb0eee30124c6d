package json.writer

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.MapJsonWriter
import okio.BufferedSink
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonPathWriterTest {

    private val upload = object : Upload {
        override val contentType = "image/png"
        override val contentLength = 0L
        override val fileName = "a.png"
        override fun writeTo(sink: BufferedSink) {}
    }

    @Test
    fun upload_isRecordedUnderItsPath_andWrittenAsNull() {
        val delegate = MapJsonWriter()
        val writer = JsonPathWriter(delegate)

        writer.beginObject().name("photo").value(upload).name("id").value(7).endObject()

        assertEquals(mapOf("photo" to upload), writer.collectValues())
        assertEquals(mapOf("photo" to null, "id" to 7), delegate.root())
    }

    @Test
    fun buildPath_takesIndicesOfArraysAndNamesOfObjects_skipsOtherScopes() {
        val path = PathStackBuilder.buildPath(
            4,
            intArrayOf(3, 1, 6, 5),
            arrayOf("items", null, "x", null),
            intArrayOf(0, 2, 0, 0),
        )

        assertEquals(listOf<Any>("items", 2), path)
    }
}
