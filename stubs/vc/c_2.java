// Stand-in: the number picker's value-change listener.
package vc;

public interface c_2 {
    void b(int value);
}
