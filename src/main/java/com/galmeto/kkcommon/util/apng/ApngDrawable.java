/*
 * prepare() reads the whole file into memory, decode() walks its chunks and hands each frame's
 * gathered pixel data to addFrame(), which builds a standalone PNG from it, decodes it and
 * composes it onto one shared canvas bitmap. addFrame() appends a snapshot of the canvas to frames
 * and the frame's fcTL to fctlChunks at the same index. Playback runs through the drawable's
 * callback: start() shows frame 0 and schedules run(), which moves frameIndex on and schedules
 * itself again with delayOf() the new frame until the play count is reached. stop() unschedules it
 * and may drop both lists and clear prepared.
 */
package com.galmeto.kkcommon.util.apng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;

import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.apng.listener.ApngPlayAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.CRC32;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.chunks.ChunkRaw;
import ar.com.hjg.pngj.chunks.PngChunkFCTL;

/**
 * An animated PNG (APNG) as a drawable. prepare() reads the file: each frame is cut out as a plain
 * PNG (its fcTL size, its IDAT or fdAT data), decoded, and laid over the picture so far as the
 * frame's blend and dispose ops say, so every frame in getFrames() is a whole picture. A PNG
 * without animation is one frame. start() plays the frames at their delays, numPlays times (0 for
 * ever); until prepared the given bitmap is shown.
 */
public class ApngDrawable extends Drawable implements Animatable, Runnable {

