/*
 * Shows the accounts linked to a phone number in a list, one row per account with a masked user id
 * and its nickname. getView reuses row views through an AccountViewHolder stored as the view tag.
 * It hides the divider under the last row so the list ends without a trailing line.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.BaseListAdapter;
import com.galmeto.meshow.struct.IdentifyPhoneByType;

public class FindPwdAccountAdapter extends BaseListAdapter<IdentifyPhoneByType.AccountList> {


    public FindPwdAccountAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is passed in. Its holder is stored as
        // the tag, so later reuse skips the findViewById lookups.
        AccountViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.kk_item_find_pwd_account_list, parent, false);
            holder = new AccountViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AccountViewHolder) convertView.getTag();
        }

        if (dataList != null) {
            IdentifyPhoneByType.AccountList item = dataList.get(position);
            // The numeric id is turned into a string and masked before display. For example,
            // 12345678 has 8 - 3 = 5 middle stars and becomes 12*****8.
            String userId = maskAccountId(String.valueOf(item.userId));
            String nickName = item.nickname;
            holder.leftText.setText(userId + "   " + nickName);
            // Only the last position hides its divider. Every other row must set VISIBLE
            // explicitly, because a recycled view may still carry GONE from an earlier last row.
            if (position == dataList.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    // Keeps the first two and the last character, masks the rest with '*'
    private String maskAccountId(String accountId) {
        // Ids of one or two characters are returned unmasked. A three-character id also comes back
        // unchanged, because the loop adds no stars.
        if (accountId.length() < 3) return accountId;

        String maskString = "";
        for (int i = 0; i < accountId.length() - 3; i++) {
            maskString += "*";
        }

        return accountId.substring(0, 2) + maskString + accountId.substring(accountId.length() - 1);
    }

    /**
     * Caches the label and divider views of one row so that recycled rows need no new lookups.
     */
    public static class AccountViewHolder {
        TextView leftText;
        View divider;

        AccountViewHolder(View view) {
            this.leftText = (TextView) view.findViewById(R.id.kk_item_find_pwd_account_list_left_text);
            this.divider = view.findViewById(R.id.kk_line);
        }
    }

}
