package app.grocery

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper for grocery API responses.
 * Contains status code, error message, and grocery details.
 *
 */
class GroceryResponse(
    /** API response status code */
    @SerializedName("code") val code: Int,

    /** Error message if request failed */
    @SerializedName("error") private val error: String,

    /** Grocery details including items, categories, and search index */
    @SerializedName("data") val data: GroceryDetails
) {
    /**
     * error is compared even though it is private, so two responses with equal code and data but
     * different messages are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroceryResponse) return false
        if (code != other.code) return false
        if (error != other.error) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + error.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    /**
     * The label reads GroceryData rather than the class name; keep that in mind when searching
     * logs.
     */
    override fun toString(): String {
        return "GroceryData(code=$code, error=$error, groceryDetails=$data)"
    }
}
