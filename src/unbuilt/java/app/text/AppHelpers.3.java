package app.text;

public class AppHelpers {

    public static String composeFromInts(int first, int second, int third) {
        return decodeXor("",
                first, second, third);
    }
}
