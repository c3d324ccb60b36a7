// Stands in for SVGAPlayer's SVGAVideoEntity: one fetched animation file (its frames are not drawn by this stand-in).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