	private static final String TAG = "ApngDrawable";
	/**
	 * Compared byte by byte with the start of the file in decode(), and written at the head of
	 * every frame PNG that addFrame() builds.
	 */
	private static final byte[] SIGNATURE = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};
	/**
	 * Op values as parsed from fcTL; addFrame() compares getDisposeOp() and getBlendOp() against
	 * them, and any other dispose value leaves the canvas as drawn.
	 */
	private static final int DISPOSE_BACKGROUND = 1;
	private static final int DISPOSE_PREVIOUS = 2;
	private static final int BLEND_SOURCE = 0;

	private final Context context;
	private final Bitmap placeholder;
	private final Uri uri;
	private final boolean keepFrames;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * Parallel to frames: entry i holds the fcTL of frames.get(i), and delayOf(i) reads it, so
	 * both lists are added to together in addFrame() and reset together.
	 */
	private ArrayList<PngChunkFCTL> fctlChunks = new ArrayList<>();
	private ArrayList<Bitmap> frames = new ArrayList<>();
	private boolean prepared;
	private boolean running;
	private int frameIndex;
	/**
	 * Loops completed since start(); run() counts it up each time it wraps past the last frame.
	 */
	private int plays;
	/**
	 * 0 plays for ever; while still 0 at decode time, decode() takes the count from the file's
	 * acTL, so a caller's non-zero value wins over the file's.
	 */
	private int numPlays;
	private boolean showLastFrame;
	private ApngPlayAdapter playListener;

	/**
	 * @param keepFrames keep the decoded frames after stop(); false frees them, and the next start()
	 *                   decodes again
	 */
	public ApngDrawable(Context context, Bitmap placeholder, Uri uri, boolean keepFrames) {
		this.context = context;
		this.placeholder = placeholder;
		this.uri = uri;
		this.keepFrames = keepFrames;
	}

	/** Plays numPlays times (0 for ever), then rests on the last frame or goes back to the first. */
	public void setNumPlays(int numPlays, boolean showLastFrame) {
		this.numPlays = numPlays;
		this.showLastFrame = showLastFrame;
	}

	public void setPlayListener(ApngPlayAdapter playListener) {
		this.playListener = playListener;
	}

	/**
	 * Synchronized like stop()'s reset, so a decode and a reset can't interleave. On a read or
	 * parse failure the partial frames are dropped but prepared is still set, so start() finds no
	 * frames and does not play until stop() clears prepared.
	 */
	public synchronized void prepare() {
		if (prepared) {
			return;
		}
		try {
			decode(readFile(new File(uri.getPath())));
		} catch (IOException | RuntimeException e) {
			Logger.warn(TAG, "can't read " + uri + ": " + e);
			frames.clear();
			fctlChunks.clear();
		}
		prepared = true;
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

	private static byte[] readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private static int readInt(byte[] b, int at) {
		// Big-endian 32-bit read, as PNG stores lengths and sizes; masking with 0xff stops each
		// byte's sign from spreading into the higher bits, e.g. bytes 00 00 01 F4 give 500.
		return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		// ByteArrayOutputStream.write(int) keeps only the low 8 bits, so these shifts emit v most
		// significant byte first.
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}

	private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data, int off, int len) {
		// Emits one PNG chunk: the length of the data alone, the four-byte type, the data, then a
		// CRC32 over type and data only, as PNG defines.
		byte[] id = type.getBytes();
		writeInt(out, len);
		out.write(id, 0, 4);
		out.write(data, off, len);
		CRC32 crc = new CRC32();
		crc.update(id);
		crc.update(data, off, len);
		writeInt(out, (int) crc.getValue());
	}

	private void decode(byte[] png) {
		// Every signature byte must match; a file shorter than the signature is rejected the same
		// way.
		for (int i = 0; i < SIGNATURE.length; i++) {
			if (png.length <= i || png[i] != SIGNATURE[i]) {
				throw new IllegalArgumentException("not a PNG");
			}
		}
		byte[] ihdr = null;
		ImageInfo info = null;
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		PngChunkFCTL fctl = null;
		boolean animated = false;
		Bitmap canvasBitmap = null;
		Canvas canvas = null;
		int pos = SIGNATURE.length;
		// A chunk is 4 bytes of length, 4 of type, the data and a 4-byte CRC; the loop needs at
		// least the 8 header bytes to go on.
		while (pos + 8 <= png.length) {
			int len = readInt(png, pos);
			String type = new String(png, pos + 4, 4);
			int data = pos + 8;
			// A negative length or one running past the end stops reading; frames gathered so far
			// are still flushed after the loop.
			if (len < 0 || data + len > png.length) {
				break;
			}
			if ("IHDR".equals(type)) {
				ihdr = new byte[len];
				System.arraycopy(png, data, ihdr, 0, len);
				// Width, height and bit depth come from IHDR, the alpha, greyscale and indexed
				// flags from its colour-type byte. The canvas that every frame is composed on has
				// the full image size.
				info = new ImageInfo(readInt(ihdr, 0), readInt(ihdr, 4), ihdr[8], (ihdr[9] & 4) != 0, (ihdr[9] & 2) == 0, ihdr[9] == 3);
				canvasBitmap = Bitmap.createBitmap(info.cols, info.rows, Bitmap.Config.ARGB_8888);
				canvas = new Canvas(canvasBitmap);
			} else if ("PLTE".equals(type) || "tRNS".equals(type)) {
				// Kept to repeat in every frame PNG, since a paletted frame can't decode without
				// them.
				writeChunk(header, type, png, data, len);
			} else if ("acTL".equals(type)) {
				animated = true;
				// The play count follows the frame count in acTL's data, hence data + 4.
				if (numPlays == 0) {
					numPlays = readInt(png, data + 4);
				}
			} else if ("fcTL".equals(type) && info != null) {
				// A new fcTL ends the previous frame: its collected data is decoded with the
				// previous fcTL before this one replaces it. On the first fcTL, fctl is null and
				// addFrame() only empties the buffer.
				addFrame(fctl, ihdr, header, image, canvas, canvasBitmap);
				ChunkRaw raw = new ChunkRaw(len, type, true);
				System.arraycopy(png, data, raw.data, 0, len);
				fctl = new PngChunkFCTL(info);
				fctl.parseFromRaw(raw);
			} else if ("IDAT".equals(type)) {
				// Without a fcTL before it, the default image is no frame of the animation.
				if (fctl != null || !animated) {
					image.write(png, data, len);
				}
			} else if ("fdAT".equals(type) && len > 4) {
				// fdAT data starts with a 4-byte sequence number; the rest is image data in the
				// same form as IDAT, so it joins the same buffer.
				image.write(png, data + 4, len - 4);
			} else if ("IEND".equals(type)) {
				break;
			}
			// Skips the 4-byte CRC to land on the next chunk's length.
			pos = data + len + 4;
		}
		if (info == null) {
			throw new IllegalArgumentException("no IHDR");
		}
		// A PNG with no fcTL becomes one whole-image frame with a delay of 1/10 s, which delayOf()
		// turns into 100 ms.
		if (fctl == null) {
			fctl = makeFctl(info, info.cols, info.rows, 1, 10);
		}
		// Flushes the last frame's data, which no following fcTL did.
		addFrame(fctl, ihdr, header, image, canvas, canvasBitmap);
	}

	/** A fcTL for a whole-picture frame of the given delay (a PNG that has none). */
	private static PngChunkFCTL makeFctl(ImageInfo info, int width, int height, int delayNum, int delayDen) {
		ChunkRaw raw = new ChunkRaw(26, PngChunkFCTL.ID, true);
		byte[] d = raw.data;
		// fcTL data in order: sequence number, width, height, x offset, y offset, 4 bytes each;
		// bytes 20 to 23 hold the 16-bit delay numerator and denominator.
		int[] ints = {0, width, height, 0, 0};
		for (int i = 0; i < ints.length; i++) {
			d[i * 4] = (byte) (ints[i] >>> 24);
			d[i * 4 + 1] = (byte) (ints[i] >>> 16);
			d[i * 4 + 2] = (byte) (ints[i] >>> 8);
			d[i * 4 + 3] = (byte) ints[i];
		}
		d[20] = (byte) (delayNum >>> 8);
		d[21] = (byte) delayNum;
		d[22] = (byte) (delayDen >>> 8);
		d[23] = (byte) delayDen;
		PngChunkFCTL fctl = new PngChunkFCTL(info);
		fctl.parseFromRaw(raw);
		return fctl;
	}

	/** Decodes the collected frame data as a PNG of the fcTL's size and lays it over the picture. */
	private void addFrame(PngChunkFCTL fctl, byte[] ihdr, ByteArrayOutputStream header, ByteArrayOutputStream image,
						  Canvas canvas, Bitmap canvasBitmap) {
		// No fcTL yet, or no data since the last one: nothing to decode, but the buffer is still
		// reset so stray data doesn't merge into the next frame.
		if (fctl == null || image.size() == 0) {
			image.reset();
			return;
		}
		// The frame PNG reuses IHDR's depth, colour type and other bytes, with only its first 8
		// bytes replaced by the fcTL's width and height.
		byte[] frameHeader = ihdr.clone();
		frameHeader[0] = (byte) (fctl.getWidth() >>> 24);
		frameHeader[1] = (byte) (fctl.getWidth() >>> 16);
		frameHeader[2] = (byte) (fctl.getWidth() >>> 8);
		frameHeader[3] = (byte) fctl.getWidth();
		frameHeader[4] = (byte) (fctl.getHeight() >>> 24);
		frameHeader[5] = (byte) (fctl.getHeight() >>> 16);
		frameHeader[6] = (byte) (fctl.getHeight() >>> 8);
		frameHeader[7] = (byte) fctl.getHeight();
		ByteArrayOutputStream out = new ByteArrayOutputStream(image.size() + 128);
		out.write(SIGNATURE, 0, SIGNATURE.length);
		writeChunk(out, "IHDR", frameHeader, 0, frameHeader.length);
		byte[] extra = header.toByteArray();
		out.write(extra, 0, extra.length);
		byte[] pixels = image.toByteArray();
		// PNG treats the data of consecutive IDAT chunks as one compressed stream, so one chunk
		// holding all the pieces decodes the same.
		writeChunk(out, "IDAT", pixels, 0, pixels.length);
		writeChunk(out, "IEND", new byte[0], 0, 0);
		image.reset();
		byte[] framePng = out.toByteArray();
		Bitmap piece = BitmapFactory.decodeByteArray(framePng, 0, framePng.length);
		// An undecodable frame is skipped without touching frames or fctlChunks, keeping them
		// aligned.
		if (piece == null) {
			return;
		}
		int x = fctl.getxOff();
		int y = fctl.getyOff();
		// For dispose-to-previous the canvas is copied before this frame is drawn, to be put back
		// afterwards.
		Bitmap previous = fctl.getDisposeOp() == DISPOSE_PREVIOUS ? canvasBitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
		if (fctl.getBlendOp() == BLEND_SOURCE) {
			// Source blend replaces the region: clearing it first lets the frame's transparent
			// pixels stay transparent instead of showing what was below; other blend values draw
			// over it.
			clear(canvas, x, y, fctl);
		}
		canvas.drawBitmap(piece, x, y, null);
		piece.recycle();
		// An immutable copy holds this frame's full picture, since the canvas bitmap keeps
		// changing.
		frames.add(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false));
		fctlChunks.add(fctl);
		// Dispose work prepares for the next frame: background clears just this frame's rectangle,
		// previous restores the whole snapshot.
		if (fctl.getDisposeOp() == DISPOSE_BACKGROUND) {
			clear(canvas, x, y, fctl);
		} else if (previous != null) {
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			canvas.drawBitmap(previous, 0, 0, null);
			previous.recycle();
		}
	}

	/**
	 * Clips to the frame's rectangle so CLEAR makes only those pixels transparent; save/restore
	 * drops the clip for later draws.
	 */
	private static void clear(Canvas canvas, int x, int y, PngChunkFCTL fctl) {
		canvas.save();
		canvas.clipRect(x, y, x + fctl.getWidth(), y + fctl.getHeight());
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		canvas.restore();
	}

	private long delayOf(int index) {
		PngChunkFCTL fctl = fctlChunks.get(index);
		// Delays are num/den seconds, with den 0 taken as 100. Example: 1/10 gives 100 ms; 0/100
		// gives 0, raised to the 10 ms floor.
		int den = fctl.getDelayDen() == 0 ? 100 : fctl.getDelayDen();
		return Math.max(10, fctl.getDelayNum() * 1000L / den);
	}

	@Override
	public void start() {
		if (running) {
			return;
		}
		// Decodes on the calling thread if not already prepared.
		prepare();
		if (frames.isEmpty()) {
			return;
		}
		running = true;
		frameIndex = 0;
		plays = 0;
		if (playListener != null) {
			playListener.onAnimationStart(this);
		}
		invalidateSelf();
		// Frame 0 shows now; run() fires after frame 0's delay to move to frame 1.
		scheduleSelf(this, SystemClock.uptimeMillis() + delayOf(0));
	}

	@Override
	public void run() {
		if (!running) {
			return;
		}
		// Trace with 3 frames and numPlays 2: indexes go 0,1,2,0,1,2; each wrap from 2 counts a
		// play, and the second wrap ends playback instead of showing 0 again.
		int next = frameIndex + 1;
		if (next >= frames.size()) {
			plays++;
			if (numPlays > 0 && plays >= numPlays) {
				// Going back to the first frame goes through stop(), which without keepFrames also
				// drops the frames, leaving current() on the placeholder; resting on the last
				// frame only stops scheduling and keeps frameIndex.
				if (!showLastFrame) {
					frameIndex = 0;
					stop();
				} else {
					running = false;
				}
				invalidateSelf();
				if (playListener != null) {
					playListener.onAnimationEnd(this);
				}
				return;
			}
			next = 0;
		}
		frameIndex = next;
		invalidateSelf();
		scheduleSelf(this, SystemClock.uptimeMillis() + delayOf(frameIndex));
	}

	@Override
	public void stop() {
		running = false;
		unscheduleSelf(this);
		if (!keepFrames) {
			synchronized (this) {
				// New lists rather than clear(), so a draw that already took the old list through
				// current() keeps a consistent one.
				frames = new ArrayList<>();
				fctlChunks = new ArrayList<>();
				frameIndex = 0;
				prepared = false;
			}
		}
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	private Bitmap current() {
		// Reads the field once so the size check and get() use the same list even if stop() swaps
		// it meanwhile.
		ArrayList<Bitmap> list = frames;
		if (frameIndex < list.size()) {
			return list.get(frameIndex);
		}
		// Before decoding, or with no frames: the placeholder, which may be null.
		return placeholder;
	}

	@Override
	public void draw(Canvas canvas) {
		Bitmap bitmap = current();
		if (bitmap != null && !bitmap.isRecycled()) {
			// Scales the frame to the bounds with the shared paint, so setAlpha and setColorFilter
			// apply.
			canvas.drawBitmap(bitmap, null, getBounds(), paint);
		}
	}

	@Override
	public int getIntrinsicWidth() {
		Bitmap bitmap = current();
		// -1 tells layout there is no intrinsic size, as when there is neither a frame nor a
		// placeholder.
		return bitmap != null ? bitmap.getWidth() : -1;
	}

	@Override
	public int getIntrinsicHeight() {
		Bitmap bitmap = current();
		return bitmap != null ? bitmap.getHeight() : -1;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
