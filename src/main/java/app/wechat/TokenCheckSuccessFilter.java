/*
 * Passes an access token check response only when its error code is 0. In loginWithCode, any
 * nonzero code therefore drops the response and stops the login chain.
 */
package app.wechat;

import app.member.api.model.WxErrorResponse;

import io.reactivex.rxjava3.functions.Predicate;

public final class TokenCheckSuccessFilter implements Predicate<WxErrorResponse> {

  public final static TokenCheckSuccessFilter instance = new TokenCheckSuccessFilter();

  @Override
  public final boolean test(WxErrorResponse t) {
    return t.getErrCode() == 0;
  }

}
