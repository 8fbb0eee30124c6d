/*
 * Holds a static int whose reading triggers this class's static initializer, which sets it to 0
 * and builds a name map.
 */
package com.huawei.location;

import java.util.HashMap;

public final class j_2 {
    public static final int a;

    static {
        // Because a is assigned here and not at its declaration, it is not a compile-time
        // constant, so reading it from another class really initializes j_2.
        a = 0;
        // chipset platform names to chipset model names; the map is built and not kept
        new HashMap<String, String>() {
            {
                put("", "");
                put("msmnile", "snapdragon855");
                put("lito", "snapdragon765");
                put("kona", "snapdragon865");
                put("lahaina", "snapdragon888");
                put("kirin970", "kirin970");
                put("kirin980", "kirin980");
                put("kirin990", "kirin990");
                put("erd9815_r", "exynos1080");
                put("mt6853", "tj720");
                put("mt6873", "tj800");
                put("mt6885", "tj1000");
            }
        };
    }
}
