package app.wechat;

import app.member.api.model.WxErrorResponse;

/**
 * Keeps only token-check responses whose errCode is 0.
 */
public final class UserInfoSuccessFilter implements j.a.a.e.e_2<WxErrorResponse> {

  public final static UserInfoSuccessFilter instance = new UserInfoSuccessFilter();

  @Override
  public final boolean a(WxErrorResponse t) {
    return t.getErrCode() == 0;
  }

}
