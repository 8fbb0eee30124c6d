/*
 * Gathers a remote configuration's name, type and condition, either through separate calls or from
 * one JSON object, and builds a model from them. Any field that is never set stays null in the
 * model.
 */
package io.rollout.remoteconfiguration;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigurationModelBuilder {

    private String name;

    private RemoteConfigurationBase.Type type;

    private String condition;

    public RemoteConfigurationModel build() {
        return new RemoteConfigurationModel(name, type, condition);
    }

    public RemoteConfigurationModelBuilder withCondition(String condition) {
        this.condition = condition;
        return this;
    }

    public RemoteConfigurationModelBuilder withJsonObject(JSONObject jsonObject) throws JSONException {

            this.name = jsonObject.getString("name");
            // The JSON type is upper-cased before lookup, so "bool" maps to BOOL. An unknown type
            // throws IllegalArgumentException, and a missing key throws JSONException.
            this.type = RemoteConfigurationBase.Type.valueOf(jsonObject.getString("type").toUpperCase(Locale.ENGLISH));
            // The condition is read from the key "conditions".
            this.condition = jsonObject.getString("conditions");

        return this;
    }

    public RemoteConfigurationModelBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public RemoteConfigurationModelBuilder withType(String type) {
        // This value is not upper-cased, unlike the JSON path, so the exact constant name such as
        // "BOOL" is required.
        this.type = RemoteConfigurationBase.Type.valueOf(type);
        return this;
    }

}
