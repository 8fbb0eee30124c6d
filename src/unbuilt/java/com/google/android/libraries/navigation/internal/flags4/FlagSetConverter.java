/*
 * Turns the result of a finished o_2 request into a FlagSet. It reads the request's c() as an
 * lx.c_2 config and copies its scalar fields into a FlagSetBuilder. It then walks every group's
 * flag configs, turns each one into a FlagValue according to its type code, and appends the
 * group's tags. FlagSourceImpl.fetchFlagForPackage chains it onto the request it sends. An unknown
 * type code or a null name throws, and no FlagSet is returned.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.le.ba_2;
import com.google.android.libraries.navigation.internal.mb.o_2;

public final class FlagSetConverter
        implements com.google.android.libraries.navigation.internal.mb.a_2 {
    public final FlagSourceImpl client;

    public FlagSetConverter(FlagSourceImpl client) {
        this.client = client;
    }

    /**
     * Fields are copied in a fixed order, and each write is preceded by the same G()/x() guard and
     * a fresh read of builder.b. Worked example: a config whose b is non-null ends with
     * presenceBits 1|4|8|16|2 = 31; when b is null the result is 29.
     */
    @Override
    public final Object a(o_2 request) {
        com.google.android.libraries.navigation.internal.lx.c_2 config =
                (com.google.android.libraries.navigation.internal.lx.c_2) request.c();
        bd_2 builder = (FlagSetBuilder) FlagSet.defaultInstance.q();
        String name = config.a;
        if (!builder.b.G()) {
            builder.x();
        }
        FlagSet proto = (FlagSet) builder.b;
        // getClass() throws NullPointerException for a null name, which aborts the whole
        // conversion; category gets the same check below.
        name.getClass();
        proto.presenceBits |= 1;
        proto.name = name;
        String category = config.c;
        if (!builder.b.G()) {
            builder.x();
        }
        proto = (FlagSet) builder.b;
        category.getClass();
        proto.presenceBits |= 4;
        proto.category = category;
        boolean enabled = config.f;
        if (!builder.b.G()) {
            builder.x();
        }
        proto = (FlagSet) builder.b;
        // Bits 8 and 16 are raised unconditionally, so an enabled of false and a version of 0
        // still count as present.
        proto.presenceBits |= 8;
        proto.enabled = enabled;
        long version = config.g;
        if (!builder.b.G()) {
            builder.x();
        }
        proto = (FlagSet) builder.b;
        proto.presenceBits |= 16;
        proto.version = version;
        // value is set, and bit 2 raised, only when config.b is non-null; otherwise the FlagSet
        // keeps z_2.b from its constructor.
        if (config.b != null) {
            z_2 paramsProto = z_2.t(config.b);
            if (!builder.b.G()) {
                builder.x();
            }
            proto = (FlagSet) builder.b;
            proto.presenceBits |= 2;
            proto.value = paramsProto;
        }
        // Groups are visited in order, and each group's flags are appended before its tags. Flags
        // from several groups therefore end up concatenated in one list, and so do their tags.
        for (com.google.android.libraries.navigation.internal.lx.a_2 groupConfig : config.d) {
            for (com.google.android.libraries.navigation.internal.lx.o_2 flagConfig : groupConfig.b) {
                FlagValue flagProto;
                // The type code picks both the source field and valueType: 1 reads a long from b,
                // 2 a boolean from c, 3 a double from d, 4 a String from e, and 5 a byte array
                // from f wrapped by z_2.t. valueType gets the same code unchanged.
                int type = flagConfig.g;
                if (type == 1) {
                    bd_2 flagBuilder = (FlagValueBuilder) FlagValue.defaultInstance.q();
                    String name2 = flagConfig.a;
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    name2.getClass();
                    flagProto.presenceBits |= 1;
                    flagProto.name = name2;
                    if (flagConfig.g != 1) {
                        throw new IllegalArgumentException("Not a long type");
                    }
                    long longValue = flagConfig.b;
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    flagProto.valueType = 1;
                    flagProto.value = Long.valueOf(longValue);
                    // The object returned by v() is the entry appended to flags. For example, type
                    // 1 with b = 42 gives valueType 1 and value Long 42.
                    flagProto = (FlagValue) flagBuilder.v();
                } else if (type == 2) {
                    bd_2 flagBuilder = (FlagValueBuilder) FlagValue.defaultInstance.q();
                    String name2 = flagConfig.a;
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    name2.getClass();
                    flagProto.presenceBits |= 1;
                    flagProto.name = name2;
                    if (flagConfig.g != 2) {
                        throw new IllegalArgumentException("Not a boolean type");
                    }
                    boolean booleanValue = flagConfig.c;
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    flagProto.valueType = 2;
                    flagProto.value = Boolean.valueOf(booleanValue);
                    flagProto = (FlagValue) flagBuilder.v();
                } else if (type == 3) {
                    bd_2 flagBuilder = (FlagValueBuilder) FlagValue.defaultInstance.q();
                    String name2 = flagConfig.a;
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    name2.getClass();
                    flagProto.presenceBits |= 1;
                    flagProto.name = name2;
                    if (flagConfig.g != 3) {
                        throw new IllegalArgumentException("Not a double type");
                    }
                    double doubleValue = flagConfig.d;
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    flagProto.valueType = 3;
                    flagProto.value = Double.valueOf(doubleValue);
                    flagProto = (FlagValue) flagBuilder.v();
                } else if (type == 4) {
                    bd_2 flagBuilder = (FlagValueBuilder) FlagValue.defaultInstance.q();
                    String name2 = flagConfig.a;
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    name2.getClass();
                    flagProto.presenceBits |= 1;
                    flagProto.name = name2;
                    if (flagConfig.g != 4) {
                        throw new IllegalArgumentException("Not a String type");
                    }
                    String stringValue = flagConfig.e;
                    ba_2.j(stringValue);
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    flagProto.valueType = 4;
                    flagProto.value = stringValue;
                    flagProto = (FlagValue) flagBuilder.v();
                } else if (type == 5) {
                    bd_2 flagBuilder = (FlagValueBuilder) FlagValue.defaultInstance.q();
                    String name2 = flagConfig.a;
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    name2.getClass();
                    flagProto.presenceBits |= 1;
                    flagProto.name = name2;
                    if (flagConfig.g != 5) {
                        throw new IllegalArgumentException("Not a bytes type");
                    }
                    byte[] bytesValue = flagConfig.f;
                    ba_2.j(bytesValue);
                    z_2 bytesProto = z_2.t(bytesValue);
                    if (!flagBuilder.b.G()) {
                        flagBuilder.x();
                    }
                    flagProto = (FlagValue) flagBuilder.b;
                    flagProto.valueType = 5;
                    flagProto.value = bytesProto;
                    flagProto = (FlagValue) flagBuilder.v();
                } else {
                    throw new IllegalArgumentException(
                            com.google.android.libraries.navigation.internal.b.b_2.b(type, "Unrecognized flag type: "));
                }
                if (!builder.b.G()) {
                    builder.x();
                }
                proto = (FlagSet) builder.b;
                flagProto.getClass();
                cb_2 flags = proto.flags;
                // When c() reports false, proto.flags is first replaced by bk_2.y(flags) and only
                // then added to; tags go through the same step below.
                if (!flags.c()) {
                    proto.flags = bk_2.y(flags);
                }
                proto.flags.add(flagProto);
            }
            String[] tags = groupConfig.c;
            // A null tag array is skipped. Tags are appended exactly as given, duplicates
            // included, and a null tag throws through getClass().
            if (tags != null) {
                for (int i = 0; i < tags.length; i++) {
                    String tag = tags[i];
                    if (!builder.b.G()) {
                        builder.x();
                    }
                    proto = (FlagSet) builder.b;
                    tag.getClass();
                    cb_2 tagList = proto.tags;
                    if (!tagList.c()) {
                        proto.tags = bk_2.y(tagList);
                    }
                    proto.tags.add(tag);
                }
            }
        }
        return builder.v();
    }
}
