package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KernelResultShardsTest {
    @Test
    public void resultWrapperAndCompletedResultReturnWhatTheyHold() {
        ResultNode node = new ResultNode();
        ResultState state = new ResultWrapper(node);
        assertFalse(state.isDone());
        assertSame(node, state.getWrapped());
        assertSame(node, ((ResultWrapper) state).wrapped);
        assertTrue(state.toString().startsWith("unnamed.ResultWrapper@"));

        CompletedIdempotentResult done = new CompletedIdempotentResult("key", 42);
        assertEquals("key", done.key);
        assertEquals(42, done.value);
        assertEquals("CompletedIdempotentResult[42]", done.toString());
    }
}
