// Stand-in for ru.tinkoff.decoro.slots.Slot (ru.tinkoff.decoro:decoro, not served here).
package ru.tinkoff.decoro.slots;

/**
 * One position of a mask: either a fixed character or a place for one character.
 */
public class Slot {
    private final Character fixed;
    private Character value;

    /** A slot showing the fixed character, or (null) a slot for one character. */
    public Slot(Character fixed) {
        this.fixed = fixed;
        this.value = fixed;
    }

    public Slot(Slot other) {
        this(other.fixed);
        value = other.value;
    }

    public boolean hardcoded() {
        return fixed != null;
    }

    public Character getValue() {
        return value;
    }

    /** Sets the character of an open slot; a fixed slot keeps its character. */
    public void setValue(Character value) {
        if (fixed == null) this.value = value;
    }
}
