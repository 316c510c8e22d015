/*
 * Seeds activities, school links, banners and courses at offsets from a single timestamp, then
 * checks each repository query's filtering, ordering and paging against those rows.
 */
package com.jz.website.repository;

import static com.jz.jooq.website.Tables.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jz.jooq.website.tables.pojos.ActivityInfo;
import com.jz.jooq.website.tables.pojos.Banner;
import com.jz.jooq.website.tables.pojos.Courses;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class WebsiteRepositoryTest {
    /**
     * One hour in milliseconds; seeded times are whole-hour offsets from now.
     */
    private static final long H = 3600_000L;
    /**
     * Fixed per test instance, so the seeded times and the query times share one clock.
     */
    private final long now = System.currentTimeMillis();
    @Autowired
    private DSLContext ctx;
    @Autowired
    private ActivityRepository activities;
    @Autowired
    private BannerRepository banners;
    @Autowired
    private WebsiteCourseRepository courses;

    /**
     * Clears all four tables first so each test sees only these rows.
     */
    @BeforeEach
    void insertRows() {
        ctx.deleteFrom(ACTIVITY_INFO).execute();
        ctx.deleteFrom(ACTIVITY_SCHOOL).execute();
        ctx.deleteFrom(BANNER).execute();
        ctx.deleteFrom(COURSES).execute();
        // Arguments are id, school, start and end hours from now, and status; a5 is the only row
        // with status 0.
        info("a1", "s1", -2, 2, 1);
        info("a2", "s1", -1, 5, 1);
        info("a3", "s2", -5, -3, 1);
        info("a4", "s2", 1, 3, 1);
        info("a5", "s1", -3, 3, 0);
        info("a6", "s3", -3, 3, 1);
        // Links used by the per-school queries: a4 is linked to s1 though its info row names s2,
        // and a3 has no link.
        school("a1", "s1", -2, 1);
        school("a2", "s1", -1, 1);
        school("a5", "s1", -3, 0);
        school("a4", "s1", 1, 1);
        school("a6", "s3", -3, 1);
        ctx.insertInto(BANNER, BANNER.BID, BANNER.CREATOR_SCHOOL_ID, BANNER.SEQ)
                .values("x", "s1", 2).values("x", "s2", 1).values("x", "s3", 0).values("y", "s1", 0).execute();
        ctx.insertInto(COURSES, COURSES.NAME).values("b").values("a").values("c").execute();
    }

    private void info(String id, String school, int startH, int endH, int status) {
        ctx.insertInto(ACTIVITY_INFO, ACTIVITY_INFO.ACTIVITY_ID, ACTIVITY_INFO.SCHOOL_ID, ACTIVITY_INFO.TITLE, ACTIVITY_INFO.PIC,
                ACTIVITY_INFO.BANNER_PIC, ACTIVITY_INFO.START_TIME, ACTIVITY_INFO.END_TIME, ACTIVITY_INFO.STATUS)
                .values(id, school, "t" + id, "p" + id, "b" + id, now + startH * H, now + endH * H, status).execute();
    }

    private void school(String id, String school, int startH, int status) {
        ctx.insertInto(ACTIVITY_SCHOOL, ACTIVITY_SCHOOL.ACTIVITY_ID, ACTIVITY_SCHOOL.SCHOOL_ID, ACTIVITY_SCHOOL.START_TIME, ACTIVITY_SCHOOL.STATUS)
                .values(id, school, now + startH * H, status).execute();
    }

    private static <T> List<String> map(List<T> rows, Function<T, String> f) {
        return rows.stream().map(f).collect(Collectors.toList());
    }

    @Test
    void bannersOfSchoolsBySeq() {
        // Bid y and school s3 drop out; s2 with seq 1 comes before s1 with seq 2.
        assertEquals(Arrays.asList("s2", "s1"), map(banners.getBannerInfo(Arrays.asList("s1", "s2"), "x"), Banner::getCreatorSchoolId));
    }

    @Test
    void schoolActivityList() {
        // Of s1's links, a5 has status 0 and a4 starts an hour ahead, leaving a1 and a2.
        assertEquals(2, activities.cntActivity("s1", now));
        assertEquals(Arrays.asList("a2", "a1"), activities.getActivityId("s1", now, 0, 10));
        // Offset 1 skips a2, leaving only a1 even with room for five.
        assertEquals(Arrays.asList("a1"), activities.getActivityId("s1", now, 1, 5));
        // Results come back a2 first whatever the input order, and start time stays null, so only
        // id, title, pic and end time are read.
        assertEquals(Arrays.asList("a2 ta2 pa2 " + (now + 5 * H) + " null", "a1 ta1 pa1 " + (now + 2 * H) + " null"),
                map(activities.getListActivityInfo(Arrays.asList("a1", "a2")),
                        a -> a.getActivityId() + " " + a.getTitle() + " " + a.getPic() + " " + a.getEndTime() + " " + a.getStartTime()));
    }

    @Test
    void activityInfo() {
        ActivityInfo a = activities.getActivityInfo("a4");
        assertEquals("s2 ta4 pa4 ba4 " + (now + H) + " " + (now + 3 * H) + " 1", a.getSchoolId() + " " + a.getTitle() + " "
                + a.getPic() + " " + a.getBannerPic() + " " + a.getStartTime() + " " + a.getEndTime() + " " + a.getStatus());
        // An unknown id gives null rather than throwing.
        assertNull(activities.getActivityInfo("none"));
    }

    @Test
    void bannerActivityInfo() {
        // a3 ended three hours ago yet is still returned; banner pic is filled and pic stays null.
        assertEquals(Arrays.asList("a3 ta3 ba3 null"), map(activities.getBannerActivityInfo(Arrays.asList("a3")),
                a -> a.getActivityId() + " " + a.getTitle() + " " + a.getBannerPic() + " " + a.getPic()));
    }

    @Test
    void allActivitiesOfSchools() {
        List<String> schools = Arrays.asList("s1", "s2");
        // Counts info rows by their own school: five belong to s1 and s2, and only a5, with status
        // 0, is left out, so the ended a3 and the upcoming a4 both count.
        assertEquals(4, activities.cntAllActivity(schools));
        assertEquals(Arrays.asList("a1", "a2", "a4", "a3"), map(activities.getAllActivityInfo(schools, 0, 10), ActivityInfo::getActivityId));
        // Offset 1 and limit 2 take the second and third entries of the full order.
        assertEquals(Arrays.asList("a2", "a4"), map(activities.getAllActivityInfo(schools, 1, 2), ActivityInfo::getActivityId));
    }

    @Test
    void coursesByName() {
        // Names come back sorted ascending, not in the insert order b, a, c.
        assertEquals(Arrays.asList("a", "b", "c"), map(courses.findAllInfo(), Courses::getName));
    }
}
