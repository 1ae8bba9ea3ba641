// Part of the replacement server for the app's backend, which can't be had: job ads, companies, résumés and paid résumé views.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Map;

import static stubserver.State.*;

final class JobApi {
    private JobApi() {}

    static final String[] JOB = {"type_id", "position_name", "education_id", "experience_id", "salary_id", "need_num", "time_id", "age_id", "city_id", "address", "content"};
    static final String[] COMPANY = {"company_name", "company_logo", "type_id", "nature_id", "num_id", "city_id", "address", "contact_name", "contact_phone", "content", "license_img"};
    static final String[] RESUME = {"user_name", "mobile", "sex", "age", "experience", "education", "salary_id", "type_id", "city_id", "content", "nature",
            "current_position", "email", "current_address", "current_work", "school_name", "major", "more_content"};

    static void routes(Map<String, StubServer.Api> m, State st) {
        m.put("/job/getlist", r -> {
            JsonObject me = r.user();
            return page(list(sort(st.where("jobs", j -> "1".equals(s(j, "status")) && eq(j, "city_id", r.get("city_id")) && eq(j, "type_id", r.get("type_id"))
                    && eq(j, "salary_id", r.get("salary_id")) && eq(j, "user_id", r.get("user_id"))
                    && kw(j, r.get("keyword"), "position_name", "company_name", "content", "address")), r.get("field"), r.get("order")), j -> out(st, j, me)), r, 15);
        });
        m.put("/job/detail", r -> {
            JsonObject j = st.byId("jobs", r.get("id"));
            if (j == null) throw Req.fail("职位不存在");
            j.addProperty("read_num", String.valueOf(num(s(j, "read_num")).intValue() + 1));
            return out(st, j, r.user());
        });
        m.put("/job/savejob", r -> {
            JsonObject me = r.me(), j = "0".equals(r.get("id")) || r.get("id").isEmpty() ? new JsonObject() : AccountApi.own(st, r, "jobs");
            r.need("position_name", "请输入职位名称");
            r.need("content", "请输入职位描述");
            for (String k : JOB) j.addProperty(k, r.get(k));
            JsonArray label = new JsonArray();
            for (String l : r.get("label").split(",")) if (!l.isEmpty()) label.add(l);
            j.add("label", label);
            j.addProperty("company_name", s(company(st, s(me, "id")), "company_name"));
            j.addProperty("status", st.approved() ? "1" : "0");
            j.addProperty("update_time", now());
            if (!j.has("id")) {
                j.addProperty("user_id", s(me, "id"));
                j.addProperty("is_hot", "0");
                j.addProperty("read_num", "0");
                j.addProperty("top_time", "");
                st.add("jobs", j);
            }
            return out(st, j, me);
        });
        m.put("/job/getcompanystatus", r -> {
            JsonObject c = company(st, s(r.me(), "id")), o = new JsonObject();
            o.addProperty("status", c == null ? -1 : num(s(c, "status")).intValue());
            if (c != null) o.add("company", companyOut(st, c));
            return o;
        });
        m.put("/job/companyinfo", r -> {
            JsonObject c = company(st, r.get("user_id"));
            return c == null ? null : companyOut(st, c);
        });
        m.put("/job/savecompany", r -> {
            JsonObject me = r.me(), c = company(st, s(me, "id"));
            r.need("company_name", "请输入企业名称");
            if (c == null) c = st.add("companies", AccountApi.obj("user_id", s(me, "id")));
            for (String k : COMPANY) c.addProperty(k, r.get(k));
            c.addProperty("status", st.approved() ? "1" : "0");
            for (JsonObject j : st.where("jobs", j -> s(j, "user_id").equals(s(me, "id")))) j.addProperty("company_name", r.get("company_name"));
            return companyOut(st, c);
        });
        m.put("/job/getresumelist", r -> page(list(sort(st.where("resumes", v -> "1".equals(s(v, "status")) && eq(v, "city_id", r.get("city_id"))
                && eq(v, "type_id", r.get("type_id")) && eq(v, "salary_id", r.get("salary_id"))
                && kw(v, r.get("keyword"), "user_name", "current_position", "content", "major")), "", ""), v -> resumeOut(st, v, false)), r, 11));
        m.put("/job/resumeinfo", r -> {
            JsonObject v = st.first("resumes", x -> s(x, "user_id").equals(s(r.me(), "id")));
            return v == null ? null : resumeOut(st, v, true);
        });
        m.put("/job/getresumedetail", r -> {
            JsonObject me = r.user(), v = resume(st, r.get("id"));
            return resumeOut(st, v, viewed(st, me, v));
        });
        m.put("/job/checkresumeinfo", r -> {
            JsonObject me = r.me(), v = resume(st, r.get("id")), o = new JsonObject();
            BigDecimal cost = num(st.config("look_resume_score"));
            o.addProperty("type", viewed(st, me, v) || cost.signum() <= 0 ? 1 : num(s(me, "score")).compareTo(cost) < 0 ? 4 : 3);
            o.addProperty("score", st.config("look_resume_score"));
            return o;
        });
        m.put("/job/getresumeinfo", r -> {
            JsonObject me = r.me(), v = resume(st, r.get("id"));
            if (!viewed(st, me, v)) {
                BigDecimal cost = num(st.config("look_resume_score"));
                if (num(s(me, "score")).compareTo(cost) < 0) throw new Req.Fail(-999, "积分不足，请充值");
                if (cost.signum() > 0) st.addScore(me, cost.negate(), "查看简历");
                st.add("resume_views", AccountApi.obj("user_id", s(me, "id"), "resume_id", s(v, "id")));
                v.addProperty("read_num", String.valueOf(num(s(v, "read_num")).intValue() + 1));
            }
            return resumeOut(st, v, true);
        });
        m.put("/job/saveresume", r -> {
            JsonObject me = r.me(), v = st.first("resumes", x -> s(x, "user_id").equals(s(me, "id")));
            r.need("user_name", "请输入姓名");
            r.need("mobile", "请输入手机号");
            if (v == null) v = st.add("resumes", AccountApi.obj("user_id", s(me, "id"), "read_num", "0"));
            for (String k : RESUME) v.addProperty(k, r.get(k));
            for (String k : new String[]{"education_content", "work_content"}) {
                JsonArray a;
                try { a = JsonParser.parseString(r.get(k)).getAsJsonArray(); } catch (RuntimeException e) { a = new JsonArray(); }
                v.add(k, a);
            }
            v.addProperty("status", st.approved() ? "1" : "0");
            v.addProperty("update_time", now());
            return resumeOut(st, v, true);
        });
    }

