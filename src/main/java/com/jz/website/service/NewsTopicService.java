/*
 * Passes news topic reads straight to the repository with no caching or filtering; both beans are
 * lazy, so neither exists until something requests it.
 */
package com.jz.website.service;

import com.jz.jooq.website.tables.pojos.NewsTopic;
import com.jz.website.repository.NewsTopicRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class NewsTopicService {
    @Autowired
    private NewsTopicRepository newsTopicRepository;

    public List<NewsTopic> findAll() {
        return newsTopicRepository.findAll();
    }
}
