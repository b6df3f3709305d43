// Stand-in: i6.a_2 is Hilt's marker interface dagger.hilt.internal.GeneratedComponent.
package i6;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
