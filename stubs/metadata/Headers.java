// Stand-in for gRPC's Metadata.
package metadata;

public class Headers {
}
