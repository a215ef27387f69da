/*
 * One check each: a ResultWrapper around a new ResultNode is not done, and a
 * CompletedIdempotentResult's text shows its value but not its key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class KernelResultShardsTest {
    @Test
    public void wrappedResultIsNotDoneAndCompletedResultShowsItsValue() {
        assertFalse(new ResultWrapper(new ResultNode()).isDone());
        assertEquals("CompletedIdempotentResult[42]", new CompletedIdempotentResult("key", 42).toString());
    }
}
