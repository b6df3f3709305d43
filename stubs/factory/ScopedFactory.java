// Stand-in: factory.ScopedFactory is Dagger's dagger.internal.Factory as named by the generated *_Factory classes.
package factory;

public interface ScopedFactory<T> extends dagger.internal.Factory<T>, provider.DependencyProvider<T> {
}
