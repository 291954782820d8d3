/*
 * Converts between JSON objects and TeachingPoint with Moshi, where each of the twelve uppercase
 * JSON keys maps to one String constructor argument of TeachingPoint. The constructor prepares a
 * key table and a single String adapter, and both read and write share these for every property.
 * fromJson fills twelve locals as keys are matched, failing immediately on an explicit JSON null,
 * then checks after the closing brace that every key was present before constructing the object.
 * toJson writes the same twelve keys back in table order, so its output is accepted by fromJson.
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

public final class TeachingPointJsonAdapter extends JsonAdapter<TeachingPoint> {
    /**
     * Position in this table is the case number used in fromJson, from "BMJB" at 0 to "YZBM" at
     * 11.
     */
    private final JsonReader.Options options;
    /**
     * Every property is a String, so this one adapter handles all twelve; "BMJB" is only the name
     * Moshi reports in errors.
     */
    private final JsonAdapter<String> stringAdapter;

    public TeachingPointJsonAdapter(Moshi moshi) {
        NullChecks.checkNotNullParameter(moshi, "moshi");

        // The names here must match, in order, both the switch cases in fromJson and the names
        // written in toJson.
        JsonReader.Options of = JsonReader.Options.of("BMJB", "BMLX", "BMMC", "BZ", "CZHM", "ID", "LXDH", "LXDZ", "SJBM", "STATE", "XZQH", "YZBM");
        NullChecks.checkNotNullExpressionValue(of, "of(\"BMJB\", \"BMLX\", \"BMMC\u2026 \"STATE\", \"XZQH\", \"YZBM\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "BMJB");
        NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"BMJB\")");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 13 for
        // "TeachingPoint" and 1 for ")".
        String result = (new StringBuilder(35)).append("GeneratedJsonAdapter(").append("TeachingPoint").append(')').toString();
        NullChecks.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public TeachingPoint fromJson(JsonReader reader) throws IOException {
        NullChecks.checkNotNullParameter(reader, "reader");
        // The reader must be positioned at a JSON object; other input makes beginObject throw.
        reader.beginObject();

        // Null in any of these after the loop means that key was never seen in the object.
        String bMJB = null;
        String bMLX = null;
        String bMMC = null;
        String bZ = null;
        String cZHM = null;
        String iD = null;
        String lXDH = null;
        String lXDZ = null;
        String sJBM = null;
        String sTATE = null;
        String xZQH = null;
        String yZBM = null;

        while(reader.hasNext()) {
            // Matching is by key name, not position in the input, so the JSON may list keys in any
            // order and a repeated key keeps its last value.
            switch (reader.selectName(this.options)) {
                // selectName does not consume a name it cannot match, so skipName and skipValue
                // together step over an unknown key and its value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    bMJB = this.stringAdapter.fromJson( reader);
                    // An explicit JSON null fails right here with unexpectedNull, separate from
                    // the missing-key check after the loop.
                    if (bMJB == null) {
                        throw Util.unexpectedNull("BMJB", "BMJB", reader);
                    }
                    break;
                case 1:
                    bMLX = this.stringAdapter.fromJson( reader);
                    if (bMLX == null) {
                        throw Util.unexpectedNull("BMLX", "BMLX", reader);
                    }
                    break;
                case 2:
                    bMMC = this.stringAdapter.fromJson( reader);
                    if (bMMC == null) {
                        throw Util.unexpectedNull("BMMC", "BMMC", reader);
                    }
                    break;
                case 3:
                    bZ = this.stringAdapter.fromJson( reader);
                    if (bZ == null) {
                        throw Util.unexpectedNull("BZ", "BZ", reader);
                    }
                    break;
                case 4:
                    cZHM = this.stringAdapter.fromJson( reader);
                    if (cZHM == null) {
                        throw Util.unexpectedNull("CZHM", "CZHM", reader);
                    }
                    break;
                case 5:
                    iD = this.stringAdapter.fromJson( reader);
                    if (iD == null) {
                        throw Util.unexpectedNull("ID", "ID", reader);
                    }
                    break;
                case 6:
                    lXDH = this.stringAdapter.fromJson( reader);
                    if (lXDH == null) {
                        throw Util.unexpectedNull("LXDH", "LXDH", reader);
                    }
                    break;
                case 7:
                    lXDZ = this.stringAdapter.fromJson( reader);
                    if (lXDZ == null) {
                        throw Util.unexpectedNull("LXDZ", "LXDZ", reader);
                    }
                    break;
                case 8:
                    sJBM = this.stringAdapter.fromJson( reader);
                    if (sJBM == null) {
                        throw Util.unexpectedNull("SJBM", "SJBM", reader);
                    }
                    break;
                case 9:
                    sTATE = this.stringAdapter.fromJson( reader);
                    if (sTATE == null) {
                        throw Util.unexpectedNull("STATE", "STATE", reader);
                    }
                    break;
                case 10:
                    xZQH = this.stringAdapter.fromJson( reader);
                    if (xZQH == null) {
                        throw Util.unexpectedNull("XZQH", "XZQH", reader);
                    }
                    break;
                // As the last case, control leaves the switch after the null check without needing
                // a break.
                case 11:
                    yZBM = this.stringAdapter.fromJson( reader);
                    if (yZBM == null) {
                        throw Util.unexpectedNull("YZBM", "YZBM", reader);
                    }
            }
        }

        // Reads the closing brace so the object is fully consumed before any missing-key error is
        // raised.
        reader.endObject();

        // All twelve keys are required; for example, an object lacking "LXDH" passes the loop and
        // then fails at that check with missingProperty.
        if (bMJB == null) {
            throw Util.missingProperty("BMJB", "BMJB", reader);
        }

        if (bMLX == null) {
            throw Util.missingProperty("BMLX", "BMLX", reader);
        }

        if (bMMC == null) {
            throw Util.missingProperty("BMMC", "BMMC", reader);
        }

        if (bZ == null) {
            throw Util.missingProperty("BZ", "BZ", reader);
        }

        if (cZHM == null) {
            throw Util.missingProperty("CZHM", "CZHM", reader);
        }

        if (iD == null) {
            throw Util.missingProperty("ID", "ID", reader);
        }

        if (lXDH == null) {
            throw Util.missingProperty("LXDH", "LXDH", reader);
        }

        if (lXDZ == null) {
            throw Util.missingProperty("LXDZ", "LXDZ", reader);
        }

        if (sJBM == null) {
            throw Util.missingProperty("SJBM", "SJBM", reader);
        }

        if (sTATE == null) {
            throw Util.missingProperty("STATE", "STATE", reader);
        }
        if (xZQH == null) {
            throw Util.missingProperty("XZQH", "XZQH", reader);
        }

        if (yZBM == null) {
            throw Util.missingProperty("YZBM", "YZBM", reader);
        }
        // The argument order follows the key table, which is the order the TeachingPoint
        // constructor takes.
        return new TeachingPoint(bMJB, bMLX, bMMC, bZ, cZHM, iD, lXDH, lXDZ, sJBM, sTATE, xZQH, yZBM);
    }

    @Override
    public void toJson(JsonWriter writer, TeachingPoint value_) throws IOException {
        NullChecks.checkNotNullParameter(writer, "writer");
        // A null TeachingPoint cannot be written as JSON null by this adapter; callers that need
        // that must wrap it with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Every key is written on each call, in table order, so the output always has all
            // twelve properties that fromJson requires.
            writer.beginObject();
            writer.name("BMJB");
            this.stringAdapter.toJson( writer,  value_.getBMJB());
            writer.name("BMLX");
            this.stringAdapter.toJson( writer,  value_.getBMLX());
            writer.name("BMMC");
            this.stringAdapter.toJson( writer,  value_.getBMMC());
            writer.name("BZ");
            this.stringAdapter.toJson( writer,  value_.getBZ());
            writer.name("CZHM");
            this.stringAdapter.toJson( writer,  value_.getCZHM());
            writer.name("ID");
            this.stringAdapter.toJson( writer,  value_.getID());
            writer.name("LXDH");
            this.stringAdapter.toJson( writer,  value_.getLXDH());
            writer.name("LXDZ");
            this.stringAdapter.toJson( writer,  value_.getLXDZ());
            writer.name("SJBM");
            this.stringAdapter.toJson( writer,  value_.getSJBM());
            writer.name("STATE");
            this.stringAdapter.toJson( writer,  value_.getSTATE());
            writer.name("XZQH");
            this.stringAdapter.toJson( writer, value_.getXZQH());
            writer.name("YZBM");
            this.stringAdapter.toJson( writer, value_.getYZBM());
            // Closes the object opened by beginObject; the writer needs the pair balanced before
            // the output is complete.
            writer.endObject();

        }
    }
}
