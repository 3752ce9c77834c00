// Stand-in for Firebase components' delegating Provider.
package inject;

public class DelegateProvider implements InstanceProvider {
    public Object value;

    @Override
    public Object get() {
        return value;
    }
}
