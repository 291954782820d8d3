package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.runtime.TransactionTask;

/** Runs tasks inside database transactions. */
public final class TransactionSupport {

    /** A step applied to one argument, here the database a transaction runs on. */
    public interface Function {
        Object apply(Object arg);
    }

    /**
     * Runs {@code task} in a transaction of {@code db}: committed when the task returns, rolled back
     * when it throws.
     */
    static Object runTransaction(TransactionSupport owner, TransactionTask task, SQLiteDatabase db) {
        // endTransaction commits only if setTransactionSuccessful was reached. A throwing task
        // skips that call, so its work rolls back and the exception propagates.
        db.beginTransaction();
        try {
            Object result = task.execute(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
