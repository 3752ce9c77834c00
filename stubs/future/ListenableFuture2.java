// Stand-in: Guava's ListenableFuture under another name.
package future;

public interface ListenableFuture2<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
