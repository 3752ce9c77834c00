// Stand-in for ButterKnife's Unbinder: what a view binding returns to clear its fields.
package butterknife;

public interface Unbinder {
    void unbind();
}
