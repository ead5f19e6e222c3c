package app.member.api;

/**
 * Retrofit interface of the Weibo open API (base https://api.weibo.com/2/). The app calls no
 * endpoint on it; WeiboLoginHelper receives it as a BaseApi. The tree also names it
 * app.base.api.WeiboApi.
 */
public interface WeiBoService extends BaseApi {
}
