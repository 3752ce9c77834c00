// Stand-in: Guava's ListenableFuture under another name.
package r0;

public interface d_2<V> extends future.ListenableFuture2<V> {
}
