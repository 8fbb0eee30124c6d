package com.prilaria.bean;

import android.text.TextUtils;

import com.prilaria.R;
import com.prilaria.bean.dialog.FirstBtn;
import com.prilaria.bean.dialog.Popup;
import com.prilaria.bean.dialog.SecondBtn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.graphql.CaltaVanDetailsQuery;

/**
 * Gson-mapped label sets keyed by the JSON names below. Any block may be absent, leaving its field
 * null, so the convenience getters here throw if the block they read through is missing.
 */
public class StaticLabelsBean implements Serializable {

    @SerializedName("attach_invoice_labels")
    public AttachBillImageLabels attachBillImageLabels;

    @SerializedName("edit_bill")
    public EditBillLabels editBills;

    @SerializedName("pickup_guide")
    public PickDropOffGuideLabels pickGuideLabels;

    @SerializedName("dropoff_guide")
    public PickDropOffGuideLabels dropOffGuideLabels;

    @SerializedName("find_3d_secure_pin_code_labels")
    public FindPinCodeLabels findPinCodeLabels;

    @SerializedName("wrong_pin_code_labels")
    public FindPinCodeLabels findWrongPinCodeLabels;

    @SerializedName("enter_pin_code_labels")
    public EnterPinCodeLabels enterPinCodeLabels;

    @SerializedName("send_order_labels")
    public SendOrderlabelBean sendOrderlabelBean;

    @SerializedName("dropoff_instruction_labels")
    public DropOffInstructionLabel dropOffInstructionLabel;

    @SerializedName("restrict_courier_chat_labels")
    public RestrictCourierChatLabels restrictCourierChatLabels;

    /**
     * Shared view of a location confirmation popup. The defaults return an empty string rather
     * than null, so an implementor that lacks a label still yields a displayable value.
     */
    public interface LocationPopupDetails {
        String getTitle();

        String getCancelBtn();

        default String getCancelBtnSub() {
            return "";
        }

        String getConfirmationBtn();

        LocationDetails getLocationDetails();

        default String getBuyerLocationLabel() {
            return "";
        }

        default String getLocationDetailsLabel() {
            return "";
        }

        default String getInstruction() {
            return "";
        }

        /**
         * Unlike the string defaults this returns null, so callers must null-check before reading
         * instructions.
         */
        default CreditLineInstructions getCreditLineInstructions() {return null;}

        /**
         * Defaults to showing the button; DropOffInstructionLabel overrides it to always hide.
         */
        default boolean shouldShowDontSendOrder() {
            return true;
        }
    }

    /**
     * These four getters read through sendOrderlabelBean and dontSendOrder without checks; either
     * being null throws NullPointerException.
     */
    public String getAnotherBranchPopText() {
        return sendOrderlabelBean.dontSendOrder.body;
    }

    public String getAnotherBranchPopupTitle() {
        return sendOrderlabelBean.dontSendOrder.title;
    }

    public String getAnotherBranchPopConfirmButton() {
        return sendOrderlabelBean.dontSendOrder.confirmationBtn;
    }

    public String getAnotherBranchPopCancelButton() {
        return sendOrderlabelBean.dontSendOrder.cancelBtn;
    }

    /**
     * Builds a fresh two-button popup on every call. The first button carries the confirm text
     * with a red bar colour and the second the cancel text with a grey one.
     */
    public Popup getAnotherBranchPopup() {
        Popup popup = new Popup();
        popup.setPopupTitle(getAnotherBranchPopupTitle());
        popup.setPopupText(getAnotherBranchPopText());
        FirstBtn firstBtn = new FirstBtn();
        firstBtn.setPopupFirstBtnText(getAnotherBranchPopConfirmButton());
        firstBtn.setBarColorText("#EF676B");
        SecondBtn secondBtn = new SecondBtn();
        secondBtn.setPopupSecondBtnText(getAnotherBranchPopCancelButton());
        secondBtn.setBarColorText("#969FA4");

        popup.setFirstBtn(firstBtn);
        popup.setSecondBtn(secondBtn);
        return popup;
    }

