// Stand-in for Firestore's DocumentReference.
package values;

public final class DocumentRef {
    public final model.DocKey key;
    public final Object firestore;

    /**
     * Accepts a null key without checking, unlike Firestore's constructor, which throws.
     */
    public DocumentRef(model.DocKey key, Object firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
