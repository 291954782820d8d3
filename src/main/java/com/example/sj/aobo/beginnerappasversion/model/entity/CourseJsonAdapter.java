/*
 * Converts between flat JSON objects with eleven keys, from datakey through xssx, and Course
 * instances. Ten keys carry strings and share one String adapter; xssx alone is an int. fromJson
 * reads the keys in any order into local slots and rejects a JSON null for any of them. After the
 * closing brace it requires all eleven before calling the Course constructor in the order of the
 * option table. toJson writes the eleven keys back in that same order.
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

public final class CourseJsonAdapter extends JsonAdapter<Course> {
  /**
   * Positions in this table are the case numbers in fromJson: datakey is 0, state is 9 and xssx is
   * 10. Adding a key means appending a name here and adding a matching case, local, presence check
   * and writer line.
   */
  private final JsonReader.Options options;

  /**
   * Looked up once under the label datakey, but used for all ten string keys.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Used only for xssx, both when reading and when writing.
   */
  private final JsonAdapter<Integer> intAdapter;

  /**
   * Resolves the option table and both delegates once. If Moshi cannot supply a delegate,
   * construction fails instead of the first parse.
   */
  public CourseJsonAdapter(Moshi moshi) {
    super();
    NullChecks.checkParameterNotNull(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("datakey", "dataname", "datatype", "datatype2", "datatype3",
        "datavalue", "id", "parantcode", "remark", "state", "xssx");
    NullChecks.checkExpressionNotNull(names,
        "of(\"datakey\", \"dataname\"\u2026remark\", \"state\", \"xssx\")");
    this.options = names;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "datakey");
    NullChecks.checkExpressionNotNull(adapter, "moshi.adapter(String::cl\u2026tySet(),\n      \"datakey\")");
    this.stringAdapter = adapter;
    JsonAdapter<Integer> adapter1 = moshi.adapter(int.class, SetsKt.emptySet(), "xssx");
    NullChecks.checkExpressionNotNull(adapter1, "moshi.adapter(Int::class.java, emptySet(), \"xssx\")");
    this.intAdapter = adapter1;
  }

  @Override
  public String toString() {
    // Capacity 28 is 21 for the prefix, 6 for Course and 1 for the closing parenthesis.
    String description = new StringBuilder(28).append("GeneratedJsonAdapter(").append("Course").append(')').toString();
    NullChecks.checkExpressionNotNull(description, "StringBuilder(capacity).\u2026builderAction).toString()");
    return description;
  }

  /**
   * Any throwable from the reader or a delegate goes through rethrow unchanged, so checked
   * exceptions escape without a throws clause.
   */
  @Override
  public Course fromJson(JsonReader reader) {
    try {
      NullChecks.checkParameterNotNull(reader, "reader");
      reader.beginObject();
      // object is scratch space reused by every case. It holds the last value read until the null
      // check passes and the value is copied into its own slot.
      Object object = null;
      // Every slot starts null, meaning not yet seen. Because xssx is boxed, an absent xssx is
      // detected the same way as an absent string.
      Integer xssx = null;
      String datakey = null;
      String dataname = null;
      String datatype = null;
      String datatype2 = null;
      String datatype3 = null;
      String datavalue = null;
      String id = null;
      String parantcode = null;
      String remark = null;
      String state = null;
      // Loops until the reader reports no more names in this object. Every case ends with
      // continue, so the continue after the switch is reached only by an index that no case
      // handles.
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
            // An unrecognised key such as "extra" selects -1. skipName and then skipValue discard
            // it together with any nested value, so unknown keys never fail the parse.
            case (int) -1:
                reader.skipName();
                reader.skipValue();
                continue;
            case (int) 0:
                object = (String) this.stringAdapter.fromJson(reader);
                // A JSON null, as in "datakey": null, is an error naming datakey rather than an
                // absent key, so the two cases give different messages.
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("datakey", "datakey", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"datakey\"\u2026       \"datakey\", reader)");
                  throw error;
                }
                // If the same key repeats, the later value replaces this one.
                datakey = (String) object;
                continue;
            case (int) 1:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("dataname", "dataname", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"dataname\u2026      \"dataname\", reader)");
                  throw error;
                }
                dataname = (String) object;
                continue;
            case (int) 2:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("datatype", "datatype", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"datatype\u2026      \"datatype\", reader)");
                  throw error;
                }
                datatype = (String) object;
                continue;
            case (int) 3:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("datatype2", "datatype2", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"datatype\u2026     \"datatype2\", reader)");
                  throw error;
                }
                datatype2 = (String) object;
                continue;
            case (int) 4:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("datatype3", "datatype3", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"datatype\u2026     \"datatype3\", reader)");
                  throw error;
                }
                datatype3 = (String) object;
                continue;
            case (int) 5:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("datavalue", "datavalue", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"datavalu\u2026     \"datavalue\", reader)");
                  throw error;
                }
                datavalue = (String) object;
                continue;
            case (int) 6:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"id\", \"id\", reader)");
                  throw error;
                }
                id = (String) object;
                continue;
            case (int) 7:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("parantcode", "parantcode", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"parantco\u2026    \"parantcode\", reader)");
                  throw error;
                }
                parantcode = (String) object;
                continue;
            case (int) 8:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("remark", "remark", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"remark\",\u2026        \"remark\", reader)");
                  throw error;
                }
                remark = (String) object;
                continue;
            case (int) 9:
                object = (String) this.stringAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("state", "state", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"state\", \u2026ate\",\n            reader)");
                  throw error;
                }
                state = (String) object;
                continue;
            case (int) 10:
                // This is the only case that uses intAdapter, and the cast to Integer matches that
                // adapter's type.
                object = (Integer) this.intAdapter.fromJson(reader);
                if (object == null) {
                  JsonDataException error = Util.unexpectedNull("xssx", "xssx", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"xssx\", \"xssx\",\n            reader)");
                  throw error;
                }
                xssx = (Integer) object;
                continue;
        }
        continue;
      }
      // The presence checks run after endObject and in table order. For an object lacking both
      // dataname and xssx, only dataname is reported.
      reader.endObject();
      if (datakey == null) {
        JsonDataException error = Util.missingProperty("datakey", "datakey", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"datakey\", \"datakey\", reader)");
        throw error;
      }
      if (dataname == null) {
        JsonDataException error = Util.missingProperty("dataname", "dataname", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"dataname\", \"dataname\", reader)");
        throw error;
      }
      if (datatype == null) {
        JsonDataException error = Util.missingProperty("datatype", "datatype", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"datatype\", \"datatype\", reader)");
        throw error;
      }
      if (datatype2 == null) {
        JsonDataException error = Util.missingProperty("datatype2", "datatype2", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"datatype2\", \"datatype2\", reader)");
        throw error;
      }
      if (datatype3 == null) {
        JsonDataException error = Util.missingProperty("datatype3", "datatype3", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"datatype3\", \"datatype3\", reader)");
        throw error;
      }
      if (datavalue == null) {
        JsonDataException error = Util.missingProperty("datavalue", "datavalue", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"datavalue\", \"datavalue\", reader)");
        throw error;
      }
      if (id == null) {
        JsonDataException error = Util.missingProperty("id", "id", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"id\", \"id\", reader)");
        throw error;
      }
      if (parantcode == null) {
        JsonDataException error = Util.missingProperty("parantcode", "parantcode", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"parantc\u2026e\", \"parantcode\", reader)");
        throw error;
      }
      if (remark == null) {
        JsonDataException error = Util.missingProperty("remark", "remark", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"remark\", \"remark\", reader)");
        throw error;
      }
      if (state == null) {
        JsonDataException error = Util.missingProperty("state", "state", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"state\", \"state\", reader)");
        throw error;
      }
      if (xssx == null) {
        JsonDataException error = Util.missingProperty("xssx", "xssx", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"xssx\", \"xssx\", reader)");
        throw error;
      }
      // All eleven values are known to be non-null at this point. The arguments follow the table
      // order, from datakey to xssx.
      return new Course(datakey, dataname, datatype, datatype2, datatype3, datavalue, id, parantcode,
          remark, state, xssx);
    } catch (Throwable thrown) {
      // rethrow never returns. Its return type only lets this line be written as a throw
      // statement.
      throw rethrow(thrown);
    }
  }

  /**
   * Emits all eleven keys in table order. A null Course throws NullPointerException up front, and
   * writing a nullable value needs the nullSafe wrapper. Each getter's result goes straight to its
   * delegate with no check here.
   */
  @Override
  public void toJson(JsonWriter writer, Course value) throws IOException {
    NullChecks.checkParameterNotNull(writer, "writer");
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("datakey");
    this.stringAdapter.toJson(writer, value.getDatakey());
    writer.name("dataname");
    this.stringAdapter.toJson(writer, value.getDataname());
    writer.name("datatype");
    this.stringAdapter.toJson(writer, value.getDatatype());
    writer.name("datatype2");
    this.stringAdapter.toJson(writer, value.getDatatype2());
    writer.name("datatype3");
    this.stringAdapter.toJson(writer, value.getDatatype3());
    writer.name("datavalue");
    this.stringAdapter.toJson(writer, value.getDatavalue());
    writer.name("id");
    this.stringAdapter.toJson(writer, value.getId());
    writer.name("parantcode");
    this.stringAdapter.toJson(writer, value.getParantcode());
    writer.name("remark");
    this.stringAdapter.toJson(writer, value.getRemark());
    writer.name("state");
    this.stringAdapter.toJson(writer, value.getState());
    writer.name("xssx");
    this.intAdapter.toJson(writer, value.getXssx());
    writer.endObject();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T is erased, the cast does nothing at runtime, and the caught throwable is thrown
    // again as the same object.
    throw (T) thrown;
  }
}
