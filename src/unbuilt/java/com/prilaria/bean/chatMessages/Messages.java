package com.prilaria.bean.chatMessages;

import android.text.TextUtils;

import com.prilaria.R;

import java.io.Serializable;
import java.util.ArrayList;

import app.graphql.BuyerOrderDetailQuery;

/**
 * One chat row: a text, image, audio or location message, or a system/order-update line. Filled
 * from the order's chat list (mapTo), from XMPP payloads (MessageMapper) or built locally before
 * it is sent; the display fields (date, time, margins, icons) are set by ChatHelper.
 */
public class Messages implements Serializable {

    private String id = "";
    private String messageId = "";
    private String fromUserId = "";
    private String toUserId = "";
    private String type = "";
    private String thumbImgType = "";
    private String title = "";
    private String msgContent = "";
    private String timestamp = "";
    private String orderId = "";
    private String iToOrderID = "";
    private boolean read;
    private boolean isAdmin;
    private boolean sent2Server = true;
    private int currentValue;
    private int audioState = AudioState.IDLE.ordinal();
    private float totalDuration;
    private MediaInfoBean mediaInfo = new MediaInfoBean();
    private LocationInfoBean locationInfo = new LocationInfoBean();
    private ArrayList<ActionsBean> actions = new ArrayList<>();
    private SystemFeedback systemFeedback;
    private boolean system;
    private boolean orderStatusIndicator;
    private Boolean disableChat = false;
    private MessageErrorState errorState = MessageErrorState.NONE;

    // Display state, set while the list is decorated.
    private String messageDate = "";
    private String messageTime = "";
    private boolean dateVisible;
    private boolean imageLoaded = true;
    private boolean showProfilePic = true;
    private boolean showLeftIcon = true;
    private boolean showTimeBelow = true;
    private int bottomMargin;
    private String description = "";
    // Disk check of the audio file: -1 not checked yet, 0 absent, 1 present (MessagesAdapter).
    private int audioFileExist = -1;

