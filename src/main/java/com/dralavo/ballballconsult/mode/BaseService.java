/*
 * Base class for RPC services that takes online mode, cache directory and cookie store from the
 * shared ApplicationHelper and builds request parameter maps. getSignValue copies the caller's
 * JSON fields into a string map and then adds app and device fields: version, version code,
 * source, IMEI, request time and model. getBase64SingnValue instead Base64-encodes only the "data"
 * field. Cache file names are built from the parameters without "sign" and "timestamp", so
 * repeated identical requests map to the same file.
 */
package com.dralavo.ballballconsult.mode;

import android.os.Build;
import android.util.Base64;

import com.dralavo.ballballconsult.view.ApplicationHelper;
import com.qipai.core.android.log.LogUtils;
import com.qipai.core.android.rpc.json.RpcBaseServiceImpl;
import com.qipai.core.android.utils.DateTimeFormat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基础的service接口实现类
 */
public class BaseService extends RpcBaseServiceImpl {

	private static final String TAG = BaseService.class.getName();

	protected ApplicationHelper helper;
	public BaseService() {
		helper = ApplicationHelper.getInstance();
	}

	/**
	 * Yields 14 digits with no separators: year, month, day, hour, minute, second. One formatter per
	 * thread, since a SimpleDateFormat is not safe to share.
	 */
	private static ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyyMMddHHmmss");
		}
	};

	public Map<String, String> getBase64SingnValue(JSONObject param) throws Exception {
		Map<String, String> requestParam = new HashMap<String, String>();
		// getString throws when "data" is absent, so param must carry that key. getBytes uses the
		// platform default charset, and Base64.DEFAULT inserts line breaks into long output.
		String str = param.getString("data");
		String enToStr = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
		requestParam.put("data", enToStr);
		return requestParam;

	}

	public Map<String, String> getSignValue(String uri, JSONObject param) throws Exception {
		Map<String, String> requestParam = new HashMap<String, String>();
		Date nowTime = new Date();
		DateTimeFormat.formatDateTime(nowTime);
		JSONObject dataParam = new JSONObject();
		if (param != null && param.length() > 0) {
			List<String> arr = new ArrayList<String>();

			@SuppressWarnings("unchecked")
			Iterator<String> iter = param.keys();
			while (iter.hasNext()) {
				String key = iter.next();
				arr.add(key);
			}
			Arrays.sort(arr.toArray());
			for (String key : arr) {
				dataParam.put(key, param.get(key));
				// Each value is cast to String, so a number or nested object in param throws
				// ClassCastException.
				requestParam.put(key, (String) param.get(key));
			}

		}
		// These fields are written after the caller's, so a caller key with the same name, such as
		// "Source", is overwritten.
		requestParam.put("Version",helper.getAppVersion());
		requestParam.put("in_version",String.valueOf(helper.getAppVersionCode()));
		requestParam.put("Source", "0");
		requestParam.put("IMEI", helper.getImei());
		requestParam.put("RequestTime", timeFormat.get().format(Calendar.getInstance().getTime()));
		requestParam.put("Model", android.os.Build.MODEL);

		LogUtils.d(TAG, requestParam.toString());
		return requestParam;

	}

	@Override
	protected boolean isOnlineMode() {
		return helper.isOnlineMode();
	}

	@Override
	protected File getCacheDir() {
		return helper.getCacheDir();
	}

	@Override
	protected String buildQueryStringForCacheFile(String apiMethod, Map<String, String> params) {
		Map<String, String> cacheParam = new HashMap<String, String>();
		// With null params the base builder gets an empty map rather than null.
		if (params != null) {
			cacheParam.putAll(params);
			// 不删除sign/timestamp参数会导致每次生成的缓存地址是不同的
			cacheParam.remove("sign");
			cacheParam.remove("timestamp");
		}
		return super.buildQueryStringForCacheFile(apiMethod, cacheParam);
	}

	protected void clearCookie() {
		// Clears the cookie store returned by the helper singleton, not one owned by this service.
		helper.getCookieStore().clear();
	}
}
