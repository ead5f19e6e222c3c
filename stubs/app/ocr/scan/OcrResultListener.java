/*
 * Stand-in for the OCR SDK's result listener (app.ocr.scan.OcrResultListener, a wrapper over Baidu
 * OCR): receives the recognised fields as a JSON object.
 */
package app.ocr.scan;

import com.google.gson.JsonObject;

public interface OcrResultListener {
    void onOcrResult(JsonObject result);
}
