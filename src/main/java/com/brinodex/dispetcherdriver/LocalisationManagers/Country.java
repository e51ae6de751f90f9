/*
 * Describes one country for a lettered section list: its phone code, phone masks and allowed
 * lengths, currency, flag image, map centre and date-order setting. A single shared 'any country'
 * entry is built lazily from app resources by getAnyCountry. compareTo and calculateSortString
 * both check for that entry, so they only recognise it after getAnyCountry has run once. Instances
 * travel between Android components as Parcelables, so writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.brinodex.dispetcherdriver.LocalisationManagers;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brinodex.dispetcherdriver.custom_ui_elements.LetterSectionListItem;

import java.util.Arrays;

public class Country extends LetterSectionListItem implements Comparable<Country>, Parcelable {

    /**
     * Shared sentinel created on the first call to getAnyCountry and null until then, so the
     * equals checks against it in compareTo and calculateSortString match nothing before that
     * call.
     */
    private static Country ANY_COUNTRY = null;

    public int id;
    public String name;
    public String phoneCode;
    public String currency;
    public String alpha2;
    public int correspondingImageId;
    public boolean isRestricted;
    public String phoneMasks[]=new String[1];
    public double centreLat;
    public double centreLon;
    public Integer allowedPhonesLengths[];
    public String[] availableTRMarketCurrencies;
    public DateFormatManager.eDateFormat dateFormat;
    

    /**
     * The 'any' entry compares greater than every other country (1 against others, 0 against
     * itself), and the rest are ordered by name, so name must be non-null for ordinary countries.
     */
    @Override
    public int compareTo(Country o) {
        if (this.equals(ANY_COUNTRY)) {
            return o.equals(ANY_COUNTRY) ? 0 : 1;
        }
        if (o.equals(ANY_COUNTRY)) {
            return -1;
        }
        return this.name.compareTo(o.name);
    }

    /**
     * Maps a three-letter order code to the enum, and any unrecognised code, such as 'ISO', falls
     * back to DMY. A null format throws, since switching on a null String does.
     */
    public void setDateFormat(String format) {
        switch (format) {
            case "DMY" :
                this.dateFormat = DateFormatManager.eDateFormat.DMY;
                break;
            case "MDY" :
                this.dateFormat = DateFormatManager.eDateFormat.MDY;
                break;
            case "YMD" :
                this.dateFormat = DateFormatManager.eDateFormat.YMD;
                break;
            default:
                this.dateFormat = DateFormatManager.eDateFormat.DMY;
        }
    }

    /**
     * The label and flag are looked up by resource name in the caller's package. Only the first
     * call builds the entry, so the first Context's language fixes the name for the life of the
     * process.
     */
    public static Country getAnyCountry(Context context) {
        if (ANY_COUNTRY == null) {
            ANY_COUNTRY = new Country();
            ANY_COUNTRY.id = 0;
            ANY_COUNTRY.alpha2 = "any";
            ANY_COUNTRY.name = context.getString(context.getResources().getIdentifier("any_country", "string", context.getPackageName()));
            ANY_COUNTRY.correspondingImageId = context.getResources().getIdentifier("flag_image", "drawable", context.getPackageName());
        }
        return ANY_COUNTRY;
    }

    @Override
    public int getUniqueId() {
        return this.id;
    }

    @Override
    public void calculateSortString() {
        if (this.equals(ANY_COUNTRY)) {
            setSortString("00");
        } else {
            setSortString(name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phoneCode);
        dest.writeString(this.currency);
        dest.writeString(this.alpha2);
        dest.writeInt(this.correspondingImageId);
        dest.writeByte(this.isRestricted ? (byte) 1 : (byte) 0);
        dest.writeArray(this.phoneMasks);
        dest.writeDouble(this.centreLat);
        dest.writeDouble(this.centreLon);
        dest.writeArray(this.allowedPhonesLengths);
        // Writes -1 for a missing format and the enum ordinal otherwise, so reordering the
        // eDateFormat constants changes how parcels are read back.
        dest.writeInt(this.dateFormat == null ? -1 : this.dateFormat.ordinal());
    }

    public Country() {
    }

    protected Country(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phoneCode = in.readString();
        this.currency = in.readString();
        this.alpha2 = in.readString();
        this.correspondingImageId = in.readInt();
        this.isRestricted = in.readByte() != 0;
        Object[] phoneMasksTmp = in.readArray(Integer[].class.getClassLoader());
        // readArray yields an Object[], and copyOf with String[].class builds a typed array from
        // it.
        this.phoneMasks = Arrays.copyOf(phoneMasksTmp, phoneMasksTmp.length, String[].class);
        this.centreLat = in.readDouble();
        this.centreLon = in.readDouble();
        Object[] phoneLengthTmp = in.readArray(Integer[].class.getClassLoader());
        this.allowedPhonesLengths = phoneLengthTmp == null ? null : Arrays.copyOf(phoneLengthTmp, phoneLengthTmp.length, Integer[].class);
        int tmpDateFormat = in.readInt();
        // -1 restores null, and any other value indexes values(), matching the ordinal written
        // above.
        this.dateFormat = tmpDateFormat == -1 ? null : DateFormatManager.eDateFormat.values()[tmpDateFormat];
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
