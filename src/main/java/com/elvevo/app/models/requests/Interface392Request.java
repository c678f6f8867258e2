/*
 * Carries an mId and a status in vars, and can be rebuilt from a Parcel.
 */
package com.elvevo.app.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable because NetworkingService receives it as an Intent extra. The parcel holds the
 * BaseRequest fields first, then mId and status.
 */
public class Interface392Request extends BaseRequest {
    private Interface392Vars vars = new Interface392Vars();

    public Interface392Request(int mId, int status) {
        vars.mId = mId;
        vars.status = status;
    }

    protected Interface392Request(Parcel in) {
        // The base fields must be read first, because writeToParcel writes them before the two
        // ints.
        super(in);
        // vars is already set at this point: its field initializer runs after super(in) and before
        // this line.
        vars.mId = in.readInt();
        vars.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(vars.mId);
        dest.writeInt(vars.status);
    }

    /**
     * Android looks up this CREATOR field to rebuild the request from a parcel.
     */
    public static final Parcelable.Creator<Interface392Request> CREATOR = new Parcelable.Creator<Interface392Request>() {
        @Override
        public Interface392Request createFromParcel(Parcel source) {
            return new Interface392Request(source);
        }

        @Override
        public Interface392Request[] newArray(int size) {
            return new Interface392Request[size];
        }
    };

    public static class Interface392Vars {
        int mId;
        int status;
    }
}
