/*
 * Holds a provider string that Gson serializes as type, defaulting to AGNSS.
 */
package positioning;

import com.google.gson.annotations.SerializedName;

public final class AgnssConfig {

    @SerializedName("type")
    private String provider = "AGNSS";
}
