/*
 * Converts between JSON objects and Order values using Moshi. The constructor resolves one shared
 * String adapter and a name table. fromJson walks the object's keys, matches each one against that
 * table and decodes its value with the String adapter, refusing JSON null. After the closing brace
 * it requires all six properties before calling the Order constructor. toJson writes the same six
 * names in the same order from the Order getters; on read, unknown keys are skipped and a key seen
 * twice keeps its last value.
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

public final class OrderJsonAdapter extends JsonAdapter<Order> {
    /**
     * Name table for selectName: a name's position in this list is its case number in fromJson, so
     * the order body, out_trade_no, product_code, subject, timeout_express, total_amount must stay
     * in step with those cases or values land in the wrong variables.
     */
    private final JsonReader.Options options;

    /**
     * One adapter serves every property, since all six are plain strings with no qualifier
     * annotations.
     */
    private final JsonAdapter<String> stringAdapter;

    public OrderJsonAdapter(Moshi moshi) {
        NullChecks.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("body", "out_trade_no", "product_code", "subject", "timeout_express", "total_amount");
        NullChecks.checkNotNullExpressionValue(names, "of(\"body\", \"out_trade_no\u2026express\", \"total_amount\")");
        options = names;

        // Looked up once with an empty qualifier set and the name of the first property that uses
        // it; the same adapter then also handles the other five fields.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "body");
        NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"body\")");
        stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // Capacity 27 is the exact final length: "GeneratedJsonAdapter(" is 21 characters, "Order"
        // 5 and ")" 1, giving "GeneratedJsonAdapter(Order)".
        StringBuilder stringBuilder = new StringBuilder(27);
        stringBuilder.append("GeneratedJsonAdapter(");
        String s = stringBuilder.append("Order").append(')').toString();
        NullChecks.checkNotNullExpressionValue(s, "StringBuilder(capacity).…builderAction).toString()");
        return s;
    }

    @Override
    public Order fromJson(JsonReader reader) {
        // The whole read is wrapped so that any throwable leaves this method unchanged, including
        // the checked IOException the reader can raise, even though fromJson declares no throws
        // clause.
        try {
            NullChecks.checkNotNullParameter(reader, "reader");
            reader.beginObject();

            // Null here means the key has not been read yet; the checks after the loop rely on
            // this to detect missing properties.
            String body = null;
            String out_trade_no = null;
            String product_code = null;
            String subject = null;
            String timeout_express = null;
            String total_amount = null;

            while (reader.hasNext()) {
                // selectName returns the key's index in options, or -1 when the key is not one of
                // the six.
                switch (reader.selectName(options)) {
                    case -1:
                        // On -1 the name has not been consumed, so it is skipped before its value;
                        // skipping both leaves the reader at the next key, whatever shape the
                        // unknown value has.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // Decodes the value; if the same key appears again later, the later value
                        // overwrites this one.
                        body = stringAdapter.fromJson(reader);
                        // An explicit JSON null is rejected at once with a JsonDataException
                        // naming the property and the reader's position, rather than being treated
                        // as absent.
                        if (body == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("body", "body", reader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"body\", \"body\",\n            reader)");
                            throw exception;
                        }
                        continue;
                    case 1:
                        out_trade_no = stringAdapter.fromJson(reader);
                        if (out_trade_no == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("out_trade_no", "out_trade_no", reader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"out_trad\u2026, \"out_trade_no\", reader)");
                            throw exception;
                        }
                        continue;
                    case 2:
                        product_code = stringAdapter.fromJson(reader);
                        if (product_code == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("product_code", "product_code", reader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"product_\u2026, \"product_code\", reader)");
                            throw exception;
                        }
                        continue;
                    case 3:
                        subject = stringAdapter.fromJson(reader);
                        if (subject == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("subject", "subject", reader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"subject\"\u2026       \"subject\", reader)");
                            throw exception;
                        }
                        continue;
                    case 4:
                        timeout_express = stringAdapter.fromJson(reader);
                        if (timeout_express == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("timeout_express", "timeout_express", reader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"timeout_…timeout_express\", reader)");
                            throw exception;
                        }
                        continue;
                    case 5:
                        total_amount = stringAdapter.fromJson(reader);
                        if (total_amount == null) {
                            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("total_amount", "total_amount", reader);
                            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"total_am…, \"total_amount\", reader)");
                            throw exception;
                        }
                        continue;
                }
            }
            // endObject runs before the presence checks, so a missing property is reported only
            // after the whole object has been consumed.
            reader.endObject();

            // Checks run in constructor argument order, so when several properties are absent the
            // first one here is reported; e.g. an object holding only subject fails on body.
            if (body == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("body", "body", reader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"body\", \"body\", reader)");
                throw exception;
            }
            if (out_trade_no == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("out_trade_no", "out_trade_no", reader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"out_tra\u2026_no\",\n            reader)");
                throw exception;
            }
            if (product_code == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("product_code", "product_code", reader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"product…ode\",\n            reader)");
                throw exception;
            }
            if (subject == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("subject", "subject", reader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"subject\", \"subject\", reader)");
                throw exception;
            }
            if (timeout_express == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("timeout_express", "timeout_express", reader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"timeout…timeout_express\", reader)");
                throw exception;
            }
            if (total_amount == null) {
                JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("total_amount", "total_amount", reader);
                NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"total_a…unt\",\n            reader)");
                throw exception;
            }
            // All six locals are non-null at this point and are passed in the same order as the
            // name table.
            return new Order(body, out_trade_no, product_code, subject, timeout_express, total_amount);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw in front of the call only tells the compiler
            // that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Order value_) throws IOException {
        NullChecks.checkNotNullParameter(writer, "writer");
        // A null Order is refused here; to write JSON null the adapter has to be wrapped with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every property is written on each call, in the same fixed order as the name table.
        writer.beginObject();
        writer.name("body");
        stringAdapter.toJson(writer, value_.getBody());

        writer.name("out_trade_no");
        stringAdapter.toJson(writer, value_.getOut_trade_no());

        writer.name("product_code");
        stringAdapter.toJson(writer, value_.getProduct_code());

        writer.name("subject");
        stringAdapter.toJson(writer, value_.getSubject());

        writer.name("timeout_express");
        stringAdapter.toJson(writer, value_.getTimeout_express());

        writer.name("total_amount");
        stringAdapter.toJson(writer, value_.getTotal_amount());

        writer.endObject();
    }

    // Rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased to Throwable, so it cannot fail; the original exception object,
        // with its own type and stack trace, is what propagates.
        throw (T) thrown;
    }
}          //public final class OrderJsonAdapter extends JsonAdapter<Order>
