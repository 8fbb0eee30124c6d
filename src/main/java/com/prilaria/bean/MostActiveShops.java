package com.prilaria.bean;



/**
 * The data of the most-active-stores response; nothing reads its fields.
 */
public class MostActiveShops {
}
