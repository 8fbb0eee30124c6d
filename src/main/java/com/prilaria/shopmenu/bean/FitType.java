/*
 * Two fit modes, clip and crop, whose toString returns the lowercase text each constant was built
 * with.
 */
package com.prilaria.shopmenu.bean;

public enum FitType {
        CLIP("clip"),
        CROP("crop");

        private String stringValue;

        private FitType(String toString) {
            stringValue = toString;
        }

        @Override
        public String toString() {
            return stringValue;
        }
}
