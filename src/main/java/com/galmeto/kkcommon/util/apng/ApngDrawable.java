package com.galmeto.kkcommon.util.apng;

import android.content.Context;
import android.graphics.Bitmap;
import ar.com.hjg.pngj.chunks.PngChunkFCTL;

import java.util.ArrayList;

public class ApngDrawable {

	private ArrayList<PngChunkFCTL> fctlChunks;
	private ArrayList<Bitmap> frames;
	private boolean prepared;

	public ApngDrawable(Context arg0, Bitmap arg1, Object arg2, boolean arg3) {
	}

	public void prepare() {
	}

	public void start() {
	}

	public void stop() {
	}

	public ArrayList<PngChunkFCTL> getFctlChunks() {
		return fctlChunks;
	}

	public ArrayList<Bitmap> getFrames() {
		return frames;
	}

	public boolean isPrepared() {
		return prepared;
	}
}
