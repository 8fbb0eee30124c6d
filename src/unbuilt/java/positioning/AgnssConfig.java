package positioning;

import json.JsonField;

public final class AgnssConfig {

    /**
     * The JSON key is "type" while the field is named provider; the default value is used unless
     * deserialization overwrites it.
     */
    @JsonField("type")
    private String provider = "AGNSS";
}
