/*
 * Reads and writes a BookResult made of four optional strings (jsfs, yjdz, lxdh, lxdz), an
 * optional createdate and a required areaList array. The elements of areaList go through Moshi's
 * adapter for Area. fromJson collects six locals and accepts null or absence for all but areaList,
 * which must be present and non-null before the BookResult is built. toJson writes the six keys in
 * table order and hands the list to the List of Area adapter.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import checks.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class BookResultJsonAdapter extends JsonAdapter<BookResult> {
   /**
    * Six names, jsfs at 0 through areaList at 5; the case labels in fromJson depend on this order.
    */
   private final JsonReader.Options options;

   private final JsonAdapter<String> nullableStringAdapter;

   private final JsonAdapter<Date> nullableDateAdapter;

   /**
    * Element handling is delegated: each array item is converted by whatever adapter Moshi holds
    * for Area.
    */
   private final JsonAdapter<List<Area>> listOfAreaAdapter;

   public BookResultJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("jsfs", "yjdz", "lxdh", "lxdz", "createdate", "areaList");
      NullChecks.checkNotNullExpressionValue(names, "of(\"jsfs\", \"yjdz\", \"lxdh…\"createdate\", \"areaList\")");
      this.options = names;
      JsonAdapter<String> stringValues = moshi.adapter(String.class, SetsKt.emptySet(), "jsfs");
      NullChecks.checkNotNullExpressionValue(stringValues, "moshi.adapter(String::cl…      emptySet(), \"jsfs\")");
      this.nullableStringAdapter = stringValues;
      JsonAdapter<Date> dateValues = moshi.adapter(Date.class, SetsKt.emptySet(), "createdate");
      NullChecks.checkNotNullExpressionValue(dateValues, "moshi.adapter(Date::clas…et(),\n      \"createdate\")");
      this.nullableDateAdapter = dateValues;
      // Types.newParameterizedType builds the runtime type List<Area>, since a class literal alone
      // cannot carry the element type.
      Type type = Types.newParameterizedType(List.class, Area.class);
      JsonAdapter<List<Area>> areaValues = moshi.adapter(type, SetsKt.emptySet(), "areaList");
      NullChecks.checkNotNullExpressionValue(areaValues, "moshi.adapter(Types.newP…ySet(),\n      \"areaList\")");
      this.listOfAreaAdapter = areaValues;
   }

   @Override
   public String toString() {
      // 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "BookResult" and 1 for the
      // parenthesis.
      StringBuilder builder = new StringBuilder(32);
      String text = builder.append("GeneratedJsonAdapter(").append("BookResult").append(')').toString();
      NullChecks.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
      return text;
   }

   @Override
   public BookResult fromJson(JsonReader reader) {
      // Wrapped in try so that a checked IOException from the reader or a nested adapter escapes
      // via rethrow without a throws clause.
      try {
         String jsfs = null;
         String yjdz = null;
         String lxdh = null;
         String lxdz = null;
         Date createdate = null;
         List<Area> areaList = null;
         NullChecks.checkNotNullParameter(reader, "reader");
         reader.beginObject();

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
            // An unmatched name is not consumed by selectName, so skipName must come before
            // skipValue.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // These members are optional: a JSON null or a missing key both leave the local
               // null, and a duplicate key keeps the later value.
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
               break;
            case 5:
               areaList = this.listOfAreaAdapter.fromJson(reader);
               // "areaList": null fails here, while an empty array [] is accepted and gives an
               // empty list.
               if(areaList == null) {
                  JsonDataException error = Util.unexpectedNull("areaList", "areaList", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"areaList…      \"areaList\", reader)");
                  throw error;
               }
            }
         }

         reader.endObject();
         // Only areaList is checked after the loop, so {} fails with its missing-property error
         // while {"areaList":[]} succeeds with five nulls.
         if(areaList == null) {
            JsonDataException error = Util.missingProperty("areaList", "areaList", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"areaList\", \"areaList\", reader)");
            throw error;
         }

         BookResult result = new BookResult(jsfs, yjdz, lxdh, lxdz, createdate, areaList);
         return result;
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer,
BookResult value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // Null input is refused; wrap with nullSafe() to write nullable values.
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
         writer.name("areaList");
         this.listOfAreaAdapter.toJson(writer, value_.getAreaList());
         writer.endObject();
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure turns the cast into a no-op, so the throwable keeps its real type when thrown.
      throw (T)(thrown);
   }
}
