/*
 * Turns a fraction into whole-percent text, with options to show tiny nonzero values as 1% and to
 * keep values just under 100% from rounding up to 100%.
 */
package ui.percent;

import kotlin.math.MathKt;

public final class PercentFormatter implements PercentFormat {
    public final boolean showMinimum;
    public final boolean capNearFull;

    // Bits 1 and 2 of defaultsMask reset the matching flag to false.
    public PercentFormatter(boolean showMinimum, boolean capNearFull, int defaultsMask) {
        this.showMinimum = (defaultsMask & 1) != 0 ? false : showMinimum;
        this.capNearFull = (defaultsMask & 2) != 0 ? false : capNearFull;
    }
    @Override public String formatPercent(float fraction) {
        float percent = fraction * 100f;
        final int shown;
        if (percent > 0f && percent < 1f) {
            // For example, 0.004 gives 0.4, which shows as "1%" with showMinimum and otherwise
            // rounds to "0%".
            shown = showMinimum ? 1 : MathKt.roundToInt(percent);
        } else if (percent > 99f && percent < 100f && capNearFull) {
            // For example, 0.996 gives 99.6, which would round to 100 but is capped at "99%".
            shown = 99;
        } else {
            shown = MathKt.roundToInt(percent);
        }
        return shown + "%";
    }
    @Override public String sampleLabel() { return "10%"; }
}
