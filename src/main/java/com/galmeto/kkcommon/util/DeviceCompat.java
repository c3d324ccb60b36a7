/*
 * Device workarounds: a reflective clear of the platform TextLine static cache, a model blocklist
 * matched by prefix against ro.product.model, and a version check against a rule string compiled
 * on first use.
 */
package com.galmeto.kkcommon.util;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统优化、黑名单配置
 */
public class DeviceCompat {

	/**
	 * Null when the reflective lookup in the static block fails, which makes clearTextLineCache
	 * return at once.
	 */
	private final static Field cachedField;

	public static String versionRule = "$0>2110&&$0<2180";
	static ExpressionEvaluator.Expression compiledRule;

	// 通过反射清空 android.text.TextLine 的静态缓存
	public static void clearTextLineCache() {

		if (cachedField == null)
			return;

		Object cached = null;

		try {
			cached = cachedField.get(null);
		} catch (Exception e) {
		}

		// Each slot of the cached array is set to null; a failed read leaves cached null and skips
		// this loop.
		if (cached != null) {
			int length = Array.getLength(cached);
			for (int i = 0; i < length; i++) {
				Array.set(cached, i, null);
			}
		}
	}

	/**
	 * Initialized before the static block, since static initializers run in textual order, so the
	 * adds there find a list.
	 */
	public static List<String> blockedModels = new ArrayList<String>();

	static {
		Field field = null;
		try {
			Class<?> textLineClass = Class.forName("android.text.TextLine");
			field = textLineClass.getDeclaredField("sCached");
			field.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		cachedField = field;
		blockedModels.add("vivo X21");
		blockedModels.add("vivo Y85");
	}

	public static boolean isBlockedModel() {

		String model = AppUtils.getSystemProperty("ro.product.model");

		if (TextUtils.isEmpty(model))
			return false;

		if (blockedModels != null && blockedModels.size() > 0) {
			for (int i = 0; i < blockedModels.size(); i++) {
				if (model.startsWith(blockedModels.get(i)))
					return true;
			}
			return false;
		}
		return false;
	}

	public static boolean matchesVersion(int version) {
		if (compiledRule == null)
			compiledRule = ExpressionEvaluator.parse(versionRule);
		if (TextUtils.isEmpty(versionRule))
			return false;
		else
			return compiledRule.withArgs("" + version).evaluate();
	}

}
