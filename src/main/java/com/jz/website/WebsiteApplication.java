/*
 * Boots the Spring context, forces the lazy topic cache to load, then prints one topic's children,
 * a school's current activities and all courses before closing the context.
 */
package com.jz.website;

import com.jz.website.cache.ram.NewsTopicRAMCache;
import com.jz.website.repository.ActivityRepository;
import com.jz.website.repository.WebsiteCourseRepository;

import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
public class WebsiteApplication {

    public static void main(String[] args) {
        ConfigurableApplicationContext ctx = SpringApplication.run(WebsiteApplication.class, args);
        // The cache bean is @Lazy: getting it here is what loads the topic tree.
        ctx.getBean(NewsTopicRAMCache.class);
        // Expects a school id and then a numeric topic id; fewer arguments or a non-numeric topic
        // throws before anything prints.
        String school = args[0];
        Integer topic = Integer.valueOf(args[1]);
        System.out.println("Children of topic " + topic + ": " + NewsTopicRAMCache.getChildren(topic));
        ActivityRepository activities = ctx.getBean(ActivityRepository.class);
        long now = System.currentTimeMillis();
        // One timestamp serves both the id page and the count, so the two agree; offset 0, at most
        // 10 ids.
        List<String> ids = activities.getActivityId(school, now, 0, 10);
        System.out.println("Activities of school " + school + ": " + activities.cntActivity(school, now)
                + " " + activities.getListActivityInfo(ids));
        System.out.println("Courses: " + ctx.getBean(WebsiteCourseRepository.class).findAllInfo());
        ctx.close();
    }
}
