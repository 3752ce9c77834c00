// Stand-in for Firebase components' delegating Provider.
package inject;

public class DelegateProvider implements InstanceProvider {
    public final Object value;

    public DelegateProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
