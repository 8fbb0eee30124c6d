/*
 * Collects map settings in public fields and turns them into a MapConfigValue; initBits records
 * which flag properties were set, since a primitive boolean has no unset value of its own.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class MapConfigBuilder extends MapConfigBuilderBase {
    public Supplier2 useSurfaceView;
    public int mapRuntimeType;
    private boolean forceHardwareAccelerated;
    public String glMapThreadName;
    public ResultFilter mapPipesConfig;
    /**
     * Bit 1 stands for usePlaceResolver and bit 2 for forceHardwareAccelerated; build needs the
     * value to be exactly 3.
     */
    public byte initBits;

    @Override // com.google.android.libraries.navigation.internal.mapui.MapConfigBuilderBase
    public final MapConfigBuilderBase setForceHardwareAccelerated(boolean forceHardwareAccelerated) {
        this.forceHardwareAccelerated = forceHardwareAccelerated;
        this.initBits = (byte) (this.initBits | 2);
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.MapConfigBuilderBase
    public final MapConfig build() {
        // A runtime type of 0 and null references count as unset; the runtime type passed on is
        // always 1, whatever the field holds.
        if (this.initBits == 3 && this.useSurfaceView != null && this.mapRuntimeType != 0 && this.mapPipesConfig != null && this.glMapThreadName != null) {
            return new MapConfigValue(this.useSurfaceView, 1, this.mapPipesConfig, this.forceHardwareAccelerated, this.glMapThreadName);
        }
        // Names each missing property in field order, e.g. a fresh builder with nothing set fails
        // with "Missing required properties: useSurfaceView mapRuntimeType mapPipesConfig
        // usePlaceResolver forceHardwareAccelerated glMapThreadName".
        StringBuilder sb = new StringBuilder();
        if (this.useSurfaceView == null) {
            sb.append(" useSurfaceView");
        }
        if (this.mapRuntimeType == 0) {
            sb.append(" mapRuntimeType");
        }
        if (this.mapPipesConfig == null) {
            sb.append(" mapPipesConfig");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" usePlaceResolver");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" forceHardwareAccelerated");
        }
        if (this.glMapThreadName == null) {
            sb.append(" glMapThreadName");
        }
        String missing = String.valueOf(sb);
        StringBuilder sb2 = new StringBuilder("Missing required properties:");
        sb2.append(missing);
        throw new IllegalStateException(sb2.toString());
    }
}
