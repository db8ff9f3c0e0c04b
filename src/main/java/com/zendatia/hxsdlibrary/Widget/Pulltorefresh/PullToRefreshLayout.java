package com.zendatia.hxsdlibrary.Widget.Pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh container for one content view (its child in XML, normally a
 * {@link PullableRecyclerView} or {@link WrapRecyclerView}). The header above the content and the
 * footer below it are added by this class.
 *
 * Pulling down while the content is at its top, past the header's height, and letting go calls
 * {@link OnPullListener#onRefresh}; pulling up while the content is at its bottom calls
 * {@link OnPullListener#onLoadMore}. Each gesture works only while enabled
 * ({@link #setPullDownEnable}, {@link #setPullUpEnable}) and nothing is running. The owner ends a
 * refresh or a load with {@link #refreshFinish(int)}.
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnPullListener {
        /** The user pulled down and let go (or autoRefresh was called). */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /** The user pulled up at the end of the content and let go. */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** refreshFinish result: success. */
    public static final int SUCCEED = 0;
    /** refreshFinish result: failure. */
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    /** Finger movement is halved, so the content moves slower than the finger. */
    private static final float RESISTANCE = 0.5f;
    /** Time the result text stays before the header or footer slides away. */
    private static final int FINISH_SHOW_TIME = 300;
    private static final int BACK_DURATION = 200;

    private int state = INIT;
    private OnPullListener mListener;
    private boolean canPullDown = true;
    private boolean canPullUp = true;

    private final TextView headView;
    private final TextView footView;
    private View pullableView;
    private final int headHeight;
    private final int footHeight;

    /** How far the content is moved down (header showing). */
    private float pullDownY = 0;
    /** How far the content is moved up (footer showing). */
    private float pullUpY = 0;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private int pullMode = PULL_NONE;
    private ValueAnimator backAnimator;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == INIT) {
                animateBack(0, 0);
            }
        }
    };

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = dp2px(50);
        footHeight = dp2px(50);
        headView = createTipView(context);
        footView = createTipView(context);
        addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
        addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, footHeight, Gravity.BOTTOM));
        showHeadText();
        showFootText();
        applyOffsets();
    }

    private TextView createTipView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#999999"));
        return tv;
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        canPullDown = enable;
    }

    public void setPullUpEnable(boolean enable) {
        canPullUp = enable;
    }

    /**
     * @return the content view: the first child that is not the header or the footer
     */
    public View getPullableView() {
        if (pullableView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headView && child != footView) {
                    pullableView = child;
                    break;
                }
            }
        }
        return pullableView;
    }

    /**
     * Ends a running refresh or load: shows the result for a moment, then hides the header or
     * footer. Does nothing when neither is running.
     *
     * @param refreshResult {@link #SUCCEED} or {@link #FAIL}
     */
    public void refreshFinish(int refreshResult) {
        if (state == REFRESHING) {
            state = INIT;
            headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        } else if (state == LOADING) {
            state = INIT;
            footView.setText(refreshResult == SUCCEED ? "加载完成" : "加载失败");
        } else {
            return;
        }
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, FINISH_SHOW_TIME);
    }

    /**
     * Shows the header as refreshing and calls onRefresh, as if the user had pulled down. Ignored
     * while a refresh or load is running.
     */
    public void autoRefresh() {
        if (state == REFRESHING || state == LOADING) {
            return;
        }
        removeCallbacks(hideRunnable);
        cancelBackAnimator();
        pullUpY = 0;
        pullDownY = headHeight;
        state = REFRESHING;
        showHeadText();
        applyOffsets();
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private boolean canStartPullDown() {
        View content = getPullableView();
        return canPullDown && state == INIT && content != null && !content.canScrollVertically(-1);
    }

    private boolean canStartPullUp() {
        View content = getPullableView();
        return canPullUp && state == INIT && content != null && !content.canScrollVertically(1);
    }

    /**
     * Picks the pull direction once the finger has moved past the touch slop.
     */
    private void choosePullMode(float y) {
        float dy = y - downY;
        if (Math.abs(dy) < touchSlop) {
            return;
        }
        if (dy > 0 && canStartPullDown()) {
            pullMode = PULL_DOWN;
        } else if (dy < 0 && canStartPullUp()) {
            pullMode = PULL_UP;
        }
        if (pullMode != PULL_NONE) {
            removeCallbacks(hideRunnable);
            cancelBackAnimator();
            lastY = y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                pullMode = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullMode == PULL_NONE) {
                    choosePullMode(ev.getY());
                }
                break;
            default:
                break;
        }
        return pullMode != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The content did not take the touch: follow it here.
                downY = ev.getY();
                lastY = downY;
                pullMode = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullMode == PULL_NONE) {
                    choosePullMode(ev.getY());
                    return true;
                }
                float dy = (ev.getY() - lastY) * RESISTANCE;
                lastY = ev.getY();
                float max = getHeight() > 0 ? getHeight() : Float.MAX_VALUE;
                if (pullMode == PULL_DOWN) {
                    pullDownY = Math.min(max, Math.max(0, pullDownY + dy));
                    state = pullDownY >= headHeight ? RELEASE_TO_REFRESH : INIT;
                    showHeadText();
                } else {
                    pullUpY = Math.min(max, Math.max(0, pullUpY - dy));
                    state = pullUpY >= footHeight ? RELEASE_TO_LOAD : INIT;
                    showFootText();
                }
                applyOffsets();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullMode != PULL_NONE) {
                    pullMode = PULL_NONE;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == RELEASE_TO_REFRESH) {
            state = REFRESHING;
            showHeadText();
            animateBack(headHeight, 0);
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (state == RELEASE_TO_LOAD) {
            state = LOADING;
            showFootText();
            animateBack(0, footHeight);
            if (mListener != null) {
                mListener.onLoadMore(this);
            }
        } else {
            animateBack(0, 0);
        }
    }

    private void showHeadText() {
        switch (state) {
            case RELEASE_TO_REFRESH:
                headView.setText("释放立即刷新");
                break;
            case REFRESHING:
                headView.setText("正在刷新...");
                break;
            default:
                headView.setText("下拉刷新");
                break;
        }
    }

    private void showFootText() {
        switch (state) {
            case RELEASE_TO_LOAD:
                footView.setText("释放立即加载");
                break;
            case LOADING:
                footView.setText("正在加载...");
                break;
            default:
                footView.setText("上拉加载更多");
                break;
        }
    }

    /**
     * Moves header, content and footer to the current pull distances.
     */
    private void applyOffsets() {
        headView.setTranslationY(pullDownY - headHeight);
        headView.setVisibility(pullDownY > 0 ? VISIBLE : INVISIBLE);
        footView.setTranslationY(footHeight - pullUpY);
        footView.setVisibility(pullUpY > 0 ? VISIBLE : INVISIBLE);
        View content = getPullableView();
        if (content != null) {
            content.setTranslationY(pullDownY - pullUpY);
        }
    }

    /**
     * Slides both pull distances to the targets; back at rest the texts are reset.
     */
    private void animateBack(final float downTarget, final float upTarget) {
        cancelBackAnimator();
        final float downStart = pullDownY;
        final float upStart = pullUpY;
        backAnimator = ValueAnimator.ofFloat(0f, 1f);
        backAnimator.setDuration(BACK_DURATION);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                pullDownY = downStart + (downTarget - downStart) * f;
                pullUpY = upStart + (upTarget - upStart) * f;
                applyOffsets();
            }
        });
        backAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pullDownY = downTarget;
                pullUpY = upTarget;
                applyOffsets();
                if (state == INIT) {
                    showHeadText();
                    showFootText();
                }
            }
        });
        backAnimator.start();
    }

    private void cancelBackAnimator() {
        if (backAnimator != null) {
            ValueAnimator animator = backAnimator;
            backAnimator = null;
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
