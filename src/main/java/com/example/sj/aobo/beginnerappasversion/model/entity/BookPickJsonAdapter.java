/*
 * Converts between a JSON object and a BookPick whose five members are all optional: four strings
 * keyed jsfs, yjdz, lxdh and lxdz, and a Date under createdate. fromJson never fails for absent or
 * null members; each simply stays null, and the BookPick is built from whatever was found. toJson
 * writes all five keys in that order.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import checks.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class BookPickJsonAdapter extends JsonAdapter<BookPick> {
   private final JsonReader.Options options;

   /**
    * One String adapter serves all four text fields; fromJson keeps its null results as they are.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   /**
    * Moshi resolves this adapter from the Date type it is given, so how dates look in JSON depends
    * on that adapter.
    */
   private final JsonAdapter<Date> nullableDateAdapter;

   public BookPickJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("jsfs", "yjdz", "lxdh", "lxdz", "createdate");
      NullChecks.checkNotNullExpressionValue(names, "of(\"jsfs\", \"yjdz\", \"lxdh…xdz\",\n      \"createdate\")");
      this.options = names;
      JsonAdapter<String> stringValues = moshi.adapter(String.class, SetsKt.emptySet(), "jsfs");
      NullChecks.checkNotNullExpressionValue(stringValues, "moshi.adapter(String::cl…      emptySet(), \"jsfs\")");
      this.nullableStringAdapter = stringValues;
      JsonAdapter<Date> dateValues = moshi.adapter(Date.class, SetsKt.emptySet(), "createdate");
      NullChecks.checkNotNullExpressionValue(dateValues, "moshi.adapter(Date::clas…et(),\n      \"createdate\")");
      this.nullableDateAdapter = dateValues;
   }

   @Override
   public String toString() {
      // 30 = 21 characters of "GeneratedJsonAdapter(" + 8 of "BookPick" + 1 for the parenthesis.
      StringBuilder builder = new StringBuilder(30);
      String text = builder.append("GeneratedJsonAdapter(").append("BookPick").append(')').toString();
      NullChecks.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
      return text;
   }

   /**
    * With no required fields there are no null or missing checks, so this method declares
    * IOException directly and needs no try or rethrow.
    */
   @Override
   public BookPick fromJson(JsonReader reader) throws IOException {
      NullChecks.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Every local starts null, so reading {} yields a BookPick with all five values null.
      String jsfs = null;
      String yjdz = null;
      String lxdh = null;
      String lxdz = null;
      Date createdate = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         // selectName leaves an unmatched name unread, so both skipName and skipValue are needed;
         // a repeated key overwrites the earlier value.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            jsfs = this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            yjdz = this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            lxdh = this.nullableStringAdapter.fromJson(reader);
            break;
         case 3:
            lxdz = this.nullableStringAdapter.fromJson(reader);
            break;
         case 4:
            createdate = this.nullableDateAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      BookPick result = new BookPick(jsfs, yjdz, lxdh, lxdz, createdate);
      return result;
   }

   @Override
   public void toJson(JsonWriter writer,
BookPick value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // A null BookPick is refused; nullSafe() is the route for nullable values.
      if(value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("jsfs");
         this.nullableStringAdapter.toJson(writer, value_.getJsfs());
         writer.name("yjdz");
         this.nullableStringAdapter.toJson(writer, value_.getYjdz());
         writer.name("lxdh");
         this.nullableStringAdapter.toJson(writer, value_.getLxdh());
         writer.name("lxdz");
         this.nullableStringAdapter.toJson(writer, value_.getLxdz());
         writer.name("createdate");
         this.nullableDateAdapter.toJson(writer, value_.getCreatedate());
         writer.endObject();
      }
   }
}
