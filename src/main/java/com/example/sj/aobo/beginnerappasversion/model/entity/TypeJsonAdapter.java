/*
 * Converts Action objects to and from JSON objects with four required string keys: actionCode,
 * actionName, actionType and linkUrl. The constructor builds the key table and one String delegate
 * shared by all four keys. fromJson gathers values by their table position and skips unknown keys,
 * then checks after the object closes that each key was seen. toJson writes all four keys in table
 * order.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import runtime.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import kotlin.collections.SetsKt;

public final class TypeJsonAdapter extends JsonAdapter<Action> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public TypeJsonAdapter(Moshi moshi) {
    super();
    NullChecks.checkNotNullParameter(moshi, "moshi");
    // Positions 0 to 3 are the case numbers in fromJson; for example, the name "linkUrl" makes
    // selectName return 3.
    JsonReader.Options options = JsonReader.Options.of("actionCode", "actionName", "actionType", "linkUrl");
    NullChecks.checkNotNullExpressionValue(options, "of(\"actionCode\", \"action\u2026 \"actionType\", \"linkUrl\")");
    this.options = options;

    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "actionCode");
    NullChecks.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl\u2026et(),\n      \"actionCode\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public String toString() {
    // The capacity 26 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
    // 4 of "Type" and 1 for the closing parenthesis.
    String result = new StringBuilder(26).append("GeneratedJsonAdapter(").append("Type").append(')').toString();
    NullChecks.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public Action fromJson(JsonReader reader) {
    // The try block and rethrow let checked exceptions from the reader, such as IOException,
    // escape a method that declares none.
    try {
      NullChecks.checkNotNullParameter(reader, "reader");
      reader.beginObject();

      String actionCode = null;
      String actionName = null;
      String actionType = null;
      String linkUrl = null;

      // Unknown names (case -1) are skipped along with their values, and a repeated key keeps its
      // last value. A JSON null for any of the four keys fails at once with unexpectedNull.
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
          reader.skipName();
          reader.skipValue();
          break;

          case 0:
          actionCode = stringAdapter.fromJson(reader);
          if (actionCode == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("actionCode", "actionCode", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"actionCo\u2026    \"actionCode\", reader)");
            throw exception;
          }
          break;

          case 1:
          actionName = stringAdapter.fromJson(reader);
          if (actionName == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("actionName", "actionName", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"actionNa\u2026    \"actionName\", reader)");
            throw exception;
          }
          break;

          case 2:
          actionType = stringAdapter.fromJson(reader);
          if (actionType == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("actionType", "actionType", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"actionTy\u2026    \"actionType\", reader)");
            throw exception;
          }
          break;

          case 3:
          linkUrl = stringAdapter.fromJson(reader);
          if (linkUrl == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("linkUrl", "linkUrl", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"linkUrl\"\u2026       \"linkUrl\", reader)");
            throw exception;
          }
          break;

        }
      }
      reader.endObject();

      // A local that is still null here means its key was absent. The checks run in table order,
      // so an object missing both actionName and linkUrl reports actionName.
      if (actionCode == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("actionCode", "actionCode", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"actionC\u2026e\", \"actionCode\", reader)");
        throw exception;
      }
      if (actionName == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("actionName", "actionName", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"actionN\u2026e\", \"actionName\", reader)");
        throw exception;
      }
      if (actionType == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("actionType", "actionType", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"actionT\u2026e\", \"actionType\", reader)");
        throw exception;
      }
      if (linkUrl == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("linkUrl", "linkUrl", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"linkUrl\", \"linkUrl\", reader)");
        throw exception;
      }

      // Arguments follow the table's order, and none of them can be null at this point.
      return new Action(
          actionCode,
          actionName,
          actionType,
          linkUrl
      );
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Action value_) throws IOException {
    NullChecks.checkNotNullParameter(writer, "writer");
    // A null Action is refused; nullSafe() wraps the adapter so it writes JSON null instead.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();
    writer.name("actionCode");
    stringAdapter.toJson(writer, value_.getActionCode());

    writer.name("actionName");
    stringAdapter.toJson(writer, value_.getActionName());

    writer.name("actionType");
    stringAdapter.toJson(writer, value_.getActionType());

    writer.name("linkUrl");
    stringAdapter.toJson(writer, value_.getLinkUrl());

    writer.endObject();
  }

  /**
   * The unchecked cast lets the original exception pass out as it is, checked or not, without a
   * throws clause at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
    throw (T) $ex;
  }
}
