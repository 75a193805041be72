package com.soltefen.task.mvp.ui.view.aalib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soltefen.task.mvp.ui.view.aalib.listener.GameFinishedListener;
import com.soltefen.task.mvp.ui.view.aalib.listener.PointBiuListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The "AA" pin game. A disc turns by rotateSpeed degrees a frame with initCount pins on it; each tap
 * shoots one of restCount pins upward by biuSpeed dp a frame. A pin sticks where it meets the disc,
 * at its bottom; if its head touches another pin's head the game is lost, and when the last pin is
 * in without touching, it is won. Sizes are in dp, so the rules do not depend on the view's size.
 */
public class GameAAView extends View {
    private static final float DISC_RADIUS = 40;
    private static final float PIN_LENGTH = 60;
    private static final float HEAD_RADIUS = 6;
    private static final float LAUNCH_GAP = 140;
    private static final float QUEUE_SPACING = 20;
    private static final float STICK_DISTANCE = DISC_RADIUS + PIN_LENGTH;
    /** Two heads on the circle of the pins touch when their angles are closer than this. */
    private static final double TOUCH_ANGLE = Math.toDegrees(2 * Math.asin(HEAD_RADIUS / STICK_DISTANCE));
    private static final long FRAME_MS = 16;

    private int initCount;
    private int restCount;
    private int level;
    private float rotateSpeed;
    private float biuSpeed;
    private float bottomSpeed;
    private GameFinishedListener finishedListener;
    private PointBiuListener biuListener;

    /** Angles of the stuck pins on the disc, in degrees. */
    private final List<Float> pinAngles = new ArrayList<>();
    /** Distances of the flying pins' heads from the disc's centre, in dp. */
    private final List<Float> flyingPins = new ArrayList<>();
    private float rotation;
    private float queueOffset;
    private int pinsLeft;
    private boolean finished;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable frame = this::step;

    public GameAAView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitCount(int initCount) {
        this.initCount = initCount;
        restart();
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
        restart();
    }

    public void setRotateSpeed(float rotateSpeed) {
        this.rotateSpeed = rotateSpeed;
    }

    public void setBiuSpeed(float biuSpeed) {
        this.biuSpeed = biuSpeed;
    }

    /** How fast the waiting pins move up after a shot, in dp a frame. */
    public void setBottomSpeed(float bottomSpeed) {
        this.bottomSpeed = bottomSpeed;
    }

    /** Shown on the disc. */
    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    public void setOnGameFinishedListener(GameFinishedListener listener) {
        this.finishedListener = listener;
    }

    public void setOnPointBiuFinishedListener(PointBiuListener listener) {
        this.biuListener = listener;
    }

    /** A new game: initCount pins evenly on the disc, restCount to shoot. */
    public void restart() {
        removeCallbacks(frame);
        pinAngles.clear();
        flyingPins.clear();
        for (int i = 0; i < initCount; i++) {
            pinAngles.add(360f * i / initCount);
        }
        rotation = 0;
        queueOffset = 0;
        pinsLeft = restCount;
        finished = false;
        invalidate();
        postDelayed(frame, FRAME_MS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !finished && pinsLeft > 0) {
            pinsLeft--;
            flyingPins.add(STICK_DISTANCE + LAUNCH_GAP);
            queueOffset = QUEUE_SPACING;
            if (biuListener != null) biuListener.onPointBiu(pinsLeft);
            invalidate();
        }
        return true;
    }

    private void step() {
        rotation = (rotation + rotateSpeed) % 360;
        queueOffset = Math.max(0, queueOffset - bottomSpeed);
        List<Float> flying = new ArrayList<>(flyingPins);
        flyingPins.clear();
        for (float distance : flying) {
            distance -= biuSpeed;
            if (distance > STICK_DISTANCE) {
                flyingPins.add(distance);
                continue;
            }
            // It meets the disc at its bottom, 90 degrees on the screen.
            float angle = ((90 - rotation) % 360 + 360) % 360;
            if (touchesAPin(angle)) {
                finish(false);
                return;
            }
            pinAngles.add(angle);
        }
        if (pinsLeft == 0 && flyingPins.isEmpty() && !flying.isEmpty()) {
            finish(true);
            return;
        }
        invalidate();
        postDelayed(frame, FRAME_MS);
    }

    private boolean touchesAPin(float angle) {
        for (float other : pinAngles) {
            float d = Math.abs(angle - other) % 360;
            if (Math.min(d, 360 - d) < TOUCH_ANGLE) return true;
        }
        return false;
    }

    private void finish(boolean won) {
        finished = true;
        invalidate();
        if (finishedListener == null) return;
        if (won) finishedListener.onGameWin();
        else finishedListener.onGameLose();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!finished) postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = (STICK_DISTANCE + HEAD_RADIUS * 2) * dp;
        paint.setColor(Color.rgb(38, 50, 56));
        paint.setStrokeWidth(2 * dp);
        canvas.drawCircle(cx, cy, DISC_RADIUS * dp, paint);
        for (float angle : pinAngles) {
            double a = Math.toRadians(angle + rotation);
            float x = cx + (float) Math.cos(a) * STICK_DISTANCE * dp;
            float y = cy + (float) Math.sin(a) * STICK_DISTANCE * dp;
            canvas.drawLine(cx, cy, x, y, paint);
            canvas.drawCircle(x, y, HEAD_RADIUS * dp, paint);
        }
        for (float distance : flyingPins) {
            float y = cy + distance * dp;
            canvas.drawLine(cx, y, cx, y + PIN_LENGTH * dp, paint);
            canvas.drawCircle(cx, y, HEAD_RADIUS * dp, paint);
        }
        float launchY = cy + (STICK_DISTANCE + LAUNCH_GAP) * dp;
        for (int i = 0; i < pinsLeft; i++) {
            canvas.drawCircle(cx, launchY + (i * QUEUE_SPACING + queueOffset) * dp, HEAD_RADIUS * dp, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(24 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(level), cx, cy + 8 * dp, paint);
    }
}
