/*
 * Rebuilds the Memory screen's list whenever a Set arrives: a new MemoryListAdapter over
 * memory.memories and that set replaces the RecyclerView's adapter, and notifyDataSetChanged
 * redraws it. Each call discards the previous adapter.
 */
package com.calrovio.photometer;

import java.util.Set;
import java.util.function.Consumer;

public final class MemoryListConsumer implements Consumer {
    public final Memory memory;

    public MemoryListConsumer(Memory memory) {
        this.memory = memory;
    }

    @Override
    public final void accept(Object obj) {
        Set set = (Set) obj;
        Memory memory = this.memory;
        memory.adapter = new MemoryListAdapter(memory.memories, set);
        Memory memory2 = this.memory;
        memory2.recyclerView.setAdapter(memory2.adapter);
        memory2.adapter.notifyDataSetChanged();
    }
}