    /** A job ad as AdvertisesVo: tag names, owner, labels, the company (empty object if none), flags for the caller. */
    static JsonObject out(State st, JsonObject j, JsonObject me) {
        JsonObject o = j.deepCopy(), u = st.user(s(j, "user_id")), c = company(st, s(j, "user_id"));
        st.names(o, "city_id", "city", "type_id", "job_type", "salary_id", "job_salary", "education_id", "job_education",
                "experience_id", "job_experience", "time_id", "job_time", "age_id", "job_age");
        o.addProperty("avatar", st.url(s(u, "avatar")));
        o.addProperty("user_name", s(u, "user_name"));
        o.addProperty("time", s(j, "create_time"));
        o.add("company_info", c == null ? new JsonObject() : companyOut(st, c));
        o.addProperty("is_collect", st.collected(me, "3", s(j, "id")) ? 1 : 0);
        o.addProperty("is_follow", st.follows(me, s(j, "user_id")) ? 1 : 0);
        o.addProperty("share_url", st.config("domain") + "?job_id=" + s(j, "id"));
        return o;
    }

    private static JsonObject company(State st, String userId) { return st.first("companies", c -> s(c, "user_id").equals(userId)); }

    private static JsonObject companyOut(State st, JsonObject c) {
        JsonObject o = c.deepCopy();
        st.names(o, "type_id", "job_type", "nature_id", "company_nature", "num_id", "company_num", "city_id", "city");
        o.addProperty("company_logo", st.url(s(c, "company_logo")));
        o.addProperty("license_img", st.url(s(c, "license_img")));
        return o;
    }

    private static JsonObject resume(State st, String id) {
        JsonObject v = st.byId("resumes", id);
        if (v == null) throw Req.fail("简历不存在");
        return v;
    }

    private static boolean viewed(State st, JsonObject me, JsonObject v) {
        return me != null && (s(v, "user_id").equals(s(me, "id"))
                || st.first("resume_views", x -> s(x, "user_id").equals(s(me, "id")) && s(x, "resume_id").equals(s(v, "id"))) != null);
    }

    /** A résumé as CurriculumVitaeVo; contact details only for its owner or a viewer who paid. */
    private static JsonObject resumeOut(State st, JsonObject v, boolean full) {
        JsonObject o = v.deepCopy();
        st.names(o, "city_id", "city", "type_id", "job_type", "salary_id", "job_salary");
        o.addProperty("annex", st.url(s(v, "annex")));
        if (!full) {
            String mb = s(v, "mobile");
            o.addProperty("mobile", mb.length() == 11 ? mb.substring(0, 3) + "****" + mb.substring(7) : "");
            o.addProperty("email", "");
        }
        return o;
    }
}
