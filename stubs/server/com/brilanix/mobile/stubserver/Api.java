/*
 * Part of the stand-in for the app's backend server (see BackendStub): the in-memory store, read
 * from seed.json, and one handler per ConnectService call, named like the call. Rows are maps
 * whose keys are the beans' field names (keys starting with "_" are the store's own); a handler
 * answers with a map that BackendStub reads into the call's bean class.
 *
 * Paging: "currentPage" (1-based) with "showCount" (also answers totalPage), or "PAGE_NUM"
 * (1-based) with 20 rows a page; a list asked without either comes whole.
 */
package com.brilanix.mobile.stubserver;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@SuppressWarnings("unchecked")
final class Api {

    /** A refused call: answered with this result code and message. */
    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private static final String[] PARTS = {"ZS", "CT", "ZD", "SF"};
    /** Security codes by phone number. */
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Object> db;
    private final Random random = new Random();
    private int seq = 10000;

    Api(Map<String, Object> seed) {
        db = seed;
        for (Map<String, Object> e : tableRows("examinations")) record(e);
    }

    // ---------------------------------------------------------------- doctor account

    Map<String, Object> login(Map<String, String> p) {
        Map<String, Object> d = find("doctors", "SJHM", p.get("SJHM"));
        if (d == null) throw no("该手机号未注册");
        if (!s(d.get("_pwd")).equals(p.get("PWD"))) throw no("密码错误");
        return doc(d, null);
    }

    Map<String, Object> initDoctorInfo(Map<String, String> p) {
        return m("BBS_USER_ID", doctor(p).get("BBS_USER_ID"));
    }

    Map<String, Object> getDoctorInfoMessage(Map<String, String> p) {
        return m("doctor", doc(doctor(p), null));
    }

    Map<String, Object> editDoctorInfo(Map<String, String> p) {
        Map<String, Object> d = doctor(p);
        if (p.containsKey("ALIPAY_ACCOUNT") && empty(p.get("ALIPAY_ACCOUNT"))) throw no("请输入提现账户");
        if (p.containsKey("SC")) d.put("SC", p.get("SC"));
        if (p.containsKey("JS")) d.put("JS", p.get("JS"));
        if (p.containsKey("ALIPAY_ACCOUNT")) d.put("_alipay", p.get("ALIPAY_ACCOUNT").trim());
        return m();
    }

    Map<String, Object> getDoctorCertification(Map<String, String> p) {
        Map<String, Object> d = doctor(p);
        return m("CERTIFICATION_STATUS", d.get("CERTIFICATION_STATUS"), "CERTIFICATION_IMAGE", d.get("CERTIFICATION_IMAGE"));
    }

    /** Avatars (TYPE 2, ID = DOCTOR_ID), certificates (TYPE 3, ID = DOCTOR_ID), case-part and post images. */
    Map<String, Object> uploadImg1(Map<String, String> p, List<String> files) {
        String id = p.get("ID");
        Map<String, Object> post = find("posts", "ARTICLE_ID", id), d = find("doctors", "DOCTOR_ID", id);
        for (Map<String, Object> c : tableRows("cases")) {
            for (String part : PARTS) {
                if (id.equals(c.get(part + "_ARTICLE_DOCTOR_ID"))) {
                    ((List<Object>) c.get(part + "_CONTENT_IMAGE")).addAll(files);
                    return m("imgURL", files.get(0));
                }
            }
        }
        if (post != null) {
            ((List<Object>) post.get("CONTENT_IMAGE")).addAll(files);
        } else if ("3".equals(p.get("TYPE"))) {
            d.put("CERTIFICATION_IMAGE", files.get(0));
            d.put("CERTIFICATION_STATUS", "3");
            notice(d, "资格认证", "您的医师资格认证资料已提交，正在审核。");
        } else {
            d.put("TX", files.get(0));
        }
        return m("imgURL", files.get(0));
    }

    Map<String, Object> sendSecurityCode(Map<String, String> p) {
        String phone = p.get("SJHM"), newPhone = p.get("NEW_SJHM");
        if (find("doctors", "SJHM", phone) == null) throw no("该手机号未注册");
        if ("doctor_changeSJHM".equals(p.get("SECURITY_TYPE"))) checkNewPhone(newPhone);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        if (!empty(newPhone)) codes.put(newPhone, code);
        System.out.println("[backend-stub] security code for " + phone + (empty(newPhone) ? "" : "/" + newPhone) + ": " + code);
        return m();
    }

    Map<String, Object> changePWD(Map<String, String> p) {
        Map<String, Object> d = find("doctors", "SJHM", p.get("SJHM"));
        if (d == null) throw no("该手机号未注册");
        useCode(p.get("SECURITY_CODE"), p.get("SJHM"));
        d.put("_pwd", p.get("PWD"));
        return m();
    }

    Map<String, Object> changeSJHM(Map<String, String> p) {
        Map<String, Object> d = find("doctors", "SJHM", p.get("SJHM"));
        if (d == null) throw no("该手机号未注册");
        checkNewPhone(p.get("NEW_SJHM"));
        useCode(p.get("SECURITY_CODE"), p.get("SJHM"), p.get("NEW_SJHM"));
        d.put("SJHM", p.get("NEW_SJHM"));
        return m();
    }

