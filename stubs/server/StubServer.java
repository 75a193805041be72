/*
 * Stand-in for the app's server, which is not here: a small HTTP server (JDK only) that keeps its
 * state in memory and answers from it. Start: java stubs/server/StubServer.java [port] (default 8090,
 * the port of the app's server_url setting).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
    public static final int PORT = 8090;
    /** The token of the one account the server starts with (the login part is not here). */
    public static final String DEMO_TOKEN = "demo-token";
    static final int HOME_ADVERT_REWARD = 20;

    private final HttpServer http;
    /** Endpoints by path: each takes the request's parameters (query and form) and gives a JSON body. */
    private final Map<String, Function<Map<String, String>, String>> routes = new HashMap<>();

    public final Map<String, User> users = new HashMap<>();
    final Map<Long, Question> questions = new LinkedHashMap<>();
    final Map<String, Answer> answers = new HashMap<>();
    final Set<String> paidTransIds = new HashSet<>();
    /** Reports kept as they came: ad eCPM data (create_advert, ecpm_ffqq) and unverified rewards (check_info). */
    public final List<Map<String, String>> advertReports = new ArrayList<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/images/", this::image);
        users.put(DEMO_TOKEN, new User());
        String img = "http://127.0.0.1:" + http.getAddress().getPort() + "/images/5.png";
        question(new Question(1, "中国的首都是哪座城市？", null, "北京", 10, "北京", "上海", "广州", "深圳"));
        question(new Question(2, "画蛇添？", null, "足", 15, "足", "手", "脚", "尾"));
        question(new Question(3, "一年有几个月？", null, "12", 10, "10", "11", "12", "13"));
        question(new Question(4, "守株待？", null, "兔", 15, "鹿", "鸟", "兔", "鱼"));
        question(new Question(5, "图中是什么颜色？", img, "红色", 20, "红色", "绿色", "蓝色", "黄色"));

        routes.put("/auction/answer/lists", p -> reply(1, "", questions.values().stream().map(Question::json).collect(Collectors.joining(",", "[", "]"))));
        routes.put("/auction/answercore/start_ans", p -> withUser(p, u -> startAnswer(u, p)));
        routes.put("/auction/answer/ans_info", p -> withUser(p, u -> reply(1, "", u.statsJson())));
        routes.put("/auction/advert/set_reward", p -> withUser(p, u -> setReward(u, p)));
        routes.put("/auction/advert/check_info", p -> withUser(p, u -> checkAdvert(u, p)));
        routes.put("/auction/advert/create_advert", p -> withUser(p, u -> keep(p)));
        routes.put("/auction/callback/ecpm_ffqq", this::keep);
    }

    private void question(Question q) {
        questions.put(q.id, q);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        server.start();
        System.out.println("stub server on http://127.0.0.1:" + server.http.getAddress().getPort() + "/");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token != null) params.put("token", token);
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, String> route = routes.get(exchange.getRequestURI().getPath());
        String body;
        synchronized (this) {
            body = route == null ? reply(404, "no such endpoint", null) : route.apply(params);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(route == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A question's picture: a square of one colour. */
    private void image(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The user the request names: its token header, else its dev_token or data parameter. */
    private String withUser(Map<String, String> p, Function<User, String> action) {
        String token = p.getOrDefault("token", p.getOrDefault("dev_token", p.get("data")));
        User user = token == null ? null : users.get(token);
        if (user == null) return reply(-1, "请先登录", null);
        user.newDay();
        return action.apply(user);
    }

    private String keep(Map<String, String> p) {
        advertReports.add(p);
        return reply(1, "ok", null);
    }

    private String startAnswer(User u, Map<String, String> p) {
        Question q = questions.get(Long.parseLong(p.getOrDefault("ans_id", "0")));
        if (q == null) return reply(0, "题目不存在", null);
        if (u.todayAnswerNum >= u.answerNum) return reply(0, "今日答题次数已用完", null);
        boolean right = q.correct.equals(p.get("ans_correct"));
        u.todayAnswerNum++;
        u.cumulative++;
        if (right) {
            u.guessRight++;
            u.continuity++;
            u.balance += q.reward;
        } else {
            u.continuity = 0;
        }
        Answer a = new Answer("A" + (answers.size() + 1), u, right ? q.reward : 0);
        answers.put(a.id, a);
        return reply(right ? 1 : 10, right ? "答题成功" : "答案错误", "{\"reward\":" + a.reward + ",\"a_id\":" + quote(a.id) + "}");
    }

    /** Pays a watched reward video once per transId: an answer's reward again, or the home reward. */
    private String setReward(User u, Map<String, String> p) {
        String transId = p.getOrDefault("trans_id", "");
        if (!transId.isEmpty() && paidTransIds.contains(transId)) return reply(0, "奖励已发放", null);
        if (u.todayAdvertNum >= u.advertNum) return reply(0, "今日观看次数已用完", null);
        int coins = HOME_ADVERT_REWARD;
        if ("answer".equals(p.get("channels"))) {
            Answer a = answers.get(p.get("a_id"));
            if (a == null || a.user != u || a.videoPaid) return reply(0, "答题记录无效", null);
            a.videoPaid = true;
            coins = a.reward;
        }
        if (!transId.isEmpty()) paidTransIds.add(transId);
        u.todayAdvertNum++;
        u.balance += coins;
        return reply(1, "获得" + coins + "金币", String.valueOf(coins));
    }

    /** For a channel ("home", "answer"): whether a video may be watched today; else a report to keep. */
    private String checkAdvert(User u, Map<String, String> p) {
        String channel = p.getOrDefault("channels", "");
        if (!channel.equals("home") && !channel.equals("answer")) return keep(p);
        return u.todayAdvertNum < u.advertNum ? reply(1, "", null) : reply(0, "今日观看次数已用完", null);
    }

    public static class User {
        public int balance = 100, redCom, advertNum = 5, todayAdvertNum, answerNum = 10, todayAnswerNum;
        public int cumulative, guessRight, continuity;
        String day = LocalDate.now().toString();

        /** Today's counts start again each day. */
        void newDay() {
            String today = LocalDate.now().toString();
            if (!today.equals(day)) {
                day = today;
                todayAdvertNum = 0;
                todayAnswerNum = 0;
            }
        }

        String statsJson() {
            return "{\"balance\":" + balance + ",\"red_com\":" + redCom + ",\"advert_num\":" + advertNum
                    + ",\"today_advert_num\":" + todayAdvertNum + ",\"answer_num\":" + answerNum
                    + ",\"today_answer_num\":" + todayAnswerNum + ",\"cumulative\":" + cumulative
                    + ",\"guess_right\":" + guessRight + ",\"continuity\":" + continuity
                    + ",\"accuracy\":" + (cumulative == 0 ? 0f : guessRight * 100f / cumulative) + "}";
        }
    }

    static class Question {
        final long id;
        final String title, imageUrl, correct;
        final int reward;
        final List<String> options;

        Question(long id, String title, String imageUrl, String correct, int reward, String... options) {
            this.id = id;
            this.title = title;
            this.imageUrl = imageUrl;
            this.correct = correct;
            this.reward = reward;
            this.options = Arrays.asList(options);
        }

        String json() {
            return "{\"id\":" + id + ",\"title\":" + quote(title) + ",\"imageUrl\":" + quote(imageUrl)
                    + ",\"correct\":" + quote(correct) + ",\"options\":"
                    + options.stream().map(StubServer::quote).collect(Collectors.joining(",", "[", "]")) + "}";
        }
    }

    /** A submitted answer; its reward video may be paid once. */
    static class Answer {
        final String id;
        final User user;
        final int reward;
        boolean videoPaid;

        Answer(String id, User user, int reward) {
            this.id = id;
            this.user = user;
            this.reward = reward;
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The app's response envelope; result is JSON already, or null. */
    static String reply(int status, String msg, String result) {
        return "{\"status\":" + status + ",\"msg\":" + quote(msg) + ",\"result\":" + result + "}";
    }

    static String quote(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\');
            b.append(c);
        }
        return b.append('"').toString();
    }
}
