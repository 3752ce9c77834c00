// Stand-in: another name of the document-iterator holder (util.IteratorHolder); b is its iterator.
package b8;

import java.util.Iterator;

public class s_2 extends util.IteratorHolder {
    public final Iterator b;

    public s_2(Iterator iterator) {
        super(iterator);
        this.b = iterator;
    }
}
