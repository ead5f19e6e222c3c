package app.wechat;

import app.data.bean.WXUserInfo;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the user info to its union id, despite the class name.
 */
public final class PhoneNumberExtractor implements Function<WXUserInfo, String> {

  public final static PhoneNumberExtractor instance = new PhoneNumberExtractor();

  @Override
  public final String apply(WXUserInfo weChatUserInfo) {
    return weChatUserInfo.getUnionId();
  }

}
