package app.base;

/**
 * Tag type of the extra constructors in AppComponent (Dagger writes them for its own builders); it
 * is never instantiated and those constructors are always called with null.
 */
final class AppComponentMarker {
    /**
     * Private and never called, so null is the only value of this type.
     */
    private AppComponentMarker() {
    }
}
