// Stand-in: q2.z_2 is androidx.room.SharedSQLiteStatement (a = acquire, j = release).
package q2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class z_2 extends androidx.room.SharedSQLiteStatement {
    public z_2(RoomDatabase database) {
        super(database);
    }

    public final SupportSQLiteStatement a() {
        return acquire();
    }

    public final void j(SupportSQLiteStatement statement) {
        release(statement);
    }
}