    /**
     * Fills this message from one item of the order's chat list and returns it. The item's
     * timestamp (seconds) becomes both messageId and timestamp when the item has no messageId.
     */
    public Messages mapTo(BuyerOrderDetailQuery.MessageItem item) {
        id = item.getId() != null ? item.getId() : "";
        String seconds = item.getTimestamp() != null ? String.valueOf(item.getTimestamp()) : "";
        messageId = item.getMessageId() != null ? item.getMessageId() : seconds;
        timestamp = seconds;
        fromUserId = item.getSender() != null ? item.getSender().getId() : "";
        toUserId = item.getReceiver() != null ? item.getReceiver().getId() : "";
        type = item.getType() != null ? item.getType().getValue() : "";
        thumbImgType = item.getThumbImgType() != null ? item.getThumbImgType().getValue() : "";
        title = item.getTitle() != null ? item.getTitle() : "";
        msgContent = item.getContent() != null ? item.getContent() : "";
        description = orEmpty(item.getDescription());
        read = Boolean.TRUE.equals(item.getRead());
        isAdmin = Boolean.TRUE.equals(item.isAdmin());
        system = Boolean.TRUE.equals(item.isSystem());
        orderStatusIndicator = Boolean.TRUE.equals(item.isTrackMsg());
        if (item.getMediaInfo() != null) {
            mediaInfo = new MediaInfoBean(
                    item.getMediaInfo().getMediaUrl() != null ? item.getMediaInfo().getMediaUrl() : "",
                    item.getMediaInfo().getDetails() != null ? item.getMediaInfo().getDetails() : "");
        }
        if (item.getLocation() != null) {
            locationInfo = new LocationInfoBean(item.getLocation().getLat(), item.getLocation().getLong());
        }
        actions = new ArrayList<>();
        if (item.getActions() != null) {
            for (BuyerOrderDetailQuery.Action action : item.getActions()) {
                if (action == null) continue;
                ActionsBean bean = new ActionsBean();
                bean.setLabel(action.getLabel() != null ? action.getLabel() : "");
                bean.setType(action.getType() != null ? action.getType() : "");
                bean.setValue(action.getValue() != null ? action.getValue() : "");
                bean.setEnable(!Boolean.FALSE.equals(item.isEnabled()));
                actions.add(bean);
            }
        }
        BuyerOrderDetailQuery.SystemFeedback feedback = item.getSystemFeedback();
        if (feedback != null) {
            systemFeedback = new SystemFeedback(
                    orEmpty(feedback.getTitle()), orEmpty(feedback.getInstruction()),
                    orEmpty(feedback.getInstructionType()), orEmpty(feedback.getTextColor()),
                    orEmpty(feedback.getBgColor()), orEmpty(feedback.getBorderColor()));
        }
        return this;
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    /** A shallow copy: the split pieces of one message share its media, location and actions. */
    public Messages copy() {
        Messages copy = new Messages();
        copy.id = id;
        copy.messageId = messageId;
        copy.fromUserId = fromUserId;
        copy.toUserId = toUserId;
        copy.type = type;
        copy.thumbImgType = thumbImgType;
        copy.title = title;
        copy.msgContent = msgContent;
        copy.timestamp = timestamp;
        copy.orderId = orderId;
        copy.iToOrderID = iToOrderID;
        copy.read = read;
        copy.isAdmin = isAdmin;
        copy.sent2Server = sent2Server;
        copy.currentValue = currentValue;
        copy.audioState = audioState;
        copy.totalDuration = totalDuration;
        copy.mediaInfo = mediaInfo;
        copy.locationInfo = locationInfo;
        copy.actions = actions;
        copy.systemFeedback = systemFeedback;
        copy.system = system;
        copy.orderStatusIndicator = orderStatusIndicator;
        copy.disableChat = disableChat;
        copy.errorState = errorState;
        copy.messageDate = messageDate;
        copy.messageTime = messageTime;
        copy.dateVisible = dateVisible;
        copy.imageLoaded = imageLoaded;
        copy.showProfilePic = showProfilePic;
        copy.showLeftIcon = showLeftIcon;
        copy.showTimeBelow = showTimeBelow;
        copy.bottomMargin = bottomMargin;
        copy.description = description;
        copy.audioFileExist = audioFileExist;
        return copy;
    }

    public boolean isTextType() {
        return "text".equalsIgnoreCase(type);
    }

    public boolean isImageType() {
        return "image".equalsIgnoreCase(type);
    }

    public boolean isAudioType() {
        return "audio".equalsIgnoreCase(type);
    }

    public boolean isLocationType() {
        return "location".equalsIgnoreCase(type);
    }

    /** The message time in seconds: messageId without its fractional part, 0 when not numeric. */
    public long getTimeStampValue() {
        String value = messageId.contains(".") ? messageId.substring(0, messageId.indexOf('.')) : messageId;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getFromUserId() { return fromUserId; }
    public void setFromUserId(String fromUserId) { this.fromUserId = fromUserId; }
    public String getToUserId() { return toUserId; }
    public void setToUserId(String toUserId) { this.toUserId = toUserId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getThumbImgType() { return thumbImgType; }
    public void setThumbImgType(String thumbImgType) { this.thumbImgType = thumbImgType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMsgContent() { return msgContent; }
    public void setMsgContent(String msgContent) { this.msgContent = msgContent; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getIToOrderID() { return iToOrderID; }
    public void setIToOrderID(String iToOrderID) { this.iToOrderID = iToOrderID; }
    public boolean getRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isAdmin() { return isAdmin; }
    public void setAdmin(boolean admin) { isAdmin = admin; }
    public boolean isSent2Server() { return sent2Server; }
    public boolean getSent2Server() { return sent2Server; }
    public void setSent2Server(boolean sent2Server) { this.sent2Server = sent2Server; }
    public int getCurrentValue() { return currentValue; }
    public void setCurrentValue(int currentValue) { this.currentValue = currentValue; }
    public int getAudioState() { return audioState; }
    public void setAudioState(int audioState) { this.audioState = audioState; }
    public float getTotalDuration() { return totalDuration; }
    public void setTotalDuration(float totalDuration) { this.totalDuration = totalDuration; }
    public double getTotalDuration_2() { return totalDuration; }
    public MediaInfoBean getMediaInfo() { return mediaInfo; }
    public void setMediaInfo(MediaInfoBean mediaInfo) { this.mediaInfo = mediaInfo; }
    public LocationInfoBean getLocationInfo() { return locationInfo; }
    public void setLocationInfo(LocationInfoBean locationInfo) { this.locationInfo = locationInfo; }
    public ArrayList<ActionsBean> getActions() { return actions; }
    public void setActions(ArrayList<ActionsBean> actions) { this.actions = actions; }
    public SystemFeedback getSystemFeedback() { return systemFeedback; }
    public void setSystemFeedback(SystemFeedback systemFeedback) { this.systemFeedback = systemFeedback; }
    public boolean isSystem() { return system; }
    public void setSystem(boolean system) { this.system = system; }
    public boolean isOrderStatusIndicator() { return orderStatusIndicator; }
    public void setOrderStatusIndicator(boolean orderStatusIndicator) { this.orderStatusIndicator = orderStatusIndicator; }
    public Boolean getDisableChat() { return disableChat; }
    public void setDisableChat(Boolean disableChat) { this.disableChat = disableChat; }
    public MessageErrorState getErrorState() { return errorState; }
    public void setErrorState(MessageErrorState errorState) { this.errorState = errorState; }
    public String getMessageDate() { return messageDate; }
    public void setMessageDate(String messageDate) { this.messageDate = messageDate; }
    public String getMessageTime() { return messageTime; }
    public void setMessageTime(String messageTime) { this.messageTime = messageTime; }
    public boolean isDateVisible() { return dateVisible; }
    public void setDateVisible(boolean dateVisible) { this.dateVisible = dateVisible; }
    public boolean isImageLoaded() { return imageLoaded; }
    public boolean getImageLoaded() { return imageLoaded; }
    public void setImageLoaded(boolean imageLoaded) { this.imageLoaded = imageLoaded; }
    public boolean isShowProfilePic() { return showProfilePic; }
    public void setShowProfilePic(boolean showProfilePic) { this.showProfilePic = showProfilePic; }
    public boolean getShowLeftIcon() { return showLeftIcon; }
    public void setShowLeftIcon(boolean showLeftIcon) { this.showLeftIcon = showLeftIcon; }
    public boolean getShowTimeBelow() { return showTimeBelow; }
    public void setShowTimeBelow(boolean showTimeBelow) { this.showTimeBelow = showTimeBelow; }
    public int getBottomMargin() { return bottomMargin; }
    public void setBottomMargin(int bottomMargin) { this.bottomMargin = bottomMargin; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getAudioFileExist() { return audioFileExist; }
    public void setAudioFileExist(int audioFileExist) { this.audioFileExist = audioFileExist; }

    public boolean isTitleEmpty() {
        return TextUtils.isEmpty(title);
    }

    public boolean isDescEmpty() {
        return TextUtils.isEmpty(description);
    }

    public boolean isMsgContent() {
        return !TextUtils.isEmpty(msgContent);
    }

    /** No feedback card: none was sent, or it has no title (the card is shown by its title). */
    public boolean isSystemFeedbackEmpty() {
        return systemFeedback == null || TextUtils.isEmpty(systemFeedback.getTitle());
    }

    public boolean isActionEmpty() {
        return actions == null || actions.isEmpty();
    }

    public boolean isComplaintType() {
        return "complaint".equalsIgnoreCase(type);
    }

    public boolean isBillType() {
        return "bill".equalsIgnoreCase(type);
    }

    /** The feedback card's icon: a warning for warning or error instructions, else an info icon. */
    public int getSystemFeedbackIcon() {
        String kind = systemFeedback != null ? systemFeedback.getInstructionType() : "";
        if ("warning".equalsIgnoreCase(kind) || "error".equalsIgnoreCase(kind)) {
            return R.drawable.ic_round_warning_black;
        }
        return R.drawable.ic_system_feedback_info;
    }
}
