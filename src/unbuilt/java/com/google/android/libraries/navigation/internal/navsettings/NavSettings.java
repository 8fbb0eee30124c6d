/*
 * Defines a settings message with two boolean fields and an int mask of presence bits, plus an
 * extension that attaches it to ExtensionDescriptor messages. The static block registers the one
 * shared default instance and then builds the extension from it. This depends on DEFAULT_INSTANCE
 * being declared above the block, because static initializers run in text order. Generic message
 * code reaches construction, the builder and the parser through dynamicMethod's index switch.
 */
package com.google.android.libraries.navigation.internal.navsettings;

import com.google.android.libraries.navigation.internal.extensions.ExtensionDescriptor;
import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.MessageTypeInfo;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;
import com.google.android.libraries.navigation.internal.proto.SyntaxType;

public final class NavSettings extends MessageLite implements Database {
    /**
     * Created on the first request for typeId 7 and reused after that. It is volatile so that a
     * thread seeing it non-null also sees the fully constructed object.
     */
    private static volatile ProtoType parser;
    public static final NavSettings DEFAULT_INSTANCE = new NavSettings();
    public static final MessageTypeInfo extension;
    public int presenceBits;
    public boolean firstSetting;
    public boolean secondSetting;

    static {
        MessageLite.registerDefaultInstance(NavSettings.class, DEFAULT_INSTANCE);
        extension = MessageLite.newSingularGeneratedExtension(ExtensionDescriptor.DEFAULT_INSTANCE, DEFAULT_INSTANCE,
                DEFAULT_INSTANCE, null, 462018071, SyntaxType.MESSAGE, NavSettings.class);
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE or from typeId 4, which returns a new
     * NavSettings.
     */
    private NavSettings() {
    }

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object dynamicMethod(int typeId, Object arg) {
        // The index is shifted by one, so typeId 1 reaches case 0 and typeId 7 reaches case 6.
        // Case 1 and any unknown index both return null.
        switch (typeId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NavSettings();
            case 4:
                return new NavSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType result = parser;
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the re-read inside the lock stops two racing threads from each creating one.
                if (result == null) {
                    synchronized (NavSettings.class) {
                        result = parser;
                        if (result == null) {
                            ProtoTypeImpl created = new ProtoTypeImpl(DEFAULT_INSTANCE);
                            parser = created;
                            result = created;
                        }
                    }
                }
                return result;
        }
    }
}
