/*
 * Drives the 2048 page, the AA game page and the profit page, each opened by route through
 * ServerTest. For 2048 the tests read and overwrite the view's private board by reflection, so
 * they can set exact tiles, swipe across the window and check the outcome; they call the private
 * mergeLine directly for single lines. For AA they replace the finish listener, restart the game
 * and advance the main looper in 16 ms frames so that shots land at chosen moments. The pages'
 * fields currentQuestion, taskInfo and game2048View are read directly.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltefen.ServerTest;
import com.soltefen.task.R;
import com.soltefen.task.mvp.ui.view.Game2048View;
import com.soltefen.task.mvp.ui.view.aalib.listener.GameFinishedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2048 and AA game pages and the profit page, opened by their routes.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest extends ServerTest {

    private Game2048Fragment start2048() {
        Game2048Fragment page = openPage("/task/Game2048Fragment");
        // Waits for the page's first question before pressing start, then drains the looper so
        // that the start takes effect.
        waitFor(() -> page.currentQuestion != null);
        page.getView().findViewById(R.id.btn_game_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static int[][] board(Game2048View view) throws Exception {
        // Returns the array held in the field itself, so writing into it changes the game's tiles.
        Field board = Game2048View.class.getDeclaredField("board");
        board.setAccessible(true);
        return (int[][]) board.get(view);
    }

    private static int tiles(Game2048View view) throws Exception {
        int tiles = 0;
        for (int[] row : board(view)) for (int v : row) if (v != 0) tiles++;
        return tiles;
    }

    private static int score(Game2048View view) throws Exception {
        int score = 0;
        // Sums the tile values rather than reading a score kept by the view; for example, tiles 2
        // and 2 give 4.
        for (int[] row : board(view)) for (int v : row) score += v;
        return score;
    }

    /** A finger on the window, from the board's middle by (dx, dy). */
    private void swipe(View board, float dx, float dy) {
        int[] at = new int[2];
        board.getLocationInWindow(at);
        // Starts half of dy before the board's middle so that the drag is centred on it: for dy
        // 150 it runs from the middle minus 75 to the middle plus 75.
        drag(host.getWindow().getDecorView(), at[0] + board.getWidth() / 2f, at[1] + board.getHeight() / 2f - dy / 2, dx, dy);
    }

    @Test
    public void aSwipeDownMovesAndMergesBackUndoesItAndTheBestRecordIsKept() throws Exception {
        Game2048Fragment page = start2048();
        Game2048View game = page.game2048View;
        // A new game begins with two tiles.
        assertEquals(2, tiles(game));
        int startScore = score(game);

        int[][] board = board(game);
        for (int[] row : board) java.util.Arrays.fill(row, 0);
        // Two 2s in column 2, rows 0 and 1, merge on a downward swipe.
        board[0][2] = 2;
        board[1][2] = 2;
        swipe(game, 0, 150);

        // the pair merged into one 4 at the bottom, and one new tile (a 2 or a 4, anywhere free) came in
        assertEquals(4, board(game)[3][2]);
        assertEquals(2, tiles(game));
        // The merged 4 plus one new tile of 2 or 4 gives a sum of 6 or 8.
        assertTrue(score(game) == 6 || score(game) == 8);
        int best = Math.max(startScore, score(game));

        // Back undoes the last move and restores the two 2s in their rows.
        page.getView().findViewById(R.id.ibtn_back).performClick();
        assertArrayEquals(new int[]{0, 0, 2, 0}, board(game)[0]);
        assertArrayEquals(new int[]{0, 0, 2, 0}, board(game)[1]);

        // the best record is kept on the device: a new page shows it
        Fragment again = openPage("/task/Game2048Fragment");
        // A fresh page reads the best saved on the device, which is the higher of the start and
        // end sums.
        assertEquals("最高分数\n" + best, ((TextView) again.getView().findViewById(R.id.tv_top_score)).getText().toString());
    }

    @Test
    public void aGameSubmitsOneAnswerOnceItsScorePassesSixAndARestartOneMore() throws Exception {
        Game2048Fragment page = start2048();
        waitFor(() -> page.taskInfo != null);
        for (int game = 1; game <= 2; game++) {
            int[][] board = board(page.game2048View);
            for (int[] row : board) java.util.Arrays.fill(row, 0);
            // Two 4s merge into an 8, and with the new tiles the sum passes 6, so the game submits
            // an answer.
            board[0][2] = 4;
            board[1][2] = 4;
            swipe(page.game2048View, 0, 150);
            swipe(page.game2048View, 0, -150);
            int answers = game;
            waitFor(() -> user.cumulative >= answers);
            // Waiting 500 ms more and then checking equality shows that no second answer was sent
            // for the same game.
            long quiet = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > quiet);
            assertEquals(game, user.cumulative);
            // Restarting allows one more answer, so the second round expects a total of 2.
            page.getView().findViewById(R.id.btn_game_restart).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pauseStopsTheGameAndTheAvatarShowsHowToPlay() throws Exception {
        Game2048Fragment page = start2048();
        int[][] before = board(page.game2048View);
        page.getView().findViewById(R.id.ibtn_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_game_pause).getVisibility());
        swipe(page.game2048View, -150, 0);
        // A swipe while paused leaves every tile where it was.
        assertArrayEquals(before, board(page.game2048View));
        page.getView().findViewById(R.id.btn_game_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_game_pause).getVisibility());

        page.getView().findViewById(R.id.iv_game_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("Game2048TipsDialog"));
    }

    @Test
    public void aMovePacksMergesEachPairOnceFromItsSideAndPacksAgain() throws Exception {
        Game2048View game = start2048().game2048View;
        // mergeLine with true packs toward index 0 and with false toward the end. It merges each
        // pair once, starting from the side it packs toward.
        Method merge = Game2048View.class.getDeclaredMethod("mergeLine", int[].class, boolean.class);
        merge.setAccessible(true);

        assertArrayEquals(new int[]{4, 8, 0, 0}, (int[]) merge.invoke(game, new int[]{2, 2, 4, 4}, true));
        assertArrayEquals(new int[]{0, 0, 4, 8}, (int[]) merge.invoke(game, new int[]{2, 2, 4, 4}, false));
        // Packed to the right, the line reads 4,4,8; the 8 finds no equal neighbour, and the 4s
        // merge, giving 0,0,8,8.
        assertArrayEquals(new int[]{0, 0, 8, 8}, (int[]) merge.invoke(game, new int[]{4, 4, 8, 0}, false));
        // 2,0,2,2 packs to 2,2,2; from the left the first pair gives 4 and the last 2 stays, so
        // the result is 4,2,0,0; from the right the line becomes 0,0,2,4.
        assertArrayEquals(new int[]{4, 2, 0, 0}, (int[]) merge.invoke(game, new int[]{2, 0, 2, 2}, true));
        assertArrayEquals(new int[]{0, 0, 2, 4}, (int[]) merge.invoke(game, new int[]{2, 0, 2, 2}, false));
    }

    /**
     * Filled by the listener installed in startAA; it is new for each test instance.
     */
    private final List<String> results = new ArrayList<>();

    private GameAAFragment startAA() {
        GameAAFragment page = openPage("/task/GameAAFragment");
        // The listener is set and the game restarted, so the round it reports on starts clean.
        page.gameAAView.setOnGameFinishedListener(new GameFinishedListener() {
            @Override
            public void onGameWin() {
                results.add("win");
            }

            @Override
            public void onGameLose() {
                results.add("lose");
            }
        });
        page.gameAAView.restart();
        return page;
    }

    private static void frames(int count) {
        // Advances the main looper by 16 ms for each frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
    }

    private static void tap(View view) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void aPinShotOntoAnotherLoses() {
        GameAAFragment page = startAA();
        // the disc turns 1 degree a frame and a pin flies 28 frames: shot at frame 62 it meets
        // the pin that started at the disc's right when that pin has turned to the bottom
        frames(62);
        tap(page.gameAAView);
        frames(40);
        // Exactly one result, a loss, is recorded.
        assertEquals(java.util.Collections.singletonList("lose"), results);
    }

    @Test
    public void theLastPinInWins() {
        GameAAFragment page = startAA();
        // Five shots, 10 frames apart, end no round before the last one lands; 40 more frames then
        // record exactly one win.
        for (int shot = 0; shot < 5; shot++) {
            tap(page.gameAAView);
            frames(10);
        }
        assertTrue(results.isEmpty());
        frames(40);
        assertEquals(java.util.Collections.singletonList("win"), results);
    }

    @Test
    public void theProfitPageOpens() {
        Fragment page = openPage("/task/ProfitFragment");
        // The page reached resumed and built its view.
        assertTrue(page.isResumed());
        assertNotNull(page.getView());
    }
}
