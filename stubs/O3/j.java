// Stand-in: O3.j is Firebase Crashlytics' CurrentTimeProvider; not on the class path.
package O3;

public interface j {
}
