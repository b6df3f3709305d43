// Stand-in: V4.b_2 is Firebase Crashlytics' Settings (c = expiresAtMillis); Crashlytics is not on the class path, FundDao.java only names it.
package V4;

public class b_2 {
    public long c;
}
