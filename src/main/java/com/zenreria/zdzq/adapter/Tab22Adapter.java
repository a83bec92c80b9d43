/*
 * Binds each VideoModel's cover into the iv1 image of an item_tab22 row, with Glide loading it
 * through the adapter's context.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.VideoModel;

public class Tab22Adapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    private int type;

    public Tab22Adapter() {
        super(R.layout.item_tab22);
        type = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {

        ImageView imageView = holder.getView(R.id.iv1);
        Glide.with(getContext()).load(item.cover).into(imageView);
    }
}
