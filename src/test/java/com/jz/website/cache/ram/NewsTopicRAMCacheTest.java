/*
 * Checks the in-memory topic tree against seeded rows, and the mapping from topic id to banner
 * location.
 */
package com.jz.website.cache.ram;

import static org.junit.jupiter.api.Assertions.*;

import com.jz.jooq.website.Tables;
import com.jz.jooq.website.tables.pojos.NewsTopic;
import com.jz.website.enums.BannerLocation;
import com.jz.website.service.NewsTopicService;

import java.util.List;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest
class NewsTopicRAMCacheTest {
    @Autowired
    private DSLContext ctx;
    @Autowired
    private ApplicationContext context;

    @Test
    void loadsTheTopicTree() {
        // Seeds a fresh table: roots 1 and 4, with 3 and 2 under 1, inserted out of id order.
        ctx.deleteFrom(Tables.NEWS_TOPIC).execute();
        ctx.insertInto(Tables.NEWS_TOPIC, Tables.NEWS_TOPIC.ID, Tables.NEWS_TOPIC.PARENT)
                .values(1, null).values(3, 1).values(4, null).values(2, 1).execute();
        // Requested after the insert so the cache loads these rows.
        context.getBean(NewsTopicRAMCache.class);

        assertTrue(NewsTopicRAMCache.isRoot(1));
        assertFalse(NewsTopicRAMCache.isRoot(2));
        assertFalse(NewsTopicRAMCache.isValid(99));
        assertFalse(NewsTopicRAMCache.isValid(null));
        // The expected child order comes from the database query, not from insertion or id order,
        // and the cache must match it.
        List<Integer> children = context.getBean(NewsTopicService.class).findAll().stream()
                .filter(t -> Integer.valueOf(1).equals(t.getParent())).map(NewsTopic::getId).collect(Collectors.toList());
        assertEquals(2, children.size());
        assertEquals(children, NewsTopicRAMCache.getChildren(1).stream().map(NewsTopic::getId).collect(Collectors.toList()));
        // A topic with no children yields null, not an empty list.
        assertNull(NewsTopicRAMCache.getChildren(4));
        // Lookup by id also finds non-root topics.
        assertEquals(1, NewsTopicRAMCache.getTopic(2).getParent());
        assertNull(NewsTopicRAMCache.getTopic(99));
    }

    @Test
    void bannerLocationOfTopicId() {
        // Only 10001, 10000 and -1 map to a location; any other id, such as 10002, gives null.
        assertEquals(BannerLocation.news, BannerLocation.getOfTopicId(10001));
        assertEquals(BannerLocation.study, BannerLocation.getOfTopicId(10000));
        assertEquals(BannerLocation.home, BannerLocation.getOfTopicId(-1));
        assertNull(BannerLocation.getOfTopicId(10002));
    }
}
