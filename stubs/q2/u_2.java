// Stand-in: q2.u_2 is androidx.room.RoomDatabase (c = beginTransaction, o = setTransactionSuccessful, j = endTransaction).
package q2;

public abstract class u_2 extends androidx.room.RoomDatabase {
    public final void c() {
        beginTransaction();
    }

    public final void o() {
        setTransactionSuccessful();
    }

    public final void j() {
        endTransaction();
    }
}
