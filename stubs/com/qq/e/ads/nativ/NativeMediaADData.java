// Stands in for the GDT ad SDK's NativeMediaADData (ads not rebuilt): a custom-rendered ad, of which none is served.
package com.qq.e.ads.nativ;

public interface NativeMediaADData {
}
