/*
 * Decides whether a session is sampled by hashing the id's decimal digits into a bucket from 0.00
 * to 0.99 and comparing it with the rate. Answers are cached per id, so repeat calls return the
 * stored result.
 */
package app.norlavo

import kotlin.math.abs

internal class SessionSampler(sampleRate: Number) {
    private val sampleRate: Double = sampleRate.toDouble()
    private val cache: MutableMap<Long, Boolean> = mutableMapOf()

    public fun isSampled(sessionId: Long): Boolean {
        return if (cache.containsKey(sessionId)) {
            cache[sessionId]!!
        } else {
            val sessionIdStr = sessionId.toString()
            var hash = 0L
            if (sessionIdStr.isNotEmpty()) {
                for (i in 0 until sessionIdStr.length) {
                    val charCode = sessionIdStr[i].code.toLong()
                    // Shift-then-subtract is hash * 31 + code. For example, id 7 gives 55, then 55
                    // * 31 = 1705, 1705 % 100 = 5, bucket 0.05, which is sampled for any rate
                    // above 0.05.
                    hash = (hash shl 5) - hash + charCode
                }
            }
            val normalizedHash = (abs(hash) * 31 % 100) / 100.0
            val result = normalizedHash < sampleRate
            cache[sessionId] = result
            result
        }
    }
}
