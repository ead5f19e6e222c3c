package app.wechat;

import app.data.bean.WXUserInfo;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the user info to its union id.
 */
public final class UnionIdExtractor implements Function<WXUserInfo, String> {

  public final static UnionIdExtractor instance = new UnionIdExtractor();

  @Override
  public final String apply(WXUserInfo weChatUserInfo) {
    // RxJava map rejects a null result with a NullPointerException, so a null union id ends the
    // stream with an error.
    return weChatUserInfo.getUnionId();
  }

}
