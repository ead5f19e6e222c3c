/*
 * Turns on the use_speedy_classloader setting by passing a one-entry settings map to the Tencent
 * SDK's QbSdk.initTbsSettings. Callers reach initTbs through the single shared instance field.
 */
package app.webview;

import com.tencent.smtt.sdk.QbSdk;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TbsInitializer {
  public static final TbsInitializer instance = new TbsInitializer();

  public final void initTbs() {
    QbSdk.initTbsSettings(MapsKt.mapOf(TuplesKt.to("use_speedy_classloader", true), TuplesKt.to("use_speedy_classloader"
            , true)));
  }
}
