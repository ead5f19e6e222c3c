/*
 * Wraps a media message in a send request aimed at a chat session; shareMiniProgramInfo uses its
 * shared instance. Unlike the other share paths, this request gets no transaction value.
 */
package app.wechat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.rxjava3.functions.Function;

public final class MessageToRequestMapper implements Function<WXMediaMessage, SendMessageToWX.Req> {

  public final static MessageToRequestMapper instance = new MessageToRequestMapper();

  @Override
  public final SendMessageToWX.Req apply(WXMediaMessage wxMediaMessage) {
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = wxMediaMessage;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    return req;
  }

}
