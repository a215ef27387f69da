package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A fixed queue of stages a value passes through in list order. The stages keep the input type
 * I; the result is handed back as O, which subclasses whose stages end in another type declare
 * (ChainedList keeps one type, so I and O are the same).
 */
public abstract class AbstractQueueBase<I, O> {

    private final List<Stage<I>> stages;

    protected AbstractQueueBase(List<? extends Stage<I>> stages) {
        ArgumentChecks.checkNotNullParameter(stages, "stages");
        this.stages = Collections.unmodifiableList(new ArrayList<Stage<I>>(stages));
    }

    /** Runs the value through every stage in order and returns what the last one gave. */
    @SuppressWarnings("unchecked")
    public O process(I input) {
        I value = input;
        for (Stage<I> stage : stages) {
            value = stage.apply(value);
        }
        return (O) value;
    }
}