    Map<String, Object> addDoctorComment(Map<String, String> p) {
        add("feedback", m("DOCTOR_ID", doctor(p).get("DOCTOR_ID"), "COMMENT", p.get("COMMENT"), "CREATE_TIME", now()));
        return m();
    }

    // ---------------------------------------------------------------- income, prices, points, notices

    Map<String, Object> getDoctorMoneyInfo(Map<String, String> p) {
        Map<String, Object> d = doctor(p);
        return m("DOCTOR_MONEY", d.get("_money"), "DOCTOR_FREE", d.get("DOCTOR_FREE"),
                "DOCTOR_ALIPAY_ACCOUNT", d.get("_alipay"), "WITHDRAW_STATUS", d.get("WITHDRAW_STATUS"));
    }

    Map<String, Object> doctorWithdraw(Map<String, String> p) {
        Map<String, Object> d = doctor(p);
        double money = num(d.get("_money"));
        add("withdrawals", m("DOCTOR_ID", d.get("DOCTOR_ID"), "MONEY", money, "ACCOUNT", d.get("_alipay"), "CREATE_TIME", now()));
        d.put("_money", 0.0);
        d.put("WITHDRAW_STATUS", "3");
        notice(d, "提现申请", "您的" + money + "元提现申请已提交，预计3-5个工作日到账。");
        return m();
    }

    Map<String, Object> getDoctorPlatterInfo(Map<String, String> p) {
        return new LinkedHashMap<>(doctor(p));
    }

    Map<String, Object> saveDoctorPlatterInfo(Map<String, String> p) {
        Map<String, Object> d = doctor(p);
        String[] keys = {"CUSTOM_MOUNTH", "CUSTOM_HALF_YEAR", "CUSTOM_YEAR"};
        for (String k : keys) {
            if (!s(p.get(k)).trim().matches("(\\d+(\\.\\d{1,2})?)?")) throw no("请输入正确的价格");
        }
        for (String k : keys) d.put(k, s(p.get(k)).trim());
        return m();
    }

    Map<String, Object> getDoctorIntegralList(Map<String, String> p) {
        Map<String, Object> d = doctor(p), r = page("userIntegrals", tableRows("commodities"), p);
        r.put("doctorIntegral", String.valueOf((int) num(d.get("_points"))));
        return r;
    }

    Map<String, Object> doctorExchangeCommondity(Map<String, String> p) {
        Map<String, Object> d = doctor(p), g = find("commodities", "COMMODITY_ID", p.get("COMMODITY_ID"));
        int cost = (int) num(g.get("INTEGRAL_NUM")), have = (int) num(d.get("_points"));
        if (have < cost) throw no("积分不足，无法兑换");
        d.put("_points", (double) (have - cost));
        add("exchanges", m("DOCTOR_ID", d.get("DOCTOR_ID"), "COMMODITY_ID", g.get("COMMODITY_ID"), "STATUS", "1", "CREATE_TIME", now()));
        notice(d, "兑换通知", "您已成功兑换" + g.get("NAME") + "，我们将尽快为您发货。");
        return m();
    }