    /**
     * Throws if restrict_courier_chat_labels was absent from the payload.
     */
    public OrderConfirmedPopup getOrderConfirmedPopup() {
        return this.restrictCourierChatLabels.orderConfirmedPopup;
    }

    /**
     * The order-sent getters need both sendOrderlabelBean and its order_sent block to be present.
     */
    public String getOrderSentTitle() {
        return sendOrderlabelBean.orderSendPopup.title;
    }

    public String getOrderSentBody() {
        return sendOrderlabelBean.orderSendPopup.body;
    }

    public String getOrderSentIcon() {
        return sendOrderlabelBean.orderSendPopup.headerImage;
    }

    public String getOrderSentConfirmationButton() {
        return sendOrderlabelBean.orderSendPopup.confirmationBtn;
    }

    public String getConfirmBranchPopupTitle() {
        return sendOrderlabelBean.sendOrderConfirmationPopup.title;
    }

    /**
     * True when the confirmation popup has a non-empty confirm button, or when drop-off labels
     * exist. sendOrderlabelBean itself is dereferenced first, so a null one throws even if
     * dropOffInstructionLabel is set.
     */
    public boolean isNotNull() {
        return (sendOrderlabelBean.sendOrderConfirmationPopup != null && !TextUtils.isEmpty(sendOrderlabelBean.sendOrderConfirmationPopup.confirmationBtn)) || dropOffInstructionLabel != null;
    }

    public ChatOptionsPopupLabels getChatOptionsPopup() {
        return this.restrictCourierChatLabels.chatOptionsPopupLabels;
    }

