package registry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

import iteration.IteratorWrapper;
import ordering.RuleOrder;

/**
 * A list of rules that bridges may change while views are being classified: each change copies
 * the list under the order lock and swaps the copy in, so a reader that took list keeps a snapshot
 * that never changes.
 */
public final class RuleRegistry extends AbstractList implements RandomAccess {
    public volatile ArrayList list;
    public final RuleOrder order;

    public RuleRegistry(ArrayList list, RuleOrder order) {
        this.list = list;
        this.order = order;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, Object element) {
        synchronized (order) {
            ArrayList copy = new ArrayList(list);
            copy.add(index, element);
            list = copy;
        }
    }

    @Override
    public Object remove(int index) {
        synchronized (order) {
            ArrayList copy = new ArrayList(list);
            Object removed = copy.remove(index);
            list = copy;
            return removed;
        }
    }

    @Override
    public Object set(int index, Object element) {
        synchronized (order) {
            ArrayList copy = new ArrayList(list);
            Object old = copy.set(index, element);
            list = copy;
            return old;
        }
    }

    @Override
    public IteratorWrapper iterator() {
        return new IteratorWrapper(list);
    }
}
