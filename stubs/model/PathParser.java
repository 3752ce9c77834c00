// Stand-in for Firestore's ResourcePath: a path split at '/'.
package model;

public final class PathParser {
    public final java.util.List<String> segments;

    private PathParser(java.util.List<String> segments) {
        this.segments = segments;
    }

    /**
     * Keeps empty segments; Firestore's ResourcePath drops them.
     */
    public static PathParser parse(String path) {
        return new PathParser(java.util.Arrays.asList(path.split("/")));
    }

    public String segment(int i) {
        return segments.get(i);
    }
}
