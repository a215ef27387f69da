/*
 * Holds the list of stages a queue runs. It rejects a null list at construction and keeps the
 * given list itself rather than a copy.
 */
package unnamed;

import java.util.List;

/**
 * A fixed queue of stages; ChainedList keeps one type, so I and O are the same.
 */
public abstract class AbstractQueueBase<I, O> {

    private final List<? extends Stage<I>> stages;

    protected AbstractQueueBase(List<? extends Stage<I>> stages) {
        ArgumentChecks.checkNotNullParameter(stages, "stages");
        this.stages = stages;
    }
}
