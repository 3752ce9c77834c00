// Stand-in for a coroutine scope context.
package scope;

public class ScopeContext {
}
