package com.prilaria.shopmenu.bean;

import java.io.Serializable;

/**
 * One menu item as the shop menu and its cart hold it.
 */
public class MenuItemBean implements Serializable {
}
