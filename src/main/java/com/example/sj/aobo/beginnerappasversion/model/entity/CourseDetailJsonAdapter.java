/*
 * Converts between JSON objects with the keys course and teachingPoint and CourseDetail instances
 * that hold a list of Course and a list of TeachingPoint. This adapter enforces no required
 * fields: an absent key or a JSON null leaves that list null, and the result is built from
 * whatever was read. toJson writes both keys in fixed order.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import intrinsics.NullChecks;

import java.io.IOException;
import java.util.List;

public final class CourseDetailJsonAdapter extends JsonAdapter<CourseDetail> {
  private final JsonReader.Options options;

  /**
   * Delegate for List<Course>, built with Types.newParameterizedType. Converting each element is
   * left to whatever adapter Moshi supplies for Course.
   */
  private final JsonAdapter<List<Course>> nullableListOfNullableCourseAdapter;

  private final JsonAdapter<List<TeachingPoint>> nullableListOfNullableTeachingPointAdapter;

  public CourseDetailJsonAdapter(Moshi moshi) {
    super();
    NullChecks.checkParameterNotNull(moshi, "moshi");
    // Index 0 is course and 1 is teachingPoint. The JSON keys are singular, while the labels
    // passed to the adapter lookups are the plural names courses and teachingPoints.
    JsonReader.Options names = JsonReader.Options.of("course", "teachingPoint");
    NullChecks.checkExpressionNotNull(names, "of(\"course\", \"teachingPoint\")");
    this.options = names;
    JsonAdapter<List<Course>> adapter = moshi.adapter(Types.newParameterizedType(List.class,
        Course.class), SetsKt.emptySet(), "courses");
    NullChecks.checkExpressionNotNull(adapter,
        "moshi.adapter(Types.newP\u2026tySet(),\n      \"courses\")");
    this.nullableListOfNullableCourseAdapter = adapter;
    JsonAdapter<List<TeachingPoint>> adapter1 = moshi.adapter(Types.newParameterizedType(List.class,
        TeachingPoint.class), SetsKt.emptySet(), "teachingPoints");
    NullChecks.checkExpressionNotNull(adapter1,
        "moshi.adapter(Types.newP\u2026ySet(), \"teachingPoints\")");
    this.nullableListOfNullableTeachingPointAdapter = adapter1;
  }

  @Override
  public String toString() {
    // Capacity 34 is 21 for the prefix, 12 for CourseDetail and 1 for the closing parenthesis.
    String description = new StringBuilder(34).append("GeneratedJsonAdapter(").append("CourseDetail").append(')').toString();
    NullChecks.checkExpressionNotNull(description, "StringBuilder(capacity).\u2026builderAction).toString()");
    return description;
  }

  /**
   * Nothing is caught here. An IOException from the reader is declared, and any exception from the
   * list adapters propagates as is.
   */
  @Override
  public CourseDetail fromJson(JsonReader reader) throws IOException {
    NullChecks.checkParameterNotNull(reader, "reader");
    reader.beginObject();
    List<Course> courses = null;
    List<TeachingPoint> teachingPoints = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
          case (int) -1:
              reader.skipName();
              reader.skipValue();
              continue;
          case (int) 0:
              // There is no null check: a JSON null or a repeated key simply replaces the current
              // value, so {"course":null} yields a null course list.
              courses = this.nullableListOfNullableCourseAdapter.fromJson(reader);
              continue;
          case (int) 1:
              teachingPoints = this.nullableListOfNullableTeachingPointAdapter.fromJson(reader);
              continue;
      }
      continue;
    }
    reader.endObject();
    // Either list may still be null here if its key never appeared.
    return new CourseDetail(courses, teachingPoints);
  }

  @Override
  public void toJson(JsonWriter writer, CourseDetail value) throws IOException {
    NullChecks.checkParameterNotNull(writer, "writer");
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("course");
    this.nullableListOfNullableCourseAdapter.toJson(writer, value.getCourses());
    writer.name("teachingPoint");
    this.nullableListOfNullableTeachingPointAdapter.toJson(writer, value.getTeachingPoints());
    writer.endObject();
  }
}
