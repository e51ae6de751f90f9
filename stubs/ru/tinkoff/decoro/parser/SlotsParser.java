// Stand-in for ru.tinkoff.decoro.parser.SlotsParser (ru.tinkoff.decoro:decoro, not served here).
package ru.tinkoff.decoro.parser;

import ru.tinkoff.decoro.slots.Slot;

/**
 * Turns a mask pattern into slots.
 */
public interface SlotsParser {
    Slot[] parseSlots(CharSequence rawMask);
}
