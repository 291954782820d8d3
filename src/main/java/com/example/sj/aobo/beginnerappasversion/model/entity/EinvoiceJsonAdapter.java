/*
 * Converts between a JSON object and the Einvoice entity with Moshi. The constructor fixes a table
 * of fourteen key names and gets an int, a Date and a String adapter from the Moshi instance.
 * fromJson walks the object, sends each key by its table position to one of those adapters, and
 * then requires every key before constructing Einvoice. toJson emits the same fourteen keys in
 * table order. The two date-valued keys, createdate and jfrq, are read and written by whatever
 * adapter Moshi supplies for the Date entity, so their nested JSON shape is decided there, not
 * here.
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
 * ClassName: EinvoiceJsonAdapter
 * Description: MoshiEinvoice实体类转json
 */
public final class EinvoiceJsonAdapter extends JsonAdapter<Einvoice> {
    /**
     * Positions 0 to 13 in this table are the numbers selectName returns. The case labels in
     * fromJson and the argument order of the Einvoice constructor both depend on this order. Names
     * must match the JSON keys exactly, including the underscored "out_trade_no".
     */
    private final JsonReader.Options options;
    /**
     * Used only for bmcs. dateAdapter serves createdate and jfrq, and stringAdapter serves the
     * remaining eleven keys.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<String> stringAdapter;



    /**
     * Each lookup happens once per adapter instance. The Date adapter is fetched through the same
     * Moshi instance, so Date values nested in an Einvoice follow that adapter's rules for
     * required fields and nulls.
     */
    public EinvoiceJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options of = JsonReader.Options.of("bmcs", "createdate"
                , "fpdm", "fphm", "id", "isvalid", "jfrq", "money", "name",
                "out_trade_no", "paytype", "print", "remark", "sfzmhm");
        this.options = of;
        JsonAdapter<Integer> adapter=moshi.adapter(Integer.TYPE,Collections.emptySet(), "bmcs");
        this.intAdapter = adapter;

