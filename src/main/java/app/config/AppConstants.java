/*
 * Collects shared constants: HTTP codes and limits, WebView font sizes, string keys for passing
 * values between screens, share targets, playback modes, navigation keys and three HTML page
 * templates. The templates are String.format patterns, so every literal percent sign in their CSS
 * is written %% and each %s is filled in order. The detail page takes font size, title and body
 * HTML, and the banner page takes font size and banner HTML. The article page takes title, time
 * text and body HTML. For example, String.format(DETAIL_HTML_TEMPLATE, FONT_SIZE_SMALL, title,
 * body) yields a body rule containing font-size:14px, and leaving out an argument makes
 * String.format throw MissingFormatArgumentException.
 */
package app.config;

/**
 * Application constants and configuration values.
 */
public class AppConstants {

  // Encoding
  public static final String CHARSET = "UTF-8";

  // HTTP related
  public static int SUCCESS_CODE = 200;
  /**
   * This and SUCCESS_CODE are not final, so an assignment anywhere changes the value every later
   * reader gets; the number is used as given, with no mapping in this class.
   */
  public static int ERROR_CODE = 508;
  /**
   * Both timeout values are 60 and the unit lives only in each name, so a caller must convert
   * before passing them to an API that takes another unit; TIMEOUT_MINUTES read as seconds would
   * be 3600.
   */
  public static final int TIMEOUT_SECONDS = 60;
  public static final int TIMEOUT_MINUTES = 60;
  /**
   * Only a count; how attempts are spaced or delayed is not set by this class.
   */
  public static final int RETRY_COUNT = 15;

  // Font sizes for WebView
  public static final String FONT_SIZE_SMALL = "14px";
  /**
   * Both sizes carry the px unit, so either can fill the first %s of the detail or banner template
   * directly, giving for example font-size:16px.
   */
  public static final String FONT_SIZE_LARGE= "16px";

  // Bundle keys - Common
  public static final String ID_KEY = "com.pass.id.key";
  /**
   * Keys in one Bundle share a single namespace, so two equal key strings would overwrite each
   * other; the strings in this group and the download group are all distinct.
   */
  public static final String ID_TWO_KEY = "com.pass.id.two.key";
  public static final String STR_KEY = "com.pass.str.key";
  public static final String INT_KEY = "com.pass.int.key";
  public static final String LEVEL_KEY = "com.pass.level.key";
  public static final String URL_KEY = "com.pass.url.key";
  public static final String IMG_URL_KEY = "com.pass.img.url.key";
  public static final String VIDEO_URL_KEY = "com.pass.video.url.key";
  public static final String BOOL_KEY = "com.pass.bool.key";
  public static final String HTML_KEY = "com.pass.html.key";
  public static final String ROUTER_KEY = "com.pass.router.key";
  /**
   * Uses a different prefix from the other common keys but is still only a string key; what is
   * stored under it is up to the caller.
   */
  public static final String SER_PASS_KEY = "com.ser.pass.key";

  // Bundle keys - Download related
  public static final String DOWN_ID_KEY = "com.pass.down.id";
  /**
   * A value is found only when sender and receiver use the same constant, since a lookup by any
   * other string misses.
   */
  public static final String DOWN_NAME_KEY = "com.pass.down.name";
  public static final String DOWN_URL_KEY = "com.pass.down.url";
  public static final String DOWN_POS_KEY = "com.pass.down.pos";
  public static final String DOWN_DIR_KEY = "com.pass.down.dir";
  public static final String DOWN_STATUS_KEY = "com.pass.down.staus";
  /**
   * Position and step are separate keys, so both can sit in one Bundle without one replacing the
   * other.
   */
  public static final String DOWN_STEP_KEY = "com.pass.down.step";

  // Share related
  public static final String SHARE_SINA = "SINA";
  /**
   * Each share value equals its own constant name, so stored values can be compared with equals or
   * used in a switch on String.
   */
  public static final String SHARE_QQ = "QQ";
  public static final String SHARE_EMAIL = "EMAIL";

