/*
 * Converts between JSON objects and SiteStudyDetail with Moshi, mapping eleven required JSON keys
 * to the constructor arguments of SiteStudyDetail. The constructor builds the key table and looks
 * up the String and Date adapters once, and fromJson and toJson then reuse them on every call.
 * fromJson walks the object's keys in whatever order they arrive and routes each to a local
 * variable by its index in the key table. Only after the whole object is read does it build the
 * result, so a null or absent key fails the parse with a JsonDataException-style error instead of
 * yielding a partial object.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import intrinsics.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class SiteStudyDetailJsonAdapter extends JsonAdapter<SiteStudyDetail> {
    /**
     * Key table whose positions are the case numbers in fromJson: index 0 is "endtime" and index
     * 10 is "yuyue_id", so inserting a key shifts every later case.
     */
    private final JsonReader.Options options;
    /**
     * One String adapter shared by all ten string properties; "endtime" is passed only as the
     * field name Moshi uses in its messages.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Adapter for the single Date property, teachdate, taken from the Moshi instance so that any
     * Date adapter registered there is applied.
     */
    private final JsonAdapter<Date> dateAdapter;

    public SiteStudyDetailJsonAdapter(Moshi moshi) {
        NullChecks.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of;
        // Keep this list in step with the switch in fromJson and with the names written in toJson,
        // since selectName returns the position in this list.
        of = JsonReader.Options.of("endtime", "kejianid", "photo1", "photo2", "roomaddress", "roomname", "starttime", "studystate", "teachdate", "teachdetailid", "yuyue_id");

        NullChecks.checkNotNullExpressionValue(of,"of(\"endtime\", \"kejianid\"\u2026ailid\",\n      \"yuyue_id\")");
        this.options = of;

        JsonAdapter<String> adapter;
        // Looking adapters up here instead of per call means a missing adapter shows up when this
        // adapter is built, not partway through a parse.
        adapter = moshi.adapter(String.class, SetsKt.emptySet(),"endtime");

        NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026tySet(),\n      \"endtime\")");
        this.stringAdapter = adapter;

        JsonAdapter<Date> adapterTemp = moshi.adapter(Date.class, SetsKt.emptySet(),"teachdate");
        NullChecks.checkNotNullExpressionValue(adapterTemp, "moshi.adapter(Date::clas\u2026Set(),\n      \"teachdate\")");

        dateAdapter = adapterTemp;

    }
    @Override
    public String toString() {
        // The capacity 37 is exactly the result length: "GeneratedJsonAdapter(" is 21 characters,
        // "SiteStudyDetail" 15 and ")" 1, giving "GeneratedJsonAdapter(SiteStudyDetail)".
        String result = (new StringBuilder(37)).append("GeneratedJsonAdapter(").append("SiteStudyDetail").append(')').toString();
        NullChecks.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
    @Override
    public SiteStudyDetail fromJson(JsonReader reader) throws IOException {

        NullChecks.checkNotNullParameter(reader, "reader");
        // The input must start with a JSON object; anything else makes the reader throw before any
        // field is read.
        reader.beginObject();


        // A local that is still null after the loop means its key never appeared, which is how the
        // checks after endObject detect missing keys.
        String
                endtime = null,
                kejianid = null,
                photo1 = null,
                photo2 = null,
                roomaddress = null,
                roomname = null,
                starttime = null,
                studystate = null;
        Date teachdate = null;
        String
                teachdetailid = null,
                yuyueId = null;

        while (reader.hasNext()) {

            // Keys can arrive in any order; if a key repeats, the later value overwrites the
            // earlier one.
            switch (reader.selectName( options)) {
                // selectName leaves an unmatched name unread, so both the name and its value must
                // be skipped to keep the reader in step.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    endtime = stringAdapter.fromJson( reader);
                    // A JSON null here is rejected at once with unexpectedNull, which is a
                    // different error from a key that is absent.
                    if (endtime == null) {
                        throw Util.unexpectedNull("endtime", "endtime", reader);
                    }
                    break;
                case 1:
                    kejianid = stringAdapter.fromJson(reader);
                    if (kejianid == null) {
                        throw Util.unexpectedNull("kejianid", "kejianid", reader);
                    }
                    break;
                case 2:
                    photo1 = stringAdapter.fromJson(reader);
                    if (photo1 == null) {
                        throw Util.unexpectedNull("photo1", "photo1", reader);
                    }
                    break;
                case 3:
                    photo2 = stringAdapter.fromJson(reader);
                    if (photo2 == null) {
                        throw Util.unexpectedNull("photo2", "photo2", reader);
                    }
                    break;
                case 4:
                    roomaddress = stringAdapter.fromJson(reader);
                    if (roomaddress == null) {
                        throw Util.unexpectedNull("roomaddress", "roomaddress", reader);
                    }
                    break;
                case 5:
                    roomname = stringAdapter.fromJson(reader);
                    if (roomname == null) {
                        throw Util.unexpectedNull("roomname", "roomname", reader);
                    }
                    break;
                case 6:
                    starttime = stringAdapter.fromJson(reader);
                    if (starttime == null) {
                        throw Util.unexpectedNull("starttime", "starttime", reader);
                    }
                    break;
                case 7:
                    studystate = stringAdapter.fromJson(reader);
                    if (studystate == null) {
                        throw Util.unexpectedNull("studystate", "studystate", reader);
                    }
                    break;
                case 8:
                    // teachdate is the only property read through dateAdapter; like the strings,
                    // it may not be null.
                    teachdate = dateAdapter.fromJson(reader);
                    if (teachdate == null) {
                        throw Util.unexpectedNull("teachdate", "teachdate", reader);
                    }
                    break;
                case 9:
                    teachdetailid = stringAdapter.fromJson(reader);
                    if (teachdetailid == null) {
                        throw Util.unexpectedNull("teachdetailid", "teachdetailid", reader);
                    }
                    break;
                case 10:
                    yuyueId = stringAdapter.fromJson(reader);
                    if (yuyueId == null) {
                        throw Util.unexpectedNull("yuyue_id", "yuyue_id", reader);
                    }
                    break;
                default:
                    break;


            }
        }
        // Consumes the closing brace; it must come before the checks so that the reader's error
        // path points past the whole object.
        reader.endObject();

        // Each of the eleven keys is required; for example, input without "photo2" passes the loop
        // and fails here with missingProperty.
        if (endtime == null) {
            throw Util.missingProperty("endtime", "endtime", reader);
        }
        if (kejianid == null) {
            throw Util.missingProperty("kejianid", "kejianid", reader);
        }

        if (photo1 == null) {
            throw Util.missingProperty ("photo1","photo1", reader);
        }

        if (photo2 == null) {
            throw Util.missingProperty ("photo2","photo2", reader);
        }
        if (roomaddress == null) {
            throw Util.missingProperty("roomaddress","roomaddress",reader);
        }
        if (roomname == null) {
            throw Util.missingProperty("roomname","roomname", reader);
        }
        if (starttime == null) {
            throw Util.missingProperty("starttime","starttime", reader);
        }
        if (studystate == null) {
            throw Util.missingProperty("studystate","studystate",reader);
        }
        if (teachdate == null) {
            throw Util.missingProperty("teachdate","teachdate", reader);
        }
        if (teachdetailid == null) {
            throw Util.missingProperty("teachdetailid","teachdetailid", reader);
        }
        if (yuyueId == null) {
            throw Util.missingProperty("yuyue_id","yuyue_id", reader);
        }
        // The arguments follow the SiteStudyDetail constructor order, which matches the key table
        // order.
        return new SiteStudyDetail( endtime, kejianid, photo1, photo2, roomaddress,
                roomname, starttime, studystate, teachdate, teachdetailid, yuyueId);
    }

    @Override
    public void toJson(JsonWriter writer, SiteStudyDetail value_) throws IOException {

        NullChecks.checkNotNullParameter(writer, "writer");
        // The adapter itself never writes JSON null; wrapping it with nullSafe() is the documented
        // way to accept null values.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All eleven keys are always written, in the same order as the key table, so the
            // output round-trips through fromJson.
            writer.beginObject();
            writer.name("endtime");
            stringAdapter.toJson( writer,  value_.getEndtime());
            writer.name("kejianid");
            stringAdapter.toJson( writer,  value_.getKejianid());
            writer.name("photo1");
            stringAdapter.toJson( writer,  value_.getPhoto1());
            writer.name("photo2");
            stringAdapter.toJson( writer,  value_.getPhoto2());
            writer.name("roomaddress");
            stringAdapter.toJson( writer,  value_.getRoomaddress());
            writer.name("roomname");
            stringAdapter.toJson( writer,  value_.getRoomname());
            writer.name("starttime");
            stringAdapter.toJson( writer,  value_.getStarttime());
            writer.name("studystate");
            stringAdapter.toJson( writer,  value_.getStudystate());
            writer.name("teachdate");
            dateAdapter.toJson(writer, value_.getTeachdate());
            writer.name("teachdetailid");
            stringAdapter.toJson(writer, value_.getTeachdetailid());
            // The JSON key stays "yuyue_id", matching the key table, while the value comes from
            // getYuyue_id.
            writer.name("yuyue_id");
            stringAdapter.toJson(writer, value_.getYuyue_id());
            writer.endObject();

        }
    }
}
