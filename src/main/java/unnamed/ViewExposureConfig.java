/*
 * Holds mutable settings for a view exposure check: the item data, a full-visibility flag, an
 * exposure trigger type and a duration in milliseconds. The constructor takes a bit mask that
 * replaces chosen arguments with defaults before the null checks and the assignments.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ViewExposureConfig {

    @NotNull
    public final ValueHolder<ItemType> data;
    public boolean fullyVisible;

    @NotNull
    public ExposureType triggerType;
    public long durationMs;

    public ViewExposureConfig(
            ValueHolder<ItemType> data,
            boolean fullyVisible,
            ExposureType triggerType,
            long durationMs,
            int mask
    ) {
        // Bits in mask mark parameters that take their default value
        if ((mask & 0x2) != 0) {
            fullyVisible = false;
        }
        if ((mask & 0x4) != 0) {
            triggerType = ExposureType.NOT_EXPOSURE;
        }

        // Runs after the defaults are applied, so a null triggerType passes when bit 0x4 is set.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(triggerType, "viewExposureTriggerType");

        // For mask 0xC, the result is triggerType NOT_EXPOSURE and durationMs 0, whatever was
        // passed in.
        long resolvedDuration = ((mask & 0x8) != 0) ? 0L : durationMs;

        this.data = data;
        this.fullyVisible = fullyVisible;
        this.triggerType = triggerType;
        this.durationMs = resolvedDuration;
    }

    public final void setTriggerType(@NotNull ExposureType newTriggerType) {
        Intrinsics.checkNotNullParameter(newTriggerType, "<set-?>");
        triggerType = newTriggerType;
    }
}
