// Stand-in: C3.j is Firebase Crashlytics' CachedSettingsIo / SettingsJsonParser (p = readCachedSettings, o = parseSettingsJson); not on the class path.
package C3;

public interface j {
    org.json.JSONObject p();

    V4.b_2 o(org.json.JSONObject json);
}
