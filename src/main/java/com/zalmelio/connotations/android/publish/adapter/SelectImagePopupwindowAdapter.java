/*
 * Fills the directory-chooser list of a popup: row 0 stands for all images and each later row for
 * one directory in items. Each row shows a cover image, a name and an image count. currentPosition
 * records the chosen entry as a directory index, with -1 for the all-images row, and the chosen
 * row shows a visible mark tagged "picked". A row tap stores the new choice, reports it through
 * OnPopupWindowItemClick, then redraws every row so the mark moves.
 */
package com.zalmelio.connotations.android.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.List;

public class SelectImagePopupwindowAdapter extends RecyclerView.Adapter<SelectImagePopupwindowAdapter.ViewHolder> {
    class ViewHolder extends  RecyclerView.ViewHolder{

        private SimpleDraweeView sdv;
        private SimpleDraweeView select;
        private TextView imageDir;
        private TextView imageSize;

        private RelativeLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sdv=itemView.findViewById(R.id.sdv);
            select=itemView.findViewById(R.id.select);
            imageDir=itemView.findViewById(R.id.imageDir);
            imageSize=itemView.findViewById(R.id.imageSize);
            itemLayout=itemView.findViewById(R.id.itemLayout);
        }
    }

    /**
     * -1 marks the all-images row; any other value is an index into items, one less than its row.
     */
    private int currentPosition=-1;

    private List<SingleImageDirectories> items;
    private Context context;

    private OnPopupWindowItemClick listener;

    /**
     * Side length of the cover thumbnail, taken from a dimension resource.
     */
    private int width;//图片的显示大小

    public SelectImagePopupwindowAdapter(Context context,List<SingleImageDirectories> list){
        this.items=list;
        this.context = context;
        width= (int) context.getResources().getDimension(R.dimen.wdp_60_0);
    }

    public void setListener(OnPopupWindowItemClick listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With no directories the list is empty; otherwise there is one extra row for all images.
        return items.size()<=0?0:items.size()+1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_select_popupwindow,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path;

        holder.imageDir.setTag(position);
        // Row 0 is the all-images entry (view type 0); every other row is type 1.
        if(getItemViewType(position)==0){
            holder.imageDir.setText(R.string.all_pic);
            int count=0;
            // The all-images count is the sum of each directory's count, so directories of 12 and
            // 30 give 42.
            for(SingleImageDirectories sid:items){
                count+=sid.getImages().getImageCounts();
            }
            holder.imageSize.setText(count+"");
            // The all-images cover is the first image of the first directory.
            path=items.get(0).getImages().getImagePath(0);

            if(currentPosition==-1){
                // The tag mirrors the visibility, so code reading the view can tell which row is
                // chosen.
                holder.select.setTag("picked");
                holder.select.setVisibility(View.VISIBLE);
            }else {
                holder.select.setTag(null);
                holder.select.setVisibility(View.INVISIBLE);
            }

        }else {
            // Rows are one ahead of items, so row 3 shows items index 2.
            holder.imageSize.setText(items.get(position-1).getImages().getImageCounts()+"");

            if(currentPosition==position-1){
                holder.select.setTag("picked");
                holder.select.setVisibility(View.VISIBLE);
            }else {
                holder.select.setTag(null);
                holder.select.setVisibility(View.INVISIBLE);
            }

            // Shows only the last path segment of the directory, followed by a space.
            holder.imageDir.setText(new File(items.get(position-1).getDirectoryPath()).getName()+" ");
            path=items.get(position-1).getImages().getImagePath(0);
        }
        // Decodes the cover at thumbnail size.
        ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" +path))
                .setResizeOptions(new ResizeOptions(width, width))
                .build();
        PipelineDraweeController frescoController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(holder.sdv.getController())
                .setImageRequest(build)
                .build();
        holder.sdv.setController(frescoController);
        holder.itemLayout.setOnClickListener(view -> {
            // Row 0 gives -1 and row n gives n-1, matching how currentPosition is read when
            // binding.
            currentPosition=position-1;
            listener.onItemClick(currentPosition);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 0;
        }
        return 1;
    }

    public interface OnPopupWindowItemClick{
        void onItemClick(int position);
    }
}
