/*
 * Backs the picker's three-column thumbnail grid, showing either all images or one directory, with
 * a camera entry in front in the all-images view. currentPosition picks the source: -1 means
 * allImages with every image shifted down one row, and any other value indexes imageDirectories.
 * Each thumbnail has a check mark that toggles its path in a private selection list, capped at 9
 * including images chosen earlier. Every change is reported through OnItemClickListener, as are
 * taps on the camera cell and on thumbnails. setData, setPosition and setFilePath each refresh the
 * whole grid.
 */
package com.zalmelio.connotations.android.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * -1 shows all images with the camera cell at row 0; any other value is the index of the
     * directory shown.
     */
    private int currentPosition = -1;
    /**
     * Side length in pixels of each square thumbnail, computed once from the screen width.
     */
    private int width;
    private int margin;
    private int alreadySelectedCount;//已经选择的图片

    private Context context;
    /**
     * Private copy of the selection; setFilePath replaces its contents rather than the reference,
     * and the click handlers edit it in place.
     */
    private List<String> filePath = new ArrayList<>();
    private List<SingleImageModel> allImages;//所有的图片
    private List<SingleImageDirectories> imageDirectories;//文件夹的路径
    private OnItemClickListener listener;

    class ViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView sdv;
        private ImageView checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sdv=itemView.findViewById(R.id.sdv);
            checkBox=itemView.findViewById(R.id.checkBox);
        }
    }

    public ImageAdapter(Context context, List<SingleImageModel> allImages, List<SingleImageDirectories> imageDirectories) {
        this.context=context;
        this.allImages=allImages;
        this.imageDirectories=imageDirectories;
        WindowManager manager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics=new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        int windowWidth=displayMetrics.widthPixels;

        //40是两边的边界宽度
        width=(windowWidth-(int)context.getResources().getDimension(R.dimen.wdp_40_0))/3;

        margin=(int)context.getResources().getDimension(R.dimen.wdp_8_0);
    }

    public void setAlreadySelectedCount(int alreadySelectedCount) {
        this.alreadySelectedCount = alreadySelectedCount;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.item_image_adapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // New params on every bind make each cell a width-by-width square with a top margin,
        // whatever the recycled holder had before.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(width,width);
        layoutParams.setMargins(0,margin,0,0);
        holder.sdv.setLayoutParams(layoutParams);

        //显示全部图片时第一项是拍照入口
        if(currentPosition==-1&&position==0){
            holder.sdv.setBackgroundResource(R.mipmap.chooser_item_camera_bg);
            holder.sdv.setImageURI(Uri.parse("res:///"+R.mipmap.chooser_item_camera_icon));
            holder.checkBox.setVisibility(View.GONE);
        }else {
            int filePosition=position;
            // In the all-images view each row is one ahead of the list, so row 5 reads allImages
            // index 4.
            if(currentPosition==-1){
                filePosition=position-1;
            }
            // Must be made visible again, because a recycled holder may have been the camera cell.
            holder.checkBox.setVisibility(View.VISIBLE);
            String imagePath = getImageDirectoryModelUrlFromMapById(filePosition);

            // Selection is matched by path string, so the mark reflects the state of filePath at
            // bind time.
            if(filePath.contains(imagePath)){
                holder.checkBox.setImageResource(R.drawable.radio_circle_bg);
            }else{
                holder.checkBox.setImageResource(R.mipmap.radio_button_normal);
            }
            // Decodes the local file at the cell size to keep the grid's memory use small.
            ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + imagePath))
                    .setResizeOptions(new ResizeOptions(width, width))
                    .build();
            PipelineDraweeController frescoController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.sdv.getController())
                    .setImageRequest(build)
                    .build();
            holder.sdv.setController(frescoController);

            holder.checkBox.setOnClickListener(view -> {
                // Once 9 paths are held, only a tap on a selected image gets through, and that tap
                // removes it.
                if(filePath.size()>=9&&!filePath.contains(imagePath)){
                    Toast.makeText(context.getApplicationContext(), "最多只能选择9张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(filePath.contains(imagePath)){
                    filePath.remove(imagePath);
                    holder.checkBox.setImageResource(R.mipmap.radio_button_normal);
                }else{
                    // Adding also counts images chosen earlier: with 2 earlier and 7 here, 7+2=9
                    // rejects the tap and the toast allows 9-2=7.
                    if(filePath.size()+alreadySelectedCount>=9) {//已经选择的图片数量
                        Toast.makeText(context.getApplicationContext(), "本次最多只能选择"+(9-alreadySelectedCount)+"张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    filePath.add(imagePath);
                    holder.checkBox.setImageResource(R.drawable.radio_circle_bg);
                }
                // Passes the adapter's own list, not a copy, after each accepted change.
                listener.onImageSelect(filePath);
            });
        }

        // Set on every row, the camera cell included; the position captured here is the adapter
        // row, so in the all-images view it is one more than the allImages index.
        holder.sdv.setOnClickListener(view -> {
            if(currentPosition==-1&&position==0){
                listener.onTakcPicClick();
            }else {
                listener.onShowBigImage(position,currentPosition);
            }
        });
    }

    /**
     * Unlike BigImageAdapter, the source here is chosen by currentPosition alone, so -1 always
     * reads allImages.
     */
    private String getImageDirectoryModelUrlFromMapById(int id){
        if (currentPosition == -1) {
            return allImages.get(id).getPath();
        }
        else
        {
            return imageDirectories.get(currentPosition).getImages().getImagePath(id);

        }
    }


    @Override
    public int getItemCount() {
        if(currentPosition==-1){
            // One extra row for the camera cell.
            return allImages.size()+1;
        }else {
            // A directory view has no camera cell, so the count is just that directory's image
            // count.
            return imageDirectories.get(currentPosition).getImages().getImageCounts();
        }
    }

    public void setData(List<SingleImageModel> allImages, List<SingleImageDirectories> imageDirectories){
        this.allImages=allImages;
        this.imageDirectories=imageDirectories;
        notifyDataSetChanged();
    }

    public void setPosition(int currentPosition){
        this.currentPosition=currentPosition;
        notifyDataSetChanged();
    }

    public void setFilePath(List<String> filePath) {
        // Clearing and refilling keeps this adapter's list separate from the caller's list.
        this.filePath.clear();
        this.filePath.addAll(filePath);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onShowBigImage(int position,int currentPosition);
        void onTakcPicClick();
        void onImageSelect(List<String> select);
    }

}
