/*
 * Converts between JSON objects with the upper-case keys ID, ROOMID, TEACHDATE, REMAINCOUNT,
 * KEJIANID, YWLX and STARTTIME and ClassOrder instances. The constructor resolves one option table
 * and three delegate adapters from the given Moshi. fromJson matches each key against that table,
 * hands the value to the delegate for its type, and builds a ClassOrder only once the object is
 * closed and all seven fields are present. toJson writes the same seven keys in the same fixed
 * order. Apart from its final fields, the adapter keeps nothing between calls.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonDataException;

import intrinsics.NullChecks;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

public final class ClassOrderJsonAdapter extends JsonAdapter<ClassOrder> {
  /**
   * Key table for selectName. The position of each name is the case number in fromJson, so ID is 0
   * and STARTTIME is 6. Reordering the names without renumbering the cases would send values to
   * the wrong fields.
   */
  private final JsonReader.Options options;

  /**
   * Shared by all five string fields. The "ID" passed at lookup is only the label handed to Moshi,
   * not a restriction to that one field.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Delegate for TEACHDATE. It is whatever adapter the supplied Moshi provides for Date, so if
   * Moshi cannot supply one, the lookup fails at construction.
   */
  private final JsonAdapter<Date> dateAdapter;

  /**
   * Obtained for the primitive int type and used only for REMAINCOUNT, both when reading and when
   * writing.
   */
  private final JsonAdapter<Integer> intAdapter;

  /**
   * Resolves everything up front, so each fromJson and toJson call only uses ready delegates. The
   * empty annotation set asks Moshi for unqualified adapters.
   */
  public ClassOrderJsonAdapter(Moshi moshi) {
    super();
    NullChecks.checkParameterNotNull(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("ID", "ROOMID", "TEACHDATE", "REMAINCOUNT", "KEJIANID", "YWLX",
        "STARTTIME");
    NullChecks.checkExpressionNotNull(names, "of(\"ID\", \"ROOMID\", \"TEAC\u2026ID\", \"YWLX\", \"STARTTIME\")");
    this.options = names;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "ID");
    NullChecks.checkExpressionNotNull(adapter, "moshi.adapter(String::cl\u2026, emptySet(),\n      \"ID\")");
    this.stringAdapter = adapter;
    JsonAdapter<Date> adapter1 = moshi.adapter(Date.class, SetsKt.emptySet(), "TEACHDATE");
    NullChecks.checkExpressionNotNull(adapter1, "moshi.adapter(Date::clas\u2026Set(),\n      \"TEACHDATE\")");
    this.dateAdapter = adapter1;
    JsonAdapter<Integer> adapter2 = moshi.adapter(int.class, SetsKt.emptySet(), "REMAINCOUNT");
    NullChecks.checkExpressionNotNull(adapter2, "moshi.adapter(Int::class\u2026t(),\n      \"REMAINCOUNT\")");
    this.intAdapter = adapter2;
  }

  @Override
  public String toString() {
    // Capacity 32 fits the result exactly: 21 characters for the prefix with its opening
    // parenthesis, 10 for ClassOrder and 1 for the closing parenthesis.
    String description = new StringBuilder(32).append("GeneratedJsonAdapter(").append("ClassOrder").append(')').toString();
    NullChecks.checkExpressionNotNull(description, "StringBuilder(capacity).\u2026builderAction).toString()");
    return description;
  }

  /**
   * Reads one JSON object whose keys may come in any order. Values are collected into locals, and
   * the ClassOrder is built only after every required key has been seen with a non-null value.
   */
  @Override
  public ClassOrder fromJson(JsonReader reader) {
    // Any throwable, including a checked IOException from the reader, is passed through unchanged
    // by rethrow, so the method needs no throws clause.
    try {
      Integer count;
      Object value;
      NullChecks.checkParameterNotNull(reader, "reader");
      reader.beginObject();
      // Every slot starts null, meaning not yet seen. If a key repeats, the later value overwrites
      // the earlier one.
      String iD = null;
      String rOOMID = null;
      Date tEACHDATE = null;
      Integer rEMAINCOUNT = null;
      String kEJIANID = null;
      String yWLX = null;
      String sTARTTIME = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
            // Unknown keys come back as -1. Both the name and the value are skipped, so an extra
            // entry such as "note": {"a": 1} is ignored rather than failing the parse.
            case (int) -1:
                reader.skipName();
                reader.skipValue();
                continue;
            case (int) 0:
                // An explicit JSON null for a required key fails at once with unexpectedNull. It
                // is not treated as absent, so it gives a different error from a key that never
                // appears.
                value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                  JsonDataException error = Util.unexpectedNull("ID", "ID", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"ID\", \"ID\", reader)");
                  throw error;
                }
                iD = (String) (value);
                continue;
            case (int) 1:
                value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                  JsonDataException error = Util.unexpectedNull("ROOMID", "ROOMID", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"ROOMID\",\u2026        \"ROOMID\", reader)");
                  throw error;
                }
                rOOMID = (String) (value);
                continue;
            case (int) 2:
                value = this.dateAdapter.fromJson(reader);
                if (value == null) {
                  JsonDataException error = Util.unexpectedNull("TEACHDATE", "TEACHDATE", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"TEACHDAT\u2026     \"TEACHDATE\", reader)");
                  throw error;
                }
                tEACHDATE = (Date) (value);
                continue;
            case (int) 3:
                // REMAINCOUNT is read into its own Integer variable rather than the shared Object
                // slot, so that it can be unboxed after the presence check.
                count = this.intAdapter.fromJson(reader);
                if (count == null) {
                  JsonDataException error = Util.unexpectedNull("REMAINCOUNT", "REMAINCOUNT", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"REMAINCO\u2026   \"REMAINCOUNT\", reader)");
                  throw error;
                }
                rEMAINCOUNT = (Integer) (count);
                continue;
            case (int) 4:
                value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                  JsonDataException error = Util.unexpectedNull("KEJIANID", "KEJIANID", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"KEJIANID\u2026      \"KEJIANID\", reader)");
                  throw error;
                }
                kEJIANID = (String) (value);
                continue;
            case (int) 5:
                value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                  JsonDataException error = Util.unexpectedNull("YWLX", "YWLX", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"YWLX\", \"YWLX\",\n            reader)");
                  throw error;
                }
                yWLX = (String) (value);
                continue;
            case (int) 6:
                value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                  JsonDataException error = Util.unexpectedNull("STARTTIME", "STARTTIME", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"STARTTIM\u2026     \"STARTTIME\", reader)");
                  throw error;
                }
                sTARTTIME = (String) (value);
                continue;
        }
        continue;
      }
      // endObject runs before the presence checks, so the reader is past the closing brace. The
      // checks then run in table order and report only the first absent key.
      reader.endObject();
      if (iD == null) {
        JsonDataException error = Util.missingProperty("ID", "ID", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"ID\", \"ID\", reader)");
        throw error;
      }
      if (rOOMID == null) {
        JsonDataException error = Util.missingProperty("ROOMID", "ROOMID", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"ROOMID\", \"ROOMID\", reader)");
        throw error;
      }
      if (tEACHDATE == null) {
        JsonDataException error = Util.missingProperty("TEACHDATE", "TEACHDATE", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"TEACHDATE\", \"TEACHDATE\", reader)");
        throw error;
      }
      if (rEMAINCOUNT == null) {
        JsonDataException error = Util.missingProperty("REMAINCOUNT", "REMAINCOUNT", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"REMAINC\u2026UNT\",\n            reader)");
        throw error;
      }
      // Unboxed only after the null check above has thrown for the null case, so this line cannot
      // throw. The int is what the ClassOrder constructor receives.
      int remainCount = rEMAINCOUNT;
      if (kEJIANID == null) {
        JsonDataException error = Util.missingProperty("KEJIANID", "KEJIANID", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"KEJIANID\", \"KEJIANID\", reader)");
        throw error;
      }
      if (yWLX == null) {
        JsonDataException error = Util.missingProperty("YWLX", "YWLX", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"YWLX\", \"YWLX\", reader)");
        throw error;
      }
      if (sTARTTIME == null) {
        JsonDataException error = Util.missingProperty("STARTTIME", "STARTTIME", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"STARTTIME\", \"STARTTIME\", reader)");
        throw error;
      }
      // With all seven keys present and REMAINCOUNT 4, the result carries remainCount 4. Omitting
      // KEJIANID instead throws missingProperty naming KEJIANID.
      return new ClassOrder(iD, rOOMID, tEACHDATE, remainCount, kEJIANID, yWLX, sTARTTIME);
    } catch (Throwable thrown) {
      // rethrow never returns. Its RuntimeException return type only lets this line be written as
      // a throw statement.
      throw rethrow(thrown);
    }
  }

  /**
   * Writes the seven keys in fixed order, using the same names fromJson accepts. A null ClassOrder
   * is rejected with NullPointerException; to write a JSON null, callers must use the nullSafe
   * wrapper.
   */
  @Override
  public void toJson(JsonWriter writer, ClassOrder value) throws IOException {
    NullChecks.checkParameterNotNull(writer, "writer");
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("ID");
    this.stringAdapter.toJson(writer, value.getID());
    writer.name("ROOMID");
    this.stringAdapter.toJson(writer, value.getROOMID());
    writer.name("TEACHDATE");
    this.dateAdapter.toJson(writer, value.getTEACHDATE());
    writer.name("REMAINCOUNT");
    this.intAdapter.toJson(writer, value.getREMAINCOUNT());
    writer.name("KEJIANID");
    this.stringAdapter.toJson(writer, value.getKEJIANID());
    writer.name("YWLX");
    this.stringAdapter.toJson(writer, value.getYWLX());
    writer.name("STARTTIME");
    this.stringAdapter.toJson(writer, value.getSTARTTIME());
    writer.endObject();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as the same object
    // with its type and stack trace intact.
    throw (T) thrown;
  }
}
