package unnamed;

public @interface llLlLlLllL111lLl1 {
}