  // Media playback related
  public static final String MEDIA_URL_TYPE_KEY = "MEDIA_URL_TYPE";
  /**
   * The three style values are distinct strings, so a stored style can be matched against each
   * with equals; MEDIA_URL_TYPE_KEY is a separate key, not one of the styles.
   */
  public static final String PLAY_STYLE_ONE_KEY = "GKWYPlayerPlayStyleOne";
  public static final String PLAY_STYLE_RANDOM_KEY = "GKWYPlayerPlayStyleRandom";
  public static final String PLAY_STYLE_LOOP_KEY = "GKWYPlayerPlayStyleLoop";

  // Navigation custom keys
  public static final String NAV_BACK_TITLE_KEY = "NAV_BACK_TITLE";
  /**
   * Navigation keys are plain uppercase names, unlike the dotted bundle keys above, so they cannot
   * collide with them in the same Bundle.
   */
  public static final String NAV_CENTER_TITLE_KEY = "NAV_CENTER_TITLE";
  public static final String NAV_SHARE_VIEW_URL_KEY = "NAV_SHARE_VIEW_URL";
  /**
   * As with the other keys, both sides of a lookup should use these constants, since a retyped
   * literal need not match the stored string.
   */
  public static final String NAV_SHARE_CONTEXT_KEY = "NAV_SHAR_CONTEXT";

  // Detail HTML template (font size, title, content)
  public static final String DETAIL_HTML_TEMPLATE =
          "<!DOCTYPE HTML>" +
          "<html>" +
          "<head>" +
              "<meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">" +
              "<title>详情</title>" +
              "<meta name=\"format-detection\" content=\"telephone=no\">" +
              "<meta content=\"yes\" name=\"apple-mobile-web-app-capable\">" +
              "<meta content=\"black\" name=\"apple-mobile-web-app-status-bar-style\">" +
              "<meta content=\"telephone=no\" name=\"format-detection\">" +
              "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=0,minimal-ui\">" +
              "<style type=\"text/css\">" +
              "@charset \"utf-8\";" +
              "body,dd,dl,dt,fieldset,form,h1,h2,h3,h4,h5,h6,html,img,legend,li,ol,p,ul{margin:0;padding:0}" +
              "img{border:0}" +
              "ul{list-style:none}" +
              "body{margin:0 auto;height:100%%;font-size:%s;font-family:Helvetica,STHeiti STXihei,Microsoft JhengHei,Microsoft YaHei,Arial;line-height:1.5;color:#666;-webkit-text-size-adjust:100%%;-webkit-user-select:none;user-select:none}" +
              ".wrap{width:100%%;margin:0 auto}" +
              ".title_headr{font-size:16px;font-weight:800;color:#000;padding:20px 10px}" +
              ".detail_item{padding:0 10px;width:100%%;top:0;overflow:hidden;-webkit-box-sizing:border-box;box-sizing:border-box}" +
              ".detail_item img{display:block;max-width:95%%;width:auto!important;height:auto!important;margin:10px auto;background:#fff;border:1px solid #e5e5e5;padding:5px;background:#f8f8f8}" +
              ".detail_item p{text-indent:2em;-webkit-user-select:none;-ms-user-select:none;user-select:none;margin:0;margin-bottom:20px;text-justify:auto;text-align:justify}" +
              "</style>" +
          "</head>" +
          "<body>" +
              "<div class=\"wrap\">" +
              "<div class=\"title_headr\">%s</div>" +
              "<div class=\"detail_item p_desc\">%s</div>" +
              "</div>" +
          "</body>" +
          "</html>";

