package app.broadcast

import java.io.IOException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowOperatorsTest {

    @Test
    fun retryWithPolicyRetriesOnlyIoErrors() = runBlocking {
        var attempts = 0
        val values = flow {
            attempts++
            if (attempts < 3) throw IOException("offline")
            emit(attempts)
        }.retryWithPolicy(delayMillis = 1).toList()
        assertEquals(listOf(3), values)

        var other = 0
        val failure = runCatching {
            flow<Int> { other++; throw IllegalStateException("bad") }.retryWithPolicy(delayMillis = 1).toList()
        }.exceptionOrNull()
        assertEquals(IllegalStateException::class, failure!!::class)
        assertEquals(1, other)
    }
}
