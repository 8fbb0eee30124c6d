package dispatcher;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One event of the order dispatcher channel, read with Gson from the socket's JSON and saved back
 * as JSON ("assignment_data") for the assignment screen.
 */
public class DispatcherMessage {

    @SerializedName("type")
    private String type;

    @SerializedName("order_id")
    private Object orderId;

    @SerializedName("order_expiry_time")
    private Long orderExpiryTime;

    @SerializedName("bundled_assignment_id")
    private String bundledAssignmentId;

    @SerializedName("is_optional_order")
    private boolean optionalFlag;

    @SerializedName("is_auto_skip")
    private boolean autoSkipFlag;

    public boolean getOptionalFlag() {
        return optionalFlag;
    }

    public boolean getAutoSkipFlag() {
        return autoSkipFlag;
    }

    public String getType() {
        return type;
    }

    /** The order id as text; the server may send it as a number or a string. */
    public String getOrderIdValue() {
        if (orderId == null) return "";
        if (orderId instanceof Double && ((Double) orderId) % 1 == 0) {
            return String.valueOf(((Double) orderId).longValue());
        }
        return String.valueOf(orderId);
    }

    public Long getOrderExpiryTime() {
        return orderExpiryTime;
    }

    public String getBundledAssignmentId() {
        return bundledAssignmentId;
    }

    public boolean isBundledOrdersAssigned() {
        return !TextUtils.isEmpty(bundledAssignmentId);
    }
}
