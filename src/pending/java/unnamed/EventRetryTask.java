/*
 * Works in one of two roles, set by the constructor used. Built with an EventDatabase, m() adds
 * one attempt to each listed event row in SQLite. It then reports, per transport, how many rows
 * have reached 16 attempts, deletes those rows, and stores an EventRecord due delayMillis after
 * the handler's clock reading. Built with a DispatchContext, a() wraps the Runnable or Callable
 * payload with the given Counter and schedules it on the context's scheduler. The Object fields
 * are cast to the types of the constructor that was used, so calling the other role's method
 * throws ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements DelayedTaskSource, RetryCallable {
    public final int kind;
    public final Object source; // EventDatabase or DispatchContext
    public final Object payload; // Iterable or Runnable/Callable
    public final Object callback; // RetryCallback or TimeUnit
    public final long delayMillis;

    public EventRetryTask(EventDatabase handler, Iterable payload, RetryCallback callback, long delayMillis) {
        this.kind = 2;
        this.source = handler;
        this.payload = payload;
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    /**
     * Kind 0 treats payload as a Runnable; any other kind treats it as a Callable. The TimeUnit is
     * kept in the callback field.
     */
    public EventRetryTask(DispatchContext context, Object payload, long delayMillis, TimeUnit unit, int kind) {
        this.kind = kind;
        this.source = context;
        this.payload = payload;
        this.delayMillis = delayMillis;
        this.callback = unit;
    }

    @Override
    public ScheduledFuture a(Counter counter) {
        switch (kind) {
            case 0: {
                DispatchContext context = (DispatchContext) source;
                Runnable runnable = (Runnable) payload;
                TimeUnit unit = (TimeUnit) callback;
                // The delay is counted in the stored TimeUnit, so with unit SECONDS a delayMillis
                // of 5 means five seconds.
                return context.scheduler.schedule(new RunnableTask(context, runnable, counter, 1), delayMillis, unit);
            }
            default: {
                DispatchContext context = (DispatchContext) source;
                Callable callable = (Callable) payload;
                TimeUnit unit = (TimeUnit) callback;
                return context.scheduler.schedule(new CallableTask(0, context, callable, counter), delayMillis, unit);
            }
        }
    }

    @Override
    public Object m() {
        EventDatabase handler = (EventDatabase) source;
        Iterable eventIds = (Iterable) payload;
        RetryCallback callback = (RetryCallback) this.callback;

        EventStore store = (EventStore) handler.d;
        store.getClass();
        // With an empty id list the update, count and delete are all skipped, but a new
        // EventRecord is still stored below.
        if (eventIds.iterator().hasNext()) {
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.t(eventIds);

            SQLiteDatabase db = store.a();
            // All three statements share one transaction. If any of them throws, endTransaction
            // runs without setTransactionSuccessful, so the attempt increment is rolled back as
            // well.
            db.beginTransaction();
            try {
                db.compileStatement(query).execute();
                // Counts are grouped by transport so that each transport's exhausted rows are
                // reported to store.o before the delete below removes them.
                String retryCount = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
                Cursor cursor = db.rawQuery(retryCount, null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        store.o(count, ReasonCode.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        long time = ((Clock) handler.h).g();
        // The due time is the clock reading plus the delay, e.g. 1000 + 30000 = 31000. It is
        // stored together with the callback.
        time = this.delayMillis + time;
        store.i(new EventRecord(time, callback));
        return null;
    }
}
