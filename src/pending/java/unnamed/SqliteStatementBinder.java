/*
 * Maps ValueWriter2 calls onto SQLiteProgram bind methods and passes each index through unchanged,
 * so indices start at 1. flush clears all bindings, and close closes the statement.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * A {@link ValueWriter2} that binds values to an {@link SQLiteProgram}.
 */
public class SqliteStatementBinder implements ValueWriter2 {
  public final SQLiteProgram statement;

  public SqliteStatementBinder(SQLiteProgram statement) {
    this.statement = statement;
  }

  @Override
  public final void writeInt(int index) {
    // Binds SQL NULL at the index; no value argument is taken.
    statement.bindNull(index);
  }

  @Override
  public final void writeDouble(double value, int index) {
    statement.bindDouble(index, value);
  }

  @Override
  public final void writeBytes(int index, byte[] value) {
    statement.bindBlob(index, value);
  }

  @Override
  public final void writeString(int index, String value) {
    // A null string throws a NullPointerException here, before anything is bound.
    value.getClass();


    statement.bindString(index, value);
  }

  @Override
  public final void writeLong(int index, long value) {
    statement.bindLong(index, value);
  }

  @Override
  public final void flush() {

    statement.clearBindings();
  }

  @Override
  public final void close() {
    statement.close();
  }

}
