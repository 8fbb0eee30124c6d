package com.prilaria.bean.couriernotification;

import ij.JsonField;

/**
 * One string per plural category, from zero through other, chosen by order count.
 */
public class FilteredOrdersCountBean {

    @JsonField("zero")
    public String zero;
    @JsonField("one")
    public String one;
    @JsonField("two")
    public String two;
    @JsonField("few")
    public String few;
    @JsonField("many")
    public String many;
    @JsonField("other")
    public String other;

}
