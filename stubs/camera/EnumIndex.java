// Stand-in for the R8 switch-map helper: the position of an enum constant, 0 for none.
package camera;

public final class EnumIndex {
    public static int indexOf(Object constant) {
        return constant instanceof Enum ? ((Enum<?>) constant).ordinal() + 1 : 0;
    }
}