  // Banner HTML template
  public static final String BANNER_HTML_TEMPLATE =
          "<!DOCTYPE HTML>" +
          "<html>" +
          "<head>" +
              "<meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">" +
              "<title>详情</title>" +
              "<meta name=\"format-detection\" content=\"telephone=no\">" +
              "<meta content=\"yes\" name=\"apple-mobile-web-app-capable\">" +
              "<meta content=\"black\" name=\"apple-mobile-web-app-status-bar-style\">" +
              "<meta content=\"telephone=no\" name=\"format-detection\">" +
              "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=0,minimal-ui\">" +
              "<style type=\"text/css\">" +
              "@charset \"utf-8\";" +
              "html,body,ul,li,ol,dl,dd,dt,p,h1,h2,h3,h4,h5,h6,form,fieldset,legend,img{margin:0;padding:0}body{margin:0 auto;height:100%%;font-size:%s;font-family:Helvetica,STHeiti STXihei,Microsoft JhengHei,Microsoft YaHei,Arial;line-height:1.5;-webkit-text-size-adjust:100%%;-webkit-user-select:none;user-select:none;padding-bottom:51px;background:#fff}" +
              ".banner{width:100%%;height:200px}" +
              ".banner img{width:100%%;height:200px}" +
              "table{width:90%%;margin:10px auto;text-align:center;border:1px solid #eee;margin-bottom:0}" +
              ".title{background-color:#eee}" +
              ".title td{border:1px solid #eee;width:50%%;padding:5px 0}" +
              ".title tr{height:30px;line-height:30px}" +
              ".hidee{display:none}" +
              ".button-erea{width:100%%;text-align:center;margin-top:30px;position:fixed;bottom:0;left:0}" +
              ".button-erea a{width:100%%;height:50px;margin-top:10px;line-height:50px;display:block;background-color:#49ca63;text-decoration:none;color:#fff}" +
              ".explaining{padding-bottom:40px}" +
              ".explaining table{text-align:left}" +
              ".explaining table tr{line-height:30px}" +
              ".explaining table td{padding:0 10px}" +
              "table tr td{border:1px solid #eee;padding:10px 0}" +
              "table{border-collapse:collapse}" +
              "</style>" +
          "</head>" +
          "<body>" +
              "<div class=\"banner\">%s</div>" +
          "</body>" +
          "</html>";

  // Article detail HTML template
  public static final String ARTICLE_HTML_TEMPLATE =
          "<!DOCTYPE html>" +
          "<html>" +
          "<head>" +
          "<meta charset=\"utf-8\"/>" +
          "<meta content=\"yes\"name=\"apple-mobile-web-app-capable\"/>" +
          "<meta content=\"yes\"name=\"apple-touch-fullscreen\"/>" +
          "<meta content=\"telephone=no,email=no\"name=\"format-detection\"/>" +
          "<meta name=\"viewport\"content=\"width=device-width,initial-scale=1,user-scalable=0\"/>" +
          "<title>示例应用</title>" +
          "<style type=\"text/css\">" +
          ".article-view{padding-bottom:2px}" +
          ".article-content-view{padding-left:10px;padding-right:10px}" +
          ".article-header-view{margin-bottom:10px}" +
          ".header-title-view{font-size:20px;margin-bottom:10px}" +
          ".header-subtitle-view{color:#999999;font-size:15px}" +
          ".orgin-title{margin-right:10px}" +
          ".header-title-time{color:#999999}" +
          "a{color:#0269c8;border-bottom:1px solid#d1e9ff}" +
          "img{padding-top:10px;padding-bottom:10px;width:100%%}" +
          "p{padding-top:10px}" +
          "</style>" +
          "</head>" +
          "<body>" +
          "<div class=\"article-view\">" +
          "<div class=\"article-content-view\">" +
          "<div class=\"article-header-view\">" +
          "<div class=\"header-title-view\">%s</div>" +
          "<div class=\"header-subtitle-view\">" +
          "<div class=\"sub-left-view\">" +
          "<span class=\"orgin-title\">示例应用</span>" +
          "<span class=\"header-title-time\">%s</span>" +
          "</div>" +
          "</div>" +
          "</div>" +
          "<div class=\"article-center-view\">%s</div>" +
          "</div>" +
          "</div>" +
          "</body>" +
          "</html>";
}
