/*
 * Renders one gift announcement line for a scrolling marquee. prepareLayout measures each text and
 * icon segment with the shared paint, sums the widths into itemWidth, and draws the segments left
 * to right into an offscreen bitmap. draw, on the GL side, turns that bitmap into a texture
 * through loadTexture and maps it onto a quad whose texture coordinates crop away the unused part
 * of the texture-sized bitmap. The gift icon arrives later through Glide on the main thread;
 * rebuild then lays the line out again, marks the texture stale and reports the new width to the
 * listener. lock guards the bitmaps, buffers and texture flags that those threads share.
 */
package com.galmeto.kkcommon.room.flyway;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.AppUtils;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 飘屏礼物的抽象
 */
public class FlywayItem extends FlyItem {

    /**
     * Total pixel width of the laid-out line; it is also the right edge of the quad and the
     * numerator of maxU in loadTexture.
     */
    private float itemWidth;
    /**
     * Bitmap and texture size from toTextureSize; loadTexture scales texture coordinates by
     * itemWidth / wrapWidth and MARQUEE_HEIGHT / wrapHeight so only the drawn area is sampled.
     */
    private int wrapWidth;
    private int wrapHeight;
    /**
     * Output of prepareLayout and input of createTexture; rebuild and release recycle it and set
     * it to null.
     */
    private Bitmap renderedBitmap;
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;
    private ShortBuffer indexBuffer;
    /**
     * GL texture name; 0 means none exists, so the next draw calls loadTexture.
     */
    private int textureId;
    /**
     * False once the texture no longer matches renderedBitmap; draw then deletes textureId and
     * uploads again.
     */
    private boolean textureLoaded;
    /**
     * Set when loadTexture catches an exception; draw then returns early on every later frame, and
     * nothing here clears it.
     */
    private boolean textureFailed;
    private Bitmap giftBitmap;
    private String logTag;
    Handler mainHandler;
    /**
     * Guards the layout fields, bitmaps, buffers and texture flags, which the Glide callback on
     * the main thread and draw on the GL thread both touch.
     */
    private Object lock = new Object();
    float groupWidth, timeWidth;
    private int padding;
    float senderStealthWidth, receiverStealthWidth;
    int senderNobilityWidth, receiverNobilityWidth;
    float senderNameWidth, receiverNameWidth, sendToWidth, giftLabelWidth, giftTextWidth, giftBitmapWidth, trailingIconWidth, onlookersWidth, countWidth;
    Bitmap senderStealthIcon, receiverStealthIcon, senderNobilityIcon,receiverNobilityIcon;
    /**
     * Slack of 5 * density px added for each shown icon, the send-to text and the gift icon, e.g.
     * 10 px each at density 2.
     */
    private float extraWidth ;
    private int kind;
    private long roomId;
    public UserInfo sender, receiver;
    public int groupCount;
    public int count;
    public Gift gift;

    private int index;
    private long timestamp;

    private static final int colorWhite = Color.parseColor("#ffffff");

    private static final int colorWhiteTranslucent = Color.parseColor("#80ffffff");

    public static class Gift {
        public int id;
        public String name;
        public String label;
    }

