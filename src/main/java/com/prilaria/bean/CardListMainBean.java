/*
 * Serializable Gson response carrying a card list, an add-card option, payment icons and a status
 * code and message. Besides plain getters, it turns the icon list into a brand-to-icon lookup map
 * that is built fresh on each call.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CardListMainBean implements Serializable {

    @SerializedName("cards")
    private ArrayList<PaymentCardsBean> cardsBeans;
    @SerializedName("add_card_option")
    AddCreditCard creditCard;
    @SerializedName("payment_icons")
    ArrayList<PaymentIcons> paymentIcons;

    /**
     * Unannotated, so it is not mapped by SerializedName like the fields above.
     */
    private String message;
    /**
     * A boxed Integer, so it stays null rather than 0 when never set.
     */
    private Integer code;

    public ArrayList<PaymentCardsBean> getCardsBeans() {
        return cardsBeans;
    }

    public Integer getCode() {
        return code;
    }

    public AddCreditCard getCreditCard() {
        return creditCard;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PaymentIcons> getPaymentIcons() {
        return paymentIcons;
    }

    /**
     * A null icon list gives an empty map; a repeated brand keeps the icon of its last entry, as
     * later puts overwrite.
     */
    public HashMap<String,String> getPaymentIconsMap()
    {
        HashMap<String,String> paymentMap = new HashMap<>();
        if (paymentIcons != null) {
            for (PaymentIcons pMap : paymentIcons) {
                paymentMap.put(pMap.getBrand(),pMap.getIcon());
            }
        }
        return paymentMap;
    }
}
