/*
 * Defines a message type with numeric, flag, string, list and nested-message fields and one shared
 * default instance, which the static block passes to bk_2.E when the class loads. Other code
 * reaches it through the overridden a method, which picks a result from methodToInvoke: a flag
 * byte, a dm_2 over the default instance, a new instance, a new ZoomBuilder, the default instance,
 * or a parser created once and cached. The two static helpers change an existing instance in
 * place.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.proto2.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.proto2.LocationUpdate2;
import com.google.android.libraries.navigation.internal.proto2.RouteList;

public final class NavigationSettings extends bk_2 implements db_2 {
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below hands it to bk_2.E.
     */
    public static final NavigationSettings DEFAULT_INSTANCE = new NavigationSettings();
    private static volatile di_2 PARSER;
    public int pageSize;
    public int bitField;
    public int mode;
    public int count;
    public ConfirmationRequirement origin;
    public int limit;
    public LocationUpdate2 window;
    public long timestamp;
    public RouteList detail;
    public boolean active;
    public int priority;
    private boolean enabled;
    public bs_2 entries = bl_2.a;
    private String label = "";
    public String name = "";

    static {
        bk_2.E(NavigationSettings.class, DEFAULT_INSTANCE);
    }

    private NavigationSettings() {
    }

    /**
     * ORs 65536 (bit 16) into bitField and sets enabled; for example bitField 3 becomes 65539, and
     * a second call changes nothing.
     */
    public static void setEnabled(NavigationSettings settings) {
        settings.bitField = 65536 | settings.bitField;
        settings.enabled = true;
    }

    /**
     * ORs 4194304 (bit 22) into bitField while resetting label to the empty string, so the bit
     * ends up set rather than cleared.
     */
    public static void clearLabel(NavigationSettings settings) {
        settings.bitField = 4194304 | settings.bitField;
        settings.label = "";
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one maps methodToInvoke 1 to case 0 and 7 to case 6; 2 (case 1) and any
        // value below 1 or above 7 reach default and yield null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                "",
                                "",
                                ModeCheck.INSTANCE,
                                "",
                                "",
                                "",
                                FlagCheck.INSTANCE,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""});
            case 3:
                return new NavigationSettings();
            case 4:
                return new ZoomBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read of the volatile PARSER covers the common path; the second read
                // under the class lock stops two racing threads from each storing a be_2.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
