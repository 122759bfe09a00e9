/*
 * Holds one address as it is read from the server and lets it travel between screens as a
 * Parcelable. SerializedName maps the server keys onto the shorter field names; for example, the
 * JSON "receiver" fills name and "address" fills info. The parcel constructor and writeToParcel
 * move all thirteen strings in one fixed order.
 */
package com.example.ksbk.mybaseproject.Bean.Addess;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the address book. The keys are the params that AddressActivity and
 * AddressEditActivity send; is_default is "1" for the default address.
 */
public class Address implements Parcelable {
    /**
     * No setter exists for addressId, so it comes only from JSON, a parcel or same-package code.
     */
    @SerializedName("address_id")
    String addressId;
    @SerializedName("receiver")
    String name;
    @SerializedName("telephone")
    String phone;
    String country;
    String province;
    String city;
    String district;
    @SerializedName("address")
    String info;
    @SerializedName("zipcode")
    String postCode;
    String email;
    String region;
    @SerializedName("region_name")
    String regionName;
    /**
     * This is a string, not a boolean or a number, so a check has to compare text.
     */
    @SerializedName("is_default")
    String isDefault;

    /**
     * Gives Gson and new, unsaved addresses an all-null starting point.
     */
    public Address() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcels carry no names, so
     * a field added to one side but not the other, or reordered, shifts every later value.
     */
    protected Address(Parcel in) {
        addressId = in.readString();
        name = in.readString();
        phone = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        info = in.readString();
        postCode = in.readString();
        email = in.readString();
        region = in.readString();
        regionName = in.readString();
        isDefault = in.readString();
    }

    /**
     * Null strings are written and read back as null, so unset fields survive the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(info);
        dest.writeString(postCode);
        dest.writeString(email);
        dest.writeString(region);
        dest.writeString(regionName);
        dest.writeString(isDefault);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays on the receiving side.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * province and district have getters only, so they are filled from JSON, a parcel or
     * same-package code.
     */
    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
