/*
 * Builds one marquee item from a '#'-delimited markup string, paints it into a bitmap and draws
 * that bitmap as a textured OpenGL quad. buildContent parses the markup into a RunwayLayout of
 * text and icon elements, and some icons load asynchronously. renderBitmap measures the layout and
 * paints the elements from left to right. It keeps the result only when every icon is present, and
 * each late icon load repeats it once a first render has happened. draw creates the texture lazily
 * from that bitmap. release frees the bitmap so that the next draw rebuilds the texture, and draw,
 * release and getItemWidth all synchronize on one lock.
 */
package com.galmeto.kkcommon.room.flyway;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class NormalRunway extends FlyItem {
    /**
     * 字符颜色
     */
    private static final int WHITE_COLOR = Color.parseColor("#ffffff");            //正常的白色文字
    /**
     * Type-1 text is painted in this translucent colour; type-2 text and icons use the opaque
     * white above.
     */
    private static final int TRANSLUCENT_WHITE_COLOR = Color.parseColor("#80ffffff");//半透明白色

    /**
     * Set true only after every layout element has been painted; cleared at the start of each
     * renderBitmap call.
     */
    boolean rendered = false;
    /**
     * 跑道信息
     */
    long itemId;
    int typeId;
    int level;
    /** The badge type and time of the item; a sender's value type and total are kept here too. */
    int badgeType;
    long timestamp;
    /** Display order given by the runway manager. */
    public int order;
    public String content;
    public String text;
    public String imageUrl;
    public String label;
    /**
     * Read in order with a running counter, one entry per "rlv" marker whose value is not -1, so
     * it must hold at least that many ids.
     */
    public ArrayList<Long> itemIds;

    /**
     * 视图相关
     */
    RunwayLayout layout;
    /**
     * Pixel width of the laid-out content, refreshed by measure(); wrapWidth and wrapHeight are
     * that width and the marquee height passed through toTextureSize.
     */
    private float itemWidth;
    private int wrapWidth;
    private int wrapHeight;
    /**
     * Zero means no GL texture exists; draw() creates one when it finds zero.
     */
    private int textureId;
    private Buffer texCoordBuffer;
    private Buffer vertexBuffer;
    private ShortBuffer indexBuffer;
    /**
     * The painted content, assigned only by a renderBitmap call that managed to paint every
     * element.
     */
    private Bitmap bitmap;
    /**
     * True once a texture was uploaded; release() clears it so that draw() deletes the stale
     * texture.
     */
    private boolean textureLoaded;
    /**
     * Set when texture creation throws; after that draw() returns at once and never retries.
     */
    private boolean loadFailed;

    /**
     * Set by the first renderBitmap call; asynchronous icon callbacks repaint only after this, so
     * that no bitmap is made before the item is first measured.
     */
    private boolean initialized;
    /**
     * Makes readyCallback fire at most once per buildContent call.
     */
    private boolean callbackInvoked;

    /**
     * Monitor shared by draw, release and getItemWidth.
     */
    private Object lock = new Object();

    /**
     * Used only by RunwayBuilder, which fills the fields and then calls buildContent through
     * build().
     */
    private NormalRunway(Context context) {
        super(context, false);
    }

    /**
     * Parses content immediately, so content must be non-null and itemIds must be set whenever
     * content has "rlv" markers other than -1.
     */
    public NormalRunway(Context context, int typeId, long itemId, int level, String content, int badgeType, String imageUrl, String label, long timestampe, ArrayList itemIds) {
        super(context, false);
        this.typeId = typeId;
        this.itemId = itemId;
        this.level = level;
        this.content = content;
        this.badgeType = badgeType;
        this.timestamp = timestampe;
        this.imageUrl = imageUrl;
        this.label = label;
        this.itemIds = itemIds;

        buildContent();
    }

    /**
     * Turns content into layout elements: type 1 is dim text, type 2 is bright text without '=',
     * type 3 is an icon. Keys other than alv, rlv, nobilityId and giftId are dropped.
     */
    private void buildContent() {
        callbackInvoked = false;

        paint.setFakeBoldText(false);

        layout = new RunwayLayout();

        // The pattern is a literal backslash followed by 'n', not a newline character.
        this.content = content.replace("\\n", "");
        // Example: "Hi#Bob#sent#giftId=9#" splits into [Hi, Bob, sent, giftId=9], because split
        // drops the trailing empty piece. Hi and sent become type 1, Bob becomes type 2 and
        // giftId=9 becomes an icon.
        String[] temp = this.content.split("#");
        int count = 0;
        for (int i = 0; i < temp.length; i++) {
            String s = temp[i];
            Log.d("hsw", "Lv2 Runway +" + s);
            //偶数位的片段，或不以#结尾时的最后一段，是普通文本
            if (i >= temp.length - 1 && !this.content.endsWith("#") || (i & 1) != 1) {
                layout.addElement(new RunwayElement(1, s, paint));
            } else {
                String[] keyValue = s.split("=");
                // A marker segment with no '=' is highlighted text, such as a user name.
                if (keyValue.length == 1) {
                    layout.addElement(new RunwayElement(2, s, paint));
                } else {
                    String key = keyValue[0];
                    String value = keyValue[1];

                    // The icon is added only when a resource id above zero exists; otherwise the
                    // marker leaves no element.
                    if (key.equals("alv")) {
                        int res;
                        if ((res = ResourceUtil.getActorLevelResId(Integer.parseInt(value))) > 0) {
                            layout.addElement(new RunwayElement(3, ResourceUtil.getDrawable(res).getBitmap()));
                        }
                    } else if (key.equals("rlv")) {
                        int seq = Integer.parseInt(value);
                        // The element is added before it has an image, so renderBitmap stops at it
                        // until the image arrives.
                        RunwayElement element = new RunwayElement(3);
                        layout.addElement(element);
                        if (seq == -1) {
                            element.setBitmap(ResourceUtil.getDrawable(R.drawable.kk_room_stealth_v_icon).getBitmap());
                        } else {
                            // Each asynchronous load takes the next itemIds entry; seq -1 uses the
                            // fixed stealth icon and takes no entry.
                            ResourceUtil.loadRichLevelIcon(seq, itemIds.get(count++), bitmap -> {
                                applyBitmap(seq, element, bitmap);
                                // Before the first render there is nothing to refresh; the first
                                // render will pick up the image already set.
                                if (initialized) renderBitmap();
                            });
                        }
                    } else if (key.equals("nobilityId")) {
                        // Any failure, such as an unknown drawable name, silently drops this icon.
                        try {
                            layout.addElement(new RunwayElement(3, ResourceUtil.getDrawableByName("kk_nobility_icon_lv" + value).getBitmap()));
                        } catch (Exception e) {
                        }
                    } else if (key.equals("giftId")) {
                        try {
                            // The parse and URL lookup happen before addElement, so a failure here
                            // adds no empty element.
                            String url = GiftManager.getInstance().getGiftIconUrl(Integer.parseInt(value));
                            RunwayElement element = new RunwayElement(3);
                            layout.addElement(element);
                            Runnable runnable = () -> loadImage(url, element);
                            // The Glide load is always started on the main thread, posting to it
                            // when called from another thread.
                            if (AppUtils.isMainThread()) {
                                runnable.run();
                            } else {
                                new Handler(Looper.getMainLooper()).post(runnable);
                            }
                        } catch (Exception e) {
                        }
                    }
                }

            }
        }
    }

    /**
     * Falls back to the bundled rich-level drawable when the async load yields null; if there is
     * no such resource either, the element stays without an image.
     */
    private static void applyBitmap(int seq, RunwayElement element, Bitmap bitmap) {
        if (bitmap == null) {
            int res;
            if ((res = ResourceUtil.getRichLevelResId(seq)) > 0) {
                element.setBitmap(ResourceUtil.getDrawable(res).getBitmap());
            }
        } else {
            element.setBitmap(bitmap);
        }

    }

    /**
     * The untyped SimpleTarget receives the bitmap as an Object and casts it, then scales it into
     * the element and repaints when the item has already been rendered once.
     */
    private void loadImage(String url, RunwayElement element) {
        SimpleTarget simpleTarget = GlideApp.with(ActivityStack.getContext()).asBitmap().load(url).into(new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object bitmap, @Nullable Transition transition) {
                onBitmapReady((Bitmap) bitmap, transition);
            }

            public void onBitmapReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                element.setBitmap(resource);
                if (initialized) {
                    renderBitmap();
                }
            }
        });
    }

    /**
     * Must run before createTexture uses itemWidth, wrapWidth and wrapHeight; renderBitmap calls
     * it first each time.
     */
    public void measure() {
        itemWidth = layout.measureWidth();
        wrapWidth = toTextureSize((int) itemWidth);
        wrapHeight = toTextureSize((int) MarqueeView.MARQUEE_HEIGHT);
    }

    @Override
    protected void draw(GL10 gl) {
        synchronized (lock) {
            if (loadFailed) return;

            // After release() the old texture id is still set but textureLoaded is false, so the
            // texture is deleted here and then rebuilt below.
            if (!textureLoaded && textureId > 0) {
                gl.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = 0;
            }


            if (textureId == 0) createTexture(gl);

            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);

            gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);

            // Disable the client state before leaving
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

            gl.glDisable(GL10.GL_TEXTURE_2D);
        }
    }

    @Override
    protected void onReset() {

    }

    @Override
    protected void createTexture(GL10 gl) {

        if (textureId == 0) {
            // Repaints when release() has recycled the bitmap or nothing has been painted yet.
            if (bitmap == null || bitmap.isRecycled()) renderBitmap();
            try {
                vertexBuffer = createVertexBuffer(itemWidth, MarqueeView.MARQUEE_HEIGHT, scale);
                indexBuffer = createIndexBuffer();
                // The bitmap is larger than the content, so texture coordinates stop at the used
                // fraction. Example: itemWidth 300 in a 512-wide texture gives 300/512 ≈ 0.586.
                float wRatio = itemWidth / wrapWidth;
                float hRatio = MarqueeView.MARQUEE_HEIGHT / wrapHeight;

                // The first two coordinates take the lower edge of the used area (t = hRatio), the
                // last two take the bitmap's top row (t = 0).
                float textureCoordinates[] = {
                        0f, hRatio,
                        wRatio, hRatio,
                        0f, 0f,
                        wRatio, 0,

                };
                texCoordBuffer = createFloatBuffer(textureCoordinates);
                textureId = loadTexture(bitmap, gl);
                textureLoaded = true;
            } catch (Exception e) {
                textureLoaded = false;
                loadFailed = true;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for every argument, the item itself included, so lookups by equality never
        // match a NormalRunway.
        return false;
    }

    @Override
    protected float getItemWidth() {
        // Reads under the draw lock, so the width is not read halfway through a texture rebuild.
        synchronized (lock) {
            return itemWidth;
        }
    }

    @Override
    protected void release() {
        // Shares the lock with draw, so the bitmap is not recycled while a texture is built from
        // it. Clearing textureLoaded makes the next draw delete the old texture and build a fresh one.
        synchronized (lock) {
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            bitmap = null;
            // clear() only resets position and limit; createTexture builds new buffers anyway.
            if (vertexBuffer != null) vertexBuffer.clear();
            if (texCoordBuffer != null) texCoordBuffer.clear();
            if (indexBuffer != null) indexBuffer.clear();
            textureLoaded = false;
        }
    }

    @Override
    public String toString() {
        return content;
    }

    @Override
    public Long getItemId() {
        return itemId;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public int getLevel() {
        return level;
    }

    /**
     * A null argument leaves text unchanged.
     */
    public void setText(StringBuilder s) {
        if (null != s) text = s.toString();
    }

    @Override
    public void renderBitmap() {
        measure();

        // Set before any early return, so icons that arrive later trigger a repaint.
        initialized = true;

        Log.v("NormalRunway", "init wrapBitmap = " + wrapWidth + " x " + wrapHeight + "  itemWidth = " + itemWidth);
        Bitmap canvaBitmap;
        try {
            // The canvas is 50 pixels wider than wrapWidth.
            canvaBitmap = Bitmap.createBitmap(wrapWidth + 50, wrapHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return;
        }

        if (canvaBitmap == null) return;
        Canvas canvas = new Canvas(canvaBitmap);


        // Text baseline in pixels, e.g. 19 × 3 = 57 at density 3.
        int yPosition = (int) (StoragePaths.density * 19);
        rendered = false;

        //update position
        if (layout.elements != null) {
            RunwayElement preElem = null;
            float pos = 0;

            for (int i = 0; i < layout.elements.size(); i++) {
                RunwayElement elem = layout.elements.get(i);

                switch (elem.type) {
                    case 1:
                        paint.setColor(TRANSLUCENT_WHITE_COLOR);
                        canvas.drawText(elem.text, pos, yPosition, paint);
                        pos += elem.width;
                        break;
                    case 2:
                        paint.setColor(WHITE_COLOR);
                        canvas.drawText(elem.text, pos, yPosition, paint);
                        pos += elem.width;
                        break;
                    case 3:
                        paint.setColor(WHITE_COLOR);
                        if (elem.image != null) {
                            // A gap of 5 × density between two adjacent icons, matching the extra
                            // width counted in measureWidth.
                            if (preElem != null && preElem.type == 3) pos += 5 * StoragePaths.density;// 间隙问题
                            float startY = getImageTop(elem.image);
                            canvas.drawBitmap(elem.image, pos, startY, paint);
                            pos += elem.width;
                        } else {
                            // An icon is still loading: the partial canvas is discarded and bitmap
                            // keeps its previous value, so draw keeps using the old content.
                            rendered = false;
                            return;
                        }
                        break;
                }

                preElem = elem;
            }
        }

        rendered = true;
        bitmap = canvaBitmap;
        // The ready callback fires only on the first complete paint; later repaints from late
        // icons do not fire it again.
        if (!callbackInvoked && readyCallback != null) {
            callbackInvoked = true;
            readyCallback.invoke();
        }
    }

    /**
     * 自定义排版
     */
    public static class RunwayLayout {
        /**
         * Null until the first addElement, so measureWidth needs at least one element.
         */
        public ArrayList<RunwayElement> elements;
        float width = 0;
        private RunwayElement previous;

        public void addElement(RunwayElement element) {
            if (elements == null) {
                elements = new ArrayList<>();
            }
            elements.add(element);
        }

        /**
         * Sums element widths plus 5 × density for each icon that follows another icon. Example at
         * density 2: text 100, icon 30, icon 30 gives 100 + 30 + 30 + 10 = 170.
         */
        public float measureWidth() {
            width = 0;
            for (int i = 0; i < elements.size(); i++) {
                RunwayElement e = elements.get(i);
                width += e.width;
                if (e.type == 3 && previous.type == 3)
                    width += StoragePaths.density * 5;
                previous = e;
            }
            return width;
        }
    }

    /**
     * 自定义排版元素
     */
    public static class RunwayElement {
        /**
         * 1 is dim text, 2 is bright text, 3 is an icon.
         */
        int type;
        String text;
        Bitmap image;
        float width;
        public boolean highLight = false;

        public RunwayElement(int type) {
            this.type = type;
        }


        /**
         * Keeps the bitmap at its own size, unlike setBitmap, which scales icons to a fixed
         * height.
         */
        public RunwayElement(int type, Bitmap image) {
            this.type = type;
            this.image = image;
            this.width = image != null ? image.getWidth() : 0;
        }

        public RunwayElement(int type, String text, Paint paint) {
            this.text = text;
            this.type = type;
            this.width = paint.measureText(text);
        }

        /**
         * Scales to dpToPx(14) pixels high and keeps the aspect ratio with integer division.
         * Example: if that height is 42, a 40×20 bitmap becomes 84×42, and width is updated to
         * match.
         */
        public void setBitmap(Bitmap bitmap) {
            int targetHeight = AppUtils.dpToPx(14);
            int targetWidth = targetHeight * bitmap.getWidth() / bitmap.getHeight();
            width = targetWidth;
            this.image = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        }
    }

    /**
     * Fluent setters write straight into the runway; content has to be set before build() parses
     * it.
     */
    public static class RunwayBuilder {
        NormalRunway runway;

        public RunwayBuilder(Context context) {
            runway = new NormalRunway(context);
        }

        public RunwayBuilder setTypeId(int typeId) {
            runway.typeId = typeId;
            return this;
        }

        public RunwayBuilder setItemId(long itemId) {
            runway.itemId = itemId;
            return this;
        }

        public RunwayBuilder setLevel(int level) {
            runway.level = level;
            return this;
        }

        public RunwayBuilder setContent(String content) {
            runway.content = content;
            return this;
        }

        public RunwayBuilder setBadgeType(int badgeType) {
            runway.badgeType = badgeType;
            return this;
        }

        public RunwayBuilder setTimestamp(long timestamp) {
            runway.timestamp = timestamp;
            return this;
        }

        public RunwayBuilder setItemIds(ArrayList<Long> itemIds) {
            runway.itemIds = itemIds;
            return this;
        }

        /**
         * Parses content only now, so setters called after build() have no effect on the layout.
         */
        public NormalRunway build() {
            runway.buildContent();
            return runway;
        }
    }
}
