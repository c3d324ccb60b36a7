/*
 * Shows a swipeable pager of full-size images. Its pages are either a fixed list of paths to view,
 * or the picker's images with a tap-to-toggle selection mark. In view-only mode the pages come
 * from filePath. Otherwise each page's path comes from allImages when that list is non-empty, or
 * else from the directory chosen by currentPosition. A selection toggle edits filePath in place
 * and then passes that same list to the OnSelectImageListener. The setters only store values and
 * notify the pager of nothing.
 */
package com.zalmelio.connotations.android.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.utils.ScaleUtils;
import com.zalmelio.connotations.view.ZoomableDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

public class BigImageAdapter extends PagerAdapter{

    /**
     * When true, pages come from filePath alone and the selection mark is hidden.
     */
    private boolean isOnlyShow; //是否是仅仅显示图片
    /**
     * Holds the paths to display in view-only mode, or the current selection otherwise; the list
     * passed to setFilePath is kept and edited in place, not copied.
     */
    private List<String> filePath;
    private Context context;

    private List<SingleImageModel> allImages;//所有的图片
    private List<SingleImageDirectories> imageDirectories;//文件夹的路径

    /**
     * Index into imageDirectories, read only when allImages is null or empty; it stays -1 until
     * setCurrentPosition is called.
     */
    private int currentPosition=-1;//记录当前的显示文件夹的id

    /**
     * Images chosen earlier, which count against the limit of 9 when adding.
     */
    private int alreadySelectedCount;//已经选择的图片

    private OnSelectImageListener listener;

    public BigImageAdapter(Context context, List<SingleImageModel> allImages, List<SingleImageDirectories> imageDirectories) {
        this.context = context;
        this.allImages = allImages;
        this.imageDirectories = imageDirectories;
    }

    public void setListener(OnSelectImageListener listener) {
        this.listener = listener;
    }

    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setOnlyShow(boolean onlyShow) {
        isOnlyShow = onlyShow;
    }

    public void setAlreadySelectedCount(int alreadySelectedCount) {
        this.alreadySelectedCount = alreadySelectedCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // The count follows the same source order as getImageDirectoryModelUrlFromMapById: the
        // view-only list, then allImages when non-empty, else the chosen directory's image count;
        // if none of these applies it is 0.
        if(isOnlyShow){
            return filePath.size();
        }else {
            if (allImages != null && allImages.size() > 0) {//如果当前显示的是全部的图片
                return allImages.size();
            } else {
                if (imageDirectories != null && imageDirectories.size()>0&&imageDirectories.size() > currentPosition) {//当前显示的某个文件夹的图片数量
                    return imageDirectories.get(currentPosition).getImages().getImageCounts();
                }
            }
            return 0;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because the view is inserted into the container explicitly
        // below.
        View view=LayoutInflater.from(context).inflate(R.layout.item_big_image,container,false);
        ZoomableDraweeView sdv=view.findViewById(R.id.image);

        ImageView select=view.findViewById(R.id.imageSelect);

        final String fileName;
        if(isOnlyShow){
            fileName=filePath.get(position);
            // INVISIBLE rather than GONE keeps the mark's space in the layout.
            select.setVisibility(View.INVISIBLE);
        }else{
            fileName = getImageDirectoryModelUrlFromMapById(position);

            //设置显示图片是否选择
            if(filePath.contains(fileName)){
                select.setImageResource(R.mipmap.chooser_bg_editing_select_icon);
            }else{
                select.setImageResource(R.mipmap.chooser_bg_editing_icon_normal);
            }
            select.setOnClickListener(view1 -> {
                // First guard: once 9 paths are held, only a tap on an already-selected image gets
                // through, and that tap removes it.
                if(filePath.size()>=9&&!filePath.contains(fileName)){
                    Toast.makeText(context.getApplicationContext(), "最多只能选择9张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Removal is always allowed; the icon is switched back before the path is dropped.
                if(filePath.contains(fileName)){
                    select.setImageResource(R.mipmap.chooser_bg_editing_icon_normal);
                    filePath.remove(fileName);
                }else{
                    // Adding also counts images chosen earlier: with alreadySelectedCount 3 and 6
                    // held, 6+3=9 rejects the tap and the toast names 9-3=6 as the limit.
                    if(filePath.size()+alreadySelectedCount>=9) {//已经选择的图片数量
                        Toast.makeText(context.getApplicationContext(), "本次最多只能选择"+(9-alreadySelectedCount)+"张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    select.setImageResource(R.mipmap.chooser_bg_editing_select_icon);
                    filePath.add(fileName);
                }
                // Reached only after an accepted change; rejected taps return before this line and
                // notify nothing.
                listener.onImageSelect(filePath);
            });
        }
        // Loads the local file through Fresco, downsampled to the width and height ScaleUtils
        // reports for the context, so large photos are not decoded at full resolution.
        ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://"+fileName))
                .setResizeOptions(new ResizeOptions(ScaleUtils.getWidth(context),ScaleUtils.getHeight(context)))
                .build();
        // Passing the view's old controller lets the Fresco builder reuse it where possible.
        PipelineDraweeController frescoController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(sdv.getController())
                .setImageRequest(build)
                .build();
        sdv.setController(frescoController);

        // The view itself is the page key returned to the pager; isViewFromObject matches it by
        // equals and destroyItem removes it.
        container.addView(view,0);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    /**
     * Maps a page index to a file path; id indexes allImages when that list is non-empty,
     * otherwise the chosen directory's images.
     */
    private String getImageDirectoryModelUrlFromMapById(int id){
        if ( allImages != null && allImages.size()>0) {
            return allImages.get(id).getPath();
        }else {
            return imageDirectories.get(currentPosition).getImages().getImagePath(id);
        }
    }

    public interface OnSelectImageListener{
        //选择图片
        void onImageSelect(List<String> select);
    }


}
