/*
 * Turns a remote configuration into a JSON object holding its name, its serialized type (for
 * example "bool" for BOOL), its external type (for example "Boolean") and its default value.
 */
package io.rollout.remoteconfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigurationSerializer {

    public JSONObject serialize(RemoteConfigurationBase remoteVariable) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("name", remoteVariable.getName());
        jsonObject.put("type", remoteVariable.getType().toString());
        jsonObject.put("externalType", remoteVariable.getExternalType());
        jsonObject.put("defaultValue", remoteVariable.getDefaultValue());

        return jsonObject;
    }
}
