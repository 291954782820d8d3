/*
 * Converts between JSON objects and RegInfo values with Moshi, for the two list properties
 * deptList and userTypeList. Unlike the Order and QueryOrder adapters, fromJson checks neither for
 * JSON null nor for absent keys: whatever the list adapters return is passed on, and an absent key
 * leaves its list null. toJson writes both names every time, even when a list is null.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import runtime.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class RegInfoJsonAdapter extends JsonAdapter<RegInfo> {
    private final JsonReader.Options options;

    /**
     * List adapter that deptList uses for both reading and writing.
     */
    private final JsonAdapter<List<TeachingPoint>> nullableListOfNullableTeachingPointAdapter;

    private final JsonAdapter<List<CourseType>> nullableListOfNullableCourseTypeAdapter;

    public RegInfoJsonAdapter(Moshi moshi) {
        NullChecks.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("deptList", "userTypeList");
        NullChecks.checkNotNullExpressionValue(names, "of(\"deptList\", \"userTypeList\")");
        options = names;

        // Types.newParameterizedType forms the type List<TeachingPoint>, so Moshi returns an
        // adapter for the whole list that handles each element by its element type; userTypeList
        // is built the same way with CourseType.
        JsonAdapter<List<TeachingPoint>> teachingPointListAdapter = moshi.adapter(Types.newParameterizedType(List.class, TeachingPoint.class), SetsKt.emptySet(), "deptList");
        NullChecks.checkNotNullExpressionValue(teachingPointListAdapter, "moshi.adapter(Types.newP\u2026  emptySet(), \"deptList\")");
        nullableListOfNullableTeachingPointAdapter = teachingPointListAdapter;

        JsonAdapter<List<CourseType>> courseTypeListAdapter = moshi.adapter(Types.newParameterizedType(List.class, CourseType.class),SetsKt.emptySet(), "userTypeList");
        NullChecks.checkNotNullExpressionValue(courseTypeListAdapter, "moshi.adapter(Types.newP…ptySet(), \"userTypeList\")");
        nullableListOfNullableCourseTypeAdapter = courseTypeListAdapter;
    }
    @Override
    public String toString() {
        // Capacity 29 is the exact length of "GeneratedJsonAdapter(RegInfo)": 21 + 7 + 1
        // characters.
        StringBuilder stringBuilder = new StringBuilder(29);
        stringBuilder.append("GeneratedJsonAdapter(");
        String s = stringBuilder.append("RegInfo").append(')').toString();
        NullChecks.checkNotNullExpressionValue(s, "StringBuilder(capacity).…builderAction).toString()");
        return s;
    }

    @Override
    public RegInfo fromJson(JsonReader reader) throws IOException {

        // This reader declares IOException and lets it propagate directly, with no catch around
        // the read.
        NullChecks.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Both lists start null and stay null when their key is absent; a repeated key keeps its
        // last value.
        List<TeachingPoint> deptList = null;
        List<CourseType> userTypeList = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Keys other than the two are skipped, name first, because selectName leaves
                    // an unmatched name unread.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    deptList = nullableListOfNullableTeachingPointAdapter.fromJson(reader);
                    continue;
                case 1:
                    userTypeList = nullableListOfNullableCourseTypeAdapter.fromJson(reader);
                    continue;
            }
        }
        reader.endObject();
        // No presence or null checks happen here, so RegInfo can receive null for either list.
        return new RegInfo(deptList, userTypeList);
    }

    @Override
    public void toJson(JsonWriter writer, RegInfo value_) throws IOException {
        NullChecks.checkNotNullParameter(writer, "writer");
        // A null RegInfo is refused; the adapter has to be wrapped with nullSafe to write JSON
        // null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("deptList");
        // A null list is handed to the list adapter as it is, so what gets written for it depends
        // on that adapter.
        nullableListOfNullableTeachingPointAdapter.toJson(writer, value_.getDeptList());

        writer.name("userTypeList");
        nullableListOfNullableCourseTypeAdapter.toJson(writer, value_.getUserTypeList());

        writer.endObject();
    }
}
