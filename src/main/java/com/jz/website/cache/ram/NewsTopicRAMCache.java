/*
 * Keeps all news topics in static in-memory maps and answers lookups through static methods. When
 * Spring creates the bean, loadTopic2Cache reads every topic from NewsTopicService and indexes it
 * by id. It also files each topic either as a root (null parent) or under its parent's child list.
 * The static accessors read state shared by all callers, so they report nothing until the bean has
 * been created. Because the bean is @Lazy, that happens only once something first requests it.
 */
package com.jz.website.cache.ram;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.website.tables.pojos.NewsTopic;
import com.jz.website.service.NewsTopicService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 新闻资讯分类缓存
 */
@Lazy
@Component
public class NewsTopicRAMCache {
    @Autowired
    private NewsTopicService newsTopicService;
    
    /**
     * Topic id to topic, filled once by loadTopic2Cache and read by every static accessor.
     */
    private static Map<Integer, NewsTopic> id2Topic = Maps.newHashMap();
    /**
     * A linked map keeps parents in the order first seen. Each child list keeps the order in which
     * findAll returned the children.
     */
    private static Map<Integer, List<Integer>> parent2Children = Maps.newLinkedHashMap();
    private static Set<Integer> roots = Sets.newHashSet();
    public static final Integer newsTopic =10001;
    public static final Integer studyTopic =10000;

    public static final Integer ppdt =10002;
    public static final Integer xqjs =10003;
    public static final Integer tzrfc =10004;
    /**
     * The maps are filled without being cleared, so a second call would append every child id to
     * its parent's list again.
     */
    @PostConstruct
    public void loadTopic2Cache(){
        List<NewsTopic> topics = newsTopicService.findAll();
        // On a null or empty result all maps stay empty, so isValid and isRoot return false for
        // any id and getChildren returns null.
        if(ArrayMapTools.isEmpty(topics)) {
            return;
        }
        topics.forEach(it-> {
            id2Topic.put(it.getId(), it);
            if(null == it.getParent()) {
                roots.add(it.getId());
            }else {
                // Creates the parent's child list the first time one of its children is seen.
                if(!parent2Children.containsKey(it.getParent()))parent2Children.put(it.getParent(), Lists.newArrayList());
                parent2Children.get(it.getParent()).add(it.getId());
            }
        });
    }

    /**
     * 判断是否顶级分类
     */
    public static boolean isRoot(Integer tid) {
        return null != tid && roots.contains(tid);
    }

    /**
     * 判断是否有效分类
     */
    public static boolean isValid(Integer tid) {
        return null != tid && id2Topic.containsKey(tid);
    }
    
    public static List<NewsTopic> getChildren(Integer tid){
        // Returns null, not an empty list, for a null id, an unknown id or a topic with no
        // children.
        if(null == tid || !parent2Children.containsKey(tid)) return null;
        return parent2Children.get(tid).stream().map(id2Topic::get).collect(Collectors.toList());
    }

    public static NewsTopic getTopic(Integer tid) {
    	// Returns null for a null or unknown id.
    	if(null == tid || !id2Topic.containsKey(tid)) return null;
    	return id2Topic.get(tid);
	}
}
