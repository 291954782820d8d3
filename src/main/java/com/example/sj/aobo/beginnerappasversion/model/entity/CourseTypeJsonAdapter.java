/*
 * Converts between JSON objects with the string keys typeName and userType and CourseType
 * instances. One String adapter serves both keys. fromJson accepts the two keys in either order,
 * ignores any other keys, and fails if either is null or absent. toJson writes both keys in the
 * fixed order typeName, then userType.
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

public final class CourseTypeJsonAdapter extends JsonAdapter<CourseType> {
  /**
   * In fromJson's switch, typeName is index 0 and userType is index 1.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public CourseTypeJsonAdapter(Moshi moshi) {
    super();
    NullChecks.checkParameterNotNull(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("typeName", "userType");
    NullChecks.checkExpressionNotNull(names, "of(\"typeName\", \"userType\")");
    this.options = names;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "typeName");
    NullChecks.checkExpressionNotNull(adapter, "moshi.adapter(String::cl\u2026ySet(),\n      \"typeName\")");
    this.stringAdapter = adapter;
  }

  @Override
  public String toString() {
    // Capacity 32 is 21 for the prefix, 10 for CourseType and 1 for the closing parenthesis.
    String description = new StringBuilder(32).append("GeneratedJsonAdapter(").append("CourseType").append(')').toString();
    NullChecks.checkExpressionNotNull(description, "StringBuilder(capacity).\u2026builderAction).toString()");
    return description;
  }

  /**
   * Example: {"userType":"b","typeName":"a","x":0} gives a CourseType with typeName a and userType
   * b, and the x key is skipped. {"typeName":"a"} throws missingProperty for userType.
   */
  @Override
  public CourseType fromJson(JsonReader reader) {
    try {
      NullChecks.checkParameterNotNull(reader, "reader");
      reader.beginObject();
      String typeName = null;
      String userType = null;
      while (reader.hasNext()) {
        // Declared inside the loop, so it holds only the value read on the current pass.
        Object value;
        switch (reader.selectName(this.options)) {
            case (int) -1:
                reader.skipName();
                reader.skipValue();
                continue;
            case (int) 0:
                value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                  JsonDataException error = Util.unexpectedNull("typeName", "typeName", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"typeName\u2026      \"typeName\", reader)");
                  throw error;
                }
                typeName = (String) value;
                continue;
            case (int) 1:
                value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                  JsonDataException error = Util.unexpectedNull("userType", "userType", reader);
                  NullChecks.checkExpressionNotNull(error, "unexpectedNull(\"userType\u2026      \"userType\", reader)");
                  throw error;
                }
                userType = (String) value;
                continue;
        }
        continue;
      }
      reader.endObject();
      // Checked only after endObject, so either key may appear anywhere in the object. typeName is
      // checked first, so it is the one reported when both are absent.
      if (typeName == null) {
        JsonDataException error = Util.missingProperty("typeName", "typeName", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"typeName\", \"typeName\", reader)");
        throw error;
      }
      if (userType == null) {
        JsonDataException error = Util.missingProperty("userType", "userType", reader);
        NullChecks.checkExpressionNotNull(error, "missingProperty(\"userType\", \"userType\", reader)");
        throw error;
      }
      return new CourseType(typeName, userType);
    } catch (Throwable thrown) {
      // Passes any throwable through unchanged, including checked ones.
      throw rethrow(thrown);
    }
  }

  /**
   * A null CourseType throws NullPointerException; nullable values must go through the nullSafe
   * wrapper.
   */
  @Override
  public void toJson(JsonWriter writer, CourseType value) throws IOException {
    NullChecks.checkParameterNotNull(writer, "writer");
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("typeName");
    this.stringAdapter.toJson(writer, value.getTypeName());
    writer.name("userType");
    this.stringAdapter.toJson(writer, value.getUserType());
    writer.endObject();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the caught throwable itself is thrown again.
    throw (T) thrown;
  }
}
