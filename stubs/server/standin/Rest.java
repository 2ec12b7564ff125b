/*
 * Stand-in for the business side of the app's REST server: the 60 `method`s of /rest, answered
 * from state held in memory and seeded from /standin/seed.json. Not thread-safe: StandInServer
 * calls it under its lock.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Every table is a list of JsonObject records. call() stores the request parameters, and
 * dispatch() picks a branch by method name. The helpers below read the stored parameters, and each
 * one either returns a response object or throws Fail.
 */
final class Rest {
    /**
     * Page size used by page() and more(): for example, pages=2 gives records 20 to 29 of a list.
     */
    static final int PAGE = 10;
    /**
     * Zero-padded, largest unit first, so newest() can order "…Time" values as plain strings.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Parsed once. t() puts the seed's own JsonObject records into the tables, so changes to a
     * record also change what the seed holds; "version" and "lessonTimes" are read straight from
     * here.
     */
    final JsonObject seed;
    /**
     * Table name to records; a table is filled from the seed the first time t() asks for it.
     */
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    /**
     * Phone to the latest six-digit code: a new code replaces the old one, and useSms removes it
     * once it matches.
     */
    final Map<String, String> sms = new HashMap<>();
    /**
     * Each upload token made by the upload-token method is added here.
     */
    final Set<String> tokens = new HashSet<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** How often each search text was sent: the customer's own hot words. */
    private final Map<String, Integer> searches = new HashMap<>();
    /**
     * Source of SMS codes and of new users' hxPassword.
     */
    private final Random random = new Random();
    /**
     * One counter for every record created here (users, children, orders, comments, posts,
     * praises, feedback), so new ids never repeat across tables.
     */
    private int nextId = 100000;
    /**
     * Parameters of the current call. s(), e(), n(), page(), more(), course() and post() read it,
     * which is why only one call may run at a time.
     */
    private Map<String, String> p;

