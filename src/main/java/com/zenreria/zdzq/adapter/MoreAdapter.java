/*
 * Binds each Bizhi's smallpicture into the iv1 image of an item_more row, with Glide loading it
 * through the adapter's context.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.Bizhi;

public class MoreAdapter extends BaseQuickAdapter<Bizhi, BaseViewHolder> {
    private int type;

    public MoreAdapter() {
        super(R.layout.item_more);
        type = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, Bizhi item) {

        ImageView imageView = holder.getView(R.id.iv1);
        Glide.with(getContext()).load(item.smallpicture).into(imageView);
    }
}
