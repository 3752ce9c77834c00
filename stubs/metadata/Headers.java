// Stand-in for gRPC's Metadata.
package metadata;

public class Headers {
    public final java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
}