    Rest() {
        // getResourceAsStream gives null for a missing resource, and the reader then throws, so
        // the object cannot be built without the seed file.
        seed = new JsonParser().parse(new InputStreamReader(
                Rest.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Thrown anywhere inside dispatch to end the call with its message as subMsg. Changes made
     * before the throw stay in place.
     */
    static final class Fail extends RuntimeException {
        Fail(String subMsg) { super(subMsg); }
    }

    /**
     * Sets p before dispatching because every helper reads it. Only Fail becomes an error
     * response; any other exception goes on to the caller.
     */
    JsonObject call(Map<String, String> params) {
        p = params;
        // A missing method becomes "", which reaches the default branch and fails as unsupported.
        String m = p.getOrDefault("method", "");
        try {
            return dispatch(m);
        } catch (Fail f) {
            return error(f.getMessage());
        }
    }

    /**
     * Gives {"ErrorResponse":{"code":"40","msg":"Business error","subMsg":…}}.
     */
    static JsonObject error(String subMsg) {
        return o("ErrorResponse", o("code", "40", "msg", "Business error", "subMsg", subMsg));
    }

    /**
     * Every branch answers {"<Name>Response":{…}}, built by r() (or by o() for the timetable), or
     * throws Fail.
     */
    private JsonObject dispatch(String m) {
        switch (m) {
            // ---- user / account
            case "cfsStudent.user.register.get.sms.code": {
                String phone = s("phone");
                // Exactly eleven digits are needed: "1380013800" (ten digits) fails here, before
                // any lookup.
                if (phone == null || !phone.matches("\\d{11}")) throw new Fail("请输入11位手机号");
                if (byPhone(phone) != null) throw new Fail("该手机号已注册");
                // sendSms always returns true, so isSuccess is true whenever the checks pass.
                return r("UserRegisterGetSmsCodeResponse", "isSuccess", sendSms(phone));
            }
            case "cfsStudent.user.forgot.password.get.sms.code": {
                // byPhone(null) is null, so a missing phone is answered as not registered.
                if (byPhone(s("phone")) == null) throw new Fail("该手机号未注册");
                return r("UserForgotPasswordGetSmsCodeResponse", "isSuccess", sendSms(s("phone")));
            }
            // Unlike the SMS request, this branch does not check the phone's format; it checks
            // only that the phone is unused and that the SMS code matches.
            case "cfsStudent.user.register": {
                String phone = s("phone");
                if (byPhone(phone) != null) throw new Fail("该手机号已注册");
                // Runs before the id is taken, so a wrong code creates no user and uses no id.
                useSms(phone);
                int id = nextId++;
                // The chat name comes from the new id (id 100000 gives "p100000"), and the chat
                // password is the hex of a random int (-1 gives "ffffffff").
                JsonObject u = o("id", id, "phone", phone, "password", e("password"), "nickName", "",
                        "headImageUrl", "", "hxUsername", "p" + id, "hxPassword", Integer.toHexString(random.nextInt()),
                        "status", "NORMAL", "createTime", now(), "modifyTime", now(), "balance", 0, "openStatus", 0);
                t("users").add(u);
                return r("UserRegisterResponse", "user", userView(u));
            }
            case "cfsStudent.user.login": {
                JsonObject u = byPhone(s("phone"));
                if (u == null) throw new Fail("该手机号未注册");
                // str() gives "" for a missing password, and a missing password parameter makes
                // e() null, so either case is answered as a wrong password.
                if (!str(u, "password").equals(e("password"))) throw new Fail("密码错误");
                return r("UserLoginResponse", "user", userView(u));
            }
            case "cfsStudent.user.register.modify.info": {
                // set() skips absent parameters, so only the fields that were sent change. join()
                // gives null when both address parts are absent, which keeps the old
                // familyAddress.
                JsonObject u = me();
                set(u, "headImageUrl", s("headImageUrl"));
                set(u, "nickName", e("nickName"));
                set(u, "parentRole", e("parentRole"));
                set(u, "familyAddress", join(e("address"), e("addressDetail")));
                set(u, "birthday", s("birthday"));
                set(u, "profession", s("profession"));
                // Set on every call, even when no field changed.
                u.addProperty("modifyTime", now());
                return r("UserRegisterModifyInfoResponse", "user", userView(u));
            }
            case "cfsStudent.user.modify.info": {
                JsonObject u = me();
                set(u, "headImageUrl", s("headImageUrl"));
                set(u, "nickName", e("nickName"));
                u.addProperty("modifyTime", now());
                return r("UserModifyInfoResponse", "user", userView(u));
            }
            case "cfsStudent.user.modify.password": {
                JsonObject u = me();
                if (!str(u, "password").equals(e("password"))) throw new Fail("原密码错误");
                // A new password must be sent and must equal its repeat, after both are decoded.
                if (e("newPassword") == null || !e("newPassword").equals(e("reNewPassword"))) throw new Fail("两次输入的新密码不一致");
                u.addProperty("password", e("newPassword"));
                return r("UserModifyPasswordResponse", "isSuccess", true);
            }
            case "cfsStudent.user.forgot.password.modify": {
                JsonObject u = byPhone(s("phone"));
                if (u == null) throw new Fail("该手机号未注册");
                // The code is used up here, so the same code cannot reset the password twice.
                useSms(s("phone"));
                u.addProperty("password", e("password"));
                return r("UserForgotPasswordModifyResponse", "isSuccess", true);
            }
            // ---- children, schools, classes
            case "cfsStudent.student.info.list": {
                // Lists only the children this user created.
                int uid = i(me(), "id");
                return r("StudentInfoListResponse", "studentInfos", map(where("children", c -> i(c, "createUserId") == uid), this::child));
            }
            case "cfsStudent.student.info.register": {
                JsonObject u = me(), c, k = null;
                // k stays null when classId is 0. A classId that is given but unknown fails before
                // any child is created or any id is used.
                if (n("classId") != 0 && (k = find("classes", "classId", n("classId"))) == null) throw new Fail("班级不存在");
                if (n("studentId") != 0) {
                    c = find("children", "studentId", n("studentId"));
                    // An existing child can only be edited by the user who created it.
                    if (c == null || i(c, "createUserId") != i(u, "id")) throw new Fail("孩子信息不存在");
                } else {
                    c = o("studentId", nextId++, "createUserId", i(u, "id"), "schoolId", 0, "gradeId", 0, "classId", 0, "oldSchool", "");
                    t("children").add(c);
                }
                fillChild(c);
                for (String key : new String[]{"schoolId", "gradeId", "classId"}) {
                    // A known class overrides the id parameters. Class {schoolId 1, gradeId 2,
                    // classId 5} sets those three values even if schoolId=9 was sent. Without a
                    // class, only non-zero parameters are copied.
                    if (k != null) c.add(key, k.get(key));
                    else if (n(key) != 0) c.addProperty(key, n(key));
                }
                return r("StudentInfoRegisterResponse", "studentInfo", child(c));
            }
            // Always creates a new child, with no class, and keeps its old school name.
            case "cfsStudent.student.info.sign.in": {
                JsonObject c = o("studentId", nextId++, "createUserId", i(me(), "id"), "schoolId", 0, "gradeId", 0,
                        "classId", 0, "oldSchool", e("oldSchoolName"), "appliedSchoolIds", new JsonArray());
                fillChild(c);
                // A missing list becomes "null" and parses to 0. For "3, x,7", schools 3 and 7 are
                // kept if they exist; "x" becomes 0 and is kept only if a school has id 0.
                for (String id : String.valueOf(s("currentSchoolIds")).split(",")) {
                    JsonObject school = find("schools", "schoolId", toInt(id.trim()));
                    if (school != null) c.getAsJsonArray("appliedSchoolIds").add(school.get("schoolId"));
                }
                t("children").add(c);
                return r("StudentInfoSignInResponse", "studentInfo", child(c));
            }
            case "cfsStudent.school.data.list":
            case "cfsStudent.cfs.school.info.list": {
                // Both methods use the same search. An empty or missing key matches every school,
                // and the prefix picks the response name.
                String key = e("searchKey");
                List<JsonObject> all = where("schools", x -> matches(key, x, "schoolName", "schoolAddress"));
                return m.startsWith("cfsStudent.school")
                        ? r("SchoolDataListResponse", "hasNext", more(all), "schoolDatas", page(all))
                        : r("CfsSchoolInfoListResponse", "hasNext", more(all), "schoolInfos", page(all));
            }
            case "cfsStudent.cfs.grade.info.list":
                // A missing schoolId is 0, so only schools with id 0 would match.
                return r("CfsGradeInfoListResponse", "gradeInfos", where("grades", g -> i(g, "schoolId") == n("schoolId")));
            case "cfsStudent.cfs.class.info.list":
                return r("CfsClassInfoListResponse", "classInfos", where("classes",
                        k -> i(k, "schoolId") == n("schoolId") && i(k, "gradeId") == n("gradeId")));
            case "cfsStudent.cfs.class.teacher.list":
                // Picks each teacher whose classIds array holds the class, and renames name and
                // imageUrl to the contact fields.
                return r("CfsClassTeacherListResponse", "contacts", map(where("teachers",
                        x -> java.util.stream.StreamSupport.stream(x.getAsJsonArray("classIds").spliterator(), false)
                                .anyMatch(id -> id.getAsInt() == n("classId"))),
                        x -> o("teacherId", x.get("teacherId"), "nickName", x.get("name"), "headImageUrl", x.get("imageUrl"),
                                "teacherRole", x.get("teacherRole"), "hxUsername", x.get("hxUsername"))));
            case "cfsStudent.cfs.school.timetable.get": {
                JsonObject tt = find("timetables", "classId", n("classId")), week = new JsonObject();
                JsonArray times = seed.getAsJsonArray("lessonTimes");
                // Monday of the current ISO week; on a Sunday it is six days back.
                LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
                for (int d = 0; d < 7; d++) {
                    // Day d uses the d-th array of the class's timetable. A missing timetable or a
                    // missing day gives null, and every slot of that day becomes "无".
                    JsonArray day = tt != null && d < tt.getAsJsonArray("days").size() ? tt.getAsJsonArray("days").get(d).getAsJsonArray() : null;
                    List<JsonObject> slots = new ArrayList<>();
                    for (int k = 0; k < times.size(); k++) {
                        // One slot for each seeded lesson time. A day shorter than lessonTimes
                        // gets "无" in its later slots.
                        slots.add(o("beginTime", times.get(k), "courseName", day != null && k < day.size() ? day.get(k) : "无"));
                    }
                    week.add("w" + (d + 1), o("courseDate", monday.plusDays(d).toString(), "courses", slots));
                }
                // Keys w1 to w7, Monday to Sunday, each with its ISO date.
                return o("CfsSchoolTimetableGetResponse", week);
            }
            // ---- learning record
            case "cfsStudent.learn.school.list": {
                JsonObject c = find("children", "studentId", n("studentId"));
                if (c == null) throw new Fail("请先选择孩子");
                // School years of the child's current school, highest sYearId first.
                List<JsonObject> years = where("schoolYears", y -> i(y, "schoolId") == i(c, "schoolId"));
                years.sort(Comparator.comparingInt((JsonObject y) -> i(y, "sYearId")).reversed());
                return r("LearnSchoolListResponse", "learnPaths", map(years, y -> with(y, "schoolName", schoolName(i(y, "schoolId")))));
            }
            case "cfsStudent.learn.course.list": {
                Map<Integer, List<JsonObject>> byCourse = new LinkedHashMap<>();
                // Groups the scores of this child and year by course, keeping the order in which
                // courses first appear.
                for (JsonObject x : scores()) byCourse.computeIfAbsent(i(x, "courseId"), k -> new ArrayList<>()).add(x);
                List<JsonObject> out = new ArrayList<>();
                byCourse.forEach((id, l) -> {
                    // Each group has at least one score, so get() cannot fail. "Last" means the
                    // greatest examTime string.
                    JsonObject last = l.stream().max(Comparator.comparing(x -> str(x, "examTime"))).get();
                    double avg = l.stream().mapToDouble(x -> x.get("examScore").getAsDouble()).average().orElse(0);
                    // Averages to one decimal: scores 80, 85 and 92 give 85.666…, round(856.66) is
                    // 857, and the result is 85.7.
                    out.add(o("courseId", id, "courseName", last.get("courseName"), "averageScore", Math.round(avg * 10) / 10.0,
                            "lastScore", last.get("examScore")));
                });
                return r("LearnCourseListResponse", "learnCourses", out);
            }
            case "cfsStudent.learn.exam.score.list": {
                JsonObject c = need("children", "studentId", n("studentId"), "请先选择孩子");
                List<JsonObject> l = scores();
                // Keeps only the requested course from this child's scores for the year.
                l.removeIf(x -> i(x, "courseId") != n("courseId"));
                return r("LearnExamScoreListResponse", "learnExamScores", map(l, x -> with(x, "studentName", c.get("cnName"))));
            }
            // ---- after-school courses
            case "stuCourse.home.page.menu.get": {
                Map<Integer, JsonObject> types = new LinkedHashMap<>();
                // One entry per course type. The first course of a type, in table order, gives
                // that type's name and image.
                for (JsonObject c : t("courses")) types.putIfAbsent(i(c, "courseType"), o("courseTypeId", c.get("courseType"),
                        "courseTypeName", c.get("courseTypeDesc"), "imageUrl", c.get("courseImageUrl")));
                return r("CHomePageMenuGetResponse", "homePageData", o("banners", t("banners"), "courseTypes", types.values()));
            }
            case "stuCourse.hot.search.key.get": {
                // Each word once: this parent's most searched first, then the seeded words.
                Map<String, JsonObject> keys = new LinkedHashMap<>();
                // Up to five of this user's search texts, most counted first. Equal counts come
                // out in no fixed order.
                searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(5)
                        .forEach(x -> keys.put(x.getKey(), o("type", 1, "searchKey", x.getKey())));
                // Up to five seeded words are added after them. A seeded word that is also a
                // searched text is dropped, so at most ten words come back.
                t("hotSearchKeys").stream().limit(5).forEach(x -> keys.putIfAbsent(x.get("searchKey").getAsString(), x));
                return r("CHotSearchKeyGetResponse", "hotSearchKeyData", o("hotSearchKeys", keys.values()));
            }
            case "stuCourse.recommend.learn.course.list": {
                // Read raw, not decoded. The list is split on commas, full-width commas or
                // whitespace, so "art，piano music" gives three hobbies.
                List<String> hobbies = java.util.Arrays.stream(p.getOrDefault("hobbies", "").split("[,，\\s]+"))
                        .filter(h -> !h.isEmpty()).toList();
                // With no hobbies every course matches. Otherwise a course matches if any hobby
                // appears in its name, tag or type.
                List<JsonObject> all = where("courses", c -> hobbies.isEmpty()
                        || hobbies.stream().anyMatch(h -> matches(h, c, "courseName", "courseTag", "courseTypeDesc")));
                return r("CRecommendLearnCourseListResponse", "recommendLearnCourseData",
                        o("hasNext", more(all), "courses", map(page(all), this::course)));
            }
            case "stuCourse.course.search": {
                String key = searchKey();
                // The teacher's name is added to a copy only so the search can match it; the
                // stored course is left as it is.
                List<JsonObject> all = where("courses", c -> matches(key, with(c, "teacherName", teacher(c).get("name")),
                        "courseName", "courseTag", "courseTypeDesc", "courseNatureDesc", "teacherName"));
                return r("CCourseSearchResponse", "courseSearchData", o("hasNext", more(all), "courses", map(page(all), this::course)));
            }
            case "stuCourse.teacher.search": {
                String key = searchKey();
                // Teachers with no course never show. A teacher also matches when one of their
                // course names holds the key.
                List<JsonObject> all = where("teachers", x -> !coursesOf(x).isEmpty() && (matches(key, x, "name", "teacherTag", "teacherDesc")
                        || coursesOf(x).stream().anyMatch(c -> matches(key, c, "courseName"))));
                return r("CTeacherSearchResponse", "teacherSearchData", o("hasNext", more(all), "teachers", map(page(all), this::teacherView)));
            }
            case "stuCourse.teacher.detail": {
                JsonObject x = need("teachers", "teacherId", n("teacherId"), "老师不存在");
                List<JsonObject> comments = comments(c -> i(c, "teacherId") == i(x, "teacherId"));
                // Lamp counts cover all of the teacher's comments, while "comments" holds only one
                // page of them, next to teacherDetailData.
                return r("CTeacherDetailResponse", "teacherDetailData", o("teacher", teacherView(x), "commentScoreCount", lamps(comments),
                        "courses", map(coursesOf(x), this::course), "teacherHistories", x.get("histories")), "comments", page(comments));
            }
            case "stuCourse.course.detail": {
                JsonObject c = need("courses", "courseId", n("courseId"), "课程不存在");
                List<JsonObject> comments = comments(x -> i(x, "courseId") == n("courseId"));
                JsonObject view = course(c);
                // isCollect comes from course(), which checks the userId parameter, so it is false
                // when userId is not sent.
                return r("CCourseDetailResponse", "isCollect", view.get("isCollect"), "courseDetailData", o("course", view,
                        "teacherInfo", teacherInfo(teacher(c)), "commentScoreCount", lamps(comments)), "comments", page(comments));
            }
            case "stuCourse.course.address.list":
                return r("CCourseAddressListResponse", "courseAddressData",
                        o("courseAddresses", need("courses", "courseId", n("courseId"), "课程不存在").get("addresses")));
            case "stuCourse.course.collect.add":
            case "stuCourse.course.collect.delete": {
                // The course must exist for both add and delete.
                int uid = i(me(), "id"), cid = i(need("courses", "courseId", n("courseId"), "课程不存在"), "courseId");
                // Any earlier entry is removed first, so adding twice leaves one entry, and
                // deleting an absent entry still succeeds.
                t("collects").removeIf(x -> i(x, "userId") == uid && i(x, "courseId") == cid);
                if (m.endsWith("add")) t("collects").add(o("userId", uid, "courseId", cid));
                return r(m.endsWith("add") ? "CCourseCollectAddResponse" : "CCourseCollectDeleteResponse", "isSuccess", true);
            }
            case "stuCourse.course.collect.list": {
                int uid = i(me(), "id");
                List<JsonObject> mine = where("collects", x -> i(x, "userId") == uid);
                // New entries go at the end of the table, so reversing lists the most recent
                // first.
                java.util.Collections.reverse(mine);
                return r("CCourseCollectListResponse", "courses", map(mine, x -> course(find("courses", "courseId", i(x, "courseId")))));
            }
            case "stuCourse.course.comment.list": {
                // A courseId or teacherId of 0 (or missing) means no filter on that field.
                List<JsonObject> all = comments(x -> (n("courseId") == 0 || i(x, "courseId") == n("courseId"))
                        && (n("teacherId") == 0 || i(x, "teacherId") == n("teacherId")));
                return r("CCourseCommentListResponse", "comments", page(all), "hasNext", more(all));
            }
            case "stuCourse.course.comment.add": {
                // myOrder() fails when the order is missing or belongs to someone else. The lesson
                // is not checked for having taken place.
                JsonObject u = me(), ord = myOrder(find("orders", "id", n("courseOrderId")));
                int period = n("coursePeriodId"), lamp = n("lamp");
                // coursePeriodId must be in 1..coursePeriod of the order.
                if (period < 1 || period > i(ord, "coursePeriod")) throw new Fail("课时不存在");
                if (lamp < 1 || lamp > 3) throw new Fail("请选择评价");
                if (e("content") == null || e("content").isEmpty()) throw new Fail("请输入评价内容");
                // Rating a lesson again replaces the earlier comment for that order and lesson.
                t("courseComments").removeIf(x -> i(x, "courseOrderId") == i(ord, "id") && i(x, "coursePeriodId") == period);
                t("courseComments").add(o("commentId", nextId++, "courseId", ord.get("courseId"), "courseOrderId", ord.get("id"),
                        "coursePeriodId", period, "teacherId", ord.get("teacherId"), "userId", u.get("id"), "userName", u.get("nickName"),
                        "imageUrl", u.get("headImageUrl"), "score", lamp == 3 ? 5 : lamp == 2 ? 3 : 1, "lamp", lamp,
                        "content", e("content"), "createTime", now(), "courseName", ord.get("courseName"), "status", "NORMAL"));
                // Kept on the order under the lesson number as a string; periods() reads it back
                // as that lesson's lamp.
                if (!ord.has("lamps")) ord.add("lamps", new JsonObject());
                ord.getAsJsonObject("lamps").addProperty(String.valueOf(period), lamp);
                return r("CCourseCommentAddResponse", "isSuccess", true);
            }
            case "stuCourse.my.course.list": {
                // status() turns a paid DO order into COMPLETE once its last lesson has ended.
                List<JsonObject> paid = myOrders(x -> "PAYED".equals(str(x, "payStatus")) && !"CANCEL".equals(status(x)));
                List<JsonObject> going = new ArrayList<>(), done = new ArrayList<>();
                // DO and NORMAL orders count as going on; everything else that passed the filter
                // (COMPLETE) counts as done.
                for (JsonObject x : paid) ("DO".equals(status(x)) || "NORMAL".equals(status(x)) ? going : done).add(x);
                return r("CMyCourseListResponse", "myCourses", map(page(going), this::myCourse),
                        "myCompleteCourses", n("pages") == 0 ? map(done, this::myCourse) : List.of(), "hasNext", more(going));
            }
            case "stuCourse.course.period.list": {
                List<JsonObject> all = periods(need("orders", "id", n("courseOrderId"), "订单不存在"));
                // type: 0 all, 1 not yet held, 2 held, 3 held and not rated, 4 rated
                int type = n("type");
                // A lesson not yet ended counts as 1; an ended lesson counts as 3 when it has no
                // lamp, or 4 when it has one. Type 2 takes every ended lesson.
                List<JsonObject> shown = all.stream().filter(x -> type == 0 || type == (!ended(x) ? 1 : i(x, "lamp") == 0 ? 3 : 4)
                        || type == 2 && ended(x)).toList();
                return r("CCoursePeriodListResponse", "coursePeriods", page(shown),
                        "nextCoursePeriod", all.stream().filter(x -> !ended(x)).findFirst().orElse(null));
            }
            case "stuCourse.course.open.status.get": {
                int open = i(me(), "openStatus");
                // Only 1 means open: a user with no openStatus (0) gets needRequestOpen true.
                return r("CCourseOpenStatusGetResponse", "openStatus", open, "needRequestOpen", open != 1);
            }
            case "stuCourse.course.open.or.close":
                // Stores the sent type as it is, with no range check; a missing type stores 0.
                me().addProperty("openStatus", n("type"));
                return r("CCourseOpenOrCloseResponse", "isSuccess", true);
            // ---- orders and account money
            case "stuCourse.th.course.order.add": {
                JsonObject u = me(), c = need("courses", "courseId", n("courseId"), "课程不存在"), x = teacher(c);
                JsonObject kid = find("children", "studentId", n("studentId"));
                // The child must exist and belong to this user.
                if (kid == null || i(kid, "createUserId") != i(u, "id")) throw new Fail("请选择孩子");
                int id = nextId++, price = i(c, "coursePrice");
                // The order number is "TH", then today's ISO date without dashes, then the id. The
                // amount to pay is the full course price, with a discount of 0.
                JsonObject ord = o("id", id, "orderNo", "TH" + LocalDate.now().toString().replace("-", "") + id,
                        "userId", u.get("id"), "studentId", kid.get("studentId"), "courseId", c.get("courseId"),
                        "courseName", c.get("courseName"), "courseNature", c.get("courseNature"), "courseNatureDesc", c.get("courseNatureDesc"),
                        "courseType", c.get("courseType"), "courseTypeDesc", c.get("courseTypeDesc"), "coursePeriod", c.get("coursePeriod"),
                        "coursePrice", price, "discountPrice", 0, "payPrice", price, "teacherId", x.get("teacherId"),
                        "teacherName", x.get("name"), "teacherPhone", x.get("phone"), "teacherImageUrl", x.get("imageUrl"),
                        "expectedClassTime", Objects.toString(e("expectedClassTime"), ""),
                        "expectedClassAddress", Objects.toString(e("expectedClassAddress"), ""),
                        "addressIds", p.getOrDefault("addressIds", ""), "orderStatus", "NORMAL", "payStatus", "UNPAY",
                        "createTime", now(), "needComment", "");
                t("orders").add(ord);
                return r("CThCourseOrderAddResponse", "thCourseOrder", order(ord));
            }
            case "stuCourse.th.course.order.list": {
                // orderType: 0 all, 1 unpaid, 2 paid, 3 cancelled
                int type = n("orderType");
                // Cancelled orders count as 3, paid orders as 2 and all others as 1. Type 0 lists
                // all; studentId 0 or missing means any child.
                List<JsonObject> all = myOrders(x -> (n("studentId") == 0 || i(x, "studentId") == n("studentId")) && (type == 0
                        || type == ("CANCEL".equals(status(x)) ? 3 : "PAYED".equals(str(x, "payStatus")) ? 2 : 1)));
                return r("CThCourseOrderListResponse", "hasNext", more(all), "thCourseOrders", map(page(all), this::order));
            }
            case "stuCourse.th.course.order.cancel": {
                JsonObject ord = myOrder(find("orders", "id", n("orderId")));
                // Only an unpaid order that is not cancelled can be cancelled.
                if (!"UNPAY".equals(str(ord, "payStatus")) || "CANCEL".equals(status(ord))) throw new Fail("该订单不能取消");
                ord.addProperty("orderStatus", "CANCEL");
                return r("CThCourseOrderCancelResponse", "isSuccess", true);
            }
            case "stuCourse.th.course.order.charge.get": {
                JsonObject u = me(), ord = myOrder(find("orders", "orderNo", s("orderNo")));
                if ("CANCEL".equals(status(ord))) throw new Fail("订单已取消");
                if ("PAYED".equals(str(ord, "payStatus"))) throw new Fail("订单已支付");
                int pay = i(ord, "payPrice"), balance = i(u, "balance");
                // The balance is used only when it covers the whole price. For payPrice 120, a
                // balance of 200 leaves 80 and marks the order paid and scheduled. A balance of 50
                // is not touched.
                if (balance >= pay) {
                    u.addProperty("balance", balance - pay);
                    ord.addProperty("payStatus", "PAYED");
                    ord.addProperty("orderStatus", "DO");
                    return r("CThCourseOrderChargeGetResponse", "capitalPay", true, "charge", "");
                }
                // Otherwise the order stays unpaid. The charge is JSON text (id "ch_"+orderNo,
                // amount, cny, the sent channel) that the app hands to its payment service.
                return r("CThCourseOrderChargeGetResponse", "capitalPay", false, "charge", o("id", "ch_" + ord.get("orderNo").getAsString(),
                        "orderNo", ord.get("orderNo"), "amount", pay, "currency", "cny", "channel", s("payChannel")).toString());
            }
            case "stuCourse.account.course.list": {
                List<JsonObject> paid = myOrders(x -> "PAYED".equals(str(x, "payStatus")) && !"CANCEL".equals(status(x)));
                int frozen = 0;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : paid) {
                    int used = (int) periods(x).stream().filter(this::ended).count(), total = i(x, "coursePeriod");
                    // Spent money is in proportion to the ended lessons, with integer division.
                    // payPrice 1000 with 3 of 8 lessons ended gives 3000/8 = 375 spent and 625
                    // frozen.
                    int consume = i(x, "payPrice") * used / total;
                    // frozen adds up every paid order, while rows is paged.
                    frozen += i(x, "payPrice") - consume;
                    rows.add(o("orderId", x.get("id"), "orderNo", x.get("orderNo"), "courseName", x.get("courseName"),
                            "consume", consume, "frozen", i(x, "payPrice") - consume));
                }
                return r("CAccountCourseListResponse", "accountCourses", page(rows), "balance", i(me(), "balance"),
                        "frozen", frozen, "hasNext", more(rows));
            }
            case "stuCourse.account.consume.list": {
                JsonObject ord = myOrder(find("orders", "orderNo", s("orderNo")));
                // One row per ended lesson, each spending payPrice/coursePeriod in integer
                // division: 1000 over 8 lessons gives 125.
                List<JsonObject> rows = map(periods(ord).stream().filter(this::ended).toList(), x -> o("orderId", ord.get("id"),
                        "coursePeriodId", x.get("coursePeriodId"), "current", x.get("coursePeriodId"), "total", x.get("periodCount"),
                        "beginDate", x.get("beginDate"), "consume", i(ord, "payPrice") / i(ord, "coursePeriod"), "lamp", x.get("lamp"),
                        "createTime", str(x, "beginDate") + " " + str(x, "endTime") + ":00"));
                return r("CAccountDetailListResponse", "accountConsumeDetails", page(rows), "hasNext", more(rows));
            }
            // ---- school circle
            case "cfsStudent.dynamic.get.list": {
                // A missing type becomes "null" and matches no post.
                String type = String.valueOf(s("dynamicType"));
                // CLASS posts are filtered by classId; posts of any other type are filtered by
                // schoolId. Newest id first.
                List<JsonObject> all = newest(where("dynamics", d -> type.equals(str(d, "dynamicType"))
                        && ("CLASS".equals(type) ? i(d, "classId") == n("classId") : i(d, "schoolId") == n("schoolId"))), "id");
                return r("DynamicGetListResponse", "dynamics", map(page(all), this::post), "hasNext", more(all));
            }
            case "cfsStudent.dynamic.get.mine.list": {
                // The userId parameter picks the author whose posts are listed.
                List<JsonObject> all = newest(where("dynamics", d -> i(d, "userId") == n("userId")), "id");
                return r("DynamicGetMineListResponse", "dynamics", map(page(all), this::post), "hasNext", more(all));
            }
            case "cfsStudent.dynamic.get.single":
                return r("DynamicGetSingleResponse", "dynamic", post(need("dynamics", "id", n("dynamicId"), "动态不存在")));
            case "cfsStudent.dynamic.publish": {
                JsonObject u = me();
                JsonArray materials = new JsonArray();
                try {
                    // Any parse error or wrong shape, including a non-object element, ends as the
                    // Fail below, so nothing is published.
                    JsonElement list = new JsonParser().parse(p.getOrDefault("materialJson", "[]"));
                    for (JsonElement x : list.getAsJsonArray()) {
                        JsonObject mj = x.getAsJsonObject();
                        materials.add(o("materialUrl", mj.get("url"), "materialType", mj.get("materialType"),
                                "picWidth", mj.get("picWidth"), "picHeight", mj.get("picHeight"), "duration", mj.get("duration")));
                    }
                } catch (RuntimeException x) {
                    throw new Fail("图片信息有误");
                }
                // Posts published here are always FAMILY posts of the given school with classId 0.
                // Content is decoded only when sent; otherwise it is "".
                JsonObject d = o("id", nextId++, "userId", u.get("id"), "dynamicType", "FAMILY", "schoolId", n("schoolId"),
                        "classId", 0, "content", p.containsKey("content") ? e("content") : "", "createTime", now(),
                        "status", "NORMAL", "materials", materials);
                t("dynamics").add(d);
                return r("DynamicPublishResponse", "dynamic", post(d));
            }
            case "cfsStudent.dynamic.comment.list": {
                JsonObject d = need("dynamics", "id", n("dynamicId"), "动态不存在");
                List<JsonObject> all = postComments(d);
                // Comments come paged, but praiseUsers lists every praise of the post.
                return r("DynamicCommentListResponse", "dynamicComments", map(page(all), this::postComment), "hasNext", more(all),
                        "praiseUsers", praises(d));
            }
            case "cfsStudent.dynamic.comment.add": {
                JsonObject u = me(), d = need("dynamics", "id", n("dynamicId"), "动态不存在");
                String text = e("content");
                // Blank text, spaces only, is refused as well as missing text.
                if (text == null || text.trim().isEmpty()) throw new Fail("请输入评论内容");
                t("postComments").add(o("id", nextId++, "dynamicId", d.get("id"), "userId", u.get("id"), "content", text,
                        "createTime", now(), "beenCommentUserId", n("beenCommentUserId"), "isHost", i(u, "id") == i(d, "userId"), "praiseNumber", 0));
                return r("DynamicCommentAddResponse", "isSuccess", true);
            }
            case "cfsStudent.praise.dynamic.add":
                // The praising user comes from praiseUserId, not from the logged-in user.
                praise(n("praiseUserId"), n("dynamicId"), n("praiseNumber"));
                return r("PraiseDynamicAddResponse", "isSuccess", true);
            case "cfsStudent.praise.dynamic.adds": {
                List<String> done = new ArrayList<>();
                JsonArray list;
                try {
                    // A body that cannot be read fails the whole batch; no praise is stored.
                    list = new JsonParser().parse(String.valueOf(s("praiseJson"))).getAsJsonArray();
                } catch (RuntimeException x) {
                    throw new Fail("点赞数据有误");
                }
                for (JsonElement x : list) {
                    JsonObject pj = x.getAsJsonObject();
                    try {
                        praise(i(pj, "praiseUserId"), i(pj, "dynamicId"), i(pj, "praiseNumber"));
                        done.add(str(pj, "dynamicId"));
                    } catch (Fail skipped) {
                        // an unknown user or post: that praise is left out of successPraises
                    }
                }
                return r("PraiseDynamicAddsResponse", "successPraises", String.join(",", done));
            }
            // ---- homework and messages
            case "cfsStudent.homework.list": {
                JsonObject kid = find("children", "studentId", n("studentId"));
                // Every homework of the class, newest createTime first, all in one answer, with
                // hasNext always false.
                List<JsonObject> all = newest(where("homework", h -> i(h, "classId") == n("classId")), "createTime");
                return r("HomeworkListResponse", "hasNext", false, "homeWorks", map(all, h -> {
                    // mark() creates a 0/0 mark row for each homework it has not seen yet, so
                    // listing also fills homeworkMarks.
                    JsonObject x = teacher(h), st = mark(n("studentId"), i(h, "id"));
                    return with(h, "teacherName", x.get("name"), "teacherHeadImageUrl", x.get("imageUrl"), "readStatus", st.get("readStatus"),
                            "checkStatus", st.get("checkStatus"), "userName", kid == null ? "" : kid.get("cnName"),
                            "userHeadImageUrl", kid == null ? "" : kid.get("photo"));
                }));
            }
            case "cfsStudent.homework.read.check": {
                need("homework", "id", n("homeworkId"), "作业不存在");
                if (find("children", "studentId", n("studentId")) == null) throw new Fail("请先选择孩子");
                // Type 0 marks the homework read; any other type marks it checked. Either flag is
                // set to 1 and never cleared.
                mark(n("studentId"), n("homeworkId")).addProperty(n("type") == 0 ? "readStatus" : "checkStatus", 1);
                return r("HomeworkReadCheckResponse", "isSuccess", true);
            }
            case "cfsStudent.system.message.list": {
                String type = String.valueOf(s("messageType"));
                // SCHOOL messages are filtered by schoolId and CLASS messages by classId; messages
                // of other types are filtered only by type.
                List<JsonObject> all = newest(where("messages", x -> type.equals(str(x, "messageType"))
                        && ("SCHOOL".equals(type) ? i(x, "schoolId") == n("schoolId") : !"CLASS".equals(type) || i(x, "classId") == n("classId"))),
                        "createTime");
                return r("SystemMessageListResponse", "hasNext", more(all), "systemMessages", page(all));
            }
            // ---- chat contacts
            case "cfsStudent.hx.conversations.get": {
                JsonObject u = me();
                // This user's conversations, most recently added or renewed first.
                List<JsonObject> mine = newest(where("conversations", x -> i(x, "userId") == i(u, "id")), "modifyTime");
                // selfUser carries the chat password, which the app needs to log in to chat.
                return r("HxConversationsGetResponse", "selfUser", o("id", u.get("id"), "hxUsername", u.get("hxUsername"),
                        "hxPassword", u.get("hxPassword"), "nickName", u.get("nickName"), "headImageUrl", u.get("headImageUrl"),
                        "modifyTime", u.get("modifyTime")), "targetUsers", map(mine, this::contact));
            }
            case "cfsStudent.hx.conversation.add":
            case "cfsStudent.hx.conversation.delete": {
                int uid = i(me(), "id");
                String hx = String.valueOf(s("hxUsername"));
                boolean add = m.endsWith("add");
                // Only an add needs the chat name to belong to a teacher or a user; a delete of an
                // unknown name still succeeds.
                if (add && find("teachers", "hxUsername", hx) == null && find("users", "hxUsername", hx) == null) throw new Fail("聊天对象不存在");
                // Removing first means adding again renews modifyTime and moves the conversation
                // to the top, without a second entry.
                t("conversations").removeIf(x -> i(x, "userId") == uid && hx.equals(str(x, "hxUsername")));
                if (add) t("conversations").add(o("userId", uid, "targetUserId", n("targetUserId"), "hxUsername", hx, "modifyTime", now()));
                return r(add ? "HxConversationAddResponse" : "HxConversationDeleteResponse", "isSuccess", true);
            }
            // ---- misc
            case "cfsStudent.version.get":
                return r("VersionGetResponse", "version", seed.get("version"));
            case "cfsStudent.get.qi.niu.upload.token": {
                // Called only so that a caller who is not logged in fails.
                me();
                // The deadline is one hour from now, in epoch seconds.
                String policy = o("scope", "family", "deadline", (int) (System.currentTimeMillis() / 1000) + 3600).toString();
                // The token is a fixed prefix, a random 32-hex-digit id and the URL-safe Base64 of
                // the policy JSON, separated by colons.
                String token = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                tokens.add(token);
                return r("GetQiNiuUploadTokenResponse", "uploadToken", token);
            }
            case "cfsStudent.feedback.add": {
                JsonObject u = me();
                // Read raw, not decoded. Blank feedback is refused.
                if (s("content") == null || s("content").trim().isEmpty()) throw new Fail("请输入反馈内容");
                t("feedback").add(o("id", nextId++, "userId", u.get("id"), "content", s("content"), "createTime", now()));
                return r("FeedbackAddResponse", "isSuccess", true, "message", "感谢您的反馈");
            }
            default:
                // The message names the method, so an unknown or misspelled method is easy to
                // spot.
                throw new Fail("不支持的接口：" + m);
        }
    }

    // ---- views: stored records as the app reads them

    private JsonObject userView(JsonObject u) {
        // Works on a copy, so the stored record keeps its password.
        JsonObject v = with(u);
        v.remove("password");
        return v;
    }

    private JsonObject child(JsonObject c) {
        // An unknown grade or class gives "" for its name.
        JsonObject g = find("grades", "gradeId", i(c, "gradeId")), k = find("classes", "classId", i(c, "classId"));
        List<JsonObject> applied = new ArrayList<>();
        // Only children made by sign.in have appliedSchoolIds, and those ids were checked when
        // stored.
        if (c.has("appliedSchoolIds")) for (JsonElement id : c.getAsJsonArray("appliedSchoolIds")) applied.add(find("schools", "schoolId", id.getAsInt()));
        return with(c, "schoolName", schoolName(i(c, "schoolId")), "gradeName", g == null ? "" : g.get("gradeName"),
                "className", k == null ? "" : k.get("className"), "cfsSchoolInfos", applied);
    }

    private JsonObject course(JsonObject c) {
        int uid = n("userId");
        // Counts every non-cancelled order of this course by any user, paid or not, on top of the
        // seeded signStudent.
        long signed = t("orders").stream().filter(x -> i(x, "courseId") == i(c, "courseId") && !"CANCEL".equals(status(x))).count();
        JsonObject x = teacher(c);
        // Uses the first stored address, so a course needs at least one address. courseDate is the
        // computed start day plus startTime and ":00".
        return with(c, "courseAddress", c.getAsJsonArray("addresses").get(0).getAsJsonObject().get("address"),
                "teacherName", x.get("name"), "teacherSeniority", x.get("teacherSeniority"),
                "courseDate", start(c) + " " + str(c, "startTime") + ":00", "signStudent", i(c, "signStudent") + signed,
                "isCollect", t("collects").stream().anyMatch(k -> i(k, "userId") == uid && i(k, "courseId") == i(c, "courseId")));
    }

    private JsonObject myCourse(JsonObject ord) {
        JsonObject v = order(ord);
        // Course fields first, then the order view, with the order's child copied to the top level
        // as studentInfo.
        return with(course(find("courses", "courseId", i(ord, "courseId"))), "thCourseOrder", v, "studentInfo", v.get("studentInfo"));
    }

    private JsonObject teacherInfo(JsonObject x) {
        // commentCount counts all course comments on this teacher.
        return with(x, "commentCount", comments(c -> i(c, "teacherId") == i(x, "teacherId")).size());
    }

    private JsonObject teacherView(JsonObject x) {
        return with(teacherInfo(x), "courses", map(coursesOf(x), this::course));
    }

    private JsonObject order(JsonObject ord) {
        // Replaces the stored orderStatus with the derived one, so a finished DO order shows as
        // COMPLETE.
        return with(ord, "orderStatus", status(ord), "studentInfo", child(find("children", "studentId", i(ord, "studentId"))));
    }

    private JsonObject post(JsonObject d) {
        // isPraised and isComment are judged for the userId parameter.
        int me = n("userId");
        List<JsonObject> comments = postComments(d), praises = praises(d);
        // praiseNumbers adds up the praise counts: two users with 2 and 3 give 5. dynamicComments
        // holds the three newest comments.
        return with(d, "user", userView(find("users", "id", i(d, "userId"))), "commentNumbers", comments.size(),
                "praiseNumbers", praises.stream().mapToInt(x -> i(x, "praiseNumber")).sum(),
                "isPraised", praises.stream().anyMatch(x -> i(x, "praiseUserId") == me),
                "isComment", comments.stream().anyMatch(x -> i(x, "userId") == me),
                "dynamicComments", map(comments.subList(0, Math.min(3, comments.size())), this::postComment),
                "materialNumber", d.getAsJsonArray("materials").size(), "praiseRecords", praises);
    }

    private JsonObject postComment(JsonObject c) {
        JsonObject u = find("users", "id", i(c, "userId"));
        return with(c, "userName", u.get("nickName"), "userHeadUrl", u.get("headImageUrl"));
    }

    /** One row per praising user, as both PraiseRecord and PraiseUser read it. */
    private List<JsonObject> praises(JsonObject d) {
        // Newest praise id first. praise() keeps one row per user for each post.
        return map(newest(where("praises", x -> i(x, "dynamicId") == i(d, "id")), "id"), x -> {
            JsonObject u = find("users", "id", i(x, "praiseUserId"));
            return with(x, "praiseUserName", u.get("nickName"), "praiseUserHeadUrl", u.get("headImageUrl"));
        });
    }

    private JsonObject contact(JsonObject conv) {
        String hx = str(conv, "hxUsername");
        // A teacher with the chat name wins over a user with it. With neither, the chat name
        // itself is shown and the head image is "".
        JsonObject x = find("teachers", "hxUsername", hx), u = find("users", "hxUsername", hx);
        return o("id", conv.get("targetUserId"), "hxUsername", hx, "modifyTime", conv.get("modifyTime"),
                "nickName", x != null ? x.get("name") : u != null ? u.get("nickName") : hx,
                "headImageUrl", x != null ? x.get("imageUrl") : u != null ? u.get("headImageUrl") : "");
    }

    // ---- rules

    private boolean sendSms(String phone) {
        // Zero-padded to six digits: 4217 gives "004217".
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        // Printed so the code can be read from the server's output.
        System.out.println("[standin] SMS code for " + phone + ": " + code);
        return true;
    }

    private void useSms(String phone) {
        // A wrong or missing code fails and leaves the stored code, so it can still be used; a
        // match is used up once.
        if (phone == null || s("smsCode") == null || !s("smsCode").equals(sms.get(phone))) throw new Fail("验证码错误");
        sms.remove(phone);
    }

    private void fillChild(JsonObject c) {
        // Only sent keys are written, so an edit keeps the fields it does not send.
        for (String k : new String[]{"photo", "cnName", "birthday", "nativePlace", "nation"}) set(c, k, s(k));
        // Stored as a number; a non-numeric gender becomes 0.
        if (p.containsKey("gender")) c.addProperty("gender", n("gender"));
        set(c, "registeredPlace", join(e("registeredPlace"), e("registeredPlaceDetail")));
        set(c, "currentAddress", join(e("currentAddress"), e("currentAddressDetail")));
    }

    /** The app URL-encodes the search text itself, on refresh and load-more alike; only a refresh (no modifyTime) counts it. */
    private String searchKey() {
        String key = e("searchKey");
        // Counts the trimmed, decoded text: "piano " and "piano" count as one word.
        if (s("modifyTime") == null && key != null && !key.trim().isEmpty()) searches.merge(key.trim(), 1, Integer::sum);
        return key;
    }

    private void praise(int uid, int dynamicId, int number) {
        // Both the user and the post must exist; either failure is a Fail, which the batch praise
        // skips.
        if (find("users", "id", uid) == null) throw new Fail("请先登录");
        need("dynamics", "id", dynamicId, "动态不存在");
        JsonObject x = t("praises").stream().filter(k -> i(k, "dynamicId") == dynamicId && i(k, "praiseUserId") == uid).findFirst().orElse(null);
        // The first praise adds a row; later ones add to its count, so 2 then 3 leaves 5.
        if (x == null) t("praises").add(o("id", nextId++, "dynamicId", dynamicId, "praiseUserId", uid, "praiseNumber", number));
        else x.addProperty("praiseNumber", i(x, "praiseNumber") + number);
    }

    /** The homework marks of one child: readStatus and checkStatus, 0 until set. */
    private JsonObject mark(int studentId, int homeworkId) {
        // Gets or creates the pair's row, so the returned object can be changed in place and stays
        // stored.
        for (JsonObject x : t("homeworkMarks")) if (i(x, "studentId") == studentId && i(x, "homeworkId") == homeworkId) return x;
        JsonObject x = o("studentId", studentId, "homeworkId", homeworkId, "readStatus", 0, "checkStatus", 0);
        t("homeworkMarks").add(x);
        return x;
    }

    private List<JsonObject> scores() {
        // A missing studentId or sYearId is 0 and matches only records with 0.
        return where("examScores", x -> i(x, "studentId") == n("studentId") && i(x, "sYearId") == n("sYearId"));
    }

    /** The course's lessons: weekly from its start day (relative to today), numbered 1..coursePeriod. */
    private List<JsonObject> periods(JsonObject ord) {
        // lamps is null until the order's first lesson is rated; unrated lessons then get lamp 0.
        JsonObject c = find("courses", "courseId", i(ord, "courseId")), lamps = ord.getAsJsonObject("lamps");
        List<JsonObject> out = new ArrayList<>();
        for (int k = 1; k <= i(c, "coursePeriod"); k++) {
            // Lesson k begins k-1 weeks after the start day. With startDay 3, lesson 2 is today+10
            // days. The dates are worked out again on every call.
            out.add(o("coursePeriodId", k, "periodCount", c.get("coursePeriod"), "beginDate", start(c).plusWeeks(k - 1).toString(),
                    "startTime", c.get("startTime"), "endTime", c.get("endTime"), "content", str(c, "courseName") + " 第" + k + "课",
                    "lamp", lamps != null && lamps.has("" + k) ? lamps.get("" + k).getAsInt() : 0));
        }
        return out;
    }

    private boolean ended(JsonObject period) {
        // Builds an ISO local date-time such as "…T18:30", so endTime must be in "HH:mm" or
        // "HH:mm:ss" form.
        return LocalDateTime.parse(str(period, "beginDate") + "T" + str(period, "endTime")).isBefore(LocalDateTime.now());
    }

    private static LocalDate start(JsonObject c) {
        // startDay counts days from today and may be negative for courses that have already begun.
        return LocalDate.now().plusDays(i(c, "startDay"));
    }

    /** A paid order is scheduled (DO) until its last lesson has ended, then COMPLETE. */
    private String status(JsonObject ord) {
        String s = str(ord, "orderStatus");
        // Only DO orders are checked against their lessons; NORMAL, CANCEL and other states pass
        // through as they are.
        List<JsonObject> all = "DO".equals(s) ? periods(ord) : List.of();
        // COMPLETE is never stored; it is worked out each time from the last lesson's end.
        return !all.isEmpty() && ended(all.get(all.size() - 1)) ? "COMPLETE" : s;
    }

    private JsonObject myOrder(JsonObject ord) {
        // Calls me(), so a caller who is not logged in gets "order not found" only after the login
        // check passes.
        if (ord == null || i(ord, "userId") != i(me(), "id")) throw new Fail("订单不存在");
        return ord;
    }

    private List<JsonObject> myOrders(Predicate<JsonObject> f) {
        int uid = i(me(), "id");
        // Newest order id first.
        return newest(where("orders", x -> i(x, "userId") == uid && f.test(x)), "id");
    }

    private List<JsonObject> comments(Predicate<JsonObject> f) {
        return newest(where("courseComments", f), "commentId");
    }

    private List<JsonObject> postComments(JsonObject d) {
        return newest(where("postComments", x -> i(x, "dynamicId") == i(d, "id")), "id");
    }

    private static JsonObject lamps(List<JsonObject> comments) {
        int[] n = new int[4];
        // Lamps are clamped to 0..3. Lamps 3, 3, 1 and 0 give green 2, yellow 0 and red 1; lamp 0
        // is counted but not reported.
        for (JsonObject c : comments) n[Math.max(0, Math.min(3, i(c, "lamp")))]++;
        return o("lampGreen", n[3], "lampYellow", n[2], "lampRed", n[1]);
    }

    /** The teacher of a course or a homework. */
    private JsonObject teacher(JsonObject record) {
        // Both courses and homework carry teacherId; an unknown id gives null.
        return find("teachers", "teacherId", i(record, "teacherId"));
    }

    private List<JsonObject> coursesOf(JsonObject teacher) {
        return where("courses", c -> i(c, "teacherId") == i(teacher, "teacherId"));
    }

    private String schoolName(int id) {
        JsonObject s = find("schools", "schoolId", id);
        return s == null ? "" : str(s, "schoolName");
    }

    private JsonObject me() {
        // The caller is known only by the userId parameter; a missing or unknown id fails as not
        // logged in.
        JsonObject u = find("users", "id", n("userId"));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private JsonObject byPhone(String phone) {
        // Avoids find(…, null), which would compare against the text "null".
        return phone == null ? null : find("users", "phone", phone);
    }

    // ---- parameters, tables, JSON

    private String s(String k) {
        // Raw parameter value, as the server has already decoded it once.
        return p.get(k);
    }

    /** A parameter the app URL-encodes itself (api.md's ENC): decoded once more. */
    private String e(String k) {
        return p.get(k) == null ? null : StandInServer.dec(p.get(k));
    }

    private int n(String k) {
        // Missing or non-numeric values become 0, so in most filters 0 means not sent.
        return toInt(p.get(k));
    }

    private static int toInt(String v) {
        try {
            // Integer.parseInt(null) throws NumberFormatException, a RuntimeException, so null
            // also becomes 0.
            return Integer.parseInt(v);
        } catch (RuntimeException x) {
            return 0;
        }
    }

    private List<JsonObject> page(List<JsonObject> all) {
        // Negative page numbers count as 0. With 23 records, pages=2 gives records 20..22, and
        // pages=5 starts at 23 and gives an empty list.
        int from = Math.min(all.size(), Math.max(0, n("pages")) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private boolean more(List<JsonObject> all) {
        // With 23 records, pages=1 gives 20 < 23, true; pages=2 gives 30 < 23, false.
        return (Math.max(0, n("pages")) + 1) * PAGE < all.size();
    }

    List<JsonObject> t(String name) {
        // The first call for a table fills it from the seed, or leaves it empty if the seed has no
        // such table, and keeps it.
        return tables.computeIfAbsent(name, k -> {
            List<JsonObject> l = new ArrayList<>();
            if (seed.has(k)) for (JsonElement x : seed.getAsJsonArray(k)) l.add(x.getAsJsonObject());
            return l;
        });
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> f) {
        // Copied into an ArrayList because toList() is unmodifiable and callers sort, reverse or
        // removeIf the result. The records inside are still the stored ones.
        return new ArrayList<>(t(table).stream().filter(f).toList());
    }

    private JsonObject find(String table, String key, Object value) {
        // Compares text: 5 matches a stored 5 or "5", but not 5.0. A missing key reads as "", and
        // a null value is compared as "null".
        String v = String.valueOf(value);
        return t(table).stream().filter(x -> v.equals(str(x, key))).findFirst().orElse(null);
    }

    private JsonObject need(String table, String key, Object value, String subMsg) {
        JsonObject x = find(table, key, value);
        if (x == null) throw new Fail(subMsg);
        return x;
    }

    /** Newest first: by a number key, or by a "yyyy-MM-dd HH:mm:ss" key. */
    private static List<JsonObject> newest(List<JsonObject> l, String key) {
        // Keys ending in "Time" sort as strings, newest first; other keys sort as ints, largest
        // first. Sorts the given list in place.
        l.sort(key.endsWith("Time") ? Comparator.comparing((JsonObject x) -> str(x, key)).reversed()
                : Comparator.comparingInt((JsonObject x) -> i(x, key)).reversed());
        return l;
    }

    private static boolean matches(String key, JsonObject x, String... fields) {
        // A null or blank key matches everything.
        if (key == null || key.trim().isEmpty()) return true;
        // Case-insensitive substring on the trimmed key: " Pia" matches "Piano".
        for (String f : fields) if (str(x, f).toLowerCase().contains(key.trim().toLowerCase())) return true;
        return false;
    }

    private static List<JsonObject> map(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        // Copied into an ArrayList so the result stays modifiable.
        return new ArrayList<>(l.stream().map(f).toList());
    }

    static int i(JsonObject o, String k) {
        JsonElement v = o.get(k);
        // A missing or null value is 0; a non-numeric string throws NumberFormatException.
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        // A missing or null value is "", so callers can call equals on it without a null check.
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static void set(JsonObject o, String k, String v) {
        // A null value is skipped, so absent parameters leave the field unchanged.
        if (v != null) o.addProperty(k, v);
    }

    private static String join(String region, String detail) {
        // ("A", null) gives "A" after trim; (null, null) gives null, which set() then skips.
        return region == null && detail == null ? null : ((region == null ? "" : region) + " " + (detail == null ? "" : detail)).trim();
    }

    private static String now() {
        // Local time in TIME form, used for every created or modified stamp.
        return LocalDateTime.now().format(TIME);
    }

    /** A shallow copy of a record with some keys added or replaced. */
    static JsonObject with(JsonObject base, Object... kv) {
        JsonObject c = new JsonObject();
        // Copies only the top-level entries; nested arrays and objects are shared with the record.
        for (Map.Entry<String, JsonElement> x : base.entrySet()) c.add(x.getKey(), x.getValue());
        // kv holds key and value pairs; an odd length runs past the end of the array.
        for (int k = 0; k < kv.length; k += 2) c.add((String) kv[k], j(kv[k + 1]));
        return c;
    }

    static JsonObject o(Object... kv) {
        // o("a", 1, "b", "x") gives {"a":1,"b":"x"}.
        return with(new JsonObject(), kv);
    }

    private static JsonObject r(String name, Object... kv) {
        // r("XResponse", "k", v) gives {"XResponse":{"k":v}}.
        return o(name, o(kv));
    }

    private static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        // Any other value is taken as a Collection, such as a List or map values, and becomes a
        // JSON array converted element by element; anything else throws ClassCastException.
        JsonArray a = new JsonArray();
        for (Object x : (Collection<?>) v) a.add(j(x));
        return a;
    }
}
