// Stand-in for the iterator Firestore's QuerySnapshot hands out: walks the documents it holds in b.
package com.google.protobuf;

import java.util.Iterator;

public class r1_2 implements Iterator {
    /** The holder of the wrapped document iterator. */
    public final Object b;

    public r1_2(b8.s_2 holder) {
        this.b = holder;
    }

    @Override
    public boolean hasNext() {
        return ((b8.s_2) b).b.hasNext();
    }

    @Override
    public Object next() {
        return ((b8.s_2) b).b.next();
    }
}
