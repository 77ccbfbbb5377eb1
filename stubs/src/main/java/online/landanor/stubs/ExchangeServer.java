// Local servers: the exchange service (ExmitterApi: GraphQL, only with a JWT of the exchange audience, else 401).
// Exchange pairs, SBP banks, card types, replenishment methods and QR merchants are tables the tests seed; fiat
// orders, cards, card actions and QR payments are kept as state. A leg paid in a token of the chain stub settles
// when the matching transfer to RECEIVER (memo, symbol, amount, in time) appears in the chain's traces; a fiat or
// off-chain leg settles only when the tester posts to its local payment page (paymentLink, /pay/<memo>).
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import online.landanor.stubs.abieos.AbiCodec;
import online.landanor.stubs.abieos.AbiCodec.Asset;

public final class ExchangeServer extends HttpStub {
    /** The audiences HostManager.exmitterAuds() names. */
    public static final Set<String> AUDIENCES = Set.of("https://exchange.service-four.example",
        "https://exchange.test.service-four.example", "https://exchange.dev.service-four.example");
    /** The account that receives the users' payments and sends the payouts. */
    public static final String RECEIVER = "exmitter.pay";
    static final long ORDER_WINDOW = 1_800_000, QR_WINDOW = 600_000;

    /** ExchangePair objects as the app reads them (see pair()). */
    public final JsonArray pairs = new JsonArray();
    /** SBP banks by fiat method id. */
    public final Map<String, JsonArray> banks = new HashMap<>();
    public final JsonArray cardTypes = new JsonArray();
    public final JsonArray replenishmentMethods = new JsonArray();
    /** SBP QR ids (the path of a qr.nspk.ru link) → merchant names; other links are refused as invalid. */
    public final Map<String, String> merchants = new HashMap<>();
    /** When set, creating operations answer UnderMaintenanceError and the QR status reports it. */
    public boolean maintenance;

    private record Payment(String code, BigDecimal amount, long expires, Consumer<String> paid) {}

