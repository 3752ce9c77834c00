// Stand-in for the holder of the document iterator inside Firestore's query-snapshot iterator.
package util;

import java.util.Iterator;

public class IteratorHolder {
    public final Iterator iterator;

    public IteratorHolder(Iterator iterator) {
        this.iterator = iterator;
    }
}
