package icons;

import com.prilaria.R;

/**
 * Brand marks EditCard shows at the end of the card-number field, one per detected card type.
 */
public final class CardIcons {
    public static final int visa = R.drawable.card_visa;
    public static final int masterCard = R.drawable.card_mastercard;
    public static final int americanExpress = R.drawable.card_amex;
    public static final int discover = R.drawable.card_discover;
    public static final int jcb = R.drawable.card_jcb;
    public static final int dinersClub = R.drawable.card_diners;
    public static final int unknown = R.drawable.card_unknown;

    private CardIcons() {
    }
}
