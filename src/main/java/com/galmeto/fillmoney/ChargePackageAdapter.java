/*
 * Builds the rows of a list of the user's charge packages, pairing each UserPackageInfo with the
 * PaymentGroup whose sort equals its packageId and ordering the pairs by group size, largest
 * first. Each row shows a value, an info line, a charge button and a nested horizontal list whose
 * cells come from a per-row GiftPackageAdapter. One click listener is shared by every row's
 * button; the button's tag holds the payment type, so the listener can tell rows apart. The
 * listener should be set before rows are first drawn, because it is attached only when a row view
 * is inflated.
 */
package com.galmeto.fillmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.cfg.PaymentData;
import com.galmeto.kkcommon.payment.PaymentGroup;
import com.galmeto.kkcommon.payment.UserPackageInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class ChargePackageAdapter extends BaseAdapter {
    private List<PackageItem> items;
    Context context;
    private LayoutInflater inflater;
    View.OnClickListener clickListener;

    /**
     * The stored listener is read only in getView when a new row is inflated, so rows already
     * created keep whatever listener was current at that time.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Package and payment data are read once here; if either is null, items is left unassigned and
     * later changes to the user's packages are not picked up.
     */
    public ChargePackageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        List<UserPackageInfo> packages = UserManager.getInstance().getUserPackages();
        PaymentData payConfig = ConfigManager.getInstance().getConfig().getPaymentData();
        if (packages != null && payConfig != null) {
            items = buildPackageItems(packages, payConfig.getPayProducts());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id is stable only as long as the list is not rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageViewHolder holder = null;
        View view = convertView;
        // A new row gets its views looked up once and stored in a holder on the view's tag; a
        // recycled row reuses that holder, including its gift adapter.
        if (convertView == null) {
            holder = new PackageViewHolder();
            view = inflater.inflate(R.layout.kk_charge_package_item, parent, false);
            holder.valueText = (TextView) view.findViewById(R.id.package_value);
            holder.infoText = (TextView) view.findViewById(R.id.package_info);
            holder.chargeButton = (TextView) view.findViewById(R.id.charge_btn);
            holder.chargeButton.setOnClickListener(clickListener);
            holder.giftList = (HorizontalListView) view.findViewById(R.id.gift_list);
            // Each row owns one gift adapter for its lifetime; on recycling, only its contents are
            // replaced by setGifts below.
            holder.giftAdapter = new GiftPackageAdapter(context);
            holder.giftList.setAdapter(holder.giftAdapter);
            view.setTag(holder);
        } else {
            holder = (PackageViewHolder) convertView.getTag();
        }
        PackageItem item = items.get(position);
        if (item != null) {
            // Integer division drops the remainder: a size of 25000 shows as "2".
            holder.valueText.setText(context.getString(R.string.kk_price_w, String.valueOf(item.payment.size / 10000)));
            holder.infoText.setText(context.getString(R.string.kk_package_item_price, String.valueOf(item.payment.type)));
            // A package with isReceive equal to 1 gets a disabled button with the "given" text;
            // any other value gets the enabled "give" text, which resets recycled rows.
            if (item.packageInfo.isReceive == 1) {
                holder.chargeButton.setText(R.string.kk_given_money);
                holder.chargeButton.setEnabled(false);
            } else {
                holder.chargeButton.setText(R.string.kk_give_money);
                holder.chargeButton.setEnabled(true);
            }
            // The tag is read back by the shared click listener to know which payment type was
            // tapped.
            holder.chargeButton.setTag(item.payment.type);
            holder.giftAdapter.setGifts(item.payment.items);
        }
        return view;
    }

    // Matches each package with its payment group and keeps the list sorted by size, largest first
    private List<PackageItem> buildPackageItems(List<UserPackageInfo> packages, List<PaymentGroup> payments) {
        // With no payment groups, null is returned rather than an empty list.
        if (payments == null) {
            return null;
        }
        List<PackageItem> items = new ArrayList<PackageItem>();
        for (UserPackageInfo packageInfo : packages) {
            PackageItem item = new PackageItem();
            item.packageInfo = packageInfo;
            // The first group whose sort matches wins; later duplicates are ignored.
            for (PaymentGroup paymentGroup : payments) {
                if (paymentGroup.sort == packageInfo.packageId) {
                    item.payment = paymentGroup;
                    break;
                }
            }
            // Packages with no matching payment group are dropped from the list.
            if (item.payment == null) {
                continue;
            }
            boolean insert = false;
            int totalItems = items.size();
            // Insertion before the first smaller size keeps the list descending, and equal sizes
            // keep their arrival order; for sizes 30, 10, a new 20 goes in at index 1, giving 30,
            // 20, 10.
            for (int i = 0; i < totalItems; i++) {
                if (items.get(i).payment.size < item.payment.size) {
                    items.add(i, item);
                    insert = true;
                    break;
                }
            }
            if (!insert) {
                items.add(item);
            }
        }
        return items;
    }


    /**
     * Caches a row's child views so getView does no findViewById on recycled rows.
     */
    static class PackageViewHolder {
        TextView valueText;
        TextView infoText;
        TextView chargeButton;
        HorizontalListView giftList;
        GiftPackageAdapter giftAdapter;
    }

    /**
     * Pairs a user package with its matching payment group; buildPackageItems only keeps pairs
     * whose payment is set.
     */
    static class PackageItem {
        UserPackageInfo packageInfo;
        PaymentGroup payment;
    }
}
