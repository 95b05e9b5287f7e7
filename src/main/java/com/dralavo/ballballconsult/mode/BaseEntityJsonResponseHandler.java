/*
 * Abstract base for JSON response handlers of StringEntity subtypes; it adds one static emptiness
 * check for subclasses to use while parsing.
 */
package com.dralavo.ballballconsult.mode;

import com.qipai.core.android.lang.entity.StringEntity;
import com.qipai.core.android.rpc.json.StringEntityJsonResponseHandler;
import com.qipai.core.android.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 此类用于子类放置json解析时所需过渡步骤的方法
 */
public abstract class BaseEntityJsonResponseHandler<E extends StringEntity> extends
		StringEntityJsonResponseHandler<E> {

	/**
	 * 判断JsonObject为空
	 * @param json
	 * @return
	 */
	public static boolean isNotEmptyJson(JSONObject json) {
		// Delegates straight to JsonUtils, with no checks of its own.
		return JsonUtils.isNotEmptyJson(json);
	}
}
