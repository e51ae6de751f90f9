// Stand-in for ru.tinkoff.decoro.MaskImpl (ru.tinkoff.decoro:decoro, not served here).
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

import java.util.ArrayList;
import java.util.List;

/**
 * A terminated mask: its open slots take the input's characters in order, and input past the last
 * slot is dropped. E.g. slots "+7 (___) ___" with "1234" give "+7 (123) 4".
 */
public class MaskImpl implements Mask {
    private final Slot[] slots;

    private MaskImpl(Slot[] slots) {
        this.slots = new Slot[slots.length];
        for (int i = 0; i < slots.length; i++) {
            this.slots[i] = new Slot(slots[i]);
        }
    }

    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots);
    }

    /** The input goes before the characters already in, and everything shifts along the slots. */
    @Override
    public int insertFront(CharSequence input) {
        List<Character> values = new ArrayList<>();
        for (int i = 0; i < input.length(); i++) {
            values.add(input.charAt(i));
        }
        int inserted = values.size();
        int position = 0;
        for (Slot slot : slots) {
            if (!slot.hardcoded() && slot.getValue() != null) values.add(slot.getValue());
        }
        for (int i = 0, next = 0; i < slots.length; i++) {
            if (slots[i].hardcoded()) continue;
            slots[i].setValue(next < values.size() ? values.get(next) : null);
            if (next++ < inserted) position = i + 1;
        }
        return position;
    }

    /** The slots up to the last filled one; trailing fixed characters too once every slot is filled. */
    @Override
    public String toString() {
        int end = 0;
        boolean full = true;
        for (int i = 0; i < slots.length; i++) {
            if (!slots[i].hardcoded() && slots[i].getValue() != null) end = i + 1;
            if (!slots[i].hardcoded() && slots[i].getValue() == null) full = false;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < (full ? slots.length : end); i++) {
            if (slots[i].getValue() != null) text.append(slots[i].getValue());
        }
        return text.toString();
    }
}
