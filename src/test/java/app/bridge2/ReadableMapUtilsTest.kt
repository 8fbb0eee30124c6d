package app.bridge2

import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ReadableMapUtilsTest {

    @Test
    fun missingAndNullKeysReadAsAbsent() {
        val meta = JavaOnlyMap.of("shop_id", "42", "index", 3, "vertical_id", null)
        assertEquals("42", meta.getStringOrNull("shop_id"))
        assertEquals(3, meta.getIntOrDefault("index", 0))
        assertNull(meta.getIntOrNull("vertical_id"))
        assertEquals(0, meta.getIntOrDefault("vertical_id", 0))
        assertEquals(true, meta.getBooleanOrDefault("is_black", true))
    }
}
