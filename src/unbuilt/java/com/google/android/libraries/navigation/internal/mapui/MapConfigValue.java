/*
 * Holds the built map settings immutably and gives them value semantics: equals, hashCode and
 * toString all work from the same stored values, with the runtime type and the place-resolver flag
 * treated as fixed. The reference fields are expected to be non-null, which MapConfigBuilder.build
 * checks before constructing; a null passed straight to the constructor makes equals and hashCode
 * throw NullPointerException.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.navigation.internal.base.Supplier2;

final class MapConfigValue extends MapConfig {
    private final Supplier2 useSurfaceView;
    private final int mapRuntimeType;
    private final ResultFilter mapPipesConfig;
    private final boolean forceHardwareAccelerated;
    private final String glMapThreadName;

    public MapConfigValue(Supplier2 useSurfaceView, int mapRuntimeType, ResultFilter mapPipesConfig, boolean forceHardwareAccelerated, String glMapThreadName) {
        this.useSurfaceView = useSurfaceView;
        // The given runtime type is ignored; this value always uses type 1.
        this.mapRuntimeType = 1;
        this.mapPipesConfig = mapPipesConfig;
        this.forceHardwareAccelerated = forceHardwareAccelerated;
        this.glMapThreadName = glMapThreadName;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.MapConfig
    public final ResultFilter getMapPipesConfig() {
        return this.mapPipesConfig;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.MapConfig
    public final Supplier2 getUseSurfaceView() {
        return this.useSurfaceView;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.MapConfig
    public final String getGlMapThreadName() {
        return this.glMapThreadName;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.MapConfig
    public final boolean isForceHardwareAccelerated() {
        return this.forceHardwareAccelerated;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.MapConfig
    public final int getMapRuntimeType() {
        // Returns the literal 1 rather than the field; both hold 1.
        return 1;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.MapConfig
    public final void ignoreUsePlaceResolver() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any MapConfig subclass can compare equal, since only its getters are consulted.
        if (obj instanceof MapConfig) {
            MapConfig mapConfig = (MapConfig) obj;
            if (this.useSurfaceView.equals(mapConfig.getUseSurfaceView())) {
                // The other config's runtime type is read but not compared; equality rests on the
                // surface supplier, pipes config, hardware flag and thread name.
                mapConfig.getMapRuntimeType();
                if (this.mapPipesConfig.equals(mapConfig.getMapPipesConfig())) {
                    mapConfig.ignoreUsePlaceResolver();
                    return this.forceHardwareAccelerated == mapConfig.isForceHardwareAccelerated() && this.glMapThreadName.equals(mapConfig.getGlMapThreadName());
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds values in toString order, multiplying by 1000003 between terms; the fixed 1 is the
        // runtime type getMapRuntimeType returns, 1237 is Boolean.hashCode(false) matching
        // isUsePlaceResolver, and the hardware flag maps true to 1231 and false to 1237.
        return ((((((((((this.useSurfaceView.hashCode() ^ 1000003) * 1000003) ^ 1) * 1000003) ^ this.mapPipesConfig.hashCode()) * 1000003) ^ 1237) * 1000003) ^ (true != this.forceHardwareAccelerated ? 1237 : 1231)) * 1000003) ^ this.glMapThreadName.hashCode();
    }

    @Override
    public final String toString() {
        String surfaceText = String.valueOf(this.useSurfaceView);
        String pipesText = String.valueOf(this.mapPipesConfig);
        boolean forceHardware = this.forceHardwareAccelerated;
        String threadName = this.glMapThreadName;
        int surfaceLength = surfaceText.length();
        int pipesLength = pipesText.length();
        int threadNameLength = String.valueOf(threadName).length();
        // The capacity is only a presize hint built from the variable lengths plus the fixed text;
        // a wrong estimate changes buffer growth, not the output.
        StringBuilder sb = new StringBuilder(surfaceLength + 132 + pipesLength + 40 + threadNameLength + 2);
        sb.append("MapConfig{useSurfaceView=");
        sb.append(surfaceText);
        sb.append(", mapRuntimeType=");
        // Runtime type and place-resolver flag are printed as fixed text rather than read from
        // fields.
        sb.append("DEFAULT");
        sb.append(", mapPipesConfig=");
        sb.append(pipesText);
        sb.append(", usePlaceResolver=");
        sb.append("false");
        sb.append(", forceHardwareAccelerated=");
        sb.append(forceHardware);
        sb.append(", glMapThreadName=");
        sb.append(threadName);
        sb.append("}");
        return sb.toString();
    }
}
