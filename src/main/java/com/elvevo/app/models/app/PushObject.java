package com.elvevo.app.models.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One push message: its action type (AT), extra-data JSON (ED) and message id (MI), as carried by
 * the push intent extras, and the title and text that its notification shows. Parcelable because
 * it travels in the "args_key_push_object" extra.
 */
public class PushObject implements Parcelable {

    @SerializedName("ED")
    private String extraData;

    @SerializedName("AT")
    private int actionType;

    @SerializedName("MI")
    private String messageId;

    @SerializedName("Action")
    private String action;

    @SerializedName("Title")
    private String title;

    @SerializedName("Text")
    private String text;

    @SerializedName("Category")
    private PushCategory category;

    private int notificationId;

    private SsoObject.ExtraData extraDataObject;

    public enum PushCategory {
        NONE
    }

    /**
     * extraData is the JSON text of the extra data; it is parsed into SsoObject.ExtraData the
     * first time it is read.
     */
    public PushObject(String extraData, int actionType, String messageId, String action) {
        this.extraData = extraData;
        this.actionType = actionType;
        this.messageId = messageId;
        this.action = action;
    }

    /**
     * Parsed the same way as SsoObject.getExtraDataObject: the JSON keys are lowercased first and
     * the result is cached. A null or malformed text gives null.
     */
    public SsoObject.ExtraData getExtraDataObject() {
        try {
            if (extraDataObject == null) extraDataObject = SsoObject.parseExtraData(extraData);
            return extraDataObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public SsoObject.ExtraData getExtraData() {
        return getExtraDataObject();
    }

    public void setExtraData(SsoObject.ExtraData extraData) {
        this.extraDataObject = extraData;
    }

    /**
     * The action type decides the screen the push opens; getPushId, getPushCode, getActionId and
     * getScreen all return it.
     */
    public int getActionType() {
        return actionType;
    }

    public int getPushId() {
        return actionType;
    }

    public int getPushCode() {
        return actionType;
    }

    public int getActionId() {
        return actionType;
    }

    public int getScreen() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * The click action the push was delivered with; getTag returns the same value.
     */
    public String getAction() {
        return action;
    }

    public String getTag() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    /** The message that the notification shows under the title. */
    public String getText() {
        return text;
    }

    public PushCategory getCategory() {
        return category;
    }

    public void setCategory(PushCategory category) {
        this.category = category;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel reads the fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extraData);
        dest.writeInt(actionType);
        dest.writeString(messageId);
        dest.writeString(action);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeInt(category == null ? -1 : category.ordinal());
        dest.writeInt(notificationId);
        dest.writeParcelable(extraDataObject, flags);
    }

    protected PushObject(Parcel in) {
        extraData = in.readString();
        actionType = in.readInt();
        messageId = in.readString();
        action = in.readString();
        title = in.readString();
        text = in.readString();
        int categoryOrdinal = in.readInt();
        category = categoryOrdinal == -1 ? null : PushCategory.values()[categoryOrdinal];
        notificationId = in.readInt();
        extraDataObject = in.readParcelable(SsoObject.ExtraData.class.getClassLoader());
    }

    public static final Creator<PushObject> CREATOR = new Creator<PushObject>() {
        @Override
        public PushObject createFromParcel(Parcel in) {
            return new PushObject(in);
        }

        @Override
        public PushObject[] newArray(int size) {
            return new PushObject[size];
        }
    };
}
