/*
 * Defines a message class with one list field, whose single shared default instance is created and
 * registered with bk_2.E during class initialization. Its a method returns, by operation number, a
 * flag, a dm_2 description, a new instance, a builder, the default instance or a lazily made
 * parser.
 */
package com.google.android.libraries.navigation.internal.rpcproto;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ClassListMessage extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final ClassListMessage DEFAULT_INSTANCE;
    public cb_2 classes = dl_2.a;

    static {
        ClassListMessage classListMessage = new ClassListMessage();
        // Assigned before bk_2.E runs, so every later use of DEFAULT_INSTANCE sees this object.
        DEFAULT_INSTANCE = classListMessage;
        bk_2.E(ClassListMessage.class, classListMessage);
    }

    /**
     * Private, so instances come only from the static block and case 3 of a.
     */
    private ClassListMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Operation numbers are shifted down by one: a(7, x) lands in case 6 and returns the
        // parser, while a(2, x) and any number outside 1 to 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", ErrorInfo.class};
                ClassListMessage classListMessage = DEFAULT_INSTANCE;
                return new dm_2(classListMessage, "", objArr);
            case 3:
                return new ClassListMessage();
            case 4:
                return new ClassListMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                di_2 result = ClassListMessage.parser;
                if (result == null) {
                    // The volatile field is read again under the class lock, so concurrent first
                    // calls store a single be_2 and all return it.
                    synchronized (ClassListMessage.class) {
                        result = ClassListMessage.parser;
                        if (result == null) {
                            result = new be_2(DEFAULT_INSTANCE);
                            ClassListMessage.parser = result;
                        }
                    }
                }
                return result;
        }
    }
}
