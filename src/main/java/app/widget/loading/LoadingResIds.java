package app.widget.loading;

public final class LoadingResIds {
    /**
     * A compile-time constant, so callers inline it; changing it needs them recompiled.
     */
    public static final int DEFAULT_STYLE = 2131951616;
}
