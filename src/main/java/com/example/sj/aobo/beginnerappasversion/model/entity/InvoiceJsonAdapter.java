/*
 * Converts Invoice values to and from JSON objects with the keys orderNumber (a string) and
 * subject (an int). Both delegate adapters come from the Moshi instance once, in the constructor.
 * fromJson reads keys in any order into boxed locals and skips unknown keys. It rejects an
 * explicit null as soon as it is read, then rejects any key still missing once the object closes,
 * before building the Invoice. toJson writes both keys in a fixed order. Both fields are required,
 * so the only accepted input is an object holding non-null values for both.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import runtime.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class InvoiceJsonAdapter extends JsonAdapter<Invoice> {
    /**
     * Index 0 is orderNumber and index 1 is subject; these are the numbers the switch in fromJson
     * tests.
     */
    private final JsonReader.Options options = JsonReader.Options.of("orderNumber", "subject");

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Integer> intAdapter;

    public InvoiceJsonAdapter(Moshi moshi) {
        super();
        NullChecks.checkNotNullParameter(moshi, "moshi");
        // The String adapter serves orderNumber.
        JsonAdapter orderNumberAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
                "orderNumber");
        NullChecks.checkNotNullExpressionValue(orderNumberAdapter,
                "moshi.adapter(String::cl…t(),\n      \"orderNumber\")");
        this.stringAdapter = orderNumberAdapter;
        // Integer.TYPE requests the primitive int adapter; its result arrives boxed, which is what
        // lets the null checks below work.
        JsonAdapter subjectAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "subject");
        NullChecks.checkNotNullExpressionValue(subjectAdapter, "moshi.adapter(Int::class…a, emptySet(), \"subject\")");
        this.intAdapter = subjectAdapter;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Capacity 29 equals the final length: 21 prefix characters, plus 7 for Invoice, plus 1
        // for the parenthesis.
        StringBuilder capacity = new StringBuilder(29).append("GeneratedJsonAdapter(");
        capacity.append("Invoice");
        String string = capacity.append(')').toString();
        NullChecks.checkNotNullExpressionValue(string,
                "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @Override
    public Invoice fromJson(JsonReader reader) {
        try {
            NullChecks.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Null after the loop marks a key that never appeared.
            String orderNumber = null;
            Integer subject = null;
            while (reader.hasNext()) {

                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are skipped name and value alike, so extra server fields
                        // are ignored without error.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        orderNumber = this.stringAdapter.fromJson(reader);
                        // A JSON null here fails at once with unexpectedNull, as distinct from
                        // missingProperty for an absent key.
                        if (orderNumber == null) {
                            JsonDataException errors = Util.unexpectedNull("orderNumber",
                                    "orderNumber", reader);
                            NullChecks.checkNotNullExpressionValue(errors,
                                    "unexpectedNull(\"orderNum…\", \"orderNumber\", reader)");
                            throw errors;
                        }
                        break;
                    case 1:

                        subject = this.intAdapter.fromJson(reader);
                        // A null subject is refused at once, just as orderNumber is.
                        if (subject == null) {
                            JsonDataException errors = Util.unexpectedNull("subject",
                                    "subject", reader);
                            NullChecks.checkNotNullExpressionValue(errors, "unexpectedNull(\"subject\"…       \"subject\", reader)");
                            throw errors;
                        }
                        break;
                }
            }
            reader.endObject();
            // Missing keys are checked in field order, so when both are absent the error names
            // orderNumber. For example, {} fails on orderNumber.
            if (orderNumber == null) {
                JsonDataException errors = Util.missingProperty("orderNumber", "orderNumber", reader);
                NullChecks.checkNotNullExpressionValue(errors,
                        "missingProperty(\"orderNu…ber\",\n            reader)");
                throw errors;
            }
            // Only reached when orderNumber was present, so this error means subject alone was
            // missing.
            if (subject == null) {
                JsonDataException errors = Util.missingProperty("subject", "subject", reader);
                NullChecks.checkNotNullExpressionValue(errors, "missingProperty(\"subject\", \"subject\", reader)");
                throw errors;
            }
            return new Invoice(orderNumber, subject);
        } catch (Throwable exception) {
            // The JsonDataExceptions above and any IOException from the reader propagate
            // unwrapped.
            throw rethrow(exception);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Invoice value_) throws IOException {
        NullChecks.checkNotNullParameter(writer, "writer");
        // Null input is refused instead of being written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("orderNumber");
        // Output order is always orderNumber then subject, regardless of the order read.
        this.stringAdapter.toJson(writer, value_.getOrderNumber());
        writer.name("subject");
        this.intAdapter.toJson(writer, value_.getSubject());
        writer.endObject();
    }

    // Rethrows any throwable unchecked so fromJson needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
