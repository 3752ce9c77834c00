// Stand-in for Firestore's DocumentKey: the document path after /documents/.
package model;

public final class DocKey {
    public final String path;

    public DocKey(String path) {
        this.path = path;
    }

    public static DocKey fromName(String name) {
        int at = name.indexOf("/documents/");
        return new DocKey(at < 0 ? name : name.substring(at + "/documents/".length()));
    }
}
