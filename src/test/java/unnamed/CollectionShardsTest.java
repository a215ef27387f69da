/*
 * Exercises small collection and value helpers with plain JUnit: a synchronous offer queue and its
 * sentinel results, shared wrapper sentinels, a read-only array-backed collection, unsigned-long
 * conversion, and set plus/minus helpers. Each test builds its inputs inline. Each checks both the
 * returned values and that the inputs are left unchanged. No state is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class CollectionShardsTest {

    @Test
    public void syncQueueOffersToWaitingReceiverElseBuffersAndTransferCompletesResponse() {
        SynchronousOfferQueue<String> queue = new SynchronousOfferQueue<>();
        // Receiving on an empty queue returns a pending waiter, and the next offer completes that
        // waiter directly instead of buffering.
        Waiter<String> waiting = queue.receive();
        assertFalse(waiting.isCompleted());
        assertSame(SentinelValues.OFFER_SUCCESS, queue.offerInternal("a"));
        assertEquals("a", waiting.getValue());

        // With no waiter present, offers are buffered, and later receives take them in arrival
        // order, b then c.
        assertSame(SentinelValues.OFFER_SUCCESS, queue.offerInternal("b"));
        assertSame(SentinelValues.OFFER_SUCCESS, queue.offerInternal("c"));
        assertEquals("b", queue.receive().getValue());
        assertEquals("c", queue.receive().getValue());

        Waiter<String> receiver = queue.receive();
        ResponseSlot<String> response = new ResponseSlot<>();
        // Transferring to a waiting receiver hands over d and also completes the response slot.
        assertSame(SentinelValues.OFFER_SUCCESS, queue.transferNode("d", response));
        assertEquals("d", receiver.getValue());
        assertTrue(response.isCompleted());
        // A response slot that is already completed cannot be used again, so the second transfer
        // returns the failure marker instead of OFFER_SUCCESS.
        assertSame(TransferFailure.marker(), queue.transferNode("e", response));

        // With no receiver waiting, a transfer with a fresh slot buffers its value like an offer,
        // and a later receive gets f.
        assertSame(SentinelValues.OFFER_SUCCESS, queue.transferNode("f", new ResponseSlot<String>()));
        assertEquals("f", queue.receive().getValue());

        // close(null) reports true; afterwards both offer and transfer return a DataNode rather
        // than OFFER_SUCCESS.
        assertTrue(queue.close(null));
        assertTrue(queue.offerInternal("g") instanceof DataNode);
        assertTrue(queue.transferNode("h", new ResponseSlot<String>()) instanceof DataNode);
    }

    @Test
    public void sentinelsShareNullAndTrueWrappers() {
        // wrap(null) and wrapValue(true) return shared singleton wrappers, while any other value
        // gets a new wrapper on each call.
        assertSame(SentinelsKt.nullWrapper, SentinelsKt.wrap(null));
        assertNull(SentinelsKt.nullWrapper.getValue());
        assertSame(SentinelsKt.trueWrapper, SentinelsKt.wrapValue(true));
        Wrapper other = SentinelsKt.wrap("x");
        assertEquals("x", other.getValue());
        assertNotSame(other, SentinelsKt.wrap("x"));
        assertSame(SentinelsKt.rehashMarker, SentinelsKt.getRehashMarker());
        try {
            SentinelsKt.notImplemented();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void readOnlyArrayCollectionReadsAndRefusesMutation() {
        String[] values = {"a", null, "b"};
        // The second argument decides what toArray returns: false yields a new Object[] copy, and
        // true returns the backing array itself.
        ReadOnlyArrayCollection<String> collection = new ReadOnlyArrayCollection<>(values, false);
        assertEquals(3, collection.size());
        assertTrue(collection.contains(null) && collection.contains("b") && !collection.contains("z"));
        assertTrue(collection.containsAll(Arrays.asList("a", "b")) && !collection.containsAll(Arrays.asList("a", "z")));
        assertEquals(Arrays.asList("a", null, "b"), new ArrayList<>(collection));
        Object[] copy = collection.toArray();
        assertArrayEquals(values, copy);
        assertNotSame(values, copy);
        assertSame(Object[].class, copy.getClass());
        Object[] shared = {"x"};
        assertSame(shared, new ReadOnlyArrayCollection<>(shared, true).toArray());
        // A zero-length target is too short, so a new String[] of length 3 holding the values is
        // returned.
        String[] grown = collection.toArray(new String[0]);
        assertArrayEquals(values, grown);
        String[] room = {"1", "2", "3", "4", "5"};
        // A large enough target is filled in place and returned. As java.util.Collection
        // specifies, the slot after the last element is set to null, so room becomes a, null, b,
        // null, 5.
        assertSame(room, collection.toArray(room));
        assertArrayEquals(new String[]{"a", null, "b", null, "5"}, room);

        List<Runnable> mutators = Arrays.asList(() -> collection.add("c"), () -> collection.addAll(Arrays.asList("c")),
                collection::clear, () -> collection.remove("a"), () -> collection.removeAll(Arrays.asList("a")),
                () -> collection.retainAll(Arrays.asList("a")), () -> {
                    Iterator<String> it = collection.iterator();
                    it.next();
                    it.remove();
                });
        // Every mutator, including Iterator.remove, must throw UnsupportedOperationException.
        for (Runnable mutator : mutators) {
            try {
                mutator.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        // The backing array is unchanged after all the refused mutations.
        assertArrayEquals(new String[]{"a", null, "b"}, values);
    }

    @Test
    public void unsignedConversionFollowsKotlinRules() {
        // Integral inputs are sign-extended, so the result keeps the signed bit pattern: -1 reads
        // as unsigned 2^64 - 1.
        assertEquals(-1L, UnsignedLongKt.toULong(-1));
        assertEquals(-2L, UnsignedLongKt.toULong((byte) -2));
        assertEquals(-3L, UnsignedLongKt.toULong((short) -3));
        assertEquals(Long.MIN_VALUE, UnsignedLongKt.toULong(Long.MIN_VALUE));
        assertEquals(7L, UnsignedLongKt.toULong(7));

        // Floating inputs saturate: NaN and anything below zero give 0, and fractions truncate
        // toward zero, so 3.99 gives 3 and 2.5f gives 2.
        assertEquals(0L, UnsignedLongKt.toULong(Double.NaN));
        assertEquals(0L, UnsignedLongKt.toULong(-3.5));
        assertEquals(0L, UnsignedLongKt.toULong(Double.NEGATIVE_INFINITY));
        assertEquals(3L, UnsignedLongKt.toULong(3.99));
        assertEquals(2L, UnsignedLongKt.toULong(2.5f));
        // Values at or above 2^64, including infinity, give all ones, which is -1 as a signed
        // long.
        assertEquals(-1L, UnsignedLongKt.toULong(Math.pow(2, 64)));
        assertEquals(-1L, UnsignedLongKt.toULong(1e30));
        assertEquals(-1L, UnsignedLongKt.toULong(Float.POSITIVE_INFINITY));
        // Between 2^63 and 2^64 the result is exact in unsigned terms: 2^63 has the bits of
        // Long.MIN_VALUE, and 1.5 * 2^63 gives 0xC000000000000000.
        assertEquals(Long.MIN_VALUE, UnsignedLongKt.toULong(Math.pow(2, 63)));
        assertEquals(0xC000000000000000L, UnsignedLongKt.toULong(1.5 * Math.pow(2, 63)));
        // 2^63 - 1024 is a multiple of the 1024 spacing of doubles just below 2^63, so it is exact
        // as a double and converts back without rounding.
        assertEquals(Long.MAX_VALUE - 1023, UnsignedLongKt.toULong((double) (Long.MAX_VALUE - 1023)));
    }

    @Test
    public void setPlusKeepsOrderAndMinusDropsFirstEqualOnly() {
        Set<String> set = new LinkedHashSet<>(Arrays.asList("b", "a"));
        // plus keeps the receiver's iteration order and appends only new elements, so the a in the
        // array is skipped.
        assertEquals(Arrays.asList("b", "a", "c"), new ArrayList<>(SetsKt.plusElement(set, "c")));
        assertEquals(Arrays.asList("b", "a", "c"),
                new ArrayList<>(SetsKt.plusArray(set, new String[]{"a", "c"})));
        assertEquals(Arrays.asList("b", "a", "c", "d"),
                new ArrayList<>(SetsKt.plusArrayPresized(set, new String[]{"c", "d"})));
        Iterable<String> lazy = () -> Arrays.asList("d", "b").iterator();
        // Iterable and Sequence arguments are iterated once: d is appended, and b is already
        // present.
        assertEquals(Arrays.asList("b", "a", "d"), new ArrayList<>(SetsKt.plusIterable(set, lazy)));
        Sequence<String> sequence = () -> Arrays.asList("e", "a").iterator();
        assertEquals(Arrays.asList("b", "a", "e"), new ArrayList<>(SetsKt.plusSequence(set, sequence)));
        // Removing the sequence e, a from b, a leaves b; removing the iterable d, b leaves a.
        assertEquals(Arrays.asList("b"), new ArrayList<>(SetsKt.minusSequence(set, sequence)));
        assertEquals(Arrays.asList("a"), new ArrayList<>(SetsKt.minusIterable(set, lazy)));
        // Repeated and absent elements in the removal list remove nothing extra.
        assertEquals(Arrays.asList("a"),
                new ArrayList<>(SetsKt.minusIterable(set, Arrays.asList("b", "b", "x", "y"))));
        assertEquals(set, SetsKt.minusIterable(set, Collections.<String>emptyList()));
        assertEquals(Arrays.asList("a"), new ArrayList<>(SetsKt.minusElement(set, "b")));
        assertEquals(set, SetsKt.minusElementAlias(set, "z"));

        // An identity-based set holding two distinct equal strings shows that minusElement drops
        // only the first element equal to x. The result keeps one element, and the receiver still
        // holds two.
        Set<String> twins = Collections.newSetFromMap(new IdentityHashMap<String, Boolean>());
        twins.add(new String("x"));
        twins.add(new String("x"));
        Set<String> left = SetsKt.minusElement(twins, "x");
        assertEquals(1, left.size());
        assertEquals("x", left.iterator().next());
        assertEquals(2, twins.size());
    }
}
