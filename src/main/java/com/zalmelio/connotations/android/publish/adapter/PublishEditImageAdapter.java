/*
 * Lays out the editor's grid of chosen images or videos as three-column squares, each with a
 * delete mark. While fewer than 9 images are held, a trailing add cell follows them. The path list
 * given to setFilePath is kept by reference, so deletions here change the caller's list, and
 * getFilePath returns that same list. Taps go to OnItemClickListener as add, delete or show-large
 * events, and each is skipped while no listener is set. In video mode no add cell is shown and
 * every cell gets a play icon.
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

import com.zalmelio.connotations.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class PublishEditImageAdapter extends RecyclerView.Adapter<PublishEditImageAdapter.ViewHolder> {

    private int width;
    private int margin;
    /**
     * When true, cells show a play icon and the add cell is never shown; setVideo does not
     * refresh, so the change appears on the next bind.
     */
    private boolean isVideo;

    private Context context;
    private List<String> filePath=new ArrayList<>();

    private OnItemClickListener listener;

    class ViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView sdv;
        private ImageView checkBox;
        private ImageView playIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sdv=itemView.findViewById(R.id.sdv);
            checkBox=itemView.findViewById(R.id.checkBox);
            playIcon=itemView.findViewById(R.id.playIcon);
        }
    }

    public PublishEditImageAdapter(Context context) {
        this.context=context;
        WindowManager manager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics=new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        int windowWidth=displayMetrics.widthPixels;

        //40是两边的边界宽度
        width=(windowWidth-(int)context.getResources().getDimension(R.dimen.wdp_40_0))/3;

        margin=(int)context.getResources().getDimension(R.dimen.wdp_8_0);
    }

    public void setFilePath(List<String> filePath) {
        // Stores the caller's list itself; later removals in the delete handler edit that list.
        this.filePath = filePath;
        notifyDataSetChanged();
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public List<String> getFilePath() {
        return filePath;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_public_edit_image,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(width,width);
        layoutParams.setMargins(0,margin,0,0);
        holder.sdv.setLayoutParams(layoutParams);

        // Set on every bind so that a recycled holder drops a stale icon.
        holder.playIcon.setVisibility(isVideo?View.VISIBLE:View.GONE);
        //未满9张图片时最后一项是添加图片入口
        if(!isVideo&&position==getItemCount()-1&&filePath!=null&&filePath.size()<9){
            holder.sdv.setImageURI(Uri.parse("res:///"+R.mipmap.pub_important_add_img));
            holder.checkBox.setVisibility(View.GONE);
        }else {
            holder.checkBox.setVisibility(View.VISIBLE);
            // For ordinary cells the position equals the list index, since the add cell is always
            // last.
            ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" +filePath.get(position)))
                    .setResizeOptions(new ResizeOptions(width, width))
                    .build();
            PipelineDraweeController frescoController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.sdv.getController())
                    .setImageRequest(build)
                    .build();
            holder.sdv.setController(frescoController);

            holder.checkBox.setOnClickListener(view -> {
                // Removes by the position captured at bind time, then redraws the whole grid so
                // the later cells shift down by one.
                filePath.remove(position);
                notifyDataSetChanged();
                if(listener!=null){
                    // Reports the holder's layout position after the list has already shrunk.
                    listener.onDeleteImage(holder.getLayoutPosition());
                }
            });
        }
        holder.sdv.setOnClickListener(view -> {
            if(listener!=null){
                // For images, the last cell while fewer than 9 are chosen is the add entry, and any
                // other cell opens the large view.
                if(!isVideo&&position==getItemCount()-1&&filePath.size()<9){
                    listener.onAddPicClick();
                }else {
                    listener.onShowBigImage(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no cells at all, not even the add cell.
        if(filePath==null||filePath.size()==0){
            return 0;
        }else {
            // With 9 or more paths, or in video mode, there is no add cell.
            if(filePath.size()>=9||isVideo){//只能显示9张图片
                return filePath.size();
            }
            return filePath.size()+1;
        }
    }


    public interface OnItemClickListener{
        void onShowBigImage(int id);
        void onAddPicClick();
        void onDeleteImage(int id);
    }

}
