/*
 * Serializes any object to JSON, keeping null fields and leaving HTML characters unescaped.
 */
package com.renvelia.devicefingerprint.usecases;

public final class DeviceProfileBuilder {
    public static String toJson(Object object) {
        String json = new com.google.gson.GsonBuilder().disableHtmlEscaping().serializeNulls().create().toJson(object);
        return json != null ? json : "";
    }
}
