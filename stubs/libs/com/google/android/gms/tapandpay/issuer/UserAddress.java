// Stand-in for com.google.android.gms.tapandpay.issuer.UserAddress (play-services-tapandpay), which
// no public registry serves. A parcelable postal address: the app only carries it inside a push
// tokenize request, written and read through CREATOR.
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAddress implements Parcelable {
    private final String name;
    private final String address1;
    private final String address2;
    private final String locality;
    private final String administrativeArea;
    private final String countryCode;
    private final String postalCode;
    private final String phoneNumber;

    /**
     * This stub has no builder, and code outside its package can't call this constructor, whereas
     * the library's UserAddress is built through UserAddress.newBuilder() and its setters.
     */
    UserAddress(String name, String address1, String address2, String locality, String administrativeArea,
                String countryCode, String postalCode, String phoneNumber) {
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.locality = locality;
        this.administrativeArea = administrativeArea;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
        this.phoneNumber = phoneNumber;
    }

    public String getName() { return name; }
    public String getAddress1() { return address1; }
    public String getAddress2() { return address2; }
    public String getLocality() { return locality; }
    public String getAdministrativeArea() { return administrativeArea; }
    public String getCountryCode() { return countryCode; }
    public String getPostalCode() { return postalCode; }
    public String getPhoneNumber() { return phoneNumber; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(locality);
        dest.writeString(administrativeArea);
        dest.writeString(countryCode);
        dest.writeString(postalCode);
        dest.writeString(phoneNumber);
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };
}
