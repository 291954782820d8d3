/*
 * Converts the eight-string WxPay payment object to and from a JSON object with Moshi. One options
 * table fixes the key order, so the index that selectName returns picks which local to fill, and
 * one String adapter reads and writes every value. Reading accepts the eight keys in any order,
 * rejects an explicit null at once and a missing key only after the object ends, then calls the
 * eight-argument constructor. Writing emits the keys in the options order. The JSON key "package"
 * maps to the packageX property in both directions.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import kotlin.collections.SetsKt;

public final class WxPayJsonAdapter extends JsonAdapter<WxPay> {
    /**
     * Key table for selectName: a key's position in this list is its case number in fromJson, so
     * reordering the list means reordering the switch too.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public WxPayJsonAdapter(Moshi moshi) {
        super();
        options = JsonReader.Options.of("sign", "timestamp", "noncestr", "partnerid", "prepayid", "package", "appid", "extdata");
        // One adapter serves all eight fields; "sign" only names the field for this lookup, and
        // the empty set means no qualifier annotations.
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "sign");
    }

    @Override
    public String toString() {
        // Yields "GeneratedJsonAdapter(WxPay)", which is exactly 27 characters, the builder's
        // initial capacity.
        String s = new StringBuilder(27).append("GeneratedJsonAdapter(").append("WxPay").append(')').toString();
        return s;
    }

    @Override
    public WxPay fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            // Null here means "not seen yet": a JSON null is rejected as soon as it is read, so a
            // null left after the loop can only mean the key was absent.
            String sign = null;
            String timestamp = null;
            String noncestr = null;
            String partnerid = null;
            String prepayid = null;
            String packageX = null;
            String appid = null;
            String extdata = null;
            while (reader.hasNext()) {
                // selectName returns the key's index in options, or -1 for a key not in the table;
                // e.g. "appid" gives 6.
                switch (reader.selectName(options)) {
                    case -1:
                        // Unknown keys and their values, nested objects included, are skipped so
                        // extra fields in the payload don't stop parsing.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated key is read again, and the later value replaces the earlier
                        // one.
                        sign = stringAdapter.fromJson(reader);
                        if (sign == null) {
                            // An explicit "sign": null fails here, before the rest of the object
                            // is read; the first name is the property, the second the JSON key.
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("sign", "sign", reader);
                            throw exception;
                        }
                        break;
                    case 1:
                        timestamp = stringAdapter.fromJson(reader);
                        if (timestamp == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("timestamp", "timestamp", reader);
                            throw exception;
                        }
                        break;
                    case 2:
                        noncestr = stringAdapter.fromJson(reader);
                        if (noncestr == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("noncestr", "noncestr", reader);
                            throw exception;
                        }
                        break;
                    case 3:
                        partnerid = stringAdapter.fromJson(reader);
                        if (partnerid == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("partnerid", "partnerid", reader);
                            throw exception;
                        }
                        break;
                    case 4:
                        prepayid = stringAdapter.fromJson(reader);
                        if (prepayid == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("prepayid", "prepayid", reader);
                            throw exception;
                        }
                        // Continuing the loop has the same effect as the breaks in the other
                        // cases: control returns to hasNext.
                        continue;
                    case 5:
                        packageX = stringAdapter.fromJson(reader);
                        if (packageX == null) {
                            // The error shows both names, packageX as the property and package as
                            // the JSON key.
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("packageX", "package", reader);
                            throw exception;
                        }
                        break;
                    case 6:
                        appid = stringAdapter.fromJson(reader);
                        if (appid == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("appid", "appid", reader);
                            throw exception;
                        }
                        break;
                    case 7:
                        extdata = stringAdapter.fromJson(reader);
                        if (extdata == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("extdata", "extdata", reader);
                            throw exception;
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // Checks run in options order, so when several keys are absent the error names the
            // first one; e.g. an object holding only appid fails on sign.
            if (sign == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("sign", "sign", reader);
                throw exception;
            }
            if (timestamp == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("timestamp", "timestamp", reader);
                throw exception;
            }
            if (noncestr == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("noncestr", "noncestr", reader);
                throw exception;
            }
            if (partnerid == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("partnerid", "partnerid", reader);
                throw exception;
            }
            if (prepayid == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("prepayid", "prepayid", reader);
                throw exception;
            }
            if (packageX == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("packageX", "package", reader);
                throw exception;
            }
            if (appid == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("appid", "appid", reader);
                throw exception;
            }
            if (extdata == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("extdata", "extdata", reader);
                throw exception;
            }
            WxPay pay;
            pay = new WxPay(sign, timestamp, noncestr, partnerid, prepayid, packageX, appid, extdata);
            return pay;
        } catch (Throwable thrown) {
            // rethrow's type parameter is inferred as an unchecked type here, so checked
            // exceptions such as an IOException from the reader leave unchanged even though
            // fromJson declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, WxPay value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the options order, each value through the shared String adapter,
        // with getPackageX written under "package".
        writer.beginObject();
        writer.name("sign");
        stringAdapter.toJson(writer, value_.getSign());
        writer.name("timestamp");
        stringAdapter.toJson(writer, value_.getTimestamp());
        writer.name("noncestr");
        stringAdapter.toJson(writer, value_.getNoncestr());
        writer.name("partnerid");
        stringAdapter.toJson(writer, value_.getPartnerid());
        writer.name("prepayid");
        stringAdapter.toJson(writer, value_.getPrepayid());
        writer.name("package");
        stringAdapter.toJson(writer, value_.getPackageX());
        writer.name("appid");
        stringAdapter.toJson(writer, value_.getAppid());
        writer.name("extdata");
        stringAdapter.toJson(writer, value_.getExtdata());
        writer.endObject();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so it checks nothing and the original throwable is thrown
        // as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
