/*
 * Gives typed access to every view in the cell_places_additional_info_working_time layout: an
 * arrow image, a title and value pair, a TableLayout with two TableRows, seven TextViews named mon
 * to sun, and fourteen TextViews with ids d1_1 to d2_7. inflate creates the view tree and hands it
 * to bind, which resolves 27 children by id, casts the root, then passes all 29 references to the
 * private constructor. Any absent child stops binding with a NullPointerException naming that id,
 * so a layout edit that removes or renames a view fails on first inflation instead of later.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellPlacesAdditionalInfoWorkingTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * d11 to d17 and d21 to d27 are two groups of seven TextViews bound to ids d1_1 to d1_7 and d2_1
   * to d2_7; each field name is its id with the underscore dropped, so d23 is R.id.d2_3.
   */
  @NonNull
  public final TextView d11;

  @NonNull
  public final TextView d12;

  @NonNull
  public final TextView d13;

  @NonNull
  public final TextView d14;

  @NonNull
  public final TextView d15;

  @NonNull
  public final TextView d16;

  @NonNull
  public final TextView d17;

  @NonNull
  public final TextView d21;

  @NonNull
  public final TextView d22;

  @NonNull
  public final TextView d23;

  @NonNull
  public final TextView d24;

  @NonNull
  public final TextView d25;

  @NonNull
  public final TextView d26;

  @NonNull
  public final TextView d27;

  @NonNull
  public final TextView fri;

  @NonNull
  public final TextView infoItemTitle;

  @NonNull
  public final TextView infoItemValue;

  @NonNull
  public final TextView mon;

  /**
   * Same object as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout placeAdditionalInfoCell;

  @NonNull
  public final TextView sat;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView tue;

  @NonNull
  public final TextView wed;

  @NonNull
  public final TableLayout workingTimeTable;

  /**
   * Every argument is assigned by position and most are TextViews, so swapping two here or in the
   * call from bind still compiles but wires a field to the wrong view; keep both lists in the same
   * order.
   */
  private CellPlacesAdditionalInfoWorkingTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView d11, @NonNull TextView d12, @NonNull TextView d13,
      @NonNull TextView d14, @NonNull TextView d15, @NonNull TextView d16, @NonNull TextView d17,
      @NonNull TextView d21, @NonNull TextView d22, @NonNull TextView d23, @NonNull TextView d24,
      @NonNull TextView d25, @NonNull TextView d26, @NonNull TextView d27, @NonNull TextView fri,
      @NonNull TextView infoItemTitle, @NonNull TextView infoItemValue, @NonNull TextView mon,
      @NonNull RelativeLayout placeAdditionalInfoCell, @NonNull TextView sat, @NonNull TextView sun,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TextView thu,
      @NonNull TextView tue, @NonNull TextView wed, @NonNull TableLayout workingTimeTable) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.d11 = d11;
    this.d12 = d12;
    this.d13 = d13;
    this.d14 = d14;
    this.d15 = d15;
    this.d16 = d16;
    this.d17 = d17;
    this.d21 = d21;
    this.d22 = d22;
    this.d23 = d23;
    this.d24 = d24;
    this.d25 = d25;
    this.d26 = d26;
    this.d27 = d27;
    this.fri = fri;
    this.infoItemTitle = infoItemTitle;
    this.infoItemValue = infoItemValue;
    this.mon = mon;
    this.placeAdditionalInfoCell = placeAdditionalInfoCell;
    this.sat = sat;
    this.sun = sun;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.thu = thu;
    this.tue = tue;
    this.wed = wed;
    this.workingTimeTable = workingTimeTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlacesAdditionalInfoWorkingTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlacesAdditionalInfoWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects, then attaches
    // manually; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.cell_places_additional_info_working_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlacesAdditionalInfoWorkingTimeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookups run in alphabetical order of field name, not layout order, and each assigns id
    // before searching. When several views are missing, the one reported is the alphabetically
    // first: with both sat and wed gone, the message names sat.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The id uses an underscore, d1_1, while the field drops it, so renaming in the layout means
      // editing this R.id reference too.
      id = R.id.d1_1;
      TextView d11 = ViewBindings.findChildViewById(rootView, id);
      if (d11 == null) {
        break missingId;
      }

      id = R.id.d1_2;
      TextView d12 = ViewBindings.findChildViewById(rootView, id);
      if (d12 == null) {
        break missingId;
      }

      id = R.id.d1_3;
      TextView d13 = ViewBindings.findChildViewById(rootView, id);
      if (d13 == null) {
        break missingId;
      }

      id = R.id.d1_4;
      TextView d14 = ViewBindings.findChildViewById(rootView, id);
      if (d14 == null) {
        break missingId;
      }

      id = R.id.d1_5;
      TextView d15 = ViewBindings.findChildViewById(rootView, id);
      if (d15 == null) {
        break missingId;
      }

      id = R.id.d1_6;
      TextView d16 = ViewBindings.findChildViewById(rootView, id);
      if (d16 == null) {
        break missingId;
      }

      id = R.id.d1_7;
      TextView d17 = ViewBindings.findChildViewById(rootView, id);
      if (d17 == null) {
        break missingId;
      }

      id = R.id.d2_1;
      TextView d21 = ViewBindings.findChildViewById(rootView, id);
      if (d21 == null) {
        break missingId;
      }

      id = R.id.d2_2;
      TextView d22 = ViewBindings.findChildViewById(rootView, id);
      if (d22 == null) {
        break missingId;
      }

      id = R.id.d2_3;
      TextView d23 = ViewBindings.findChildViewById(rootView, id);
      if (d23 == null) {
        break missingId;
      }

      id = R.id.d2_4;
      TextView d24 = ViewBindings.findChildViewById(rootView, id);
      if (d24 == null) {
        break missingId;
      }

      id = R.id.d2_5;
      TextView d25 = ViewBindings.findChildViewById(rootView, id);
      if (d25 == null) {
        break missingId;
      }

      id = R.id.d2_6;
      TextView d26 = ViewBindings.findChildViewById(rootView, id);
      if (d26 == null) {
        break missingId;
      }

      id = R.id.d2_7;
      TextView d27 = ViewBindings.findChildViewById(rootView, id);
      if (d27 == null) {
        break missingId;
      }

      id = R.id.fri;
      TextView fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.infoItemTitle;
      TextView infoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoItemTitle == null) {
        break missingId;
      }

      id = R.id.infoItemValue;
      TextView infoItemValue = ViewBindings.findChildViewById(rootView, id);
      if (infoItemValue == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      // The root is the cell itself, so it is cast instead of searched for; this needs no id and
      // cannot break out, but a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout placeAdditionalInfoCell = (RelativeLayout) rootView;

      id = R.id.sat;
      TextView sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.thu;
      TextView thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, all 27 children were found.
      id = R.id.workingTimeTable;
      TableLayout workingTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTable == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every public field is non-null as annotated.
      return new CellPlacesAdditionalInfoWorkingTimeBinding((RelativeLayout) rootView, arrow, d11,
          d12, d13, d14, d15, d16, d17, d21, d22, d23, d24, d25, d26, d27, fri, infoItemTitle,
          infoItemValue, mon, placeAdditionalInfoCell, sat, sun, tableRow2, tableRow3, thu, tue,
          wed, workingTimeTable);
    }
    // Runs only after a break; id holds the failed lookup's id, which getResourceName turns into a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
