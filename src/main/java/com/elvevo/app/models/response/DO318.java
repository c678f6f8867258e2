/*
 * Holds a parsed response listing payments (DLPay) and payment requests (DLReq), together with a
 * result block (Gen) and a nested DO305. Both item types implement PayRequest, so code can handle
 * them through the same three methods. Fields take their JSON keys from their names unless
 * @SerializedName binds a different key, and each item type carries both short-named fields and
 * separate keyed ones.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DO318 {

    /**
     * The lists stay null when the response omits them; getPays and getRequests return them as
     * stored, so a caller's changes show here.
     */
    List<DLPay> DLPay;
    List<DLReq> DLReq;
    DO305 DO305;
    Gen Gen;

    public List<DLPay> getPays() {
        return DLPay;
    }

    public List<DLReq> getRequests() {
        return DLReq;
    }

    /**
     * Returns the same Gen object as getGen.
     */
    public Gen getResult() {
        return Gen;
    }

    /**
     * Common view of both item types; getTypeName returns the runtime class's simple name, so a
     * DLPay gives "DLPay" and a DLReq gives "DLReq".
     */
    public interface PayRequest {
        public String getTypeName();
        public int getPushMsgId();
        public Date getCreateTime();
    }

    /**
     * Not static, unlike DLReq, so each instance is tied to an enclosing DO318 and code outside
     * must create one through an instance, as outer.new DLPay().
     */
    public class DLPay implements PayRequest, Serializable  {

        int Id;
        String SenPhone;
        String SenFName;
        String SenCard4Dig;
        String SenCardName;
        String SenComm;

        String RecPhone;
        String RecFName;
        String RecCard4Dig;
        String RecCardName;
        String RecComm;

        int Amount;
        int Status;
        int Type;

        int PayType;

        Date CreateTime;
        Date UpdateTime;

        int PushMsgId;
        int PayNum;


        /**
         * Uses the runtime class, so a subclass would report its own name rather than DLPay.
         */
        @Override
        public String getTypeName() {
            return this.getClass().getSimpleName();
        }

        @Override
        public int getPushMsgId() {
            return PushMsgId;
        }

        public int getAmount() {
            return Amount;
        }

        public int getId() {
            return Id;
        }

        public int getPayNum() {
            return PayNum;
        }

        /**
         * Same value as getId; getPaymentId reads the separate PaymentId key.
         */
        public int getPayId() {
            return Id;
        }

        /**
         * Same value as getPushMsgId.
         */
        public int getPushMessageId() {
            return PushMsgId;
        }

        public String getRecCard4Dig() {
            return RecCard4Dig;
        }

        public String getRecCardName() {
            return RecCardName;
        }

        public String getRecComm() {
            return RecComm;
        }

        public String getRecFName() {
            return RecFName;
        }

        public String getRecPhone() {
            return RecPhone;
        }

        public String getSenCard4Dig() {
            return SenCard4Dig;
        }

        public String getSenCardName() {
            return SenCardName;
        }

        public String getSenComm() {
            return SenComm;
        }

        public String getSenFName() {
            return SenFName;
        }

        public String getSenPhone() {
            return SenPhone;
        }

        public int getStatus() {
            return Status;
        }

        public int getType() {
            return Type;
        }

        @Override
        public Date getCreateTime() {
            return CreateTime;
        }

        public Date getUpdateTime() {
            return UpdateTime;
        }

        /**
         * Changes the value both getPushMsgId and getPushMessageId return.
         */
        public void setPushMsgId(int pushMsgId) {
            this.PushMsgId = pushMsgId;
        }

        /**
         * Keyed fields from here on come from different JSON keys than the short-named fields
         * above; Sum is separate from Amount, and NotificationId from PushMsgId.
         */
        @SerializedName("Direction")
        private int direction;

        public int getDirection() {
            return direction;
        }

        @SerializedName("GiverName")
        private String giverName;

        public String getGiverName() {
            return giverName;
        }

        @SerializedName("GiverPhone")
        private String giverPhone;

        public String getGiverPhone() {
            return giverPhone;
        }

        @SerializedName("NotificationId")
        private int notificationId;

        public int getNotificationId() {
            return notificationId;
        }

        @SerializedName("PaymentId")
        private int paymentId;

        public int getPaymentId() {
            return paymentId;
        }

        @SerializedName("ReceiverName")
        private String receiverName;

        public String getReceiverName() {
            return receiverName;
        }

        @SerializedName("ReceiverPhone")
        private String receiverPhone;

        public String getReceiverPhone() {
            return receiverPhone;
        }

        @SerializedName("Remark")
        private String remark;

        public String getRemark() {
            return remark;
        }

        @SerializedName("ReplyRemark")
        private String replyRemark;

        public String getReplyRemark() {
            return replyRemark;
        }

        @SerializedName("Sum")
        private int sum;

        public int getSum() {
            return sum;
        }

        /**
         * Writes only NotificationId; PushMsgId is left unchanged.
         */
        public void setNotificationId(int value) {
            this.notificationId = value;
        }
    }

    /**
     * Static, so it can be created without a DO318; it has the same split as DLPay between
     * short-named and keyed fields, with RequesterName and PayerName keys in place of the giver
     * and receiver ones.
     */
    public static class DLReq implements PayRequest, Serializable {
        int Id;
        int Status;
        int Type;

        String SenPhone;
        String SenFName;

        String RecPhone;
        String RecFName;
        String ReqComm;
        int Amount;
        Date CreateTime;
        Date UpdateTime;
        int PushMsgId;

        @Override
        public String getTypeName() {
            return this.getClass().getSimpleName();
        }
        @Override
        public int getPushMsgId() {
            return PushMsgId;
        }

        @Override
        public Date getCreateTime() {
            return CreateTime;
        }

        public int getAmount() {
            return Amount;
        }

        public int getId() {
            return Id;
        }

        public int getPushMessageId() {
            return PushMsgId;
        }

        public String getRecFName() {
            return RecFName;
        }

        public String getRecPhone() {
            return RecPhone;
        }

        public String getReqComm() {
            return ReqComm;
        }

        public String getSenFName() {
            return SenFName;
        }

        public String getSenPhone() {
            return SenPhone;
        }

        public int getStatus() {
            return Status;
        }

        public int getType() {
            return Type;
        }

        public void setPushMsgId(int pushMsgId) {
            this.PushMsgId = pushMsgId;
        }

        @SerializedName("Direction")
        private int direction;

        public int getDirection() {
            return direction;
        }

        @SerializedName("NotificationId")
        private int notificationId;

        public int getNotificationId() {
            return notificationId;
        }

        @SerializedName("PayerName")
        private String payerName;

        public String getPayerName() {
            return payerName;
        }

        @SerializedName("PayerPhone")
        private String payerPhone;

        public String getPayerPhone() {
            return payerPhone;
        }

        @SerializedName("Remark")
        private String remark;

        public String getRemark() {
            return remark;
        }

        @SerializedName("RequesterName")
        private String requesterName;

        public String getRequesterName() {
            return requesterName;
        }

        @SerializedName("RequesterPhone")
        private String requesterPhone;

        public String getRequesterPhone() {
            return requesterPhone;
        }

        @SerializedName("Sum")
        private int sum;

        public int getSum() {
            return sum;
        }

        public void setNotificationId(int value) {
            this.notificationId = value;
        }
    }

    /**
     * Result block distinct from DO305.Gen; as an inner class it belongs to its DO318, and its
     * getMsg can return null, unlike DO305.Gen.getMsg.
     */
    public class Gen {
        int RC;
        int Status;
        String Msg;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public Gen getGen() {
        return Gen;
    }
}