    /**
     * Measures every segment, sums the widths into itemWidth, allocates a wrapWidth x wrapHeight
     * ARGB_8888 bitmap and draws the segments in the order they were measured. Segments with zero
     * width are skipped in both passes, so measuring and drawing must stay in step.
     */
    @Override
    public void prepareLayout() {
        Logger.debug(logTag,"prepareSrc " + senderNobilityIcon+","+receiverNobilityIcon);
        String time = null;
        Bitmap prepared = null;
        // Only these widths are reset here; the other widths keep their values from the previous
        // pass unless they are reassigned below.
        itemWidth  = extraWidth = 0;
        senderNobilityWidth  = receiverNobilityWidth  = 0;

        paint.setFakeBoldText(false);
        // A timestamp of 0 or less shows no time segment.
        if (timestamp > 0) {
            time = formatTime(timestamp) + " ";
            timeWidth = paint.measureText(time);
        }
        if(sender.isStealth()){
            try {
                // An OutOfMemoryError leaves the icon null, which drops this segment and its 5 dp
                // slack.
                senderStealthIcon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.kk_room_stealth_v_icon))
                        .getBitmap();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if(senderStealthIcon!=null){
                senderStealthWidth = senderStealthIcon.getWidth();
                extraWidth += 5 * StoragePaths.density;
            }
        }else {
            // The fallback resource id is fixed here, before the async call, so the callback still
            // has it if it runs later.
            int iconResId = ResourceUtil.getRichLevelIcon(sender.getRichLevel());
            // The callback may run later. loadStealthIcon falls back to the local icon when it
            // gets a null bitmap.
            ResourceUtil.loadRichLevelIcon(sender.getRichLevel(), sender.getUserId(), bitmap -> loadStealthIcon(iconResId, bitmap));
            ArrayList<UserMedal> um = sender.getMedalList();
            // Only medals of type 2 count. The loop does not stop at the first match, so if
            // several match, the last one's level picks the icon.
            if (um != null && um.size() > 0) {// 是贵族优先获取贵族
                for (int i = 0; i < um.size(); i++) {
                    UserMedal userMedal = um.get(i);
                    if (userMedal.getMedalType() == 2) {
                        senderNobilityIcon = BitmapFactory.decodeResource(ActivityStack.getContext().getResources(), ResourceUtil.getDrawableId("kk_nobility_icon_lv" + userMedal.getMedalLevel()));
                    }
                }
            }
            if (senderNobilityIcon != null) {
                // Scaled to 42 x 14 dp, e.g. 84 x 28 px at density 2; the scaled width is the one
                // added to itemWidth.
                senderNobilityIcon = Bitmap.createScaledBitmap(senderNobilityIcon, AppUtils.dpToPxWithContext(context,42), AppUtils.dpToPxWithContext(context,14),
                        true);
                senderNobilityWidth = senderNobilityIcon.getWidth();
                extraWidth += 5 * StoragePaths.density;
            }
        }
        if (receiver.isStealth()) {
            try {
                receiverStealthIcon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.kk_room_stealth_v_icon))
                        .getBitmap();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (receiverStealthIcon != null) {
                receiverStealthWidth = receiverStealthIcon.getWidth();
                extraWidth += 5 * StoragePaths.density;
            }
        }else {
            int receiver_icon = ResourceUtil.getRichLevelIcon(receiver.getRichLevel());
            int accessLevel = receiver.getAccessLevel();
            int receiverLiveStatus = receiver.liveStatus;
            // Access level 1 swaps the rich-level icon for the live-status icon. Either icon goes
            // into receiverStealthIcon and is drawn in that slot, but without the 5 dp slack that
            // the stealth case adds.
            if (accessLevel == 1) {
                receiver_icon = ResourceUtil.getLiveStatusIcon(receiverLiveStatus);
            }
            receiverStealthIcon = ((BitmapDrawable) context.getResources().getDrawable(receiver_icon))
                    .getBitmap();
            if (receiverStealthIcon != null) {
                receiverStealthWidth = receiverStealthIcon.getWidth();
            }
            ArrayList<UserMedal> um = receiver.getMedalList();
            if (um != null && um.size() > 0) {// 是贵族优先获取贵族
                for (int i = 0; i < um.size(); i++) {
                    UserMedal userMedal = um.get(i);
                    if (userMedal.getMedalType() == 2) {
                        receiverNobilityIcon = BitmapFactory.decodeResource(ActivityStack.getContext().getResources(),
                                ResourceUtil.getDrawableId("kk_nobility_icon_lv" + userMedal.getMedalLevel()));
                    }
                }
            }
            if (receiverNobilityIcon != null) {
                receiverNobilityIcon = Bitmap.createScaledBitmap(receiverNobilityIcon, AppUtils.dpToPxWithContext(context, 42), AppUtils.dpToPxWithContext(context,14),
                        true);
                receiverNobilityWidth = receiverNobilityIcon.getWidth();
                extraWidth += 5 * StoragePaths.density;
            }
        }
        if (sender.getNickName() != null) {
            senderNameWidth = paint.measureText(sender.getNickName());
        }
        String sendto = ResourceUtil.getString(R.string.kk_send_to);
        // The send-to text reserves 5 dp of slack because the drawing loop adds padding after it.
        if (sendto != null) {
            sendToWidth = paint.measureText(sendto);
            extraWidth += 5 * StoragePaths.density;
        }

        if (receiver.getNickName() != null) {
            receiverNameWidth = paint.measureText(receiver.getNickName());
        }

        // A group count of 0 or 1 shows no group text.
        if (groupCount > 1) {
            groupWidth = paint.measureText(groupCount + ResourceUtil.getStringByName("kk_group"));
        }


        // A count of 0 or less shows no count text.
        if (count > 0) {
            countWidth = paint.measureText(count+"");
        }


        if (gift.label != null) {
            giftLabelWidth = paint.measureText(gift.label);
        }
        if (gift.name != null) {
            giftTextWidth = paint.measureText(gift.name);
        }
        String iconUrl = GiftManager.getInstance().getGiftIconUrl(gift.id);
        // With no icon URL there is no gift icon segment and no slack for it.
        if (!TextUtils.isEmpty(iconUrl)) {
            // The load is posted only while no usable icon exists. When rebuild re-runs this
            // method from the callback, giftBitmap is already set, so no second load starts.
            if (giftBitmap == null || giftBitmap.isRecycled()) {
                if (mainHandler == null)
                    mainHandler = new Handler(Looper.getMainLooper());
                // Glide's into() must be called on the main thread, and this method can also run
                // from loadTexture on the GL thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideApp.with(context).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                applyBitmap(resource, transition);
                            }
                            // Runs on the main thread once Glide delivers the image. It takes lock
                            // for rebuild so draw cannot read the layout mid-change, then reports
                            // the new icon width outside the lock.
                            public void applyBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                giftBitmap = prepareIcon(resource);

                                if (giftBitmap != null && !giftBitmap.isRecycled()) {
                                    int resultWidth = 0;
                                    synchronized (lock) {
                                        rebuild();
                                        if (giftBitmap != null) {
                                            resultWidth = giftBitmap.getWidth();
                                        }
                                    }
                                    if (listener != null) {
                                        listener.onUpdate(FlywayItem.this, resultWidth);
                                    }
                                }
                            }
                        });
                    }
                });
            }
            // Until the icon arrives, giftBitmapWidth is not updated here, yet the 5 dp slack
            // below is reserved either way.
            if (giftBitmap != null && !giftBitmap.isRecycled()){
                giftBitmapWidth = giftBitmap.getWidth();
            }
            extraWidth += 5 * StoragePaths.density;
        }

        if (highlighted) {

        }
        // Every term must match a segment drawn below. For example, a time of 60 px, names of 80
        // and 70, a send-to text of 30 and 10 px of slack give itemWidth 250.
        itemWidth = extraWidth + timeWidth
                + senderStealthWidth + receiverStealthWidth
                + senderNobilityWidth + receiverNobilityWidth + senderNameWidth + sendToWidth
                + receiverNameWidth + countWidth + giftLabelWidth +
                giftTextWidth + giftBitmapWidth + trailingIconWidth +
                onlookersWidth + groupWidth;

        // Width and height each pass through toTextureSize on their own.
        wrapWidth = toTextureSize((int) itemWidth);
        wrapHeight = toTextureSize((int) MarqueeView.MARQUEE_HEIGHT);
        Logger.debug(logTag,
                "init wrapBitmap = " + wrapWidth + " x " + wrapHeight + "  itemWidth = " + itemWidth);
        Bitmap bitmap;
        // On OutOfMemoryError the method returns and renderedBitmap keeps whatever it held before
        // this call.
        try {
            bitmap = prepared = Bitmap.createBitmap(wrapWidth, wrapHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return;
        }
        if (bitmap == null)
            return;

        Canvas canvas = new Canvas(prepared);

        // Text baseline sits 19 dp from the top, e.g. 38 px at density 2; icons are placed
        // vertically by getBitmapTop instead.
        int baseline = (int) (19 * StoragePaths.density);
        // x is the left edge of the next segment. Icons advance it by their width plus padding;
        // text advances it by its width alone.
        float x = 0;
        if (timeWidth > 0) {
            paint.setColor(colorWhiteTranslucent);
            canvas.drawText(time, x, baseline, paint);
            x += timeWidth;
        }
        if (senderStealthWidth > 0) {
            paint.setColor(colorWhite);
            float top = getBitmapTop(senderStealthIcon);
            canvas.drawBitmap(senderStealthIcon, x, top, paint);
            x += (senderStealthWidth + padding);
        }
        if (senderNobilityWidth > 0) {
            paint.setColor(colorWhite);
            float top = getBitmapTop(senderNobilityIcon);
            canvas.drawBitmap(senderNobilityIcon, x, top, paint);
            x += (senderNobilityWidth + padding);
        }
        if(senderNameWidth>0){
            paint.setColor(colorWhite);
            canvas.drawText(sender.getNickName(), x, baseline, paint);
            x += senderNameWidth;
        }

        if (sendToWidth > 0) {
            paint.setColor(colorWhiteTranslucent);
            canvas.drawText(sendto, x, baseline, paint);
            x += (sendToWidth+padding);
        }



        if (receiverStealthWidth > 0) {
            paint.setColor(colorWhite);
            float top = getBitmapTop(receiverStealthIcon);
            canvas.drawBitmap(receiverStealthIcon, x, top, paint);
            x += (receiverStealthWidth + padding);
        }
        if (receiverNobilityWidth > 0) {
            paint.setColor(colorWhite);
            float top = getBitmapTop(receiverNobilityIcon);
            canvas.drawBitmap(receiverNobilityIcon, x, top, paint);
            x += (receiverNobilityWidth + padding);
        }

        if (receiverNameWidth > 0) {
            paint.setColor(colorWhite);
            canvas.drawText(receiver.getNickName(), x, baseline, paint);
            x += receiverNameWidth;
        }
        if (groupWidth > 0) {
            paint.setColor(colorWhiteTranslucent);
            canvas.drawText(groupCount + ResourceUtil.getStringByName("kk_group"), x, baseline, paint);
            x = x + groupWidth;
        }
        if (countWidth > 0) {
            paint.setColor(colorWhiteTranslucent);
            canvas.drawText(count + "", x, baseline, paint);
            x += countWidth;
        }
        if (giftLabelWidth > 0) {
            paint.setColor(colorWhiteTranslucent);
            canvas.drawText(gift.label, x, baseline, paint);
            x += giftLabelWidth;
        }
        if (giftTextWidth > 0) {
            paint.setColor(colorWhiteTranslucent);
            canvas.drawText(gift.name, x, baseline, paint);
            x += giftTextWidth;
        }
        if (giftBitmap != null && !giftBitmap.isRecycled()) {
            paint.setColor(colorWhite);
            float top = getBitmapTop(giftBitmap);
            canvas.drawBitmap(giftBitmap, x, top, paint);
            x += (giftBitmapWidth + padding);
        }

        if (onlookersWidth > 0) {
            paint.setColor(colorWhite);
            paint.setFakeBoldText(true);
            canvas.drawText(context.getString(R.string.kk_room_onlookers),
                    x,
                    baseline, paint);
            x += onlookersWidth;
        }
        if (trailingIconWidth > 0) {
            paint.setColor(colorWhite);
            canvas.drawBitmap(null,x, getBitmapTop((Bitmap) null), paint);
        }
        // Assigned only after all drawing, so an early return above leaves the earlier bitmap in
        // place.
        renderedBitmap = prepared;
    }


    /**
     * Target of loadRichLevelIcon. It stores the downloaded rich-level icon, or the local resource
     * when bitmap is null, in senderStealthIcon, which the sender stealth slot draws. It writes
     * fields that the layout reads, so its icon appears in the first layout pass that runs after
     * it.
     */
    private void loadStealthIcon(int iconResId, Bitmap bitmap) {
        if (bitmap == null) {
            bitmap = ((BitmapDrawable) context.getResources().getDrawable(iconResId))
                    .getBitmap();
        }
        senderStealthIcon = bitmap;
                if (senderStealthIcon != null) {
                    senderStealthWidth = senderStealthIcon.getWidth();
                    extraWidth += 5 * StoragePaths.density;
                }
    }

    /**
     * Caller holds lock. Clearing textureLoaded makes the next draw delete the old texture and upload the new bitmap.
     */
    private void rebuild() {
        // Recycled before the new layout is drawn, so two full-line bitmaps are not held at once.
        if (renderedBitmap != null && !renderedBitmap.isRecycled()) {
            renderedBitmap.recycle();
        }
        renderedBitmap = null;
        prepareLayout();
        // With no texture yet, nothing is stale, and draw loads one anyway.
        if (textureId > 0) {
            textureLoaded = false;
            // The buffers are only cleared here; loadTexture later replaces them with new ones
            // built from the new itemWidth.
            if (vertexBuffer != null) {
                vertexBuffer.clear();
            }
            if (texCoordBuffer!=null) {
                texCoordBuffer.clear();
            }
            if (indexBuffer != null) {
                indexBuffer.clear();
            }
        }
    }

    /**
     * Runs each frame under lock. It deletes a stale texture, loads one if none exists, draws the
     * textured quad from client-side vertex and texture arrays, then disables that state so later
     * items start clean.
     */
    @Override
    protected void draw(GL10 gl) {
        synchronized (lock) {
            if (textureFailed)
                return;
            // Deleting and zeroing textureId is what makes the next check call loadTexture,
            // because loadTexture returns at once while textureId is nonzero.
            if (!textureLoaded && textureId > 0) {
                gl.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = 0;
            }

            if (textureId == 0) {
                loadTexture(gl);
            }

            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
            gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);

            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisable(GL10.GL_TEXTURE_2D);
        }
    }

    @Override
    protected void loadTexture(GL10 gl) {
        Logger.debug(logTag, "reLoadTexture");
        if (textureId != 0) {
            return;
        }

        // Lays the line out again when release or rebuild left no usable bitmap.
        if (renderedBitmap == null || renderedBitmap.isRecycled()) {
            prepareLayout();
        }

        try {
            float x = 0;

            // The quad is built from itemWidth, MARQUEE_HEIGHT and offsetY, so a change in width
            // needs new buffers.
            vertexBuffer = createVertexBuffer(x + itemWidth, MarqueeView.MARQUEE_HEIGHT, offsetY);

            indexBuffer = createIndexBuffer();

            // Crops the texture to the drawn area: if toTextureSize gave 512 for an itemWidth of
            // 300, maxU is 300 / 512 ≈ 0.586.
            float maxU = itemWidth / wrapWidth, maxV = MarqueeView.MARQUEE_HEIGHT / wrapHeight;
            float minU = 0, minV = 0;
            // V 0 is the bitmap's top row, because Android bitmaps store rows top-down, so (minU,
            // maxV) is the bottom-left of the drawn area.
            texCoordBuffer = createFloatBuffer(new float[]{
                    minU, maxV,
                    maxU, maxV,
                    minU, minV,
                    maxU, minV
            });
            textureId = createTexture(renderedBitmap, gl);
            textureLoaded = true;
        } catch (Exception e) {
            textureLoaded = false;
            textureFailed = true;
        }
    }

    /**
     * Locked because rebuild on the main thread can change itemWidth while other threads read it.
     */
    @Override
    protected float getItemWidth() {
        synchronized (lock) {
            return itemWidth;
        }
    }

    @Override
    public String toString() {
        return sender.getNickName() + " send " + receiver.getNickName() + count + gift.label + gift.name + "," + position + ",roomId = " + roomId ;
    }

    /**
     * Compares count, kind, roomId, index, timestamp, receiver, sender and gift. Gift has no
     * equals of its own, so two items match only when they share one Gift object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FlywayItem item = (FlywayItem) o;

        if (count != item.count) {
            return false;
        }
        if (kind != item.kind) {
            return false;
        }

        if (roomId != item.roomId) {
            return false;
        }
        if (index != item.index) {
            return false;
        }
        if (timestamp != item.timestamp) {
            return false;
        }
        if (receiver != null ? !receiver.equals(item.receiver) : item.receiver != null) {
            return false;
        }
        if (sender != null ? !sender.equals(item.sender) : item.sender != null) {
            return false;
        }
        return gift != null ? gift.equals(item.gift) : item.gift == null;
    }

    /**
     * Uses the same eight fields as equals, so equal items hash alike; each long is folded to an
     * int by XOR-ing its high and low halves.
     */
    @Override
    public int hashCode() {
        int result = count;
        result = 31 * result + (receiver != null ? receiver.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + (gift != null ? gift.hashCode() : 0);
        result = 31 * result + kind;
        result = 31 * result + (int) (roomId ^ (roomId >>> 32));
        result = 31 * result + index;
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    protected void release() {
    // Also clears textureLoaded, so a later draw deletes the old texture and rebuilds it from a fresh layout.
    synchronized (lock) {
        // Recycling and nulling giftBitmap makes the next prepareLayout post a fresh Glide load
        // for the icon.
        if (giftBitmap != null && !giftBitmap.isRecycled()) {
            giftBitmap.recycle();
        }
        giftBitmap = null;
        if (renderedBitmap != null && !renderedBitmap.isRecycled()) {
            renderedBitmap.recycle();
        }
        renderedBitmap = null;
        // textureId is kept, so draw can still delete the old texture before loading a new one.
        if (vertexBuffer != null) {
            vertexBuffer.clear();
        }
        if(texCoordBuffer!=null){
            texCoordBuffer.clear();
        }
        if (indexBuffer != null) {
            indexBuffer.clear();
        }
        textureLoaded = false;
    }
    }

    /**
     * Not locked. It marks the texture stale, so the next draw uploads the current renderedBitmap
     * again without a new layout.
     */
    @Override
    protected void invalidateTexture() {
        textureLoaded = false;
    }

    @Override
    public Long getRoomId() {
        return roomId;
    }

    @Override
    public int getKind() {
        return kind;
    }


    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Protected, so only subclasses or classes in this package can create an item.
     */
    protected FlywayItem() {
        super(null, false);
    }
}
