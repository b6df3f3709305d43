// Stand-in: j6.e_2 is Dagger's dagger.internal.Provider (for classes that implement it; a field holding any provider is typed dagger.internal.Provider).
package j6;

public interface e_2<T> extends dagger.internal.Provider<T> {
}
