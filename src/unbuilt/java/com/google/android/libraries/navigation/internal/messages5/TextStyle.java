/*
 * Defines an extendable lite protobuf message of thirteen int fields and one String, with a
 * memoized initialized flag. The constructor gives text, maxLines, minLines and textColor explicit
 * defaults before the static block registers the default instance, so every new or default
 * TextStyle carries them. dispatch answers the runtime's numbered requests by reading or storing
 * the flag, or by returning instances, a TextStyleBuilder, schema info or a shared parser.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TextStyle extends com.google.android.libraries.navigation.internal.protobuf.ExtendableMessage implements com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder {
    public static TextStyle defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.protobuf.Parser parser;
    public int marginTop;
    private byte memoizedInitialized;
    public int marginLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingLeft;
    public int shadowOffset;
    public int fontSize;
    public int paddingBottom;
    public int shadowRadius;
    public int style;
    public String text;
    public int maxLines;
    public int minLines;
    public int textColor;

    private TextStyle() {
        this.memoizedInitialized = 2;
        this.text = "";
        // maxLines starts at -1 and minLines at 1 rather than zero, and these are the values the
        // registered default instance carries.
        this.maxLines = -1;
        this.minLines = 1;
        // textColor likewise starts non-zero, at -16777216, and the default instance registered
        // below carries that value.
        this.textColor = -16777216;
    }

    static {
        TextStyle defaultInstance = new TextStyle();
        com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(TextStyle.class, defaultInstance);
        TextStyle.defaultInstance = defaultInstance;
    }

    @Override
    protected final Object dispatch(int methodToDispatch, Object arg) {
        switch (methodToDispatch - 1) {
            case 0:
                return this.memoizedInitialized;
            case 1:
                // Any non-null argument counts as 1; null counts as 0.
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo(TextStyle.defaultInstance, "", objects);
            case 3:
                return new TextStyle();
            case 4:
                return new TextStyleBuilder();
            case 5:
                return TextStyle.defaultInstance;
            case 6:
                com.google.android.libraries.navigation.internal.protobuf.Parser parser = TextStyle.parser;
                // Lazily builds the parser: a lock-free read first, then a locked re-read so two
                // racing threads do not each create one.
                if (parser  == null) {
                    synchronized (TextStyle.class) {
                        parser = TextStyle.parser;
                        if (parser  == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser(
                                            TextStyle.defaultInstance);
                            TextStyle.parser = parser;
                        }
                    }
                }
                return parser ;
            default:
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
