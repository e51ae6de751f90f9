/*
 * Carries a customer card through a Parcel, for example as an intent extra. After the no-argument
 * constructor, the setters fill the fields; customerName is a public field with no setter.
 * writeToParcel writes the six strings and then the three lists in a fixed order, and the Parcel
 * constructor, called through CREATOR, reads them back in that same order.
 */
package com.brinodex.dispetcherdriver;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A customer's card (name, company, rating, comment counts and contacts) as parsed from a server
 * reply by ApplicationGlobals.parceCustomerInfoFromRequestResult, ready to travel in an intent.
 */
public class ParcelableCustomerInfo implements Parcelable {

    public String customerName;
    private String companyName;
    private String rating;
    private String positiveComments;
    private String neutraComments;
    private String negativeComments;
    /**
     * The lists start out empty, so a card whose list setters were never called still writes empty
     * lists rather than null ones.
     */
    private ArrayList<String> phonesList = new ArrayList<>();
    private ArrayList<String> phonesCountryList = new ArrayList<>();
    private ArrayList<String> emailsList = new ArrayList<>();

    public ParcelableCustomerInfo() {
    }

    /**
     * The reads must keep exactly the order of writeToParcel; a swapped pair would shift every
     * later field onto the wrong value.
     */
    protected ParcelableCustomerInfo(Parcel in) {
        customerName = in.readString();
        companyName = in.readString();
        rating = in.readString();
        positiveComments = in.readString();
        neutraComments = in.readString();
        negativeComments = in.readString();
        // createStringArrayList gives back null where writeStringList was given null, so a list
        // set to null stays null after the trip.
        phonesList = in.createStringArrayList();
        phonesCountryList = in.createStringArrayList();
        emailsList = in.createStringArrayList();
    }

    public static final Creator<ParcelableCustomerInfo> CREATOR = new Creator<ParcelableCustomerInfo>() {
        @Override
        public ParcelableCustomerInfo createFromParcel(Parcel in) {
            return new ParcelableCustomerInfo(in);
        }

        @Override
        public ParcelableCustomerInfo[] newArray(int size) {
            return new ParcelableCustomerInfo[size];
        }
    };

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setPositiveComments(String positiveComments) {
        this.positiveComments = positiveComments;
    }

    public void setNeutraComments(String neutraComments) {
        this.neutraComments = neutraComments;
    }

    public void setNegativeComments(String negativeComments) {
        this.negativeComments = negativeComments;
    }

    public void setPhonesList(ArrayList<String> phonesList) {
        this.phonesList = phonesList;
    }

    public void setPhonesCountryList(ArrayList<String> phonesCountryList) {
        // phonesCountryList is set on its own, apart from phonesList; nothing here checks that the
        // two lists have the same length.
        this.phonesCountryList = phonesCountryList;
    }

    public void setEmailsList(ArrayList<String> emailsList) {
        this.emailsList = emailsList;
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(companyName);
        dest.writeString(rating);
        dest.writeString(positiveComments);
        dest.writeString(neutraComments);
        dest.writeString(negativeComments);
        dest.writeStringList(phonesList);
        dest.writeStringList(phonesCountryList);
        dest.writeStringList(emailsList);
    }
}
