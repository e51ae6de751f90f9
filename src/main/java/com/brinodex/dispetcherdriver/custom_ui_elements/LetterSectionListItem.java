/*
 * Base for list rows that are sorted and grouped by a sort string, which calculateSortString sets,
 * and told apart by a unique id.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

public abstract class LetterSectionListItem {
    private String sortString;

    public String getSortString() {
        return sortString;
    }

    public void setSortString(String value) {
        this.sortString = value;
    }

    public abstract void calculateSortString();
    public abstract int getUniqueId();
}
