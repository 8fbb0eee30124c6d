/*
 * Declares a lite protobuf message that holds one value out of several alternatives, tracked by
 * kind and payload, with a registered default instance in which nothing is set. Its schema
 * description names candidate message classes, among them CounterSettings, Defaults, Extras and
 * EmptyMessageA. dynamicMethod serves the runtime's numbered requests with that description, new
 * instances, a ListStateBuilder, the default instance or a parser created once.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class ListState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    // Which alternative is held in payload; 0 when none is set.
    public int kind;
    /**
     * The constructor leaves this null, which matches kind 0.
     */
    public Object payload;
    public static final ListState DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        final ListState defaultInstance = DEFAULT_INSTANCE = new ListState();
        GeneratedMessageLite.registerDefaultInstance(ListState.class, defaultInstance);
    }

    private ListState() {
        // Sets the no-alternative state explicitly, although Java would already default the int to
        // 0.
        this.kind = 0;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // Request 1 goes to case 0 and request 7 to case 6; request 2 and any other number reach
        // default and yield null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Besides two string entries, the array names seven message classes, so each of
                // them must be loadable whenever this schema is described.
                Object[] objects = {"", "", CounterSettings.class, Stats.class,
                        Defaults.class, Extras.class, EmptyMessageA.class, Flag.class,
                        Empty.class};
                final ListState defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "",
                        objects);
            }
            case 3: {
                return new ListState();
            }
            case 4: {
                return new ListStateBuilder();
            }
            case 5: {
                return ListState.DEFAULT_INSTANCE;
            }
            case 6: {
                parser = ListState.PARSER;
                // The parser is made only on the first request, under the class lock with a second
                // null check, so concurrent first callers share one parser.
                if (parser == null) {
                    synchronized (ListState.class) {
                        parser = ListState.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(ListState.DEFAULT_INSTANCE);
                            ListState.PARSER = parser;
                        }
                    }
                }
                break;
            }
            default: {
                return null;
            }
        }
        return parser;
    }
}
