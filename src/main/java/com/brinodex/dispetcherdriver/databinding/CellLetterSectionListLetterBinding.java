/*
 * Binds a section header row that shows one letter. bind requires the letter text under the root
 * and exposes the root twice: as rootView for getRoot and as the public itemRowRoot. Both
 * therefore refer to the same LinearLayout object.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellLetterSectionListLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRowLetter;

  @NonNull
  public final LinearLayout itemRowRoot;

  private CellLetterSectionListLetterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRowLetter, @NonNull LinearLayout itemRowRoot) {
    this.rootView = rootView;
    this.itemRowLetter = itemRowLetter;
    this.itemRowRoot = itemRowRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLetterSectionListLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLetterSectionListLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_letter_section_list_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLetterSectionListLetterBinding bind(@NonNull View rootView) {
    // Only a descendant of the root can match; the root's own id is not checked here.
    TextView itemRowLetter = ViewBindings.findChildViewById(rootView, R.id.item_row_letter);
    if (itemRowLetter == null) {
      // With a single required child, the check throws directly instead of using a labeled block.
      String missingId = rootView.getResources().getResourceName(R.id.item_row_letter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is done for itemRowRoot, because the root view itself plays that role; a root that
    // is not a LinearLayout throws ClassCastException at this cast.
    LinearLayout itemRowRoot = (LinearLayout) rootView;

    return new CellLetterSectionListLetterBinding((LinearLayout) rootView, itemRowLetter,
        itemRowRoot);
  }
}
