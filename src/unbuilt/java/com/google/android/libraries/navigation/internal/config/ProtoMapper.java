/*
 * Converts a MyLocationSource into a SourceSettings message, taking the enabled flag, mode and
 * category from the SourceOptions given at construction. apply fills a builder field by field,
 * marks each written field in bitField, and returns the built message.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.options.CategoryType;
import com.google.android.libraries.navigation.internal.options.ModeType;
import com.google.android.libraries.navigation.internal.options.SourceOptions;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.routing.MyLocationSource;
import com.google.android.libraries.navigation.internal.routing.SourceCategory;
import com.google.android.libraries.navigation.internal.routing.SourceSettings;
import com.google.android.libraries.navigation.internal.routing.SourceSettingsBuilder;

import java.util.function.Function;

public final class ProtoMapper implements Function {
    public final SourceOptions source;

    public ProtoMapper(SourceOptions source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a MyLocationSource; any other type fails this cast with a
        // ClassCastException.
        MyLocationSource myLocationSource = (MyLocationSource) obj;
        int b2 = NavigationInfo.flags;
        // Starts from a fresh builder of the default SourceSettings. Before each write, the
        // instance is made mutable with copyOnWrite if it is not already.
        MessageBuilder2 cx2 = (SourceSettingsBuilder) SourceSettings.DEFAULT_INSTANCE.newBuilder();
        if (!cx2.instance.isMutable()) {
            cx2.copyOnWrite();
        }
        SourceOptions ad2 = this.source;
        MessageLite message = cx2.instance;
        SourceSettings dc2 = (SourceSettings) message;
        dc2.locationSource = myLocationSource.value;
        // Bits 0x1, 0x2, 0x4 and 0x8 record that locationSource, enabled, modeActive and category
        // were set.
        dc2.bitField |= 0x1;
        boolean z2 = ad2.enabled;
        if (!message.isMutable()) {
            cx2.copyOnWrite();
        }
        SourceSettings dc22 = (SourceSettings) cx2.instance;
        dc22.bitField |= 0x2;
        dc22.enabled = z2;
        // Example: when forNumber yields 0, the mode becomes ModeType.DEFAULT. modeActive is true
        // only if the resolved mode equals ModeType.ACTIVE.
        int b3 = ModeType.forNumber(ad2.mode);
        if (b3 == 0) b3 = ModeType.DEFAULT;
        boolean z3 = b3 == ModeType.ACTIVE;
        if (!cx2.instance.isMutable()) {
            cx2.copyOnWrite();
        }
        SourceSettings dc23 = (SourceSettings) cx2.instance;
        dc23.bitField |= 0x4;
        dc23.modeActive = z3;
        int c2 = CategoryType.forNumber(ad2.category);
        if (c2 == 0) c2 = CategoryType.DEFAULT;
        int i2 = c2;
        int i3 = SourceCategory.DEFAULT;
        if (i2 == 0) throw null;
        // Shifted down by one so the switch cases line up with category numbers. For example,
        // category 3 gives 2 and maps to THIRD, while category 1 and any unlisted value keep
        // SourceCategory.DEFAULT.
        i2--;
        // Translate the option category into the stored source category; others keep the default.
        switch (i2) {
            case 1:
                i3 = SourceCategory.SECOND;
                break;
            case 2:
                i3 = SourceCategory.THIRD;
                break;
            case 3:
                i3 = SourceCategory.FOURTH;
                break;
            case 4:
                i3 = SourceCategory.FIFTH;
                break;
            case 5:
                i3 = SourceCategory.SIXTH;
                break;
            case 11:
                i3 = SourceCategory.SEVENTH;
                break;
            case 12:
                i3 = SourceCategory.EIGHTH;
                break;
        }
        if (!cx2.instance.isMutable()) {
            cx2.copyOnWrite();
        }
        SourceSettings dc24 = (SourceSettings) cx2.instance;
        // The stored category is one less than the chosen SourceCategory constant.
        int i4 = i3 - 1;
        if (i3 == 0) throw null;
        dc24.category = i4;
        dc24.bitField |= 8;
        return (SourceSettings) cx2.build();
    }
}
