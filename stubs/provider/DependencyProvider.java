// Stand-in: provider.DependencyProvider is Dagger's dagger.internal.Provider as named by the generated *_Factory classes.
package provider;

public interface DependencyProvider<T> extends dagger.internal.Provider<T> {
}
