// Stand-in: j6.c_2 is Dagger's dagger.internal.LazyClassKeyMap (constructed from the class-name map; LazyClassKeyMap.of builds the real one, this forwards to it).
package j6;

import com.google.common.collect.ForwardingMap;
import java.util.Map;

public final class c_2<V> extends ForwardingMap<Class<?>, V> {
    private final Map<Class<?>, V> delegate;

    public c_2(Map<String, V> classNameMap) {
        this.delegate = dagger.internal.LazyClassKeyMap.of(classNameMap);
    }

    @Override
    protected Map<Class<?>, V> delegate() {
        return delegate;
    }
}
