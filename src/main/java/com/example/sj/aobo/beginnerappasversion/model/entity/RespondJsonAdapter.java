/*
 * Converts JSON objects to and from Respond<T> with Moshi. The constructor resolves one delegate
 * adapter per property. fromJson matches each key against a fixed options table and hands its
 * value to the matching delegate. toJson writes the five properties back in a fixed order. The
 * actual type for T comes from the types array given to the constructor, so each instance handles
 * one concrete T. stateCode and success are required on reading, while data, message and total may
 * be absent or null.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import intrinsics.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class RespondJsonAdapter<T> extends JsonAdapter<Respond<T>> {
  /**
   * Key table for selectName. A key's position here is its case number in fromJson, so reordering
   * or inserting names here means renumbering the switch.
   */
  private final JsonReader.Options options;

  /**
   * Delegate for the data property, resolved from types[0]. Whatever it returns, including null,
   * is passed to Respond unchanged.
   */
  private final JsonAdapter<T> nullableTNullableAnyAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<Object> nullableAnyAdapter;

  public RespondJsonAdapter(Moshi moshi, Type[] types) {
    super();
    NullChecks.checkNotNullParameter(moshi, "moshi");
    NullChecks.checkNotNullParameter(types, "types");
    // Respond has one type parameter, so exactly one type argument must be supplied. For example,
    // two arguments produce "TypeVariable mismatch: Expecting 1 type for generic type variables
    // [T], but received 2".
    boolean _isOkTypeCount = types.length == 1;
    if (!(_isOkTypeCount)) {
      final StringBuilder builder = new StringBuilder();
      builder.append("TypeVariable mismatch: Expecting 1 type for generic type variables [");
      builder.append("T");
      builder.append("], but received ");
      builder.append(types.length);
      String errorMessage = builder.toString();
      NullChecks.checkNotNullExpressionValue(errorMessage, "StringBuilder().apply(builderAction).toString()");
      throw new IllegalArgumentException(errorMessage.toString());
    }
    JsonReader.Options of = JsonReader.Options.of("data", "message", "stateCode", "success", "total");
    NullChecks.checkNotNullExpressionValue(of, "of(\"data\", \"message\", \"s…      \"success\", \"total\")");
    options = of;
    JsonAdapter<T> adapter = moshi.adapter(types[0], SetsKt.emptySet(),
        "data");
    NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(types[0], emptySet(),\n      \"data\")");
    nullableTNullableAnyAdapter = adapter;
    JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "message");
    NullChecks.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…   emptySet(), \"message\")");
    nullableStringAdapter = adapter2;
    JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "stateCode");
    NullChecks.checkNotNullExpressionValue(adapter3, "moshi.adapter(String::cl…Set(),\n      \"stateCode\")");
    stringAdapter = adapter3;
    // Boolean.TYPE asks for the primitive boolean adapter, which fits success being required.
    JsonAdapter<Boolean> adapter4 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "success");
    NullChecks.checkNotNullExpressionValue(adapter4, "moshi.adapter(Boolean::c…tySet(),\n      \"success\")");
    booleanAdapter = adapter4;
    JsonAdapter<Object> adapter5 = moshi.adapter(Object.class, SetsKt.emptySet(), "total");
    NullChecks.checkNotNullExpressionValue(adapter5, "moshi.adapter(Any::class…mptySet(),\n      \"total\")");
    nullableAnyAdapter = adapter5;
  }

  @Override
  public String toString() {
    // 29 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 7 for
    // "Respond" and 1 for the closing parenthesis.
    int capacity = 29;
    final StringBuilder builder = new StringBuilder(capacity).append("GeneratedJsonAdapter(");
    builder.append("Respond");
    builder.append(')');
    String _string = builder.toString();
    NullChecks.checkNotNullExpressionValue(_string, "StringBuilder(capacity).…builderAction).toString()");
    return _string;
  }

  @Override
  public Respond<T> fromJson(JsonReader reader) throws IOException {
    NullChecks.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // All locals start null. After the loop, a null required field means its key never appeared,
    // because an explicit JSON null for those keys is rejected inside the loop.
    T data = null;
    String message = null;
    String stateCode = null;
    Boolean success = null;
    Object total = null;
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table. If a key
      // repeats, the later value overwrites the earlier one.
      switch (reader.selectName(options)) {
        case 0:
          // data
          data = nullableTNullableAnyAdapter.fromJson(reader);
          break;
        case 1:
          // message
          message = nullableStringAdapter.fromJson(reader);
          break;
        case 2:
          // stateCode
          stateCode = stringAdapter.fromJson(reader);
          // An explicit JSON null for stateCode fails here with unexpectedNull. A key that is
          // absent altogether fails later with missingProperty.
          if (stateCode == null) {
            JsonDataException it = Util.unexpectedNull("stateCode", "stateCode", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"stateCod…     \"stateCode\", reader)");
            throw it;
          }
          break;
        case 3:
          // success
          success = booleanAdapter.fromJson(reader);
          if (success == null) {
            JsonDataException it = Util.unexpectedNull("success", "success", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"success\"…       \"success\", reader)");
            throw it;
          }
          break;
        case 4:
          // total
          total = nullableAnyAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    // Required checks run only after the whole object is read, so keys may arrive in any order.
    // stateCode is checked before success, so an object missing both reports stateCode.
    reader.endObject();
    if (stateCode == null) {
      JsonDataException it = Util.missingProperty("stateCode", "stateCode", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"stateCode\", \"stateCode\", reader)");
      throw it;
    }
    if (success == null) {
      JsonDataException it = Util.missingProperty("success", "success", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"success\", \"success\", reader)");
      throw it;
    }
    // data, message and total pass through exactly as read, so each may be null.
    return new Respond<T>(data, message, stateCode, success, total);
  }

  @Override
  public void toJson(JsonWriter writer, Respond<T> value_) throws IOException {
    NullChecks.checkNotNullParameter(writer, "writer");
    // This adapter refuses a null Respond itself. Callers who need null support wrap the adapter
    // with nullSafe(), as the message says.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // All five names are written on every call, in options order. A null data, message or total is
    // passed to its delegate unchanged.
    writer.beginObject();
    writer.name("data");
    nullableTNullableAnyAdapter.toJson(writer, value_.getData());
    writer.name("message");
    nullableStringAdapter.toJson(writer, value_.getMessage());
    writer.name("stateCode");
    stringAdapter.toJson(writer, value_.getStateCode());
    writer.name("success");
    booleanAdapter.toJson(writer, value_.getSuccess());
    writer.name("total");
    nullableAnyAdapter.toJson(writer, value_.getTotal());
    writer.endObject();
  }
}
