// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer. A circle is drawn by the renderer and nothing in the app reads it back, so it holds nothing.
package com.huawei.hms.maps.model;

public final class Circle {
}
