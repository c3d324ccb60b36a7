package com.galmeto.kkcommon.room.flyway;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

/**
 * One runway item: it renders itself into a bitmap, uploads that as a GL texture and is drawn as a
 * textured quad MarqueeView.MARQUEE_HEIGHT high that the renderer scrolls across the screen.
 * Subclasses lay out and draw the content; this class holds the shared state and GL helpers.
 */
public abstract class FlyItem extends FlyWayItem {

	protected Context context;
	protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Horizontal position and vertical offset of the quad, in GL units. */
	protected float position;
	protected float offsetY;
	protected float scale = 1f;
	protected boolean highlighted;
	protected FlyWayItemListener listener;
	protected ReadyCallback readyCallback;
	private final long showTime = System.currentTimeMillis();
	private boolean otherRoom;
	private int maxMarqueeCount;

	/** Told once the item's content is rendered and it can be shown. */
	public interface ReadyCallback {
		void invoke();
	}

	public FlyItem(Context context, boolean otherRoom) {
		this.context = context;
		this.otherRoom = otherRoom;
	}

	protected abstract void draw(GL10 gl);

	protected abstract float getItemWidth();

	protected abstract void release();

	protected void invalidateTexture() {
	}

	protected void loadTexture(GL10 gl) {
	}

	protected void createTexture(GL10 gl) {
	}

	protected void onReset() {
	}

	public void prepareLayout() {
	}

	public void renderBitmap() {
	}

	public void onDraw(GL10 gl) {
		draw(gl);
	}

	public void invalidate() {
		invalidateTexture();
	}

	public int getWidth() {
		return (int) getItemWidth();
	}

	public long getShowTime() {
		return showTime;
	}

	public Long getItemId() {
		return 0L;
	}

	public Long getRoomId() {
		return 0L;
	}

	public int getTypeId() {
		return 0;
	}

	public int getLevel() {
		return 0;
	}

	public int getKind() {
		return 0;
	}

	public int getIndex() {
		return 0;
	}

	public boolean isOtherRoom() {
		return otherRoom;
	}

	public void setOtherRoom(boolean otherRoom) {
		this.otherRoom = otherRoom;
	}

	/** How many more items may follow this one on screen: 0 lets the next start at once. */
	public int getMaxMarqueeCount() {
		return maxMarqueeCount;
	}

	public void setMarqueeMaxCount(int maxMarqueeCount) {
		this.maxMarqueeCount = maxMarqueeCount;
	}

	public void setUpdateListener(FlyWayItemListener listener) {
		this.listener = listener;
	}

	/** Renders the item; the callback hears once it is ready (at once, or when its last icon loads). */
	public void whenReady(ReadyCallback callback) {
		this.readyCallback = callback;
		renderBitmap();
	}

	protected String formatTime(long time) {
		return new SimpleDateFormat("HH:mm").format(new Date(time));
	}

	/** Top that centres a bitmap in the runway's height. */
	protected float getBitmapTop(Bitmap bitmap) {
		return bitmap == null ? 0 : (MarqueeView.MARQUEE_HEIGHT - bitmap.getHeight()) / 2f;
	}

	protected float getImageTop(Bitmap bitmap) {
		return getBitmapTop(bitmap);
	}

	/** Icons are scaled to 3/4 of the runway's height, keeping their aspect ratio. */
	protected Bitmap prepareIcon(Bitmap icon) {
		if (icon == null || icon.getHeight() == 0) {
			return icon;
		}
		int height = (int) (MarqueeView.MARQUEE_HEIGHT * 3 / 4);
		int width = Math.max(1, height * icon.getWidth() / icon.getHeight());
		return Bitmap.createScaledBitmap(icon, width, height, true);
	}

	/** The power of two that a texture side of this size is padded to. */
	protected int toTextureSize(int size) {
		int result = 1;
		while (result < size) {
			result <<= 1;
		}
		return result;
	}

	protected FloatBuffer createFloatBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}

	/** Two triangles over the four corners of the quad. */
	protected ShortBuffer createIndexBuffer() {
		short[] indices = {0, 1, 2, 0, 2, 3};
		ShortBuffer buffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		buffer.put(indices);
		buffer.position(0);
		return buffer;
	}

	/**
	 * The quad's corners, top left first and going round, for a width and height in pixels; the
	 * last value shifts it down.
	 */
	protected FloatBuffer createVertexBuffer(float width, float height, float offset) {
		return createFloatBuffer(new float[]{
				0, offset, 0,
				width, offset, 0,
				width, offset + height, 0,
				0, offset + height, 0});
	}

	/** Uploads the bitmap as a new texture and returns its name. */
	protected int createTexture(Bitmap bitmap, GL10 gl) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		return textures[0];
	}

	protected int loadTexture(Bitmap bitmap, GL10 gl) {
		return createTexture(bitmap, gl);
	}
}
