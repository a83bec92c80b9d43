/*
 * Binds an ArticleModel to an item_tab2 row: Glide loads img1 into iv1, the title fills tv1 and
 * des fills tv2.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.ArticleModel;

public class Tab2Adapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    private int type;

    public Tab2Adapter() {
        super(R.layout.item_tab2);
        type = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {

        ImageView imageView = holder.getView(R.id.iv1);
        Glide.with(getContext()).load(item.img1).into(imageView);
        holder.setText(R.id.tv1,item.title);
        holder.setText(R.id.tv2,item.des);
    }
}
