package unnamed;

/**
 * The node a ResultWrapper holds.
 */
public class ResultNode {
}
