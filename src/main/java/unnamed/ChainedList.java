/*
 * Abstract base that binds both AbstractQueueBase type parameters to T.
 */
package unnamed;

import java.util.List;

public abstract class ChainedList<T> extends AbstractQueueBase<T, T> {

    public ChainedList(List<? extends Stage<T>> stages) {
        super(stages);
    }
}
