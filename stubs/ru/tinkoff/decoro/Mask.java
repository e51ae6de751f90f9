// Stand-in for ru.tinkoff.decoro.Mask (ru.tinkoff.decoro:decoro, not served here).
package ru.tinkoff.decoro;

/**
 * A text mask: input goes into its slots, and the slots make up the formatted text.
 */
public interface Mask {
    /** Inserts the input at the start; returns the position after the inserted text. */
    int insertFront(CharSequence input);

    /** The formatted text. */
    @Override
    String toString();
}
