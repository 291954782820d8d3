/*
 * Converts between a JSON object and this package's Date entity with Moshi. The constructor builds
 * a table of ten key names and gets an int and a long adapter from Moshi. fromJson matches each
 * incoming key against that table, reads its value with one of those adapters, and builds a Date
 * only once every key has arrived. toJson writes the same ten keys in the same order, so its
 * output carries every key that fromJson requires.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

import com.squareup.moshi.internal.Util;

/**
 * ClassName: DateJsonAdapter
 * Description: Moshi适配器：Date实体类转json
 */
public final class DateJsonAdapter extends JsonAdapter<Date> {
    /**
     * Keys are in alphabetical order, and a name's position here is the number selectName returns
     * and the case label used in fromJson. Inserting or reordering names means renumbering those
     * cases and the constructor arguments to match.
     */
    private final JsonReader.Options options;
    /**
     * Shared by the nine int-valued keys; only the "time" key goes through longAdapter.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Long> longAdapter;

    /**
     * Both adapters are looked up once here and reused by every fromJson and toJson call on this
     * instance.
     */
    public DateJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options of = JsonReader.Options.of("date", "day", "hours", "minutes", "month", "nanos", "seconds", "time", "timezoneOffset", "year");
        this.options = of;
        JsonAdapter<Integer> adapter=moshi.adapter(Integer.TYPE,Collections.emptySet(),"date");
        this.intAdapter=adapter;
        JsonAdapter<Long> adapter2=moshi.adapter(Long.TYPE,Collections.emptySet(),"time");
        this.longAdapter=adapter2;
    }

    @Override
    public String toString() {
        // Capacity 26 is the exact length of "GeneratedJsonAdapter(Date)" (20 + 1 + 4 + 1
        // characters), so the builder never has to grow.
        StringBuilder stringBuilder = new StringBuilder(26);
        stringBuilder.append("GeneratedJsonAdapter(")
                .append("Date")
                .append(')');
        String stringBuilder2 = stringBuilder.toString();
        return stringBuilder2;
    }

    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // There is one nullable box per key, and null means "not seen yet", which is how the
        // checks after the loop detect missing keys. The boxes follow table order, except that the
        // eighth key, "time", is the Long l.
        Integer num = null;
        Integer num2 = null;
        Integer num3 = null;
        Integer num4 = null;
        Integer num5 = null;
        Integer num6 = null;
        Integer num7 = null;
        Long l = null;
        Integer num8 = null;
        Integer num9 = null;
        while (reader.hasNext()) {
            // A key that appears twice overwrites its earlier value: for {"year":120,"year":121}
            // the Date is built with 121.
            switch (reader.selectName(this.options)) {
                case -1:
                    // unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    num = intAdapter.fromJson(reader);
                    if (num == null) {
                        // An explicit null for a key that is present fails here at once; this is a
                        // different error from the missing-key one raised after the loop.
                        throw Util.unexpectedNull("date", "date", reader);
                    }
                    break;
                case 1:
                    num2 = intAdapter.fromJson(reader);
                    if (num2 == null) {
                        throw Util.unexpectedNull("day", "day", reader);
                    }
                    break;
                case 2:
                    num3 = intAdapter.fromJson(reader);
                    if (num3 == null) {
                        throw Util.unexpectedNull("hours", "hours",
                                reader);
                    }
                    break;
                case 3:
                    num4 = intAdapter.fromJson(reader);
                    if (num4 == null) {
                        throw Util.unexpectedNull("minutes", "minutes", reader);

                    }
                    break;
                case 4:
                    num5 = intAdapter.fromJson(reader);
                    if (num5 == null) {
                        throw Util.unexpectedNull("month", "month",
                                reader);
                    }
                    break;
                case 5:
                    num6 = intAdapter.fromJson(reader);
                    if (num6 == null) {
                        throw Util.unexpectedNull("nanos", "nanos",
                                reader);
                    }
                    break;
                case 6:
                    num7 = intAdapter.fromJson(reader);
                    if (num7 == null) {
                        throw Util.unexpectedNull("seconds", "seconds",
                                reader);

                    }
                    break;
                case 7:
                    l = longAdapter.fromJson(reader);
                    if (l == null) {
                        throw Util.unexpectedNull("time", "time",
                                reader);
                    }
                    break;
                case 8:
                    num8 = intAdapter.fromJson(reader);
                    if (num8 == null) {
                        throw Util.unexpectedNull("timezoneOffset", "timezoneOffset", reader);

                    }
                    break;
                case 9:
                    num9 = intAdapter.fromJson(reader);
                    if (num9 == null) {
                        throw Util.unexpectedNull("year", "year",
                                reader);
                    }
                    break;
            }
        }
        // The whole object is consumed before the presence checks run. The checks then report only
        // the first missing key in table order: an object lacking both "day" and "year" fails on
        // "day".
        reader.endObject();
        if (num == null) {
            throw Util.missingProperty("date", "date", reader);

        }
        int intValue = num;
        if (num2 == null) {
            throw Util.missingProperty("day", "day", reader);
        }
        int intValue2 = num2;
        if (num3 == null) {
            throw Util.missingProperty("hours", "hours", reader);
        }
        int intValue3 = num3;
        if (num4 == null) {
            throw Util.missingProperty("minutes", "minutes",
                    reader);
        }
        int intValue4 = num4;
        if (num5 == null) {
            throw Util.missingProperty("month", "month",
                    reader);
        }
        int intValue5 = num5;
        if (num6 == null) {
            throw Util.missingProperty("nanos", "nanos",
                    reader);
        }
        int intValue6 = num6;
        if (num7 == null) {
            throw Util.missingProperty("seconds", "seconds",
                    reader);
        }
        int intValue7 = num7;
        if (l == null) {
            throw Util.missingProperty("time", "time", reader);
        }
        long longValue = l;
        if (num8 == null) {
            throw Util.missingProperty("timezoneOffset",
                    "timezoneOffset", reader);
        }
        int intValue8 = num8;
        if (num9 == null) {
            throw Util.missingProperty("year", "year", reader);
        }
        // Arguments follow table order: date, day, hours, minutes, month, nanos, seconds, time,
        // timezoneOffset, year.
        return new Date(intValue, intValue2, intValue3, intValue4, intValue5, intValue6,
                intValue7, longValue, intValue8, num9.intValue());
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Date date) throws IOException {
        // A null Date is refused rather than written as JSON null; callers who need null output
        // must wrap the adapter with nullSafe(), as the message says.
        if (date == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All ten keys are written in table order, each with the same adapter fromJson uses to
            // read it.
            jsonWriter.beginObject();
            jsonWriter.name("date");
            intAdapter.toJson(jsonWriter, date.getDate());
            jsonWriter.name("day");
            intAdapter.toJson(jsonWriter, date.getDay());
            jsonWriter.name("hours");
            intAdapter.toJson(jsonWriter, date.getHours());
            jsonWriter.name("minutes");
            intAdapter.toJson(jsonWriter, date.getMinutes());
            jsonWriter.name("month");
            intAdapter.toJson(jsonWriter, date.getMonth());
            jsonWriter.name("nanos");
            intAdapter.toJson(jsonWriter, date.getNanos());
            jsonWriter.name("seconds");
            intAdapter.toJson(jsonWriter, date.getSeconds());
            jsonWriter.name("time");
            longAdapter.toJson(jsonWriter, date.getTime());
            jsonWriter.name("timezoneOffset");
            intAdapter.toJson(jsonWriter, date.getTimezoneOffset());
            jsonWriter.name("year");
            intAdapter.toJson(jsonWriter, date.getYear());
            jsonWriter.endObject();
        }
    }
}
