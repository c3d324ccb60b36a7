/*
 * Renders a grid where adapter position 0 is a camera tile and position n shows videoFileInfos
 * entry n - 1 with its thumbnail and duration. The constructor fixes one square tile size that
 * every bind and Glide request reuses. currentPosition holds the selected data index. Tapping a
 * video updates it, reports it to OnSelectClickListener and rebinds all items so only that tile
 * shows the select overlay. Tapping the camera tile only calls onTakeVideoClick.
 */
package com.zalmelio.connotations.android.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.utils.TextUtil;

import java.util.List;

/**
 * Grid of local videos; the first item opens the camera to take a new video.
 */
public class SelectVideoAdapter extends RecyclerView.Adapter<SelectVideoAdapter.ViewHolder> {
    /**
     * Side length in pixels of each square tile, shared by the thumbnail, the select overlay and
     * the Glide override size.
     */
    private int width;
    private Context context;
    private List<VideoFileInfo> videoFileInfos;
    /**
     * Index into videoFileInfos of the selected video, not an adapter position; it starts at 0, so
     * the first video shows as selected before any tap.
     */
    private int currentPosition = 0;
    private int margin;
    private OnSelectClickListener listener;

    public SelectVideoAdapter(List<VideoFileInfo> videoFileInfos, Context context){
        this.videoFileInfos = videoFileInfos;
        this.context = context;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Example: a 1080 px wide screen with wdp_40_0 resolving to 120 px gives (1080 - 120) / 3
        // = 320 px per tile; integer division drops any remainder.
        width = (metrics.widthPixels - (int)context.getResources().getDimension(R.dimen.wdp_40_0)) / 3;
        margin = (int)context.getResources().getDimension(R.dimen.wdp_8_0);
    }

    public void setListener(OnSelectClickListener listener){
        this.listener = listener;
    }

    public void setVideoFileInfos(List<VideoFileInfo> videoFileInfos){
        this.videoFileInfos = videoFileInfos;
        // Rebinds every tile; currentPosition is kept, so the same index stays selected in the new
        // list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_select_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        layoutParams.setMargins(0, margin, 0, 0);
        holder.sdv.setLayoutParams(layoutParams);
        holder.select.setLayoutParams(layoutParams);
        holder.select.setImageResource(R.drawable.select_video_shape);

        if (position == 0) {
            holder.textView.setVisibility(View.GONE);
            // Cancels any Glide load still pending for this recycled view, so a video thumbnail
            // cannot land on top of the camera icon.
            Glide.with(context).clear(holder.sdv);
            holder.sdv.setBackgroundResource(R.mipmap.chooser_item_camera_bg);
            holder.sdv.setImageResource(R.mipmap.chooser_item_camere_icon);
            holder.select.setVisibility(View.GONE);
        } else {
            int pos = position - 1;
            holder.textView.setVisibility(View.VISIBLE);
            holder.sdv.setBackgroundResource(0);
            String thumbPath = videoFileInfos.get(pos).getFileThumbnais();
            String filePath = videoFileInfos.get(pos).getFilePath();
            // With no thumbnail path, the video file itself is handed to Glide.
            if (TextUtils.isEmpty(thumbPath)){
                thumbPath = filePath;
            }

            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .override(width, width);
            Glide.with(context)
                    .load(Uri.parse("file://" + thumbPath))
                    .apply(options)
                    .into(holder.sdv);

            if (currentPosition == pos){
                holder.select.setVisibility(View.VISIBLE);
            } else {
                holder.select.setVisibility(View.GONE);
            }
            // The int cast applies before the division, so 65432 ms becomes 65 seconds for
            // TextUtil.getTime.
            holder.textView.setText(TextUtil.getTime((int)videoFileInfos.get(pos).getFileDuration() / 1000));
        }

        // position is captured at bind time; it stays current because every tap ends in
        // notifyDataSetChanged, which rebinds every holder.
        holder.sdv.setOnClickListener(view -> {
            if (position == 0){
                if (listener != null){
                    listener.onTakeVideoClick();
                }
            } else {
                currentPosition = position - 1;
                // Shows the overlay at once; the rebind below hides it on the previously selected
                // tile.
                holder.select.setVisibility(View.VISIBLE);
                if (listener != null){
                    listener.onVideoSelectClick(currentPosition);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra item is the camera tile, and a null or empty list still yields that single
        // tile.
        if (videoFileInfos != null && videoFileInfos.size() > 0){
            return videoFileInfos.size() + 1;
        } else {
            return 1;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView sdv;
        private TextView textView;
        private ImageView select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sdv = itemView.findViewById(R.id.sdv);
            textView = itemView.findViewById(R.id.time);
            select = itemView.findViewById(R.id.select);
        }
    }

    public interface OnSelectClickListener{
        void onVideoSelectClick(int position);
        void onTakeVideoClick();
    }
}
