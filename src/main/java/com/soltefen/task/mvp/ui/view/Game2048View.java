/*
 * Plays a 4×4 game of 2048 inside a GridLayout of ImageViews. initGame queues message 1, and
 * handleMessage answers it by creating the cell views sized from the view width and placing two
 * tiles. Each fling first snapshots the board for a one-step undo, then slides every row or column
 * through mergeLine, adds a random tile and redraws. The int board, with 0 for an empty cell,
 * holds the game state; updateBoard copies it into the cell images and reports the tile sum and
 * largest tile to the listener. inputEnabled gates flings, and onGameOver fires once a move leaves
 * no empty cell and no equal neighbours.
 */
package com.soltefen.task.mvp.ui.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.soltefen.task.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;

public class Game2048View extends GridLayout implements MessageHandler.Callback{


    private String TAG = Game2048View.class.getSimpleName();

    private int rowCount;
    private int columnCount;
    /**
     * Board as it was before the last fling, or null once undoMove has used it, so only one step
     * can be undone.
     */
    private int[][] previousBoard;
    private int[][] board;
    private ImageView[][] cellViews;
    private OnGameStatusListener statusListener;

    private final MessageHandler messageHandler = new MessageHandler(this);
    /**
     * Checked at the start of onFling; while false, flings are consumed but move nothing.
     */
    private boolean inputEnabled = false;

    public Game2048View(Context context) {
        this(context, null);
    }

    public Game2048View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Game2048View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies each row, so a snapshot is not changed by later slides that write into board in
     * place.
     */
    private int[][] copyBoard(int[][] board) {
        int[][] copyBoardAry = new int[board.length][];
        for (int k = 0; k < board.length; k++) {
            copyBoardAry[k] = Arrays.copyOf(board[k], board[k].length);
        }
        return copyBoardAry;
    }

    /**
     * Drops any still-queued build message before queuing a new one, so repeated calls do not add
     * a second set of cell views. The starting tiles are placed when the message is handled, not
     * here.
     */
    public void initGame() {
        removeAllViews();
        previousBoard = null;
        board = new int[4][4];
        rowCount = 4;
        columnCount = 4;
        cellViews = null;
        cellViews = new ImageView[4][4];
        setRowCount(rowCount);
        setColumnCount(columnCount);
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler.sendEmptyMessage(1);
        inputEnabled = true;
    }

