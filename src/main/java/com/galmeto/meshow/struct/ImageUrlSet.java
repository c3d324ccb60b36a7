/*
 * Plain holder of thumbnail, cover and origin image URLs.
 */
package com.galmeto.meshow.struct;

public class ImageUrlSet {
    public String thumbUrl;
    public String coverUrl;
    public String originUrl;
}
