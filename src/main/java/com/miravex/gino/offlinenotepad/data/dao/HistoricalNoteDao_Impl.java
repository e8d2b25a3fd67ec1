/*
 * Stores and reads note revisions in the HistoricalNote table through a Room database; each row
 * holds id, noteID, noteText and creationTime. The constructor prepares one insert adapter, one
 * delete adapter, one update adapter and three reusable delete statements, all tied to the same
 * database. Each write method asserts it is not inside a suspending transaction, opens a
 * transaction, runs one statement, marks success and ends the transaction in finally, so a failure
 * rolls the write back. Each read method builds a pooled query, maps every cursor row to a
 * HistoricalNote, and always closes the cursor and releases the query.
 */
package com.miravex.gino.offlinenotepad.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miravex.gino.offlinenotepad.data.model.HistoricalNote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoricalNoteDao_Impl implements HistoricalNoteDao {
  // The one database that every adapter and shared statement below is bound to; it also supplies
  // the transactions each method opens.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoricalNote> __insertionAdapterOfHistoricalNote;

  private final EntityDeletionOrUpdateAdapter<HistoricalNote> __deletionAdapterOfHistoricalNote;

  private final EntityDeletionOrUpdateAdapter<HistoricalNote> __updateAdapterOfHistoricalNote;

  // Shared statements are compiled once and handed out by acquire; each method must release its
  // statement afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoricalNotesForNoteID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRevisions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRevisionWithID;

  public HistoricalNoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoricalNote = new EntityInsertionAdapter<HistoricalNote>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid; a note with id
        // 7 is inserted as 7, and OR ABORT makes the insert fail if row 7 already exists.
        return "INSERT OR ABORT INTO `HistoricalNote` (`id`,`noteID`,`noteText`,`creationTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoricalNote value) {
        // Bind positions 1 to 4 follow the column order of the INSERT, so reordering columns there
        // means reordering these calls.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNoteID());
        // A null noteText is bound as SQL NULL rather than passed to bindString; the readers below
        // turn that NULL back into null.
        if (value.getNoteText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteText());
        }
        stmt.bindLong(4, value.getCreationTime());
      }
    };
    this.__deletionAdapterOfHistoricalNote = new EntityDeletionOrUpdateAdapter<HistoricalNote>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HistoricalNote` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoricalNote value) {
        // Deletion matches on id alone, so the other fields of the passed note do not affect which
        // row is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHistoricalNote = new EntityDeletionOrUpdateAdapter<HistoricalNote>(__db) {
      @Override
      public String createQuery() {
        // The row is located by its old id and id is also rewritten; both take the same value, so
        // the key never changes.
        return "UPDATE OR ABORT `HistoricalNote` SET `id` = ?,`noteID` = ?,`noteText` = ?,`creationTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoricalNote value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNoteID());
        if (value.getNoteText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteText());
        }
        stmt.bindLong(4, value.getCreationTime());
        // The fifth placeholder is the WHERE key; an id with no stored row makes the update change
        // nothing.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteHistoricalNotesForNoteID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every revision belonging to one note, whatever its revision id.
        final String _query = "DELETE FROM HistoricalNote where noteID = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRevisions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: empties the whole table.
        final String _query = "DELETE FROM HistoricalNote";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRevisionWithID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a single revision by its own primary key, not by its note.
        final String _query = "DELETE FROM HistoricalNote where id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertHistoricalNote(final HistoricalNote historicalNote) {
    // Room's guard that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row; for a note passed with id 0 this is the id SQLite
      // generated.
      long _result = __insertionAdapterOfHistoricalNote.insertAndReturnId(historicalNote);
      // Only a transaction marked successful is committed by endTransaction; if the insert throws,
      // this line is skipped and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void bulkInsertHistoricalNotes(final List<HistoricalNote> historicalNotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row fails under OR ABORT, the rows
      // already inserted in this call are rolled back too.
      __insertionAdapterOfHistoricalNote.insert(historicalNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHistoricalNotes(final List<HistoricalNote> historicalNotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same body as bulkInsertHistoricalNotes: one transaction for the list, all or nothing.
      __insertionAdapterOfHistoricalNote.insert(historicalNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistoricalNote(final HistoricalNote historicalNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here; a note with no stored
      // row is a silent no-op.
      __deletionAdapterOfHistoricalNote.handle(historicalNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistoricalNote(final HistoricalNote historicalNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, a note whose id has no row updates nothing and raises no error.
      __updateAdapterOfHistoricalNote.handle(historicalNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistoricalNotesForNoteID(final long noteID) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens; the statement is released only in
    // finally, after endTransaction, so it returns to reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoricalNotesForNoteID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, noteID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistoricalNotesForNoteID.release(_stmt);
    }
  }

  @Override
  public void deleteRevisions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRevisions.acquire();
    __db.beginTransaction();
    try {
      // No argument to bind, so the acquired statement runs as prepared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRevisions.release(_stmt);
    }
  }

  @Override
  public void deleteRevisionWithID(final long revisionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRevisionWithID.acquire();
    int _argIndex = 1;
    // Bound before beginTransaction, same order as in deleteHistoricalNotesForNoteID.
    _stmt.bindLong(_argIndex, revisionID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRevisionWithID.release(_stmt);
    }
  }

  @Override
  public List<HistoricalNote> fetchHistoricalNotes() {
    // Newest revision first across all notes.
    final String _sql = "SELECT * FROM HistoricalNote order by creationTime DESC";
    // Takes a query object from Room's pool with room for 0 arguments; the finally block returns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying it first and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop and throw if a column is
      // missing, so each row read is a plain index access.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "noteID");
      final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      // The list is pre-sized to the row count, so no regrowth happens while filling it.
      final List<HistoricalNote> _result = new ArrayList<HistoricalNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoricalNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpNoteID;
        _tmpNoteID = _cursor.getLong(_cursorIndexOfNoteID);
        final String _tmpNoteText;
        // Checks for NULL before reading so that a stored NULL text comes back as null.
        if (_cursor.isNull(_cursorIndexOfNoteText)) {
          _tmpNoteText = null;
        } else {
          _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        }
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item = new HistoricalNote(_tmpId,_tmpNoteID,_tmpNoteText,_tmpCreationTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor first and then releasing the query returns both resources even when
      // mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public List<HistoricalNote> fetchHistoricalNotesForNote(final long noteID) {
    // Revisions of one note, oldest first: the reverse of the order used by fetchHistoricalNotes.
    final String _sql = "SELECT * FROM HistoricalNote where noteID = ? order by creationTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "noteID");
      final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      // Empty list, not null, when the note has no revisions.
      final List<HistoricalNote> _result = new ArrayList<HistoricalNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoricalNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpNoteID;
        _tmpNoteID = _cursor.getLong(_cursorIndexOfNoteID);
        final String _tmpNoteText;
        if (_cursor.isNull(_cursorIndexOfNoteText)) {
          _tmpNoteText = null;
        } else {
          _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        }
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item = new HistoricalNote(_tmpId,_tmpNoteID,_tmpNoteText,_tmpCreationTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoricalNote> fetchHistoricalNoteWithID(final long localID) {
    // limit 1 caps the result, so the returned list holds either the one matching revision or
    // nothing.
    final String _sql = "SELECT * FROM HistoricalNote where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "noteID");
      final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      // Callers test for an empty list to detect an unknown id.
      final List<HistoricalNote> _result = new ArrayList<HistoricalNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoricalNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpNoteID;
        _tmpNoteID = _cursor.getLong(_cursorIndexOfNoteID);
        final String _tmpNoteText;
        if (_cursor.isNull(_cursorIndexOfNoteText)) {
          _tmpNoteText = null;
        } else {
          _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        }
        final long _tmpCreationTime;
        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item = new HistoricalNote(_tmpId,_tmpNoteID,_tmpNoteText,_tmpCreationTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
