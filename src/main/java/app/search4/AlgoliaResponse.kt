/*
 * Pairs a list of typed results with search metadata that may be null.
 */
package app.search4

import com.google.gson.Gson

data class AlgoliaResponse<T>(
    val data: List<T>,
    val searchInfo: SearchInfo?
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    val gson = Gson()

}
