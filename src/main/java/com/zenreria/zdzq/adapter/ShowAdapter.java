/*
 * Pages through MediaModel items in a ViewPager, showing each as an image or a looping video.
 * Views are recycled: destroyItem puts a view in mViewPool and instantiateItem takes one back and
 * rebinds the ViewHolder kept as its tag. mPlayPosition names the one page whose video may play;
 * the prepared callback, updatePlayPosition and loadPlay all compare each holder's position with
 * it, and isPrepared records which positions have started. The play methods walk the container
 * captured by the first instantiateItem, so at least one page must have been created.
 */
package com.zenreria.zdzq.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenreria.pickmedialib.MediaModel;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.CustomVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowAdapter extends PagerAdapter {

    private final List<MediaModel> mData;
    /**
     * Index of the only page allowed to play; set by the constructor and changed by
     * updatePlayPosition.
     */
    private int mPlayPosition = 0;
    private final List<View> mViewPool = new ArrayList<>();
    private ViewGroup mContainer;
    /**
     * Positions whose video was prepared while current; loadPlay starts these directly instead of
     * waiting for preparation.
     */
    private final Map<Integer, Boolean> isPrepared = new HashMap<>();

    public ShowAdapter(List<MediaModel> data, int position) {
        mData = data;
        mPlayPosition = position;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mContainer == null) {
            mContainer = container;
        }

        Context context = mContainer.getContext();

        View convertView = null;
        // Takes the oldest pooled view; a new view is inflated only when the pool is empty.
        if (mViewPool.size() > 0) {
            convertView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_show, container, false);
            viewHolder = new ViewHolder(context, convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Updated on every bind because the listeners set in onBindVideo read this field when they
        // fire, so a reused holder answers for its new page.
        viewHolder.position = position;

        MediaModel model = mData.get(position);
        // 2为视频，0为图片
        if (model.getFlag() == MediaModel.FLAG_VIDEO) {

            // A flag that is neither video nor picture binds nothing, so a reused view keeps the
            // previous page's content.
            viewHolder.onBindVideo(model);
        } else if (model.getFlag() == MediaModel.FLAG_PICTURE) {
            viewHolder.onBindImage(model);
        }
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The removed view becomes reusable, and its holder keeps its old position until the next
        // bind.
        mViewPool.add(itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every attached page.
        return POSITION_NONE;
    }


    /**
     * Walks attached pages only. The new current page, if it is a video, hides its play icon and
     * cover and starts; every other video page shows the play icon and pauses. Example: with pages
     * 2 to 4 attached, moving from 3 to 4 starts page 4 and pauses page 3. A NullPointerException,
     * such as one raised before any page exists, ends the walk silently.
     */
    public void updatePlayPosition(int position) {
        if (position == mPlayPosition) {
            return;
        }
        mPlayPosition = position;

        try {
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                View childView = mContainer.getChildAt(i);
                ViewHolder holder = (ViewHolder) childView.getTag();
                MediaModel model = mData.get(holder.position);

                if (holder.position == mPlayPosition) {
                    if (model.getFlag() == MediaModel.FLAG_VIDEO) {
                        holder.videoPlayer.setVisibility(View.GONE);
                        holder.imageView.setVisibility(View.GONE);
                        holder.videoView.start();
                    }
                } else {
                    if (model.getFlag() == MediaModel.FLAG_VIDEO) {
                        holder.videoPlayer.setVisibility(View.VISIBLE);
                        holder.videoView.pause();
                    }
                }
            }
        } catch (NullPointerException e) {
        }

    }


    /**
     * 播放当前位置的视频
     */
    public void loadPlay() {
        // For the current video page, an unprepared video shows its cover and spinner and leaves
        // starting to the prepared listener, while a prepared one starts at once.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View childView = mContainer.getChildAt(i);
            ViewHolder holder = (ViewHolder) childView.getTag();
            if (holder.position == mPlayPosition && mData.get(mPlayPosition).getFlag() == MediaModel.FLAG_VIDEO) {
                if (!isPrepared.containsKey(mPlayPosition)) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.videoPlayer.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.videoView.start();
                }
            }
        }
    }

    class ViewHolder {
        Context context;
        ImageView videoPlayer;
        CustomVideoView videoView;
        ImageView imageView;
        ProgressBar progressBar;
        TextView tip;
        int position;

        /**
         * Looks up each child view once and stores the holder as the view's tag, which
         * instantiateItem and the play methods read back.
         */
        public ViewHolder(Context context, View itemView) {
            this.context = context;
            progressBar = itemView.findViewById(R.id.progress_bar);
            videoPlayer = itemView.findViewById(R.id.video_view_play);
            videoView = itemView.findViewById(R.id.video_view);
            imageView = itemView.findViewById(R.id.image_view);
            tip = itemView.findViewById(R.id.tv_tip);
            itemView.setTag(this);
        }

        private void onBindVideo(MediaModel model) {
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tip.setVisibility(View.GONE);

            //显示第一帧图片
            Glide.with(context).load(model.getPath()).into(imageView);
            //播放视频
            videoView.setVideoPath(model.getPath());
            //视频准备完好
            videoView.setOnPreparedListener(mp -> {
                // Every prepared video hides its spinner, but only the current page drops its
                // cover, starts and is recorded in isPrepared; neighbouring pages stay paused
                // behind their cover.
                progressBar.setVisibility(View.GONE);
                //判断是否是一个页面
                if (mPlayPosition == position) {
                    imageView.setVisibility(View.GONE);
                    videoView.start();
                    isPrepared.put(position, true);
                }
            });
            //视频播完成
            videoView.setOnCompletionListener(mp -> {
                // Rewinds and restarts on completion, so the video loops.
                videoView.seekTo(0);
                videoView.start();
            });

            videoView.setOnClickListener(v -> {
                // A tap toggles playback and shows the play icon while the video is paused.
                if (videoView.isPlaying()) {
                    videoPlayer.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    videoPlayer.setVisibility(View.GONE);
                    videoView.start();
                }
            });
        }

        private void onBindImage(MediaModel model) {
            // The video view is hidden so that a recycled video page shows only the image.
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tip.setVisibility(View.GONE);

            Glide.with(context).load(model.getPath()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Both callbacks return false so Glide keeps its normal handling of the
                    // target; a failure also shows the tip text.
                    progressBar.setVisibility(View.GONE);
                    tip.setVisibility(View.VISIBLE);
                    tip.setText("加载图片失败");
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
        }

    }
}
