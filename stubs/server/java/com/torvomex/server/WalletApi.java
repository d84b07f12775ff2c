/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of wallet, bank cards and pay (E).
 * The balance is the user record's "balance"; every change of it leaves a record in "account_records".
 * Pay orders ("pay_orders") pay a top-up (order_type 1, the money sent), an oil order (301, the
 * "oil_orders" record of object_id, which a balance payment marks paid, spending its coupon) or a waybill's information fee
 * (302, TransportApi); the query orders 303/304 are
 * ConsignorApi's. Alipay and WeChat orders stay unpaid: their services can't be reached from here.
 * Coupons are the user's records of "user_coupons" (used "1" once spent).
 */
package com.torvomex.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

/**
 * Registers each wallet, card and payment handler on the given ServerStandIn. Every handler works
 * on plain maps kept in the Store's tables, and picks out the signed-in user's rows by their
 * user_id. Amounts pass through money, which rounds to two decimals and reads anything it cannot
 * parse as zero. Balance payment builds its pay order through order, then deducts the amount and
 * records it, before marking the order, or its oil order and coupon, paid.
 */
class WalletApi {

    static void register(ServerStandIn s) {
        // getMyAccount: the balance (the model's key is "blance") and the withdrawn total
        s.on("my/account", r -> {
            Store.User u = r.user();
            BigDecimal out = BigDecimal.ZERO;
            for (Map<String, Object> m : mine(r, "account_records")) {
                if ("提现".equals(m.get("trade_type_text"))) {
                    out = out.add(money(m.get("amount")).negate());
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("blance", u.s("balance"));
            m.put("withdraw_money", out.setScale(2).toPlainString());
            return one(m);
        });
        // getAccountDetail: the user's records, newest first
        s.on("account/detail", r -> {
            List<Map<String, Object>> out = mine(r, "account_records");
            java.util.Collections.reverse(out);
            return out;
        });
        s.on("bank/bank_list", r -> r.store.seedList("banks"));
        // bankcard (view) and myBankCard (ui): the user's cards; a delegated card past its expiry is invalid
        s.on("bank/bankcard", r -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Map<String, Object>> out = mine(r, "bankcards");
            for (Map<String, Object> c : out) {
                boolean expired = "2".equals(c.get("is_owner")) && today.compareTo(String.valueOf(c.get("expire_time"))) > 0;
                boolean def = "1".equals(c.get("default_status"));
                c.put("show_status", expired ? "3" : def ? "1" : "2");
                c.put("show_status_text", expired ? "已失效" : def ? "默认" : "设为默认");
            }
            return out;
        });
        s.on("bank/add_bankcard", r -> {
            Store.User u = r.user();
            String no = r.need("card_no", "请输入银行卡号").replace(" ", "");
            Map<String, Object> bank = null;
            for (Map<String, Object> b : r.store.seedList("banks")) {
                if (b.get("bank_id").equals(r.get("bank_id"))) {
                    bank = b;
                }
            }
            if (bank == null) {
                throw new ServerStandIn.ApiError(400, "请选择开户银行");
            }
            r.need("realname", "请输入持卡人姓名");
            r.need("branch_name", "请输入支行名称");
            boolean owner = !"2".equals(r.get("is_owner"));
            if (!owner) {
                r.need("id_number", "请输入被委托人的身份证号");
                r.need("id_face", "请上传身份证正面");
                r.need("id_back", "请上传身份证反面");
                r.need("expire_time", "请选择截止时间");
                r.need("file_path", "请上传委托书照片");
            }
            // view UpdateDelegateActivity takes one from the 7th digit of card_no_value to get the number
            String value = no.length() < 7 ? no : no.substring(0, 6) + (no.charAt(6) - '0' + 1) % 10 + no.substring(7);
            List<Map<String, Object>> cards = mine(r, "bankcards");
            for (Map<String, Object> c : cards) {
                if (value.equals(c.get("card_no_value"))) {
                    throw new ServerStandIn.ApiError(400, "该银行卡已绑定");
                }
            }
            Map<String, Object> c = new LinkedHashMap<>(bank);
            for (String k : new String[]{"realname", "branch_name", "open_district", "id_number", "expire_time", "file_path", "id_face", "id_back"}) {
                c.put(k, r.get(k));
            }
            c.put("bankcard_id", r.store.nextId());
            c.put("user_id", u.s("user_id"));
            c.put("is_owner", owner ? "1" : "2");
            c.put("card_no", no.substring(Math.max(0, no.length() - 4)));
            c.put("card_no_value", value);
            c.put("background_image", "");
            c.put("default_status", cards.isEmpty() ? "1" : "0");
            r.store.table("bankcards").add(c);
            return null;
        });
        s.on("bank/set_default", r -> {
            Map<String, Object> card = card(r);
            for (Map<String, Object> c : mine(r, "bankcards")) {
                c.put("default_status", c == card ? "1" : "0");
            }
            return null;
        });
        // del_bankcard: ui sends the SMS code of type 5 (checked); view's card detail unbinds on a confirmation alone
        s.on("bank/del_bankcard", r -> {
            Map<String, Object> card = card(r);
            String code = r.get("verify_code");
            if (r.params.containsKey("verify_code") && !r.store.table("codes").removeIf(c -> r.user().s("phone").equals(c.get("phone"))
                    && "5".equals(c.get("code_type")) && code.equals(c.get("code")))) {
                throw new ServerStandIn.ApiError(400, "验证码错误");
            }
            r.store.table("bankcards").remove(card);
            return null;
        });
        // update_trust: a new delegation letter (ui: photo in file_path; view: e-sign flow) and expiry
        s.on("bank/update_trust", r -> {
            Map<String, Object> card = card(r);
            String date = r.need("expire_time", "请选择日期");
            if (r.get("file_path").isEmpty() && !signed(r, r.get("esign_flow_id"))) {
                throw new ServerStandIn.ApiError(400, "请上传委托书照片");
            }
            card.put("expire_time", date);
            card.put("file_path", r.get("file_path"));
            return null;
        });
        // proxy: starts an e-sign flow for the delegation letter; check_proxy: is it signed? The
        // e-sign service can't be reached from here, so no flow ever gets signed.
        s.on("bank/proxy", r -> {
            r.user();
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("flow_id", r.store.nextId());
            f.put("contract_short_url", r.baseUrl + "pages/trust.html");
            f.put("sign_short_url", r.baseUrl + "pages/trust.html");
            f.put("card_no", r.need("card_no", "请输入银行卡号"));
            f.put("signed", false);
            r.store.table("esign_flows").add(f);
            return one(f);
        });
        s.on("bank/check_proxy", r -> {
            if (!signed(r, r.get("flow_id"))) {
                throw new ServerStandIn.ApiError(400, "委托书未签署");
            }
            return null;
        });
        s.on("with/draw", r -> {
            Store.User u = r.user();
            Map<String, Object> card = card(r);
            BigDecimal amount = money(r.get("money"));
            if (amount.signum() <= 0) {
                throw new ServerStandIn.ApiError(400, "请输入提现金额");
            }
            String code = r.need("verify_code", "请输入验证码");
            if (amount.compareTo(money(u.get("balance"))) > 0) {
                throw new ServerStandIn.ApiError(400, "余额不足");
            }
            // the code that common/send_code keeps for the user's phone, withdrawal type 4
            if (!r.store.table("codes").removeIf(c -> u.s("phone").equals(c.get("phone"))
                    && "4".equals(c.get("code_type")) && code.equals(c.get("code")))) {
                throw new ServerStandIn.ApiError(400, "验证码错误");
            }
            u.put("balance", money(u.get("balance")).subtract(amount).toPlainString());
            record(r, amount.negate(), "3", "提现", "0", "处理中").put("bankcard_id", card.get("bankcard_id"));
            return null;
        });
        s.on("alipay/pay", r -> {
            Map<String, Object> o = order(r, "alipay");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("order_no", o.get("order_no"));
            a.put("orderstr", "app_id=0&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                    + o.get("order_no") + "\",\"total_amount\":\"" + o.get("money") + "\"}");
            return one(a);
        });
        s.on("weixin/pay", r -> {
            Map<String, Object> o = order(r, "weixin");
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("order_no", o.get("order_no"));
            w.put("partnerid", "0");
            w.put("prepayid", "wx" + o.get("order_no"));
            w.put("package", "Sign=WXPay");
            w.put("noncestr", o.get("order_no"));
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.put("sign", "");
            return one(w);
        });
        // balance_pay: pays an order from the balance at once
        s.on("balance/pay", r -> {
            if ("1".equals(r.get("order_type"))) {
                throw new ServerStandIn.ApiError(400, "充值不能使用余额支付");
            }
            Store.User u = r.user();
            Map<String, Object> o = order(r, "balance");
            BigDecimal amount = money(o.get("money"));
            if (amount.compareTo(money(u.get("balance"))) > 0) {
                r.store.table("pay_orders").remove(o);
                throw new ServerStandIn.ApiError(400, "余额不足");
            }
            u.put("balance", money(u.get("balance")).subtract(amount).toPlainString());
            record(r, amount.negate(), "3", "余额支付", "1", "成功");
            o.put("pay_status", "1");
            if ("302".equals(o.get("order_type"))) {
                TransportApi.infoFee(r, null, true);
            } else {
                Map<String, Object> p = oilOrder(r);
                p.put("pay_status", "1");
                mine(r, "user_coupons").stream().filter(c -> String.valueOf(c.get("user_coupon_id")).equals(p.get("user_coupon_id"))).forEach(c -> c.put("used", "1"));
            }
            return null;
        });
        // pay_result: the stored state of the order (or of a query order of ConsignorApi)
        s.on("pay/result", r -> {
            List<Map<String, Object>> orders = mine(r, "pay_orders");
            orders.addAll(mine(r, "recharge_orders"));
            for (Map<String, Object> o : orders) {
                if (o.get("order_no").equals(r.get("order_no"))) {
                    return one(o);
                }
            }
            throw new ServerStandIn.ApiError(400, "订单不存在");
        });
        // my_coupon: type 1 unused, 2 used, 3 expired
        s.on("my/coupon", r -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : mine(r, "user_coupons")) {
                boolean used = "1".equals(c.get("used"));
                boolean expired = !used && today.compareTo(String.valueOf(c.get("expire_time"))) > 0;
                if (r.get("type").equals(used ? "2" : expired ? "3" : "1")) {
                    out.add(c);
                }
            }
            int size = Math.max(1, Integer.parseInt(r.get("page_size").isEmpty() ? "10" : r.get("page_size")));
            int from = (Math.max(1, Integer.parseInt(r.get("page_index").isEmpty() ? "1" : r.get("page_index"))) - 1) * size;
            return out.subList(Math.min(from, out.size()), Math.min(from + size, out.size()));
        });
    }

    /** The signed-in user's records of a table. */
    private static List<Map<String, Object>> mine(ServerStandIn.Request r, String table) {
        String id = r.user().s("user_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : r.store.table(table)) {
            if (id.equals(m.get("user_id"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The user's card named by bankcard_id. */
    private static Map<String, Object> card(ServerStandIn.Request r) {
        for (Map<String, Object> c : mine(r, "bankcards")) {
            if (c.get("bankcard_id").equals(r.get("bankcard_id"))) {
                return c;
            }
        }
        throw new ServerStandIn.ApiError(400, "银行卡不存在");
    }

    private static boolean signed(ServerStandIn.Request r, String flowId) {
        for (Map<String, Object> f : r.store.table("esign_flows")) {
            if (f.get("flow_id").equals(flowId)) {
                return Boolean.TRUE.equals(f.get("signed"));
            }
        }
        return false;
    }

    private static BigDecimal money(Object v) {
        try {
            return new BigDecimal(String.valueOf(v).replace("+", "")).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** Keeps an account record of the signed-in user. */
    private static Map<String, Object> record(ServerStandIn.Request r, BigDecimal amount, String type, String typeText,
                                              String status, String statusText) {
        Store.User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.s("user_id"));
        m.put("amount", (amount.signum() > 0 ? "+" : "") + amount.toPlainString());
        m.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("trade_type", type);
        m.put("trade_type_text", typeText);
        m.put("trans_status", status);
        m.put("trans_status_text", statusText);
        r.store.table("account_records").add(m);
        return m;
    }

    /** The oil order (order_type 301) that object_id names. */
    private static Map<String, Object> oilOrder(ServerStandIn.Request r) {
        for (Map<String, Object> p : mine(r, "oil_orders")) {
            if ("301".equals(r.get("order_type")) && r.get("object_id").equals(p.get("oilcard_order_id"))) {
                return p;
            }
        }
        throw new ServerStandIn.ApiError(400, "订单不存在");
    }

    /** A new unpaid pay order: a top-up of the money sent, or the payment of an oil order or an information fee. */
    private static Map<String, Object> order(ServerStandIn.Request r, String way) {
        Store.User u = r.user();
        String type = r.need("order_type", "订单类型错误");
        BigDecimal amount;
        if ("1".equals(type)) {
            amount = money(r.get("money"));
            if (amount.signum() <= 0) {
                throw new ServerStandIn.ApiError(400, "请输入充值金额");
            }
        } else if ("302".equals(type)) {
            amount = money(TransportApi.infoFee(r, null, false).get("pay_info_fee"));
        } else {
            Map<String, Object> p = oilOrder(r);
            if ("1".equals(p.get("pay_status"))) {
                throw new ServerStandIn.ApiError(400, "订单已支付");
            }
            amount = money(p.get("price"));
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_no", "P" + r.store.nextId());
        o.put("user_id", u.s("user_id"));
        o.put("order_type", type);
        o.put("object_id", r.get("object_id"));
        o.put("money", amount.toPlainString());
        o.put("pay_way", way);
        o.put("pay_status", "0");
        r.store.table("pay_orders").add(o);
        if ("1".equals(type)) {
            record(r, amount, "1", "充值", "0", "待支付").put("order_no", o.get("order_no"));
        }
        return o;
    }
}
