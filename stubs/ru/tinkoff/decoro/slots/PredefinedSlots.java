// Stand-in for ru.tinkoff.decoro.slots.PredefinedSlots (ru.tinkoff.decoro:decoro, not served here).
package ru.tinkoff.decoro.slots;

/**
 * Ready-made slots.
 */
public final class PredefinedSlots {
    private PredefinedSlots() {
    }

    /** A slot for any one character. */
    public static Slot any() {
        return new Slot((Character) null);
    }

    /** A slot that always shows the character. */
    public static Slot hardcodedSlot(char character) {
        return new Slot(character);
    }
}
