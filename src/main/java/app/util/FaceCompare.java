/*
 * Sends a face-comparison request and returns the server's answer. compare builds the JSON body by
 * string concatenation, with the first image as db_image and the rest as query_image1 to
 * query_imageN. It POSTs the body synchronously through a client from ServerSetting, then copies
 * code, msg and similarity from the reply into a CompareResult. Any exception, including no images
 * or a reply that is not JSON, makes it return null.
 */
package app.util;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import com.example.sj.aobo.beginnerappasversion.app.ServerSetting;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FaceCompare {
    /**
     * Each field holds the raw string from the reply, or null when that key was missing.
     */
    public static class CompareResult {
        public String code;
        public String message;
        public String similarity;

        public CompareResult(String code, String message, String similarity) {
            this.code = code;
            this.message = message;
            this.similarity = similarity;
        }
    }

    /**
     * execute() blocks the calling thread until the reply arrives.
     */
    public static CompareResult compare(String... imgs) {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("{\"db_image\":\"");
            buffer.append(imgs[0]);
            // The closing quote of "2" comes from the next append. For example, compare("a","b")
            // builds {"db_image":"a","db_image_type": "2","query_image1":"b"}.
            buffer.append("\",\"db_image_type\": \"2");

            for (int i = 1; i < imgs.length; i++) {
                buffer.append("\",\"query_image" + i + "\":\"");
                buffer.append(imgs[i]);
            }

            buffer.append("\"}");

            String API_URL = "https://face-compare.example:7083/api_face/face/compare";
            //2、创建Http 请求
            Request request = new Request.Builder()
                    .url(API_URL)
                    .method("POST", RequestBody.create(MediaType.parse("application/json"), buffer.toString()))
                    .addHeader("Content-Type", "application/json")
                    .build();
            //3、创建连接
            Response response = ServerSetting.builder().build().newCall(request).execute();
            // The body is read fully as a string before it is parsed.
            String responseResult = response.body().string();
            JSONObject object = new JSONObject(responseResult);
            Log.i("FaceCompare.faceCompare", "url:" + API_URL + "\n" + "response:" + object.toString());
            String code = null;
            if (object.has("code")) {
                code = object.getString("code");
            }
            String message = null;
            if (object.has("msg")) {
                message = object.getString("msg");
            }
            String similarity = null;
            if (object.has("similarity")) {
                similarity = object.getString("similarity");
            }
            return new CompareResult(code, message, similarity);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle a null result.
        return null;
    }
}
