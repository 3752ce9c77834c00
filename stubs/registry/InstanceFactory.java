// Stand-in for the Firebase component runtime's ComponentFactory: builds a component from its container.
package registry;

public interface InstanceFactory {
    Object create(components.FrameQueue container);
}
