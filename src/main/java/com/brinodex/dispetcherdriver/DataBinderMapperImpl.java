/*
 * Maps Android layout resource ids and root-view tags to data-binding classes for 39 layouts, and
 * maps binding-variable ids to their names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local number from 1 to 39. The switch in getDataBinder then
 * checks the root view's tag against the one string expected for that layout and builds the
 * matching binding object. getLayoutId works the other way, from a tag string back to the layout
 * resource id, and convertBrIdToString reads a fixed table of 40 variable names. The tables are
 * static, filled once during class setup and only read afterwards, and collectDependencies returns
 * four mappers that belong to other libraries.
 */
package com.brinodex.dispetcherdriver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.databinding.ActivityAdvertBoardBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertBoardNavigationBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertDetailsBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertFilterBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertListBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertOwnerReviewBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertTransitionalScreenBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityDelayedFeedbackBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityDriverAnothersBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityEmailForReceiptBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityFilterKtBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityFraudWarningBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityMarketStatisticsBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityMyBalanceBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityOrderStatisticsBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityPartialRegistrationProfileBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityPostAdvertBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivitySelectPaymentSystemBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityServiceActivationBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ActivityStatisticsWarningBindingImpl;
import com.brinodex.dispetcherdriver.databinding.AdvertAddPhotoLayoutBindingImpl;
import com.brinodex.dispetcherdriver.databinding.AdvertCellBindingImpl;
import com.brinodex.dispetcherdriver.databinding.AdvertQuestionLayoutBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBindingImpl;
import com.brinodex.dispetcherdriver.databinding.CellAssistantBindingImpl;
import com.brinodex.dispetcherdriver.databinding.CellDriverAnotherBindingImpl;
import com.brinodex.dispetcherdriver.databinding.CellDriverAnotherNotApprovedBindingImpl;
import com.brinodex.dispetcherdriver.databinding.CellDriverCargoBindingImpl;
import com.brinodex.dispetcherdriver.databinding.CellOrderInfoForPaymentBindingImpl;
import com.brinodex.dispetcherdriver.databinding.CellPayOrdersComissionBindingImpl;
import com.brinodex.dispetcherdriver.databinding.FragmentChooseReportBindingImpl;
import com.brinodex.dispetcherdriver.databinding.FragmentFilterBindingImpl;
import com.brinodex.dispetcherdriver.databinding.FragmentSubdriverCellEntryBindingImpl;
import com.brinodex.dispetcherdriver.databinding.FromToContentFilterBindingImpl;
import com.brinodex.dispetcherdriver.databinding.LayoutAdvertOwnerReviewCellBindingImpl;
import com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBindingImpl;
import com.brinodex.dispetcherdriver.databinding.LayoutTransportPagerBindingImpl;
import com.brinodex.dispetcherdriver.databinding.LoadMoreButtonBindingImpl;
import com.brinodex.dispetcherdriver.databinding.ViewstubConfirmFilterRelevanceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data-binding framework's questions for this module's layouts through the
 * DataBinderMapper overrides. Every answer comes from fixed tables, so instances hold no state of
 * their own, and any number of them behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 39 and none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "not one of ours". A new layout needs
   * a new number here, a put in the static block below, a case in the switch, an entry in
   * InnerLayoutIdLookup and its binding import, or the layout will not bind.
   */
  private static final int LAYOUT_ACTIVITYADVERTBOARD = 1;

  private static final int LAYOUT_ACTIVITYADVERTBOARDNAVIGATION = 2;

  private static final int LAYOUT_ACTIVITYADVERTDETAILS = 3;

  private static final int LAYOUT_ACTIVITYADVERTFILTER = 4;

  private static final int LAYOUT_ACTIVITYADVERTLIST = 5;

  private static final int LAYOUT_ACTIVITYADVERTOWNERREVIEW = 6;

  private static final int LAYOUT_ACTIVITYADVERTTRANSITIONALSCREEN = 7;

  private static final int LAYOUT_ACTIVITYDELAYEDFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYDRIVERANOTHERS = 9;

  private static final int LAYOUT_ACTIVITYEMAILFORRECEIPT = 10;

  private static final int LAYOUT_ACTIVITYFILTERKT = 11;

  private static final int LAYOUT_ACTIVITYFRAUDWARNING = 12;

  private static final int LAYOUT_ACTIVITYMARKETSTATISTICS = 13;

  private static final int LAYOUT_ACTIVITYMYBALANCE = 14;

  private static final int LAYOUT_ACTIVITYORDERSTATISTICS = 15;

  private static final int LAYOUT_ACTIVITYPARTIALREGISTRATIONPROFILE = 16;

  private static final int LAYOUT_ACTIVITYPOSTADVERT = 17;

  private static final int LAYOUT_ACTIVITYSELECTPAYMENTSYSTEM = 18;

  private static final int LAYOUT_ACTIVITYSERVICEACTIVATION = 19;

  private static final int LAYOUT_ACTIVITYSTATISTICSWARNING = 20;

  private static final int LAYOUT_ADVERTADDPHOTOLAYOUT = 21;

  private static final int LAYOUT_ADVERTCELL = 22;

  private static final int LAYOUT_ADVERTQUESTIONLAYOUT = 23;

  private static final int LAYOUT_APPLICATIONTOOLBARMVVM = 24;

  private static final int LAYOUT_CELLASSISTANT = 25;

  private static final int LAYOUT_CELLDRIVERANOTHER = 26;

  private static final int LAYOUT_CELLDRIVERANOTHERNOTAPPROVED = 27;

  private static final int LAYOUT_CELLDRIVERCARGO = 28;

  private static final int LAYOUT_CELLORDERINFOFORPAYMENT = 29;

  private static final int LAYOUT_CELLPAYORDERSCOMISSION = 30;

  private static final int LAYOUT_FRAGMENTCHOOSEREPORT = 31;

  private static final int LAYOUT_FRAGMENTFILTER = 32;

  private static final int LAYOUT_FRAGMENTSUBDRIVERCELLENTRY = 33;

  private static final int LAYOUT_FROMTOCONTENTFILTER = 34;

  private static final int LAYOUT_LAYOUTADVERTOWNERREVIEWCELL = 35;

  private static final int LAYOUT_LAYOUTBLOCKINGPROGRESSBAR = 36;

  private static final int LAYOUT_LAYOUTTRANSPORTPAGER = 37;

  private static final int LAYOUT_LOADMOREBUTTON = 38;

  private static final int LAYOUT_VIEWSTUBCONFIRMFILTERRELEVANCE = 39;

  /**
   * Translates R.layout resource ids, whose values are set by the resource build and are not
   * small, into the dense 1 to 39 numbers that the switch uses. The initial capacity of 39 matches
   * the number of entries put below, so filling it does not grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // The static block runs once when the class is initialised and after the field above is
    // assigned, because Java runs static initialisers in textual order. If the block were placed
    // above the field declaration, the puts would hit a null array. Each resource id maps to
    // exactly one local number, and no two entries here share a layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert_board, LAYOUT_ACTIVITYADVERTBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert_board_navigation, LAYOUT_ACTIVITYADVERTBOARDNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert_details, LAYOUT_ACTIVITYADVERTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert_filter, LAYOUT_ACTIVITYADVERTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert_list, LAYOUT_ACTIVITYADVERTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert_owner_review, LAYOUT_ACTIVITYADVERTOWNERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert_transitional_screen, LAYOUT_ACTIVITYADVERTTRANSITIONALSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delayed_feedback, LAYOUT_ACTIVITYDELAYEDFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_anothers, LAYOUT_ACTIVITYDRIVERANOTHERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_for_receipt, LAYOUT_ACTIVITYEMAILFORRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_kt, LAYOUT_ACTIVITYFILTERKT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fraud_warning, LAYOUT_ACTIVITYFRAUDWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_statistics, LAYOUT_ACTIVITYMARKETSTATISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_balance, LAYOUT_ACTIVITYMYBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_statistics, LAYOUT_ACTIVITYORDERSTATISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partial_registration_profile, LAYOUT_ACTIVITYPARTIALREGISTRATIONPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_advert, LAYOUT_ACTIVITYPOSTADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_payment_system, LAYOUT_ACTIVITYSELECTPAYMENTSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_activation, LAYOUT_ACTIVITYSERVICEACTIVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics_warning, LAYOUT_ACTIVITYSTATISTICSWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advert_add_photo_layout, LAYOUT_ADVERTADDPHOTOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advert_cell, LAYOUT_ADVERTCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advert_question_layout, LAYOUT_ADVERTQUESTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.application_toolbar_mvvm, LAYOUT_APPLICATIONTOOLBARMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_assistant, LAYOUT_CELLASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_driver_another, LAYOUT_CELLDRIVERANOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_driver_another_not_approved, LAYOUT_CELLDRIVERANOTHERNOTAPPROVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_driver_cargo, LAYOUT_CELLDRIVERCARGO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_info_for_payment, LAYOUT_CELLORDERINFOFORPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_pay_orders_comission, LAYOUT_CELLPAYORDERSCOMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_report, LAYOUT_FRAGMENTCHOOSEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subdriver_cell_entry, LAYOUT_FRAGMENTSUBDRIVERCELLENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.from_to_content_filter, LAYOUT_FROMTOCONTENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advert_owner_review_cell, LAYOUT_LAYOUTADVERTOWNERREVIEWCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blocking_progress_bar, LAYOUT_LAYOUTBLOCKINGPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transport_pager, LAYOUT_LAYOUTTRANSPORTPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_button, LAYOUT_LOADMOREBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_confirm_filter_relevance, LAYOUT_VIEWSTUBCONFIRMFILTERRELEVANCE);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId equal to
   * R.layout.advert_cell, the lookup gives 22, the view's tag must equal "layout/advert_cell_0",
   * and an AdvertCellBindingImpl is returned. A layout that is not in the table yields null
   * instead of an exception, which tells the caller that this mapper does not handle it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0 from SparseIntArray.get, so the branch below is skipped
    // and the method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. Its value decides which binding is created, so a
      // view inflated some other way, without the tag, cannot be matched.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as a hard error rather than as a null
      // result. The caller therefore learns that the view is broken, not merely that the layout is
      // unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, and constructs the binding
      // class for that layout. Any other tag throws IllegalArgumentException with the received
      // value, so a tag from a different layout passed in with this id fails loudly. No case falls
      // through, because every branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVERTBOARD: {
          // The string literal goes on the left of equals, so a tag of any type, including a
          // non-String object, simply fails the comparison instead of throwing a
          // ClassCastException or NullPointerException. The null case has already been rejected
          // above.
          if ("layout/activity_advert_board_0".equals(tag)) {
            return new ActivityAdvertBoardBindingImpl(component, view);
          }
          // Reached when the layout is known but the tag differs. For instance, a tag of
          // "layout/advert_cell_0" arriving with R.layout.activity_advert_board lands here and
          // reports that tag.
          throw new IllegalArgumentException("The tag for activity_advert_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTBOARDNAVIGATION: {
          if ("layout/activity_advert_board_navigation_0".equals(tag)) {
            return new ActivityAdvertBoardNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert_board_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTDETAILS: {
          if ("layout/activity_advert_details_0".equals(tag)) {
            return new ActivityAdvertDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTFILTER: {
          if ("layout/activity_advert_filter_0".equals(tag)) {
            return new ActivityAdvertFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTLIST: {
          if ("layout/activity_advert_list_0".equals(tag)) {
            return new ActivityAdvertListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTOWNERREVIEW: {
          if ("layout/activity_advert_owner_review_0".equals(tag)) {
            return new ActivityAdvertOwnerReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert_owner_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTTRANSITIONALSCREEN: {
          if ("layout/activity_advert_transitional_screen_0".equals(tag)) {
            return new ActivityAdvertTransitionalScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert_transitional_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELAYEDFEEDBACK: {
          if ("layout/activity_delayed_feedback_0".equals(tag)) {
            return new ActivityDelayedFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delayed_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERANOTHERS: {
          if ("layout/activity_driver_anothers_0".equals(tag)) {
            return new ActivityDriverAnothersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_anothers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILFORRECEIPT: {
          if ("layout/activity_email_for_receipt_0".equals(tag)) {
            return new ActivityEmailForReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_for_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERKT: {
          if ("layout/activity_filter_kt_0".equals(tag)) {
            return new ActivityFilterKtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_kt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAUDWARNING: {
          if ("layout/activity_fraud_warning_0".equals(tag)) {
            return new ActivityFraudWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETSTATISTICS: {
          if ("layout/activity_market_statistics_0".equals(tag)) {
            return new ActivityMarketStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBALANCE: {
          if ("layout/activity_my_balance_0".equals(tag)) {
            return new ActivityMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSTATISTICS: {
          if ("layout/activity_order_statistics_0".equals(tag)) {
            return new ActivityOrderStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTIALREGISTRATIONPROFILE: {
          if ("layout/activity_partial_registration_profile_0".equals(tag)) {
            return new ActivityPartialRegistrationProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partial_registration_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTADVERT: {
          if ("layout/activity_post_advert_0".equals(tag)) {
            return new ActivityPostAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPAYMENTSYSTEM: {
          if ("layout/activity_select_payment_system_0".equals(tag)) {
            return new ActivitySelectPaymentSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_payment_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEACTIVATION: {
          if ("layout/activity_service_activation_0".equals(tag)) {
            return new ActivityServiceActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICSWARNING: {
          if ("layout/activity_statistics_warning_0".equals(tag)) {
            return new ActivityStatisticsWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVERTADDPHOTOLAYOUT: {
          if ("layout/advert_add_photo_layout_0".equals(tag)) {
            return new AdvertAddPhotoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advert_add_photo_layout is invalid. Received: " + tag);
        }
        // Layout 22 is the one traced in the method comment: the exact tag "layout/advert_cell_0"
        // gives an AdvertCellBindingImpl, and any other non-null tag throws.
        case  LAYOUT_ADVERTCELL: {
          if ("layout/advert_cell_0".equals(tag)) {
            return new AdvertCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advert_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVERTQUESTIONLAYOUT: {
          if ("layout/advert_question_layout_0".equals(tag)) {
            return new AdvertQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advert_question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLICATIONTOOLBARMVVM: {
          if ("layout/application_toolbar_mvvm_0".equals(tag)) {
            return new ApplicationToolbarMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for application_toolbar_mvvm is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLASSISTANT: {
          if ("layout/cell_assistant_0".equals(tag)) {
            return new CellAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLDRIVERANOTHER: {
          if ("layout/cell_driver_another_0".equals(tag)) {
            return new CellDriverAnotherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_driver_another is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLDRIVERANOTHERNOTAPPROVED: {
          if ("layout/cell_driver_another_not_approved_0".equals(tag)) {
            return new CellDriverAnotherNotApprovedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_driver_another_not_approved is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLDRIVERCARGO: {
          if ("layout/cell_driver_cargo_0".equals(tag)) {
            return new CellDriverCargoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_driver_cargo is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLORDERINFOFORPAYMENT: {
          if ("layout/cell_order_info_for_payment_0".equals(tag)) {
            return new CellOrderInfoForPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_order_info_for_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPAYORDERSCOMISSION: {
          if ("layout/cell_pay_orders_comission_0".equals(tag)) {
            return new CellPayOrdersComissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_pay_orders_comission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEREPORT: {
          if ("layout/fragment_choose_report_0".equals(tag)) {
            return new FragmentChooseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBDRIVERCELLENTRY: {
          if ("layout/fragment_subdriver_cell_entry_0".equals(tag)) {
            return new FragmentSubdriverCellEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subdriver_cell_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FROMTOCONTENTFILTER: {
          if ("layout/from_to_content_filter_0".equals(tag)) {
            return new FromToContentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for from_to_content_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADVERTOWNERREVIEWCELL: {
          if ("layout/layout_advert_owner_review_cell_0".equals(tag)) {
            return new LayoutAdvertOwnerReviewCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_advert_owner_review_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLOCKINGPROGRESSBAR: {
          if ("layout/layout_blocking_progress_bar_0".equals(tag)) {
            return new LayoutBlockingProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_blocking_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSPORTPAGER: {
          if ("layout/layout_transport_pager_0".equals(tag)) {
            return new LayoutTransportPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transport_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADMOREBUTTON: {
          if ("layout/load_more_button_0".equals(tag)) {
            return new LoadMoreButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_more_button is invalid. Received: " + tag);
        }
        // The last local number, 39, matches the SparseIntArray capacity and the 39 entries in
        // InnerLayoutIdLookup. A layout added after it needs number 40 and a case of its own.
        case  LAYOUT_VIEWSTUBCONFIRMFILTERRELEVANCE: {
          if ("layout/viewstub_confirm_filter_relevance_0".equals(tag)) {
            return new ViewstubConfirmFilterRelevanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_confirm_filter_relevance is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every case inside the known-layout branch
    // either returns or throws, and every local number from 1 to 39 has a case.
    return null;
  }

  /**
   * The variant for a layout whose binding spans several root views. A null or empty array returns
   * null at once. For a layout in the table, only views[0] is checked, and a missing tag on it
   * throws. Otherwise the method returns null whether the layout is known or not, because this
   * body has no case that builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array before indexing keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException on an empty array, or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so both overloads agree on which layout ids
    // belong to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and views after index 0 are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers of this overload always get null for
    // these 39 layouts.
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id. For example, "layout/fragment_filter_0"
   * gives R.layout.fragment_filter, while a null, unknown or differently suffixed tag gives 0, the
   * value that means "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null first avoids a needless lookup and returns the same 0 that an unknown key
    // would produce.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers its class initialisation, and with it
    // the filling of its map. Java guarantees that step happens once and finishes before any
    // thread reads sKeys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. That null is turned into 0 before unboxing,
    // because unboxing it directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name bound to a variable id. For example, 22 gives "item", and 0 gives "_all". An
   * id outside 0 to 39 returns null, because SparseArray.get returns null for a missing key, and
   * that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here is what loads its table, so the 40 names stay unbuilt until the
    // first variable id is converted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns four mapper instances that belong to other libraries, in a fixed order. A fresh list
   * and fresh mapper objects are built on each call, and nothing here caches or deduplicates them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of add calls below, so the list never resizes. Adding a
    // dependency means raising it or accepting one resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each dependency is named by its fully qualified class, because every library names its
    // mapper DataBinderMapperImpl, and a plain import would clash with this class and with the
    // others.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brisatec.android.rxrecycleradapter.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class that Java initialises only on its first use, in getLayoutId, so callers that
   * only bind views never build this map. Its keys must be the same strings that the switch in
   * getDataBinder accepts, one per layout, or a tag that binds there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 39 tags it holds. Because the default load factor is 0.75, HashMap rounds the
     * capacity up to 64 buckets, which holds all 39 without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each entry pairs one exact tag string with its layout resource id. Every entry ends in _0,
      // and getLayoutId does not strip or normalise the suffix, so only this exact form is found.
      sKeys.put("layout/activity_advert_board_0", R.layout.activity_advert_board);
      sKeys.put("layout/activity_advert_board_navigation_0", R.layout.activity_advert_board_navigation);
      sKeys.put("layout/activity_advert_details_0", R.layout.activity_advert_details);
      sKeys.put("layout/activity_advert_filter_0", R.layout.activity_advert_filter);
      sKeys.put("layout/activity_advert_list_0", R.layout.activity_advert_list);
      sKeys.put("layout/activity_advert_owner_review_0", R.layout.activity_advert_owner_review);
      sKeys.put("layout/activity_advert_transitional_screen_0", R.layout.activity_advert_transitional_screen);
      sKeys.put("layout/activity_delayed_feedback_0", R.layout.activity_delayed_feedback);
      sKeys.put("layout/activity_driver_anothers_0", R.layout.activity_driver_anothers);
      sKeys.put("layout/activity_email_for_receipt_0", R.layout.activity_email_for_receipt);
      sKeys.put("layout/activity_filter_kt_0", R.layout.activity_filter_kt);
      sKeys.put("layout/activity_fraud_warning_0", R.layout.activity_fraud_warning);
      sKeys.put("layout/activity_market_statistics_0", R.layout.activity_market_statistics);
      sKeys.put("layout/activity_my_balance_0", R.layout.activity_my_balance);
      sKeys.put("layout/activity_order_statistics_0", R.layout.activity_order_statistics);
      sKeys.put("layout/activity_partial_registration_profile_0", R.layout.activity_partial_registration_profile);
      sKeys.put("layout/activity_post_advert_0", R.layout.activity_post_advert);
      sKeys.put("layout/activity_select_payment_system_0", R.layout.activity_select_payment_system);
      sKeys.put("layout/activity_service_activation_0", R.layout.activity_service_activation);
      sKeys.put("layout/activity_statistics_warning_0", R.layout.activity_statistics_warning);
      sKeys.put("layout/advert_add_photo_layout_0", R.layout.advert_add_photo_layout);
      sKeys.put("layout/advert_cell_0", R.layout.advert_cell);
      sKeys.put("layout/advert_question_layout_0", R.layout.advert_question_layout);
      sKeys.put("layout/application_toolbar_mvvm_0", R.layout.application_toolbar_mvvm);
      sKeys.put("layout/cell_assistant_0", R.layout.cell_assistant);
      sKeys.put("layout/cell_driver_another_0", R.layout.cell_driver_another);
      sKeys.put("layout/cell_driver_another_not_approved_0", R.layout.cell_driver_another_not_approved);
      sKeys.put("layout/cell_driver_cargo_0", R.layout.cell_driver_cargo);
      sKeys.put("layout/cell_order_info_for_payment_0", R.layout.cell_order_info_for_payment);
      sKeys.put("layout/cell_pay_orders_comission_0", R.layout.cell_pay_orders_comission);
      sKeys.put("layout/fragment_choose_report_0", R.layout.fragment_choose_report);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_subdriver_cell_entry_0", R.layout.fragment_subdriver_cell_entry);
      sKeys.put("layout/from_to_content_filter_0", R.layout.from_to_content_filter);
      sKeys.put("layout/layout_advert_owner_review_cell_0", R.layout.layout_advert_owner_review_cell);
      sKeys.put("layout/layout_blocking_progress_bar_0", R.layout.layout_blocking_progress_bar);
      sKeys.put("layout/layout_transport_pager_0", R.layout.layout_transport_pager);
      sKeys.put("layout/load_more_button_0", R.layout.load_more_button);
      sKeys.put("layout/viewstub_confirm_filter_relevance_0", R.layout.viewstub_confirm_filter_relevance);
    }
  }

  /**
   * A holder class for variable names, loaded on the first call to convertBrIdToString, and
   * initialised once by the JVM no matter how many threads call first.
   */
  private static class InnerBrLookup {
    /**
     * Holds 40 entries, ids 0 to 39 with no gaps. Reading it stays safe after setup because
     * nothing in this class writes to it outside the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // The names are listed in alphabetical order after "_all", and ids are assigned in that same
      // order. A newly inserted name would therefore shift the ids that follow it, and any other
      // code holding those numeric ids would have to match.
      sKeys.put(0, "_all");
      sKeys.put(1, "advert");
      sKeys.put(2, "advertId");
      sKeys.put(3, "advertQA");
      sKeys.put(4, "advertsLeft");
      sKeys.put(5, "assistant");
      sKeys.put(6, "balance");
      sKeys.put(7, "canPaySubscriptionWithBonuses");
      sKeys.put(8, "cargo");
      sKeys.put(9, "cargoInfo");
      sKeys.put(10, "categories");
      sKeys.put(11, "centerLightTitle");
      sKeys.put(12, "centerTitle");
      sKeys.put(13, "content");
      sKeys.put(14, "currency");
      sKeys.put(15, "driver");
      sKeys.put(16, "emailData");
      sKeys.put(17, "filterData");
      sKeys.put(18, "fraudPresenter");
      sKeys.put(19, "id");
      sKeys.put(20, "isFavourite");
      sKeys.put(21, "isOwnAdvert");
      sKeys.put(22, "item");
      sKeys.put(23, "lightTitle");
      sKeys.put(24, "location");
      sKeys.put(25, "markedTags");
      sKeys.put(26, "model");
      sKeys.put(27, "onModeration");
      sKeys.put(28, "photoNumber");
      sKeys.put(29, "photoSrc");
      sKeys.put(30, "photos");
      sKeys.put(31, "presenter");
      sKeys.put(32, "price");
      sKeys.put(33, "review");
      sKeys.put(34, "subscriptionFee");
      sKeys.put(35, "title");
      sKeys.put(36, "userCurrency");
      sKeys.put(37, "viewModel");
      // The last two ids, 38 and 39, complete the 40 entries the SparseArray was sized for. Any
      // lookup above 39 falls through to the null result described at convertBrIdToString.
      sKeys.put(38, "warningModel");
      sKeys.put(39, "warningPresenter");
    }
  }
}
