package ru.bs.bsgo.custom.toggle;

// Maps toggle positions to switch case indices
public final class ToggleSwitchMap {
    /**
     * Sized from values(), so every Position has a slot. Any position not set below maps to 0.
     */
    public static final int[] POSITION_CASES =
            new int[ToggleSwitch.Position.values().length];

    static {
        POSITION_CASES[ToggleSwitch.Position.LEFT.ordinal()] = 1;
        POSITION_CASES[ToggleSwitch.Position.RIGHT.ordinal()] = 2;
    }
}
