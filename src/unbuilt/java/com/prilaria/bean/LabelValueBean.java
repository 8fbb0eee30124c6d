package com.prilaria.bean;

import json.JsonField;

/**
 * Package-private label and value pair bound to the "label" and "value" keys.
 */
class LabelValueBean {

    @JsonField("label") public String label;
    @JsonField("value") public String  value;
}