    static class DontSendOrderBean implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("body")
        public String body;
        @SerializedName("cancel_btn")
        public String cancelBtn;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
    }

    public static class SendOrderlabelBean implements Serializable {
        @SerializedName("dont_send_order")
        DontSendOrderBean dontSendOrder;
        @SerializedName("order_sent")
        OrderSendPopupBean orderSendPopup;
        @SerializedName("send_order_confirmation_popup")
        public SendOrderConfirmationPopupDetails sendOrderConfirmationPopup;
    }

    static class OrderSendPopupBean implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("body")
        public String body;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
        @SerializedName("header_image")
        public String headerImage;
    }

    /**
     * Confirmation popup with branch details. The override of shouldShowDontSendOrder follows the
     * JSON flag.
     */
    public static class SendOrderConfirmationPopupDetails implements Serializable, LocationPopupDetails {
        @SerializedName("title")
        public String title;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
        @SerializedName("cancel_btn")
        public String cancelBtn;
        @SerializedName("cancel_btn_sub")
        public String cancelBtnSub;
        @SerializedName("branch_details")
        public LocationDetails locationDetails;

        @SerializedName("instruction")
        public String instruction;

        @SerializedName("credit_line_instructions")
        public CreditLineInstructions creditLineInstructions;

        /**
         * The initializer only takes effect when Gson builds the object through a no-arg
         * constructor; a payload without the key then keeps true.
         */
        @SerializedName("show_dont_send_order_button")
        public boolean showDontSendOrderBtn = true;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getConfirmationBtn() {
            return confirmationBtn;
        }

        @Override
        public String getCancelBtn() {
            return cancelBtn;
        }

        @Override
        public String getCancelBtnSub() {
            return cancelBtnSub;
        }

        @Override
        public LocationDetails getLocationDetails() {
            return locationDetails;
        }

        @Override
        public String getInstruction() {
            return instruction;
        }

        @Override
        public CreditLineInstructions getCreditLineInstructions() {
            return creditLineInstructions;
        }

        @Override
        public boolean shouldShowDontSendOrder() {
            return showDontSendOrderBtn;
        }
    }

    /**
     * Drop-off variant: it never offers the don't-send button, and it leaves getInstruction and
     * getCreditLineInstructions at their interface defaults.
     */
    public static class DropOffInstructionLabel implements Serializable, LocationPopupDetails {
        @SerializedName("title")
        public String title;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
        @SerializedName("cancel_btn")
        public String cancelBtn;
        @SerializedName("dropoff_details")
        public LocationDetails locationDetails;
        @SerializedName("buyer_location_label")
        public String buyerLocationLabel;
        @SerializedName("location_details_label")
        public String locationDetailsLabel;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getConfirmationBtn() {
            return confirmationBtn;
        }

        @Override
        public String getCancelBtn() {
            return cancelBtn;
        }

        @Override
        public LocationDetails getLocationDetails() {
            return locationDetails;
        }

        @Override
        public String getBuyerLocationLabel() {
            return buyerLocationLabel;
        }

        @Override
        public String getLocationDetailsLabel() {
            return locationDetailsLabel;
        }

        @Override
        public boolean shouldShowDontSendOrder() {
            return false;
        }
    }

    /**
     * Coordinates arrive as strings and are parsed on demand.
     */
    public static class LocationDetails implements Serializable {
        @SerializedName("name")
        public String branchName;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("distance")
        public String distance;
        @SerializedName("address")
        public String address;
        @SerializedName("sub_address")
        public String subAddress;

        /**
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * non-numeric text such as "".
         */
        public Double getLatitude() {
            return Double.parseDouble(latitude);
        }

        public Double getLongitude() {
            return Double.parseDouble(longitude);
        }
    }

    public static class EditBillLabels implements Serializable {
        @SerializedName("show_warning")
        public boolean showWarningMessage = true;

        @SerializedName("warning")
        public String warningMessage;

        @SerializedName("warning_highlights")
        public List<String> highlights;

        /**
         * A null source yields an instance with showWarningMessage true and other fields null. A
         * non-null source with a null or absent flag sets false instead, because only Boolean.TRUE
         * counts.
         */
        public static EditBillLabels from(CaltaVanDetailsQuery.EditBillLabels editLables) {
            EditBillLabels editBillLabels = new EditBillLabels();

            if (editLables != null) {
                editBillLabels.showWarningMessage = Boolean.TRUE.equals(editLables.getShowWarning());
                editBillLabels.warningMessage = editLables.getWarning();
                List<String> warningHighlights = new ArrayList<>();
                // The highlights are copied into a new list, so later changes to the source list
                // do not leak in. A null list from the source throws here.
                warningHighlights.addAll(editLables.getWarningHighlights());
                editBillLabels.highlights = warningHighlights;
            }

            return editBillLabels;
        }

    }

    public static class PickupDropOffInstructions implements Serializable {
        @SerializedName("icon")
        public String iconUrl;
        @SerializedName("detail")
        public String description;
    }

    public static class PickDropOffGuideLabels implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("image")
        public String image;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;

        @SerializedName("instructions")
        public List<PickupDropOffInstructions> instructions;

        /**
         * Null input returns an empty instance. A non-null guide with a null instruction list
         * throws in the loop.
         */
        public static PickDropOffGuideLabels from(CaltaVanDetailsQuery.PickupGuide pickupGuideLabels) {
            PickDropOffGuideLabels pickDropOffGuideLabels = new PickDropOffGuideLabels();
            if (pickupGuideLabels != null) {
                pickDropOffGuideLabels.title = pickupGuideLabels.getTitle();
                pickDropOffGuideLabels.image = pickupGuideLabels.getImage();
                pickDropOffGuideLabels.confirmationBtn = pickupGuideLabels.getConfirmationBtn();

                List<PickupDropOffInstructions> instructions = new ArrayList<>();
                for (CaltaVanDetailsQuery.IconInstruction iconInstruction : pickupGuideLabels.getInstructions()) {
                    PickupDropOffInstructions pickupDropOffInstructions = new PickupDropOffInstructions();
                    pickupDropOffInstructions.description = iconInstruction.getDetail();
                    pickupDropOffInstructions.iconUrl = iconInstruction.getIcon();
                    instructions.add(pickupDropOffInstructions);
                }
                pickDropOffGuideLabels.instructions = instructions;
            }

            return pickDropOffGuideLabels;
        }

        /**
         * Same mapping as the pickup overload, for the drop-off source type.
         */
        public static PickDropOffGuideLabels from(CaltaVanDetailsQuery.DropoffGuide dropoffGuideLabels) {
            PickDropOffGuideLabels pickDropOffGuideLabels = new PickDropOffGuideLabels();
            if (dropoffGuideLabels != null) {
                pickDropOffGuideLabels.title = dropoffGuideLabels.getTitle();
                pickDropOffGuideLabels.image = dropoffGuideLabels.getImage();
                pickDropOffGuideLabels.confirmationBtn = dropoffGuideLabels.getConfirmationBtn();

                List<PickupDropOffInstructions> instructions = new ArrayList<>();
                for (CaltaVanDetailsQuery.DetailInstruction detailInstruction : dropoffGuideLabels.getInstructions()) {
                    PickupDropOffInstructions pickupDropOffInstructions = new PickupDropOffInstructions();
                    pickupDropOffInstructions.description = detailInstruction.getDetail();
                    pickupDropOffInstructions.iconUrl = detailInstruction.getIcon();
                    instructions.add(pickupDropOffInstructions);
                }
                pickDropOffGuideLabels.instructions = instructions;
            }

            return pickDropOffGuideLabels;
        }
    }

    public static class AttachBillImageLabels implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("body1")
        public String attachment;
        @SerializedName("attachment_instruction")
        public String attachmentInstruction;
        @SerializedName("add_image")
        public String addImage;
        @SerializedName("add_more_images")
        public String addMoreImages;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
        @SerializedName("invoice_image_max_limit")
        public int invoiceImageMaxLimit;

        /**
         * Unlike the other converters, this does not null-check its argument.
         */
        public static AttachBillImageLabels from(CaltaVanDetailsQuery.AttachInvoiceLabels attachInvoiceLabels) {
            AttachBillImageLabels attachBillImageLabels = new AttachBillImageLabels();
            attachBillImageLabels.title = attachInvoiceLabels.getTitle();
            attachBillImageLabels.attachment = attachInvoiceLabels.getAttachment();
            attachBillImageLabels.attachmentInstruction = attachInvoiceLabels.getAttachmentInstruction();
            attachBillImageLabels.addImage = attachInvoiceLabels.getAddImage();
            attachBillImageLabels.addMoreImages = attachInvoiceLabels.getAddMoreImages();
            attachBillImageLabels.confirmationBtn = attachInvoiceLabels.getConfirmationBtn();
            attachBillImageLabels.invoiceImageMaxLimit = attachInvoiceLabels.getInvoiceImageMaxLimit();

            return attachBillImageLabels;
        }
    }

    public static class FindPinCodeHint implements Serializable {
        @SerializedName("label")
        public List<String> labels;
        @SerializedName("highlight")
        public List<String> highlight;
        @SerializedName("image")
        public String image;
    }

    public static class FindPinCodeLabels implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("instruction")
        public String instruction;
        @SerializedName("instruction_highlight")
        public List<String> instructionHighlight;
        @SerializedName("instruction_highlight_color")
        public String instructionHighlightColor;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
        @SerializedName("hint")
        public FindPinCodeHint findPinCodeHint;


        /**
         * getHint() must be non-null, otherwise this throws. The list fields are assigned by
         * reference, not copied.
         */
        public static FindPinCodeLabels from(CaltaVanDetailsQuery.Find3dSecurePinCodeLabels find3dSecurePinCodeLabels) {
            FindPinCodeHint findPinCodeHint = new FindPinCodeHint();
            findPinCodeHint.labels = find3dSecurePinCodeLabels.getHint().getLabel();
            findPinCodeHint.highlight = find3dSecurePinCodeLabels.getHint().getHighlight();
            findPinCodeHint.image = find3dSecurePinCodeLabels.getHint().getImage();

            FindPinCodeLabels findPinCodeLabel = new FindPinCodeLabels();
            findPinCodeLabel.title = find3dSecurePinCodeLabels.getTitle();
            findPinCodeLabel.instruction = find3dSecurePinCodeLabels.getInstruction();
            findPinCodeLabel.confirmationBtn = find3dSecurePinCodeLabels.getConfirmationBtn();
            findPinCodeLabel.instructionHighlight = find3dSecurePinCodeLabels.getInstructionHighlight();
            findPinCodeLabel.instructionHighlightColor = find3dSecurePinCodeLabels.getInstructionHighlightColor();
            findPinCodeLabel.findPinCodeHint = findPinCodeHint;

            return findPinCodeLabel;
        }

        /**
         * Mirrors the 3-D Secure overload for the wrong-pin source. The hint must also be non-null
         * here.
         */
        public static FindPinCodeLabels from(CaltaVanDetailsQuery.WrongPinCodeLabels wrongPinCodeLabels) {
            FindPinCodeHint findPinCodeHint = new FindPinCodeHint();
            // This hint carries its text as one highlighted instruction (header, image, instruction).
            findPinCodeHint.labels = java.util.Collections.singletonList(wrongPinCodeLabels.getHint().getInstruction().getLabel());
            findPinCodeHint.highlight = wrongPinCodeLabels.getHint().getInstruction().getHighlight();
            findPinCodeHint.image = wrongPinCodeLabels.getHint().getImage();

            FindPinCodeLabels findPinCodeLabel = new FindPinCodeLabels();
            findPinCodeLabel.title = wrongPinCodeLabels.getTitle();
            findPinCodeLabel.instruction = wrongPinCodeLabels.getInstruction();
            findPinCodeLabel.confirmationBtn = wrongPinCodeLabels.getConfirmationBtn();
            findPinCodeLabel.instructionHighlight = wrongPinCodeLabels.getInstructionHighlight();
            findPinCodeLabel.instructionHighlightColor = wrongPinCodeLabels.getInstructionHighlightColor();
            findPinCodeLabel.findPinCodeHint = findPinCodeHint;

            return findPinCodeLabel;
        }
    }

    public static class EnterPinCodeLabels implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("instruction")
        public String instruction;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
        @SerializedName("confirmation_btn_after_verified")
        public String confirmationBtnAfterVerified;
        @SerializedName("total_attempts")
        public int totalAttempts = 0;
        @SerializedName("remaining_attempts")
        public HighLightedLabel remainingAttempts;
        @SerializedName("hint")
        public PinCodeHintLabels hint;
        @SerializedName("warning")
        public HighLightedLabel warning;

        /**
         * Requires non-null remaining-attempts, hint, hint instruction and warning on the source.
         * Any missing one throws.
         */
        public static EnterPinCodeLabels from(CaltaVanDetailsQuery.EnterPinCodeLabels enterPinCodeLabels) {
            HighLightedLabel remainingAttempts = new HighLightedLabel();
            remainingAttempts.label = enterPinCodeLabels.getRemainingAttempts().getLabel();
            remainingAttempts.highlight = enterPinCodeLabels.getRemainingAttempts().getHighlight();
            // Set to empty, not null, so consumers can read highlightLink without a null check.
            remainingAttempts.highlightLink = "";

            PinCodeHintLabels hint = new PinCodeHintLabels();
            HighLightedLabel hintInstruction = new HighLightedLabel();
            hint.header = enterPinCodeLabels.getHint().getHeader();
            hint.image = enterPinCodeLabels.getHint().getImage();
            hintInstruction.label = enterPinCodeLabels.getHint().getInstruction().getLabel();
            hintInstruction.highlight = enterPinCodeLabels.getHint().getInstruction().getHighlight();
            hintInstruction.highlightLink = "";
            hint.instruction = hintInstruction;

            // the warning carries a link instead of highlighted words
            HighLightedLabel warning = new HighLightedLabel();
            warning.label = enterPinCodeLabels.getWarning().getLabel();
            // Set to an empty list rather than null, matching the empty link used for the other
            // labels.
            warning.highlight = new ArrayList<>();
            warning.highlightLink = enterPinCodeLabels.getWarning().getHighlightLink();

            EnterPinCodeLabels enterPinCodesLabel = new EnterPinCodeLabels();
            enterPinCodesLabel.title = enterPinCodeLabels.getTitle();
            enterPinCodesLabel.instruction = enterPinCodeLabels.getInstruction();
            enterPinCodesLabel.confirmationBtn = enterPinCodeLabels.getConfirmationBtn();
            enterPinCodesLabel.confirmationBtnAfterVerified = enterPinCodeLabels.getConfirmationBtnAfterVerified();
            enterPinCodesLabel.totalAttempts = enterPinCodeLabels.getTotalAttempts();
            enterPinCodesLabel.remainingAttempts = remainingAttempts;
            enterPinCodesLabel.hint = hint;
            enterPinCodesLabel.warning = warning;

            return enterPinCodesLabel;


        }
    }

    public static class PinCodeHintLabels implements Serializable {
        @SerializedName("header")
        public String header;
        @SerializedName("instruction")
        public HighLightedLabel instruction;
        @SerializedName("image")
        public String image;
    }

    public static class HighLightedLabel implements Serializable {
        @SerializedName("label")
        public String label;
        @SerializedName("highlight")
        public List<String> highlight;
        @SerializedName("highlight_link")
        public String highlightLink;
    }

    /**
     * Non-static inner classes: instances hold a reference to the enclosing StaticLabelsBean,
     * which must itself be serializable for Java serialization to succeed.
     */
    public class ChatOptionsPopupLabels implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("options")
        public List<ChatOptionsReasons> optionsReasons;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
        @SerializedName("cancel_btn")
        public String cancelBtn;

        public List<ChatOptionsReasons> getOptionsReasons() {
            return optionsReasons;
        }
    }

    public class ChatOptionsReasons implements Serializable {
        @SerializedName("label")
        public String label;
        @SerializedName("action")
        public String action;
    }

    public class RestrictCourierChatLabels implements Serializable {

        @SerializedName("order_confirmed_popup")
        OrderConfirmedPopup orderConfirmedPopup;
        @SerializedName("chat_options_popup")
        ChatOptionsPopupLabels chatOptionsPopupLabels;
    }

    public class OrderConfirmedPopup implements Serializable {
        @SerializedName("title1")
        public String title1;
        @SerializedName("title2")
        public String title2;
        @SerializedName("body")
        public String body;
        @SerializedName("confirmation_btn")
        public String confirmationBtn;
    }

    public static class InstructionBean implements Serializable{
        @SerializedName("lable")
        public String lable;
        @SerializedName("type")
        public String type;

        /**
         * A null type throws NullPointerException in the switch. An unknown type falls back to the
         * warning colour.
         */
        public Integer getBgColor() {
            Integer bgColor = null;
            switch (type) {
                case "warning":
                    bgColor = R.color.yellow_7_alpha_5;
                    break;
                case "error":
                    bgColor = R.color.red_lite_3_alpha_5;
                    break;
                case "success":
                    bgColor = R.color.color_green_2_alpha_5;
                    break;
                case "info":
                    bgColor = R.color.light_blue_alpha_5;
                    break;
                default:
                    bgColor = R.color.yellow_7_alpha_5;
                    break;
            }
            return bgColor;
        }

        /**
         * Same mapping as getBgColor, using the opaque variants; it shares the same null and
         * default behaviour.
         */
        public Integer getBorderColor() {
            Integer bgColor = null;
            switch (type) {
                case "warning":
                    bgColor = R.color.yellow_7;
                    break;
                case "error":
                    bgColor = R.color.red_lite_3;
                    break;
                case "success":
                    bgColor = R.color.color_green_2;
                    break;
                case "info":
                    bgColor = R.color.light_blue;
                    break;
                default:
                    bgColor = R.color.yellow_7;
                    break;
            }
            return bgColor;
        }

        /**
         * Unknown types get the warning icon. A null type throws.
         */
        public Integer getIcon() {
            Integer icon = null;
            switch (type) {
                case "warning":
                    icon = R.drawable.ic_warning_yellow_round;
                    break;
                case "error":
                    icon = R.drawable.ic_error_round_red;
                    break;
                case "success":
                    icon = R.drawable.ic_done_success;
                    break;
                case "info":
                    icon = R.drawable.ic_info_blue;
                    break;
                default:
                    icon = R.drawable.ic_warning_yellow_round;
                    break;
            }
            return icon;
        }
    }

    public static class ActionsBean implements Serializable {
        @SerializedName("icon")
        public String iconUrl;
        @SerializedName("detail")
        public String detail;
    }

    public static class CreditLineInstructions implements Serializable {
        @SerializedName("instruction")
        public InstructionBean instruction;
        @SerializedName("actions")
        public List<ActionsBean> actionsBeans;
    }
}