    /**
     * Resets the tiles without rebuilding cells, so it expects initGame's cell views to exist
     * already; updateBoard draws into them.
     */
    public void startGame() {
        previousBoard = null;
        board = new int[4][4];
        addRandomTile();
        addRandomTile();
        updateBoard();
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    /**
     * The restored board is the one before the last move, so the random tile added after that move
     * disappears too. Input is re-enabled even when there is nothing to undo.
     */
    public void undoMove() {
        if (previousBoard != null) {
            board = copyBoard(previousBoard);
            previousBoard = null;
            updateBoard();
        }
        inputEnabled = true;
    }

    /**
     * 在随机空格中放入新数字
     */
    private void addRandomTile() {
        // Turns the flat index back into a cell: with 4 columns, index 6 is row 1, column 2. A
        // full board adds nothing.
        int pos = findEmptyCellIndex();
        if (pos != -1) {
            int row = pos / rowCount;
            int col = pos % columnCount;
            board[row][col] = getRandomValue();
        }
    }

    /**
     * 随机获取一个空格的位置，没有空格时返回-1
     */
    private int findEmptyCellIndex() {
        List<Integer> emptyCells = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (board[i][j] == 0)
                    emptyCells.add(i * 4 + j);
            }
        }
        return !emptyCells.isEmpty() ? emptyCells.get(randomInt(emptyCells.size())) : -1;
    }

    //新数字：十分之一为4，其余为2
    private int getRandomValue() {
        // nextInt(10) yields 0–9 and only 9 gives a 4, so one new tile in ten is a 4.
        return randomInt(10) >= 9 ? 4 : 2;
    }

    //随机数
    private int randomInt(int count) {
        return new SecureRandom().nextInt(count);
    }

    /**
     * 判断是否还有可移动区域
     */
    private boolean hasMovesLeft() {
        for (int i = 0 ; i < rowCount; i++) {
            for (int j = 0 ; j < columnCount; j++) {
                // Returns true if any cell is empty or any cell equals its right or lower
                // neighbour; the bounds checks keep the last column and row from reading past the
                // edge.
                if (board[j][i] == 0 ||
                        ((j < 3) && (board[i][j] == board[i][j + 1])) ||
                        ((i < 3) && (board[i][j] == board[i+1][j]))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        //显示图片
        if (msg.what == 1) {
            // Both sizes come from the width, so the cells are square with a side of a quarter of
            // the view width.
            int itemW = getWidth() / rowCount;
            int itemH = getWidth() / columnCount;
            Log.d(TAG, "ivGameArr:" + cellViews.length + " ~" + board.length);
            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < columnCount; j++) {
                    Log.d(TAG, "mCellArr:" + board[i][j]);
                    cellViews[i][j] = new ImageView(getContext());
                    cellViews[i][j].setPadding(2,2,2,2);
                    addView(cellViews[i][j], itemW, itemH);
                }
            }
            // Runs after the cells exist, so updateBoard has views to draw into.
            addRandomTile();
            addRandomTile();
            updateBoard();
        }
    }

    /**
     * 更新界面数据
     */
    private void updateBoard() {
        // The score is the sum of all tiles and maxScore the largest: tiles 2, 2 and 4 give 8 and
        // 4.
        int curScore = 0;
        int maxScore = 0;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                //积分
                curScore += board[i][j];
                //判断是否为最大记录
                if(maxScore<board[i][j]) {
                    maxScore = board[i][j];
                }
                setTileImage(cellViews[i][j], board[i][j]);
            }
        }
        //显示分数
        if(statusListener!=null){
            statusListener.onScoreChanged(curScore, maxScore);
        }
    }

    private void setTileImage(ImageView imageView, int tileNumber) {
        int drawableId = getTileDrawable(tileNumber);
        // Use empty bitmap to clear drawable
        if (drawableId != 0) {
            imageView.setImageResource(drawableId);
        } else {
            imageView.setImageBitmap(null);
        }
    }

    /**
     * 在行上滑动   (   左 和 右 ,滑动方向)
     * @param shouldMoveLeft
     */
    private void slideRows(boolean shouldMoveLeft) {
        // Copies each row out, merges it toward the left when shouldMoveLeft is true and toward
        // the right otherwise, then writes it back.
        for (int y = 0; y < rowCount; y++) {
            int[] rowData = new int[rowCount];
            for (int x = 0; x < columnCount; x++) {
                rowData[x] = board[y][x];
            }

            int[] mergedRow = mergeLine(rowData, shouldMoveLeft);

            for (int x = 0; x < columnCount; x++) {
                board[y][x] = mergedRow[x];
            }
        }
    }

    /**
     * 竖向滑动    (上 和 下 ,滑动方向)
     * @param shouldMoveUp
     */
    private void slideColumns(boolean shouldMoveUp) {
        // Same as slideRows but on columns: true merges toward the top, false toward the bottom.
        for (int x = 0; x < rowCount; x++) {
            int[] colData = new int[rowCount];
            for (int y = 0; y < columnCount; y++) {
                colData[y] = board[y][x];
            }

            int[] mergedColumn = mergeLine(colData, shouldMoveUp);

            for (int y = 0; y < columnCount; y++) {
                board[y][x] = mergedColumn[y];
            }
        }
    }

    //合并等级
    private int[] mergeLine(int[] line, boolean shouldMoveTowardsStart) {
        // Always returns a new array, all zeros when the line is empty. Non-zero values are packed
        // toward the chosen end in their original order, each equal pair merges once, taken from
        // that end, and the result is packed again. Example: 2,2,4,4 moved toward the start gives
        // 4,8,0,0 and toward the end 0,0,4,8; 4,4,8,0 moved toward the end gives 0,0,8,8.
        int[] originLine = new int[rowCount];

        List<Integer> nonBlankelement = new ArrayList<>();

        for (int i = 0; i < line.length; i++) {
            if (line[i] != 0)
                nonBlankelement.add(line[i]);
        }

        if (nonBlankelement.isEmpty())
            return originLine;

        if (!shouldMoveTowardsStart) {
            // Reversing lets the merge loop always pair from the target end, so 2,2,2 moved toward
            // the end becomes 0,2,4.
            Collections.reverse(nonBlankelement);
        }
        List<Integer> mergedElement = new ArrayList<>();
        for (int i = 0; i < nonBlankelement.size(); i++) {
            int value = nonBlankelement.get(i);
            // Skipping the partner stops a freshly merged tile from merging again in the same
            // move: 2,2,4 gives 4,4, not 8.
            if (i + 1 < nonBlankelement.size() && nonBlankelement.get(i + 1) == value) {
                value *= 2;
                i++;
            }
            mergedElement.add(value);
        }
        for (int i = 0; i < mergedElement.size(); i++) {
            // When moving toward the end, the i-th merged value goes to length − 1 − i, which
            // undoes the earlier reversal.
            originLine[shouldMoveTowardsStart ? i : originLine.length - i - 1] = mergedElement.get(i);
        }

        return originLine;
    }


    /**
     * 获取数字对应的图片资源
     */
    public int getTileDrawable(int tileNumber) {
        // Maps each power of two from 2 to 32768 to its tile image; 0 and any other value get
        // task_2048_00.
        switch (tileNumber) {
            case 2:
                return R.mipmap.task_2048_01;
            case 4:
                return R.mipmap.task_2048_02;
            case 8:
                return R.mipmap.task_2048_03;
            case 16:
                return R.mipmap.task_2048_04;
            case 32:
                return R.mipmap.task_2048_05;
            case 64:
                return R.mipmap.task_2048_06;
            case 128:
                return R.mipmap.task_2048_07;
            case 256:
                return R.mipmap.task_2048_08;
            case 512:
                return R.mipmap.task_2048_09;
            case 1024:
                return R.mipmap.task_2048_10;
            case 2048:
                return R.mipmap.task_2048_11;
            case 4096:
                return R.mipmap.task_2048_12;
            case 8192:
                return R.mipmap.task_2048_13;
            case 16384:
                return R.mipmap.task_2048_14;
            case 32768:
                return R.mipmap.task_2048_15;
            default:
                return R.mipmap.task_2048_00;
        }
    }

    private void moveUp() {
        slideColumns(true);
        onMoveFinished();
    }

    private void moveDown() {
        slideColumns(false);
        onMoveFinished();
    }

    private void moveLeft() {
        slideRows(true);
        onMoveFinished();
    }

    private void moveRight() {
        slideRows(false);
        onMoveFinished();
    }

    private void onMoveFinished() {
        // Runs after the slide; if a cell is empty or neighbours match, a tile is added and the
        // board redrawn, otherwise the listener learns the game is over and no tile is added.
        if (hasMovesLeft()) {
            addRandomTile();
            updateBoard();
        } else {
            if(statusListener!=null){
                statusListener.onGameOver();
            }
        }
    }

    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Returning true while disabled still consumes the gesture.
            if(!inputEnabled)return true;
            Log.d(TAG, "onFling");
            // A drag of more than 100 px decides the direction. Vertical moves are tested first,
            // so a fling 150 px up and 300 px left moves up. Each branch snapshots the board
            // before moving so undoMove can restore it.
            if ((e1.getY() - e2.getY()) > 100) {
                previousBoard = copyBoard(board);
                moveUp();
                Log.d(TAG, "moveUp");
                return true;
            } else if ((e2.getY() - e1.getY()) > 100) {
                previousBoard = copyBoard(board);
                moveDown();
                Log.d(TAG, "moveDown");
                return true;
            } else if ((e1.getX() - e2.getX()) > 100) {
                previousBoard = copyBoard(board);
                moveLeft();
                Log.d(TAG, "moveLeft");
                return true;
            } else if ((e2.getX() - e1.getX()) > 100) {
                previousBoard = copyBoard(board);
                moveRight();
                Log.d(TAG, "moveRight");
                return true;
            }
            return true;
        }
    });

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Every touch event is fed to the detector before normal dispatch, so flings are seen even
        // when they start on a cell view.
        gestureDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent"+gestureDetector);
        return gestureDetector != null ? gestureDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    /**
     * 游戏监听回调
     * 游戏过程中分数的变化
     * 游戏结束
     */
    public interface OnGameStatusListener {
        /**
         * score is the sum of all tiles on the board and maxScore the value of the largest tile.
         */
        void onScoreChanged(int score, int maxScore);

        /**
         * Called from onMoveFinished when the board has no empty cell and no equal neighbours.
         */
        void onGameOver();
    }

    /**
     * 设置游戏状态监听
     */
    public void setOnGameStatusListener(@Nullable OnGameStatusListener statusListener){
        // A null listener is allowed; every callback site checks for it.
        this.statusListener = statusListener;
    }
}
