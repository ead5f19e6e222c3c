package app.wechat;

import app.shop.base.bean.WeChatUserInfo;

/**
 * Maps the user info to its union id, despite the class name.
 */
public final class PhoneNumberExtractor implements j.a.a.e.d_2<WeChatUserInfo, String> {

  public final static PhoneNumberExtractor instance = new PhoneNumberExtractor();

  @Override
  public final String a(WeChatUserInfo weChatUserInfo) {
    return weChatUserInfo.getUnionId();
  }

}
