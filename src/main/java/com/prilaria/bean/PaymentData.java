/*
 * Carries one deeplink, readable through the getter or the public field.
 */
package com.prilaria.bean;

import java.io.Serializable;

public class PaymentData implements Serializable {
    public String getDeeplink() {
        return deeplink;
    }

    public String deeplink;

}
