/*
 * Assigns a fixed int id to each bindable variable name; binding code uses these ids to say which
 * variable or property changed.
 */
package com.brinodex.dispetcherdriver;

/**
 * This module's data binding variable ids. The values match the library BR, because the binding
 * Impl classes compare against the literal numbers.
 */
public class BR {
  /**
   * Zero is reserved for _all, which stands for every bindable property at once.
   */
  public static final int _all = 0;

  /**
   * The ids follow the ASCII order of the names, from 1 to 39, with no gaps or repeats, so
   * uppercase sorts before lowercase (advertQA before advertsLeft).
   */
  public static final int advert = 1;

  public static final int advertId = 2;

  public static final int advertQA = 3;

  public static final int advertsLeft = 4;

  public static final int assistant = 5;

  public static final int balance = 6;

  public static final int canPaySubscriptionWithBonuses = 7;

  public static final int cargo = 8;

  public static final int cargoInfo = 9;

  public static final int categories = 10;

  public static final int centerLightTitle = 11;

  public static final int centerTitle = 12;

  public static final int content = 13;

  public static final int currency = 14;

  public static final int driver = 15;

  public static final int emailData = 16;

  public static final int filterData = 17;

  public static final int fraudPresenter = 18;

  public static final int id = 19;

  public static final int isFavourite = 20;

  public static final int isOwnAdvert = 21;

  public static final int item = 22;

  public static final int lightTitle = 23;

  public static final int location = 24;

  public static final int markedTags = 25;

  public static final int model = 26;

  public static final int onModeration = 27;

  public static final int photoNumber = 28;

  public static final int photoSrc = 29;

  public static final int photos = 30;

  public static final int presenter = 31;

  public static final int price = 32;

  public static final int review = 33;

  public static final int subscriptionFee = 34;

  public static final int title = 35;

  public static final int userCurrency = 36;

  public static final int viewModel = 37;

  public static final int warningModel = 38;

  /**
   * This is the highest id, 39, so every valid id from this class lies between 0 (_all) and 39.
   */
  public static final int warningPresenter = 39;
}
