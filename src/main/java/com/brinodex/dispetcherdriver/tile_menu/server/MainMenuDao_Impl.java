/*
 * Persists MainMenuData objects in the SQLite table MainMenuData through Room and exposes the
 * table's first row as LiveData. Writes go through one insertion adapter. It flattens the entity,
 * its four nested objects, its list fields and its TrialState into 59 bound columns, using
 * DataBaseConverters for the non-primitive fields. getMainData performs the reverse mapping column
 * by column. insert, clear and updateMainData are suspend entry points that run inside
 * transactions, and updateMainData hands off to the interface's own default body so its DAO calls
 * commit as one unit. Every read and write shares the RoomDatabase passed to the constructor.
 */
package com.brinodex.dispetcherdriver.tile_menu.server;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinodex.dispetcherdriver.Models.Phone;
import com.brinodex.dispetcherdriver.Utils.TrialState;
import com.brinodex.dispetcherdriver.advert_board.service.DataBaseConverters;
import com.brinodex.dispetcherdriver.trip.service.TripIdentification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainMenuDao_Impl implements MainMenuDao {
  // Database that the adapter, the shared DELETE statement and the query are bound to; the
  // transactions begun in insert and clear and the invalidation tracker that drives getMainData
  // all come from this one instance.
  private final RoomDatabase __db;

  // Supplies the INSERT text and the binding for MainMenuData; insert only uses it inside a
  // transaction it has opened itself.
  private final EntityInsertionAdapter<MainMenuData> __insertionAdapterOfMainMenuData;

  // Single converter instance created with the DAO. bind and getMainData both call it to turn
  // TrialState, ticker lists and phone lists into strings and back, so each field must go through
  // a matching to-string and from-string pair.
  private final DataBaseConverters __dataBaseConverters = new DataBaseConverters();

  // Reusable DELETE statement shared across calls; clear acquires it and must release it after
  // each run so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only wires the DAO to the given database; no SQL runs here, and the adapter and shared
  // statement are first compiled when they are acquired.
  public MainMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter provides just the SQL text and the binding; EntityInsertionAdapter
    // itself acquires the statement, calls bind and executes the insert.
    this.__insertionAdapterOfMainMenuData = new EntityInsertionAdapter<MainMenuData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a row whose primaryKey already exists fail the statement and
        // throw, so a second insert with the same key throws unless the first row was removed, for
        // example by clear. The 59 columns are listed in exactly the order the bind indexes 1 to
        // 59 below use; adding or moving a column means renumbering every later bind call.
        return "INSERT OR ABORT INTO `MainMenuData` (`primaryKey`,`confirmFilterRelevance`,`onModeration`,`isOnline`,`hasAssistedSubdrivers`,`hasAssistant`,`needToPayOrders`,`needToUpdateGeofence`,`needToPaySubscription`,`canPaySubscriptionWithBonuses`,`balance`,`registerStep`,`showPlacesAndDiscounts`,`showOrdersStatistics`,`canPostOrders`,`isBanned`,`fraudStatus`,`isActivated`,`trial`,`subscriptionFee`,`payFeeForActivate`,`needRateApp`,`showPartnerChangeNotification`,`maintenanceTimeout`,`newTickerTexts`,`callCenterPhones`,`companyManagerPhones`,`companyName`,`isCourier`,`isPaymentBeforeRegistration`,`phone`,`hasOrdersOnExecution`,`force_review_order_orderId`,`force_review_order_tripId`,`force_review_order_compositeId`,`counter_ordersInWorkBubble`,`counter_ordersInWork`,`counter_assistantInvitesCount`,`counter_postOrdersBubble`,`counter_advertsBubble`,`counter_reviewsBubble`,`counter_dailyOrders`,`counter_dailyOrdersBubble`,`link_help`,`link_contest`,`link_profile`,`link_balance`,`link_editTransport`,`link_fullRegister`,`link_driverCard`,`link_payoffBalance`,`link_postOrder`,`link_helpAssistant`,`link_privacyPolicy`,`link_driverCardHelp`,`link_addTransportForAssistant`,`trip_ids_orderId`,`trip_ids_tripId`,`trip_ids_executorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one MainMenuData into the 59 placeholders. Booleans become 1 or 0 and nullable
      // values become SQL NULL. Converter-backed fields become strings. Each nested object fills
      // its own run of columns, or sets that whole run to NULL when it is absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, MainMenuData value) {
        // The key is bound exactly as the entity holds it, with no substitution, so two objects
        // carrying the same key collide under OR ABORT.
        stmt.bindLong(1, value.getPrimaryKey());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; getMainData turns any nonzero
        // value back into true.
        _tmp = value.getConfirmFilterRelevance() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getOnModeration() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOnline() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasAssistedSubdrivers() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHasAssistant() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getNeedToPayOrders() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getNeedToUpdateGeofence() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getNeedToPaySubscription() ? 1 : 0;
        stmt.bindLong(9, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getCanPaySubscriptionWithBonuses() ? 1 : 0;
        stmt.bindLong(10, _tmp_8);
        // Balance is stored through bindDouble and read back with getDouble, so a fractional
        // amount such as 12.5 comes back as 12.5.
        stmt.bindDouble(11, value.getBalance());
        stmt.bindLong(12, value.getRegisterStep());
        final int _tmp_9;
        _tmp_9 = value.getShowPlacesAndDiscounts() ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getShowOrdersStatistics() ? 1 : 0;
        stmt.bindLong(14, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getCanPostOrders() ? 1 : 0;
        stmt.bindLong(15, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isBanned() ? 1 : 0;
        stmt.bindLong(16, _tmp_12);
        // A null fraud status is written as SQL NULL rather than as text, and getMainData checks
        // isNull before reading, so null comes back as null.
        if (value.getFraudStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFraudStatus());
        }
        final int _tmp_13;
        _tmp_13 = value.isActivated() ? 1 : 0;
        stmt.bindLong(18, _tmp_13);
        final String _tmp_14;
        // The TrialState is stored as whatever string stringFromTrialState returns. A null result
        // is written as NULL, and getMainData hands the stored text, or null, to
        // trialStateFromString.
        _tmp_14 = __dataBaseConverters.stringFromTrialState(value.getTrial());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_14);
        }
        stmt.bindLong(20, value.getSubscriptionFee());
        stmt.bindLong(21, value.getPayFeeForActivate());
        final int _tmp_15;
        _tmp_15 = value.getNeedRateApp() ? 1 : 0;
        stmt.bindLong(22, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getShowPartnerChangeNotification() ? 1 : 0;
        stmt.bindLong(23, _tmp_16);
        // maintenanceTimeout is a nullable Long. Null goes in as NULL and a value such as 300 as
        // the integer 300; getMainData restores both cases through its isNull check.
        if (value.getMaintenanceTimeout() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getMaintenanceTimeout());
        }
        final String _tmp_17;
        // Ticker texts and both phone lists are each serialized into one text column by
        // DataBaseConverters; the layout inside that string is decided by the converter, not by
        // this class.
        _tmp_17 = __dataBaseConverters.stringFromTickerDataArray(value.getNewTickerTexts());
        if (_tmp_17 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = __dataBaseConverters.stringFromPhoneArray(value.getCallCenterPhones());
        if (_tmp_18 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_18);
        }
        final String _tmp_19;
        _tmp_19 = __dataBaseConverters.stringFromCompanyManagerPhoneArray(value.getCompanyManagerPhones());
        if (_tmp_19 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_19);
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCompanyName());
        }
        final int _tmp_20;
        _tmp_20 = value.isCourier() ? 1 : 0;
        stmt.bindLong(29, _tmp_20);
        final int _tmp_21;
        _tmp_21 = value.isPaymentBeforeRegistration() ? 1 : 0;
        stmt.bindLong(30, _tmp_21);
        if (value.getPhone() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPhone());
        }
        final int _tmp_22;
        _tmp_22 = value.getHasOrdersOnExecution() ? 1 : 0;
        stmt.bindLong(32, _tmp_22);
        // The force-review ids occupy columns 33 to 35. A present object writes both ids as
        // integers and the composite id as text or NULL. An absent object writes NULL to all
        // three, which getMainData turns back into null.
        final ForceLeaveReviewForOrderIds _tmpForceReviewOrder = value.getForceLeaveReviewForOrder();
        if (_tmpForceReviewOrder != null) {
          stmt.bindLong(33, _tmpForceReviewOrder.getOrderId());
          stmt.bindLong(34, _tmpForceReviewOrder.getTripId());
          if (_tmpForceReviewOrder.getCompositeId() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpForceReviewOrder.getCompositeId());
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Counters fill columns 36 to 43. A present object writes all eight counts, zeros
        // included, so a MainMenuCounters with every count at 0 still reads back as an object.
        // Only an absent one writes eight NULLs and reads back as null.
        final MainMenuCounters _tmpCounters = value.getCounters();
        if (_tmpCounters != null) {
          stmt.bindLong(36, _tmpCounters.getOrdersInWorkBubble());
          stmt.bindLong(37, _tmpCounters.getOrdersInWork());
          stmt.bindLong(38, _tmpCounters.getAssistantInvitesCount());
          stmt.bindLong(39, _tmpCounters.getPostOrdersBubble());
          stmt.bindLong(40, _tmpCounters.getAdvertsBubble());
          stmt.bindLong(41, _tmpCounters.getReviewsBubble());
          stmt.bindLong(42, _tmpCounters.getDailyOrders());
          stmt.bindLong(43, _tmpCounters.getDailyOrdersBubble());
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
        // Links fill columns 44 to 56, each as text or NULL. A WebViewLinks whose 13 links are all
        // null writes the same 13 NULLs as an absent object, so getMainData then returns null for
        // links rather than an empty WebViewLinks.
        final WebViewLinks _tmpLinks = value.getLinks();
        if (_tmpLinks != null) {
          if (_tmpLinks.getHelp() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpLinks.getHelp());
          }
          if (_tmpLinks.getContest() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpLinks.getContest());
          }
          if (_tmpLinks.getProfile() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpLinks.getProfile());
          }
          if (_tmpLinks.getBalance() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpLinks.getBalance());
          }
          if (_tmpLinks.getEditTransport() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpLinks.getEditTransport());
          }
          if (_tmpLinks.getFullRegister() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpLinks.getFullRegister());
          }
          if (_tmpLinks.getDriverCard() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpLinks.getDriverCard());
          }
          if (_tmpLinks.getPayoffBalance() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpLinks.getPayoffBalance());
          }
          if (_tmpLinks.getPostOrder() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpLinks.getPostOrder());
          }
          if (_tmpLinks.getHelpAssistant() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpLinks.getHelpAssistant());
          }
          if (_tmpLinks.getPrivacyPolicy() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpLinks.getPrivacyPolicy());
          }
          if (_tmpLinks.getDriverCardHelp() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpLinks.getDriverCardHelp());
          }
          if (_tmpLinks.getAddTransportForAssistant() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpLinks.getAddTransportForAssistant());
          }
        } else {
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
        }
        // The pending trip action fills the last three columns, 57 to 59, with the order, trip and
        // executor ids, or with three NULLs when there is no pending action.
        final TripIdentification _tmpPendingTripActionAfterCall = value.getPendingTripActionAfterCall();
        if (_tmpPendingTripActionAfterCall != null) {
          stmt.bindLong(57, _tmpPendingTripActionAfterCall.getOrderId());
          stmt.bindLong(58, _tmpPendingTripActionAfterCall.getTripId());
          stmt.bindLong(59, _tmpPendingTripActionAfterCall.getExecutorId());
        } else {
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
        }
      }
    };
    // Has no WHERE clause, so running it empties MainMenuData whatever the primary keys are.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MainMenuData";
        return _query;
      }
    };
  }

  // Suspend insert, which Java sees as taking a Continuation and returning Object.
  // CoroutinesRoom.execute runs the Callable for the awaiting coroutine, and the true argument
  // tells Room the work is transactional so it uses the database's transaction dispatcher.
  @Override
  public Object insert(final MainMenuData data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The explicit transaction means a throwing insert, such as an OR ABORT key conflict,
            // never reaches setTransactionSuccessful. endTransaction then rolls it back, and the
            // exception reaches the awaiting coroutine.
            __db.beginTransaction();
            try {
              __insertionAdapterOfMainMenuData.insert(data);
              // Marked successful only after the adapter returns, so a commit happens only when
              // the row was actually written.
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              // endTransaction has to run on every path, failures included, or the transaction
              // would stay open on the connection for later calls.
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  // Runs the interface's own default implementation of updateMainData inside withTransaction.
  // Every DAO call that body makes therefore commits together, or is rolled back together if any
  // of them throws.
  @Override
  public Object updateMainData(final MainMenuData data, final Continuation<? super Unit> __cont) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // MainMenuDao_Impl.this is passed so the default body calls back into this instance's
        // methods. The continuation forwarded is the one withTransaction supplies to the block,
        // not the outer caller's.
        return MainMenuDao.DefaultImpls.updateMainData(MainMenuDao_Impl.this, data, __cont);
      }
    }, __cont);
  }

  // Suspend clear, also run as a transaction through CoroutinesRoom.execute. It returns once every
  // MainMenuData row is deleted, after which the LiveData from getMainData reloads and emits null.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The shared statement is acquired before the transaction starts and released in the
            // finally block after it ends. The compiled DELETE is reused, and a failed delete does
            // not leave it checked out.
            final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
            __db.beginTransaction();
            try {
              // executeUpdateDelete returns the number of rows removed. The count is ignored, so
              // clearing an already empty table completes the same way as clearing a full one.
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
              __preparedStmtOfClear.release(_stmt);
            }
          }
        }, continuation);
  }

  // Returns a LiveData that reruns SELECT * FROM MainMenuData whenever the invalidation tracker
  // reports a change to that table while the LiveData is active; the caller never waits on the
  // query itself.
  @Override
  public LiveData<MainMenuData> getMainData() {
    final String _sql = "SELECT * FROM MainMenuData";
    // The query has zero bind arguments and is taken from Room's shared pool. It is kept for the
    // whole life of the LiveData and is returned to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names the only table whose changes trigger a reload. The false argument
    // means the Callable is not wrapped in a transaction, so each reload is one plain read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MainMenuData"}, false, new Callable<MainMenuData>() {
      @Override
      public MainMenuData call() throws Exception {
        // Each reload opens a fresh cursor over all rows. false asks DBUtil not to copy the cursor
        // into memory first, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed. getColumnIndexOrThrow
          // makes the load fail if any of the 59 columns is missing, instead of producing a
          // half-filled object.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfConfirmFilterRelevance = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmFilterRelevance");
          final int _cursorIndexOfOnModeration = CursorUtil.getColumnIndexOrThrow(_cursor, "onModeration");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfHasAssistedSubdrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssistedSubdrivers");
          final int _cursorIndexOfHasAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssistant");
          final int _cursorIndexOfNeedToPayOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "needToPayOrders");
          final int _cursorIndexOfNeedToUpdateGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "needToUpdateGeofence");
          final int _cursorIndexOfNeedToPaySubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "needToPaySubscription");
          final int _cursorIndexOfCanPaySubscriptionWithBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "canPaySubscriptionWithBonuses");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfRegisterStep = CursorUtil.getColumnIndexOrThrow(_cursor, "registerStep");
          final int _cursorIndexOfShowPlacesAndDiscounts = CursorUtil.getColumnIndexOrThrow(_cursor, "showPlacesAndDiscounts");
          final int _cursorIndexOfShowOrdersStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "showOrdersStatistics");
          final int _cursorIndexOfCanPostOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "canPostOrders");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
          final int _cursorIndexOfFraudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fraudStatus");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "trial");
          final int _cursorIndexOfSubscriptionFee = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionFee");
          final int _cursorIndexOfPayFeeForActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "payFeeForActivate");
          final int _cursorIndexOfNeedRateApp = CursorUtil.getColumnIndexOrThrow(_cursor, "needRateApp");
          final int _cursorIndexOfShowPartnerChangeNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showPartnerChangeNotification");
          final int _cursorIndexOfMaintenanceTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenanceTimeout");
          final int _cursorIndexOfNewTickerTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "newTickerTexts");
          final int _cursorIndexOfCallCenterPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "callCenterPhones");
          final int _cursorIndexOfCompanyManagerPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "companyManagerPhones");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfIsCourier = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourier");
          final int _cursorIndexOfIsPaymentBeforeRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentBeforeRegistration");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfHasOrdersOnExecution = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOrdersOnExecution");
          final int _cursorIndexOfForceReviewOrderOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_review_order_orderId");
          final int _cursorIndexOfForceReviewOrderTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_review_order_tripId");
          final int _cursorIndexOfForceReviewOrderCompositeId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_review_order_compositeId");
          final int _cursorIndexOfCountersOrdersInWorkBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_ordersInWorkBubble");
          final int _cursorIndexOfCountersOrdersInWork = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_ordersInWork");
          final int _cursorIndexOfCountersAssistantInvitesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_assistantInvitesCount");
          final int _cursorIndexOfCountersPostOrdersBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_postOrdersBubble");
          final int _cursorIndexOfCountersAdvertsBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_advertsBubble");
          final int _cursorIndexOfCountersReviewsBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_reviewsBubble");
          final int _cursorIndexOfCountersDailyOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_dailyOrders");
          final int _cursorIndexOfCountersDailyOrdersBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_dailyOrdersBubble");
          final int _cursorIndexOfLinksHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "link_help");
          final int _cursorIndexOfLinksContest = CursorUtil.getColumnIndexOrThrow(_cursor, "link_contest");
          final int _cursorIndexOfLinksProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "link_profile");
          final int _cursorIndexOfLinksBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "link_balance");
          final int _cursorIndexOfLinksEditTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "link_editTransport");
          final int _cursorIndexOfLinksFullRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "link_fullRegister");
          final int _cursorIndexOfLinksDriverCard = CursorUtil.getColumnIndexOrThrow(_cursor, "link_driverCard");
          final int _cursorIndexOfLinksPayoffBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "link_payoffBalance");
          final int _cursorIndexOfLinksPostOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "link_postOrder");
          final int _cursorIndexOfLinksHelpAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "link_helpAssistant");
          final int _cursorIndexOfLinksPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "link_privacyPolicy");
          final int _cursorIndexOfLinksDriverCardHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "link_driverCardHelp");
          final int _cursorIndexOfLinksAddTransportForAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "link_addTransportForAssistant");
          final int _cursorIndexOfPendingTripActionAfterCallOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_ids_orderId");
          final int _cursorIndexOfPendingTripActionAfterCallTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_ids_tripId");
          final int _cursorIndexOfPendingTripActionAfterCallExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_ids_executorId");
          final MainMenuData _result;
          // Only the first row is turned into an object and any further rows are ignored; an empty
          // table skips straight to the null result.
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final boolean _tmpConfirmFilterRelevance;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConfirmFilterRelevance);
            // Any nonzero integer, not only 1, reads back as true, and a stored 0 reads back as
            // false.
            _tmpConfirmFilterRelevance = _tmp != 0;
            final boolean _tmpOnModeration;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnModeration);
            _tmpOnModeration = _tmp_1 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_2 != 0;
            final boolean _tmpHasAssistedSubdrivers;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAssistedSubdrivers);
            _tmpHasAssistedSubdrivers = _tmp_3 != 0;
            final boolean _tmpHasAssistant;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAssistant);
            _tmpHasAssistant = _tmp_4 != 0;
            final boolean _tmpNeedToPayOrders;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfNeedToPayOrders);
            _tmpNeedToPayOrders = _tmp_5 != 0;
            final boolean _tmpNeedToUpdateGeofence;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNeedToUpdateGeofence);
            _tmpNeedToUpdateGeofence = _tmp_6 != 0;
            final boolean _tmpNeedToPaySubscription;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfNeedToPaySubscription);
            _tmpNeedToPaySubscription = _tmp_7 != 0;
            final boolean _tmpCanPaySubscriptionWithBonuses;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanPaySubscriptionWithBonuses);
            _tmpCanPaySubscriptionWithBonuses = _tmp_8 != 0;
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final int _tmpRegisterStep;
            // registerStep is read without an isNull check because bind always writes it with
            // bindLong; getInt narrows the stored integer to int.
            _tmpRegisterStep = _cursor.getInt(_cursorIndexOfRegisterStep);
            final boolean _tmpShowPlacesAndDiscounts;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowPlacesAndDiscounts);
            _tmpShowPlacesAndDiscounts = _tmp_9 != 0;
            final boolean _tmpShowOrdersStatistics;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShowOrdersStatistics);
            _tmpShowOrdersStatistics = _tmp_10 != 0;
            final boolean _tmpCanPostOrders;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfCanPostOrders);
            _tmpCanPostOrders = _tmp_11 != 0;
            final boolean _tmpIsBanned;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsBanned);
            _tmpIsBanned = _tmp_12 != 0;
            final String _tmpFraudStatus;
            // Nullable text columns are tested with isNull first, so a stored NULL maps explicitly
            // to a null String.
            if (_cursor.isNull(_cursorIndexOfFraudStatus)) {
              _tmpFraudStatus = null;
            } else {
              _tmpFraudStatus = _cursor.getString(_cursorIndexOfFraudStatus);
            }
            final boolean _tmpIsActivated;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp_13 != 0;
            final String _tmpTrial;
            if (_cursor.isNull(_cursorIndexOfTrial)) {
              _tmpTrial = null;
            } else {
              _tmpTrial = _cursor.getString(_cursorIndexOfTrial);
            }
            final TrialState _tmpTrial_1;
            // trialStateFromString receives null when the trial column is NULL; what it returns in
            // that case is decided by the converter.
            _tmpTrial_1 = __dataBaseConverters.trialStateFromString(_tmpTrial);
            final long _tmpSubscriptionFee;
            _tmpSubscriptionFee = _cursor.getLong(_cursorIndexOfSubscriptionFee);
            final long _tmpPayFeeForActivate;
            _tmpPayFeeForActivate = _cursor.getLong(_cursorIndexOfPayFeeForActivate);
            final boolean _tmpNeedRateApp;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfNeedRateApp);
            _tmpNeedRateApp = _tmp_14 != 0;
            final boolean _tmpShowPartnerChangeNotification;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowPartnerChangeNotification);
            _tmpShowPartnerChangeNotification = _tmp_15 != 0;
            final Long _tmpMaintenanceTimeout;
            // Mirror of the bind side: NULL restores a null Long, and a stored 300 restores a
            // boxed 300.
            if (_cursor.isNull(_cursorIndexOfMaintenanceTimeout)) {
              _tmpMaintenanceTimeout = null;
            } else {
              _tmpMaintenanceTimeout = _cursor.getLong(_cursorIndexOfMaintenanceTimeout);
            }
            final String _tmpNewTickerTexts;
            if (_cursor.isNull(_cursorIndexOfNewTickerTexts)) {
              _tmpNewTickerTexts = null;
            } else {
              _tmpNewTickerTexts = _cursor.getString(_cursorIndexOfNewTickerTexts);
            }
            final ArrayList<TickerData> _tmpNewTickerTexts_1;
            // The ticker column is parsed back into an ArrayList by the converter, and the same
            // holds for both phone lists below. A NULL column hands null to the converter.
            _tmpNewTickerTexts_1 = __dataBaseConverters.tickerDataArrayFromString(_tmpNewTickerTexts);
            final String _tmpCallCenterPhones;
            if (_cursor.isNull(_cursorIndexOfCallCenterPhones)) {
              _tmpCallCenterPhones = null;
            } else {
              _tmpCallCenterPhones = _cursor.getString(_cursorIndexOfCallCenterPhones);
            }
            final ArrayList<Phone> _tmpCallCenterPhones_1;
            _tmpCallCenterPhones_1 = __dataBaseConverters.phoneArrayFromString(_tmpCallCenterPhones);
            final String _tmpCompanyManagerPhones;
            if (_cursor.isNull(_cursorIndexOfCompanyManagerPhones)) {
              _tmpCompanyManagerPhones = null;
            } else {
              _tmpCompanyManagerPhones = _cursor.getString(_cursorIndexOfCompanyManagerPhones);
            }
            final ArrayList<CompanyManagerPhone> _tmpCompanyManagerPhones_1;
            _tmpCompanyManagerPhones_1 = __dataBaseConverters.companyManagerPhoneArrayFromString(_tmpCompanyManagerPhones);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final boolean _tmpIsCourier;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsCourier);
            _tmpIsCourier = _tmp_16 != 0;
            final boolean _tmpIsPaymentBeforeRegistration;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsPaymentBeforeRegistration);
            _tmpIsPaymentBeforeRegistration = _tmp_17 != 0;
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final boolean _tmpHasOrdersOnExecution;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfHasOrdersOnExecution);
            _tmpHasOrdersOnExecution = _tmp_18 != 0;
            final ForceLeaveReviewForOrderIds _tmpForceReviewOrder;
            // The force-review object is rebuilt unless all three of its columns are NULL. If at
            // least one column holds a value, both ids are read with getLong without their own
            // null check, and only the composite id keeps a null.
            if (_cursor.isNull(_cursorIndexOfForceReviewOrderOrderId) && _cursor.isNull(_cursorIndexOfForceReviewOrderTripId) && _cursor.isNull(_cursorIndexOfForceReviewOrderCompositeId)) {
              _tmpForceReviewOrder = null;
            } else {
              final long _tmpOrderId;
              _tmpOrderId = _cursor.getLong(_cursorIndexOfForceReviewOrderOrderId);
              final long _tmpTripId;
              _tmpTripId = _cursor.getLong(_cursorIndexOfForceReviewOrderTripId);
              final String _tmpCompositeId;
              if (_cursor.isNull(_cursorIndexOfForceReviewOrderCompositeId)) {
                _tmpCompositeId = null;
              } else {
                _tmpCompositeId = _cursor.getString(_cursorIndexOfForceReviewOrderCompositeId);
              }
              // Arguments follow the ForceLeaveReviewForOrderIds constructor order: order id, trip
              // id, then composite id.
              _tmpForceReviewOrder = new ForceLeaveReviewForOrderIds(_tmpOrderId,_tmpTripId,_tmpCompositeId);
            }
            final MainMenuCounters _tmpCounters;
            // Counters come back as null only when all eight counter columns are NULL. A row
            // written with counts 2, 0, 0, 0, 0, 0, 5, 1 passes the check and is rebuilt with
            // those eight values, zeros included.
            if (_cursor.isNull(_cursorIndexOfCountersOrdersInWorkBubble) && _cursor.isNull(_cursorIndexOfCountersOrdersInWork) && _cursor.isNull(_cursorIndexOfCountersAssistantInvitesCount) && _cursor.isNull(_cursorIndexOfCountersPostOrdersBubble) && _cursor.isNull(_cursorIndexOfCountersAdvertsBubble) && _cursor.isNull(_cursorIndexOfCountersReviewsBubble) && _cursor.isNull(_cursorIndexOfCountersDailyOrders) && _cursor.isNull(_cursorIndexOfCountersDailyOrdersBubble)) {
              _tmpCounters = null;
            } else {
              final long _tmpOrdersInWorkBubble;
              _tmpOrdersInWorkBubble = _cursor.getLong(_cursorIndexOfCountersOrdersInWorkBubble);
              final long _tmpOrdersInWork;
              _tmpOrdersInWork = _cursor.getLong(_cursorIndexOfCountersOrdersInWork);
              final long _tmpAssistantInvitesCount;
              _tmpAssistantInvitesCount = _cursor.getLong(_cursorIndexOfCountersAssistantInvitesCount);
              final long _tmpPostOrdersBubble;
              _tmpPostOrdersBubble = _cursor.getLong(_cursorIndexOfCountersPostOrdersBubble);
              final long _tmpAdvertsBubble;
              _tmpAdvertsBubble = _cursor.getLong(_cursorIndexOfCountersAdvertsBubble);
              final long _tmpReviewsBubble;
              _tmpReviewsBubble = _cursor.getLong(_cursorIndexOfCountersReviewsBubble);
              final long _tmpDailyOrders;
              _tmpDailyOrders = _cursor.getLong(_cursorIndexOfCountersDailyOrders);
              final long _tmpDailyOrdersBubble;
              _tmpDailyOrdersBubble = _cursor.getLong(_cursorIndexOfCountersDailyOrdersBubble);
              _tmpCounters = new MainMenuCounters(_tmpOrdersInWorkBubble,_tmpOrdersInWork,_tmpAssistantInvitesCount,_tmpPostOrdersBubble,_tmpAdvertsBubble,_tmpReviewsBubble,_tmpDailyOrders,_tmpDailyOrdersBubble);
            }
            final WebViewLinks _tmpLinks;
            // Links come back as null only when all 13 link columns are NULL. If one link, for
            // example the help link, holds text, a WebViewLinks is built with that link and null
            // for the other twelve.
            if (_cursor.isNull(_cursorIndexOfLinksHelp) && _cursor.isNull(_cursorIndexOfLinksContest) && _cursor.isNull(_cursorIndexOfLinksProfile) && _cursor.isNull(_cursorIndexOfLinksBalance) && _cursor.isNull(_cursorIndexOfLinksEditTransport) && _cursor.isNull(_cursorIndexOfLinksFullRegister) && _cursor.isNull(_cursorIndexOfLinksDriverCard) && _cursor.isNull(_cursorIndexOfLinksPayoffBalance) && _cursor.isNull(_cursorIndexOfLinksPostOrder) && _cursor.isNull(_cursorIndexOfLinksHelpAssistant) && _cursor.isNull(_cursorIndexOfLinksPrivacyPolicy) && _cursor.isNull(_cursorIndexOfLinksDriverCardHelp) && _cursor.isNull(_cursorIndexOfLinksAddTransportForAssistant)) {
              _tmpLinks = null;
            } else {
              final String _tmpHelp;
              if (_cursor.isNull(_cursorIndexOfLinksHelp)) {
                _tmpHelp = null;
              } else {
                _tmpHelp = _cursor.getString(_cursorIndexOfLinksHelp);
              }
              final String _tmpContest;
              if (_cursor.isNull(_cursorIndexOfLinksContest)) {
                _tmpContest = null;
              } else {
                _tmpContest = _cursor.getString(_cursorIndexOfLinksContest);
              }
              final String _tmpProfile;
              if (_cursor.isNull(_cursorIndexOfLinksProfile)) {
                _tmpProfile = null;
              } else {
                _tmpProfile = _cursor.getString(_cursorIndexOfLinksProfile);
              }
              final String _tmpBalance_1;
              if (_cursor.isNull(_cursorIndexOfLinksBalance)) {
                _tmpBalance_1 = null;
              } else {
                _tmpBalance_1 = _cursor.getString(_cursorIndexOfLinksBalance);
              }
              final String _tmpEditTransport;
              if (_cursor.isNull(_cursorIndexOfLinksEditTransport)) {
                _tmpEditTransport = null;
              } else {
                _tmpEditTransport = _cursor.getString(_cursorIndexOfLinksEditTransport);
              }
              final String _tmpFullRegister;
              if (_cursor.isNull(_cursorIndexOfLinksFullRegister)) {
                _tmpFullRegister = null;
              } else {
                _tmpFullRegister = _cursor.getString(_cursorIndexOfLinksFullRegister);
              }
              final String _tmpDriverCard;
              if (_cursor.isNull(_cursorIndexOfLinksDriverCard)) {
                _tmpDriverCard = null;
              } else {
                _tmpDriverCard = _cursor.getString(_cursorIndexOfLinksDriverCard);
              }
              final String _tmpPayoffBalance;
              if (_cursor.isNull(_cursorIndexOfLinksPayoffBalance)) {
                _tmpPayoffBalance = null;
              } else {
                _tmpPayoffBalance = _cursor.getString(_cursorIndexOfLinksPayoffBalance);
              }
              final String _tmpPostOrder;
              if (_cursor.isNull(_cursorIndexOfLinksPostOrder)) {
                _tmpPostOrder = null;
              } else {
                _tmpPostOrder = _cursor.getString(_cursorIndexOfLinksPostOrder);
              }
              final String _tmpHelpAssistant;
              if (_cursor.isNull(_cursorIndexOfLinksHelpAssistant)) {
                _tmpHelpAssistant = null;
              } else {
                _tmpHelpAssistant = _cursor.getString(_cursorIndexOfLinksHelpAssistant);
              }
              final String _tmpPrivacyPolicy;
              if (_cursor.isNull(_cursorIndexOfLinksPrivacyPolicy)) {
                _tmpPrivacyPolicy = null;
              } else {
                _tmpPrivacyPolicy = _cursor.getString(_cursorIndexOfLinksPrivacyPolicy);
              }
              final String _tmpDriverCardHelp;
              if (_cursor.isNull(_cursorIndexOfLinksDriverCardHelp)) {
                _tmpDriverCardHelp = null;
              } else {
                _tmpDriverCardHelp = _cursor.getString(_cursorIndexOfLinksDriverCardHelp);
              }
              final String _tmpAddTransportForAssistant;
              if (_cursor.isNull(_cursorIndexOfLinksAddTransportForAssistant)) {
                _tmpAddTransportForAssistant = null;
              } else {
                _tmpAddTransportForAssistant = _cursor.getString(_cursorIndexOfLinksAddTransportForAssistant);
              }
              _tmpLinks = new WebViewLinks(_tmpHelp,_tmpContest,_tmpProfile,_tmpBalance_1,_tmpEditTransport,_tmpFullRegister,_tmpDriverCard,_tmpPayoffBalance,_tmpPostOrder,_tmpHelpAssistant,_tmpPrivacyPolicy,_tmpDriverCardHelp,_tmpAddTransportForAssistant);
            }
            final TripIdentification _tmpPendingTripActionAfterCall;
            // The pending trip action follows the same rule as the other nested objects: three
            // NULL columns give null, and anything else builds a TripIdentification from the three
            // ids.
            if (_cursor.isNull(_cursorIndexOfPendingTripActionAfterCallOrderId) && _cursor.isNull(_cursorIndexOfPendingTripActionAfterCallTripId) && _cursor.isNull(_cursorIndexOfPendingTripActionAfterCallExecutorId)) {
              _tmpPendingTripActionAfterCall = null;
            } else {
              final long _tmpOrderId_1;
              _tmpOrderId_1 = _cursor.getLong(_cursorIndexOfPendingTripActionAfterCallOrderId);
              final long _tmpTripId_1;
              _tmpTripId_1 = _cursor.getLong(_cursorIndexOfPendingTripActionAfterCallTripId);
              final long _tmpExecutorId;
              _tmpExecutorId = _cursor.getLong(_cursorIndexOfPendingTripActionAfterCallExecutorId);
              _tmpPendingTripActionAfterCall = new TripIdentification(_tmpOrderId_1,_tmpTripId_1,_tmpExecutorId);
            }
            // The constructor takes its arguments in MainMenuData's parameter order, which differs
            // from the INSERT column order. For example, the force-review object is the 15th
            // argument but fills columns 33 to 35, so both lists have to be edited together when a
            // field is added.
            _result = new MainMenuData(_tmpPrimaryKey,_tmpConfirmFilterRelevance,_tmpOnModeration,_tmpIsOnline,_tmpHasAssistedSubdrivers,_tmpHasAssistant,_tmpNeedToPayOrders,_tmpNeedToUpdateGeofence,_tmpNeedToPaySubscription,_tmpCanPaySubscriptionWithBonuses,_tmpBalance,_tmpRegisterStep,_tmpShowPlacesAndDiscounts,_tmpShowOrdersStatistics,_tmpForceReviewOrder,_tmpCanPostOrders,_tmpIsBanned,_tmpFraudStatus,_tmpIsActivated,_tmpTrial_1,_tmpSubscriptionFee,_tmpPayFeeForActivate,_tmpCounters,_tmpNeedRateApp,_tmpShowPartnerChangeNotification,_tmpMaintenanceTimeout,_tmpLinks,_tmpNewTickerTexts_1,_tmpPendingTripActionAfterCall,_tmpCallCenterPhones_1,_tmpCompanyManagerPhones_1,_tmpCompanyName,_tmpIsCourier,_tmpIsPaymentBeforeRegistration,_tmpPhone,_tmpHasOrdersOnExecution);
          } else {
            // An empty table yields null, so observers receive null before the first insert and
            // again after clear.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws, so repeated
          // reloads do not leave cursors open.
          _cursor.close();
        }
      }

      // finalize runs when this Callable is garbage collected, after the LiveData holding it is no
      // longer referenced. Only then is the pooled query released, never between reloads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty on every call: no converter has to be supplied to the database builder for
  // this DAO, since DataBaseConverters is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
