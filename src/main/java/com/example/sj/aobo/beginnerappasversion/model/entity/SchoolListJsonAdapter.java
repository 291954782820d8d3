/*
 * Reads and writes SchoolList as a JSON object with one optional key, schoolList, whose value is
 * handled by Moshi's adapter for List<School>. No property is required: a missing or null
 * schoolList yields a SchoolList holding null.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import intrinsics.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class SchoolListJsonAdapter extends JsonAdapter<SchoolList> {
  private final JsonReader.Options options;

  private final JsonAdapter<List<School>> nullableListOfSchoolAdapter;

  public SchoolListJsonAdapter(Moshi moshi) {
    super();
    NullChecks.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("schoolList");
    NullChecks.checkNotNullExpressionValue(of, "of(\"schoolList\")");
    options = of;
    // Types.newParameterizedType builds the List<School> type, so Moshi resolves a list adapter
    // whose elements go through its School adapter.
    JsonAdapter<List<School>> adapter = moshi.adapter(Types.newParameterizedType(List.class, School.class), SetsKt.emptySet(),
        "schoolList");
    NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…et(),\n      \"schoolList\")");
    nullableListOfSchoolAdapter = adapter;
  }

  @Override
  public String toString() {
    // 32 is the exact result length: 21 for "GeneratedJsonAdapter(", 10 for "SchoolList" and 1 for
    // ")".
    int capacity = 32;
    final StringBuilder builder = new StringBuilder(capacity).append("GeneratedJsonAdapter(");
    builder.append("SchoolList");
    builder.append(')');
    String _string = builder.toString();
    NullChecks.checkNotNullExpressionValue(_string, "StringBuilder(capacity).…builderAction).toString()");
    return _string;
  }

  @Override
  public SchoolList fromJson(JsonReader reader) throws IOException {
    NullChecks.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<School> schoolList = null;
    while (reader.hasNext()) {
      // Index 0 is schoolList. Any other key returns -1 and is skipped along with its value, so
      // both {} and {"other":1} produce a SchoolList with a null list.
      switch (reader.selectName(options)) {
        case 0:
          // schoolList
          schoolList = nullableListOfSchoolAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // There is no required-key check, so a SchoolList is built even when schoolList never
    // appeared.
    return new SchoolList(schoolList);
  }

  @Override
  public void toJson(JsonWriter writer, SchoolList value_) throws IOException {
    NullChecks.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("schoolList");
    // The list, possibly null, is handed to the list adapter unchanged.
    nullableListOfSchoolAdapter.toJson(writer, value_.getSchoolList());
    writer.endObject();
  }
}
