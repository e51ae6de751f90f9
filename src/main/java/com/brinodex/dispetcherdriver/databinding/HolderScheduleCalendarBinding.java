/*
 * Binds a layout with a ConstraintLayout root and thirteen required child views: seven TextViews
 * numbered dayWeek1 to dayWeek7, a month TextView, a GridView, a ShadowList, a LinearLayout, and
 * an ImageView and TextView pair. inflate creates the view tree from the layout resource and hands
 * it to bind. bind can also be called on its own with a view tree that already exists. bind
 * fetches the children in a fixed order and stops at the first absent one, so an instance is built
 * only when every field can be filled.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList;

public final class HolderScheduleCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayWeek1;

  @NonNull
  public final TextView dayWeek2;

  @NonNull
  public final TextView dayWeek3;

  @NonNull
  public final TextView dayWeek4;

  @NonNull
  public final TextView dayWeek5;

  @NonNull
  public final TextView dayWeek6;

  @NonNull
  public final TextView dayWeek7;

  @NonNull
  public final ImageView emptyScheduleListImage;

  @NonNull
  public final TextView emptyScheduleListText;

  @NonNull
  public final GridView scheduleCalendarGrid;

  @NonNull
  public final ShadowList scheduleCalendarList;

  @NonNull
  public final TextView scheduleMonth;

  @NonNull
  public final LinearLayout weekDayList;

  private HolderScheduleCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayWeek1, @NonNull TextView dayWeek2, @NonNull TextView dayWeek3,
      @NonNull TextView dayWeek4, @NonNull TextView dayWeek5, @NonNull TextView dayWeek6,
      @NonNull TextView dayWeek7, @NonNull ImageView emptyScheduleListImage,
      @NonNull TextView emptyScheduleListText, @NonNull GridView scheduleCalendarGrid,
      @NonNull ShadowList scheduleCalendarList, @NonNull TextView scheduleMonth,
      @NonNull LinearLayout weekDayList) {
    this.rootView = rootView;
    this.dayWeek1 = dayWeek1;
    this.dayWeek2 = dayWeek2;
    this.dayWeek3 = dayWeek3;
    this.dayWeek4 = dayWeek4;
    this.dayWeek5 = dayWeek5;
    this.dayWeek6 = dayWeek6;
    this.dayWeek7 = dayWeek7;
    this.emptyScheduleListImage = emptyScheduleListImage;
    this.emptyScheduleListText = emptyScheduleListText;
    this.scheduleCalendarGrid = scheduleCalendarGrid;
    this.scheduleCalendarList = scheduleCalendarList;
    this.scheduleMonth = scheduleMonth;
    this.weekDayList = weekDayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the optional addView below is the only attach step, and a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.holder_schedule_calendar, parent, false);
    // If attachToParent is true but parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderScheduleCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.dayWeek1;
      // findChildViewById is generic in its return type. If the view found under this ID is not a
      // TextView, this assignment throws a ClassCastException instead of yielding null.
      TextView dayWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek1 == null) {
        break missingId;
      }

      id = R.id.dayWeek2;
      TextView dayWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek2 == null) {
        break missingId;
      }

      id = R.id.dayWeek3;
      TextView dayWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek3 == null) {
        break missingId;
      }

      id = R.id.dayWeek4;
      TextView dayWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek4 == null) {
        break missingId;
      }

      id = R.id.dayWeek5;
      TextView dayWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek5 == null) {
        break missingId;
      }

      id = R.id.dayWeek6;
      TextView dayWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek6 == null) {
        break missingId;
      }

      id = R.id.dayWeek7;
      TextView dayWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek7 == null) {
        break missingId;
      }

      id = R.id.emptyScheduleListImage;
      ImageView emptyScheduleListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyScheduleListImage == null) {
        break missingId;
      }

      id = R.id.emptyScheduleListText;
      TextView emptyScheduleListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyScheduleListText == null) {
        break missingId;
      }

      id = R.id.scheduleCalendarGrid;
      GridView scheduleCalendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCalendarGrid == null) {
        break missingId;
      }

      id = R.id.scheduleCalendarList;
      ShadowList scheduleCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCalendarList == null) {
        break missingId;
      }

      id = R.id.scheduleMonth;
      TextView scheduleMonth = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMonth == null) {
        break missingId;
      }

      id = R.id.weekDayList;
      LinearLayout weekDayList = ViewBindings.findChildViewById(rootView, id);
      if (weekDayList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups. A root of another type fails
      // with a ClassCastException even when every child was found.
      return new HolderScheduleCalendarBinding((ConstraintLayout) rootView, dayWeek1, dayWeek2,
          dayWeek3, dayWeek4, dayWeek5, dayWeek6, dayWeek7, emptyScheduleListImage,
          emptyScheduleListText, scheduleCalendarGrid, scheduleCalendarList, scheduleMonth,
          weekDayList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, if the twelve earlier lookups succeed and weekDayList is absent, the name of
    // weekDayList is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
