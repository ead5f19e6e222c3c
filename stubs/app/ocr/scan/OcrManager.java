/*
 * Stand-in for the OCR SDK wrapper (app.ocr.scan.OcrManager, over Baidu OCR, which needs a licence,
 * its camera screen and Baidu's servers). It does the local part only:
 * - init remembers where the captured picture goes (imagePath, in the app's files folder);
 * - startOcr asks for a camera capture into imagePath (ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT) for
 *   the given request code, carrying the content type under "contentType" as the OCR camera screen
 *   hands it back; whoever answers the capture returns that extra;
 * - the recognize calls cannot read text from an image here: when a picture exists at imagePath they
 *   deliver an EMPTY result of the right shape for the card type (every field present, all ""), on
 *   the caller's thread; without a picture they deliver nothing, as a failed recognition does.
 */
package app.ocr.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;

import java.io.File;

public class OcrManager {
    public static final String KEY_CONTENT_TYPE = "contentType";

    private static final OcrManager INSTANCE = new OcrManager();

    private String imagePath = "";

    public static OcrManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        imagePath = new File(context.getApplicationContext().getFilesDir(), "ocr_pic.jpg").getAbsolutePath();
    }

    /** Where the captured picture is (after init). */
    public String getImagePath() {
        return imagePath;
    }

    public void startOcr(Activity activity, String contentType, int requestCode) {
        if (imagePath.isEmpty()) {
            init(activity);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        intent.putExtra(KEY_CONTENT_TYPE, contentType);
        activity.startActivityForResult(intent, requestCode);
    }

    /** side is "front" or "back". */
    public void recognizeIdCard(Activity activity, String side, OcrResultListener listener) {
        JsonObject result = new JsonObject();
        result.addProperty("side", side);
        if ("back".equals(side)) {
            result.addProperty("issueAuthority", "");
            result.addProperty("signDate", "");
            result.addProperty("expiryDate", "");
        } else {
            result.addProperty("name", "");
            result.addProperty("gender", "");
            result.addProperty("ethnic", "");
            result.addProperty("birthday", "");
            result.addProperty("address", "");
            result.addProperty("idNumber", "");
        }
        deliver(result, listener);
    }

    public void recognizeBankCard(Activity activity, OcrResultListener listener) {
        JsonObject result = new JsonObject();
        result.addProperty("bankCardNumber", "");
        result.addProperty("bankName", "");
        result.addProperty("bankCardType", "");
        deliver(result, listener);
    }

    public void recognizeGeneral(Activity activity, OcrResultListener listener) {
        JsonObject result = new JsonObject();
        result.add("words", new com.google.gson.JsonArray());
        deliver(result, listener);
    }

    private void deliver(JsonObject result, OcrResultListener listener) {
        if (listener != null && !imagePath.isEmpty() && new File(imagePath).isFile()) {
            listener.onOcrResult(result);
        }
    }
}
