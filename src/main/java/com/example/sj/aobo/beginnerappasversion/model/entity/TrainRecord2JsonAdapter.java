/*
 * Reads and writes a TrainRecord2 as a JSON object with Moshi. The options table fixes which case
 * in fromJson handles each name, and two String adapters do the value conversion. fromJson
 * requires eight properties: a JSON null for one of them throws during the loop, and an absent one
 * throws after the object closes. The other five may be missing or null and stay null. toJson
 * emits all 13 names in one fixed order.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import intrinsics.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.annotation.Annotation;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

/**
 * The only state is three final fields set in the constructor; each fromJson call works on its own
 * locals.
 */
public final class TrainRecord2JsonAdapter extends JsonAdapter<TrainRecord2> {
  /**
   * Each name's position in this table is the number selectName returns, and it must match the
   * case label in fromJson. Shifting an entry without renumbering the cases would mix up
   * properties.
   */
  private final JsonReader.Options options;

  /**
   * Serves the eight required properties; a null result from it makes fromJson throw.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Serves linkAddress, headPhotoBase64, headPhotoUrl, school and driverType, which may be absent
   * or null.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  public TrainRecord2JsonAdapter(Moshi moshi) {
    NullChecks.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("coachSignUrl",
        "applyDate",
        "schoolAdminSignUrl",
        "linkPhone",
        "linkAddress",
        "headPhotoBase64",
        "headPhotoUrl",
        "school",
        "idNumber",
        "schoolSignUrl",
        "auditorSignUrl",
        "realName",
        "driverType");
    NullChecks.checkNotNullExpressionValue(this.options, "of(\"coachSignUrl\", \"appl…\"realName\", \"driverType\")");

    // Both adapters come from the same String lookup and differ only in the property name passed;
    // nullability is enforced by this class's checks, not by the adapters.
    this.stringAdapter = moshi.adapter(String.class, SetsKt.<Annotation>emptySet(), "coachSignUrl");
    NullChecks.checkNotNullExpressionValue(this.stringAdapter, "moshi.adapter(String::cl…(),\n      \"coachSignUrl\")");

    this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.<Annotation>emptySet(), "linkAddress");
    NullChecks.checkNotNullExpressionValue(this.nullableStringAdapter, "moshi.adapter(String::cl…mptySet(), \"linkAddress\")");
  }

  @Override
  public String toString() {
    // Capacity 34 matches the result exactly: 21 characters of prefix, 12 of type name and 1
    // closing parenthesis.
    String result = new StringBuilder(34).append("GeneratedJsonAdapter(").append("TrainRecord2")
        .append(')')
        .toString();
    NullChecks.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  @Override
  public TrainRecord2 fromJson(JsonReader reader) throws IOException {
    NullChecks.checkNotNullParameter(reader, "reader");
    // A JSON null or a non-object token here fails instead of producing a record.
    reader.beginObject();
    // Null in these locals covers both a missing name and an explicit null, and the code does not
    // distinguish them.
    String coachSignUrl = null;
    String applyDate = null;
    String schoolAdminSignUrl = null;
    String linkPhone = null;
    String linkAddress = null;
    String headPhotoBase64 = null;
    String headPhotoUrl = null;
    String school = null;
    String idNumber = null;
    String schoolSignUrl = null;
    String auditorSignUrl = null;
    String realName = null;
    String driverType = null;
    // A duplicated name replaces the earlier value, so only the last one counts.
    while (reader.hasNext()) {
      // For example, a "realName" key gives index 11 and is read by stringAdapter, while an
      // unknown key gives -1.
      switch (reader.selectName(this.options)) {
      case 0: 
        coachSignUrl = this.stringAdapter.fromJson(reader);
        // A present-but-null required value fails here with the reader's path, before later names
        // are read. For example, {"coachSignUrl":null} throws immediately.
        if (coachSignUrl == null) {
          JsonDataException e = Util.unexpectedNull("coachSignUrl", "coachSignUrl", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"coachSig…, \"coachSignUrl\", reader)");
          throw e;
        }
        break;
      case 1: 
        applyDate = this.stringAdapter.fromJson(reader);
        if (applyDate == null) {
          JsonDataException e = Util.unexpectedNull("applyDate", "applyDate", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"applyDat…     \"applyDate\", reader)");
          throw e;
        }
        break;
      case 2: 
        schoolAdminSignUrl = this.stringAdapter.fromJson(reader);
        if (schoolAdminSignUrl == null) {
          JsonDataException e = Util.unexpectedNull("schoolAdminSignUrl", "schoolAdminSignUrl", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"schoolAd…oolAdminSignUrl\", reader)");
          throw e;
        }
        break;
      case 3: 
        linkPhone = this.stringAdapter.fromJson(reader);
        if (linkPhone == null) {
          JsonDataException e = Util.unexpectedNull("linkPhone", "linkPhone", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"linkPhon…     \"linkPhone\", reader)");
          throw e;
        }
        break;
      case 4: 
        linkAddress = this.nullableStringAdapter.fromJson(reader);
        break;
      case 5: 
        // The value is kept as the raw JSON string; nothing here decodes it.
        headPhotoBase64 = this.nullableStringAdapter.fromJson(reader);
        break;
      case 6: 
        headPhotoUrl = this.nullableStringAdapter.fromJson(reader);
        break;
      case 7: 
        school = this.nullableStringAdapter.fromJson(reader);
        break;
      case 8: 
        idNumber = this.stringAdapter.fromJson(reader);
        if (idNumber == null) {
          JsonDataException e = Util.unexpectedNull("idNumber", "idNumber", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"idNumber…      \"idNumber\", reader)");
          throw e;
        }
        break;
      case 9: 
        schoolSignUrl = this.stringAdapter.fromJson(reader);
        if (schoolSignUrl == null) {
          JsonDataException e = Util.unexpectedNull("schoolSignUrl", "schoolSignUrl", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"schoolSi… \"schoolSignUrl\", reader)");
          throw e;
        }
        break;
      case 10: 
        auditorSignUrl = this.stringAdapter.fromJson(reader);
        if (auditorSignUrl == null) {
          JsonDataException e = Util.unexpectedNull("auditorSignUrl", "auditorSignUrl", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"auditorS…\"auditorSignUrl\", reader)");
          throw e;
        }
        break;
      case 11: 
        realName = this.stringAdapter.fromJson(reader);
        if (realName == null) {
          JsonDataException e = Util.unexpectedNull("realName", "realName", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"realName…      \"realName\", reader)");
          throw e;
        }
        break;
      case 12: 
        driverType = this.nullableStringAdapter.fromJson(reader);
        break;
      case -1: 
        // Unknown name, skip it.
        reader.skipName();
        // selectName leaves the name in place when it returns -1, so it is skipped first and then
        // its whole value, nested content included, so the loop resumes at the next name.
        reader.skipValue();
        break;
      }
    }
    // The following checks see the finished object and catch required names that never appeared at
    // all.
    reader.endObject();
    // Missing properties are checked in this order and the first one throws. For example, an
    // object with only school set reports coachSignUrl and nothing else.
    if (coachSignUrl == null) {
      JsonDataException e = Util.missingProperty("coachSignUrl", "coachSignUrl", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"coachSi…Url\",\n            reader)");
      throw e;
    }
    if (applyDate == null) {
      JsonDataException e = Util.missingProperty("applyDate", "applyDate", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"applyDate\", \"applyDate\", reader)");
      throw e;
    }
    if (schoolAdminSignUrl == null) {
      JsonDataException e = Util.missingProperty("schoolAdminSignUrl", "schoolAdminSignUrl", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"schoolA…oolAdminSignUrl\", reader)");
      throw e;
    }
    if (linkPhone == null) {
      JsonDataException e = Util.missingProperty("linkPhone", "linkPhone", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"linkPhone\", \"linkPhone\", reader)");
      throw e;
    }
    if (idNumber == null) {
      JsonDataException e = Util.missingProperty("idNumber", "idNumber", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"idNumber\", \"idNumber\", reader)");
      throw e;
    }
    if (schoolSignUrl == null) {
      JsonDataException e = Util.missingProperty("schoolSignUrl", "schoolSignUrl", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"schoolS… \"schoolSignUrl\", reader)");
      throw e;
    }
    if (auditorSignUrl == null) {
      JsonDataException e = Util.missingProperty("auditorSignUrl", "auditorSignUrl", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"auditor…\"auditorSignUrl\", reader)");
      throw e;
    }
    if (realName == null) {
      JsonDataException e = Util.missingProperty("realName", "realName", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"realName\", \"realName\", reader)");
      throw e;
    }
    // All eight required locals are non-null by this point; the five optional ones may still be
    // null.
    return new TrainRecord2(coachSignUrl, applyDate, schoolAdminSignUrl, linkPhone, linkAddress, headPhotoBase64, headPhotoUrl, school, idNumber, schoolSignUrl, auditorSignUrl, realName, driverType);
  }

  @Override
  public void toJson(JsonWriter writer, TrainRecord2 value_) throws IOException {
    NullChecks.checkNotNullParameter(writer, "writer");
    // A null record is rejected rather than written as JSON null; the message directs callers to
    // nullSafe() for nullable values.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Emits all 13 names in the options-table order, including optional fields that hold null. How
    // those nulls are rendered is up to nullableStringAdapter and the writer.
    writer.beginObject();
    writer.name("coachSignUrl");
    this.stringAdapter.toJson(writer, value_.getCoachSignUrl());
    writer.name("applyDate");
    this.stringAdapter.toJson(writer, value_.getApplyDate());
    writer.name("schoolAdminSignUrl");
    this.stringAdapter.toJson(writer, value_.getSchoolAdminSignUrl());
    writer.name("linkPhone");
    this.stringAdapter.toJson(writer, value_.getLinkPhone());
    writer.name("linkAddress");
    this.nullableStringAdapter.toJson(writer, value_.getLinkAddress());
    writer.name("headPhotoBase64");
    this.nullableStringAdapter.toJson(writer, value_.getHeadPhotoBase64());
    writer.name("headPhotoUrl");
    this.nullableStringAdapter.toJson(writer, value_.getHeadPhotoUrl());
    writer.name("school");
    this.nullableStringAdapter.toJson(writer, value_.getSchool());
    writer.name("idNumber");
    this.stringAdapter.toJson(writer, value_.getIdNumber());
    writer.name("schoolSignUrl");
    this.stringAdapter.toJson(writer, value_.getSchoolSignUrl());
    writer.name("auditorSignUrl");
    this.stringAdapter.toJson(writer, value_.getAuditorSignUrl());
    writer.name("realName");
    this.stringAdapter.toJson(writer, value_.getRealName());
    writer.name("driverType");
    this.nullableStringAdapter.toJson(writer, value_.getDriverType());
    writer.endObject();
  }
}
