package app.extensions

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MapSuccessCollectorTest {

    @Test
    fun successIsMappedAndOtherStatesPassThroughUnmapped() = runBlocking {
        val seen = mutableListOf<ResultInfo<String>>()
        val collector = MapSuccessCollector<Int, String>(FlowCollector { seen += it }) { "n$it" }

        collector.emit(ResultInfo.success(7))
        collector.emit(ResultInfo.failure(message = "boom"))

        assertEquals("n7", seen[0].value)
        assertTrue(seen[1].isFailure)
    }
}
