package com.galmeto.kkcommon.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Points a stream URL at another host (scheme, host and port taken from the filter URL), keeping
 * its path and query. Returns null when either URL has no host.
 */
public class UrlHostReplacer {

	public static String replaceHost(String filterUrl, String url, boolean keepScheme) {
		Uri filter = Uri.parse(filterUrl);
		Uri source = Uri.parse(url);
		if (TextUtils.isEmpty(filter.getHost()) || TextUtils.isEmpty(source.getHost())) {
			return null;
		}
		Uri.Builder builder = source.buildUpon().encodedAuthority(filter.getEncodedAuthority());
		if (!keepScheme && filter.getScheme() != null) {
			builder.scheme(filter.getScheme());
		}
		return builder.build().toString();
	}
}
