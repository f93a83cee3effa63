package ru.bs.bsgo.custom.toggle;

// Maps toggle positions to switch case indices
public final class ToggleSwitchMap {
    /**
     * Sized from values(), so every Position has a slot. Any position not set below maps to 0.
     */
    public static final int[] $SwitchMap$ru$bs$bsgo$custom$toggle$ToggleSwitch$Position =
            new int[ToggleSwitch.Position.values().length];

    static {
        $SwitchMap$ru$bs$bsgo$custom$toggle$ToggleSwitch$Position[ToggleSwitch.Position.LEFT.ordinal()] = 1;
        $SwitchMap$ru$bs$bsgo$custom$toggle$ToggleSwitch$Position[ToggleSwitch.Position.RIGHT.ordinal()] = 2;
    }
}
