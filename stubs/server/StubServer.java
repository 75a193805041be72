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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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
    /** A second account, the demo account's invitee, to transfer to. */
    public static final String FRIEND_TOKEN = "friend-token";
    static final int PAGE_SIZE = 10;
    static final int LATEST_VERSION_CODE = 2;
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
    /** The last verify code sent to each phone. */
    public final Map<String, String> verifyCodes = new HashMap<>();
    /** Whether an older version must update (update status 1) rather than may (2). */
    public boolean forcedUpdate;
    final Map<String, byte[]> uploads = new HashMap<>();
    private long nextAccountId = 1;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/images/", this::image);
        User demo = new User("答题达人", "13800000000", "张三", "DEMO01", null);
        demo.teamCom = 50;
        demo.rewardRecords.add("{\"type\":\"team\"," + record("团队奖励", 50).substring(1));
        users.put(DEMO_TOKEN, demo);
        users.put(FRIEND_TOKEN, new User("好友", "13900000000", "李四", "FRIEND", demo));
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

        routes.put("/user/info", p -> withUser(p, u -> reply(1, "", u.infoJson())));
        routes.put("/user/balance", p -> withUser(p, u -> reply(1, "", "{\"coinBalance\":" + u.balance + ",\"redpacketBalance\":" + u.redCom + "}")));
        routes.put("/user/withdrawal_info", p -> withUser(p, u -> withdrawalInfo(u, p.get("type"))));
        routes.put("/user/withdraw", p -> withUser(p, u -> withdraw(u, p)));
        routes.put("/user/real_name", p -> withUser(p, u -> realName(u, p)));
        routes.put("/user/delete_account", p -> withUser(p, u -> u.accounts.removeIf(a -> a.id == Long.parseLong(p.get("account_id")))
                ? reply(1, "删除成功", null) : reply(0, "账号不存在", null)));
        routes.put("/user/upload", p -> withUser(p, u -> p.containsKey("upload")
                ? reply(1, "上传成功", quote(imageUrl(p.get("upload")))) : reply(0, "没有图片", null)));
        routes.put("/user/add_account", p -> withUser(p, u -> addAccount(u, p)));
        routes.put("/user/send_code", p -> withUser(p, u -> sendCode(u, p)));
        routes.put("/user/transfer", p -> withUser(p, u -> transfer(u, p)));
        routes.put("/user/balance_records", p -> withUser(p, u -> page(u.balanceRecords, p)));
        routes.put("/user/withdrawal_records", p -> withUser(p, u -> page(u.withdrawalRecords, p)));
        routes.put("/user/transfer_records", p -> withUser(p, u -> page(u.transferRecords, p)));
        routes.put("/user/reward_records", p -> withUser(p, u -> page(u.rewardRecords.stream()
                .filter(r -> "total".equals(p.get("type")) || r.contains("\"type\":" + quote(p.get("type")))).collect(Collectors.toList()), p)));
        routes.put("/user/subordinates", p -> withUser(p, u -> page(users.values().stream()
                .filter(o -> o.inviter == u || "1".equals(p.get("type")) && o.inviter != null && o.inviter.inviter == u)
                .map(o -> "{\"nickname\":" + quote(o.nickname) + ",\"phoneNumber\":" + quote(o.phone) + ",\"time\":" + quote(o.joined) + "}")
                .collect(Collectors.toList()), p)));
        routes.put("/user/change_password", p -> withUser(p, u -> changePassword(u, p)));
        routes.put("/user/set_operator", p -> withUser(p, u -> setOperator(u, p)));
        routes.put("/user/more_apps", p -> reply(1, "", "[\"成语接龙\",\"每日答题\",\"步步有奖\"]"));
        routes.put("/common/config", p -> reply(1, "", "{\"redpacketBannerAdShowInterval\":3,\"xlxVoiceRedpacketCodeId\":\"945003\","
                + "\"adConfig\":{\"csjRewardVideoCodeId\":\"945001,945002\",\"csjBannerCodeId\":\"945010\"}}"));
        routes.put("/common/version", p -> reply(1, "", "{\"updateStatus\":"
                + (Integer.parseInt(p.getOrDefault("version_code", "0")) < LATEST_VERSION_CODE ? forcedUpdate ? 1 : 2 : 0)
                + ",\"versionName\":\"1.1.0\",\"content\":\"修复已知问题\",\"downloadUrl\":" + quote(imageUrl("app.apk")) + "}"));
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
        byte[] request = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            String name = "upload_" + (uploads.size() + 1);
            uploads.put(name, filePart(request));
            params.put("upload", name);
        } else {
            parse(new String(request, StandardCharsets.UTF_8), params);
        }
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

    /** The content of a multipart body's one part: between its headers and the closing boundary. */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.lastIndexOf("\r\n--");
        return Arrays.copyOfRange(body, start, Math.max(start, end));
    }

    private String imageUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/images/" + name;
    }

    /** An uploaded image, or a question's picture: a square of one colour. */
    private void image(HttpExchange exchange) throws IOException {
        byte[] upload = uploads.get(exchange.getRequestURI().getPath().substring("/images/".length()));
        if (upload != null) {
            exchange.sendResponseHeaders(200, upload.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload);
            }
            return;
        }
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
            u.guessedReward += q.reward;
            u.balanceRecords.add(0, record("答题奖励", q.reward));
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
        u.balanceRecords.add(0, record("视频奖励", coins));
        return reply(1, "获得" + coins + "金币", String.valueOf(coins));
    }

    /** For a channel ("home", "answer"): whether a video may be watched today; else a report to keep. */
    private String checkAdvert(User u, Map<String, String> p) {
        String channel = p.getOrDefault("channels", "");
        if (!channel.equals("home") && !channel.equals("answer")) return keep(p);
        return u.todayAdvertNum < u.advertNum ? reply(1, "", null) : reply(0, "今日观看次数已用完", null);
    }

    private static final String[] ASSETS = {"balance", "red_com", "push_com", "team_com", "manage_com"};
    private static final String[] ASSET_TITLES = {"金币", "红包", "推荐奖励", "团队奖励", "管理奖励"};

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    public static String record(String title, int amount) {
        return "{\"title\":" + quote(title) + ",\"amount\":" + amount + ",\"time\":" + quote(now()) + "}";
    }

    /** One page (parameter page, from 1) of a list of records, newest first. */
    private static String page(List<String> records, Map<String, String> p) {
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        List<String> page = records.subList(Math.min(from, records.size()), Math.min(from + PAGE_SIZE, records.size()));
        return reply(1, "", "[" + String.join(",", page) + "]");
    }

    /** Coins are withdrawn at 10000 to 1 yuan, the other balances (in fen) at 100 to 1 yuan. */
    private static int ratio(String type) {
        return "balance".equals(type) ? 10000 : 100;
    }

    private String withdrawalInfo(User u, String type) {
        if (!Arrays.asList(ASSETS).contains(type)) return reply(0, "提现类型错误", null);
        int balance = u.asset(type);
        return reply(1, "", "{\"balance\":" + balance + ",\"withMoney\":" + balance + ",\"realMoney\":" + (float) balance / ratio(type)
                + ",\"subscriptionRatio\":" + quote(ratio(type) + ":1") + ",\"withStatus\":1,\"remark\":\"<p>提现1-3个工作日到账</p>\""
                + ",\"withWeChatStatus\":" + u.hasAccount("WECHAT") + ",\"withAlipayStatus\":" + u.hasAccount("ALIPAY")
                + ",\"withBankCardStatus\":" + u.hasAccount("BANK") + ",\"withdrawalAccountList\":"
                + u.accounts.stream().map(Account::json).collect(Collectors.joining(",", "[", "]")) + "}");
    }

    private String withdraw(User u, Map<String, String> p) {
        String type = p.get("type");
        int amount = Integer.parseInt(p.getOrDefault("amount", "0"));
        if (u.accounts.stream().noneMatch(a -> a.id == Long.parseLong(p.getOrDefault("account_id", "0")))) return reply(0, "提现账号不存在", null);
        if (!u.payPassword.equals(p.getOrDefault("pay_password", ""))) return reply(0, "二级密码错误", null);
        if (!u.realNameVerified) return reply(2, "请先实名认证", null);
        if (!Arrays.asList(ASSETS).contains(type) || amount <= 0 || amount > u.asset(type)) return reply(0, "余额不足", null);
        u.addAsset(type, -amount);
        u.withdrawalRecords.add(0, "{\"title\":" + quote(ASSET_TITLES[Arrays.asList(ASSETS).indexOf(type)] + "提现") + ",\"money\":"
                + (float) amount / ratio(type) + ",\"status\":\"审核中\",\"time\":" + quote(now()) + "}");
        return reply(1, "提现申请已提交", null);
    }

    private String realName(User u, Map<String, String> p) {
        if (p.getOrDefault("name", "").isEmpty() || !p.getOrDefault("card_num", "").matches("\\d{17}[\\dXx]")) {
            return reply(0, "姓名或身份证号有误", null);
        }
        u.realNameVerified = true;
        return reply(1, "实名认证成功", null);
    }

    private String addAccount(User u, Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        if (!u.payPassword.equals(p.getOrDefault("pay_password", ""))) return reply(0, "二级密码错误", null);
        if (p.getOrDefault("real_name", "").isEmpty() || p.getOrDefault("account", "").isEmpty()) return reply(0, "姓名和账号不能为空", null);
        if (type.equals("BANK") ? p.getOrDefault("bank_name", "").isEmpty() || p.getOrDefault("open_bank", "").isEmpty()
                : p.getOrDefault("qr_code", "").isEmpty()) return reply(0, "资料不完整", null);
        if (u.hasAccount(type) == 1) return reply(0, "该方式已绑定", null);
        u.accounts.add(new Account(nextAccountId++, type, p.get("real_name"), p.get("account"), type.equals("BANK") ? p.get("bank_name") : null));
        return reply(1, "添加成功", null);
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(o -> o.phone.equals(phone)).findFirst().orElse(null);
    }

    /** Sends a code to a payee's phone (named with their real name) or, with no name, to the user's own. */
    private String sendCode(User u, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        String name = p.getOrDefault("name", "");
        User owner = byPhone(phone);
        if (name.isEmpty() ? owner != u : owner == null || !owner.realName.equals(name)) return reply(0, "手机号或姓名有误", null);
        verifyCodes.put(phone, String.format("%06d", new java.util.Random().nextInt(1000000)));
        return reply(1, "验证码已发送", null);
    }

    private boolean codeMatches(Map<String, String> p) {
        String code = verifyCodes.get(p.getOrDefault("phone", ""));
        return code != null && code.equals(p.get("code"));
    }

    private String transfer(User u, Map<String, String> p) {
        String type = p.getOrDefault("asset_type", "");
        int amount = Integer.parseInt(p.getOrDefault("amount", "0"));
        User payee = byPhone(p.getOrDefault("phone", ""));
        if (!u.payPassword.equals(p.getOrDefault("pay_password", ""))) return reply(0, "二级密码错误", null);
        if (!codeMatches(p)) return reply(0, "验证码错误", null);
        if (payee == null || payee == u || !payee.realName.equals(p.get("name"))) return reply(0, "收款人有误", null);
        if (!type.equals("balance") && !type.equals("red_com") || amount <= 0 || amount > u.asset(type)) return reply(0, "余额不足", null);
        verifyCodes.remove(payee.phone);
        u.addAsset(type, -amount);
        payee.addAsset(type, amount);
        u.transferRecords.add(0, record("转给 " + payee.realName, -amount));
        payee.transferRecords.add(0, record("来自 " + u.realName, amount));
        return reply(1, "转账成功", null);
    }

    private String changePassword(User u, Map<String, String> p) {
        String password = p.getOrDefault("password", "");
        if (!u.phone.equals(p.get("phone")) || !codeMatches(p)) return reply(0, "验证码错误", null);
        if (password.length() < 6) return reply(0, "密码不能少于6位", null);
        verifyCodes.remove(u.phone);
        if ("pay".equals(p.get("kind"))) u.payPassword = password;
        else u.password = password;
        return reply(1, "修改成功", null);
    }

    private String setOperator(User u, Map<String, String> p) {
        User operator = users.values().stream().filter(o -> o.inviteCode.equals(p.get("invite_code"))).findFirst().orElse(null);
        if (operator == null || operator == u) return reply(0, "邀请码无效", null);
        u.operator = operator.nickname;
        return reply(1, "设置成功", null);
    }

    public static class User {
        public int balance = 100, redCom, advertNum = 5, todayAdvertNum, answerNum = 10, todayAnswerNum;
        public int cumulative, guessRight, continuity, guessedReward;
        String day = LocalDate.now().toString();
        final String nickname, phone, realName, inviteCode, joined = now();
        final User inviter;
        public int pushCom, teamCom, manageCom;
        public String password = "123456", payPassword = "", operator = "", qqGroup = "";
        public boolean realNameVerified;
        public final List<Account> accounts = new ArrayList<>();
        public final List<String> balanceRecords = new ArrayList<>(), withdrawalRecords = new ArrayList<>(),
                transferRecords = new ArrayList<>(), rewardRecords = new ArrayList<>();

        User(String nickname, String phone, String realName, String inviteCode, User inviter) {
            this.nickname = nickname;
            this.phone = phone;
            this.realName = realName;
            this.inviteCode = inviteCode;
            this.inviter = inviter;
        }

        int asset(String type) {
            return new int[]{balance, redCom, pushCom, teamCom, manageCom}[Arrays.asList(ASSETS).indexOf(type)];
        }

        /** Changes one balance; a change of the coins is recorded. */
        public void addAsset(String type, int delta) {
            switch (type) {
                case "balance":
                    balance += delta;
                    balanceRecords.add(0, record(delta > 0 ? "转入" : "转出", delta));
                    break;
                case "red_com":
                    redCom += delta;
                    break;
                case "push_com":
                    pushCom += delta;
                    break;
                case "team_com":
                    teamCom += delta;
                    break;
                default:
                    manageCom += delta;
            }
        }

        int hasAccount(String type) {
            return accounts.stream().anyMatch(a -> a.type.equals(type)) ? 1 : 0;
        }

        String infoJson() {
            return "{\"nickname\":" + quote(nickname) + ",\"level\":\"LV1\",\"balance\":" + balance + ",\"redpacketBalance\":" + redCom
                    + ",\"guessedQty\":" + cumulative + ",\"guessedReward\":" + guessedReward + ",\"inviteCode\":" + quote(inviteCode)
                    + ",\"myOperatpr\":" + quote(operator) + ",\"myInviter\":" + quote(inviter == null ? "" : inviter.nickname)
                    + ",\"payPasswordStatus\":" + (payPassword.isEmpty() ? 0 : 1) + ",\"withdrawalStatus\":0,\"qqGroup\":" + quote(qqGroup)
                    + ",\"phoneNumber\":" + quote(phone) + "}";
        }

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

    /** A withdrawal account of a user. */
    public static class Account {
        final long id;
        public final String type, realName, account, bankName;

        Account(long id, String type, String realName, String account, String bankName) {
            this.id = id;
            this.type = type;
            this.realName = realName;
            this.account = account;
            this.bankName = bankName;
        }

        String json() {
            return "{\"id\":" + id + ",\"type\":" + quote(type) + ",\"realName\":" + quote(realName)
                    + ",\"account\":" + quote(account) + ",\"bankName\":" + quote(bankName) + "}";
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
