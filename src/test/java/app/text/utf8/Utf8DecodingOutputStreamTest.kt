package app.text.utf8

import java.io.StringWriter
import org.junit.Assert.assertEquals
import org.junit.Test

class Utf8DecodingOutputStreamTest {

    @Test
    fun bytesDecodeToTextEvenWhenASequenceIsSplitAcrossWrites() {
        val out = StringWriter()
        val stream = Utf8DecodingOutputStream(out)
        val bytes = "é😀a".toByteArray(Charsets.UTF_8)

        stream.write(bytes, 0, 3)
        stream.write(bytes, 3, bytes.size - 3)

        assertEquals("é😀a", out.toString())
    }
}
