// Stand-in for Firestore's Blob.
package values;

public final class BlobValue {
    public final byte[] bytes;

    public BlobValue(byte[] bytes) {
        this.bytes = bytes;
    }
}