    private final Chain chain;
    private final Jwt jwt;
    private final List<JsonObject> orders = new ArrayList<>(), cards = new ArrayList<>(), actions = new ArrayList<>(),
        qrPayments = new ArrayList<>();
    private final Map<String, Payment> onChain = new HashMap<>(), offChain = new HashMap<>();
    private final ExecutorService later = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "exchange-settle");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();
    private long orderNumber = 1000;

    public ExchangeServer(Chain chain, Seed seed, Jwt jwt) throws IOException {
        this.chain = chain;
        this.jwt = jwt;
        seed.account(RECEIVER, Keys.publicKey(Keys.newPrivateKey()), null);
        chain.onTrace(this::observe);
    }

    @Override
    public void close() {
        super.close();
        later.shutdownNow();
    }

    /** A pair with no fees; fields may be changed on the returned object. Rate: input per output for FIAT_CRYPTO, else output per input. */
    public JsonObject pair(String id, String type, String input, String output, double rate, double min, double max) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("type", type);
        p.addProperty("fiatMethodType", type.equals("CRYPTO_CRYPTO") ? "CRYPTO" : "BANK");
        p.addProperty("displayName", input + "/" + output);
        p.addProperty("inputCurrencyName", input);
        p.addProperty("outputCurrencyName", output);
        for (String f : new String[] {"inputFeeFix", "outputFeeFix", "inputFeePercentage", "outputFeePercentage"}) p.addProperty(f, 0);
        p.addProperty("minimalAmount", min);
        p.addProperty("maximalAmount", max);
        p.addProperty("isEnabled", true);
        p.addProperty("isAvailable", true);
        p.addProperty("exchangeRate", rate);
        p.add("inputMethod", method(id + "-in", input, type.startsWith("FIAT")));
        p.add("outputMethod", method(id + "-out", output, type.endsWith("FIAT")));
        p.addProperty("inputMethodId", id + "-in");
        p.addProperty("outputMethodId", id + "-out");
        p.add("requisiteExtraFieldsIn", new JsonArray());
        p.add("requisiteExtraFieldsOut", new JsonArray());
        pairs.add(p);
        return p;
    }

    /** A card type whose emission and replenishment share one fee, with every feature on; fields may be changed. */
    public JsonObject cardType(String emitterName, String type, double fixedFee, double rate, double min, double max) {
        JsonObject fee = new JsonObject();
        fee.addProperty("fixedFee", Double.toString(fixedFee));
        fee.addProperty("rate", Double.toString(rate));
        fee.addProperty("issuerFixedFee", "0");
        fee.addProperty("issuerRate", "1");
        fee.addProperty("minimalAmount", min);
        fee.addProperty("maximalAmount", max);
        JsonObject maintenanceInfo = new JsonObject();
        maintenanceInfo.addProperty("isActive", false);
        maintenanceInfo.add("description", null);
        maintenanceInfo.add("endTime", null);
        JsonObject emission = new JsonObject();
        emission.add("maintenance", maintenanceInfo);
        emission.add("fee", fee);
        JsonObject features = new JsonObject();
        for (String f : new String[] {"pinChange", "lockCard", "deactivateCard", "showPin", "applePay", "googlePay"}) features.addProperty(f, true);
        JsonObject t = Seed.obj("type", type, "emitterName", emitterName, "emissionDescription", emitterName, "emitFieldSet",
            type.equals("PHYSICAL") ? "full" : "short");
        t.add("pinValidationRules", new JsonArray());
        t.add("emission", emission);
        t.add("replenishment", emission.deepCopy());
        t.add("features", features);
        cardTypes.add(t);
        return t;
    }

    private static JsonObject method(String id, String currency, boolean fiat) {
        JsonObject m = new JsonObject();
        m.addProperty("__typename", fiat ? "FiatMethodNode" : "CurrencyNode");
        m.addProperty("id", id);
        m.addProperty("name", currency);
        m.addProperty("currencyName", currency);
        m.addProperty("feePercentage", "0");
        m.addProperty("feeFix", "0");
        if (!fiat) {
            m.addProperty("withdrawFeeFix", "0");
            m.addProperty("withdrawFeePercentage", "0");
        }
        return m;
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        synchronized (chain) {
            expire();
            if (path.startsWith("/pay/")) return payPage(method, path.substring(5));
            String user = null;
            for (String aud : AUDIENCES) if (user == null) user = jwt.verify(ex.getRequestHeaders().getFirst("authorization"), aud);
            if (user == null) return Reply.json(401, "{\"message\":\"unauthorized\"}");
            return Reply.json(200, graphql(new Graphql(body), user));
        }
    }

    /** The local payment page of a fiat or off-chain leg: GET shows it, POST pays it (the tester's action). */
    private Reply payPage(String method, String memo) {
        Payment p = offChain.get(memo);
        String text;
        if (p == null) text = "<p>No payment awaits " + memo + "</p>";
        else if (method.equals("POST")) {
            offChain.remove(memo);
            p.paid().accept(null);
            text = "<p>Paid " + p.amount().toPlainString() + " " + p.code() + "</p>";
        } else {
            text = "<form method=\"post\"><p>Pay " + p.amount().toPlainString() + " " + p.code() + "</p><button>Pay</button></form>";
        }
        return new Reply(p == null ? 404 : 200, "text/html", ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A transfer to RECEIVER settles the on-chain payment its memo names, when symbol, amount and time fit. */
    private void observe(JsonObject trace) {
        JsonObject act = trace.getAsJsonObject("act");
        if (!act.get("name").getAsString().equals("transfer") || !act.get("data").isJsonObject()) return;
        JsonObject d = act.getAsJsonObject("data");
        if (!d.has("to") || !d.get("to").getAsString().equals(RECEIVER) || !d.has("memo")) return;
        Payment p = onChain.get(d.get("memo").getAsString());
        if (p == null) return;
        Asset q = Asset.parse(d.get("quantity").getAsString());
        if (!q.code.equalsIgnoreCase(p.code()) || BigDecimal.valueOf(q.amount, q.precision).compareTo(p.amount()) < 0) return;
        if (chain.now() > p.expires()) return;
        onChain.remove(d.get("memo").getAsString());
        p.paid().accept(trace.get("trx_id").getAsString());
    }

    /** Entities whose payment window has passed unpaid stop waiting. */
    private void expire() {
        long now = chain.now();
        for (List<JsonObject> list : List.of(orders, actions, qrPayments)) {
            for (JsonObject o : list) {
                String memo = o.get("_memo").getAsString();
                if (o.get("_expires").getAsLong() >= now || (!onChain.containsKey(memo) && !offChain.containsKey(memo))) continue;
                onChain.remove(memo);
                offChain.remove(memo);
                o.addProperty("status", list == qrPayments ? "FAILED" : "EXPIRED");
                if (list == qrPayments) o.addProperty("failReason", "payment time is over");
                JsonElement card = o.get("_card");
                if (card != null && o.get("type").getAsString().equals("EMISSION")) byId(cards, card.getAsString()).addProperty("status", "FAILED");
            }
        }
    }

    /** Awaits a payment: on the chain when the chain knows the token, else at the payment page. */
    private JsonObject await(JsonObject entity, String code, BigDecimal amount, long window, Consumer<String> paid) {
        String memo = newId();
        long expires = chain.now() + window;
        entity.addProperty("_memo", memo);
        entity.addProperty("_expires", expires);
        boolean chainToken = contractOf(code) != null;
        (chainToken ? onChain : offChain).put(memo, new Payment(code, amount, expires, paid));
        JsonObject params = new JsonObject();
        params.addProperty("currency", code);
        params.addProperty("receiver", chainToken ? RECEIVER : "T" + memo.toUpperCase());
        params.addProperty("memo", memo);
        params.addProperty("amount", text(code, amount));
        params.addProperty("expirationDate", AbiCodec.formatTime(expires, false));
        if (!chainToken) entity.addProperty("paymentLink", url() + "/pay/" + memo);
        return params;
    }

    // ---------------------------------------------------------------- GraphQL

    private JsonObject graphql(Graphql g, String user) {
        if (g.calls("exchangePairs")) return Graphql.data("exchangePairs", pairs.deepCopy());
        if (g.calls("fiatMethodBanks")) {
            JsonArray b = banks.get(Graphql.str(g.args("fiatMethodBanks"), "methodId"));
            return Graphql.data("fiatMethodBanks", b == null ? new JsonArray() : b.deepCopy());
        }
        if (g.calls("makeExchange")) return Graphql.data("makeExchange", makeExchange(g.variables.getAsJsonObject("input"), user));
        if (g.calls("exchanges")) {
            List<JsonObject> mine = owned(orders, user);
            java.util.Collections.reverse(mine);
            int skip = g.variables.has("skip") ? g.variables.get("skip").getAsInt() : 0;
            int limit = g.variables.has("limit") ? g.variables.get("limit").getAsInt() : 100;
            JsonArray out = new JsonArray();
            for (JsonObject o : mine.subList(Math.min(skip, mine.size()), Math.min(mine.size(), skip + limit))) out.add(visible(o));
            return Graphql.data("exchanges", out);
        }
        if (g.calls("exchange")) {
            JsonObject o = mine(orders, g.variables.has("id") ? g.variables.get("id").getAsString() : null, user);
            return o == null ? Graphql.errors("exchange not found") : Graphql.data("exchange", visible(o));
        }
        if (g.calls("cardTypes")) {
            JsonObject o = new JsonObject();
            o.add("cardTypes", cardTypes.deepCopy());
            return Graphql.data("cardTypes", o);
        }
        if (g.calls("replenishmentMethods")) {
            JsonObject o = new JsonObject();
            o.add("methods", replenishmentMethods.deepCopy());
            return Graphql.data("replenishmentMethods", o);
        }
        if (g.calls("emitCard")) return Graphql.data("emitCard", emitCard(g.variables.getAsJsonObject("input"), user));
        if (g.calls("replenishCard")) return Graphql.data("replenishCard", replenishCard(g.variables.getAsJsonObject("input"), user));
        if (g.calls("myActiveCard")) {
            List<JsonObject> mine = owned(cards, user);
            JsonObject card = mine.isEmpty() ? null : mine.get(mine.size() - 1);
            String status = card == null ? "" : card.get("status").getAsString();
            if (status.equals("FAILED")) return Graphql.errors("Card emission is failed");
            return Graphql.data("myActiveCard", status.equals("ACTIVE") || status.equals("BLOCKED") ? visible(card) : null);
        }
        if (g.calls("myCardHistory")) {
            Map<String, JsonElement> a = g.args("myCardHistory");
            JsonObject card = mine(cards, Graphql.str(a, "cardId"), user);
            if (card == null) return Graphql.errors("card not found");
            JsonArray out = new JsonArray();
            JsonElement statuses = a.get("status");
            for (JsonElement t : card.getAsJsonArray("_history")) {
                if (statuses == null || statuses.getAsJsonArray().contains(t.getAsJsonObject().get("status"))) out.add(t.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("transactions", out);
            return Graphql.data("myCardHistory", o);
        }
        if (g.calls("setPinCode")) {
            Map<String, JsonElement> a = g.args("setPinCode");
            JsonObject card = mine(cards, Graphql.str(a, "cardId"), user);
            String pin = Graphql.str(a, "pinCode");
            if (card == null || !live(card)) return Graphql.errors("card not found");
            if (!feature(card, "pinChange")) return Graphql.errors("PIN change is not available for this card");
            if (pin == null || !pin.matches("\\d{4}")) return Graphql.errors("PIN must be 4 digits");
            card.getAsJsonObject("privateInfo").addProperty("pinCode", pin);
            return Graphql.data("setPinCode", Graphql.result(null, "__typename", "SetPinCodeSuccess"));
        }
        if (g.calls("lockCard") || g.calls("unlockCard")) {
            boolean lock = g.calls("lockCard");
            String op = lock ? "lockCard" : "unlockCard";
            JsonObject card = mine(cards, Graphql.str(g.args(op), "cardId"), user);
            if (card == null) return Graphql.errors("card not found");
            if (lock && !feature(card, "lockCard")) return Graphql.errors("locking is not available for this card");
            if (!card.get("status").getAsString().equals(lock ? "ACTIVE" : "BLOCKED")) return Graphql.errors("card is not " + (lock ? "active" : "locked"));
            card.addProperty("status", lock ? "BLOCKED" : "ACTIVE");
            JsonObject o = new JsonObject();
            o.addProperty("__typename", lock ? "CardLockSuccess" : "CardUnlockSuccess");
            o.addProperty("success", true);
            return Graphql.data(op, o);
        }
        if (g.calls("deactivateCard")) return Graphql.data("deactivateCard", deactivate(Graphql.str(g.args("deactivateCard"), "cardId"), user));
        if (g.calls("cardAction")) {
            JsonObject a = mine(actions, Graphql.str(g.args("cardAction"), "actionId"), user);
            return a == null ? Graphql.errors("card action not found") : Graphql.data("cardAction", visible(a));
        }
        if (g.calls("createQrPayment")) return Graphql.data("createQrPayment", createQrPayment(g.args("createQrPayment"), user));
        if (g.calls("qrPayment")) {
            JsonObject p = mine(qrPayments, Graphql.str(g.args("qrPayment"), "id"), user);
            return p == null ? Graphql.errors("payment not found") : Graphql.data("qrPayment", visible(p));
        }
        if (g.calls("qrPaymentsSystemStatus")) {
            JsonObject m = new JsonObject();
            m.addProperty("isActive", maintenance);
            m.addProperty("description", maintenance ? "QR payments are under maintenance" : null);
            JsonObject o = new JsonObject();
            o.addProperty("accessMode", maintenance ? "CLOSED" : "OPEN");
            o.add("maintenance", m);
            return Graphql.data("qrPaymentsSystemStatus", o);
        }
        if (g.calls("myQrPaymentHistory")) {
            Map<String, JsonElement> a = g.args("myQrPaymentHistory");
            List<JsonObject> mine = owned(qrPayments, user);
            java.util.Collections.reverse(mine);
            int skip = a.containsKey("skip") ? a.get("skip").getAsInt() : 0, limit = a.containsKey("limit") ? a.get("limit").getAsInt() : 200;
            JsonArray items = new JsonArray();
            for (JsonObject p : mine.subList(Math.min(skip, mine.size()), Math.min(mine.size(), skip + limit))) items.add(visible(p));
            JsonObject o = new JsonObject();
            o.addProperty("total", mine.size());
            o.add("items", items);
            return Graphql.data("myQrPaymentHistory", o);
        }
        return Graphql.errors("unknown operation");
    }

    private static JsonObject typed(String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", type);
        o.addProperty("errorMessage", message);
        return o;
    }

    // ---------------------------------------------------------------- exchanges

    private JsonObject makeExchange(JsonObject in, String user) {
        if (maintenance) return typed("UnderMaintenanceError", "the exchange is under maintenance");
        JsonObject pair = byId(pairs, str(in, "exchangePair"));
        if (pair == null) return typed("ExchangePairNotFoundError", "exchange pair not found");
        if (!pair.get("isEnabled").getAsBoolean() || !pair.get("isAvailable").getAsBoolean()) {
            return typed("ExchangePairNotPresentError", "exchange pair is not available");
        }
        String type = pair.get("type").getAsString();
        String inCode = pair.get("inputCurrencyName").getAsString(), outCode = pair.get("outputCurrencyName").getAsString();
        BigDecimal amount, output;
        try {
            if (in.has("amount")) {
                amount = new BigDecimal(str(in, "amount").trim());
                output = convert(pair, amount);
            } else {
                output = new BigDecimal(str(in, "outputAmount").trim());
                amount = invert(pair, output);
            }
        } catch (RuntimeException e) {
            return typed("InvalidTransferParamsError", "invalid amount");
        }
        // The limits are in the fiat leg: the input of a deposit, the output of a withdrawal.
        BigDecimal limited = type.equals("CRYPTO_FIAT") ? output : amount;
        if (limited.doubleValue() < pair.get("minimalAmount").getAsDouble() || output.signum() <= 0) {
            return typed("ExchangeAmountTooLowError", "amount is below " + pair.get("minimalAmount").getAsString());
        }
        if (limited.doubleValue() > pair.get("maximalAmount").getAsDouble()) {
            return typed("ExchangeAmountTooHighError", "amount is above " + pair.get("maximalAmount").getAsString());
        }
        String receiver = str(in, "receiver");
        if (contractOf(outCode) != null && (receiver == null || chain.account(receiver) == null)) {
            return typed("InvalidTransferParamsError", "receiver account does not exist");
        }
        JsonObject extra = in.has("requisiteExtraFields") ? in.getAsJsonObject("requisiteExtraFields") : new JsonObject();
        for (String list : new String[] {"requisiteExtraFieldsIn", "requisiteExtraFieldsOut"}) {
            for (JsonElement f : pair.getAsJsonArray(list)) {
                String key = camel(f.getAsString());
                if (!extra.has(key) || extra.get(key).getAsString().isBlank()) return typed("InvalidTransferParamsError", "missing " + f.getAsString());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", newId());
        o.addProperty("type", type);
        o.addProperty("orderId", Long.toString(++orderNumber));
        o.addProperty("paymentLink", (String) null);
        o.addProperty("created", AbiCodec.formatTime(chain.now(), false));
        o.addProperty("status", "CREATED");
        o.addProperty("receiver", receiver);
        o.addProperty("exchangePairId", pair.get("id").getAsString());
        o.add("input", leg(pair.get("inputMethodId"), inCode, text(inCode, amount)));
        o.add("output", leg(pair.get("outputMethodId"), outCode, text(outCode, output)));
        o.add("refund", null);
        o.addProperty("_owner", user);
        o.add("paymentParams", await(o, inCode, amount, ORDER_WINDOW, txid -> {
            o.getAsJsonObject("input").addProperty("txid", txid);
            o.addProperty("status", txid == null ? "MONEY_RECEIVED" : "PAID");
            if (txid == null && contractOf(outCode) != null) {
                try {
                    o.getAsJsonObject("output").addProperty("txid", payout(outCode, receiver, output, "exchange " + o.get("orderId").getAsString()));
                    o.addProperty("status", "SUCCESS");
                } catch (ChainError e) {
                    o.addProperty("status", "FAILED");
                }
            }
        }));
        if (type.equals("FIAT_CRYPTO")) o.add("paymentParams", null);
        orders.add(o);
        return Graphql.result(null, "__typename", "MakeExchangeSuccess", "exchangeId", o.get("id").getAsString(),
            "orderId", o.get("orderId").getAsString());
    }

    private static JsonObject leg(JsonElement methodId, String name, String amount) {
        JsonObject l = new JsonObject();
        l.add("methodId", methodId);
        l.addProperty("name", name);
        l.addProperty("amount", amount);
        l.add("txid", null);
        return l;
    }

    private static double fee(JsonObject pair, String method, String field) {
        JsonElement e = pair.getAsJsonObject(method).get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** The output for an input: input fees, the rate (divided for FIAT_CRYPTO, multiplied for CRYPTO_FIAT), output fees. */
    private static BigDecimal convert(JsonObject pair, BigDecimal amount) {
        String type = pair.get("type").getAsString();
        double rate = pair.get("exchangeRate").getAsDouble();
        double x = (amount.doubleValue() - fee(pair, "inputMethod", "feeFix")) * (1 - fee(pair, "inputMethod", "feePercentage"));
        x = type.equals("FIAT_CRYPTO") ? x / rate : type.equals("CRYPTO_FIAT") ? x * rate : x;
        x = (x - fee(pair, "outputMethod", "feeFix")) * (1 - fee(pair, "outputMethod", "feePercentage"));
        return BigDecimal.valueOf(x).setScale(8, RoundingMode.DOWN).stripTrailingZeros();
    }

    private static BigDecimal invert(JsonObject pair, BigDecimal output) {
        String type = pair.get("type").getAsString();
        double rate = pair.get("exchangeRate").getAsDouble();
        double x = output.doubleValue() / (1 - fee(pair, "outputMethod", "feePercentage")) + fee(pair, "outputMethod", "feeFix");
        x = type.equals("FIAT_CRYPTO") ? x * rate : type.equals("CRYPTO_FIAT") ? x / rate : x;
        x = x / (1 - fee(pair, "inputMethod", "feePercentage")) + fee(pair, "inputMethod", "feeFix");
        return BigDecimal.valueOf(x).setScale(8, RoundingMode.UP).stripTrailingZeros();
    }

    private static String camel(String snake) {
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char c : snake.toCharArray()) {
            if (c == '_') up = true;
            else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- cards

    private JsonObject typeOf(JsonObject card) {
        for (JsonElement t : cardTypes) {
            if (t.getAsJsonObject().get("emitterName").getAsString().equals(card.get("emitterName").getAsString())) return t.getAsJsonObject();
        }
        return null;
    }

    private boolean feature(JsonObject card, String name) {
        JsonObject t = typeOf(card);
        return t != null && t.getAsJsonObject("features").get(name).getAsBoolean();
    }

    private static boolean live(JsonObject card) {
        String s = card.get("status").getAsString();
        return s.equals("ACTIVE") || s.equals("BLOCKED");
    }

    private static double num(JsonObject fee, String field) { return fee.get(field).getAsDouble(); }

    private static BigDecimal dec(JsonObject fee, String field) { return new BigDecimal(fee.get(field).getAsString()); }

    private static BigDecimal up2(double v) { return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.UP); }

    private JsonObject emitCard(JsonObject in, String user) {
        if (maintenance) return typed("UnderMaintenanceError", "card emission is under maintenance");
        JsonObject type = null;
        for (JsonElement t : cardTypes) if (t.getAsJsonObject().get("emitterName").getAsString().equals(str(in, "emitterName"))) type = t.getAsJsonObject();
        if (type == null) return typed("CardEmissionDisallowedError", "unknown card type");
        JsonObject emission = type.getAsJsonObject("emission");
        if (emission.getAsJsonObject("maintenance").get("isActive").getAsBoolean()) return typed("UnderMaintenanceError", "card emission is under maintenance");
        for (JsonObject c : owned(cards, user)) {
            if (live(c) || c.get("status").getAsString().equals("AWAITING_PAYMENT")) return typed("CardEmissionDisallowedError", "the account already has a card");
        }
        String holder = str(in, "cardholderName");
        if (holder == null || !holder.matches("[A-Za-z][A-Za-z .'-]{1,25}")) return typed("InvalidCardholderError", "cardholder name must be 2 to 26 latin letters");
        boolean physical = type.get("type").getAsString().equals("PHYSICAL");
        if (physical) {
            for (String f : new String[] {"phoneNumber", "address", "fullName"}) {
                if (str(in, f) == null || str(in, f).isBlank()) return typed("InvalidCardholderError", f + " is required for delivery");
            }
        }
        JsonObject fee = emission.getAsJsonObject("fee");
        BigDecimal price = new BigDecimal(str(in, "amount")).setScale(2, RoundingMode.DOWN);
        // A physical card's order sends the price it shows: that is charged, and the card gets it less the fees, as a virtual card gets its price less them.
        BigDecimal amount = !physical ? price : price.multiply(dec(fee, "rate")).subtract(dec(fee, "fixedFee"))
            .multiply(dec(fee, "issuerRate")).subtract(dec(fee, "issuerFixedFee")).setScale(2, RoundingMode.DOWN);
        JsonElement min = fee.get("minimalAmount"), max = fee.get("maximalAmount");
        if ((min != null && !min.isJsonNull() && amount.doubleValue() < min.getAsDouble())
            || (max != null && !max.isJsonNull() && amount.doubleValue() > max.getAsDouble())) {
            return typed("CardEmissionDisallowedError", "amount is outside the card's limits");
        }
        BigDecimal issuer = up2((amount.doubleValue() + num(fee, "issuerFixedFee")) / num(fee, "issuerRate"));
        BigDecimal pay = physical ? price : up2((issuer.doubleValue() + num(fee, "fixedFee")) / num(fee, "rate"));
        JsonObject card = new JsonObject();
        card.addProperty("id", newId());
        card.add("emittedAt", null);
        card.addProperty("emitterName", type.get("emitterName").getAsString());
        card.addProperty("cardholderName", holder.toUpperCase());
        card.addProperty("currency", str(in, "cardCurrency"));
        card.addProperty("status", "AWAITING_PAYMENT");
        StringBuilder number = new StringBuilder("4");
        while (number.length() < 16) number.append(random.nextInt(10));
        JsonObject priv = Seed.obj("cardNumber", number.toString(), "expirationDate",
            java.time.YearMonth.now(java.time.ZoneOffset.UTC).plusYears(3).toString(), "cvv", String.format("%03d", random.nextInt(1000)),
            "pinCode", String.format("%04d", random.nextInt(10000)));
        card.add("privateInfo", priv);
        card.add("balance", Seed.obj("available", "0.00", "pending", "0.00", "frozen", "0.00"));
        card.addProperty("_owner", user);
        card.add("_history", new JsonArray());
        cards.add(card);
        JsonObject action = action("EMISSION", card, user, amount);
        action.add("paymentParams", await(action, str(in, "paymentCurrency").toUpperCase(), pay, ORDER_WINDOW, txid -> {
            settle(action, card, amount, txid, "Card emission");
            card.addProperty("status", "ACTIVE");
            card.addProperty("emittedAt", AbiCodec.formatTime(chain.now(), false));
        }));
        return visible(action);
    }

    private JsonObject action(String type, JsonObject card, String user, BigDecimal amount) {
        JsonObject a = new JsonObject();
        a.addProperty("__typename", "CardActionNode");
        a.addProperty("id", newId());
        a.addProperty("type", type);
        a.addProperty("status", "CREATED");
        a.addProperty("createdAt", AbiCodec.formatTime(chain.now(), false));
        a.addProperty("eosAccount", user);
        a.addProperty("amountToReceive", amount.toPlainString());
        a.addProperty("currencyToReceive", card.get("currency").getAsString());
        a.add("txid", null);
        a.addProperty("_owner", user);
        a.addProperty("_card", card.get("id").getAsString());
        actions.add(a);
        return a;
    }

    /** A paid action: SUCCESS, and the amount credited to the card with a TransferIn history entry. */
    private void settle(JsonObject action, JsonObject card, BigDecimal amount, String txid, String detail) {
        action.addProperty("status", "SUCCESS");
        action.addProperty("txid", txid);
        JsonObject balance = card.getAsJsonObject("balance");
        balance.addProperty("available", new BigDecimal(balance.get("available").getAsString()).add(amount).setScale(2, RoundingMode.DOWN).toPlainString());
        String now = AbiCodec.formatTime(chain.now(), false);
        JsonObject t = Seed.obj("id", newId(), "currency", card.get("currency").getAsString(), "amount", amount.toPlainString(),
            "fee", "0", "type", "TransferIn", "detail", detail, "status", "SUCCESSFUL", "createdAt", now, "completedAt", now);
        t.add("subtype", null);
        card.getAsJsonArray("_history").add(t);
    }

    private JsonObject replenishCard(JsonObject in, String user) {
        JsonObject card = mine(cards, str(in, "cardId"), user);
        if (card == null) return typed("CardNotFoundError", "card not found");
        if (!card.get("status").getAsString().equals("ACTIVE")) return typed("CardIsInactiveError", "card is not active");
        JsonObject type = typeOf(card);
        if (maintenance || type == null || type.getAsJsonObject("replenishment").getAsJsonObject("maintenance").get("isActive").getAsBoolean()) {
            return typed("UnderMaintenanceError", "card replenishment is under maintenance");
        }
        BigDecimal amount = new BigDecimal(str(in, "amount")).setScale(2, RoundingMode.DOWN);
        String code = str(in, "paymentCurrency").toUpperCase();
        BigDecimal pay;
        String methodId = str(in, "replenishmentMethodId");
        if (methodId != null) {
            JsonObject m = byId(replenishmentMethods, methodId);
            if (m == null || (m.has("isEnabled") && !m.get("isEnabled").getAsBoolean())) return typed("CardNotFoundError", "replenishment method not found");
            code = m.get("currency").getAsString();
            pay = new BigDecimal(str(in, "fiatAmount"));
        } else {
            JsonObject fee = type.getAsJsonObject("replenishment").getAsJsonObject("fee");
            BigDecimal issuer = up2((amount.doubleValue() + num(fee, "issuerFixedFee")) / num(fee, "issuerRate"));
            pay = up2((issuer.doubleValue() + num(fee, "fixedFee")) / num(fee, "rate"));
        }
        JsonObject action = action("REPLENISHMENT", card, user, amount);
        action.add("paymentParams", await(action, code, pay, ORDER_WINDOW,
            txid -> settle(action, card, amount, txid, "Card deposit")));
        return visible(action);
    }

    private JsonObject deactivate(String cardId, String user) {
        JsonObject card = mine(cards, cardId, user);
        if (card == null || !live(card)) return typed("CardNotFoundError", "card not found");
        if (!feature(card, "deactivateCard")) return typed("CardIsInactiveError", "closing is not available for this card");
        BigDecimal balance = new BigDecimal(card.getAsJsonObject("balance").get("available").getAsString());
        JsonObject action = action("DEACTIVATION", card, user, balance);
        action.addProperty("currencyToReceive", "USDCASH");
        action.addProperty("_memo", newId());
        action.addProperty("_expires", Long.MAX_VALUE);
        card.addProperty("status", "CANCELLING");
        later.execute(() -> {
            synchronized (chain) {
                try {
                    if (balance.signum() > 0) action.addProperty("txid", payout("USDCASH", user, balance, "card closed"));
                    card.getAsJsonObject("balance").addProperty("available", "0.00");
                    card.addProperty("status", "CLOSED");
                    action.addProperty("status", "SUCCESS");
                } catch (ChainError e) {
                    action.addProperty("status", "FAILED");
                }
            }
        });
        return visible(action);
    }

    // ---------------------------------------------------------------- QR payments

    private JsonObject createQrPayment(Map<String, JsonElement> a, String user) {
        if (maintenance) return typed("UnderMaintenanceError", "QR payments are under maintenance");
        String link = Graphql.str(a, "paymentLink"), id = null, sum = null;
        try {
            URI uri = URI.create(link);
            if ("qr.nspk.ru".equals(uri.getHost())) id = uri.getPath().replace("/", "");
            sum = query(uri.getRawQuery()).get("sum");
        } catch (RuntimeException e) {
            id = null;
        }
        if (id == null || !merchants.containsKey(id) || sum == null || !sum.matches("\\d+")) {
            return typed("QrInvalidPaymentLinkError", "invalid payment link");
        }
        BigDecimal amount = new BigDecimal(sum).movePointLeft(2);
        String currency = Graphql.str(a, "currencyName");
        JsonObject p = new JsonObject();
        p.addProperty("__typename", "QrPaymentNode");
        p.addProperty("id", newId());
        p.addProperty("status", "WAITING_PAYMENT");
        p.addProperty("merchantName", merchants.get(id));
        p.addProperty("amount", amount.toPlainString());
        p.addProperty("currencyName", currency);
        p.addProperty("createdAt", AbiCodec.formatTime(chain.now(), false));
        p.add("txid", null);
        p.add("failReason", null);
        p.addProperty("_owner", user);
        JsonObject params = await(p, currency, amount, QR_WINDOW, txid -> {
            p.addProperty("status", "SUCCESS");
            p.addProperty("txid", txid);
        });
        p.addProperty("paymentAmount", params.get("amount").getAsString());
        p.addProperty("receiver", params.get("receiver").getAsString());
        p.addProperty("memo", params.get("memo").getAsString());
        qrPayments.add(p);
        return visible(p);
    }

    // ---------------------------------------------------------------- helpers

    /** A copy without the server's own fields (those starting with "_"); QR payments get their seconds left. */
    private JsonObject visible(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        if (qrPayments.contains(o)) {
            boolean waiting = o.get("status").getAsString().equals("WAITING_PAYMENT");
            c.addProperty("secondsRemaining", waiting ? Math.max(0, (o.get("_expires").getAsLong() - chain.now()) / 1000) : 0);
        }
        return c;
    }

    private static JsonObject byId(Iterable<? extends JsonElement> list, String id) {
        for (JsonElement e : list) if (id != null && e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static List<JsonObject> owned(List<JsonObject> list, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (o.get("_owner").getAsString().equals(user)) out.add(o);
        return out;
    }

    private static JsonObject mine(List<JsonObject> list, String id, String user) { return byId(owned(list, user), id); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String newId() { return Long.toHexString(random.nextLong() & Long.MAX_VALUE); }

    /** The token contract whose stat table holds this symbol code, or null when the chain has no such token. */
    private String contractOf(String code) {
        for (String k : chain.state.tables.keySet()) {
            String[] p = k.split("\\|", -1);
            if (p[2].equals("stat") && p[1].equals(code) && !chain.table(p[0], p[1], "stat").isEmpty()) return p[0];
        }
        return null;
    }

    private int precision(String contract, String code) {
        return Asset.parse(chain.find(contract, code, "stat", AbiCodec.symbolCode(code)).get("supply").getAsString()).precision;
    }

    /** An amount as text: at the token's precision when the chain knows the token, else at two decimals. */
    private String text(String code, BigDecimal amount) {
        String contract = contractOf(code);
        return amount.setScale(contract == null ? 2 : precision(contract, code), RoundingMode.UP).toPlainString();
    }

    private String payout(String code, String to, BigDecimal amount, String memo) {
        String contract = contractOf(code);
        if (contract == null) throw ChainError.assertion("no token " + code);
        int p = precision(contract, code);
        Asset q = new Asset(amount.setScale(p, RoundingMode.DOWN).unscaledValue().longValueExact(), p, code);
        return chain.act(contract, "transfer", RECEIVER, Seed.obj("from", RECEIVER, "to", to, "quantity", q.toString(), "memo", memo))
            .get("transaction_id").getAsString();
    }
}
