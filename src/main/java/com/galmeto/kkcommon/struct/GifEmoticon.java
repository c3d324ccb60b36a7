/*
 * Holds a GIF emoticon's name and image URL, both read-only through getters.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GifEmoticon implements Serializable {

	private String imageUrl;
	private String name;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}
}
