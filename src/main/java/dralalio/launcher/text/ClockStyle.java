package dralalio.launcher.text;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import core.SerializedValue;

import dralalio.launcher.R;

/**
 * Each style carries a stored id, an optional font resource, a display-name string resource and a
 * font-size multiplier.
 */
public enum ClockStyle implements SerializedValue {
    /**
     * DEFAULT has no font resource, so getFontResId returns null for it and callers must handle
     * that case.
     */
    DEFAULT(0, null, R.string.default_font_style, 1f),
    ALBERT_SANS_LIGHT(1, R.font.albert_sans_light, R.string.albert_sans_light, 1f),
    PIRATA_ONE_REGULAR(2, R.font.pirata_one_regular, R.string.pirata_one_regular, 1.4f),
    MONOTON_REGULAR(3, R.font.monoton_regular, R.string.monoton_regular, 0.95f),
    PRESS_START_2P(4, R.font.press_start_2p_regular, R.string.press_start_2p_regular, 0.5f),
    RUBIK_GLITCH(5, R.font.rubik_glitch_regular, R.string.rubik_glitch_regular, 0.85f),

    ;

    /**
     * The serialized id is what gets persisted, so existing ids must never be renumbered or reused
     * when styles are added or reordered.
     */
    ClockStyle(
            final int serialized,
            final Integer fontResId,
            final int clockTypefaceName,
            final float scalingFactor
    ) {
        this.serialized = serialized;
        this.fontResId = fontResId;
        this.clockTypefaceName = clockTypefaceName;
        this.scalingFactor = scalingFactor;
    }

    private final int serialized;
    private final Integer fontResId;

    private final int clockTypefaceName;

    private final float scalingFactor;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    public Integer getSerialized() {
        return this.serialized;
    }

    /**
     * Returns the string resource ID of the display name of this style.
     */
    public final int getClockTypefaceName() {
        return this.clockTypefaceName;
    }

    /**
     * Returns the resource ID of the font for this style or {@code null} for default.
     */
    public final Integer getFontResId() {
        return this.fontResId;
    }

    /**
     * Returns a multiplier to apply to the font size.
     */
    public final float getScalingFactor() {
        return this.scalingFactor;
    }

    /**
     * Built from values() after all constants exist, so the list follows declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
