// Stand-in: i6.b_2 is Hilt's dagger.hilt.internal.GeneratedComponentManager (c = generatedComponent).
package i6;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
