package com.brinodex.dispetcherdriver;

import ru.tinkoff.decoro.parser.SlotsParser;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

/**
 * Reads a phone mask such as "__ ___-__-__": each '_' is a slot for one symbol (a digit, or the
 * '*' of a hidden one), every other character is shown as it is.
 */
public class UnderScoreSymbolsSlotsParser implements SlotsParser {

    @Override
    public Slot[] parseSlots(CharSequence rawMask) {
        Slot[] slots = new Slot[rawMask.length()];
        for (int i = 0; i < rawMask.length(); i++) {
            char c = rawMask.charAt(i);
            slots[i] = c == '_' ? PredefinedSlots.any() : PredefinedSlots.hardcodedSlot(c);
        }
        return slots;
    }
}
