// Stand-in for Play services' ApiExceptionMapper.
package b8;

public class c0_2 {
    public c0_2(int kind) {
    }
}
