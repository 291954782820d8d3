package app.runtime;

import android.database.sqlite.SQLiteDatabase;

/** Work done on a database inside one transaction. */
public interface TransactionTask {
    /**
     * Runs with the transaction already open. Throwing rolls it back.
     */
    Object execute(SQLiteDatabase db);
}
