/*
 * Backs a wish editing list that puts the wishes already chosen above the ones still selectable.
 * Rows run in a fixed order: a chosen header with the count out of the maximum, the chosen items,
 * a selectable header, then either the selectable items or one empty hint. getItemCount,
 * getItemViewType and the index math in onBindViewHolder must all agree on that order.
 * setSelectedData fills the chosen list and the full flag, and the flag decides how selectable
 * rows react to taps, which go out through WishEditListener.
 */
package com.galmeto.meshow.room.wish.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.WishGoodsBean;
import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.wish.WishItemView;

import java.util.ArrayList;
import java.util.List;

public class WishEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<WishGoodsDetailsBean> wishList;
    private List<WishGoodsDetailsBean> selectedList;
    private WishEditListener listener;

    /**
     * selectedCount is the size of the chosen list from the last setSelectedData call. full turns
     * true once the count reaches maxCount, for example 3 chosen of a maximum of 3.
     */
    private int selectedCount;
    private int maxCount;
    private boolean full;

    public WishEditAdapter(Context context) {
        this.mContext = context;
        wishList = new ArrayList<>();
        selectedList = new ArrayList<>();
    }

    /**
     * This does not notify, so the new rows appear only on the next setWishList, appendWishList or
     * other notify. Call it before those.
     */
    public void setSelectedData(WishGoodsBean wishData) {
        selectedList.clear();
        selectedCount = wishData.getCwishGoodsList().size();
        maxCount = wishData.getMaxWishGoodsCount();
        if (selectedCount >= maxCount) {
            full = true;
        } else {
            full = false;
        }
        selectedList.addAll(wishData.getCwishGoodsList());
    }

    public void setWishList(List<WishGoodsDetailsBean> overlays) {
        wishList.clear();
        wishList.addAll(overlays);
        notifyDataSetChanged();
    }

    /**
     * Adds to the end without clearing. notifyDataSetChanged rebinds every row, which also moves
     * the hidden divider off the old last item.
     */
    public void appendWishList(List<WishGoodsDetailsBean> overlays) {
        wishList.addAll(overlays);
        notifyDataSetChanged();
    }

    public void setListener(WishEditListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 3 share one header layout, and types 0 and 4 share one item layout. Separate
        // holder classes let onBindViewHolder tell them apart with instanceof.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.kk_hall_info_empty_item, parent, false);
            return new EmptyHolder(view);
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.kk_wish_edit_selected_item, parent,
                    false);
            return new SelectedHeaderHolder(view);
        }
        if (viewType == 4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.kk_wish_edit_item, parent, false);
            return new SelectedItemHolder(view);
        }
        if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.kk_wish_edit_selected_item, parent, false);
            return new SelectedFooterHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.kk_wish_edit_item, parent, false);
        return new WishItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WishItemHolder) {
            Logger.log("WishEditAdapter", "position = " + position);
            WishItemHolder wishHolder = (WishItemHolder) holder;
            // The number of rows before the first selectable item is 2 when nothing is chosen (the
            // chosen header and the selectable header), otherwise 2 plus the chosen count. For
            // example, with 2 chosen, position 4 maps to wish index 0.
            if (selectedCount <= 0) {
                bindWishItem(wishHolder, wishList.get(position - 2), position - 2);
            } else {
                bindWishItem(wishHolder, wishList.get(position - 2 - selectedList.size()), position - 2 - selectedList.size());
            }
        } else if (holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.emptyText.setText(R.string.kk_wish_selectable_empty);
            emptyHolder.emptyImage.setImageResource(R.drawable.kk_kbao_nodata);
        } else if (holder instanceof SelectedHeaderHolder) {
            SelectedHeaderHolder headerHolder = (SelectedHeaderHolder) holder;
            headerHolder.selectedText.setText(AppUtils.getFormattedString(R.string.kk_wish_selected, selectedCount, maxCount));
        } else if (holder instanceof SelectedItemHolder) {
            SelectedItemHolder itemHolder = (SelectedItemHolder) holder;
            // Chosen items start right after the header, so position 1 is index 0.
            bindSelectedItem(itemHolder, selectedList.get(position - 1), position - 1);
        } else if (holder instanceof SelectedFooterHolder) {
            SelectedFooterHolder footerHolder = (SelectedFooterHolder) holder;
            footerHolder.selectedText.setText(AppUtils.getStringRes(R.string.kk_wish_selectable));
        }
    }

    private void bindWishItem(WishItemHolder holder, WishGoodsDetailsBean data, int position) {
        // When full, selectable rows get a different item type and a tap only shows a toast.
        // Otherwise a tap passes the item to onWishSelected. With no listener set, neither path
        // does anything.
        if (full) {
            holder.wishItem.setType(6);
            holder.wishItem.setData(data);
            holder.wishItem.setButtonClickListener(wishData -> {
                if (listener != null) {
                    AppUtils.showToastSafely(AppUtils.getStringRes(R.string.kk_wish_full));
                }
            });
        } else {
            holder.wishItem.setType(1);
            holder.wishItem.setData(data);
            holder.wishItem.setButtonClickListener(wishData -> {
                if (listener != null) {
                    listener.onWishSelected(wishData);
                }
            });
        }
        // The last selectable row drops its divider, checked against the wish list size.
        if (position == wishList.size() - 1) {
            holder.wishItem.hideDivider();
        } else {
            holder.wishItem.showDivider();
        }
    }

    private void bindSelectedItem(SelectedItemHolder holder, WishGoodsDetailsBean data, int position) {
        holder.wishItem.setType(2);
        holder.wishItem.setData(data);
        holder.wishItem.setButtonClickListener(wishData -> {
            if (listener != null) {
                // Reports the id captured at bind time, not anything taken from the wishData the
                // view passes back.
                listener.onWishIdSelected(data.getWishGoodsId());
            }
        });
        // The divider is hidden at index maxCount - 1, which is the last slot when the chosen list
        // is full. With fewer chosen than the maximum, every chosen row keeps its divider.
        if (position == maxCount - 1) {
            holder.wishItem.hideDivider();
        } else {
            holder.wishItem.showDivider();
        }
    }

    @Override
    public int getItemCount() {
        // If both lists are empty the count is 2 (the header and the empty hint, with no
        // selectable header). If only the chosen list has items it is 2 + 1 + chosen, the extra 1
        // being the empty hint after the selectable header. For example, 2 chosen and 3 selectable
        // give 7.
        if (selectedList.isEmpty()) {
            if (wishList.isEmpty()) {
                return 2;
            }
            return 2 + wishList.size();
        }
        if (wishList.isEmpty()) {
            return 2 + 1 + selectedList.size();
        }
        return 2 + selectedList.size() + wishList.size();
    }

    // view types: 0 wish item, 1 empty hint, 2 selected header, 3 selectable header, 4 selected item
    @Override
    public int getItemViewType(int position) {
        // Only when both lists are empty is position 1 the empty hint instead of the selectable
        // header. In every other case the selectable header comes right after the last chosen row.
        if (selectedList.isEmpty()) {
            if (wishList.isEmpty()) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
            if (position == 0) {
                return 2;
            } else if (position == 1) {
                return 3;
            } else {
                return 0;
            }
        } else {
            if (wishList.isEmpty()) {
                if (position == 0) {
                    return 2;
                } else if (position < selectedList.size() + 1) {
                    return 4;
                } else if (position == selectedList.size() + 1) {
                    return 3;
                } else {
                    return 1;
                }
            }
            if (position == 0) {
                return 2;
            } else if (position < selectedList.size() + 1) {
                return 4;
            } else if (position == selectedList.size() + 1) {
                return 3;
            } else {
                return 0;
            }
        }
    }

    /**
     * Empties both lists without notifying the view.
     */
    public void clearData() {
        if (wishList != null) {
            wishList.clear();
        }
        if (selectedList != null) {
            selectedList.clear();
        }
    }

    class WishItemHolder extends RecyclerView.ViewHolder {
        private WishItemView wishItem;

        public WishItemHolder(View itemView) {
            super(itemView);
            wishItem = itemView.findViewById(R.id.wiv_view);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        private TextView emptyText;
        private ImageView emptyImage;

        public EmptyHolder(View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(R.id.tv_text);
            emptyImage = itemView.findViewById(R.id.iv_image);
        }
    }

    class SelectedHeaderHolder extends RecyclerView.ViewHolder {
        private TextView selectedText;

        public SelectedHeaderHolder(View itemView) {
            super(itemView);
            selectedText = itemView.findViewById(R.id.tv_selected);
        }
    }

    class SelectedFooterHolder extends RecyclerView.ViewHolder {
        private TextView selectedText;

        public SelectedFooterHolder(View itemView) {
            super(itemView);
            selectedText = itemView.findViewById(R.id.tv_selected);
        }
    }

    class SelectedItemHolder extends RecyclerView.ViewHolder {
        private WishItemView wishItem;

        public SelectedItemHolder(View itemView) {
            super(itemView);
            wishItem = itemView.findViewById(R.id.wiv_view);
        }
    }

    /**
     * onWishSelected carries a tapped selectable item, while onWishIdSelected carries only the
     * goods id of a tapped chosen item.
     */
    public interface WishEditListener {
        void onWishSelected(WishGoodsDetailsBean wish);

        void onWishIdSelected(long wishId);
    }
}
