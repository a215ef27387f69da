package unnamed;

public final class StubHolder {
}