        JsonAdapter<Date> adapter2=moshi.adapter(Date.class,Collections.emptySet()
                , "createdate");
        this.dateAdapter = adapter2;
        JsonAdapter<String> adapter3= moshi.adapter(String.class,Collections.emptySet(),
         "fpdm");
        this.stringAdapter=adapter3;
    }

    @Override
    public String toString() {
        // Capacity 30 is the exact length of "GeneratedJsonAdapter(Einvoice)" (20 + 1 + 8 + 1
        // characters).
        StringBuilder stringBuilder = new StringBuilder(30);
        stringBuilder.append("GeneratedJsonAdapter")
                .append('(').append("Einvoice").append(')');
        String sb = stringBuilder.toString();
        return sb;
    }

    @Override
    public Einvoice fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // The locals follow table order: num is bmcs, date is createdate, str to str4 are fpdm
        // through isvalid, date2 is jfrq, and str5 to str11 are money through sfzmhm. A null local
        // means that key has not been read yet.
        Integer num = null;
        Date date = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Date date2 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. If a known key repeats, the last
            // value read wins.
            switch (reader.selectName(this.options)) {
                case -1:
                    // unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    num = intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("bmcs", "bmcs",
                                reader);
                    }
                    break;
                case 1:
                    // The nested value is parsed entirely by the Date adapter, and anything that
                    // adapter throws for a malformed nested object propagates out of this method.
                    date = dateAdapter.fromJson(reader);
                    if (date == null) {
                        throw Util.unexpectedNull("createdate", "createdate", reader);
                    }
                    break;
                case 2:
                    // Values such as money, isvalid and print stay strings here, so any numeric or
                    // boolean meaning is left to code that uses Einvoice.
                    str = stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw Util.unexpectedNull("fpdm", "fpdm", reader);
                    }
                    break;
                case 3:
                    str2 = stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("fphm", "fphm", reader);
                    }
                    break;
                case 4:
                    str3 = stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 5:
                    str4 = stringAdapter.fromJson(reader);
                    if (str4 == null) {
                        throw Util.unexpectedNull("isvalid", "isvalid",
                                reader);
                    }
                    break;
                case 6:
                    date2 = dateAdapter.fromJson(reader);
                    if (date2 == null) {
                        throw Util.unexpectedNull("jfrq",
                                "jfrq", reader);
                    }
                    break;
                case 7:
                    str5 = stringAdapter.fromJson(reader);
                    if (str5 == null) {
                        throw Util.unexpectedNull("money", "money",
                                reader);
                    }
                    break;
                case 8:
                    str6 = stringAdapter.fromJson(reader);
                    if (str6 == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 9:
                    str7 = stringAdapter.fromJson(reader);
                    if (str7 == null) {
                        throw Util.unexpectedNull("out_trade_no", "out_trade_no", reader);

                    }
                    break;
                case 10:
                    str8 = stringAdapter.fromJson(reader);
                    if (str8 == null) {
                        throw Util.unexpectedNull("paytype", "paytype", reader);
                    }
                    break;
                case 11:
                    str9 = stringAdapter.fromJson(reader);
                    if (str9 == null) {
                        throw Util.unexpectedNull("print", "print",
                                reader);
                    }
                    break;
                case 12:
                    str10 = stringAdapter.fromJson(reader);
                    if (str10 == null) {
                        throw Util.unexpectedNull("remark", "remark", reader);
                    }
                    break;
                case 13:
                    str11 = stringAdapter.fromJson(reader);
                    if (str11 == null) {
                        throw Util.unexpectedNull("sfzmhm", "sfzmhm",
                                reader);
                    }
                    break;
            }
        }
        // Presence checks run after the object is fully consumed, in table order, so only the
        // first missing key is reported. An object lacking both "fphm" and "remark" fails on
        // "fphm".
        reader.endObject();
        if (num == null) {
            throw Util.missingProperty("bmcs", "bmcs", reader);
        }
        // Only bmcs needs unboxing. The other required values are passed to the constructor as
        // objects once their null checks pass.
        int intValue = num;
        if (date == null) {
            throw Util.missingProperty("createdate",
                    "createdate", reader);
        }
        if (str == null) {
            throw Util.missingProperty("fpdm", "fpdm", reader);
        }
        if (str2 == null) {
            throw Util.missingProperty("fphm", "fphm", reader);
        }
        if (str3 == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (str4 == null) {
            throw Util.missingProperty("isvalid", "isvalid", reader);
        }
        if (date2 == null) {
            throw Util.missingProperty("jfrq", "jfrq", reader);
        }
        if (str5 == null) {
            throw Util.missingProperty("money", "money", reader);
        }
        if (str6 == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (str7 == null) {
            throw Util.missingProperty("out_trade_no",
                    "out_trade_no", reader);
        }
        if (str8 == null) {
            throw Util.missingProperty("paytype", "paytype",
                    reader);
        }
        if (str9 == null) {
            throw Util.missingProperty("print", "print", reader);
        }
        if (str10 == null) {
            throw Util.missingProperty("remark", "remark",
                    reader);
        }
        // The test is inverted for the last key: when sfzmhm is present the object is built, and
        // otherwise the throw below runs. The effect is the same as the other checks.
        if (str11 != null) {
            return new Einvoice(intValue, date, str, str2, str3, str4, date2,
                    str5, str6, str7, str8, str9, str10,  str11);
        }
        throw Util.missingProperty("sfzmhm", "sfzmhm", reader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Einvoice einvoice) throws IOException {
        // A null Einvoice is refused rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow null output.
        if (einvoice == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Each key is written with the adapter that reads it in fromJson, in the same order as
            // the key table.
            jsonWriter.beginObject();
            jsonWriter.name("bmcs");
            intAdapter.toJson(jsonWriter, einvoice.getBmcs());
            jsonWriter.name("createdate");
            dateAdapter.toJson(jsonWriter, einvoice.getCreatedate());
            jsonWriter.name("fpdm");
            stringAdapter.toJson(jsonWriter, einvoice.getFpdm());
            jsonWriter.name("fphm");
            stringAdapter.toJson(jsonWriter, einvoice.getFphm());
            jsonWriter.name("id");
            stringAdapter.toJson(jsonWriter, einvoice.getId());
            jsonWriter.name("isvalid");
            stringAdapter.toJson(jsonWriter, einvoice.getIsvalid());
            jsonWriter.name("jfrq");
            dateAdapter.toJson(jsonWriter, einvoice.getJfrq());
            jsonWriter.name("money");
            stringAdapter.toJson(jsonWriter, einvoice.getMoney());
            jsonWriter.name("name");
            stringAdapter.toJson(jsonWriter, einvoice.getName());
            jsonWriter.name("out_trade_no");
            stringAdapter.toJson(jsonWriter, einvoice.getOut_trade_no());
            jsonWriter.name("paytype");
            stringAdapter.toJson(jsonWriter, einvoice.getPaytype());
            jsonWriter.name("print");
            stringAdapter.toJson(jsonWriter, einvoice.getPrint());
            jsonWriter.name("remark");
            stringAdapter.toJson(jsonWriter, einvoice.getRemark());
            jsonWriter.name("sfzmhm");
            stringAdapter.toJson(jsonWriter, einvoice.getSfzmhm());
            jsonWriter.endObject();
        }
    }
}
