/*
 * Orders list items by sort string with the device locale's collator at primary strength, so
 * differences in case and accents do not change the order.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class LetterSectionListItemComparator implements Comparator<LetterSectionListItem> {
    Collator coll = Collator.getInstance(Locale.getDefault());

    @Override
    public int compare(LetterSectionListItem o1, LetterSectionListItem o2) {
        coll.setStrength(Collator.PRIMARY);
        return coll.compare(o1.getSortString(), o2.getSortString());
    }
}
