/*
 * Dialog-style activity with a fixed frame made of a root layout, a title bar with left and right
 * buttons, and a content container. Subclass calls to setContentView place their view inside the
 * content container instead of replacing the window. onCreate inflates the frame through
 * super.setContentView, wires the back and action click listeners, hides the right button and sets
 * the common background color. The root's scale is read on create and again on each configuration
 * change.
 */
package com.galnotra.sdk.abroad.activity;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galnotra.sdk.CommonTitleActionClickListener;
import com.galnotra.sdk.CommonTitleBackClickListener;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.base.BaseDialogActivity;

public class CommonTitleActivity extends BaseDialogActivity {

    /**
     * Package-private container whose children showContent replaces each time content is set.
     */
    FrameLayout contentContainer;
    private FrameLayout rootLayout;
    private FrameLayout titleLayout;
    private View rightButton;
    private View leftButton;
    /**
     * Both scales start at 1 and stay there on API levels below Honeycomb or when the root view is
     * missing.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;

    private void updateScale() {
        // View.getScaleX and getScaleY exist only from Honeycomb, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && rootLayout != null) {
            scaleX = rootLayout.getScaleX();
            scaleY = rootLayout.getScaleY();
        }
    }

    private void setRootBackgroundColor(int value) {
        rootLayout.setBackgroundColor(value);
    }

    @SuppressWarnings("deprecation")
    private void setRootBackgroundDrawable(Drawable drawable) {
        rootLayout.setBackgroundDrawable(drawable);
    }

    private void showContent(View contentView, boolean shouldAddTitle) {

        // The title bar is made visible on every call; a null content view leaves the container as
        // it was.
        titleLayout.setVisibility(View.VISIBLE);

        if (contentView != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }
    }

    @SuppressWarnings("deprecation")
    private void setTitleBackgroundDrawable(Drawable drawable) {
        titleLayout.setBackgroundDrawable(drawable);
    }

    // intentionally empty
    public static void noOp() {
    }

    private void setRootBackgroundResource(int resId) {
        rootLayout.setBackgroundResource(resId);
    }

    private void setTitleBackgroundColor(int value) {
        titleLayout.setBackgroundColor(value);
    }

    private float getRootScaleX() {
        return scaleX;
    }

    private void setTitleBackgroundResource(int resId) {
        titleLayout.setBackgroundResource(resId);
    }

    private float getRootScaleY() {
        return scaleY;
    }

    private void setLeftButtonVisibility(int visibility) {
        leftButton.setVisibility(visibility);
    }

    // the argument is ignored, the right button is always hidden
    private void hideRightButton(int visibility) {
        rightButton.setVisibility(View.GONE);
    }

    public final void handleBack() {
        // Gives outside callers the default back behavior without going through the overridden
        // method.
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScale();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The superclass method is called directly because this class's own setContentView would
        // try to put the frame into contentContainer, which is still null at this point.
        super.setContentView(R.layout.lilith_sdk_abroad_dialog_activity_common_title);

        rootLayout = (FrameLayout) findViewById(R.id.root);
        titleLayout = (FrameLayout) findViewById(R.id.title);
        contentContainer = (FrameLayout) findViewById(R.id.content);

        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);

        leftButton.setOnClickListener(new CommonTitleBackClickListener(this));
        rightButton.setOnClickListener(new CommonTitleActionClickListener(this));

        updateScale();
        rightButton.setVisibility(View.GONE);

        setRootBackgroundColor(getResources().getColor(R.color.lilith_sdk_common_background));
    }

    /**
     * 设置内容区域的边距
     *
     * @param rect 四边的边距
     */
    protected final void applyContentMargins(android.graphics.Rect rect) {
        if (rect != null) {
            // The existing params are assumed to be FrameLayout params; when there are none,
            // MATCH_PARENT params are made. Example: a rect of (10, 20, 10, 0) gives left and
            // right margins of 10, a top margin of 20 and no bottom margin.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
            lp.leftMargin = rect.left;
            lp.topMargin = rect.top;
            lp.rightMargin = rect.right;
            lp.bottomMargin = rect.bottom;
            contentContainer.setLayoutParams(lp);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the layout's root layout_* attributes are not
        // applied; the container's own layout decides the size.
        View view = getLayoutInflater().inflate(layoutResID, null);
        showContent(view, true);
    }

    @Override
    public void setContentView(View view) {
        showContent(view, true);
    }
}
