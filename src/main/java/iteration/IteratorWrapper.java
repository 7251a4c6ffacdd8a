/*
 * Walks one list by index from 0 and cannot remove. RuleRegistry passes in its current backing
 * list, so later copy-and-swap changes never reach this iterator.
 */
package iteration;

import java.util.Iterator;
import java.util.List;

/**
 * Read-only iterator over one snapshot of a list.
 */
public final class IteratorWrapper implements Iterator {
    public final List list;
    public int index;

    public IteratorWrapper(List list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
