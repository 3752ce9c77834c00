// Stand-in for the Firebase component runtime's Provider handle.
package provider;

public interface Handle {
}