    Map<String, Object> doctorExchangeCommondityList(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> x : newest(where("exchanges", "DOCTOR_ID", doctor(p).get("DOCTOR_ID")), "CREATE_TIME")) {
            Map<String, Object> v = new LinkedHashMap<>(find("commodities", "COMMODITY_ID", x.get("COMMODITY_ID")));
            v.putAll(x);
            rows.add(v);
        }
        return page("exchangeCommoditys", rows, p);
    }

    /** Shown messages count as read. */
    Map<String, Object> getDoctorNoticeMessage(Map<String, String> p) {
        Map<String, Object> r = page("messages", newest(where("notices", "DOCTOR_ID", doctor(p).get("DOCTOR_ID")), "CREATE_TIME"), p);
        for (Map<String, Object> n : (List<Map<String, Object>>) r.get("messages")) n.put("_read", true);
        return r;
    }

    Map<String, Object> getLastDoctorNoticeMessageCount(Map<String, String> p) {
        for (Map<String, Object> n : where("notices", "DOCTOR_ID", doctor(p).get("DOCTOR_ID"))) {
            if (!Boolean.TRUE.equals(n.get("_read"))) return m("messageStatus", "1");
        }
        return m("messageStatus", "0");
    }

    Map<String, Object> getDoctorEvaluateList(Map<String, String> p) {
        return page("varList", newest(where("evaluations", "DOCTOR_ID", doctor(p).get("DOCTOR_ID")), "EVALUTE_DATE"), p);
    }

    Map<String, Object> getBannerList(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : newest(tableRows("banners"), "UPDATE_TIME")) {
            if ((int) num(b.get("TYPE")) == (int) num(p.get("TYPE"))) rows.add(b);
        }
        return page("bannerList", rows, p);
    }

    /** A tip for a case's author: makes an order; paying it is the payment service's part. */
    Map<String, Object> alipay(Map<String, String> p) {
        String price = p.get("PRICE");
        if (find("doctors", "DOCTOR_ID", p.get("USER_ID")) == null) throw new Refused("26", "登录已失效，请重新登录");
        String order = "T" + now("yyyyMMddHHmmss") + id("");
        add("orders", m("ORDER_ID", order, "USER_ID", p.get("USER_ID"), "USER_ID2", p.get("USER_ID2"), "PRODUCT", p.get("PRODUCT"),
                "PRICE", price, "PAY_TYPE", p.get("PAY_TYPE"), "STATUS", "0", "CREATE_TIME", now()));
        String biz = GSON.toJson(m("out_trade_no", order, "total_amount", price, "subject", s(p.get("PRODUCT")),
                "body", s(p.get("DESCRIPTION")), "product_code", "QUICK_MSECURITY_PAY"));
        try {
            // The app_id and sign here are the fixed text "stub", unlike a real
            // alipay.trade.app.pay order string, which carries the merchant's app_id and, under
            // sign_type RSA2, an RSA2 signature of the other parameters made with the merchant's
            // private key.
            return m("order_info", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&version=1.0&timestamp="
                    + URLEncoder.encode(now(), "UTF-8") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&sign=stub");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- patients and measurements

    Map<String, Object> getPatientList(Map<String, String> p) {
        String q = s(p.get("PARAM")).trim(), standard = s(p.get("IS_STANDARD"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : newest(where("patients", "DOCTOR_ID", doctor(p).get("DOCTOR_ID")), "CREATE_DATE")) {
            Map<String, Object> v = pat(u);
            String text = u.get("SJHM") + "|" + u.get("LOGIN_NAME") + "|" + u.get("XM") + "|" + u.get("HISTORY_DISEASE");
            if (!q.isEmpty() && !text.contains(q)) continue;
            if (standard.equals("true") && !standard(v.get("HYPOXIA"))) continue;
            if (standard.equals("false") && standard(v.get("HYPOXIA"))) continue;
            rows.add(v);
        }
        return page("varList", rows, p);
    }

    /** Links a registered patient (found by phone) to the doctor. */
    Map<String, Object> addPatient(Map<String, String> p) {
        Map<String, Object> d = doctor(p);
        Map<String, Object> u = find("patients", "SJHM", p.get("SJHM"));
        if (u == null) throw no("该手机号尚未注册");
        if (d.get("DOCTOR_ID").equals(u.get("DOCTOR_ID"))) throw no("该患者已在您的患者列表中");
        if (u.get("DOCTOR_ID") != null) throw no("该患者已有签约医生");
        u.put("DOCTOR_ID", d.get("DOCTOR_ID"));
        u.put("CREATE_DATE", now("yyyy-MM-dd"));
        return m();
    }

    Map<String, Object> getUserInfo(Map<String, String> p) {
        return m("user", pat(find("patients", "SJHM", p.get("SJHM"))));
    }

    Map<String, Object> getUserHistoryDisease(Map<String, String> p) {
        String history = s(patient(p.get("HY_APP_USER_ID")).get("HISTORY_DISEASE"));
        return m("HISTORY_DISEASE", history.contains("#AF#") ? history : "#AF#");
    }

    Map<String, Object> getESS(Map<String, String> p) {
        return m("ESS", s(patient(p.get("HY_APP_USER_ID")).get("ESS")));
    }

    Map<String, Object> getUserInfoByHxId(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String hx : s(p.get("HX_ID")).split(",")) {
            Map<String, Object> u = find("patients", "HX_ID", hx);
            if (u != null) rows.add(pat(u));
        }
        return m("list", rows);
    }

    /** START_TIME/END_TIME are days ("yyyy-MM-dd", also "yyyy-M-d"), both included. */
    Map<String, Object> getExaminationList(Map<String, String> p) {
        Map<String, Object> u = patient(p.get("HY_APP_USER_ID"));
        String from = day(p.get("START_TIME"), "000000"), to = day(p.get("END_TIME"), "999999");
        List<Map<String, Object>> rows = new ArrayList<>();
        int standard = 0;
        for (Map<String, Object> e : newest(where("examinations", "USER_ID", u.get("USER_ID")), "START_TIME")) {
            String date = s(e.get("START_TIME")).substring(0, 6);
            if (date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            rows.add(e);
            if (standard(e.get("HYPOXIA"))) standard++;
        }
        Map<String, Object> r = page("list", rows, p);
        r.put("count", m("STANDARD", standard, "NOT_STANDARD", rows.size() - standard, "NUM", rows.size()));
        return r;
    }

    Map<String, Object> getExaminationInfo(Map<String, String> p) {
        return m("examination", exam(p.get("EXAMINATION_ID")));
    }

    /**
     * The measurement report page (GET FHM/API/hy/getPresentation): the patient, the record's date
     * and duration, its SpO2 and pulse figures and whether it reaches the standard; null for an
     * unknown EXAMINATION_ID.
     */
    String getPresentation(Map<String, String> p) {
        Map<String, Object> e = exam(p.get("EXAMINATION_ID"));
        if (e == null) return null;
        Map<String, Object> u = find("patients", "USER_ID", e.get("USER_ID"));
        int[] spo2 = samples(e.get("SPO2_RESULT")), pulse = samples(e.get("PULSE_RATE_RESULT"));
        SimpleDateFormat stored = new SimpleDateFormat("yyMMddHHmm");
        long minutes;
        String start;
        try {
            Date from = stored.parse(s(e.get("START_TIME")));
            minutes = (stored.parse(s(e.get("END_TIME"))).getTime() - from.getTime()) / 60000;
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(from);
        } catch (ParseException x) {
            throw new IllegalStateException(x);
        }
        return "<html><head><meta charset=\"utf-8\"><title>测量报告</title></head><body>"
                + "<h3>" + s(u == null ? "" : u.get("XM")) + " 测量报告</h3>"
                + "<p>测量时间：" + start + "，时长 " + minutes / 60 + "小时" + minutes % 60 + "分钟</p>"
                + "<p>血氧饱和度：平均 " + spo2[1] + "%，最低 " + spo2[0] + "%，最高 " + spo2[2] + "%</p>"
                + "<p>脉率：平均 " + pulse[1] + " 次/分，最低 " + pulse[0] + "，最高 " + pulse[2] + " 次/分</p>"
                + "<p>低氧指数 " + s(e.get("HYPOXIA")) + "：" + (standard(e.get("HYPOXIA")) ? "达标" : "未达标") + "</p>"
                + "</body></html>";
    }

    Map<String, Object> addHealthInstruction(Map<String, String> p) {
        Map<String, Object> d = doctor(p), e = exam(p.get("EXAMINATION_ID"));
        if (!"NULL".equals(e.get("HEALTHINSTRUCTION_ID"))) throw no("该测量数据已填写健康指导");
        String id = id("i");
        add("instructions", m("HEALTHINSTRUCTION_ID", id, "EXAMINATION_ID", e.get("EXAMINATION_ID"), "DOCTOR_ID", d.get("DOCTOR_ID"),
                "USER_ID", e.get("USER_ID"), "CONTENT", s(p.get("CONTENT")), "INSTRUCTION_DATE", now("yyyy-MM-dd")));
        e.put("HEALTHINSTRUCTION_ID", id);
        return m();
    }

    // ---------------------------------------------------------------- places, departments, doctors

    Map<String, Object> getProvinceList(Map<String, String> p) {
        return m("varList", tableRows("provinces"));
    }

    Map<String, Object> getCityList(Map<String, String> p) {
        return m("varList", where("cities", "PROVINCE_ID", p.get("PROVINCE_ID")));
    }

    Map<String, Object> getHospitalList(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> h : tableRows("hospitals")) {
            if (!empty(p.get("CITY_ID")) && !p.get("CITY_ID").equals(h.get("CITY_ID"))) continue;
            if (!empty(p.get("PROVINCE_ID")) && !p.get("PROVINCE_ID").equals(find("cities", "CITY_ID", h.get("CITY_ID")).get("PROVINCE_ID"))) continue;
            rows.add(h);
        }
        return page("varList", rows, p);
    }

    Map<String, Object> getSectionList(Map<String, String> p) {
        return m("sectionList", tableRows("sections"));
    }

    /** SECTION_ID: the department's doctors; BBS_USER_ID: who asks (left out, ATTENTION_STATUS is for them). */
    Map<String, Object> getDoctorBySectionList(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : tableRows("doctors")) {
            if (p.get("SECTION_ID").equals(d.get("SSKS")) && !d.get("BBS_USER_ID").equals(p.get("BBS_USER_ID"))) {
                rows.add(doc(d, p.get("BBS_USER_ID")));
            }
        }
        return page("userList", rows, p);
    }

    /** HOSPOTAL_ID (sic): the hospital's doctors but the asker. */
    Map<String, Object> getDoctorList(Map<String, String> p) {
        Object me = me(p).get("BBS_USER_ID"), hospital = p.get("HOSPOTAL_ID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : where("doctors", "HOSPITAL_ID", hospital)) {
            if (!me.equals(d.get("BBS_USER_ID"))) rows.add(doc(d, me));
        }
        return page("userList", rows, p);
    }

    /** BBS_USER_ID: whose profile; LOGIN_USER_ID: who looks (for ATTENTION_STATUS). */
    Map<String, Object> getDoctorInfo(Map<String, String> p) {
        return empty(p.get("LOGIN_USER_ID")) ? doc(me(p), null) : doc(user(p.get("BBS_USER_ID")), p.get("LOGIN_USER_ID"));
    }

    Map<String, Object> getDoctorIndexPageInfo(Map<String, String> p) {
        final Object me = me(p).get("BBS_USER_ID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : tableRows("doctors")) if (!me.equals(d.get("BBS_USER_ID"))) rows.add(doc(d, me));
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return (Integer) b.get("BEEN_POINT_COUNT") - (Integer) a.get("BEEN_POINT_COUNT");
            }
        });
        return m("indexStarUsers", rows.subList(0, Math.min(8, rows.size())));
    }

    /** FUNCTION "0": followers of LOOK_BBS_USER_ID, "1": whom they follow; ATTENTION_STATUS is BBS_USER_ID's. */
    Map<String, Object> getDoctorAttention(Map<String, String> p) {
        Object me = me(p).get("BBS_USER_ID"), look = p.get("LOOK_BBS_USER_ID");
        boolean fans = "0".equals(p.get("FUNCTION"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : newest(where("follows", fans ? "ATTENTION_USER_ID" : "BBS_USER_ID", look), "CREATE_TIME")) {
            rows.add(doc(user(s(f.get(fans ? "BBS_USER_ID" : "ATTENTION_USER_ID"))), me));
        }
        return page("UserAttentions", rows, p);
    }

    /** STATUS "1" follows, "0" unfollows. */
    Map<String, Object> doctorAttentionStatus(Map<String, String> p) {
        Object me = me(p).get("BBS_USER_ID"), other = p.get("ATTENTION_USER_ID");
        if (me.equals(other)) throw no("不能关注自己");
        toggle("follows", "BBS_USER_ID", me, "ATTENTION_USER_ID", other, p.get("STATUS"));
        return m();
    }

    // ---------------------------------------------------------------- cases and posts

    /**
     * BBS_USER_ID with COLLECTION_TAG "1": cases they collected; otherwise cases they wrote (all
     * authors when BBS_USER_ID is empty). SECTION_ID narrows to one department.
     */
    Map<String, Object> getDoctorCaseArticles(Map<String, String> p) {
        String who = p.get("BBS_USER_ID"), section = p.get("SECTION_ID");
        boolean collected = "1".equals(p.get("COLLECTION_TAG"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : newest(tableRows("cases"), "CREATE_TIME")) {
            if (!empty(section) && !section.equals(a.get("SECTION_ID"))) continue;
            if (collected ? !has("collections", "BBS_USER_ID", who, "ARTICLE_ID", a.get("ARTICLE_ID"))
                    : !empty(who) && !who.equals(a.get("BBS_USER_ID"))) continue;
            rows.add(art(a, who));
        }
        return page("articles", rows, p);
    }

    Map<String, Object> getDoctorCaseArticleInfo(Map<String, String> p) {
        return m("articles", Collections.singletonList(art(article(p.get("ARTICLE_ID")), me(p).get("BBS_USER_ID"))));
    }

    /** Gives one id per case part (ZS/CT/ZD/SF); images are uploaded to them afterwards. */
    Map<String, Object> createDoctorCaseArticle(Map<String, String> p) {
        Map<String, Object> me = me(p);
        String id = id("a");
        Map<String, Object> c = add("cases", m("ARTICLE_ID", id, "BBS_USER_ID", me.get("BBS_USER_ID"), "SECTION_ID", p.get("SECTION_ID"),
                "TITLE", p.get("TITLE").trim(), "CREATE_TIME", now()));
        Map<String, Object> r = m("ARTICLE_ID", id, "NUM", award(me, "createDoctorCaseArticle"));
        for (String part : PARTS) {
            c.put(part + "_CONTENT", s(p.get(part + "_CONTENT")));
            c.put(part + "_ARTICLE_DOCTOR_ID", id + part.toLowerCase());
            c.put(part + "_CONTENT_IMAGE", new ArrayList<>());
            r.put(part + "_ARTICLE_DOCTOR_ID", id + part.toLowerCase());
        }
        return r;
    }

    Map<String, Object> createDoctorArticle(Map<String, String> p) {
        Map<String, Object> me = me(p);
        if (empty(p.get("TITLE"))) throw no("请输入标题");
        if (empty(p.get("CONTENT"))) throw no("请输入内容");
        String id = id("t");
        add("posts", m("ARTICLE_ID", id, "BBS_USER_ID", me.get("BBS_USER_ID"), "TITLE", p.get("TITLE").trim(), "CONTENT", p.get("CONTENT"),
                "CONTENT_IMAGE", new ArrayList<>(), "CREATE_TIME", now(), "LAST_UPDATE_TIME", now()));
        return m("ARTICLE_ID", id, "NUM", award(me, "createDoctorArticle"));
    }

    /** Posts, newest first (the app's parameters, HOSPOTAL_ID "" and FIREND "0", filter none out). */
    Map<String, Object> getDoctorArticles(Map<String, String> p) {
        Object me = me(p).get("BBS_USER_ID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : newest(tableRows("posts"), "CREATE_TIME")) rows.add(art(a, me));
        return page("articles", rows, p);
    }

    Map<String, Object> deleteDoctorArticle(Map<String, String> p) {
        Object me = me(p).get("BBS_USER_ID");
        Map<String, Object> a = article(p.get("ARTICLE_ID"));
        if (!me.equals(a.get("BBS_USER_ID"))) throw no("只能删除自己发布的文章");
        for (String table : new String[]{"cases", "comments", "replies", "collections", "likes"}) {
            tableRows(table).removeAll(where(table, "ARTICLE_ID", a.get("ARTICLE_ID")));
        }
        return m();
    }

    Map<String, Object> doctorCollectionArticle(Map<String, String> p) {
        toggle("collections", "BBS_USER_ID", me(p).get("BBS_USER_ID"), "ARTICLE_ID", p.get("ARTICLE_ID"), p.get("STATUS"));
        return m();
    }

    Map<String, Object> doctorPointArticleStatus(Map<String, String> p) {
        toggle("likes", "BBS_USER_ID", me(p).get("BBS_USER_ID"), "ARTICLE_ID", p.get("ARTICLE_ID"), p.get("STATUS"));
        return m();
    }

    /** Newest comments first, each with its replies (chirldComment) oldest first. */
    Map<String, Object> getDoctorComment(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : newest(where("comments", "ARTICLE_ID", p.get("ARTICLE_ID")), "CREATE_TIME")) {
            Map<String, Object> v = new LinkedHashMap<>(c), author = user(s(c.get("BBS_USER_ID")));
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> r : where("replies", "COMMENT_ID", c.get("COMMENT_ID"))) replies.add(reply(r));
            v.put("USER_NAME", author.get("XM"));
            v.put("TX", author.get("TX"));
            v.put("chirldComment", replies);
            rows.add(v);
        }
        return page("comments", rows, p);
    }

    Map<String, Object> createDoctorComment(Map<String, String> p) {
        Map<String, Object> me = me(p);
        if (empty(p.get("CONTENT"))) throw no("请输入评论内容");
        add("comments", m("COMMENT_ID", id("cm"), "ARTICLE_ID", p.get("ARTICLE_ID"), "BBS_USER_ID", me.get("BBS_USER_ID"),
                "CONTENT", p.get("CONTENT").trim(), "CREATE_TIME", now()));
        return m("NUM", award(me, "createDoctorComment"));
    }

    /** REPLY_USER_ID: whom the reply answers, under the comment COMMENT_ID. */
    Map<String, Object> createDoctorReply(Map<String, String> p) {
        Map<String, Object> me = me(p);
        if (empty(p.get("CONTENT"))) throw no("请输入回复内容");
        Map<String, Object> r = add("replies", m("COMMENT_ID", p.get("COMMENT_ID"), "ARTICLE_ID", p.get("ARTICLE_ID"),
                "BBS_USER_ID", me.get("BBS_USER_ID"), "REPLY_BBS_USER_ID", p.get("REPLY_USER_ID"), "CONTENT", p.get("CONTENT").trim(), "CREATE_TIME", now()));
        Map<String, Object> v = reply(r);
        v.put("NUM", award(me, "createDoctorReply"));
        return v;
    }

    Map<String, Object> getReportTypes(Map<String, String> p) {
        return m("reportTypes", tableRows("reportTypes"));
    }

    Map<String, Object> createDoctorReport(Map<String, String> p) {
        add("reports", m("BBS_USER_ID", me(p).get("BBS_USER_ID"), "ARTICLE_ID", p.get("ARTICLE_ID"),
                "BBSREPORTTYPE_ID", p.get("BBSREPORTTYPE_ID"), "CREATE_TIME", now()));
        return m();
    }

    /** Others' comments on my articles and replies to me (TYPE 2), likes of my articles (TYPE 3); newest first. */
    Map<String, Object> getDoctorMessages(Map<String, String> p) {
        Object me = me(p).get("BBS_USER_ID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : tableRows("comments")) {
            Map<String, Object> a = find("cases", "ARTICLE_ID", c.get("ARTICLE_ID"));
            if (a == null) a = find("posts", "ARTICLE_ID", c.get("ARTICLE_ID"));
            if (me.equals(a.get("BBS_USER_ID")) && !me.equals(c.get("BBS_USER_ID"))) rows.add(event(c, 2, c.get("CONTENT"), a.get("TITLE")));
        }
        for (Map<String, Object> r : where("replies", "REPLY_BBS_USER_ID", me)) {
            if (!me.equals(r.get("BBS_USER_ID"))) rows.add(event(r, 2, r.get("CONTENT"), find("comments", "COMMENT_ID", r.get("COMMENT_ID")).get("CONTENT")));
        }
        for (Map<String, Object> l : tableRows("likes")) {
            Map<String, Object> a = find("cases", "ARTICLE_ID", l.get("ARTICLE_ID"));
            if (a == null) a = find("posts", "ARTICLE_ID", l.get("ARTICLE_ID"));
            if (me.equals(a.get("BBS_USER_ID")) && !me.equals(l.get("BBS_USER_ID"))) rows.add(event(l, 3, a.get("TITLE"), ""));
        }
        return page("messages", newest(rows, "LAST_UPDATE_TIME"), p);
    }

    // ---------------------------------------------------------------- views of rows

    /** A doctor as every bean names it (login, profile, community user), ATTENTION_STATUS for viewer. */
    private Map<String, Object> doc(Map<String, Object> d, Object viewer) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        Map<String, Object> h = find("hospitals", "HOSPITAL_ID", d.get("HOSPITAL_ID")), section = find("sections", "SECTION_ID", d.get("SSKS"));
        Object id = d.get("BBS_USER_ID");
        v.put("HOSPITAL_NAME", h == null ? "" : h.get("HOSPITAL_NAME"));
        v.put("SSKS_NAME", section == null ? "" : section.get("NAME"));
        v.put("USER_NAME", d.get("XM"));
        v.put("DOCTOR_ZC", d.get("ZC"));
        v.put("INTRO", d.get("JS"));
        v.put("BBSUSER_ID", id);
        v.put("ATTENTION_STATUS", follows(viewer, id) ? "1" : "0");
        v.put("POINT_COUNT", where("follows", "BBS_USER_ID", id).size());
        v.put("BEEN_POINT_COUNT", where("follows", "ATTENTION_USER_ID", id).size());
        return v;
    }

    /** A case or post with its author, counts and the viewer's follow/collection state. */
    private Map<String, Object> art(Map<String, Object> a, Object viewer) {
        Map<String, Object> v = new LinkedHashMap<>(a), author = doc(user(s(a.get("BBS_USER_ID"))), viewer);
        Object id = a.get("ARTICLE_ID");
        for (String k : new String[]{"USER_NAME", "TX", "DOCTOR_ZC", "HOSPITAL_NAME", "ATTENTION_STATUS"}) v.put(k, author.get(k));
        v.put("COMMENT_COUNT", where("comments", "ARTICLE_ID", id).size());
        v.put("COLLECTION_COUNT", where("collections", "ARTICLE_ID", id).size());
        v.put("POINT_COUNT", where("likes", "ARTICLE_ID", id).size());
        v.put("COLLECTION_STATUS", has("collections", "BBS_USER_ID", viewer, "ARTICLE_ID", id) ? "1" : "0");
        if (a.containsKey("ZS_CONTENT_IMAGE")) {
            String first = "";
            for (String part : PARTS) {
                List<Object> images = (List<Object>) a.get(part + "_CONTENT_IMAGE");
                if (first.isEmpty() && !images.isEmpty()) first = s(images.get(0));
            }
            v.put("CONTENT_IMAGE", first);
        }
        return v;
    }

    private Map<String, Object> reply(Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        v.put("USER_NAME", user(s(r.get("BBS_USER_ID"))).get("XM"));
        v.put("REPLY_USER_NAME", user(s(r.get("REPLY_BBS_USER_ID"))).get("XM"));
        return v;
    }

    private Map<String, Object> event(Map<String, Object> row, int type, Object content, Object mine) {
        Map<String, Object> by = doc(user(s(row.get("BBS_USER_ID"))), null);
        return m("TX", by.get("TX"), "USER_NAME", by.get("USER_NAME"), "USER_TYPE_NAME", "医生", "BBSUSER_ID", by.get("BBSUSER_ID"),
                "TYPE", type, "LAST_UPDATE_TIME", row.get("CREATE_TIME"), "CONTENT", content, "MY_COMMENT", mine);
    }

    /** A patient with age, latest HYPOXIA and the health record as a JSON string ("NULL" when missing). */
    private Map<String, Object> pat(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        List<Map<String, Object>> exams = newest(where("examinations", "USER_ID", u.get("USER_ID")), "START_TIME");
        String birth = s(u.get("CSRQ"));
        int age = (int) num(now("yyyy")) - (int) num(birth.substring(0, 4)) - (now("MM-dd").compareTo(birth.substring(5)) < 0 ? 1 : 0);
        v.put("AGE", String.valueOf(age));
        v.put("HYPOXIA", exams.isEmpty() ? "NULL" : exams.get(0).get("HYPOXIA"));
        v.put("UPLOAD_TIME", exams.isEmpty() ? "NULL" : exams.get(0).get("UPLOAD_TIME"));
        v.put("HEALTH_RECORDS", u.get("HEALTH_RECORDS") == null ? "NULL" : GSON.toJson(u.get("HEALTH_RECORDS")));
        return v;
    }

    /**
     * Dates a seeded examination _daysAgo days before today (_start, _minutes long) and makes its
     * samples, one every 4 s: SpO2 around 95 and pulse around 65, with HYPOXIA dips an hour and a
     * few sensor drop-outs (255/127).
     */
    private void record(Map<String, Object> e) {
        Calendar c = Calendar.getInstance();
        String[] clock = s(e.get("_start")).split(":");
        int minutes = (int) num(e.get("_minutes")), n = minutes * 15;
        c.add(Calendar.DAY_OF_YEAR, -(int) num(e.get("_daysAgo")));
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(clock[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(clock[1]));
        c.set(Calendar.SECOND, 0);
        e.put("START_TIME", new SimpleDateFormat("yyMMddHHmm").format(c.getTime()));
        c.add(Calendar.MINUTE, minutes);
        e.put("END_TIME", new SimpleDateFormat("yyMMddHHmm").format(c.getTime()));
        c.add(Calendar.MINUTE, 20);
        e.put("UPLOAD_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        Random r = new Random(s(e.get("EXAMINATION_ID")).hashCode());
        int[] spo2 = new int[n], pulse = new int[n];
        int base = 94 + r.nextInt(4), rate = 58 + r.nextInt(15);
        for (int i = 0; i < n; i++) {
            spo2[i] = Math.min(100, base + r.nextInt(3) - 1);
            pulse[i] = rate + r.nextInt(5) - 2;
        }
        for (int k = Math.round((float) num(e.get("HYPOXIA")) * minutes / 60); k > 0; k--) {
            int at = r.nextInt(Math.max(1, n - 20)), length = 8 + r.nextInt(10), depth = 4 + r.nextInt(8);
            for (int j = 0; j < length && at + j < n; j++) {
                int drop = depth * Math.min(j, length - j) * 2 / length;
                spo2[at + j] -= drop;
                pulse[at + j] += drop;
            }
        }
        StringBuilder a = new StringBuilder(), b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            boolean off = r.nextInt(500) == 0;
            a.append(i == 0 ? "" : ",").append(off ? 127 : spo2[i]);
            b.append(i == 0 ? "" : ",").append(off ? 255 : pulse[i]);
        }
        e.put("SPO2_RESULT", a.toString());
        e.put("PULSE_RATE_RESULT", b.toString());
    }

    // ---------------------------------------------------------------- lookups

    /** The asking doctor by DOCTOR_ID; an unknown one has to log in again. */
    private Map<String, Object> doctor(Map<String, String> p) {
        Map<String, Object> d = find("doctors", "DOCTOR_ID", p.get("DOCTOR_ID"));
        if (d == null) throw new Refused("26", "登录已失效，请重新登录");
        return d;
    }

    /** The asking doctor by BBS_USER_ID; an unknown one has to log in again. */
    private Map<String, Object> me(Map<String, String> p) {
        Map<String, Object> d = find("doctors", "BBS_USER_ID", p.get("BBS_USER_ID"));
        if (d == null) throw new Refused("26", "登录已失效，请重新登录");
        return d;
    }

    private Map<String, Object> user(String bbsUserId) {
        return find("doctors", "BBS_USER_ID", bbsUserId);
    }

    private Map<String, Object> patient(String hyAppUserId) {
        return find("patients", "HY_APP_USER_ID", hyAppUserId);
    }

    private Map<String, Object> exam(String id) {
        return find("examinations", "EXAMINATION_ID", id);
    }

    private Map<String, Object> article(String id) {
        return find("cases", "ARTICLE_ID", id);
    }

    private boolean follows(Object who, Object whom) {
        return has("follows", "BBS_USER_ID", who, "ATTENTION_USER_ID", whom);
    }

    private void checkNewPhone(String phone) {
        if (find("doctors", "SJHM", phone) != null) throw no("该手机号已被注册");
    }

    /** Codes are kept by phone number only: callers ask with one SECURITY_TYPE and check with another. */
    private void useCode(String code, String... phones) {
        for (String phone : phones) {
            if (code != null && code.equals(codes.get(phone))) {
                for (String each : phones) codes.remove(each);
                return;
            }
        }
        throw no("验证码错误");
    }

    private String award(Map<String, Object> doctor, String call) {
        int points = (int) num(((Map<String, Object>) db.get("pointRules")).get(call));
        doctor.put("_points", num(doctor.get("_points")) + points);
        return String.valueOf(points);
    }

    private void notice(Map<String, Object> d, String title, String content) {
        add("notices", m("DOCTOR_ID", d.get("DOCTOR_ID"), "TITLE", title, "CONTENT", content,
                "CREATE_TIME", now(), "_read", false));
    }

    // ---------------------------------------------------------------- store helpers

    private List<Map<String, Object>> tableRows(String table) {
        return (List<Map<String, Object>>) db.get(table);
    }

    private Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : tableRows(table)) if (value != null && value.equals(row.get(key))) return row;
        return null;
    }

    private List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : tableRows(table)) if (value != null && value.equals(row.get(key))) rows.add(row);
        return rows;
    }

    private boolean has(String table, String key1, Object value1, String key2, Object value2) {
        for (Map<String, Object> row : where(table, key1, value1)) if (value2 != null && value2.equals(row.get(key2))) return true;
        return false;
    }

    /** Sets (status "1") or clears (status "0") a pair in a table. */
    private void toggle(String table, String key1, Object value1, String key2, Object value2, String status) {
        for (Iterator<Map<String, Object>> it = tableRows(table).iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (value1.equals(row.get(key1)) && value2.equals(row.get(key2))) it.remove();
        }
        if ("1".equals(status)) add(table, m(key1, value1, key2, value2, "CREATE_TIME", now()));
    }

    private Map<String, Object> add(String table, Map<String, Object> row) {
        tableRows(table).add(row);
        return row;
    }

    private String id(String prefix) {
        return prefix + (++seq);
    }

    /** One page of rows under key, as the caller's paging keys ask (see the class comment). */
    private static Map<String, Object> page(String key, List<?> all, Map<String, String> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        int size = all.size(), number = 1;
        if (p.containsKey("currentPage")) {
            size = (int) num(p.get("showCount"));
            number = (int) num(p.get("currentPage"));
            r.put("totalPage", (all.size() + size - 1) / size);
        } else if (p.containsKey("PAGE_NUM")) {
            size = 20;
            number = (int) num(p.get("PAGE_NUM"));
        }
        int from = Math.min(all.size(), Math.max(0, (number - 1) * size));
        r.put(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return r;
    }

    /** Rows by key, newest first; of equal keys the later added comes first. */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, final String key) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return s(b.get(key)).compareTo(s(a.get(key)));
            }
        });
        return sorted;
    }

    /** Lowest, mean and highest of comma-separated samples, leaving out the sensor's drop-outs (127, 255). */
    private static int[] samples(Object values) {
        int low = Integer.MAX_VALUE, high = 0, n = 0;
        long sum = 0;
        for (String v : s(values).split(",")) {
            if (v.isEmpty() || v.equals("127") || v.equals("255")) continue;
            int x = Integer.parseInt(v);
            low = Math.min(low, x);
            high = Math.max(high, x);
            sum += x;
            n++;
        }
        return n == 0 ? new int[3] : new int[]{low, Math.round((float) sum / n), high};
    }

    private static boolean standard(Object hypoxia) {
        try {
            return Double.parseDouble(s(hypoxia)) >= 6;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** "yyyy-M-d" as "yyMMdd", or the given bound when empty or unreadable. */
    private static String day(String text, String bound) {
        try {
            return new SimpleDateFormat("yyMMdd").format(new SimpleDateFormat("yyyy-M-d").parse(s(text).trim()));
        } catch (ParseException e) {
            return bound;
        }
    }

    private static String now() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static String s(Object o) {
        return o == null ? "" : o.toString();
    }

    private static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static Refused no(String message) {
        return new Refused("02", message);
    }
}
