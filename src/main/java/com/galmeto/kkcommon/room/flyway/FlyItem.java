package com.galmeto.kkcommon.room.flyway;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import javax.microedition.khronos.opengles.GL10;

public class FlyItem {

	public String context;
	public boolean highlighted;
	public String offsetY;
	public Paint paint;
	public int position;
	public String readyCallback;
	public String scale;
	private int maxMarqueeCount;
	private boolean otherRoom;
	private long showTime;
	private FlyWayRenderer updateListener;
	private int width;

	public FlyItem(Object arg0, boolean arg1) {
	}

	public FlyItem(Context arg0, boolean arg1) {
	}

	public void createTexture(GL10 arg0) {
	}

	public void draw(GL10 arg0) {
	}

	public int getIndex() {
		return 0;
	}

	public Long getItemId() {
		return null;
	}

	public float getItemWidth() {
		return 0;
	}

	public int getKind() {
		return 0;
	}

	public int getLevel() {
		return 0;
	}

	public Long getRoomId() {
		return null;
	}

	public int getTypeId() {
		return 0;
	}

	public void invalidateTexture() {
	}

	public void loadTexture(GL10 arg0) {
	}

	public void onReset() {
	}

	public void prepareLayout() {
	}

	public void release() {
	}

	public void renderBitmap() {
	}

	public void buildText() {
	}

	public FloatBuffer createFloatBuffer(float[] arg0) {
		return null;
	}

	public ShortBuffer createIndexBuffer() {
		return null;
	}

	public int createTexture(Bitmap arg0, GL10 arg1) {
		return 0;
	}

	public FloatBuffer createVertexBuffer(float arg0, float arg1, Object arg2) {
		return null;
	}

	public String formatTime(long arg0) {
		return null;
	}

	public float getBitmapTop(Bitmap arg0) {
		return 0;
	}

	public float getImageTop(Bitmap arg0) {
		return 0;
	}

	public void invalidate() {
	}

	public int loadTexture(Bitmap arg0, GL10 arg1) {
		return 0;
	}

	public void onDraw(GL10 arg0) {
	}

	public int toTextureSize(int arg0) {
		return 0;
	}

	public void whenReady(Object arg0) {
	}

	public int getMaxMarqueeCount() {
		return maxMarqueeCount;
	}

	public void setOtherRoom(boolean otherRoom) {
		this.otherRoom = otherRoom;
	}

	public long getShowTime() {
		return showTime;
	}

	public void setUpdateListener(FlyWayRenderer updateListener) {
		this.updateListener = updateListener;
	}

	public int getWidth() {
		return width;
	}
}
