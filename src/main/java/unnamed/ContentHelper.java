/*
 * Static helpers for the client: statistics lifecycle hooks, server URL builders, custom
 * link-scheme handling, and small logging, byte and network utilities. The statistics hooks run
 * initStatistics first, which fills StatState once under a lock. They then delegate to StatAgent
 * or StatDispatcher and turn exceptions into debug logs. The fetch methods share one shape: the
 * base URL for a domain, an endpoint with AppConfig.EXTENSION, query parameters and AppConfig's
 * common parameters. The response goes through HttpClient.request and is wrapped in a result
 * object. An instance only wraps a ContentShowView for menu setup.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;
import cn.raldevex.maimaibao.client1557291.MediaPlayerActivity;
import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentHelper {
    
    public final ContentShowView contentView;
    
    public ContentHelper(ContentShowView cv) {
    	contentView = cv;
    }
  
    /**
     * Menu building is delegated to ContentShowView, and the menu is enabled only when the view's
     * content URL is non-empty.
     */
    public void configureMenu(Menu menu) {
    	ContentShowView.configureMenu(contentView, menu);
        contentView.setMenuEnabled(!ContentShowView.getContentUrl(contentView).equals(""));
    }
    
    /**
     * Any exception from setup or StatAgent is logged and dropped, so a statistics failure does
     * not propagate into the calling onCreate.
     */
    public static void onActivityCreate(Activity activity) {
    	try {
    		initStatistics(activity);
    		StatAgent.onCreate(activity);
    	} catch(Exception e) {
    		android.util.Log.d("CNZZ", "Exception onCreate!");
    	}
    }
    
    /**
     * Queues a session-end event as a JSON array of type value, name, current time in milliseconds
     * and an empty object. It waits for the dispatcher to go idle and then starts an upload
     * thread. The result is false only when an exception was thrown along the way.
     */
    public static boolean endSession(Context context) {
    	boolean ret = true;
    	try {
    		initStatistics(context);
    		JSONArray buf = new JSONArray();
    		buf.put(StatEventType.SESSION_END.getValue());       
    		buf.put("SessionEndEvent");       
    		buf.put(System.currentTimeMillis());       
    		buf.put(new JSONObject());       
    		StatDispatcher.getInstance().send(1, 1, 1, buf.toString());
    		int i=0;
    		// wait at most 40 * 50 ms while the dispatcher is still busy
    		while (StatDispatcher.getInstance().isBusy() && i<40) {
    			i++;
    			android.os.SystemClock.sleep(50);
    		}
    		// The upload starts even if the dispatcher is still busy once the wait ends, which is
    		// about two seconds at most.
    		new StatUploadThread(true).start();
    	} catch(Exception e) {
    		android.util.Log.d("CNZZ", "Exception onExit!");
    		ret = false;
    	}
    	return ret;
    }
    
    public static void onActivityResume(Activity activity) {
    	try {
    		initStatistics(activity);
    		StatAgent.onResume(activity);
    	} catch(Exception e) {
    		android.util.Log.d("CNZZ", "Exception onResume!");
    	}
    }
    /**
     * Only the first call records the start time and the application context, marks StatState
     * initialized with nothing pending, and sends dispatcher message 3; later calls skip the
     * block. The lock on StatState stops two threads from both running that first-time block.
     */
    public static void initStatistics(Context context) {
    	synchronized (StatState.class) {
    		if (!StatState.initialized) {
    			StatState.startTime = System.currentTimeMillis();
	            StatState.appContext = context.getApplicationContext();
	            StatState.initialized = true;
	            StatState.pending = false;
	            StatDispatcher.getInstance().send(3, 0, 0, null);
            }
    	}
        StatDispatcher.getInstance();
    }

    public static void onActivityPause(Activity activity) {
    	try {
	    	initStatistics(activity);
	    	StatAgent.onPause(activity);
    	} catch(Exception e) {
    		android.util.Log.d("CNZZ", "Exception onPause!");
    	}
    }

    /**
     * Builds the content Show URL from the caller's page, image width and NoOptimize values, with
     * a PageSize large enough to return everything in one page. SourceID, Nav and Refresh are
     * appended only when those strings are non-empty, and a null string throws. The fourth request
     * argument is true exactly when ai.cacheTime is zero or more.
     */
    public static ContentShowResult fetchContentShow(Context context, int zid, int actionID, String sourceID, String srcs, 
    		int currentPage, int noOptimize, String nav, String nav2, int picWidth, ActionItem ai, boolean useCache) throws IOException, RequestException {
		String actionUrl = AppConfig.getBaseUrl(context, ai.domain) + "/content/Show." + AppConfig.EXTENSION + "?ZID=" + zid + "&ActionID=" + actionID;
		actionUrl += "&PageSize=9999999";
		String contentUrl = actionUrl + "&HtmlEncode=1&PicWidth=" + picWidth + "&CurrentPage=" + currentPage + AppConfig.getCommonParams(context) + srcs + "&NoOptimize=" + noOptimize;
		if (!sourceID.equals(""))
			contentUrl += "&SourceID=" + sourceID;
		if (!nav.equals(""))
		    contentUrl += "&Nav=" + nav;
		if (!nav2.equals(""))
		    contentUrl += "&Refresh=" + nav2;
		return new ContentShowResult(HttpClient.request(context, contentUrl, ai.cacheTime, ai.cacheTime >= 0, useCache)); 
    }
    
    /**
     * Same URL shape as fetchContentShow, but PageSize 20, PicWidth 200, CurrentPage 1, extid 4
     * and NoOptimize 0 are fixed constants, and the last request argument is always true.
     */
    public static ContentShowResult fetchContentShowDefault(Context context, int zid, int actionID, String sourceID, String srcs, 
    		int currentPage, int noOptimize, String nav, String nav2, int picWidth, ActionItem ai, boolean useCache) throws IOException, RequestException {
		String actionUrl = AppConfig.getBaseUrl(context, ai.domain) + "/content/Show." + AppConfig.EXTENSION + "?ZID=" + zid + "&ActionID=" + actionID;
		actionUrl += "&PageSize=20";
		String contentUrl = actionUrl + "&HtmlEncode=1&PicWidth=200&CurrentPage=1&extid=4" + AppConfig.getCommonParams(context) + srcs + "&NoOptimize=0";
		if (!sourceID.equals(""))
			contentUrl += "&SourceID=" + sourceID;
		if (!nav.equals(""))
		    contentUrl += "&Nav=" + nav;
		if (!nav2.equals(""))
		    contentUrl += "&Refresh=" + nav2;
		return new ContentShowResult(HttpClient.request(context, contentUrl, ai.cacheTime, ai.cacheTime >= 0, true)); 
    }

	/**
	 * Here SourceID and srcs are optional: null skips them, while an empty softID still adds an
	 * empty SourceID. The last request argument is always false.
	 */
	public static ActionGroup fetchActionPage(Context context, int zid, int scid, String softID, String srcs, ActionItem ai, boolean useCache) throws IOException, RequestException {
		String actionUrl = AppConfig.getBaseUrl(context, ai.domain) + "/action/Show." + AppConfig.EXTENSION + "?ActionID=" + scid + "&ZID=" + zid
				+ AppConfig.getCommonParams(context);
		if (softID != null)
			actionUrl += "&SourceID=" + softID;
		if (srcs != null)
			actionUrl += srcs;
		return new ActionGroup(HttpClient.request(context, actionUrl, ai.cacheTime, ai.cacheTime >= 0, false));
	}
	
	/**
	 * ignoreCache is sent as IsPush 1 or 0. The request always uses cache time 0, with the flag
	 * true and the last argument false.
	 */
	public static ZidItemsResult fetchZidItems(Context context, int zid, boolean ignoreCache, boolean useCache) throws IOException, RequestException {
		String actionUrl = AppConfig.getBaseUrl(context, "") + "/content/ZIDItems." + AppConfig.EXTENSION + "?ZID=" + zid + "&IsPush=" + (ignoreCache?"1":"0") + AppConfig.getCommonParams(context);
		return new ZidItemsResult(HttpClient.request(context, actionUrl, 0, true, false));
	}
	
	/**
	 * params is appended raw, so it has to begin with an ampersand to form its own parameters;
	 * null adds nothing.
	 */
	public static DynaPageResult fetchDynaPage(Context context, int dynaID, String params) throws IOException, RequestException {
		String dynaUrl = AppConfig.getBaseUrl(context, "") + "/content/DynaPage." + AppConfig.EXTENSION + "?DynaID=" + dynaID
				+ "&PageSize=20" + (params==null?"":params)
				+  AppConfig.getCommonParams(context);
		return new DynaPageResult(HttpClient.request(context, dynaUrl, 0, false, true));
	}
	
	/**
	 * CategoryID and the raw actionParam and srcs fragments are appended as given. When uiControl
	 * is 6, a PageSize large enough to fetch the whole list at once is added.
	 */
	public static ContentListResult fetchContentList(Context context, ActionItem ai, String srcs, int currentPage, int picWidth, boolean useCache) throws IOException, RequestException {
		String actionUrl = AppConfig.getBaseUrl(context, ai.domain) + "/content/List." + AppConfig.EXTENSION + "?ActionID=" + ai.actionId + "&SourceID=" + ai.sourceId
				+ "&ZID=" + ai.zid + "&CategoryID=" + ai.categoryId + ai.actionParam + "&TEXTHTML=1&CurrentPage=" + currentPage 
				+ "&PicWidth=" + picWidth + "&UIControl=" + ai.uiControl + AppConfig.getCommonParams(context) + srcs;
		if (ai.uiControl == 6) {
			actionUrl += "&PageSize=9999999";
		}
		return new ContentListResult(HttpClient.request(context, actionUrl, ai.cacheTime, ai.cacheTime >= 0, useCache)); 
	}
	
	/**
	 * A lighter list request with no CategoryID, PicWidth, srcs or large page size, and the last
	 * request argument false.
	 */
	public static ResponseInfo fetchContentListSimple(Context context, ActionItem ai, int currentPage, boolean useCache) throws IOException, RequestException {
		String actionUrl = AppConfig.getBaseUrl(context, ai.domain) + "/content/List." + AppConfig.EXTENSION + "?ActionID=" + ai.actionId + "&SourceID=" + ai.sourceId
				+ "&ZID=" + ai.zid + ai.actionParam + "&TEXTHTML=1&CurrentPage=" + currentPage 
				+ "&UIControl=" + ai.uiControl + AppConfig.getCommonParams(context);
		return new ResponseInfo(HttpClient.request(context, actionUrl, ai.cacheTime, ai.cacheTime >= 0, false)); 
	}
	
	public static ActionItemResult fetchActionItem(Context context, boolean isFromPush, int scid) throws IOException, RequestException {
		String itemUrl = AppConfig.getBaseUrl(context, "") + "/content/ZActionitem." + AppConfig.EXTENSION + "?IsPush=" + (isFromPush?"1":"0") + "&ID=" + scid
				+  AppConfig.getCommonParams(context);
		return new ActionItemResult(HttpClient.request(context, itemUrl, 0, true, false));
	}

	/**
	 * Reads the whole stream as text in the platform default charset and joins lines with their
	 * breaks removed, so "a\nb" becomes "ab". A read error is printed and the text read so far is
	 * returned. The stream is closed in the finally block either way.
	 */
	public static String readStream(InputStream stream) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		StringBuilder builder = new StringBuilder();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();
	}

	/**
	 * Splits params on separator, which String.split treats as a regex, and splits each pair at
	 * its first '='. For example, "a=1&b=x=y" with "&" gives a=1 and b=x=y. A pair with no '='
	 * throws from substring, which stops parsing but keeps the pairs already stored.
	 */
	public static JSONObject parseParams(String params, String separator) {
		JSONObject ret = new JSONObject();
		try {
			String[] pairs = params.split(separator);
			for (int i = 0; i < pairs.length; i++) {
				String[] kv = pairs[i].split("=");
				ret.put(kv[0], pairs[i].substring(kv[0].length() + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Routes a link by its scheme and returns a LinkInfo telling the caller what happened. mailto,
	 * geo and tel links go to the system viewer, plain image paths open ImageViewerActivity, and
	 * rtsp opens the system player. Any other URL is split as scheme:payload: link and nav ask the
	 * caller to override loading, down and img show a confirm dialog, and the action schemes are
	 * recorded or launched. An unrecognised scheme is flagged unknown.
	 */
	public static LinkInfo handleUrl(Activity activity, String url) {
		LinkInfo ret = new LinkInfo();
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url) );
			activity.startActivity(i);
        } else if (!url.startsWith("img:") && url.indexOf("?") < 0 && (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".bmp") || url.endsWith(".png") || url.endsWith(".gif")) ) {
			Intent intent = new Intent(activity, ImageViewerActivity.class);
			intent.putExtra("SourceID", url);
			activity.startActivity(intent);
		} else {
			logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
		    if (url.toLowerCase().startsWith("rtsp://")) {// 以下固定格式去调用android系统自带的播放器
	            String path = url;
	            Uri _uri = Uri.parse(path);
	            Intent i = new Intent(Intent.ACTION_VIEW, _uri );
	            activity.startActivity(i);
				ret.shouldOverride = false;
	        } else {
		        String[] arr = url.split(":");
		        // This only checks that a colon has text after it: "foo" is unknown, and so is
		        // "foo:", because split drops the trailing empty part.
		        if (arr.length >= 2) {
			        String method = arr[0];
			        String p1 = url.substring(method.length()+1); // 防止p1中出现“:”而出错
					if (method.equals("link")) {
						ret.url = p1;
						ret.navUrl = "";
						ret.shouldOverride = true;
					} else if (method.equals("down")) {
						AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity)
						.setIcon(R.drawable.ic_launcher)
						.setTitle(R.string.APPTITLE)
						.setMessage(R.string.ASKDOWNLOADFILE)
						.setPositiveButton(R.string.DIALOGYES, new DownloadConfirmListener(p1, activity))
						.setNegativeButton(R.string.DIALOGNO, new DownloadCancelListener());
						dialog1.show();
						ret.shouldOverride = false;
					} else if (method.equals("img")) {
						AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity)
						.setIcon(R.drawable.ic_launcher)
						.setTitle(R.string.APPTITLE)
						.setMessage(R.string.ASKDOWNLOADIMAGE)
						.setPositiveButton(R.string.DIALOGYES, new ImageConfirmListener(activity, p1))
						.setNegativeButton(R.string.DIALOGNO, new DownloadCancelListener());
						dialog1.show();
						ret.shouldOverride = false;
					} else if (method.equals("playaudio")) {
				    	String path = p1;
						Uri _uri = Uri.parse(path);
				    	Intent i = new Intent(Intent.ACTION_VIEW, _uri );
				    	activity.startActivity(i);
						ret.shouldOverride = false;
					} else if (method.equals("video")) {
						String path = p1;
						Uri _uri = Uri.parse(path);
				    	Intent i = new Intent(activity, MediaPlayerActivity.class);
				    	i.putExtra("url", _uri);
				    	// Only http links also get the video MIME type as intent data; other links
				    	// travel only in the url extra.
				    	if (path.startsWith("http://")) {
				    		i.setDataAndType(_uri, "video/*");
				    	}
				    	activity.startActivity(i);
						
						ret.shouldOverride = false;
					} else if (method.equals("nav")) {
						ret.navUrl = p1;
						ret.shouldOverride = true;
					} else if (method.equals("action")) {
						ret.actionType = ActionType.ACTION;
						ret.actionValue = p1;
						ret.shouldOverride = false;
					} else if (method.equals("actiongroup")) {
						ret.actionType = ActionType.ACTIONGROUP;
						ret.actionValue = p1;
						ret.shouldOverride = false;
					} else if (method.equals("actionitems")) {
						//fetch action(s) from url
						new ActionItemsTask(activity).execute(p1, false);
						ret.actionType = ActionType.ACTIONITEMS;
						ret.shouldOverride = false;
					} else if (method.equals("actionitem")) {
						//fetch action from url
						Activity context = activity;
						// A numeric payload is a server ID fetched by ActionItemTask. Anything
						// else is read as a URL-encoded action spec, and if that fails the decoded
						// text is shown as a toast.
						try {
							int scid = Integer.parseInt(p1);
							new ActionItemTask(context, scid).execute();//start a task
						} catch (Exception e) {
							String content = URLDecoder.decode(p1);
							try {
								ActionSpec as = new ActionSpec(content);
								ActionItem ai = new ActionItem(as);
								ActionLauncher.startAction(context, ai, null);
							} catch (Exception e2) {
								Toast.makeText(context, content, Toast.LENGTH_LONG).show();
							}
						}
						ret.actionType = ActionType.ACTIONITEM;
						ret.shouldOverride = false;
					} else if (method.equals("innerurl")) {
						// Launches action type 10 with the payload as source ID, and LinkInfo
						// keeps its defaults.
						ActionItem ai = new ActionItem();
						ai.actionType = 10;
						ai.actionId = 0;
						ai.sourceId = p1;
						ActionLauncher.startAction(activity, ai, null);
					} else {
						ret.unknown = true;
					}
		        } else {
		        	ret.unknown = true;
		        }
	        }
		}
		return ret;
	}
	
	/**
	 * Cut-down form of handleUrl for callers holding only a Context. It handles just img,
	 * actionitems and actionitem, launches parsed specs through startActionFromContext, and marks
	 * everything else unknown.
	 */
	public static LinkInfo handleUrlShort(Context context, String url) {
		LinkInfo ret = new LinkInfo();
		String[] arr = url.split(":");
        if (arr.length >= 2) {
	        String method = arr[0];
	        String p1 = url.substring(method.length()+1); // 防止p1中出现“:”而出错
			if (method.equals("img")) {
				AlertDialog.Builder dialog1 = new AlertDialog.Builder(context)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.APPTITLE)
				.setMessage(R.string.ASKDOWNLOADIMAGE)
				.setPositiveButton(R.string.DIALOGYES, new ImageConfirmListener(context, p1))
				.setNegativeButton(R.string.DIALOGNO, new DownloadCancelListener());
				dialog1.show();
				ret.shouldOverride = false;
			} else if (method.equals("actionitems")) {
				//fetch action(s) from url
				new ActionItemsTask(context).execute(p1, false);
				ret.actionType = ActionType.ACTIONITEMS;
				ret.shouldOverride = false;
			} else if (method.equals("actionitem")) {
				//fetch action from url
				try {
					int scid = Integer.parseInt(p1);
					new ActionItemTask(context, scid).execute();//start a task
				} catch (Exception e) {
					e.printStackTrace();
					String content = URLDecoder.decode(p1);
					try {
						ActionSpec as = new ActionSpec(content);
						ActionItem ai = new ActionItem(as);
						ActionLauncher.startActionFromContext(context, ai, null);
					} catch (Exception e2) {
						Toast.makeText(context, content, Toast.LENGTH_LONG).show();
					}
				}
				ret.actionType = ActionType.ACTIONITEM;
				ret.shouldOverride = false;
			} else {
				ret.unknown = true;
			}
		} else {
			ret.unknown = true;
		}
		return ret;
	}
	
	public static  void showAlert(Activity activity, String title, String message, int iconID) {
		AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity);
		dialog1.setIcon(iconID);
		dialog1.setTitle(title);
		dialog1.setMessage(message);
		dialog1.setPositiveButton(R.string.DIALOGYES, null);
		dialog1.show();
	}
	
	/**
	 * Each log helper writes only when the debug_mode string resource is "1", returning Log's
	 * result or 0 otherwise. MyApplication.instance has to be set before any of them is called.
	 */
	public static int logInfo(String TAG, String msg) {
		return MyApplication.instance.getString(R.string.debug_mode).equals("1")?Log.i(TAG, msg):0;
	}
	public static int logDebug(String TAG, String msg) {
		return MyApplication.instance.getString(R.string.debug_mode).equals("1")?Log.d(TAG, msg):0;
	}
	public static int logError(String TAG, String msg) {
		return MyApplication.instance.getString(R.string.debug_mode).equals("1")?Log.e(TAG, msg):0;
	}
	
	public static void printDebug(String msg) {
		if (MyApplication.instance.getString(R.string.debug_mode).equals("1"))
			System.out.println(msg);
	}
	
	/**
	 * Big-endian: the lowest byte goes in the last slot, so 258 gives 0,0,0,0,0,0,1,2.
	 */
	public static byte[] longToBytes(long val) {
		byte[] writeBuffer = new byte[8];
		for (int i = writeBuffer.length-1; i >= 0 ; i--) {
			writeBuffer[i] = new Long(val & 0xFF).byteValue();
			val >>= 8;
		}
		return writeBuffer;
	}
	
	/**
	 * Takes up to four dot-separated parts, and values 128 to 255 wrap to negative bytes, so 192
	 * becomes -64. Fewer than four parts leave trailing zeros, and a non-numeric part throws.
	 */
	public static byte[] parseIpBytes(String ipAddress) {
		String[] ip = ipAddress.split("\\.",4);
		byte[] ipBytes = new byte[4];
		short i = 0;
		for(String ipStr : ip)
			ipBytes[i++] = (byte) Short.parseShort(ipStr);
		return ipBytes;
	}
	public static String formatDottedAddress(int[] ipBytes) {
		String ipBytesStr = "";
		for (int i=0;i<ipBytes.length;i++)
			if (i < ipBytes.length - 1 )
				ipBytesStr = ipBytesStr + ipBytes[i] +".";
			else {
				ipBytesStr = ipBytesStr + ipBytes[i];
			}
		return ipBytesStr;
	}
	/**
	 * Checks a SHA1withRSA signature over the UTF-8 bytes of message. The key is an X.509-encoded
	 * public key, and both the key and the signature are decoded by CryptoUtils. Any exception,
	 * such as a malformed key, yields false.
	 */
	public static boolean verifySignature(String message, String signature, String pubKey) {
    	boolean result = false;
    	try {
			java.security.KeyFactory keyFactory = java.security.KeyFactory.getInstance("RSA");
			byte[] decodeKey = CryptoUtils.decode(pubKey);
		    java.security.spec.X509EncodedKeySpec x509KeySpec = new java.security.spec.X509EncodedKeySpec(decodeKey);
		    java.security.PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
		    
		    java.security.Signature asign = java.security.Signature.getInstance("SHA1WithRSA");
		    asign.initVerify(publicKey);
		    byte[] bb = message.getBytes("utf-8");
		    asign.update(bb);
		    result = asign.verify(CryptoUtils.decode(signature));
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return result;
    }

	public static String buildImageUrl(Context context, String sourceID, int limitWidth) {
		String url = AppConfig.getBaseUrl(context, "http://apiimg.content.example") + "/utility/ImageShow.ashx?LimitWidth=" + limitWidth + "&U=" + sourceID + AppConfig.getCommonParams(context);
		return url;
	}
	
	/**
	 * Removes the span from &LatLon up to &HasWX from the common parameters, so both have to be
	 * present in that order or substring throws. URLs off the image host are wrapped in an
	 * ImageShow request, and URLs on it are only URL-decoded.
	 */
	public static String buildResizedImageUrl(Context context, String imageUrl, int limitWidth, int limitHeight) {
		String params = AppConfig.getCommonParams(context);
		params = params.replace(params.substring(params.indexOf("&LatLon"), params.indexOf("&HasWX")), "");
		if (imageUrl.indexOf("img.content.example") < 0)
			return AppConfig.getBaseUrl(context, "http://apiimg.content.example") + "/utility/ImageShow.ashx?LimitWidth=" + limitWidth + "&LimitHeight=" + limitHeight + "&U=" + imageUrl + params;
		else if (imageUrl.indexOf("img.content.example") >= 0)
			return java.net.URLDecoder.decode(imageUrl);
		else
			return "";
	}
    
	/**
	 * Collects the text form of each non-loopback address on each interface, IPv4 and IPv6 alike.
	 * A SocketException is logged, and the addresses gathered so far are returned.
	 */
	public static Vector getLocalIpAddresses() { 
	       Vector ips = new Vector(); 
	  
	      try { 
		 for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) { 
		    NetworkInterface networkInterface = (NetworkInterface) en.nextElement(); 
		    for (Enumeration enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements();) { 
		       InetAddress inetAddress = (InetAddress) enumIpAddress.nextElement(); 
		       if (!inetAddress.isLoopbackAddress()) { 
		          ips.add(inetAddress.getHostAddress().toString()); 
		       } 
		    } 
		 } 
	     } catch(SocketException e) { 
	         logError("WifiPreference IpAddress", e.toString());
	     } 
	     
	     return ips; 
	}

	/**
	 * The dialog always has no title, a determinate bar and no cancel option; of the content
	 * arguments, only message is used.
	 */
	public static ProgressDialog showProgress(Context context, CharSequence title,
            CharSequence message, boolean indeterminate) {
        ProgressDialog ret = new ProgressDialog(context);
        ret.setTitle(null);
        ret.setMessage(message);
        ret.setIndeterminate(false);
        ret.setCancelable(false);
        ret.setOnCancelListener(new ProgressCancelListener());
        
        ret.show();
        return ret;
    }
}
