package unnamed;

/**
 * The scope of tasks that belong to no screen and live as long as the app.
 */
public final class GlobalTaskScope implements TaskScope {
    public static final GlobalTaskScope INSTANCE = new GlobalTaskScope();

    private GlobalTaskScope() {
    }
}
