/*
 * Converts between JSON objects and QueryOrder values with Moshi, using fourteen upper-case
 * property names. The constructor resolves three shared adapters, for String, Date and int, plus a
 * name table. fromJson matches each key against that table, decodes the value with the adapter for
 * its type and rejects a JSON null; after the object closes it requires all fourteen properties
 * before building the QueryOrder. The two int properties stay boxed while reading and are unboxed
 * only once known present. toJson writes all fourteen names in the same order from the getters.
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

public final class QueryOrderJsonAdapter extends JsonAdapter<QueryOrder> {
    /**
     * Name table whose positions 0 to 13 are the case labels in fromJson; inserting or reordering
     * a name without renumbering the cases sends values into the wrong variables.
     */
    private final JsonReader.Options options;

    /**
     * Shared by the ten text properties: AMPM, ENDTIME, ID, KEJIANID, REMARK, ROOMID, STARTTIME,
     * STUDYSTATE, TEACHDETAILID and USERID.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Used for CREATETIME and TEACHDATE; the JSON form of a date is whatever the Date adapter
     * supplied by the Moshi instance reads and writes.
     */
    private final JsonAdapter<Date> dateAdapter;

    /**
     * Used for LENGTHTIME and TOTALCOUNT; it is requested for the primitive int type but typed as
     * Integer, so values pass through it boxed.
     */
    private final JsonAdapter<Integer> intAdapter;

    public QueryOrderJsonAdapter(Moshi moshi) {
        NullChecks.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("AMPM", "CREATETIME", "ENDTIME", "ID", "KEJIANID", "LENGTHTIME", "REMARK", "ROOMID", "STARTTIME", "STUDYSTATE", "TEACHDATE", "TEACHDETAILID", "TOTALCOUNT", "USERID");
        NullChecks.checkNotNullExpressionValue(names, "of(\"AMPM\", \"CREATETIME\",\u2026, \"TOTALCOUNT\", \"USERID\")");
        options = names;

        // Each adapter is looked up once with no qualifier annotations and the name of the first
        // property that uses it; later properties of the same type reuse it.
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "AMPM");
        NullChecks.checkNotNullExpressionValue(stringJsonAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"AMPM\")");
        stringAdapter = stringJsonAdapter;

        JsonAdapter<Date> dateJsonAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "CREATETIME");
        NullChecks.checkNotNullExpressionValue(dateJsonAdapter, "moshi.adapter(Date::clas…et(),\n      \"CREATETIME\")");
        dateAdapter = dateJsonAdapter;

        JsonAdapter<Integer> intJsonAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "LENGTHTIME");
        NullChecks.checkNotNullExpressionValue(intJsonAdapter, "moshi.adapter(Int::class…et(),\n      \"LENGTHTIME\")");
        intAdapter = intJsonAdapter;
    }

    @Override
    public String toString() {
        // Capacity 32 is the exact length of "GeneratedJsonAdapter(QueryOrder)": 21 characters of
        // prefix, 10 for the type name and 1 for the parenthesis.
        StringBuilder stringBuilder = new StringBuilder(32);
        stringBuilder.append("GeneratedJsonAdapter(");
        String string = stringBuilder.append("QueryOrder").append(')').toString();
        NullChecks.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @Override
    public QueryOrder fromJson(JsonReader jsonReader) {
        // Any throwable from reading, including the checked IOException, is passed on unchanged
        // through sneakyThrow, since this fromJson declares no throws clause.
        try {
            NullChecks.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();

            // Every local starts as null to mean "not yet seen"; the two counts are kept as
            // Integer for the same reason, because a primitive int has no such value.
            String am_pm = null;
            Date create_time = null;
            String end_time = null;
            String id = null;
            String ke_jian_id = null;
            Integer length_time = null;
            String remark = null;
            String room_id = null;
            String start_time = null;
            String study_state = null;
            Date teach_date = null;
            String teach_detail_id = null;
            Integer total_count = null;
            String userid = null;

            while (jsonReader.hasNext()) {
                // selectName gives the key's index in options, or -1 for any other key; each break
                // below leaves only the switch, and the while loop goes on to the next key.
                switch (jsonReader.selectName(options)) {
                    case -1:
                        // After selectName returns -1 the unmatched name is still unread, so it is
                        // skipped before its value, whatever shape that value has.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A later duplicate of this key overwrites the value stored here.
                        am_pm = stringAdapter.fromJson(jsonReader);
                        // An explicit JSON null fails at once with a JsonDataException naming the
                        // property and the reader's position; e.g. "AMPM": null stops the read
                        // here, before any remaining keys are looked at.
                        if (am_pm == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("AMPM", "AMPM", jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"AMPM\", \"AMPM\",\n            reader)");
                            throw exception;
                        }
                        break;
                    case 1:
                        // Date values go through the shared date adapter, and a null result is
                        // rejected exactly like the string fields.
                        create_time = dateAdapter.fromJson(jsonReader);
                        if (create_time == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("CREATETIME", "CREATETIME",
                                    jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"CREATETI…    \"CREATETIME\", reader)");
                            throw exception;
                        }
                        break;
                    case 2:
                        end_time = stringAdapter.fromJson(jsonReader);
                        if (end_time == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("ENDTIME", "ENDTIME", jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"ENDTIME\"\u2026       \"ENDTIME\", reader)");
                            throw exception;
                        }
                        break;
                    case 3:
                        id = stringAdapter.fromJson(jsonReader);
                        if (id == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("ID", "ID", jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"ID\", \"ID\", reader)");
                            throw exception;
                        }
                        break;
                    case 4:
                        ke_jian_id = stringAdapter.fromJson(jsonReader);
                        if (ke_jian_id == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("KEJIANID", "KEJIANID", jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"KEJIANID\u2026      \"KEJIANID\", reader)");
                            throw exception;
                        }
                        break;
                    case 5:
                        // Decoded through the int adapter and kept boxed until the presence checks
                        // after the loop.
                        length_time = intAdapter.fromJson(jsonReader);
                        if (length_time == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("LENGTHTIME", "LENGTHTIME", jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"LENGTHTI…    \"LENGTHTIME\", reader)");
                            throw exception;
                        }
                        break;
                    case 6:
                        remark = stringAdapter.fromJson(jsonReader);
                        if (remark == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("REMARK", "REMARK", jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"REMARK\",…        \"REMARK\", reader)");
                            throw exception;
                        }
                        break;
                    case 7:
                        room_id = stringAdapter.fromJson(jsonReader);
                        if (room_id == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("ROOMID", "ROOMID", jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"ROOMID\",…        \"ROOMID\", reader)");
                            throw exception;
                        }
                        break;
                    case 8:
                        start_time = stringAdapter.fromJson(jsonReader);
                        if (start_time == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("STARTTIME", "STARTTIME",
                                    jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"STARTTIM…     \"STARTTIME\", reader)");
                            throw exception;
                        }
                        break;
                    case 9:
                        study_state = stringAdapter.fromJson(jsonReader);
                        if (study_state == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("STUDYSTATE", "STUDYSTATE",
                                    jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"STUDYSTA…    \"STUDYSTATE\", reader)");
                            throw exception;
                        }
                        break;
                    case 10:
                        teach_date = dateAdapter.fromJson(jsonReader);
                        if (teach_date == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("TEACHDATE", "TEACHDATE",
                                    jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"TEACHDAT…     \"TEACHDATE\", reader)");
                            throw exception;
                        }
                        break;
                    case 11:
                        teach_detail_id = stringAdapter.fromJson(jsonReader);
                        if (teach_detail_id == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("TEACHDETAILID", "TEACHDETAILID",
                                    jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"TEACHDET… \"TEACHDETAILID\", reader)");
                            throw exception;
                        }
                        break;
                    case 12:
                        total_count = intAdapter.fromJson(jsonReader);
                        if (total_count == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("TOTALCOUNT", "TOTALCOUNT",
                                    jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"TOTALCOU…    \"TOTALCOUNT\", reader)");
                            throw exception;
                        }
                        break;
                    case 13:
                        userid = stringAdapter.fromJson(jsonReader);
                        if (userid == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("USERID", "USERID", jsonReader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"USERID\",…        \"USERID\", reader)");
                            throw exception;
                        }
                        break;
                }
            }

            // The closing brace is consumed before presence is checked, so missing properties are
            // found only after the object has been read to its end.
            jsonReader.endObject();

            // Presence is checked in constructor argument order and the first absent property is
            // the one reported; e.g. an object holding only ID fails on AMPM.
            if (am_pm == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("AMPM", "AMPM", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"AMPM\", \"AMPM\", reader)");
                throw exception;
            }
            if (create_time == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("CREATETIME", "CREATETIME", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"CREATET…E\", \"CREATETIME\", reader)");
                throw exception;
            }
            if (end_time == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("ENDTIME", "ENDTIME", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"ENDTIME\", \"ENDTIME\", reader)");
                throw exception;
            }
            if (id == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("ID", "ID", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"ID\", \"ID\", reader)");
                throw exception;
            }
            if (ke_jian_id == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("KEJIANID", "KEJIANID", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"KEJIANID\", \"KEJIANID\", reader)");
                throw exception;
            }
            if (length_time == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("LENGTHTIME", "LENGTHTIME",
                        jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"LENGTHT…E\", \"LENGTHTIME\", reader)");
                throw exception;
            }
            // Unboxing is done only after the null check above; unboxing a null Integer would
            // throw NullPointerException instead of the JsonDataException raised for a missing
            // property.
            int intValue = length_time.intValue();
            if (remark == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("REMARK", "REMARK", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"REMARK\", \"REMARK\", reader)");
                throw exception;
            }
            if (room_id == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("ROOMID", "ROOMID", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"ROOMID\", \"ROOMID\", reader)");
                throw exception;
            }
            if (start_time == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("STARTTIME", "STARTTIME",
                        jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"STARTTIME\", \"STARTTIME\", reader)");
                throw exception;
            }
            if (study_state == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("STUDYSTATE", "STUDYSTATE",
                        jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"STUDYST…E\", \"STUDYSTATE\", reader)");
                throw exception;
            }
            if (teach_date == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("TEACHDATE", "TEACHDATE", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"TEACHDATE\", \"TEACHDATE\", reader)");
                throw exception;
            }
            if (teach_detail_id == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("TEACHDETAILID", "TEACHDETAILID",
                        jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"TEACHDE… \"TEACHDETAILID\", reader)");
                throw exception;
            }
            if (total_count == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("TOTALCOUNT", "TOTALCOUNT",
                        jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"TOTALCO…T\", \"TOTALCOUNT\", reader)");
                throw exception;
            }
            // Same as LENGTHTIME: TOTALCOUNT is unboxed right after it is known to be present.
            int intValue2 = total_count.intValue();
            if (userid == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("USERID", "USERID", jsonReader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"USERID\", \"USERID\", reader)");
                throw exception;
            }
            // Arguments follow the name table's order, with the two unboxed ints in the sixth and
            // thirteenth positions.
            return new QueryOrder(am_pm, create_time, end_time, id, ke_jian_id, intValue, remark, room_id, start_time, study_state, teach_date, teach_detail_id, intValue2, userid);
        } catch (Throwable thrown) {
            // The throw keyword only marks this path as ending; sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, QueryOrder queryOrder) throws IOException {
        NullChecks.checkNotNullParameter(jsonWriter, "writer");
        // A null QueryOrder is refused; the message points callers to the nullSafe wrapper for
        // writing JSON null.
        if (queryOrder == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All fourteen names are written on every call, in the same order as the name table.
        jsonWriter.beginObject();
        jsonWriter.name("AMPM");
        stringAdapter.toJson(jsonWriter, queryOrder.getAMPM());

        jsonWriter.name("CREATETIME");
        dateAdapter.toJson(jsonWriter, queryOrder.getCREATETIME());

        jsonWriter.name("ENDTIME");
        stringAdapter.toJson(jsonWriter, queryOrder.getENDTIME());

        jsonWriter.name("ID");
        stringAdapter.toJson(jsonWriter, queryOrder.getID());

        jsonWriter.name("KEJIANID");
        stringAdapter.toJson(jsonWriter, queryOrder.getKEJIANID());

        jsonWriter.name("LENGTHTIME");
        // The getter returns a primitive int, so it is boxed with Integer.valueOf to fit the
        // Integer-typed adapter.
        intAdapter.toJson(jsonWriter, Integer.valueOf(queryOrder.getLENGTHTIME()));

        jsonWriter.name("REMARK");
        stringAdapter.toJson(jsonWriter, queryOrder.getREMARK());

        jsonWriter.name("ROOMID");
        stringAdapter.toJson(jsonWriter, queryOrder.getROOMID());

        jsonWriter.name("STARTTIME");
        stringAdapter.toJson(jsonWriter, queryOrder.getSTARTTIME());

        jsonWriter.name("STUDYSTATE");
        stringAdapter.toJson(jsonWriter, queryOrder.getSTUDYSTATE());

        jsonWriter.name("TEACHDATE");
        dateAdapter.toJson(jsonWriter, queryOrder.getTEACHDATE());

        jsonWriter.name("TEACHDETAILID");
        stringAdapter.toJson(jsonWriter, queryOrder.getTEACHDETAILID());

        jsonWriter.name("TOTALCOUNT");
        // Boxed the same way as LENGTHTIME.
        intAdapter.toJson(jsonWriter, Integer.valueOf(queryOrder.getTOTALCOUNT()));

        jsonWriter.name("USERID");
        stringAdapter.toJson(jsonWriter, queryOrder.getUSERID());

        jsonWriter.endObject();

    }

    // Rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased to Throwable and cannot fail, so the caught exception itself is
        // rethrown with its original type and stack trace.
        throw (T) thrown;
    }
}//public final class QueryOrderJsonAdapter extends JsonAdapter<QueryOrder>
