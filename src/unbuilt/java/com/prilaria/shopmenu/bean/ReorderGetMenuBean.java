package com.prilaria.shopmenu.bean;

/**
 * The response of BusinessOrderApi.fetchReorderMenu (read by the still-unbuilt reorder screens). No built code reads its fields yet, so none are declared.
 */
public class ReorderGetMenuBean {
}
