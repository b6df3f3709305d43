// Stand-in: factory.InstanceFactory is Dagger's dagger.internal.InstanceFactory; get() hands on to InstanceFactory.create(instance).
package factory;

public final class InstanceFactory<T> implements ScopedFactory<T>, dagger.Lazy<T> {
    private final dagger.internal.Factory<T> delegate;

    public InstanceFactory(T instance) {
        this.delegate = dagger.internal.InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
