package com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover;

/**
 * Press-feedback callbacks. Whatever onDown changes on the view, onUp has to undo, or the view
 * stays in its pressed look.
 */
public interface CustomHoverInterface {
    void onDown();

    void onUp();
}
