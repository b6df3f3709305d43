// Stand-in: e4.f_2 is com.google.android.gms.tasks.OnSuccessListener (implemented by the app's adapters; they override onSuccess itself).
package e4;

public interface f_2 extends com.google.android.gms.tasks.OnSuccessListener<Object> {
}
