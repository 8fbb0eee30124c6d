/*
 * Defines a message type holding a RouteRequest, an int mode, a title string, a version, a bit
 * field and a Label2 style, with one shared default instance built when the class loads. All other
 * behaviour runs through a(n, o), which switches on n - 1. It reports a constant initialized byte,
 * supplies a dm_2 description that pairs the default with OptionVerifier and ModeVerifier2,
 * creates new instances and builders, and lazily creates one shared be_2 wrapped around
 * DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class PromptConfig extends bk_2 implements db_2 {
    public static final PromptConfig DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public RouteRequest options_ = null;
    public int mode_ = 0;
    public String title_ = "";
    public int version_;
    public int bitField0_;
    public Label2 style_;

    private PromptConfig() {
        // Unused read of the shared dl_2 value.
        dl_2 sharedInstance = dl_2.a;
    }

    static {
        // Built once per class load; the same object becomes DEFAULT_INSTANCE and is handed to
        // bk_2.E, so case 5 and the be_2 made in case 6 share it.
        final PromptConfig promptConfig = new PromptConfig();
        DEFAULT_INSTANCE = promptConfig;
        bk_2.E(PromptConfig.class, promptConfig);
    }

    @Override
    protected final Object a(final int n, final Object o) {
        // n is shifted down by one, so a(1, o) lands in case 0 and a(7, o) in case 6; n of 2, any
        // n below 1 and any n above 7 fall to default and return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                // PARSER is volatile and read once into a local; the lock is taken only while it
                // is still null, and the re-read inside it stops two threads that both saw null
                // from each storing their own be_2.
                final di_2 object = PromptConfig.PARSER;
                di_2 protoType;
                if ((protoType = object) == null) {
                    synchronized (PromptConfig.class) {
                        protoType = PromptConfig.PARSER;
                        if (protoType == null) {
                            protoType = new be_2(PromptConfig.DEFAULT_INSTANCE);
                            PromptConfig.PARSER = protoType;
                        }
                    }
                }
                return protoType;
            }
            case 5: {
                return PromptConfig.DEFAULT_INSTANCE;
            }
            case 4: {
                return new PromptConfigBuilder();
            }
            case 3: {
                return new PromptConfig();
            }
            case 2: {
                // The array has eight entries, with OptionVerifier.INSTANCE fourth and
                // ModeVerifier2.INSTANCE last; dm_2 receives them by position, so keep that order
                // when editing.
                return new dm_2(PromptConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", OptionVerifier.INSTANCE, "", "", "", ModeVerifier2.INSTANCE });
            }
            case 0: {
                // Returns a fixed 1 whatever o is, because this class stores no initialized flag
                // to update.
                return (byte) 1;
            }
        }
    }
}
