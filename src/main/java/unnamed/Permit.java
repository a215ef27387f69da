package unnamed;

/**
 * A named marker object compared by identity (Kotlin's internal Symbol); its text is {@code <name>}.
 */
public final class Permit {

    public final String name;

    public Permit(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
