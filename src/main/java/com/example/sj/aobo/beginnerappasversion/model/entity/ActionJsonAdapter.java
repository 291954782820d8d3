/*
 * Reads a JSON object into an Action and writes an Action back out as one, using Moshi's streaming
 * reader and writer. The constructor builds a name table and two String adapters once. fromJson
 * walks the object's members, matches each name to a table index and keeps four local values.
 * After the object closes, it demands the three required ones before calling the Action
 * constructor. toJson writes the same four names in a fixed order, so its output reads back
 * through fromJson.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import checks.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class ActionJsonAdapter extends JsonAdapter<Action> {
   /**
    * Name table for selectName: actionCode is 0, actionName 1, actionType 2 and linkUrl 3,
    * matching the case labels in fromJson.
    */
   private final JsonReader.Options options;

   private final JsonAdapter<String> stringAdapter;

   /**
    * Kept apart from stringAdapter because linkUrl alone may be null; fromJson passes its null on
    * instead of failing.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   public ActionJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("actionCode", "actionName", "actionType", "linkUrl");
      NullChecks.checkNotNullExpressionValue(names, "of(\"actionCode\", \"action… \"actionType\", \"linkUrl\")");
      this.options = names;
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "actionCode");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…et(),\n      \"actionCode\")");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "linkUrl");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…   emptySet(), \"linkUrl\")");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public String toString() {
      // Capacity 28 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 6 of
      // "Action" and 1 for the closing parenthesis.
      StringBuilder builder = new StringBuilder(28);
      String text = builder.append("GeneratedJsonAdapter(").append("Action").append(')').toString();
      NullChecks.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
      return text;
   }

   @Override
   public Action fromJson(JsonReader reader) {
      // The try lets any throwable, a checked IOException included, leave through rethrow although
      // fromJson declares no exceptions.
      try {
         String actionCode = null;
         String actionName = null;
         String actionType = null;
         String linkUrl = null;
         NullChecks.checkNotNullParameter(reader, "reader");
         reader.beginObject();

         while(reader.hasNext()) {
            // selectName returns -1 for a name not in the table and leaves that name unread, so
            // the -1 case must skip both name and value; a repeated key simply overwrites the
            // earlier value.
            int index = reader.selectName(this.options);
            switch(index) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               actionCode = this.stringAdapter.fromJson(reader);
               // An explicit JSON null for a required field fails at once with Moshi's
               // unexpected-null error.
               if(actionCode == null) {
                  JsonDataException error = Util.unexpectedNull("actionCode", "actionCode", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"actionCo…    \"actionCode\", reader)");
                  throw error;
               }
               break;
            case 1:
               actionName = this.stringAdapter.fromJson(reader);
               if(actionName == null) {
                  JsonDataException error = Util.unexpectedNull("actionName", "actionName", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"actionNa…    \"actionName\", reader)");
                  throw error;
               }
               break;
            case 2:
               actionType = this.stringAdapter.fromJson(reader);
               if(actionType == null) {
                  JsonDataException error = Util.unexpectedNull("actionType", "actionType", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"actionTy…    \"actionType\", reader)");
                  throw error;
               }
               break;
            case 3:
               // No check here: a null or absent linkUrl both reach the Action as null.
               linkUrl = this.nullableStringAdapter.fromJson(reader);
            }
         }

         reader.endObject();
         // A field still null after endObject never appeared. The checks run in the order
         // actionCode, actionName, actionType, so reading {} reports actionCode as missing.
         if(actionCode == null) {
            JsonDataException error = Util.missingProperty("actionCode", "actionCode", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"actionC…e\", \"actionCode\", reader)");
            throw error;
         }

         if(actionName == null) {
            JsonDataException error = Util.missingProperty("actionName", "actionName", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"actionN…e\", \"actionName\", reader)");
            throw error;
         }

         if(actionType == null) {
            JsonDataException error = Util.missingProperty("actionType", "actionType", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"actionT…e\", \"actionType\", reader)");
            throw error;
         }

         Action result = new Action(actionCode, actionName, actionType, linkUrl);
         return result;
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer,
Action value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // Null is refused instead of written as JSON null; wrapping with nullSafe(), as the message
      // says, handles nullable values.
      if(value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("actionCode");
         this.stringAdapter.toJson(writer, value_.getActionCode());
         writer.name("actionName");
         this.stringAdapter.toJson(writer, value_.getActionName());
         writer.name("actionType");
         this.stringAdapter.toJson(writer, value_.getActionType());
         writer.name("linkUrl");
         this.nullableStringAdapter.toJson(writer, value_.getLinkUrl());
         writer.endObject();
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown unchanged while
      // the call site sees a RuntimeException.
      throw (T)(thrown);
   }
}
