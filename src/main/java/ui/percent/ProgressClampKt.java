package ui.percent;

/** Clamps progress to at least 0 and, when minus is set, to at most half of max. */
public final class ProgressClampKt {
    public static float clampProgress(float progress, int max, boolean minus) {
        float cap = max / 2f;
        if (progress < 0) return 0f;
        if (minus && progress > cap) return cap;
        return progress;
    }
}
