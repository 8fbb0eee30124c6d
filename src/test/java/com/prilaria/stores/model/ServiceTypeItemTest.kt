package com.prilaria.stores.model

import com.prilaria.stores.services.PromotionTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class ServiceTypeItemTest {

    @Test
    fun anItemWithItsConfigAndTagSerializesAndReadsBack() {
        val item = ServiceTypeItem(
            id = "7", name = "Tickets", description = null,
            tag = PromotionTag("New", ColorType("#FF0000"), ColorType("#FFFFFF"), null),
            typeConfig = TypeConfig("key", "public", "https://example.com/widget")
        )
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(item) } }.toByteArray()

        assertEquals(item, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
