// Stand-in: v.i_2.b is the Kotlin-compiled enum-ordinal equality check (SettingsCacheBehavior == value) used by Crashlytics code in FundDao.java.
package v;

public final class i_2 {
    public static boolean b(int a, int b) {
        return a == b;
    }
}
