package app.wechat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Always targets the chat-session scene and sets no transaction id.
 */
public final class MessageToRequestMapper implements j.a.a.e.d_2<WXMediaMessage, SendMessageToWX.Req> {

  public final static MessageToRequestMapper instance = new MessageToRequestMapper();

  @Override
  public final SendMessageToWX.Req a(WXMediaMessage wxMediaMessage) {
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = wxMediaMessage;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    return req;
  }

}
