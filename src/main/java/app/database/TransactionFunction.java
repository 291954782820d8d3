/*
 * Adapts a TransactionTask to the TransactionSupport.Function interface. The factory pairs an
 * owner with a task, and each apply call passes both, with the given database, to
 * TransactionSupport.runTransaction and returns its result.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.runtime.TransactionTask;

final class TransactionFunction implements TransactionSupport.Function {

    private final TransactionSupport owner;
    private final TransactionTask task;

    private TransactionFunction(TransactionSupport transactionSupport,TransactionTask transactionTask){
        this.owner = transactionSupport;
        this.task = transactionTask;
    }

    public static TransactionSupport.Function create(TransactionSupport transactionSupport, TransactionTask transactionTask) {
        return new TransactionFunction(transactionSupport,transactionTask);
    }

    @Override
    public Object apply(Object database) {
        // The cast throws ClassCastException if the argument is not an SQLiteDatabase.
        return TransactionSupport.runTransaction(owner,task, (SQLiteDatabase) database);
    }
}
