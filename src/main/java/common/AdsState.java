package common;

/** When a full-screen ad is shown relative to an action. */
public enum AdsState {
    NONE, BEFORE, AFTER, BOTH;

    /** Parses a server setting given as a name or an ordinal; null or unknown values mean NONE. */
    public static AdsState fromValue(String value) {
        if (value == null) return NONE;
        for (AdsState state : values()) {
            // Matching ignores case and surrounding spaces; ordinals follow declaration order, so
            // "2" or " after " both give AFTER.
            if (state.name().equalsIgnoreCase(value.trim()) || String.valueOf(state.ordinal()).equals(value.trim())) {
                return state;
            }
        }
        return NONE;
    }
}
