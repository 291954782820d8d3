package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Face comparison service of the stand-in backend: the app's FaceCompare posts the stored ID photo
 * (db_image) and a capture (query_image1), Base64. No face model is available here, so the two count
 * as one face when their mean colours are close: similarity is 100 minus the distance of the mean
 * colours in percent of the largest possible distance, and code "1" needs at least 80. A picture
 * that is missing or cannot be read gives code "0".
 */
final class FaceCompareEndpoints {
    private static final int MATCH = 80;

    private FaceCompareEndpoints() {
    }

    static void register(Backend b) {
        b.route("/api_face/face/compare", FaceCompareEndpoints::compare);
    }

    private static Object compare(Backend.Call call) {
        long similarity = similarity(call.param("db_image"), call.param("query_image1"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (similarity < 0) {
            reply.put("code", "0");
            reply.put("msg", "图片无法识别");
            return reply;
        }
        reply.put("code", similarity >= MATCH ? "1" : "0");
        reply.put("msg", similarity >= MATCH ? "比对成功" : "人脸不一致");
        reply.put("similarity", String.valueOf(similarity));
        return reply;
    }

    /** Whether the two Base64 pictures count as one face by the rule above. */
    static boolean sameFace(String known, String query) {
        return similarity(known, query) >= MATCH;
    }

    private static long similarity(String knownBase64, String queryBase64) {
        double[] known = meanColour(knownBase64);
        double[] query = meanColour(queryBase64);
        if (known == null || query == null) {
            return -1;
        }
        double distance = Math.sqrt(square(known[0] - query[0]) + square(known[1] - query[1]) + square(known[2] - query[2]));
        return Math.round(100 - distance * 100 / Math.sqrt(3 * 255 * 255));
    }

    /** Mean red, green and blue of the Base64 picture, or null when there is none to read. */
    private static double[] meanColour(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        double[] sum = new double[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                sum[0] += (rgb >> 16) & 0xFF;
                sum[1] += (rgb >> 8) & 0xFF;
                sum[2] += rgb & 0xFF;
            }
        }
        double pixels = (double) image.getWidth() * image.getHeight();
        return new double[]{sum[0] / pixels, sum[1] / pixels, sum[2] / pixels};
    }

    private static double square(double value) {
        return value * value;
    }
}
