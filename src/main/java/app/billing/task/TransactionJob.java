/*
 * Runs one of three update statements held by a FundConverter as a Callable task, with key bound
 * as its only text argument. Each call acquires a statement from the chosen provider, runs it
 * inside a transaction on the converter's database, and releases the statement back to that
 * provider afterwards, even when a step throws.
 */
package app.billing.task;

import java.util.concurrent.Callable;

public final class TransactionJob implements Callable {
  /**
   * Picks the statement: 0 is the first, 1 is the second, and any other value is the third.
   */
  public final int mode;
  public final FundConverter context;
  public final String key;

  public TransactionJob(FundConverter context, String key, int mode) {
    this.mode = mode;
    this.context = context;
    this.key = key;
  }

  // Runs the statement chosen by mode with the key bound, inside a database transaction.
  @Override
  public final Object call() {
    // For example, mode 1 runs secondStatement, while 2 or -3 both fall to default.
    switch (this.mode) {
      case 0:
        {
          FundConverter context = this.context;
          q2.SessionProvider sessionProvider = (DbSessionFactory) context.firstStatement;
          q2.Database database = (q2.Database) context.database;
          y2.Query query = sessionProvider.acquire();
          // The key is bound at parameter index 1 before the transaction opens.
          query.bindText(key, 1);
          try {
            database.beginTransaction();
            try {
              query.executeUpdate();
              // If executeUpdate throws, this line is skipped, but the inner finally still ends
              // the transaction.
              database.setTransactionSuccessful();
            } finally {
              database.endTransaction();
            }
          } finally {
            // The outer finally returns the query even when beginTransaction itself throws.
            sessionProvider.release(query);
          }
          return l6.EmptyResult.INSTANCE;
        }
      case 1:
        {
          FundConverter context = this.context;
          q2.SessionProvider sessionProvider = (DbSessionFactory) context.secondStatement;
          q2.Database database = (q2.Database) context.database;
          y2.Query query = sessionProvider.acquire();
          query.bindText(key, 1);
          try {
            database.beginTransaction();
            try {
              query.executeUpdate();
              database.setTransactionSuccessful();
            } finally {
              database.endTransaction();
            }
          } finally {
            sessionProvider.release(query);
          }
          return l6.EmptyResult.INSTANCE;
        }
      default:
        {
          FundConverter context = this.context;
          q2.SessionProvider sessionProvider = (DbSessionFactory) context.thirdStatement;
          q2.Database database = (q2.Database) context.database;
          y2.Query query = sessionProvider.acquire();
          query.bindText(key, 1);
          try {
            database.beginTransaction();
            try {
              query.executeUpdate();
              database.setTransactionSuccessful();
            } finally {
              database.endTransaction();
            }
          } finally {
            sessionProvider.release(query);
          }
          return l6.EmptyResult.INSTANCE;
        }
    }
  }
}
